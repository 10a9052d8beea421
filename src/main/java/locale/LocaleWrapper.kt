/*
 * Copies the context's configuration before setting the locale, so the caller's resources keep
 * their own, and builds a new context from the copy. Without the app.locale property the same
 * context object is returned.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives a context the app's locale: the "app.locale" setting (a language tag), else the device's. */
object LocaleWrapper {
    @JvmStatic
    fun wrap(context: Context): Context {
        val tag = System.getProperty("app.locale") ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.forLanguageTag(tag))
        return context.createConfigurationContext(config)
    }
}
