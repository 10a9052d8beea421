// Stands in for kotlin.jvm.internal.Ref.ObjectRef.
package qf;

public final class u_2<T> {
    public T i;
}
