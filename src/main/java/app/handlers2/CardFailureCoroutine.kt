/*
 * Reloads a channel's cards after the first fetch failed, dismissing the loader the caller opened
 * before showing the chooser dialog or a titled error message.
 */
package app.handlers2

import ui.LoadingHelper
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.FrontActivity

internal suspend fun FrontActivity.cardFailureCoroutine(card: BaseActivity.Channel) {
    this.loadCards(card.title, showLoader = true).apply {
        // Both handlers are registered on the same Result, so only the one matching the outcome
        // runs.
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
