// Stands in for ExoPlayer util.ListenerSet's event interfaces (also written s6.n_2.a_2 / b_2).
package listeners;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
