// Stands in for ExoPlayer BandwidthMeter and its EventListener (types only).
package r6;

public interface e_2 {
    interface a_2 {
    }
}
