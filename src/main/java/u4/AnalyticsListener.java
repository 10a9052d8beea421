/*
 * Declares event callbacks together with two value types passed to some of them. EventTime is
 * built from a realtime, two groups of timeline, window, period and position, and a buffered
 * duration; Events pairs a flag set with one EventTime per flag. Every method is abstract, the
 * @Deprecated ones included, so an implementation must supply each of them; @Deprecated only warns
 * callers.
 */
package u4;

import android.util.SparseArray;

import com.google.common.base.Objects;

import java.util.Arrays;

import t4.h1_2;
import player.Player;
import t4.z1_2;

/** Listener for player events; each method reports one kind of event. */
public interface AnalyticsListener {
    void A0();

    void B0();

    @Deprecated
    void C();

    void C0();

    void D();

    void D0(EventTime eventTime, v5.s_2 data);

    void E();

    @Deprecated
    void E0();

    void F();

    void F0();

    void G();

    void G0();

    void H(int state);

    void H0();

    void I();

    void I0();

    void J(h1_2 error);

    @Deprecated
    void J0();

    void K();

    @Deprecated
    void K0();

    void L();

    void L0();

    void M();

    void M0();

    @Deprecated
    void N();

    @Deprecated
    void N0();

    void O();

    @Deprecated
    void O0();

    void P();

    void Q();

    void R();

    void S();

    void T();

    void U();

    void V();

    void W();

    void X();

    void Y();

    @Deprecated
    void Z();

    @Deprecated
    void a();

    void a0();

    void b(t6.r_2 videoSize);

    void b0();

    void c(w4.e_2 counters);

    void c0();

    void d0();

    void e0();

    void f0();

    @Deprecated
    void g();

    void g0(v5.s_2 data);

    void h0();

    void i();

    void i0();

    @Deprecated
    void j();

    @Deprecated
    void j0();

    void k0();

    void l0(EventTime eventTime, int reason, long position);

    void m0();

    /**
     * n0 is the one method given both a Player and an Events, so an implementation can test a flag
     * with Events.a and read that flag's EventTime from Events.b.
     */
    void n0(Player player, Events events);

    void o0();

    @Deprecated
    void p();

    void p0();

    void q0();

    void r0();

    void s0();

    void t0();

    void u0();

    void v0();

    @Deprecated
    void w();

    @Deprecated
    void w0();

    void x0();

    void y0();

    @Deprecated
    void z0();

    /**
     * Immutable event time holding ten fields. equals and hashCode both use all ten, so two
     * instances are equal only when every field matches.
     */
    final class EventTime {
        /**
         * The field letters follow constructor order: a is realtime, b timeline, c windowIndex, d
         * periodId, e position, f to i the current counterparts, and j bufferedDuration.
         */
        public final long a;
        public final z1_2 b;
        public final int c;
        public final v5.v_2.b_2 d;
        /**
         * e belongs with b, c and d, and i with the current group f, g and h, so the two positions
         * can differ within one instance.
         */
        public final long e;
        public final z1_2 f;
        public final int g;
        public final v5.v_2.b_2 h;
        public final long i;
        public final long j;

        /**
         * Stores every argument as given. Null timelines or period ids are accepted and later
         * compared with Guava's null-tolerant Objects.equal.
         */
        public EventTime(long realtime, z1_2 timeline, int windowIndex, v5.v_2.b_2 periodId, long position,
                z1_2 currentTimeline, int currentWindowIndex, v5.v_2.b_2 currentPeriodId, long currentPosition,
                long bufferedDuration) {
            a = realtime;
            b = timeline;
            c = windowIndex;
            d = periodId;
            e = position;
            f = currentTimeline;
            g = currentWindowIndex;
            h = currentPeriodId;
            i = currentPosition;
            j = bufferedDuration;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Requires the exact class rather than instanceof.
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime other = (EventTime) o;
            // The six primitive fields are compared first with ==, and the four object fields
            // last, so a mismatch in a long or int short-circuits before any object equals runs.
            return a == other.a
                    && c == other.c
                    && e == other.e
                    && g == other.g
                    && i == other.i
                    && j == other.j
                    && Objects.equal(b, other.b)
                    && Objects.equal(d, other.d)
                    && Objects.equal(f, other.f)
                    && Objects.equal(h, other.h);
        }

        @Override
        public final int hashCode() {
            // Boxes the same ten fields that equals compares, so equal instances always hash
            // equally.
            return Arrays.hashCode(new Object[]{Long.valueOf(a), b, Integer.valueOf(c), d, Long.valueOf(e), f,
                    Integer.valueOf(g), h, Long.valueOf(i), Long.valueOf(j)});
        }
    }

    /**
     * Pairs a flag set with an event time for each flag in it, keyed by flag.
     */
    final class Events {
        /**
         * a is the flag set passed in, and b maps each flag of that set to its EventTime.
         */
        public final listeners.FlagSet a;
        public final SparseArray<EventTime> b;

        public Events(listeners.FlagSet flags, SparseArray<EventTime> eventTimes) {
            // The flag set is stored as given, without a copy.
            a = flags;
            // Only flags in the set get an entry. Other entries of eventTimes are left out.
            SparseArray<EventTime> selected = new SparseArray<>(flags.size());
            for (int index = 0; index < flags.size(); index++) {
                int flag = flags.get(index);
                // get returns null for a flag with no stored event time, and the getClass() call
                // below then throws NullPointerException.
                EventTime eventTime = eventTimes.get(flag);
                // Every set flag must have an event time.
                eventTime.getClass();
                // SparseArray.append is cheapest when keys arrive in increasing order; otherwise
                // it falls back to a sorted insert, so the result is correct either way.
                selected.append(flag, eventTime);
            }
            // b is a new SparseArray, so later changes to eventTimes do not reach it, although the
            // EventTime objects themselves are shared.
            b = selected;
        }

        /**
         * Checks the flag set itself, not the stored event times.
         */
        public final boolean a(int flag) {
            return a.contains(flag);
        }
    }
}
