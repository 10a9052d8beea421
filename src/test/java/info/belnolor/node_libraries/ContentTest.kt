/*
 * Robolectric tests of the content paths, served by a local ContentServer whose base URL is set
 * before each test as both the "app.content.url" property and HomeMenu.libraryBaseUrl. Each test
 * starts FrontActivity as the launcher does and waits for its background restore and plan check.
 * Helpers find home cards by title, click rows of the newest dialog, consume the intents that
 * screens start, and read ListingActivity's rows by binding its adapter's holders directly. The
 * tests cover library and course drill-downs, renderer error dialogs, video years and their latest
 * content, year-file rules, chooser sheets and their search, entry parsing, and file download.
 * setUp and restoreUrl reset the shared AppState fields, PlayStore and the URL settings around
 * every test.
 */
package info.belnolor.node_libraries

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cache.FileDownloader
import app.handlers2.BindingRowRenderer
import app.handlers2.MenuClickListener
import app.home.AppState
import app.home.HomeMenu
import app.home.NoteRepository
import app.util.MiscUtils
import app.view.base.BaseActivity.CardViewHolder
import app.view.base.BaseActivity.Channel
import billing.store.PlayStore
import contentserver.ContentServer
import info.belnolor.node_libraries.databinding.DialogListModelBinding
import info.belnolor.node_libraries.view.activities.FrontActivity
import info.belnolor.node_libraries.view.activities.LessonActivity
import info.belnolor.node_libraries.view.activities.ListingActivity
import info.belnolor.node_libraries.view.activities.PlaylistsActivity
import info.belnolor.node_libraries.view.activities.TextListAdapter
import info.belnolor.node_libraries.view.activities.TopicActivity
import info.belnolor.node_libraries.view.activities.UpgradeActivity
import info.belnolor.node_libraries.view.activities.VideosActivity
import java.io.File
import java.util.Calendar
import model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContentTest {
    /**
     * Set anew in every setUp from the server's start URL.
     */
    private lateinit var base: String
    private val defaultUrl = HomeMenu.libraryBaseUrl

    @Before
    fun setUp() {
        base = ContentServer.start()
        System.setProperty("app.content.url", base)
        HomeMenu.libraryBaseUrl = base
        // Cleared so each test starts with no channels left over from an earlier test.
        AppState.menuItems.clear()
        AppState.isPremium = false
        AppState.isDarkTheme = false
        AppState.selectedIndex = 0
        AppState.isAutoPlay = false
        PlayStore.reset()
    }

    @After
    fun restoreUrl() {
        System.clearProperty("app.content.url")
        HomeMenu.libraryBaseUrl = defaultUrl
        PlayStore.reset()
    }

    /**
     * Polls every 10 ms, for at most 10 seconds, and returns without failing when time runs out.
     * The final idle runs whatever `done` let through.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // waits for onCreate's background restore (it wipes the Paper book once) and the plan's
    private fun front(): FrontActivity =
        Robolectric.buildActivity(FrontActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), FrontActivity::class.java)).setup().get()
            .also { idleUntil { AppState.selectedIndex == 11 && it.getSharedPreferences("settings", 0).contains("premium") } }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf()

    /**
     * Every TextView text in the dialog, including empty ones, in tree order.
     */
    private fun texts(d: Dialog) = views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Waits for a new dialog holding [text], then clicks that row. */
    private fun clickRow(text: String, after: Dialog? = null): Dialog {
        // Passing the previous dialog as `after` makes the wait skip it, which matters when the
        // next dialog shows the same text.
        idleUntil { ShadowDialog.getLatestDialog().let { it != null && it !== after && text in texts(it) } }
        val d = ShadowDialog.getLatestDialog()
        val list = views(d.window!!.decorView).filterIsInstance<ListView>().firstOrNull()
        if (list != null) {
            val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
            // A freshly made row view is passed along, with its position as the id.
            list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        } else {
            // Dialogs without a list are clicked through the TextView that shows the text.
            views(d.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
        }
        // The clicked dialog is returned so the next clickRow call can pass it as `after`.
        return d
    }

    private fun card(a: FrontActivity, title: String): View = with(a.binding) {
        // Pairs the eight title views with their cards and returns the card whose title matches.
        // It throws when none does.
        listOf(tvOne to cardOne, tvTwo to cardTwo, tvThree to cardThree, tvFour to cardFour, tvFive to cardFive,
            tvSix to cardSix, tvSeven to cardSeven, tvEight to cardEight).first { it.first.text == title }.second
    }

    private fun titles() = AppState.history.map { (it as Video).title }

    private fun started(a: FrontActivity, cls: Class<*>): Intent {
        // The launch can be posted from a background load, so the test waits until one is queued
        // before consuming it.
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }
    }

    /** The rows the listing screen shows when opened with [intent]. */
    private fun listed(intent: Intent): List<String> {
        val list = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get().binding.list
        val adapter = list.adapter as TextListAdapter
        // Each row is bound into its own new holder, so the result does not depend on layout or on
        // which rows are on screen.
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, i) }.text.text.toString()
        }
    }

    private fun click(a: FrontActivity, channel: Channel) = with(a.binding) {
        // Replaces the first card's listener, so any channel can be driven through a real card and
        // its holder.
        cardOne.setOnClickListener(MenuClickListener(channel, CardViewHolder(cardOne, tvOne, imgOne, viewOne!!), a))
        cardOne.performClick()
    }

    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the latest dialog to hold [text] (texts joined by "|"). */
    private fun shows(text: String): Boolean {
        // Joining the dialog texts with "|" lets one substring match a title followed by its
        // message.
        val joined = { ShadowDialog.getLatestDialog()?.let { texts(it).joinToString("|") } ?: "" }
        idleUntil { text in joined() }
        return text in joined()
    }

    @Test
    fun libraryIndexDrillsDownToListing() {
        val a = front()
        // The Libraries card opens an index sheet, and picking Koa opens the next sheet.
        card(a, "Libraries").performClick()
        val index = clickRow("Koa")
        // the row's category alone, under its name
        assertEquals(listOf("Web frameworks", "Express", "Koa"), texts(clickRow("Express", index)).filter { it.isNotEmpty() }.dropLast(1))
        // The final pick starts ListingActivity, which lists the same two libraries.
        assertEquals(listOf("Express", "Koa"), listed(started(a, ListingActivity::class.java)))
    }

    @Test
    fun courseIndexAndDrillDownErrors() {
        val a = front()
        card(a, "Courses").performClick()
        // The inner call picks "Modules" on the first sheet, and the outer call picks it again on
        // the dialog that follows.
        clickRow("Modules", clickRow("Modules"))
        // a course's lessons show as topic cards; a card opens its lesson
        val topics = Robolectric.buildActivity(TopicActivity::class.java, started(a, TopicActivity::class.java)).setup().get()
        // The topic cards are the clickable TextViews, in tree order.
        val cards = views(topics.window.decorView).filterIsInstance<TextView>().filter { it.hasOnClickListeners() }
        assertEquals(listOf("First steps", "Modules"), cards.map { it.text.toString() })
        cards[1].performClick()
        val lesson = shadowOf(topics).nextStartedActivity
        assertEquals(LessonActivity::class.java.name to listOf("Modules"), lesson.component!!.className to lesson.getStringArrayListExtra("items"))
        // an item whose category is not in the master list: the error message as written
        val stray = Video().apply { name = "Ghost"; category = "Nowhere" }
        val row = DialogListModelBinding.inflate(a.layoutInflater, null, false)
        // With an empty master list the category cannot be found, so the renderer shows an error
        // dialog. Its message names the type, the category and the list size 0.
        BindingRowRenderer(a, "DOCUMENT_CATEGORY_RENDERED", arrayListOf()).invoke(row, stray)
        assertTrue(shows("Error(Ghost)|Please email us we fix this: Details:\nTYPE: DOCUMENT_CATEGORY_RENDERED\nFOUND == null\nCATEGORY: Nowhere\nMASTER LIST SIZE:0"))
        BindingRowRenderer(a, "COURSE_CATEGORY_RENDERED", arrayListOf()).invoke(row, stray)
        // The course type uses the plain "Error" title, without the item's name.
        assertTrue(shows("Error|Please email us we fix this: Details:\nTYPE: COURSE_CATEGORY_RENDERED"))
        // an index the server does not have
        HomeMenu.libraryBaseUrl = base + "gone/"
        card(a, "Libraries").performClick()
        // The index is read from "<base>playlists/p.txt", so a base the server does not know
        // produces a 404 dialog that names that URL.
        assertTrue(shows("Whoops!|HTTP 404 for ${base}gone/playlists/p.txt"))
    }

    private fun videos2024(a: FrontActivity): VideosActivity {
        card(a, "Videos").performClick()
        clickRow("2024")
        val intent = started(a, VideosActivity::class.java)
        // Picking 2024 from the Videos sheet starts VideosActivity with "VIDEOS_TWO" twice as its
        // items.
        assertEquals(arrayListOf("VIDEOS_TWO", "VIDEOS_TWO"), intent.getStringArrayListExtra("items"))
        return Robolectric.buildActivity(VideosActivity::class.java, intent).setup().get()
    }

    /** Taps "view latest" on the Latest page of [screen]; returns the page's message. */
    private fun viewLatest(screen: VideosActivity): String {
        // The pager's first child is the Latest page. Its message is filled in after the screen
        // opens, hence the wait.
        val page = screen.binding.viewPager.getChildAt(0)
        idleUntil { page.findViewById<TextView>(R.id.mMsgTV).text.isNotEmpty() }
        page.findViewById<View>(R.id.mViewLatestBtn).apply { assertTrue(isShown) }.performClick()
        return page.findViewById<TextView>(R.id.mMsgTV).text.toString()
    }

    @Test
    fun yearOpensVideosAndTheirLatest() {
        var screen = videos2024(front())
        // The 2024 screen holds a single group containing that year's two videos.
        assertEquals(listOf("Streams in 2024", "Worker threads in 2024"), screen.videoMap.values.single().map { it.title })
        // "view latest" asks a free user to upgrade
        assertEquals(screen.getString(R.string.grab_update_message), viewLatest(screen))
        assertEquals(UpgradeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // with the full edition bought: one Latest tab over two years, and this year's file is fetched
        PlayStore.completePurchase("full_edition")
        // The new home screen is created after the purchase, so the test waits until it reports
        // premium before picking the year again.
        screen = videos2024(front().also { idleUntil { AppState.isPremium } })
        // The premium screen has a Latest tab first, followed by month tabs running back into
        // 2023.
        assertEquals(listOf("Latest", "October, 2024", "July, 2024", "March, 2024", "December, 2023"), screen.tabTitles)
        viewLatest(screen)
        // the stand-in serves this year's file for the years the year sheet offers
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The file name uses the current year, and years past 2026 get a 404 dialog, so the test
        // ends early there.
        if (year > 2026) return assertTrue(shows("Whoops!|HTTP 404 for ${base}videos/videos__$year.txt"))
        assertTrue(shows("Success|Fetched the latest content."))
        // History now holds one video, named after the current year.
        assertEquals(listOf("What is new in $year"), titles())
        yes()
        // Confirming the success dialog finishes the screen and starts it again with RELOAD set to
        // true.
        assertTrue(screen.isFinishing && shadowOf(screen).nextStartedActivity.getBooleanExtra("RELOAD", false))
    }

    @Test
    fun yearFileRules() {
        val a = front()
        val videos = card(a, "Videos")
        AppState.isDarkTheme = true
        // the monthly plan reads the folder file, a second pick the cached list
        for (i in 0..1) {
            // History is emptied before each pick, so both rounds must load the same three 2025
            // titles on their own.
            AppState.history = arrayListOf<Any>()
            videos.performClick()
            clickRow("2025")
            started(a, VideosActivity::class.java)
            assertEquals(listOf("Streams deep dive 2025", "Worker pools 2025", "Cluster module 2025"), titles())
        }
        videos.performClick()
        clickRow("2026")
        // 2026 is read from a "pro__" file that the server does not have, so a 404 dialog names
        // it.
        assertTrue(shows("Whoops!|HTTP 404 for ${base}videos/pro__2026.txt"))
        videos.performClick()
        clickRow("All")
        // "All" opens the listing with an empty items list.
        assertTrue(started(a, ListingActivity::class.java).getStringArrayListExtra("items")!!.isEmpty())
    }

    /** The rows of the sheet shown last, each with the resource of its icon (0: none). */
    private fun sheetRows() = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<ListView>().single().let { l ->
        (0 until l.adapter.count).map { (l.adapter.getView(it, null, l) as TextView).let { r -> r.text.toString() to (r.compoundDrawables[0]?.let { d -> shadowOf(d).createdFromResId } ?: 0) } }
    }

    @Test
    fun chooserCardPickOpensContent() {
        val a = front()
        // The card titled with the catalogue URL opens a chooser sheet of that catalogue's
        // entries.
        card(a, base + "playlists/p.txt").performClick()
        assertTrue(shows("Lodash"))
        assertEquals(listOf("Express", "Koa", "Lodash").map { it to R.drawable.ic_action_arrow_right }, sheetRows())
        clickRow("Koa")
        val intent = started(a, ListingActivity::class.java)
        // The chosen entry and the card's URL travel as the listing's items.
        assertEquals(arrayListOf("Koa", base + "playlists/p.txt"), intent.getStringArrayListExtra("items"))
        assertEquals(listOf("Hello world", "Context"), listed(intent))
        // Its first lesson links to the second, which opens in place, and to another site
        val listing = Robolectric.buildActivity(ListingActivity::class.java, intent).setup().get()
        // Measure and layout create a holder for position 0, which
        // findViewHolderForAdapterPosition needs before it can be clicked.
        listing.binding.list.run { measure(0, 0); layout(0, 0, 480, 2000); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, shadowOf(listing).nextStartedActivity).setup().get()
        val web = lesson.binding.markdownView
        // Calling the WebViewClient directly stands for tapping a link in the lesson. A link under
        // the server's base asks "Open Link", and confirming it loads the page in place and
        // updates the title.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, base + "libraries/koa/context.txt")
        assertTrue(shows("Open Link|"))
        yes()
        assertEquals("Context", lesson.binding.title.text.toString())
        assertEquals(base + "libraries/koa/context.txt", shadowOf(web).lastLoadedUrl)
        // A link to another host asks "External Link", and confirming it starts an ACTION_VIEW
        // intent with a fade-in transition.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://elsewhere.example/page")
        assertTrue(shows("External Link|"))
        yes()
        val browser = shadowOf(lesson).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://elsewhere.example/page", browser.action to browser.dataString)
        assertEquals(android.R.anim.fade_in, shadowOf(lesson).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun chooserSourcesAndFailures() {
        val a = front()
        // a title that is no URL is read from sources/<title>.txt
        click(a, Channel("TWO", "libraries", R.drawable.lister_128))
        assertTrue(shows("Lodash basics|Requests with Axios"))
        // the chooser card when its catalogue is not served
        HomeMenu.libraryBaseUrl = base + "gone/"
        AppState.menuItems.clear()
        // A new home screen is needed so its chooser card is titled with the new base URL.
        card(front(), base + "gone/playlists/p.txt").performClick()
        assertTrue(shows("Whoops!|HTTP 404 for ${base}gone/playlists/p.txt"))
        // the background channel opens its playlists
        card(a, "Backgrounds").performClick()
        assertEquals(arrayListOf("BACKGROUNDS", "Backgrounds"), started(a, PlaylistsActivity::class.java).getStringArrayListExtra("items"))
        // setUp turned autoplay off, so the Backgrounds channel is what turns it on.
        assertTrue(AppState.isAutoPlay)
    }

    @Test
    fun chooserSearchAboveTwelve() {
        val a = front()
        // Thirteen links all point to the same lesson file, so whichever one is opened lists the
        // same rows.
        val links = ArrayList((1..13).map { n -> Video().apply { title = "Lib $n"; id = "$n"; url = base + "libraries/koa.txt" } })
        FrontActivity.showChooserDialog(a, Channel("ONE", "Many", R.drawable.lister_128), links)
        val search = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>().single()
        // With more than twelve links the search box is shown.
        assertEquals(View.VISIBLE, search.visibility)
        search.setText("Lib 13")
        // The IME search action opens the matching link straight away, and its items are the
        // link's title and the channel's title.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val intent = started(a, ListingActivity::class.java)
        assertEquals(arrayListOf("Lib 13", "Many"), intent.getStringArrayListExtra("items"))
        assertEquals(listOf("Hello world", "Context"), listed(intent))
        FrontActivity.showChooserDialog(a, Channel("ONE", "Few", R.drawable.lister_128), ArrayList(links.take(12)))
        assertEquals(View.GONE, views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<EditText>().single().visibility)
        // Twelve links hide the search box, and these rows get no icon, unlike the arrow rows of
        // the catalogue sheet.
        assertEquals(List(12) { 0 }, sheetRows().map { it.second })
    }

    @Test
    fun parseEntriesReadsEveryMarker() {
        val a = front()
        val lines = arrayListOf(
            "%%%ex:Express;lo:Lodash", "[[Express;Lodash]]", "{{LANGUAGES:JavaScript;TypeScript}}", "@@@Express",
            "u1,Express in ten minutes,Beginner,2023-01-15",
            "u2,Routing--->[ex:Routing basics;lo],Intermediate,2023-02-02T10:00",
            "##Lodash", "##Lodash basics-->http://h/lodash",
            "{{section-->Axios;title-->Requests;url-->http://h/axios;price-->free}}"
        )
        // Only Video results are kept. Marker lines such as sections and languages are stored in
        // NoteRepository instead.
        val items = MiscUtils.parseEntries(a, lines).filterIsInstance<Video>()
        assertEquals(listOf("Express", "Routing basics", "Lodash basics", "Requests"), items.map { it.title })
        assertEquals(listOf("Express", "Express", "Lodash", "Axios"), items.map { it.category })
        // The third item comes from a "##" line, so it has no id, and the braced line takes its
        // url as its id.
        assertEquals(listOf("u1", "u2", "", "http://h/axios"), items.map { it.id })
        // The date keeps only the part before "T", so "2023-02-02T10:00" becomes "2023-02-02".
        assertEquals("2023-02-02", items[1].date)
        // The "lo" in the bracket becomes the subcategory "Lodash", the name that the "%%%" line
        // pairs with "lo".
        assertEquals("Lodash", items[1].subCategory)
        assertEquals("free", items[3].price)
        assertEquals(arrayListOf("Express;Lodash"), NoteRepository(a).getSections())
        assertEquals(arrayListOf("JavaScript;TypeScript"), NoteRepository(a).getLanguages())
        assertTrue(MiscUtils.readAssetText(a, "sources/libraries.txt").let { it.startsWith("%%%") && it.endsWith("\n") })
        val file = File(a.filesDir, "t.txt").apply { writeText("a\nb\n") }
        // Lines are joined without their line breaks, so "a\nb\n" becomes "ab", and a missing file
        // gives "".
        assertEquals("ab", MiscUtils.readFileToString(file))
        assertEquals("", MiscUtils.readFileToString(File(a.filesDir, "none.txt")))
    }

    @Test
    fun downloadWritesBodyToFile() {
        val ctx = RuntimeEnvironment.getApplication()
        val file = FileDownloader(2, ctx, base + "playlists/v.txt", "dl").download()
        // The file is saved under the storage directory for the same arguments and named after the
        // URL's last segment.
        assertEquals(File(MiscUtils.getStorageDirectory(2, ctx, "dl"), "v.txt"), file)
        assertTrue(file.readText().startsWith("{{section-->Basics;title-->First steps;url-->${base}courses/first-steps.txt}}"))
        // a failed download closes its response, so no connection stays taken
        assertTrue(runCatching { FileDownloader(2, ctx, base + "none.txt", "dl").download() }.isFailure)
        // When the connection count equals the idle count, no connection is still in use after the
        // failed download.
        FileDownloader.client.connectionPool.let { assertEquals(it.connectionCount(), it.idleConnectionCount()) }
    }
}
