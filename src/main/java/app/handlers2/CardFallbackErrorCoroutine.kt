/*
 * Reloads a channel's cards when the fallback fetch returned an empty list, dismissing the
 * caller's loader before showing either the chooser or the formatted error.
 */
package app.handlers2

import ui.LoadingHelper
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.FrontActivity

internal suspend fun FrontActivity.cardFallbackErrorCoroutine(card: BaseActivity.Channel) {
    this.loadCards(card.title, showLoader = true).apply {
        // Only the handler matching the Result's outcome runs.
        onSuccess { cards ->
            LoadingHelper.dismiss()
            showChooserDialog(card, cards)
        }
        onFailure { error ->
            LoadingHelper.dismiss()
            showMessage(getString(R.string.whoops), errorMessage(error))
        }
    }
}
