/*
 * Holds an optional LogSessionId inside the nested holder a_2, reached through field a. The
 * LogSessionId constructor always wraps the id in a new holder, while the no-argument constructor
 * stores a null holder.
 */
package u4;

import android.media.metrics.LogSessionId;
import android.os.Build;

import s6.g0_2;

public final class PlayerId {
    public final a_2 a;

    static {
        // Below API 31 the no-argument constructor runs. On 31 and above, reading a_2.b loads the
        // nested class.
        if (g0_2.a < Build.VERSION_CODES.S) {
            new PlayerId();
        } else {
            int initialized = a_2.b;
        }
    }

    /**
     * Holds no LogSessionId. Calling this at API 31 or above fails the check.
     */
    public PlayerId() {
        this((a_2) null);
        // Only allowed below API 31.
        s6.a_2.e(g0_2.a < Build.VERSION_CODES.S);
    }

    public PlayerId(LogSessionId id) {
        this(new a_2(id));
    }

    public PlayerId(a_2 holder) {
        a = holder;
    }

    public static final class a_2 {
        /**
         * b is assigned in a static block rather than as a compile-time constant, so reading it is
         * not inlined and does trigger a_2's class initialization.
         */
        public static final int b;
        public final LogSessionId a;

        static {
            b = 0;
        }

        public a_2(LogSessionId id) {
            a = id;
        }
    }
}
