/*
 * Suspends while the activity loads cards for the URL, then hides the loading indicator in both
 * outcomes. On success it stores the result in AppState.history and opens VideosActivity with the
 * channel id. On failure it shows a "whoops" message with the error text.
 */
package info.belnolor.node_libraries.view.activities

import app.home.AppState
import app.view.base.BaseActivity
import app.view.base.BaseActivity.Channel
import ui.LoadingHelper
import info.belnolor.node_libraries.R

suspend fun loadYearVideos(activity: FrontActivity, url: String, loading: LoadingHelper, channel: Channel) {

    val result = activity.loadCards(url, true)

    // Handle the result
    result.onSuccess { value ->
        AppState.history = value
        loading.hide()
        activity.openActivity(VideosActivity::class.java, arrayListOf(channel.id, channel.id))
    }.onFailure { e ->
        loading.hide()
        BaseActivity.showMessage(
            activity, activity.getString(R.string.whoops), activity.errorMessage(e)
        )
    }

}
