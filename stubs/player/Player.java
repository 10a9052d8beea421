// Stands in for ExoPlayer Player (also written t4.l1_2).
package player;

import listeners.FlagSet;

public interface Player {
    interface Listener {
        default void onEvents(Events events) {
        }

        default void onParametersChanged(Object parameters) {
        }
    }

    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }
}
