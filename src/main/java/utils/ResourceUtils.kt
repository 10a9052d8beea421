/*
 * Every call builds its own SimpleDateFormat, so that non-thread-safe class is never shared
 * between threads. parseDate and formatDate use Locale.US so the digits stay fixed, while
 * displayName takes the month name from the first locale of the context's configuration.
 */
package utils

import android.content.Context
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates, names and toasts for the video and lesson screens. */
object ResourceUtils {
    private const val DATE = "yyyy-MM-dd"

    @JvmStatic
    fun parseDate(text: String): Date = SimpleDateFormat(DATE, Locale.US).parse(text)!!

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat(DATE, Locale.US).format(date)

    @JvmStatic
    fun getYear(date: Date) = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR)

    /** "Month, year" of a "yyyy-MM-dd" date, in the screen's language. */
    @JvmStatic
    fun displayName(context: Context, date: String): String =
        SimpleDateFormat("MMMM, yyyy", context.resources.configuration.locales[0]).format(parseDate(date))

    @JvmStatic
    fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
