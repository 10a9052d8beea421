/*
 * Drives the animations, settings, notes, FAQ and listing screens under Robolectric and checks
 * dialogs, started screens and stored values. launch passes its strings through
 * BaseActivity.EXTRA_ITEMS; the tests show that no strings open search and history, while one
 * empty string opens Favorites. Dialog contents are read back as the visible texts of the latest
 * dialog's view tree, in layout order. Started screens are read from the shadow's next started
 * intent. reset clears AppState and the Paper book only before each test.
 */
package info.belnolor.node_libraries

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.handlers2.LessonSettingsDialogListener
import app.home.AppState
import app.home.NoteRepository
import app.listeners.ScreenClickListener
import app.view.base.BaseActivity
import com.jaredrummler.cyanea.prefs.CyaneaSettingsActivity
import info.belnolor.node_libraries.view.activities.AnimationsActivity
import info.belnolor.node_libraries.view.activities.FrontActivity
import info.belnolor.node_libraries.view.activities.LessonActivity
import info.belnolor.node_libraries.view.activities.ListingActivity
import info.belnolor.node_libraries.view.activities.OnlinePlayerActivity
import info.belnolor.node_libraries.view.activities.SettingsActivity
import info.belnolor.node_libraries.view.activities.UpgradeActivity
import io.paperdb.Paper
import model.Category
import model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun reset() {
        AppState.isPremium = false
        AppState.isDarkTheme = false
        AppState.userName = ""
        AppState.history = listOf<Any>()
        AppState.favorites = listOf()
        AppState.menuItems = arrayListOf()
        Paper.book().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The extra is always attached, even as an empty list, because the vararg is always wrapped.
     */
    private fun <T : Activity> launch(cls: Class<T>, vararg extras: String): T = Robolectric.buildActivity(
        cls, Intent().putStringArrayListExtra(BaseActivity.EXTRA_ITEMS, arrayListOf(*extras))
    ).setup().get()

    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Idles after the click so dismissal and anything the button posts, such as a new dialog, have
     * run.
     */
    private fun press(button: Int) = (dialog() as AlertDialog).getButton(button).performClick().also { idle() }

    /**
     * Flattens the tree in pre-order, parent before children, so collected texts follow layout
     * order: title, message, then buttons.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    /** Every text shown on [v] and below it (dialog title, message, buttons; list rows). */
    private fun texts(v: View = dialog().window!!.decorView) =
        views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    /**
     * nextStartedActivity consumes the intent, so another call returns the next one, or null to
     * null when nothing more was started.
     */
    private fun started(a: Activity): Pair<String?, List<String>?> = shadowOf(a).nextStartedActivity.let {
        it?.component?.className to it?.getStringArrayListExtra(BaseActivity.EXTRA_ITEMS)
    }

    private fun ListingActivity.rows(): List<String> {
        // The RecyclerView binds no rows until it is measured and laid out. The width is exactly
        // 480, the height spec 0 is unspecified, and a 2000-tall layout keeps every row these
        // tests use on screen.
        binding.list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
        binding.list.layout(0, 0, 480, 2000)
        return texts(binding.list)
    }

    private fun ListingActivity.tapRow(i: Int) {
        // Lays the list out first so the view holder for position i exists.
        rows()
        binding.list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    private fun waitFor(check: () -> Boolean) {
        // Up to 200 rounds of idle plus 50 ms, about ten seconds, then it throws instead of
        // asserting.
        for (i in 0 until 200) { idle(); if (check()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /**
     * A null typeface counts as style 0. The infix and binds tighter than !=, so this tests the
     * ITALIC bit.
     */
    private fun italic(v: TextView) = (v.typeface?.style ?: 0) and Typeface.ITALIC != 0

    private fun AnimationsActivity.shown() = cards.filter { it.container.visibility == View.VISIBLE }.map { it.title.text.toString() }

    @Test
    fun premiumUserAppliesAnimation() {
        AppState.isPremium = true
        val a = launch(AnimationsActivity::class.java)
        a.binding.cardTwo.performClick()
        idle()
        // Tapping a card marks its label italic while the dialog is open; confirming clears it
        // again.
        assertTrue(italic(a.binding.tvTwo))
        press(DialogInterface.BUTTON_POSITIVE)
        // The chosen key is stored and also copied into AppState.userName.
        assertEquals("fade", NoteRepository(a).animationKey)
        assertEquals("fade", AppState.userName)
        // The logged event reads screen_event, screen and label, joined by "|".
        assertEquals("AnimationsActivity_animation_set|AnimationsActivity|Fade", App.events.last())
        assertFalse(italic(a.binding.tvTwo))
        assertEquals(listOf("Fade Animation", "Animation applied.", "OK"), texts())
    }

    @Test
    fun animationPagesShowAndHideTheirButtons() {
        val a = launch(AnimationsActivity::class.java)
        val first = listOf("Split", "Fade", "Slide Left", "Slide Right")
        assertEquals(first, a.shown())
        // On the first page Previous is hidden and Next shown; the second page reverses this.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(a.binding.btnPrevious.visibility, a.binding.btnNext.visibility))
        a.binding.btnNext.performClick()
        assertEquals(listOf("Slide Up", "Slide Down"), a.shown())
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(a.binding.btnPrevious.visibility, a.binding.btnNext.visibility))
        a.binding.btnPrevious.performClick()
        assertEquals(first, a.shown())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(a.binding.btnPrevious.visibility, a.binding.btnNext.visibility))
        // back on the first page, "split" explains itself
        a.binding.cardOne.performClick()
        idle()
        assertEquals(listOf("Split Animation", "Did you notice the animation? Split Animation", "OK"), texts())
        // Explaining split starts no screen.
        assertEquals(null, started(a).first)
    }

    @Test
    fun lockedAnimationOffersUpgradeAndPreviewPlaysTransition() {
        val a = launch(AnimationsActivity::class.java)
        a.binding.btnNext.performClick()
        a.binding.cardOne.performClick()
        idle()
        // On the second page cardOne is Slide Up. It is locked for this free user, so its dialog
        // offers Upgrade.
        assertEquals(listOf("Slide Up Animation", "Choose how pages move when you open them.", "No", "Upgrade"), texts())
        press(DialogInterface.BUTTON_POSITIVE)
        // Upgrade opens UpgradeActivity with an empty extras list.
        assertEquals(UpgradeActivity::class.java.name to listOf<String>(), started(a))
        // A ScreenClickListener built directly for this activity also opens UpgradeActivity for
        // the card.
        ScreenClickListener(2, a).onClick(a.binding.cardOne)
        assertEquals(UpgradeActivity::class.java.name, started(a).first)
        // the monthly plan unlocks it; Preview opens the settings with this feature's transition
        AppState.isDarkTheme = true
        a.binding.cardTwo.performClick()
        idle()
        // The neutral button is Preview. It opens SettingsActivity with R.anim.slide_in_down as
        // the enter transition and stores no animation key.
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(SettingsActivity::class.java.name, started(a).first)
        assertEquals(R.anim.slide_in_down, shadowOf(a).pendingTransitionEnterAnimationResourceId)
        assertEquals("", NoteRepository(a).animationKey)
    }

    @Test
    fun settingsCodeFontStyle() {
        val s = launch(SettingsActivity::class.java)
        // For the free user the click italicizes the label and opens UpgradeActivity instead of a
        // dialog.
        s.binding.codeFontStyle.performClick()
        assertTrue(italic(s.binding.codeFontStyle))
        assertEquals(UpgradeActivity::class.java.name to listOf<String>(), started(s))
        AppState.isPremium = true
        s.binding.codeFontStyle.performClick()
        idle()
        assertEquals(listOf("Code Font Style", "Choose how code is shown in lessons.", "OK"), texts())
        s.binding.backButton.performClick()
        assertTrue(s.isFinishing)
    }

    @Test
    fun settingsThemeRowAndCustomizeSheet() {
        val s = launch(SettingsActivity::class.java)
        s.binding.themeText.performClick()
        idle()
        assertTrue(italic(s.binding.themeText))
        val theme = listOf("Change App Theme", "Pick your favourite colours for the app.")
        // A free user's theme dialog offers Upgrade and Go Back; with isDarkTheme set it offers
        // restore and change instead.
        assertEquals(theme + listOf("Upgrade", "Go Back"), texts())
        AppState.isDarkTheme = true
        s.binding.themeText.performClick()
        idle()
        assertEquals(theme + listOf("Restore Default Theme", "Change App Theme"), texts())
        // Row 0 opens the animations, row 1 the theme settings, and row 2, Close, starts nothing.
        val picks = listOf(0 to AnimationsActivity::class.java, 1 to CyaneaSettingsActivity::class.java, 2 to null)
        for ((row, screen) in picks) {
            s.binding.customizeScreens.performClick()
            idle()
            assertEquals(listOf("Customize Screens", "Transition Animations", "App Theme", "Close"), texts())
            val list = sheetList()
            // Clicks with the row's own child view, as a real tap would.
            list.performItemClick(list.getChildAt(row), row, row.toLong())
            idle()
            assertEquals(screen?.name, started(s).first)
        }
        AppState.isDarkTheme = false
        s.binding.customizeScreens.performClick()
        idle()
        // For a user without the plan, the App Theme row opens UpgradeActivity instead.
        sheetList().let { it.performItemClick(it.getChildAt(1), 1, 1) }
        assertEquals(UpgradeActivity::class.java.name, started(s).first)
        // the lesson's theme dialog button opens the theme settings and leaves the lesson
        val lesson = launch(LessonActivity::class.java)
        // The dialog argument is null; the listener only needs the button code.
        LessonSettingsDialogListener(lesson).onClick(null, DialogInterface.BUTTON_POSITIVE)
        assertEquals(CyaneaSettingsActivity::class.java.name, started(lesson).first)
        assertTrue(lesson.isFinishing)
    }

    /**
     * single() fails unless the sheet holds exactly one ListView.
     */
    private fun sheetList() = views(dialog().window!!.decorView).filterIsInstance<ListView>().single()

    private fun fillEditor(title: String, content: String) {
        val d = dialog()
        d.findViewById<TextView>(R.id.noteTitle).text = title
        d.findViewById<TextView>(R.id.noteContent).text = content
    }

    /**
     * Each note is flattened to id:title:content so ids are checked along with text.
     */
    private fun notes(a: Activity) = NoteRepository(a).notes.map { it.id + ":" + it.title + ":" + it.content }

    /** The launcher's home screen → Account card → its sixth row, Notes → the notes screen. */
    private fun notesFromLauncher(): ListingActivity {
        val app = RuntimeEnvironment.getApplication()
        // A launcher intent, so the home screen runs its first-launch path.
        val front = Robolectric.buildActivity(FrontActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, FrontActivity::class.java)).setup().get()
        waitFor { NoteRepository(app).selectedIndex == 11 } // the first launch wipes the store in the background
        (front.binding.cardOne.parent as ViewGroup).getChildAt(front.channels.indexOfFirst { it.id == "ACCOUNT" }).performClick()
        // The sixth itemText in the Account dialog, at index 5, is Notes.
        views(dialog().window!!.decorView).filter { it.id == R.id.itemText }[5].performClick()
        // Builds the notes screen from the intent the home screen just started.
        return Robolectric.buildActivity(ListingActivity::class.java, shadowOf(front).nextStartedActivity).setup().get()
    }

    @Test
    fun notesKeepTheirOwnIds() {
        val a = notesFromLauncher()
        // Each added note gets its title as title and the lowercased title as content.
        val add = { t: String -> a.binding.addButton.performClick(); idle(); fillEditor(t, t.lowercase()); press(DialogInterface.BUTTON_POSITIVE) }
        add("A"); waitFor { a.rows() == listOf("A") }
        add("B"); waitFor { a.rows() == listOf("A", "B") }
        // Ids start at 0 and rise in creation order.
        assertEquals(listOf("0:A:a", "1:B:b"), notes(a))
        assertEquals("Successfully CREATED note.", ShadowToast.getTextOfLatestToast())
        a.tapRow(0)
        // The neutral button on a tapped note deletes it.
        press(DialogInterface.BUTTON_NEUTRAL)
        waitFor { a.rows() == listOf("B") }
        assertEquals("Successfully DELETED 'a'.", ShadowToast.getTextOfLatestToast())
        add("C"); waitFor { a.rows() == listOf("B", "C") }
        // editing C keeps its place and leaves B alone
        a.tapRow(1)
        assertEquals("C", dialog().findViewById<TextView>(R.id.noteTitle).text.toString())
        fillEditor("C2", "c2")
        press(DialogInterface.BUTTON_POSITIVE)
        waitFor { a.rows() == listOf("B", "C2") }
        // C kept id 2 after the edit. The id freed by deleting A at 0 was not reused, and B is
        // untouched.
        assertEquals(listOf("1:B:b", "2:C2:c2"), notes(a))
        assertEquals("Successfully UPDATED note.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun faqAddButtonShowsContactDialog() {
        val a = launch(ListingActivity::class.java, "FAQ")
        a.binding.addButton.performClick()
        idle()
        assertEquals(listOf("Contact", "Contact Us", "No", "Contact"), texts())
    }

    @Test
    fun listingsShowWhatTheyAreOpenedWithAndOpenIt() {
        // The video's id and url are the same string.
        val v = Video().apply { id = "https://x.test/streams.md"; title = "Streams"; url = id }
        AppState.history = listOf(v)
        AppState.searchQuery = "Search"
        // With no extras, the listing shows the search query as its heading, followed by the
        // history.
        val found = launch(ListingActivity::class.java)
        assertEquals(listOf("Search", "Streams"), texts(found.binding.root).take(2))
        found.tapRow(0)
        // The player receives the video's id and title as its extras.
        assertEquals(OnlinePlayerActivity::class.java.name to listOf(v.id, "Streams"), started(found))
        AppState.favorites = listOf(Category("Buffers", "buffers", "/buffers.md"), Category("Events", "events", "/events.md"))
        // A single empty extra opens the Favorites listing.
        val favs = launch(ListingActivity::class.java, "")
        assertEquals(listOf("Favorites", "Buffers", "Events"), texts(favs.binding.root).take(3))
        favs.tapRow(1)
        assertEquals(LessonActivity::class.java.name, started(favs).first)
        // After Events is opened, AppState.favorites holds only the Events entry.
        assertEquals("events", AppState.favorites.single().slug)
    }
}
