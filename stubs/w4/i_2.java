// Stands in for ExoPlayer DecoderReuseEvaluation (type only).
package w4;

/**
 * Empty here, unlike ExoPlayer's DecoderReuseEvaluation, which reports decoder names and the reuse
 * result.
 */
public final class i_2 {
}
