/*
 * Plain string concatenation: format("Error: ", "timeout") gives "Error: timeout", and a null part
 * prints as "null".
 */
package app.handlers;

/** Error texts shown to the user. */
public final class ErrorMessages {
    public static String format(String prefix, String message) {
        return prefix + message;
    }
}
