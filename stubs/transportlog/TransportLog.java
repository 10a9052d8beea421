// Stands in for datatransport runtime.logging.Logging.
package transportlog;

import android.util.Log;

public final class TransportLog {
    /**
     * Unlike the library, this stub never shortens the tag to 23 characters below API 26.
     */
    public static String tag(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(String tag, String message, Object arg) {
        String name = tag(tag);
        if (Log.isLoggable(name, Log.DEBUG)) {
            Log.d(name, String.format(message, arg));
        }
    }

    public static void error(String tag, String message, Throwable error) {
        String name = tag(tag);
        if (Log.isLoggable(name, Log.ERROR)) {
            Log.e(name, message, error);
        }
    }
}
