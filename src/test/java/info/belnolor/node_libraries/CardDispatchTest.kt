/*
 * Robolectric tests that drive FrontActivity's home cards and page rows and check which screen,
 * dialog or sheet each one leads to. launch resets the AppState flags, builds the activity and
 * waits for its start-up work. click makes one channel the only card and taps it, and page reaches
 * the same label as a row of a page card. The remaining helpers read back the last dialog, the
 * last started intent and a sheet's rows, and idle drains the main looper after every tap.
 */
package info.belnolor.node_libraries

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.home.AppState
import app.home.NoteRepository
import app.view.base.BaseActivity.Channel
import app.view.base.BaseActivity.Companion.EXTRA_ITEMS
import info.belnolor.node_libraries.R.drawable as D
import info.belnolor.node_libraries.R.string as S
import info.belnolor.node_libraries.view.activities.*
import io.paperdb.Paper
import model.Category
import model.Video
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CardDispatchTest {
    private lateinit var front: FrontActivity

    @Before
    fun launch() {
        // AppState fields are static and outlive a test, so they are reset before the activity is
        // built; otherwise a flag set by one test would change the dialogs of the next.
        AppState.isPremium = false; AppState.isDarkTheme = false; AppState.isAutoPlay = false
        AppState.backgroundUrl = ""; AppState.menuItems = arrayListOf()
        // setup takes the activity through create, start and resume, so its start-up work has
        // already been queued when it returns.
        front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        // the first launch wipes the store and restores the plan in the background
        waitFor { NoteRepository(front).selectedIndex == 11 && front.getSharedPreferences("settings", 0).contains("premium") }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Polls for at most ten seconds; on timeout it returns without failing, and the following
        // assertion reports the problem.
        val end = System.currentTimeMillis() + 10_000
        // Draining the main looper inside the loop lets results that background threads posted
        // back to it land; the 10 ms sleep gives those threads time to run.
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        idle()
    }

    /**
     * 0 maps to an empty string, so the dialog table can mark a missing title or button with 0.
     */
    private fun s(res: Int) = if (res == 0) "" else front.getString(res)

    /** Shows [label] as the only home card and clicks it (MenuClickListener kind 0). */
    private fun click(label: String, param: String = "", entries: List<String> = listOf()) {
        front.channels.clear()
        // The channel title is "Card " plus the label, so a started PlaylistsActivity can be
        // checked for both strings in EXTRA_ITEMS.
        front.channels += Channel(label, "Card $label", D.app_icon1, param = param, entries = ArrayList(entries))
        front.bindCards()
        front.binding.cardOne.performClick(); idle()
    }

    /** Clicks a page card listing [id], then its row (the PAGE branch); COMPILER is never listed, so shown directly. */
    private fun page(id: String) {
        if (id == "COMPILER") front.showMenuDialog("PAGE", "", "", arrayListOf(Video().apply { setId(id) }))
        else click("ACCOUNT", entries = listOf(id))
        // single() fails the test unless the page lists exactly one row.
        rows().single().performClick(); idle()
    }

    /**
     * Takes the parent of the first itemText view as the row container, so every child of that
     * parent must be a TextView or the cast fails.
     */
    private fun rows() = (dialog().findViewById<View>(R.id.itemText)!!.parent as ViewGroup)
        .let { g -> (0 until g.childCount).map { g.getChildAt(it) as TextView } }

    private fun titles() = rows().map { it.text.toString() }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun icon(d: android.graphics.drawable.Drawable?) = d?.let { shadowOf(it).createdFromResId } ?: 0

    /** Title, message, buttons and icon of the dialog shown last. */
    private fun shown() = dialog().run {
        // Button -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; for a button the
        // dialog does not use, the tables expect the empty text s(0).
        listOf(findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString(),
            findViewById<TextView>(android.R.id.message)!!.text.toString(), getButton(-1).text.toString(),
            getButton(-2).text.toString(), icon(findViewById<ImageView>(android.R.id.icon)!!.drawable))
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only intents started
     * since the previous call; null means nothing was started.
     */
    private fun opened(): Pair<String, List<String>?>? = shadowOf(front).nextStartedActivity
        ?.let { it.component!!.className to it.getStringArrayListExtra(EXTRA_ITEMS) }

    /**
     * Searches breadth-first from the decor view, one tree level per pass, and returns the first
     * ListView at the shallowest level.
     */
    private fun sheet(): ListView {
        var views = listOf(ShadowDialog.getLatestDialog().window!!.decorView)
        while (true) {
            views.firstOrNull { it is ListView }?.let { return it as ListView }
            views = views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
        }
    }

    private fun sheetItems() = sheet().adapter.let { a -> (0 until a.count).map(a::getItem) }

    private fun pick(i: Int) { sheet().performItemClick(sheet(), i, i.toLong()); idle() }

    /** Clicks the home screen's own card of [label]. */
    private fun homeCard(label: String) {
        (front.binding.cardOne.parent as ViewGroup).getChildAt(front.channels.indexOfFirst { it.label == label }).performClick()
        idle()
    }

    @Test
    fun cardsAndPageRowsOpenTheirScreens() {
        val screens = mapOf("SETTINGS" to SettingsActivity::class.java, "ANIMATIONS" to AnimationsActivity::class.java,
            "NOTE" to ListingActivity::class.java, "FAQ" to ListingActivity::class.java, "UPGRADE" to UpgradeActivity::class.java,
            "ADS_BLOCKED" to UpgradeAdBlockerActivity::class.java)
        // Each label is opened twice, as a card and as a page row, and both ways must start the
        // same class with the label as the only extra.
        for ((label, cls) in screens) {
            click(label)
            assertEquals(label, cls.name to listOf(label), opened())
            page(label)
            assertEquals(label, cls.name to listOf(label), opened())
        }
        // the compiler opens for the full edition and for the monthly plan
        for (premium in listOf(true, false)) {
            // isDarkTheme is set to the opposite of isPremium, so each pass sets exactly one of
            // the two flags.
            AppState.isPremium = premium; AppState.isDarkTheme = !premium
            for (open in listOf<(String) -> Unit>({ click(it) }, ::page)) {
                open("COMPILER")
                assertEquals(CompilerActivity::class.java.name to listOf("COMPILER"), opened())
            }
        }
        // an unknown label and a "bg" channel open the channel's playlist with auto-play armed
        for (card in listOf("JAVA" to "", "CATEGORY" to "bg")) {
            // Auto-play is cleared before each card, so assertTrue below shows that this click set
            // it.
            AppState.isAutoPlay = false
            click(card.first, param = card.second)
            assertEquals(PlaylistsActivity::class.java.name to listOf(card.first, "Card ${card.first}"), opened())
            assertTrue(AppState.isAutoPlay)
        }
    }

    @Test
    fun resultDialogsOnCardsAndPageRows() {
        val dialogs = mapOf( // title (0: the compiler's), message, buttons, icon
            "COMPILER" to intArrayOf(0, S.compiler_msg, S.go_back, S.upgrade, D.syntax_highlight_128),
            "ACTIVATE" to intArrayOf(S.activate_manually, S.activate_manually_msg, S.go_back, S.activate, D.unlock_keys_72),
            "APP_THEME" to intArrayOf(S.change_app_theme, S.favorite_colors_msg, S.go_back, S.upgrade, D.colors_square_64),
            "BOOKMARK" to intArrayOf(S.favorites_header, S.favorites_message_article, S.go_back, 0, D.star_gradient_orange),
            "RATE" to intArrayOf(S.rate_us, S.rate_us_choose, S.here, S.at_gplay, D.happy_star_emoji_128),
            "UPDATE" to intArrayOf(S.update, S.update_message, S.here, S.at_gplay, D.update_128),
            "ABOUT" to intArrayOf(S.about_us_header, S.about_us, S.ok, 0, D.man_ski_128),
            "CONTACT" to intArrayOf(S.contact_us_header, S.contact_us, S.contact_us_header, S.no, D.add_email_128),
            "REQUEST_APP" to intArrayOf(S.app_request_header, S.app_request_msg, S.request_app, S.no, D.syntax_highlight_128),
            "PRIVACY" to intArrayOf(S.privacy, S.privacy_policy, S.ok, 0, D.privacy_read_128),
            "YOUTUBE_APP" to intArrayOf(S.optimize_loading, S.install_youtube_message, S.install_youtube, S.no, D.tv_play_118),
            "RESTART" to intArrayOf(S.restart, S.are_you_sure_restart, S.yes, S.no, D.restart_128))
        // Every label runs as a card and then as a page row; the row's dialog must match the
        // card's except for the REQUEST_APP icon.
        for ((label, r) in dialogs) for (onPage in listOf(false, true)) {
            if (onPage) page(label) else click(label)
            // the page row of REQUEST_APP has its own icon
            val icon = if (onPage && label == "REQUEST_APP") D.person_coding_128 else r[4]
            // A 0 title becomes the literal compiler title, because s(0) gives an empty string and
            // ifEmpty replaces it.
            assertEquals(label, listOf(s(r[0]).ifEmpty { "Node.js Compiler" }, s(r[1]), s(r[2]), s(r[3]), icon), shown())
            assertNull(label, opened())
        }
        // the full edition changes the theme dialog's buttons
        AppState.isPremium = true
        click("APP_THEME")
        assertEquals(listOf(s(S.change_app_theme), s(S.restore_default_theme)), shown().subList(2, 4))
    }

    @Test
    fun restartRestartsAndExitFinishes() {
        click("RESTART")
        // The negative button of the restart dialog must neither start anything nor finish the
        // activity.
        dialog().getButton(-2).performClick(); idle()
        assertNull(opened())
        assertFalse(front.isFinishing)
        page("RESTART")
        // The positive button on the page row's dialog starts a new FrontActivity with
        // FLAG_ACTIVITY_CLEAR_TASK and finishes the current one.
        dialog().getButton(-1).performClick(); idle()
        val restart = shadowOf(front).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(front.isFinishing)
        for (onPage in listOf(false, true)) {
            // launch runs again because the restart left front finishing, and each EXIT check
            // needs a fresh activity.
            launch()
            if (onPage) page("EXIT") else click("EXIT")
            assertTrue(front.isFinishing)
        }
    }

    @Test
    fun ourAppsOpensTheStoreElseTheWebAndShortcutIsPinned() {
        val web = "http://play.google.com/store/search?q=pub:Example Developer"
        // With checkActivities(true), startActivity throws when no activity resolves an intent, so
        // only URLs registered below can open.
        shadowOf(front.application).checkActivities(true)
        for (url in listOf(web, "market://search?q=pub:Example Developer")) {
            shadowOf(front.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
            click("OUR_APPS")
            assertEquals(url, shadowOf(front).nextStartedActivity.dataString)
        }
        page("OUR_APPS")
        // Both URLs resolve by now, so the page row must choose the market scheme.
        assertEquals("market", shadowOf(front).nextStartedActivity.data!!.scheme)
        click("SHORTCUT")
        val pinned = front.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals(s(S.app_name), pinned.shortLabel)
        assertEquals(FrontActivity::class.java.name, pinned.intent!!.component!!.className)
    }

    @Test
    fun systemCardListsPagesAndARowOpensIt() {
        // A leftover query is set so the test can show that opening a page row clears it.
        AppState.currentQuery = "old"
        homeCard("SYSTEM")
        val rows = rows()
        // The SYSTEM page lists its rows in a fixed order: index 0 is settings, 2 backgrounds and
        // 4 update, as the checks below rely on.
        assertEquals(listOf(s(S.settings), s(S.change_app_theme), s(S.app_backgrounds), s(S.transition_animations),
            s(S.update), s(S.rate_us), s(S.about_us_header), s(S.contact_us_header),
            s(S.app_request_header), s(S.privacy), s(S.our_apps), s(S.install_youtube),
            s(S.restart), s(S.close_app)), titles())
        assertEquals(D.update_128, icon(rows[4].compoundDrawables[0]))
        assertEquals(D.dark_mode_mobile_round_128, icon(rows[0].compoundDrawables[0]))
        rows[0].performClick(); idle()
        assertEquals(SettingsActivity::class.java.name to listOf("SETTINGS"), opened())
        assertEquals("", AppState.currentQuery)
    }

    @Test
    fun pageRowRules() {
        // APP_BACKGROUND opens the home screen's "bg" channel with auto-play armed
        homeCard("SYSTEM")
        rows()[2].performClick(); idle()
        assertEquals(PlaylistsActivity::class.java.name to listOf("BACKGROUNDS", "Backgrounds"), opened())
        assertTrue(AppState.isAutoPlay)
        // DEFAULT_BACKGROUND is listed while a background is set; UPGRADE is hidden for the full edition
        val bg = "http://127.0.0.1/bg.png"
        // Setting backgroundUrl makes DEFAULT_BACKGROUND appear; COMPILER is passed as an entry
        // but never listed, so only two titles show.
        AppState.backgroundUrl = bg
        click("SYSTEM", entries = listOf("DEFAULT_BACKGROUND", "UPGRADE", "COMPILER"))
        assertEquals(listOf(s(S.restore_default_theme), s(S.upgrade)), titles())
        AppState.isPremium = true
        click("SYSTEM", entries = listOf("DEFAULT_BACKGROUND", "UPGRADE"))
        assertEquals(listOf(s(S.restore_default_theme)), titles())
        // with the full edition the stored background is cleared and RELOAD builds the screen again
        NoteRepository(front).saveBackground(bg)
        rows().single().performClick(); idle()
        assertEquals("", AppState.backgroundUrl)
        assertEquals("", front.getSharedPreferences("settings", 0).getString("background", null))
        assertEquals(s(S.app_bg_applied_title), shown()[0])
        // The positive button rebuilds the screen and destroys front, so launch must run again
        // before the next steps.
        dialog().getButton(-1).performClick(); idle()
        assertTrue(front.isDestroyed)
        launch()
        // the free edition is sent to the upgrade screen and nothing is cleared
        AppState.backgroundUrl = bg
        page("DEFAULT_BACKGROUND")
        assertEquals(UpgradeActivity::class.java.name to listOf<String>(), opened())
        assertEquals(bg, AppState.backgroundUrl)
        // APP_BACKGROUND says so when no channel is a "bg" one; VIDEO_CATEGORY only says so
        page("APP_BACKGROUND")
        // page first replaces the channels with a single ACCOUNT card, so no channel has param
        // "bg" and the row can only show the Error dialog.
        assertEquals("Error", shown()[0])
        page("VIDEO_CATEGORY")
        assertEquals(listOf("VIDEO_CATEGORY", "Video Category"), shown().take(2))
    }

    @Test
    fun favouritesAreListedOrMissing() {
        AppState.isDarkTheme = true
        click("BOOKMARK")
        // BOOKMARK reaches its dialog only after background work, hence the wait before reading
        // it.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(listOf(s(S.favorites_header), s(S.favorites_message_article)), shown().take(2))
        val saved = arrayListOf(Category("Streams", "streams", "/streams"))
        // A list written to the Paper book under "favorites" is what the card must load back into
        // AppState.favorites.
        Paper.book().write("favorites", saved)
        for (onPage in listOf(false, true)) {
            // AppState.favorites is emptied on each pass, so the equality check shows that it was
            // reloaded from storage.
            AppState.favorites = listOf()
            if (onPage) page("BOOKMARK") else click("BOOKMARK")
            waitFor { shadowOf(front).peekNextStartedActivity() != null }
            assertEquals(saved, AppState.favorites)
            // The activity is built from the started intent, so its title and single adapter row
            // come from that intent's extras.
            val listing = Robolectric.buildActivity(ListingActivity::class.java, shadowOf(front).nextStartedActivity).setup().get()
            assertEquals(s(S.favorites_header), listing.binding.title.text.toString())
            assertEquals(1, listing.binding.list.adapter!!.itemCount)
        }
    }

    @Test
    fun editionSheetShowsEditionAndPurchases() {
        click("EDITION")
        assertEquals(listOf(s(S.edition), "Purchases", s(S.close)), sheetItems())
        pick(0)
        assertEquals(listOf(s(S.free_edition), s(S.free_edition_message)), shown().take(2))
        AppState.isDarkTheme = true
        page("EDITION")
        pick(0)
        assertEquals(listOf(s(S.full_edition), s(S.full_edition_message)), shown().take(2))
        // Purchase entries each end in a newline and are joined with nothing between them, as the
        // expected message shows.
        NoteRepository(front).purchaseHistory = arrayListOf("SKU: full_edition\n", "SKU: monthly\n")
        click("EDITION")
        pick(1)
        assertEquals(listOf("Purchases", "SKU: full_edition\nSKU: monthly\n"), shown().take(2))
        click("EDITION")
        val sheet = ShadowDialog.getLatestDialog()
        pick(2)
        // The close row must hide the same sheet rather than open another dialog.
        assertSame(sheet, ShadowDialog.getLatestDialog())
        assertFalse(sheet.isShowing)
    }

    @Test
    fun aiSheetOpensTheChosenAssistant() {
        click("AI")
        assertEquals(listOf("1. Jo - Node.js Code Assistant", "2. Cy - Node.js Code Analyzer",
            "3. Lu - Node.js Libraries Recommender", s(S.close)), sheetItems())
        // The extra is the picked position, not the number in the row text: pick(1) lands on the
        // row starting "2." yet passes "1".
        pick(1)
        assertEquals(AIActivity::class.java.name to listOf("1"), opened())
        page("AI")
        pick(2)
        assertEquals(AIActivity::class.java.name to listOf("2"), opened())
        page("AI")
        // Position 3 is the close row, so nothing starts.
        pick(3)
        assertNull(opened())
    }
}
