// Stands in for kotlin.jvm.functions.Function2 (alias).
package pf;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
