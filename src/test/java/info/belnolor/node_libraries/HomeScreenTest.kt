/*
 * Robolectric tests drive the launcher home screen, FrontActivity, together with its sheet and
 * dialog handlers. They check what ends up in the shared AppState object, in the NoteRepository
 * settings and in the Paper book. That state is global and outlives any one activity, so reset
 * runs both before and after every test and no test inherits another's premium flag, menu or log.
 * Each test first calls launch, which creates the activity, waits for the background settings
 * restore, then completes the lifecycle and waits for billing to store its premium key. Later
 * steps read cards, dialogs and the next started activity through Robolectric shadows.
 */
package info.belnolor.node_libraries

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.handlers.ActionHandler
import app.handlers2.ActionDialogListener
import app.home.AppState
import app.home.NoteRepository
import app.view.base.BaseActivity
import billing.store.PlayStore
import info.belnolor.node_libraries.view.activities.FrontActivity
import info.belnolor.node_libraries.view.activities.PlaylistsActivity
import info.belnolor.node_libraries.view.activities.UpgradeActivity
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sheets.SheetDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * These are getters, so every use builds a new NoteRepository over the current application
     * instead of holding one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = NoteRepository(app)

    /**
     * Running in both phases clears global state on entry and also leaves it cleared for whatever
     * test class runs next in the same JVM.
     */
    @Before @After
    fun reset() {
        PlayStore.reset()
        // Destroying the book removes every key, including the "updates" map and the "leftover"
        // markers that the tests below write.
        Paper.book().destroy()
        AppState.menuItems = arrayListOf()
        AppState.isPremium = false
        AppState.isDarkTheme = false
        AppState.isOnline = false
        AppState.userName = ""
        AppState.sessionLog.clear()
        AppState.pendingNotes = arrayListOf()
        AppState.recentFiles = arrayListOf()
    }

    /**
     * Polls cond for up to ten seconds, draining the main looper and sleeping 20 ms between tries.
     * The final idle and assert turn a timeout into a failure rather than a silent pass.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cond())
    }

    /** Launches the home screen as the launcher does and waits for its settings restore to end at [done] and its plan's. */
    private fun launch(done: () -> Boolean = { settings.selectedIndex == 11 }): FrontActivity {
        // Removing "premium" first means the later contains check can pass only once billing has
        // written the key again during this launch.
        val plan = app.getSharedPreferences("settings", 0).apply { edit().remove("premium").commit() }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, FrontActivity::class.java)
        val controller = Robolectric.buildActivity(FrontActivity::class.java, intent).create()
        // the restore runs in the background; billing answers on the main looper only once it has ended
        val end = System.currentTimeMillis() + 10_000
        // Only create has run so far. This loop sleeps without idling the main looper, so nothing
        // queued there runs before the restore reports it is done.
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        // Once the restore has ended, or ten seconds have passed, the remaining lifecycle steps
        // bring the activity to resumed and visible.
        val front = controller.start().postCreate(null).resume().visible().get()
        waitFor { done() && plan.contains("premium") }
        return front
    }

    /**
     * Pairs each of the eight cards with its text view and keeps, in layout order, only the texts
     * of visible cards, so hidden cards drop out of comparisons.
     */
    private fun FrontActivity.cardTitles() = binding.run {
        listOf(cardOne to tvOne, cardTwo to tvTwo, cardThree to tvThree, cardFour to tvFour, cardFive to tvFive,
            cardSix to tvSix, cardSeven to tvSeven, cardEight to tvEight)
            .filter { it.first.visibility == View.VISIBLE }.map { it.second.text.toString() }
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog, for instance when a
     * sheet was shown last.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun launchShowsSortedChannelCardsUnderAppTitle() {
        val front = launch()

        assertTrue(app is App)
        assertEquals(app.getString(R.string.app_name), front.binding.titleTV.text.toString())
        // In the default free state every visible card is compared, and the cards must carry the
        // channel titles sorted by title.
        assertEquals(front.loadChannels().map { it.title }.sorted(), front.cardTitles())
        // The toolbar button's tint must be one of the activity's own colors.
        assertTrue(front.colors.contains(front.binding.closeImg.imageTintList!!.defaultColor))
        assertTrue(App.events.contains("FrontActivity_page_view|FrontActivity|PAGE_VIEW"))
        // The rate dialog's launch counter records this as the first launch.
        assertEquals(1, app.getSharedPreferences("rate_dialog", 0).getInt("launches", 0))
    }

    @Test
    fun premiumShowsSevenCardsAndProTitles() {
        AppState.isPremium = true
        val premium = launch()
        // For premium users only seven cards show: the first seven titles after sorting.
        assertEquals(premium.loadChannels().map { it.title }.sorted().take(7), premium.cardTitles())
        assertEquals("Node Libraries (PRO)", premium.binding.titleTV.text.toString())

        // a stored full edition or monthly plan is restored in the background, then the title follows
        for (stored in listOf<NoteRepository.() -> Unit>({ saveEdition("full_edition") }, { saveEdition("free_edition"); saveSubscription("monthly"); PlayStore.completePurchase("monthly") })) {
            // Each stored state gets a clean start: the premium flag set above and the previous
            // iteration's settings are cleared before the lambda writes its edition, subscription
            // or completed purchase.
            reset()
            settings.stored()
            val front = launch()
            waitFor { front.binding.titleTV.text.endsWith(" (PRO)") }
        }
        // After the last launch the restore has set dark theme and online, yet isPremium is still
        // false, so the PRO title comes from the restored plan and not from the flag.
        assertTrue(AppState.isDarkTheme && AppState.isOnline && !AppState.isPremium)
    }

    @Test
    fun storedIndexOtherThanElevenWipesPaperBookOnce() {
        // Any stored index other than 11 makes launch wipe the Paper book and store 11. The
        // default launch condition waits for that stored 11.
        settings.selectedIndex = 5
        Paper.book().write("leftover", "x")
        launch()
        assertFalse(Paper.book().contains("leftover"))
        assertEquals(11, AppState.selectedIndex)

        Paper.book().write("leftover", "x")
        // On the second launch the stored setting is already 11, so the book is not wiped and
        // "leftover" survives. This launch waits on AppState's copy of the index instead.
        AppState.selectedIndex = 0
        launch { AppState.selectedIndex == 11 }
        assertTrue(Paper.book().contains("leftover"))
    }

    @Test
    fun restoresSettingsAndMarksStaleUpdates() {
        // Today is formatted in the same yyyy-MM-dd form as the stored update dates, so the two
        // entries below differ only in their date.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        settings.selectedIndex = 11
        settings.pendingNotes = arrayListOf("id-->other;price-->1")
        settings.purchasedSkus = arrayListOf("full_edition")
        app.getSharedPreferences("settings", 0).edit().putString("animation", "fade").commit()
        // Of the two URLs only the one dated 2020-01-05 ends up in sessionLog, as the last assert
        // shows.
        Paper.book().write("updates", hashMapOf("http://a/old.txt" to "2020-01-05", "http://a/new.txt" to today))

        // Waits until the stored "animation" value has reached userName and a stale update has
        // been logged, which shows the background restore ran.
        launch { AppState.userName == "fade" && AppState.sessionLog.isNotEmpty() }

        assertEquals(listOf("id-->other;price-->1"), AppState.pendingNotes)
        // Purchased SKUs come back as recentFiles, and pending notes keep their exact strings.
        assertEquals(listOf("full_edition"), AppState.recentFiles)
        assertEquals(setOf("http://a/old.txt"), AppState.sessionLog)
    }

    @Test
    fun backAsksBeforeExiting() {
        val front = launch()
        // Back does not finish the activity straight away; it shows the close-app confirmation
        // first.
        front.onBackPressed()
        val dialog = latestAlert()
        assertEquals(app.getString(R.string.close_app_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button dismisses the dialog and leaves the activity running; idling lets
        // the dismissal finish.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing || front.isFinishing)

        front.onBackPressed()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(front.isFinishing)

        // ActionDialogListener in mode 0 is called directly with the positive button, and it must
        // finish the activity it was given.
        val other = launch()
        val confirm = latestAlert()
        ActionDialogListener(other, 0).onClick(confirm, DialogInterface.BUTTON_POSITIVE)
        assertTrue(other.isFinishing)
    }

    @Test
    fun toolbarButtonOpensSheetOfChannels() {
        val front = launch()
        // The toolbar button opens a SheetDialog whose content view's first child is the ListView
        // of menu items.
        front.binding.closeImg.performClick()
        val sheet = ShadowDialog.getLatestDialog() as SheetDialog
        val list = sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // The sheet lists the titles of AppState.menuItems, in the same order.
        assertEquals(AppState.menuItems.map { it.title }, titles)

        val upgrade = titles.indexOf("Upgrade")
        // Clicking Upgrade dismisses the sheet, records that item as selectedMenuItem and starts
        // UpgradeActivity with the id "UPGRADE" in EXTRA_ITEMS.
        list.performItemClick(list.getChildAt(upgrade), upgrade, upgrade.toLong())
        assertFalse(sheet.isShowing)
        assertEquals("UPGRADE", AppState.selectedMenuItem!!.id)
        val started = shadowOf(front).nextStartedActivity
        assertEquals(UpgradeActivity::class.java.name, started.component!!.className)
        assertEquals(arrayListOf("UPGRADE"), started.getStringArrayListExtra(BaseActivity.EXTRA_ITEMS))
    }

    @Test
    fun sheetActionsFollowTheirBranches() {
        val front = launch()
        // Drives ActionHandler in mode 0 with a new, unshown SheetDialog and a channel whose last
        // field is the action label. The id defaults to that label.
        fun pick(label: String, id: String = label) =
            ActionHandler(0, front).onItemClick(SheetDialog(front), BaseActivity.Channel(id, "T", 0, label))
        // nextStartedActivity removes the intent it returns, so each call sees only what was
        // started since the previous one.
        fun started() = shadowOf(front).nextStartedActivity

        // CATEGORY, with the id BACKGROUNDS, opens PlaylistsActivity and records the label as
        // currentAction.
        pick("CATEGORY", "BACKGROUNDS")
        assertEquals(PlaylistsActivity::class.java.name, started().component!!.className)
        assertEquals("CATEGORY", AppState.currentAction)

        // Free users get an EDITION dialog whose negative button offers Upgrade. Premium users get
        // OK, and the negative button is hidden.
        pick("EDITION")
        assertEquals(app.getString(R.string.upgrade), latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).text)
        AppState.isPremium = true
        pick("EDITION")
        assertEquals(app.getString(R.string.ok), latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(View.GONE, latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).visibility)

        // OUR_APPS opens a market search, CHANNELS starts nothing, and EXIT finishes the home
        // screen.
        pick("OUR_APPS")
        assertEquals("market://search?q=pub:Pat Sample", started().dataString)
        pick("CHANNELS")
        assertEquals(null, shadowOf(front).nextStartedActivity)
        pick("EXIT")
        assertTrue(front.isFinishing)
    }
}
