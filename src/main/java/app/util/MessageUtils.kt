/*
 * Shows a Toast over LoadingHelper.activity: short when kind is 0, long for any other kind. With
 * no activity it shows nothing.
 */
package app.util

import android.widget.Toast
import ui.LoadingHelper

/** Short messages over the activity in front. */
object MessageUtils {
    @JvmStatic
    fun show(message: String, kind: Int) {
        val activity = LoadingHelper.activity ?: return
        Toast.makeText(activity, message, if (kind == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
