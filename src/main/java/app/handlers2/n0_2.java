package app.handlers2;

/** Holder of a shared int read by DialogDismissListener's mode 1. */
public final class n0_2 {
    public static int b;
}
