/*
 * Sets up process-wide services when the app starts and keeps an in-memory event log. logEvent
 * appends each entry to events and also writes it to Logcat.
 */
package info.belnolor.node_libraries

import android.app.Application
import android.util.Log
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import io.paperdb.Paper
import ui.LoadingHelper

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Paper must be initialized before any Paper book is read or written, so it comes first.
        Paper.init(this)
        LoadingHelper.attach(this)
        // Uncaught exceptions open the crash screen instead of closing the app.
        CustomActivityOnCrash.install(this)
    }

    companion object {
        /** Events logged in this process, oldest first, as "event|category|label". */
        @JvmField
        val events = arrayListOf<String>()

        @JvmStatic
        fun logEvent(event: String, category: String, label: String) {
            events.add("$event|$category|$label")
            Log.i("App", "$event ($category): $label")
        }
    }
}
