/*
 * Runnable that stores a loaded list and its url in AppState, then opens ListingActivity.
 */
package info.belnolor.node_libraries.view.activities

import app.home.AppState
import model.Video

/**
 * Opens a loaded content list: the listing screen shows list (or ls when it has items) under
 * title and category.
 */
class ContentDownloadTask(
    private val url: String,
    private val title: String,
    private val activity: FrontActivity,
    private val category: String,
    private val ls: ArrayList<Video>,
    private val list: ArrayList<Video>
) : Runnable {
    override fun run() {
        AppState.history = if (ls.isEmpty()) list else ls
        AppState.lastUrl = url
        // ListingActivity reads the first extra as its listingType and the second as its header,
        // so title decides the kind of listing and category is the header text.
        activity.openActivity(ListingActivity::class.java, arrayListOf(title, category))
    }
}
