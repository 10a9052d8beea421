/*
 * Suspend helpers around FrontActivity.loadCards, both forcing a refresh.
 */
package info.belnolor.node_libraries.view.activities

import info.belnolor.node_libraries.R
import ui.LoadingHelper

/**
 * Loads the content list at url from the network when the cached one is empty or failed, then
 * dismisses the caller's loader and opens it like a cached list.
 */
suspend fun fetchOnlineContent(activity: FrontActivity, url: String, title: String, category: String, loading: LoadingHelper) {
    val result = activity.loadCards(url, true)
    // Dismissed before the result is checked, so the loader closes on failure as well as success.
    loading.dismiss()
    result.onSuccess {
        activity.startContentDownload(title, url, category, list = it)
    }.onFailure {
        activity.showMessage(activity.getString(R.string.whoops), activity.errorMessage(it))
    }
}

/** Reloads a stale list in the background; the cached list already shown stays as it is. */
suspend fun reloadStaleList(activity: FrontActivity, url: String) {
    // The result is dropped, so neither success nor failure is reported.
    activity.loadCards(url, true)
}
