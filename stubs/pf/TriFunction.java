// Stands in for kotlin.jvm.functions.Function3 (alias).
package pf;

public interface TriFunction<A, B, C, R> extends kotlin.jvm.functions.Function3<A, B, C, R> {
}
