// Stands in for kotlin.jvm.functions.Function1 (invoke = c).
package pf;

public interface l_2 {
    Object c(Object arg);
}
