// Stands in for kotlinx.coroutines.internal.Symbol.
package v8;

public final class g_2 {
    public final String symbol;

    public g_2(int kind, String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
