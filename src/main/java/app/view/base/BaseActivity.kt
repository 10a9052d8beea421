/*
 * Base screen class that loads card lists for a title and opens the screens that show them. A URL
 * title is downloaded and any other title is read from sources/<title>.txt in assets. The lines
 * are parsed by MiscUtils.parseEntries and can be cached in the Paper "today" book, with a date in
 * "updates". Results go into shared AppState fields (history, favorites, selectedMenuItem,
 * lastTitle), which the opened screens read, while navigation passes a string list under
 * EXTRA_ITEMS. Loading runs on Dispatchers.IO and moves to Main before touching dialogs or views.
 */
package app.view.base

import app.home.AppState
import app.home.NoteRepository
import model.Category
import ui.LoadingHelper
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.view.activities.VideosActivity
import io.paperdb.Paper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import app.home.HomeMenu
import app.util.MiscUtils
import billing.AdsManager
import com.kingja.supershapeview.view.SuperShapeLinearLayout
import info.belnolor.node_libraries.view.activities.ListingActivity
import info.belnolor.node_libraries.view.activities.PlaylistsActivity
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Video
import okhttp3.OkHttpClient
import okhttp3.Request
import sheets.SheetItem

/**
 * Also hosts dialogs, restart, theme, downloaded backgrounds, screen transitions, a pinned home
 * shortcut, the Channel menu model and the page title/icon maps.
 */
abstract class BaseActivity : BaseMenuActivity() {

    // Shortcuts section
    private suspend fun shortcutsLoad(
        shortcutsRef: Ref.ObjectRef<List<Category>>,
        channel: Channel
    ) {
        // Runs in the caller's context; the reading list is stored in the shared ref, which
        // loadShortcutsFromIo then reads on Main to decide between the empty dialog and the
        // listing.
        val repo = NoteRepository(this@BaseActivity)
        val readingList = repo.loadReadingList()
        shortcutsRef.element = readingList
        withContext(Dispatchers.Main) {
            loadShortcutsFromIo(shortcutsRef, this@BaseActivity, channel)
        }
    }

    /**
     * Sorts channels by ascending order, so a channel with order 1 comes before one with order 3.
     */
    class ShortcutComparator : Comparator<Channel> {
        override fun compare(lhs: Channel, rhs: Channel) =
            compareValues(lhs.order, rhs.order)
    }

    private suspend fun loadItemsFromAssets(title: String, store: Boolean): Result<List<String>> {
        // Set before reading, so lastTitle changes even when the asset is missing and the Result
        // is a failure.
        AppState.lastTitle = title

        // Returns the raw lines rather than the parsed items; any read or parse exception is
        // captured in the Result instead of thrown.
        val result = runCatching {
            val path = "sources/$title.txt"
            val reader = `in`(path)
            val lines = reader.readLines()
            processSourceLines(title, lines, store)
            lines
        }
        return result
    }

