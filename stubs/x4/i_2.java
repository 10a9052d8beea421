// Stands in for ExoPlayer DrmSessionEventListener (type only).
package x4;

/**
 * Empty here, unlike ExoPlayer's DrmSessionEventListener, which declares DRM session event
 * callbacks.
 */
public interface i_2 {
}
