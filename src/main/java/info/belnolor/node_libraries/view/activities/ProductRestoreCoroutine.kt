/*
 * Sets the title to the app name, adding " (PRO)" when AppState.isPremium is true, then removes
 * the UPGRADE channel from AppState.menuItems and points activity.channels at that list.
 */
package info.belnolor.node_libraries.view.activities

import app.home.AppState
import info.belnolor.node_libraries.R

fun restoreProducts(activity: FrontActivity) {
    activity.binding.titleTV.text = if (AppState.isPremium) {
        activity.resources.getString(R.string.app_name) + " (PRO)"
    } else {
        activity.resources.getString(R.string.app_name)
    }

    // Any exception here is swallowed, so the title already set stays even if the menu update
    // fails.
    try {
        // Drop the upgrade entry from the menu
        val upgrade = activity.channels.find { it.id == "UPGRADE" }

        upgrade?.let {
            if (AppState.menuItems.contains(it)) {
                AppState.menuItems.remove(it)
            }
        }
        activity.channels = AppState.menuItems
    } catch (e: Exception) {
    }
}
