/*
 * Asks VideosActivity for the latest videos under the name held in a shared Ref and reports the
 * outcome. On success the loading overlay is hidden, and then either a yes/no dialog is shown or a
 * nothing-new message. The yes button is wired to DialogClickListener(activity, 2) and the no
 * button to DialogDismissListener(3). On failure the overlay is hidden and the activity's error
 * text is shown.
 */
package app.handlers2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.appcompat.app.AlertDialog
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.VideosActivity
import kotlin.jvm.internal.Ref
import ui.LoadingHelper

class LatestVideosSuspend(
    private val activity: VideosActivity,
    private val fileName:   Ref.ObjectRef<String>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and all work happens inside fetch.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    /**
     * fileName.element is read once, when fetch starts, so a later change to it does not affect this
     * request.
     */
    suspend fun fetch() {
        val latestResult = activity.fetchLatestVideos(fileName.element, true)
        latestResult.onSuccess { results ->
            LoadingHelper.hide()
            // A successful but empty result is reported as nothing new, not as an error.
            if (results.isNotEmpty()) {
                val message = activity.getString(R.string.fetched_latest)
                AlertDialog.Builder(activity)
                    .setTitle(activity.resources.getString(R.string.success))
                    .setMessage(message)
                    .setPositiveButton(activity.resources.getString(R.string.yes), DialogClickListener(activity, 2))
                    .setNegativeButton(activity.resources.getString(R.string.no), DialogDismissListener(3))
                    .show()
            } else {
                //nothing new at the moment
                BaseActivity.showMessage(activity,
                    activity.getString(R.string.none_at_moment),activity.getString(R.string.none_at_the_moment_msg))
            }
        }
        // The overlay is hidden on this path as well as on success, so it does not stay up after a
        // failed request.
        latestResult.onFailure {
            LoadingHelper.hide()
            BaseActivity.showMessage(activity, "Whoops!", activity.errorMessage(it))
        }
    }
}
