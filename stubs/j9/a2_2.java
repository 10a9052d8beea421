// Stands in for Guava RegularImmutableList.
package j9;

public final class a2_2<E> extends k0_2<E> {
    private final Object[] items;

    a2_2(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
