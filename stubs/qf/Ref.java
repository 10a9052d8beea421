// Stands in for kotlin.jvm.internal.Ref (alias; only ObjectRef is used).
package qf;

public final class Ref {
    public static final class ObjectRef<T> {
        public T element;
    }
}
