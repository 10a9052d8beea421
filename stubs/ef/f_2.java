// Stands in for kotlin.Pair.
package ef;

public final class f_2<A, B> {
    public final A first;
    public final B second;

    public f_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
