/*
 * Each instance owns at most one ProgressDialog, created by show against the companion's tracked
 * activity and filled in by refresh from its text, cancelable flag and colour. show does nothing
 * until attach has recorded an activity. The companion remembers the instance shown last in
 * current, which lets its hide reach that dialog without a reference.
 */
package ui

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

/**
 * Progress dialog over the activity in front. The companion shows a quick one and hides the
 * one shown last.
 */
@Suppress("DEPRECATION")
class LoadingHelper {
    /**
     * 0 means no colour: refresh then leaves the window background alone.
     */
    var backgroundColor = 0
    private var cancelable = false
    private var text = ""
    private var dialog: ProgressDialog? = null

    var message: String
        get() = text
        @JvmName("message") set(value) { text = value }

    fun setMessage(value: String) { text = value }

    fun setCancelable(value: Boolean) { cancelable = value }

    /** Applies message, colour and cancelable to the dialog when it is showing. */
    fun refresh() {
        dialog?.run {
            setMessage(text)
            setCancelable(cancelable)
            if (backgroundColor != 0) window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
    }

    fun prepare() = refresh()

    fun build() = refresh()

    fun show() {
        val activity = activity ?: return
        // Dismissing any dialog this instance still shows means a second show replaces it instead
        // of stacking.
        dialog?.dismiss()
        dialog = ProgressDialog(activity).also { it.show() }
        // current stays set after dismiss, so a later companion hide finds dialog null and does
        // nothing.
        current = this
        refresh()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun hide() = dismiss()

    companion object {
        /** The activity in front, kept by [attach]. */
        @JvmField var activity: Activity? = null
        private var current: LoadingHelper? = null

        @JvmStatic
        fun show(message: String) = LoadingHelper().also { it.message = message }.show()

        fun hide() { current?.dismiss() }

        fun dismiss() = hide()

        /** Follows the activity in front; App calls it once. */
        @JvmStatic
        fun attach(app: Application) = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) { activity = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { activity = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) { if (activity === a) activity = null }
        })
    }
}
