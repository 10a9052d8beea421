/*
 * Sets the title to the app name, adding " (PRO)" when the premium flag or the dark-theme flag in
 * AppState is true.
 */
package info.belnolor.node_libraries.view.activities

import app.home.AppState
import info.belnolor.node_libraries.R

fun updateTitle(activity: FrontActivity) {
    activity.binding.titleTV.text = if (AppState.isPremium || AppState.isDarkTheme) {
        activity.resources.getString(R.string.app_name) + " (PRO)"
    } else {
        activity.resources.getString(R.string.app_name)
    }
}