    // Video section
    private suspend fun loadThenOpenVideoPage(title: String, loading: LoadingHelper) {
        // The cache maps a normalised title key to its list, so "My Songs!" is looked up as
        // "My_Songs_".
        val today = Paper.book().read("today", HashMap<String, ArrayList<String>>())
        val key = title.key
        // Null when there is no cache or no entry for this title, which sends control to the fresh
        // load below.
        val todays = if (!today.isNullOrEmpty() && today.keys.contains(key)) today.getValue(key) else null

        // Switches to Main because the cached branch can run on a background dispatcher; it needs
        // AppState.selectedMenuItem set, or the !! throws.
        suspend fun goToItem() {
            withContext(Dispatchers.Main) {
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
        val result = loadCards(title, false)
        // loadCards returns to the caller's dispatcher after its IO block, so these handlers run
        // there and not on IO.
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
            // The spinner is hidden on failure too, and the error text falls back to toString when
            // the exception has no message.
            loading.hide()
            showMessage(
                getString(R.string.whoops),
                it.errorMessage()
            )
        }
    }

    // Favourites section
    private fun loadShortcutsFromIo(shortcutsRef: Ref.ObjectRef<List<Category>>, activity: BaseActivity, channel: Channel) {
        // The global loader is hidden first so it never stays up behind the dialog or the next
        // screen.
        LoadingHelper.hide()
        if (shortcutsRef.element.isNullOrEmpty()) {
            // With closeAction "BACK" the positive button only dismisses, and the empty negative
            // label leaves out the second button.
            activity.showDialog(
                "SUCCESS", "BACK",
                getString(R.string.favorites_header),
                getString(R.string.favorites_message_article),
                getString(R.string.go_back), "", AppState.userName, R.drawable.star_gradient_orange
            )
        } else {
            // The listing screen reads the favourites from AppState and gets only the channel link
            // as its extra.
            AppState.favorites = shortcutsRef.element
            activity.openActivity(ListingActivity::class.java, arrayListOf(channel.link))
        }
    }

    /** Loads the favourites off the main thread, then lists them or says there are none. */
    class ShortcutsLoadCoroutine(
        private val bookmarks: Ref.ObjectRef<List<Category>>,
        private val activity: BaseActivity,
        private val channel: Channel,
        completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Loads into a fresh ref and then copies it to the caller's ref, so bookmarks holds the
         * list once invoke returns; shortcutsLoad has already shown the dialog or the listing by
         * then.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            val ref = Ref.ObjectRef<List<Category>>()
            activity.shortcutsLoad(ref, channel)
            bookmarks.element = ref.element
        }
    }

    // Content section: the cached list of a title or URL, and its reload from the network or assets
    private val String.key: String
        get() = replace(Regex("[^A-Za-z0-9]+"), "_")

    private fun `in`(assetPath: String): BufferedReader = assets.open(assetPath).bufferedReader()

    /** Parses catalogue lines; when [store] is set the items are cached and dated under [name]. */
    private fun processSourceLines(name: String, lines: List<String>, store: Boolean): ArrayList<Video> {
        // The parsed list is cast unchecked to a Video list, and an element of another type fails
        // only when it is used.
        @Suppress("UNCHECKED_CAST")
        val items = MiscUtils.parseEntries(this, ArrayList(lines)) as ArrayList<Video>
        if (store) {
            // Read-modify-write of the whole map: the list is stored under the normalised key,
            // while "updates" below uses the raw name.
            val today = Paper.book().read("today", HashMap<String, ArrayList<Video>>())!!
            today[name.key] = items
            Paper.book().write("today", today)
            val updates = Paper.book().read("updates", HashMap<String, String>())!!
            // Records today's date as a yyyy-MM-dd string in the default locale.
            updates[name] = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            Paper.book().write("updates", updates)
        }
        return items
    }

    /**
     * Reads only the cache and never the network or assets; a missing title gives an empty list,
     * not a failure.
     */
    suspend fun fetchCards(title: String): Result<ArrayList<Video>> = withContext(Dispatchers.IO) {
        runCatching {
            Paper.book().read("today", HashMap<String, ArrayList<Video>>())!![title.key] ?: arrayListOf()
        }
    }

    /** URLs are downloaded, other titles read from `sources/<title>.txt`. */
    suspend fun loadCards(title: String, showLoader: Boolean): Result<ArrayList<Video>> = withContext(Dispatchers.IO) {
        runCatching {
            // The "http" prefix also covers https URLs.
            val lines = if (title.startsWith("http")) {
                OkHttpClient().newCall(Request.Builder().url(title).build()).execute().use {
                    // A non-2xx response becomes a failed Result carrying the status code.
                    if (!it.isSuccessful) error("HTTP ${it.code} for $title")
                    it.body!!.string().lines()
                }
            } else {
                `in`("sources/$title.txt").readLines()
            }
            // The showLoader flag is passed as store, so true also caches and dates the parsed
            // list.
            processSourceLines(title, lines, showLoader)
        }
    }

    fun errorMessage(t: Throwable): String = t.errorMessage()

    // Screens and dialogs
    fun openActivity(cls: Class<*>, extras: ArrayList<String>) {
        // Targets read the list back under EXTRA_ITEMS.
        startActivity(Intent(this, cls).putStringArrayListExtra(EXTRA_ITEMS, extras))
    }

