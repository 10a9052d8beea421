/*
 * Fails fast with a NullPointerException whose message is previousExpr or expr. The earlier string
 * is checked before string id is read, so a null earlier value never triggers the lookup.
 */
package app.handlers;

import android.content.Context;

import java.util.Objects;

/** getString with the null checks its callers fold into one call. */
public final class ResourceStrings {
    /** Checks that the string read before ({@code previousExpr}) is not null, then reads string {@code id}. */
    public static String getChecked(String previous, String previousExpr, Context context, int id, String expr) {
        Objects.requireNonNull(previous, previousExpr);
        return Objects.requireNonNull(context.getString(id), expr);
    }
}
