/*
 * Reloads the channel's cards without a loader and ignores the returned result.
 */
package app.handlers2

import app.view.base.BaseActivity
import info.belnolor.node_libraries.view.activities.FrontActivity

internal suspend fun FrontActivity.cardFallbackSyncCoroutine(card: BaseActivity.Channel) {
    this.loadCards(card.title, showLoader = false)
}
