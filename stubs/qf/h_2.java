// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (reference to a binding's static inflate method).
package qf;

public class h_2 {
    public h_2(Class<?> owner, String signature) {
    }
}
