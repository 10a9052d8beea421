// Stands in for ExoPlayer MediaLoadData (type only).
package v5;

/**
 * Empty here, unlike ExoPlayer's MediaLoadData, which carries data type, track type and media
 * times.
 */
public final class s_2 {
}