    fun openChannel(channel: Channel) {
        // Set before navigation so the playlists screen and later video opening can read the
        // chosen channel.
        AppState.selectedMenuItem = channel
        openActivity(PlaylistsActivity::class.java, arrayListOf(channel.id, channel.title))
    }

    fun showDialog(
        kind: String, closeAction: String, title: String, message: String,
        positive: String, negative: String, extra: String, @DrawableRes icon: Int
    ) {
        // Only closeAction changes behaviour: with "RESTART" the positive button restarts the app
        // after dismissing.
        val builder = AlertDialog.Builder(this)
            .setIcon(icon)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                if (closeAction == "RESTART") restartApp()
            }
        // An empty negative label omits the second button entirely.
        if (negative.isNotEmpty()) builder.setNegativeButton(negative) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    fun showDialog(title: String, message: String, button: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(button, listener).show()
    }

    fun showMessage(title: String, message: String) = showMessage(this, title, message)

    fun showMessage(message: String) = showMessage(this, getString(R.string.app_name), message)

    private fun restartApp() {
        // NEW_TASK with CLEAR_TASK starts the launcher activity on a fresh task, and
        // finishAffinity closes this task's activities; without a launch intent the app only
        // closes.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finishAffinity()
    }

    // Look and feel
    fun applyTheme() {
        // Must run before setContentView to affect the inflated views.
        setTheme(R.style.AppTheme)
    }

