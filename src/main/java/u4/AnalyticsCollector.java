/*
 * Declares only abstract methods, so an implementing class must supply every method listed here as
 * well as the abstract methods of Player.Listener, v5.b0_2, r6.e_2.a_2 and x4.i_2. Several methods
 * share parameter shapes: c, f, n and v take w4.e_2 counters, and l, q and r take an Exception.
 */
package u4;

import android.os.Looper;

import com.google.common.collect.ImmutableList;

import player.Player;
import t4.r0_2;

/**
 * Extends four listener interfaces, so one implementation also receives all of their callbacks
 * along with the methods declared here.
 */
public interface AnalyticsCollector extends Player.Listener, v5.b0_2, r6.e_2.a_2, x4.i_2 {
    void A(long offset, int frameCount);

    void D(long initializedTimestamp, long initializationDuration, String decoderName);

    void Y(c0_2 listener);

    void a();

    void c(w4.e_2 counters);

    void d(String decoderName);

    void d0();

    void e(long elapsed, int frameCount);

    void f(w4.e_2 counters);

    void h(r0_2 format, w4.i_2 evaluation);

    void k0(ImmutableList queue, v5.v_2.b_2 periodId);

    void l(Exception error);

    void n(w4.e_2 counters);

    void n0(Player player, Looper looper);

    void o(long position);

    void q(Exception error);

    void r(Exception error);

    void s(long time, Object output);

    void u(String decoderName);

    void v(w4.e_2 counters);

    void x(r0_2 format, w4.i_2 evaluation);

    void y(long initializedTimestamp, long initializationDuration, String decoderName);

    void z(int bufferSize, long bufferDuration, long elapsedSinceLastFeed);
}
