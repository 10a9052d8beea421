// Stands in for Guava ImmutableList and its Builder.
package j9;

import java.util.AbstractList;
import java.util.ArrayList;

public abstract class k0_2<E> extends AbstractList<E> {
    public static final class a_2<E> {
        private final ArrayList<E> items = new ArrayList<>();

        public a_2<E> b(E item) {
            items.add(item);
            return this;
        }

        public a2_2<E> f() {
            return new a2_2<>(items.toArray());
        }
    }
}
