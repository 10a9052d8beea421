// Stands in for ExoPlayer VideoSize (type only).
package t6;

/**
 * Empty here, unlike ExoPlayer's VideoSize, which holds width, height and pixel ratio.
 */
public final class r_2 {
}
