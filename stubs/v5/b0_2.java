// Stands in for ExoPlayer MediaSourceEventListener (type only).
package v5;

/**
 * Empty here, unlike ExoPlayer's MediaSourceEventListener, which declares load and format event
 * callbacks.
 */
public interface b0_2 {
}
