package app.handlers2;

/**
 * Binding block that does nothing.
 */
public final class EmptyBindingBlock extends qf.j_2 implements pf.l_2 {
    /**
     * Single shared instance, created in the static initializer.
     */
    public static final EmptyBindingBlock instance;

    public EmptyBindingBlock() {
        super(1);
    }

    @Override
    public final Object c(Object binding) {
        // The binding argument is ignored.
        return ef.l_2.a;
    }

    static {
        instance = new EmptyBindingBlock();
    }
}
