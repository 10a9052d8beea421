// Stands in for ExoPlayer DefaultAnalyticsCollector (its event times by flag).
package u4;

import android.util.SparseArray;

public class w_2 {
    public final SparseArray<AnalyticsListener.EventTime> m = new SparseArray<>();
}
