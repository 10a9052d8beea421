/*
 * Loads the reading list from the activity's settings and stores it in a shared Ref so the caller
 * can read it. It then switches to the main dispatcher, hides the loading overlay, and branches on
 * the list. A null or empty list shows a favorites dialog. Otherwise the list is stored in
 * AppState.favorites and ListingActivity is opened with the card's link as extras.
 */
package app.handlers2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.home.AppState
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.FrontActivity
import info.belnolor.node_libraries.view.activities.ListingActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.LoadingHelper
import model.Category
import util.Checks

class FavoritesLoadSuspend(
    private val results:  Ref.ObjectRef<List<Category>?>,
    private val activity: FrontActivity,
    private val card: BaseActivity.Channel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
         // This load runs on whatever dispatcher invoked fetch, and only the UI steps below move
         // to Main.
         results.element = FrontActivity.getSettings(activity).loadReadingList()
         withContext(Dispatchers.Main) {
             LoadingHelper.hide()
             // Null and empty lists both lead to the dialog.
             if (results.element.isNullOrEmpty()) {
                 activity.showDialog(
                     "SUCCESS",
                     "BACK",
                     activity.getString(R.string.favorites_header),
                     activity.getString(R.string.favorites_message_article),
                     activity.getString(R.string.go_back),
                     "",
                     AppState.userName,
                     R.drawable.star_gradient_orange
                 )
             } else {
                 // The non-null assertion holds because the check above ruled out null, and
                 // favorites is set before ListingActivity is opened.
                 AppState.favorites = results.element!!
                 activity.openActivity(
                     ListingActivity::class.java, Checks.extrasOf(card.link)
                 )
             }
         }
    }
}
