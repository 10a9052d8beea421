// Stands in for an unidentified library handler built around its owner.
package i2;

public final class b_2 {
    public b_2(Object owner) {
    }
}
