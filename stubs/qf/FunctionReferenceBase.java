// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (alias).
package qf;

public class FunctionReferenceBase extends h_2 {
    public FunctionReferenceBase(Class<?> owner, String signature) {
        super(owner, signature);
    }
}
