/*
 * Calls one of two AnalyticsListener callbacks, chosen by the type stored in c.
 */
package u4;

/** Notifies a listener of the event selected by {@link #c}. */
public final class f_2 implements listeners.ListenerSet.Event {
    public final int c;
    public final Object d;

    /**
     * The type goes to c and value to d.
     */
    public f_2(AnalyticsListener.EventTime eventTime, Object value, int type) {
        c = type;
        d = value;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 calls r0, and any other value calls Z.
        switch (c) {
            case 0:
                ((AnalyticsListener) listener).r0();
                return;
            default:
                ((AnalyticsListener) listener).Z();
                return;
        }
    }
}
