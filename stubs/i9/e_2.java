// Stands in for Guava base.Objects.
package i9;

import java.util.Objects;

public final class e_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
