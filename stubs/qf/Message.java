// Stands in for kotlin.jvm.internal.Ref.ObjectRef (alias).
package qf;

public final class Message<T> {
    public T text;
}
