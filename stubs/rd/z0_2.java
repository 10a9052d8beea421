// Stands in for an unidentified library registration entry (type key and handler).
package rd;

public final class z0_2<T> {
    public z0_2(Class<T> type, Object handler) {
    }
}
