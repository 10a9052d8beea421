// Stands in for kotlin.jvm.internal.Ref.BooleanRef.
package qf;

public final class s_2 {
    public boolean i;
}
