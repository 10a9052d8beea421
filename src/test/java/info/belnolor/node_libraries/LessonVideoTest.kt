/*
 * Robolectric tests cover the lesson reader, the video lists and the online player. They drive
 * each screen through its menus, dialogs and web view client, then check the started intents,
 * toasts and AppState. reset puts AppState into a known free state, with one channel at base and
 * one favourite lesson, and empties the Paper book. Helpers find the newest dialog, locate its
 * ListView by walking the view tree and click rows by label text. Video tests seed
 * AppState.history, then wait until the pager's RecyclerView pages are bound before reading rows.
 */
package info.belnolor.node_libraries

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.handlers2.LessonWebViewClient
import app.home.AppState
import app.home.NoteRepository
import app.view.base.BaseActivity
import app.view.base.BaseActivity.Channel
import info.belnolor.node_libraries.view.activities.*
import io.paperdb.Paper
import model.Category
import model.Video
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

/**
 * Short names for the dialog buttons used by press.
 */
private const val YES = DialogInterface.BUTTON_POSITIVE
private const val NO = DialogInterface.BUTTON_NEGATIVE

@RunWith(RobolectricTestRunner::class)
class LessonVideoTest {
    /**
     * This lesson is the only favourite; LessonActivity loads its file from under the channel's
     * base URL.
     */
    private val lesson = Category("Intro", "intro", "intro.html")
    /**
     * Lesson pages and link checks are relative to this URL, so the intro page loads as base +
     * "intro.html".
     */
    private val base = "http://127.0.0.1:9/lib/"
    private val upgrade = UpgradeActivity::class.java.name

    @Before
    fun reset() {
        AppState.isPremium = false; AppState.isDarkTheme = false; AppState.isActivated = false
        AppState.isTrialExpired = false; AppState.isRunning = false
        AppState.defaultStylesheet = "default.min.css"; AppState.currentVideoId = ""; AppState.lastUrl = ""
        // baseUrl is passed by name; the other channel fields take the given positions.
        AppState.selectedMenuItem = Channel("py", "Python", 0, baseUrl = base)
        AppState.favorites = listOf(lesson); AppState.selectedCategories = arrayListOf(); AppState.topics = arrayListOf<Any>()
        Paper.book().destroy()
    }

    @After
    fun stop() {
        // Clears the video URL property that the player test sets, then drops the selected channel
        // that reset would otherwise leave in place.
        System.clearProperty("app.video.url")
        reset(); AppState.selectedMenuItem = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // runCatching treats a throwing condition as not yet met, because pages, adapters and rows
        // may not exist while data loads. Callers assert afterwards, since this version never
        // fails by itself.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }
    /**
     * Passes the extras as the EXTRA_ITEMS string list and runs setup, which takes the activity
     * through to resumed.
     */
    private fun <T : Activity> start(cls: Class<T>, vararg extras: String): T = Robolectric.buildActivity(cls,
        Intent(RuntimeEnvironment.getApplication(), cls).putStringArrayListExtra(BaseActivity.EXTRA_ITEMS, arrayListOf(*extras))).setup().get()
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity
    private fun startedClass(a: Activity) = started(a).component!!.className
    private fun extras(a: Activity) = started(a).getStringArrayListExtra(BaseActivity.EXTRA_ITEMS)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun latest() = ShadowDialog.getLatestDialog()
    private fun alert() = latest() as AlertDialog
    private fun press(button: Int) { alert().getButton(button).performClick(); idle() }
    private fun message() = latest().findViewById<TextView>(android.R.id.message).text.toString()
    private fun title() = latest().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()
    /**
     * Searches depth first from the newest dialog's decor view and returns the first ListView
     * found, or null when there is none.
     */
    private fun list(v: View = latest().window!!.decorView): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
    private fun labels() = list()!!.let { l -> (0 until l.adapter.count).map { l.adapter.getItem(it).toString() } }
    /**
     * Clicks the first row whose label contains the text. A missing label yields index -1.
     */
    private fun pick(label: String) = labels().indexOfFirst { it.contains(label) }.let { list()!!.performItemClick(null, it, 0); idle() }
    /**
     * Opens the lesson's menu list dialog, then picks the row. The Syntax entry opens a second
     * list, which the caller picks from.
     */
    private fun menu(a: LessonActivity, label: String) { a.binding.menuButton.performClick(); idle(); pick(label) }
    private fun client(a: LessonActivity) = shadowOf(a.binding.markdownView).webViewClient as LessonWebViewClient
    /**
     * The theme asset is Base64-encoded without line breaks, so the test can search for it inside
     * the URL loaded after injection.
     */
    private fun css(a: Activity, f: String) = Base64.encodeToString(a.assets.open("themes/$f.min.css").readBytes(), Base64.NO_WRAP)
    private fun loaded(a: LessonActivity) = shadowOf(a.binding.markdownView).lastLoadedUrl

    @Test
    fun lessonLoadsWithIndicatorAndStylesheet() {
        val a = start(LessonActivity::class.java, "Intro")
        val web = a.binding.markdownView
        assertEquals("Intro", a.binding.title.text.toString())
        assertEquals(base + "intro.html", loaded(a))
        // Starting a page turns the indicator light on and makes it visible.
        client(a).onPageStarted(web, base, null)
        assertTrue(a.binding.light.isOn && a.binding.light.visibility == View.VISIBLE)
        // These flags change between start and finish, so onPageFinished reads them at that point:
        // it injects the chosen stylesheet and sends a script that sets the code font style to
        // normal.
        AppState.isPremium = true; AppState.defaultStylesheet = "monokai.min.css"; AppState.isTrialExpired = true
        client(a).onPageFinished(web, base)
        assertFalse(a.binding.light.isOn); assertEquals(View.GONE, a.binding.light.visibility)
        assertTrue(loaded(a).contains(css(a, "monokai")))
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("font-style: normal"))
    }

