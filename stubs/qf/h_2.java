// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (reference to a binding's static inflate method).
package qf;

public class h_2 {
    public final Class<?> owner;
    public final String signature;

    public h_2(Class<?> owner, String signature) {
        this.owner = owner;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "function " + signature.substring(0, signature.indexOf('('));
    }
}
