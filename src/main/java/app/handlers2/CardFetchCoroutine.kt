/*
 * Fetches a channel's cards and routes by outcome: a non-empty list opens the chooser at once,
 * while an empty list or a failure shows a loader and hands off to a reload coroutine that
 * dismisses it. Follow-ups run as separate jobs on the activity's lifecycle scope, so this
 * function returns without waiting for them.
 */
package app.handlers2

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.home.AppState
import ui.LoadingHelper
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.FrontActivity
import kotlinx.coroutines.launch

internal suspend fun FrontActivity.cardFetchCoroutine(card: BaseActivity.Channel) {
    val result = this.fetchCards(card.title)
    if (result.isSuccess) {
        val cards = result.getOrThrow()
        if (cards.isNotEmpty()) {
            showChooserDialog(card, cards)
            // A channel already in the session log also gets a card reload after the chooser
            // opens.
            if (card.title in AppState.sessionLog)
                lifecycleScope.launch { this@cardFetchCoroutine.cardSyncCoroutine(card) }
        } else LoadingHelper().apply {
            backgroundColor = ContextCompat.getColor(this@cardFetchCoroutine, R.color.bgColor)
            build()
            message = getString(R.string.just_a_second_fetching_content)
            build()
            show()
            // Launched after show(), so the loader is already visible when the reload dismisses
            // it.
            lifecycleScope.launch { this@cardFetchCoroutine.cardLoadErrorCoroutine(card) }
        }
    }

    // isSuccess and isFailure are mutually exclusive, so exactly one branch runs per call.
    if (result.isFailure) {
        LoadingHelper().apply {
            backgroundColor = ContextCompat.getColor(this@cardFetchCoroutine, R.color.bgColor)
            build()
            message = getString(R.string.just_a_second_fetching_content)
            build()
            show()
            lifecycleScope.launch { this@cardFetchCoroutine.cardFailureCoroutine(card) }
        }
    }
}

/** Runs cardFetchCoroutine as the coroutine block the menu listener launches. */
class CardFetchCoroutine(
    private val activity: FrontActivity,
    private val card: BaseActivity.Channel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the fetch runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.cardFetchCoroutine(card)
}