    @Test
    fun lessonLinkBranches() {
        val a = start(LessonActivity::class.java)
        val web = a.binding.markdownView
        // The upgrade link opens UpgradeActivity. The loading-error link opens a chooser whose
        // wrapped intent carries the error report subject.
        assertTrue(client(a).shouldOverrideUrlLoading(web, "https://app.example/upgrade"))
        assertEquals(upgrade, startedClass(a))
        assertTrue(client(a).shouldOverrideUrlLoading(web, "https://app.example/app_loading_error"))
        val mail = started(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Node Libraries Error Report", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // under the channel without a lesson: external dialog, no keeps us here
        assertTrue(client(a).shouldOverrideUrlLoading(web, base + "c/other.html#top"))
        assertEquals("External Link", title())
        press(NO); assertNull(started(a))
        // elsewhere, with no catalogue opened: dropped
        assertTrue(client(a).shouldOverrideUrlLoading(web, "https://elsewhere.example/page"))
        assertNull(started(a))
    }

    @Test
    fun lessonMenuTogglesReadingList() {
        AppState.isPremium = true
        val a = start(LessonActivity::class.java)
        // Adding saves the lesson to the persisted reading list and shows a message that begins
        // with its title. Removing empties the list again.
        menu(a, "Add to Reading List")
        assertEquals(listOf(lesson), NoteRepository(a).loadReadingList())
        assertTrue(message().startsWith("Intro "))
        menu(a, "Remove From Reading List")
        assertEquals(emptyList<Category>(), NoteRepository(a).loadReadingList())
    }

    @Test
    fun lessonMenuLockedAndUnlocked() {
        val a = start(LessonActivity::class.java)
        // For free users each locked entry opens UpgradeActivity instead of acting.
        for (item in listOf("Copy", "Font", "Restore", "Select")) {
            menu(a, item); assertEquals(upgrade, startedClass(a))
        }
        // Picking a theme from the Syntax list is locked in the same way.
        menu(a, "Syntax"); pick("Monokai")
        assertEquals(upgrade, startedClass(a))
        AppState.isPremium = true
        menu(a, "Copy")
        // Copy turns copying off. Both AppState and the value NoteRepository reads back are false.
        assertFalse(AppState.isCopyEnabled); assertEquals(a.getString(R.string.copy_disabled), toast())
        assertFalse(NoteRepository(a).copyEnabled.a(null, null) as Boolean)
        // Font switches the code font to italic. Restore shows Success and finishes the activity.
        // Select asks first, and YES opens the theme settings activity.
        menu(a, "Font"); assertEquals("italic", AppState.codeFontStyle); assertEquals(a.getString(R.string.code_font_italic), toast())
        menu(a, "Restore"); assertEquals("Success", title()); assertTrue(a.isFinishing)
        menu(a, "Select"); press(YES)
        assertEquals("com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity", startedClass(a))
    }

    @Test
    fun syntaxThemeIsPickedAndMarked() {
        AppState.isPremium = true
        val a = start(LessonActivity::class.java)
        menu(a, "Syntax")
        // Themes are numbered from 1, and the current one is prefixed with "-> ", so Default comes
        // first and starts marked.
        assertEquals("-> 1. Default", labels()[0])
        pick("Shades of Purple")
        client(a).onPageFinished(a.binding.markdownView, base)
        // After picking, the next onPageFinished injects the new stylesheet, and the marker moves
        // to entry 13.
        assertTrue(loaded(a).contains(css(a, "shades-of-purple")))
        menu(a, "Syntax"); assertEquals("-> 13. Shades of Purple", labels()[12])
    }

    @Test
    fun quickActions() {
        AppState.isRunning = true
        val a = start(LessonActivity::class.java)
        // Every call reopens the actions list, because a pick dismisses it, then returns the
        // intent that the pick started.
        val open = { label: String -> a.binding.actionsButton.performClick(); idle(); pick(label); started(a) }
        a.binding.actionsButton.performClick(); idle()
        assertEquals(listOf("1. Open in Github", "2. If a link doesn't work..", "3. Take Notes", "4. Open Node.js Compiler"), labels())
        // The first action's intent data is the lesson's file name. Notes passes NOTE in
        // EXTRA_ITEMS, and the last action opens CompilerActivity.
        assertEquals("intro.html", open("Github").dataString)
        assertEquals(listOf("NOTE"), open("Notes").getStringArrayListExtra(BaseActivity.EXTRA_ITEMS))
        assertEquals(CompilerActivity::class.java.name, open("Compiler").component!!.className)
    }

    /**
     * Builds a Video with the given id, title, yyyy-MM-dd date and category list.
     */
    private fun video(id: String, title: String, date: String, vararg cats: String) =
        Video().apply { this.id = id; this.title = title; this.date = date; categories = cats.toList() }
    /**
     * Returns every bound row of one pager page. The non-null assertion throws while rows are not
     * yet laid out, and waitFor absorbs that.
     */
    private fun rows(a: VideosActivity, page: Int) = a.binding.viewPager.getChildAt(page).findViewById<RecyclerView>(R.id.mRv)
        .let { rv -> (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView as TextView } }
    private fun texts(a: VideosActivity, page: Int) = rows(a, page).map { it.text.toString() }
    /**
     * Clicks the toolbar's first ImageButton to open the drawer list and picks a row. It then
     * advances the main clock 400 ms for delayed work and waits on until.
     */
    private fun drawer(a: VideosActivity, label: String, until: () -> Boolean) {
        val tb = a.binding.toolbar
        (0 until tb.childCount).map { tb.getChildAt(it) }.first { it is ImageButton }.performClick(); idle()
        pick(label)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); waitFor(until)
    }

