package app.view.base

import app.home.AppState
import app.home.NoteRepository
import app.model.Category
import app.ui.LoadingHelper
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.VideosActivity
import io.paperdb.Paper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseActivity : BaseMenuActivity() {

    // Shortcuts section
    private suspend fun shortcutsLoad(
        shortcutsRef: Ref.ObjectRef<List<Category>>,
        channel: Channel
    ) {
        val repo = NoteRepository(this@BaseActivity)
        val forums = repo.loadAll()
        shortcutsRef.element = forums
        // The ref is filled before switching to Main, so the callback sees the loaded list.
        withContext(Dispatchers.Main) {
            loadShortcutsFromIo(shortcutsRef, this@BaseActivity, channel)
        }
    }

    class ShortcutComparator : Comparator<Channel> {
        /**
         * Ascending by order; equal orders compare as zero.
         */
        override fun compare(lhs: Channel, rhs: Channel) =
            compareValues(lhs.order, rhs.order)
    }

    private suspend fun loadItemsFromAssets(s: String, flag: Boolean): Result<List<String>> {
        // Set before loading, so it keeps the new title even when the load fails.
        AppState.lastTitle = s

        // Any exception from opening, reading or processing the file becomes a failed Result
        // instead of being thrown.
        val result = runCatching {
            val file = "sources/$s.txt"
            val assets = `in`(file)
            val text = assets.readLines()
            processSourceLines(s, text, flag)
            text
        }
        return result
    }

    // Video section
    private suspend fun loadThenOpenVideoPage(s: String, loading: LoadingHelper) {
        val today = Paper.book().read("today", HashMap<String, ArrayList<String>>())
        val key = s.key
        // A cached list is used only when the store is non-empty, holds this key and the list
        // itself has items; any other case yields null and falls through to a fresh load.
        val todays = if (!today.isNullOrEmpty() && today.keys.contains(key)) today.getValue(key) else null

        suspend fun goToItem() {
            withContext(Dispatchers.Default) {
                loading.hide()
                openActivity(
                    VideosActivity::class.java,
                    arrayListOf(
                        AppState.selectedMenuItem!!.title,
                        AppState.selectedMenuItem!!.title
                    )
                )
            }
        }

        // Look inside today store
        if (!todays.isNullOrEmpty()) {
            AppState.history = todays
            goToItem()
            return
        }

        // Do a fresh load
        val result = loadItems(s, false)
        result.onSuccess {
            AppState.history = it
            loading.hide()
            openActivity(
                VideosActivity::class.java,
                arrayListOf(
                    AppState.selectedMenuItem!!.title,
                    AppState.selectedMenuItem!!.title
                )
            )
        }
        result.onFailure {
            loading.hide()
            showError(
                getString(R.string.whoops),
                it.errorMessage()
            )
        }
    }
}
