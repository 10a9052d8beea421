// Stands in for kotlin.jvm.functions.Function0 (invoke = k).
package pf;

public interface a_2 {
    Object k();
}