    @Test
    fun videosPageListsItsVideos() {
        // History is given out of order. The tabs group videos by month and year, newest first,
        // and within March 2024 Alpha (03-02) comes before Beta (03-10).
        AppState.history = arrayListOf(video("b", "Beta", "2024-03-10"), video("a", "Alpha", "2024-03-02"), video("c", "Gamma", "2023-05-01"))
        val a = start(VideosActivity::class.java, "Python", "2024")
        waitFor { texts(a, 0).isNotEmpty() }
        assertEquals(listOf("March, 2024", "May, 2023"), a.tabTitles)
        assertEquals(listOf("Alpha", "Beta"), texts(a, 0))
        rows(a, 0)[0].performClick()
        // Clicking a row starts a screen with that video's id and title as EXTRA_ITEMS.
        assertEquals(listOf("a", "Alpha"), extras(a))
        drawer(a, "May") { a.binding.viewPager.currentItem == 1 && texts(a, 1).isNotEmpty() }
        assertEquals(1, a.binding.viewPager.currentItem)
        assertEquals(listOf("Gamma"), texts(a, 1))
    }

    @Test
    fun categoryTabsAndHomeItem() {
        // In category mode the tabs are categories in alphabetical order. A video lists under each
        // of its categories, so Both shows in Basics and in Web, while None shows in no tab.
        AppState.currentVideoId = "VIDEO_CATEGORY"
        AppState.history = arrayListOf(video("w", "Web", "2024-01-01", "Web"), video("b", "Both", "2024-01-01", "Web", "Basics"),
            video("n", "None", "2024-01-01"))
        val a = start(VideosActivity::class.java, "Python", "Python")
        waitFor { texts(a, 0).isNotEmpty() }
        assertEquals(listOf("Basics", "Web"), a.tabTitles)
        assertEquals(listOf("Both"), texts(a, 0))
        drawer(a, "Web") { a.binding.titleText.text.toString() == "Web" && texts(a, 1).size == 2 }
        assertEquals("Web", a.binding.titleText.text.toString()); assertEquals(listOf("Both", "Web"), texts(a, 1))
        // Picking the app's own entry in the drawer finishes the video list.
        drawer(a, "Node Libraries") { a.isFinishing }
        assertTrue(a.isFinishing)
    }

    @Test
    fun playerOpensVideoAndAsksForCode() {
        // The player appends the video id from its extras to this property's value, giving the URL
        // checked below.
        System.setProperty("app.video.url", "http://127.0.0.1:9/watch?v=")
        val a = start(OnlinePlayerActivity::class.java, "abc", "Intro video")
        // YES on the opening dialog opens the video. A title click then offers Download Code: NO
        // closes it and starts nothing, and YES starts a VIEW intent.
        press(YES)
        assertEquals("http://127.0.0.1:9/watch?v=abc", started(a).dataString)
        a.binding.title.performClick(); idle()
        assertEquals("Download Code", title())
        press(NO)
        assertFalse(latest().isShowing); assertNull(started(a))
        a.binding.title.performClick(); idle(); press(YES)
        assertEquals(Intent.ACTION_VIEW, started(a).action)
    }
}
