// Stands in for kotlin.reflect.KProperty (type only).
package wf;

/**
 * Empty here, unlike Kotlin's KProperty, which exposes the property's name, getter and other
 * members.
 */
public interface f_2<T> {
}
