// Stands in for datatransport SQLiteEventStore: keeps dropped-event counts by log source and reason.
package eventstore;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;

public class EventStore {
    public interface Function {
        Object apply(Object input);
    }

    /**
     * Counts sit in memory here, not in SQLite as in datatransport.
     */
    public final Map<String, Long> droppedEvents = new HashMap<>();

    public void recordDroppedEvents(long count, DroppedEvent.Reason reason, String logSource) {
        droppedEvents.merge(logSource + "/" + reason, count, Long::sum);
    }
}
