// Stands in for kotlinx.coroutines.internal.Symbol.
package v8;

public final class g_2 {
    public g_2(int kind, String symbol) {
    }
}
