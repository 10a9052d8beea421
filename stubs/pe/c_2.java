// Stands in for kotlin.properties.ReadWriteProperty (a = getValue, b = setValue).
package pe;

public interface c_2<T, V> {
    V a(T thisRef, wf.f_2<?> property);

    void b(T thisRef, wf.f_2<?> property, V value);
}
