/*
 * Fetches a channel's cards on the fallback path: a non-empty list opens the chooser, an empty
 * list or a failure shows a loader and launches the matching fallback reload, which dismisses it.
 * The follow-ups are separate jobs on the activity's lifecycle scope, so this function finishes
 * before they do.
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

internal suspend fun FrontActivity.cardFetchFallbackCoroutine(card: BaseActivity.Channel) {
    val result = this.fetchCards(card.title)
    if (result.isSuccess) {
        val cards = result.getOrThrow()
        if (cards.isNotEmpty()) {
            showChooserDialog(card, cards)
            // Channels already in the session log get a loader-free reload after the chooser
            // opens, unlike the main path's sync.
            if (card.title in AppState.sessionLog)
                lifecycleScope.launch { this@cardFetchFallbackCoroutine.cardFallbackSyncCoroutine(card) }
        } else LoadingHelper().apply {
            backgroundColor = ContextCompat.getColor(this@cardFetchFallbackCoroutine, R.color.bgColor)
            build()
            message = getString(R.string.just_a_second_fetching_content)
            build()
            show()
            // Started after show(), so the loader is on screen before cardFallbackErrorCoroutine
            // dismisses it.
            lifecycleScope.launch { this@cardFetchFallbackCoroutine.cardFallbackErrorCoroutine(card) }
        }
    }

    // Only one of the two branches runs, since a Result is either a success or a failure.
    if (result.isFailure) {
        LoadingHelper().apply {
            backgroundColor = ContextCompat.getColor(this@cardFetchFallbackCoroutine, R.color.bgColor)
            build()
            message = getString(R.string.just_a_second_fetching_content)
            build()
            show()
            lifecycleScope.launch { this@cardFetchFallbackCoroutine.cardFallbackFailureCoroutine(card) }
        }
    }
}

/** Runs cardFetchFallbackCoroutine as the coroutine block the menu listener launches. */
class CardFetchFallbackCoroutine(
    private val activity: FrontActivity,
    private val card: BaseActivity.Channel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in the invoking coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.cardFetchFallbackCoroutine(card)
}
