// Stands in for datatransport LogEventDropped.
package metrics;

public final class DroppedEvent {
    public enum Reason {
        /**
         * Only one reason here; LogEventDropped lists several more.
         */
        MESSAGE_TOO_OLD
    }
}
