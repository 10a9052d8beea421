// Stands in for kotlin.jvm.internal.Ref.ObjectRef (alias).
package kotlinsupport;

public final class Message<T> {
    public T value;
}
