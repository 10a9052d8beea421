// Stands in for ExoPlayer Timeline (type only).
package t4;

/**
 * Empty here, unlike ExoPlayer's Timeline, which declares abstract window and period lookups.
 */
public abstract class z1_2 {
}