    fun applyBackground(view: View, url: String) {
        // An empty URL leaves the current background in place.
        if (url.isEmpty()) return
        // Tied to lifecycleScope, so the download is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // A network error, a missing body or an undecodable image (decodeStream returns null)
            // gives null and ends the job, leaving the background unchanged.
            val bitmap = runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                    BitmapFactory.decodeStream(it.body!!.byteStream())
                }
            }.getOrNull() ?: return@launch
            withContext(Dispatchers.Main) { view.background = BitmapDrawable(resources, bitmap) }
        }
    }

    /** Plays the enter/exit animations of the transition [key] (the animation screen's keys). */
    fun playTransition(key: String) {
        // An unknown key plays nothing; "fade", for example, pairs the platform fade_in for the
        // entering screen with fade_out for the leaving one.
        val (enter, exit) = transitions[key] ?: return
        overridePendingTransition(enter, exit)
    }

    fun createShortcut() {
        // Without a launch intent no shortcut is requested.
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // The fixed id "home" means repeated requests describe the same shortcut.
        val shortcut = ShortcutInfoCompat.Builder(this, "home")
            .setShortLabel(getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(this, R.drawable.app_icon1))
            .setIntent(launch)
            .build()
        // The null callback means no notice is received when the user confirms the pin.
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null)
    }

    /** Hook run before the user is sent out of the app. */
    open fun onLeaveApp() {}

    /**
     * Builds a new AdsManager on each call.
     */
    fun createBillingManager(id: String): AdsManager? = AdsManager(this, id)

    /** A menu entry: home card, sheet row or channel page. [label] is its dispatch key. */
    class Channel(
        @JvmField val id: String,
        @JvmField val title: String,
        @JvmField val imageRes: Int,
        @JvmField val label: String = id,
        @JvmField val entries: ArrayList<String> = arrayListOf(),
        @JvmField var link: String = "",
        @JvmField val baseUrl: String = HomeMenu.libraryBaseUrl,
        @JvmField val folder: String = "",
        @JvmField val name: String = "",
        @JvmField val prefix: String = "",
        @JvmField val param: String = "",
        @JvmField val state: Int = 0,
        @JvmField val order: Int = 0,
        @JvmField val path: String = "",
        @JvmField val domain: String = "",
        @JvmField val extras: HashMap<String, String> = hashMapOf()
    ) : SheetItem {
        // action always mirrors label.
        @JvmField val action = label
        // type is param unless it is empty, so label "PAGE" with no param gives type "PAGE".
        @JvmField val type = param.ifEmpty { label }
    }

    /** The views of one card. */
    class CardViewHolder(
        @JvmField val container: SuperShapeLinearLayout,
        @JvmField val title: TextView,
        @JvmField val image: ImageView,
        @JvmField val view: View
    )

    class PlaylistCard(@JvmField val titleView: TextView)

    /** Title and icon of each "PAGE" entry of the page menus. */
    object PageMaps {
        /**
         * Keys are the page menu dispatch labels; VIDEO_CATEGORY has a title here but no entry in
         * iconMap, so its icon lookup gives null.
         */
        @JvmField
        val titleMap = hashMapOf(
            "SETTINGS" to R.string.settings, "UPDATE" to R.string.update, "BOOKMARK" to R.string.favorites_header,
            "EDITION" to R.string.edition, "REQUEST_APP" to R.string.app_request_header,
            "ACTIVATE" to R.string.activate_manually, "AI" to R.string.choose_ai_model, "EXIT" to R.string.close_app,
            "RATE" to R.string.rate_us, "ABOUT" to R.string.about_us_header, "PRIVACY" to R.string.privacy,
            "UPGRADE" to R.string.upgrade, "APP_THEME" to R.string.change_app_theme,
            "CONTACT" to R.string.contact_us_header, "RESTART" to R.string.restart,
            "YOUTUBE_APP" to R.string.install_youtube, "DEFAULT_BACKGROUND" to R.string.restore_default_theme,
            "OUR_APPS" to R.string.our_apps, "APP_BACKGROUND" to R.string.app_backgrounds,
            "ANIMATIONS" to R.string.transition_animations, "ADS_BLOCKED" to R.string.block_ads,
            "NOTE" to R.string.take_notes, "FAQ" to R.string.faq, "VIDEO_CATEGORY" to R.string.video_categories
        )

        @JvmField
        val iconMap = hashMapOf(
            "UPDATE" to R.drawable.update_128, "BOOKMARK" to R.drawable.star_gradient_orange,
            "ACTIVATE" to R.drawable.unlock_keys_72, "REQUEST_APP" to R.drawable.syntax_highlight_128,
            "RATE" to R.drawable.happy_star_emoji_128, "ABOUT" to R.drawable.man_ski_128,
            "PRIVACY" to R.drawable.privacy_read_128, "UPGRADE" to R.drawable.lifetime_128,
            "APP_THEME" to R.drawable.colors_square_64, "CONTACT" to R.drawable.add_email_128,
            "RESTART" to R.drawable.restart_128, "YOUTUBE_APP" to R.drawable.tv_play_118,
            "APP_BACKGROUND" to R.drawable.bg_128, "NOTE" to R.drawable.edit2_48,
            "SETTINGS" to R.drawable.dark_mode_mobile_round_128, "DEFAULT_BACKGROUND" to R.drawable.copy_128,
            "ANIMATIONS" to R.drawable.flip_page, "OUR_APPS" to R.drawable.app_icon, "EXIT" to R.drawable.close_32,
            "EDITION" to R.drawable.free_128, "ADS_BLOCKED" to R.drawable.ok_thumbs_128, "FAQ" to R.drawable.request_128,
            "AI" to R.drawable.person_coding_128
        )
    }

    /**
     * Holds the intent extra key and a message dialog that any Activity can use.
     */
    companion object {
        /** Intent extra holding the string list handed to [openActivity]. */
        const val EXTRA_ITEMS = "items"

        @JvmStatic
        fun showMessage(activity: Activity, title: String, message: String) {
            // A single OK button that only dismisses.
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}

/**
 * An exception with no message falls back to toString, which includes its class name.
 */
fun Throwable.errorMessage(): String = message ?: toString()

/**
 * Keyed by the names playTransition receives; the first of each pair animates the entering screen
 * and the second the leaving one.
 */
private val transitions = mapOf(
    "split" to (R.anim.split_in to android.R.anim.fade_out),
    "fade" to (android.R.anim.fade_in to android.R.anim.fade_out),
    "slide_left" to (android.R.anim.slide_in_left to android.R.anim.slide_out_right),
    "slide_right" to (R.anim.slide_in_right to R.anim.slide_out_left),
    "slide_up" to (R.anim.slide_in_up to R.anim.slide_out_up),
    "slide_down" to (R.anim.slide_in_down to R.anim.slide_out_down)
)
