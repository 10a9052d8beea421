// Stands in for ExoPlayer DecoderCounters (type only).
package w4;

/**
 * Empty here, unlike ExoPlayer's DecoderCounters, which holds counts of decoder events.
 */
public final class e_2 {
}
