// Stands in for kotlin.jvm.internal.Ref.IntRef.
package qf;

public final class t_2 {
    public int i;
}
