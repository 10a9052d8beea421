// Stands in for ExoPlayer MediaSource and its MediaPeriodId (types only).
package v5;

/**
 * Empty here, unlike ExoPlayer's MediaSource, which declares source and period methods, and its
 * MediaPeriodId, which holds period and ad identifiers.
 */
public interface v_2 {
    final class b_2 {
    }
}
