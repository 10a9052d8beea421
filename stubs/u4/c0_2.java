// Stands in for an ExoPlayer analytics listener type named in u4.AnalyticsCollector (type only).
package u4;

public interface c0_2 {
}
