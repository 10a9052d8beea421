// Stands in for kotlin.jvm.functions.Function3 (invoke = j).
package pf;

public interface q_2<A, B, C, R> {
    Object j(A first, Object second, C third);
}
