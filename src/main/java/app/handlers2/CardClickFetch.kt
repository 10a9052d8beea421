/*
 * Runs as a suspend lambda over a CoroutineScope and opens the chooser dialog for one card. It
 * first asks the activity's fetchCards for items under the card's title. If that succeeds with
 * items, the chooser opens at once, and a reload is launched when AppState.sessionLog already
 * holds the title. If it succeeds with no items or fails, a LoadingHelper overlay is shown and
 * loadCards runs in a coroutine on the activity's lifecycleScope. The overlay is hidden before
 * either the chooser or an error message appears.
 */
package app.handlers2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.home.AppState
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.FrontActivity
import kotlinx.coroutines.launch
import ui.LoadingHelper

/**
 * Opens the chooser for one card. It uses the items from fetchCards when there are any, and
 * otherwise loads them by URL or by title.
 */
class CardClickFetch(
    private val activity: FrontActivity,
    private val card: BaseActivity.Channel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the coroutines below are started on
     * activity.lifecycleScope instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        // The lookup is keyed by card.title alone, and the returned Result goes to both the
        // onSuccess and the onFailure handler below, of which only one runs.
        val fetchResult =    activity.fetchCards(card.title)
        fetchResult.onSuccess { results ->
            if (results.isNotEmpty()) {
                FrontActivity.showChooserDialog(activity,card,results)
                // The reload runs only for a title already in the session log, and the chooser has
                // been shown from the first results before it starts.
                if (AppState.sessionLog.contains(card.title)) {
                    // This coroutine is not awaited and its loadCards result is discarded, so
                    // fetch returns right after the chooser is shown.
                    activity.lifecycleScope.launch {
                        // loadCards downloads titles beginning with "http", including "https"; all
                        // others it reads from sources/<title>.txt.
                        if (card.title.startsWith("http")) {
                            activity.loadCards(card.title,true)
                        } else {
                            activity.loadCards(card.title,true)
                        }
                    }
                }
            } else {
                val loadingHelper = LoadingHelper()
                loadingHelper.backgroundColor = ContextCompat.getColor(activity,R.color.bgColor)
                // The background colour is set before the first prepare and the message before the
                // second, and show is called only after both.
                loadingHelper.prepare()
                loadingHelper.message = activity.getString(R.string.just_a_second_fetching_content)
                loadingHelper.prepare()
                loadingHelper.show()
                // The overlay is shown before this launch, so it stays up while loadCards runs;
                // both outcomes close it through the static LoadingHelper.hide rather than this
                // instance.
                activity.lifecycleScope.launch {
                    val loadResult =  if (card.title.startsWith("http")) {
                        activity.loadCards(card.title,true)
                    } else {
                        activity.loadCards(card.title,true)
                    }
                   loadResult.onSuccess {
                       LoadingHelper.hide()
                       FrontActivity.showChooserDialog(activity,card,it)
                   }
                    loadResult.onFailure {
                        LoadingHelper.hide()
                        BaseActivity.showMessage(activity, activity.getString(R.string.whoops), activity.errorMessage(it))
                    }
                }
            }
        }
        // A failed fetchCards takes the same overlay-and-load path as an empty result.
        fetchResult.onFailure {
            val loadingHelper = LoadingHelper()
            loadingHelper.backgroundColor = ContextCompat.getColor(activity,R.color.bgColor)
            loadingHelper.prepare()
            loadingHelper.message = activity.getString(R.string.just_a_second_fetching_content)
            loadingHelper.prepare()
            loadingHelper.show()
            activity.lifecycleScope.launch {
                val loadResult =  if (card.title.startsWith("http")) {
                    activity.loadCards(card.title,true)
                } else {
                    activity.loadCards(card.title,true)
                }
                loadResult.onSuccess {
                    LoadingHelper.hide()
                    FrontActivity.showChooserDialog(activity,card,it)
                }
                loadResult.onFailure {
                    LoadingHelper.hide()
                    BaseActivity.showMessage(activity, activity.getString(R.string.whoops), activity.errorMessage(it))
                }

            }
        }
    }
}
