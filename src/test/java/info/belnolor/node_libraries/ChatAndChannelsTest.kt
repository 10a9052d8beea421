/*
 * Robolectric tests that drive the app's screens from the launcher: the AI chat against a local
 * ChatServer, the monthly-plan gate, playlist add, remove and search, the Videos channel page, the
 * message screen and the compiler title. Each test follows the app from one screen to the next by
 * reading the intent the current activity started and building the next activity from it. Shared
 * helpers idle the main looper, walk view trees to find a text, and click list rows, dialogs or
 * cards. AppState's static values, PlayStore, the chat URL property and the library base URL are
 * put back after every test, and the Paper book is destroyed before each one, so no test sees
 * another's state.
 */
package info.belnolor.node_libraries

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.home.AppState
import app.home.HomeMenu
import app.home.NoteRepository
import app.view.base.BaseActivity
import billing.store.PlayStore
import info.belnolor.node_libraries.view.activities.*
import io.paperdb.Paper
import model.ChatMessage
import model.Video
import contentserver.ContentServer
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ChatServer
import te.PlaylistItem

@RunWith(RobolectricTestRunner::class)
class ChatAndChannelsTest {

    // AppState outlives a test (one sandbox per run): keep its values and put them back after.
    private val saved = AppState::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isFinal(it.modifiers) }.associateWith { it.get(null) }

    /**
     * Read when this instance is built, before the test body runs, so restore() can put back
     * whatever base URL was set before this test changed it.
     */
    private val defaultUrl = HomeMenu.libraryBaseUrl

    /**
     * Destroys every stored key, including playlists and conversations, so values written by an
     * earlier test never reach this one.
     */
    @Before
    fun clearBook() = Paper.book().destroy()

    @After
    fun restore() {
        // JUnit builds a new instance for each test, so `saved` holds AppState's non-final static
        // values as they were when this test started.
        saved.forEach { (field, value) -> field.set(null, value) }
        PlayStore.reset()
        System.clearProperty("app.chat.url")
        HomeMenu.libraryBaseUrl = defaultUrl
    }

    /**
     * setup() takes the activity through create, start and resume. The "items" extra holds the
     * given strings in order, and it is an empty list when none are passed.
     */
    private fun <T : Activity> start(cls: Class<T>, vararg extras: String): T = Robolectric.buildActivity(
        cls, Intent(RuntimeEnvironment.getApplication(), cls).putStringArrayListExtra("items", arrayListOf(*extras))
    ).setup().get()

    /**
     * Runs every task already queued on the main looper, so UI updates posted by the app take
     * effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Gives up after 10 seconds without failing, so a timeout shows up as a failed assertion
        // in the caller.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            // The sleep lets background threads, such as HTTP replies, post their results before
            // the looper is idled again.
            Thread.sleep(20)
        }
        // A final idle runs anything that was posted in the same step that made `done` true.
        idle()
    }

    /**
     * Only rows that currently exist as laid-out children are read, and each one must be a
     * TextView.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next launch, and
     * a second call for the same launch gets null.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Fails unless the next launch targets `cls`, then returns that launch's "items" extra.
     */
    private fun extras(activity: Activity, cls: Class<*>) = next(activity).let {
        assertEquals(cls.name, it.component!!.className)
        it.getStringArrayListExtra("items")
    }

    /**
     * Lists the view and all of its descendants depth-first, with each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    /**
     * Throws NoSuchElementException when no TextView shows exactly `text`.
     */
    private fun view(root: View, text: String) = views(root).filterIsInstance<TextView>().first { it.text.toString() == text }

    private fun view(activity: Activity, text: String) = view(activity.window.decorView, text)

    /** The home screen as the launcher starts it (its one-time wipe of the book already done). */
    private fun home(): FrontActivity {
        // Written before the launch, so FrontActivity starts with selectedIndex already at 11.
        NoteRepository(RuntimeEnvironment.getApplication()).selectedIndex = 11
        // The launcher intent has an action and a category but no component.
        return Robolectric.buildActivity(FrontActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    }

    /** Clicks what shows [text] under [root]: a list row, else the text or the card holding it. */
    private fun click(root: View, text: String) {
        val all = views(root)
        // When `root` holds any ListView, only the first one is searched, and a text outside it
        // cannot be clicked this way.
        val list = all.filterIsInstance<ListView>().firstOrNull()
        // Clicks the adapter position whose item equals `text`, and throws when no item matches.
        if (list != null) list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == text }, 0)
        else view(root, text).let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
        idle()
    }

    /**
     * Looks for `text` inside the newest dialog only.
     */
    private fun tap(text: String) = click(ShadowDialog.getLatestDialog().window!!.decorView, text)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun dialogText() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * The id doubles as the channel's title and path, so the card shows the id itself, as with
     * "beta" below.
     */
    private fun channel(id: String, vararg entries: String, param: String = "") =
        BaseActivity.Channel(id, id, R.drawable.bg_128, entries = arrayListOf(*entries), param = param, path = id)

    @Test
    fun aiChatSendsPromptAndShowsReply() {
        val server = ChatServer()
        // Sends the chat client's requests to the local server for this test. restore() clears the
        // property afterwards.
        System.setProperty("app.chat.url", server.url)
        // With the monthly plan bought, sending goes straight to the server instead of raising the
        // upgrade dialog shown in aiChatNeedsMonthlyPlan.
        PlayStore.completePurchase("monthly")
        // The seeded message reappears as the AI screen's first row, "me: hi".
        NoteRepository(RuntimeEnvironment.getApplication()).recordList2 = listOf(ChatMessage("hi", "me"))
        val front = home()
        // Waits until the app sets isDarkTheme after launch, before using the menu.
        waitFor { AppState.isDarkTheme }
        click(front.window.decorView, "Account")
        tap("Choose AI Model")
        tap("3. Lu - Node.js Libraries Recommender")
        // The model choice starts AIActivity, and the screen is built from that exact intent.
        val ai = Robolectric.buildActivity(AIActivity::class.java, next(front)).setup().get()
        assertEquals(listOf("me: hi"), rows(ai.binding.list))
        // The second prompt carries leading spaces and a trailing newline. Its row shows it
        // trimmed, as the final assertion checks.
        for (prompt in listOf("hello", "  how do I read a file?\n")) {
            ai.binding.input.setText(prompt)
            ai.binding.sendButton.performClick()
            // The input is cleared as soon as the message is sent, before any reply arrives.
            assertEquals("", ai.binding.input.text.toString())
            // the pending line goes and the reply comes in two posts: wait for the reply itself
            waitFor { ai.messages.last().sender == "bot" && ai.messages.last().text != "Typing..." }
            // once the reply is shown, the stored conversation ends with it
            waitFor { NoteRepository(ai).recordList2.last().text == ai.messages.last().text }
            assertEquals(ai.messages.last().text, NoteRepository(ai).recordList2.last().text)
        }
        server.stop()
        // The server's reply names the model and counts the words of the trimmed prompt: "how",
        // "do", "I", "read", "a", "file?" gives 6.
        val reply = "Lu (gpt-3.5-turbo) on \"how do I read a file?\": 6 words."
        assertEquals(listOf("me: how do I read a file?", "bot: $reply"), rows(ai.binding.list).takeLast(2))
    }

    @Test
    fun aiChatNeedsMonthlyPlan() {
        AppState.isDarkTheme = false
        // No plan is bought here, because PlayStore was reset after the previous test.
        val ai = start(AIActivity::class.java, "0")
        val before = ai.messages.size
        ai.binding.input.setText("hello")
        ai.binding.sendButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A refused send adds no message and leaves the typed text in place.
        assertEquals(before, ai.messages.size)
        assertEquals("hello", ai.binding.input.text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // The negative button only closes the dialog and starts nothing.
        assertNull(next(ai))
        ai.binding.sendButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button on the second refusal opens the upgrade screen.
        assertEquals(UpgradeActivity::class.java.name, next(ai).component!!.className)
    }

    @Test
    fun aiChatErrorsReplaceTyping() {
        AppState.isDarkTheme = true
        val server = ChatServer()
        System.setProperty("app.chat.url", server.url)
        val ai = start(AIActivity::class.java, "5")
        // This prompt gets an error status from ChatServer, and its reply row must begin with
        // "Failed load response due to ".
        ai.binding.input.setText("/status 503")
        ai.binding.sendButton.performClick()
        // Exactly two messages are expected, the prompt and its bot row, with the pending
        // "Typing..." already replaced.
        waitFor { ai.messages.size == 2 && ai.messages[1].text != "Typing..." }
        server.stop()
        assertEquals("me", ai.messages[0].sender)
        assertTrue(ai.messages[1].text, ai.messages[1].text.startsWith("Failed load response due to "))
        // A host that takes the request and never answers: "Typing..." stays until the connection drops.
        val silent = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())
        System.setProperty("app.chat.url", "http://127.0.0.1:${silent.localPort}/v1/chat/completions")
        ai.binding.input.setText("anyone?")
        ai.binding.sendButton.performClick()
        idle()
        assertEquals(listOf("me: anyone?", "bot: Typing..."), rows(ai.binding.list).takeLast(2))
        // Closing the socket drops the waiting connection, and only then does the bot row change
        // to a "Connection Error: " text.
        silent.close()
        waitFor { ai.messages.size == 4 && ai.messages[3].text != "Typing..." }
        assertTrue(ai.messages[3].text, ai.messages[3].text.startsWith("Connection Error: "))
        // The stored list fills in the background, so the test waits until its last entry is the
        // error text.
        waitFor { NoteRepository(ai).recordList5.lastOrNull()?.text == ai.messages[3].text }
        // Error replies are stored too, so the stored list matches the shown messages one for one.
        assertEquals(ai.messages.map { it.text }, NoteRepository(ai).recordList5.map { it.text })
    }

    @Test
    fun playlistAddRemoveRulesAndSearch() {
        // the home screen's channels: one with cards, and "beta" built in
        AppState.menuItems = arrayListOf(BaseActivity.Channel("FAV", "Favourites", R.drawable.bg_128, entries = arrayListOf("alpha", "beta", "delta")), channel("beta"))
        // The stored playlist starts with one item from another playlist, so every later stored()
        // result begins with "gamma@Other".
        Paper.book().write("playlists", arrayListOf(PlaylistItem().apply { name = "gamma"; id = "g"; playlistName = "Other" }))
        val front = home()
        // Clicking the Favourites card on the home screen starts PlaylistsActivity, which is built
        // from that intent.
        click(front.window.decorView, "Favourites")
        val p = Robolectric.buildActivity(PlaylistsActivity::class.java, next(front)).setup().get()
        // the first card click relaunches (auto-play armed by the home card), the second opens the card
        AppState.currentCategory = "node"; AppState.currentVideoId = "v7"
        view(p, "alpha").performClick()
        // The relaunch carries the current category and video id, ["node", "v7"], as its items.
        assertEquals(listOf("node", "v7"), extras(p, PlaylistsActivity::class.java))
        view(p, "alpha").performClick()
        // The second click carries the card's title twice.
        assertEquals(listOf("alpha", "alpha"), extras(p, PlaylistsActivity::class.java))
        fun press(card: String, button: Int) {
            // A long click opens the add/remove dialog: the positive button adds the card and the
            // negative one removes it.
            view(p, card).performLongClick()
            dialog().getButton(button).performClick()
            idle()
        }
        // Each stored item is rendered as "name@playlistName", in stored order.
        fun stored() = Paper.book().read<List<PlaylistItem>>("playlists")!!.map { it.name + "@" + it.playlistName }
        press("alpha", AlertDialog.BUTTON_POSITIVE)
        assertEquals("Added successfully.", dialogText())
        // A playlist that holds an item takes another; a built-in item is neither added nor removed.
        press("delta", AlertDialog.BUTTON_POSITIVE)
        press("beta", AlertDialog.BUTTON_POSITIVE)
        // "alpha" and "delta" were appended after "gamma", and "beta" was left out.
        assertEquals(listOf("gamma@Other", "alpha@Favourites", "delta@Favourites"), stored())
        press("beta", AlertDialog.BUTTON_NEGATIVE)
        assertEquals("This content is built into the app and cannot be removed.", dialogText())
        // search by title lists the screen's cards: a part of one title leaves that card alone, and a tap plays it
        view(p, "Search").performClick()
        val search = views(dialog().window!!.decorView)
        val found = search.filterIsInstance<ListView>().single().adapter
        // Reads every item of the search list's adapter, not only the rows on screen.
        fun listed() = (0 until found.count).map(found::getItem)
        assertEquals(listOf("alpha", "beta", "delta"), listed())
        // "lp" is part of "alpha" only, so the filtered list keeps just that card.
        search.filterIsInstance<EditText>().single().apply { assertEquals("Search", hint) }.setText("lp")
        assertEquals(listOf("alpha"), listed())
        tap("alpha")
        // Tapping a search result plays it in OnlinePlayerActivity with the title as both items.
        assertEquals(listOf("alpha", "alpha"), extras(p, OnlinePlayerActivity::class.java))
        // remove takes out the chosen item
        press("alpha", AlertDialog.BUTTON_NEGATIVE)
        assertEquals("Removed successfully.", dialogText())
        assertEquals(listOf("gamma@Other", "delta@Favourites"), stored())
        // the screen still lists the cards of the channel it was opened for
        assertEquals(listOf("Favourites", "Search", "alpha", "beta"), views(p.window.decorView).filterIsInstance<TextView>().take(4).map { it.text.toString() })
    }

    /**
     * Titles of the cards that are visible, in the order of `cards`. Hidden cards are skipped.
     */
    private fun shown(f: FrontChannelActivity) = f.cards.filter { it.container.visibility == View.VISIBLE }.map { it.title.text.toString() }

    /**
     * Clicks the container of the first card whose title matches, and throws when none does.
     */
    private fun tap(f: FrontChannelActivity, title: String) = f.cards.first { it.title.text == title }.container.performClick()

    @Test
    fun videosChannelPageFromTheToolbar() {
        // Library content is fetched from the local ContentServer through the URL it returns.
        HomeMenu.libraryBaseUrl = ContentServer.start()
        AppState.menuItems = arrayListOf()
        AppState.columnCount = 0
        // Built without an intent, unlike home().
        val front = Robolectric.buildActivity(FrontActivity::class.java).setup().get()
        // Waits until the stored selectedIndex reaches 11.
        waitFor { NoteRepository(front).selectedIndex == 11 }
        front.binding.closeImg.performClick()
        // The toolbar button opens a sheet whose content view is a ListView of the channel names.
        val sheet = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        sheet.performItemClick(null, (0 until sheet.adapter.count).first { sheet.adapter.getItem(it) == "Videos" }, 0)
        val f = Robolectric.buildActivity(FrontChannelActivity::class.java, next(front)).setup().get()
        assertEquals(listOf("2023", "2024", "2025", "2026"), shown(f))
        // The year cards show at once, but the videos arrive in the background, so the test waits
        // before tapping.
        waitFor { f.videos.any() }
        // a year card: the screen again for it alone, then its videos
        tap(f, "2024")
        // Tapping a year card on the full page opens the same screen again for that year alone.
        val two = Robolectric.buildActivity(FrontChannelActivity::class.java, next(f)).setup().get()
        assertEquals(listOf("2024"), shown(two))
        waitFor { two.videos.any() }
        tap(two, "2024")
        // On the single-year screen, the tap opens VideosActivity with "CATEGORY" as the second
        // item and fills history with that year's videos.
        assertEquals("CATEGORY", extras(two, VideosActivity::class.java)[1])
        assertEquals(listOf("Streams in 2024", "Worker threads in 2024"), AppState.history.map { (it as Video).title })
        tap(f, "2025")
        // Tapping 2025 on the first page replaces history with 2025's videos.
        assertEquals(listOf("Streams in 2025", "Worker threads in 2025"), AppState.history.map { (it as Video).title })
        // the app's other channels, two pages on, follow their own branches
        f.binding.nextButton.performClick()
        f.binding.nextButton.performClick()
        // After two more pages the last page is reached: it ends with a card titled by the
        // playlist file's URL, and its next button is hidden.
        assertEquals(listOf("Libraries", "Settings", "Upgrade", HomeMenu.libraryBaseUrl + "playlists/p.txt"), shown(f))
        assertEquals(View.GONE, f.binding.nextButton.visibility)
        tap(f, "Upgrade")
        assertEquals(listOf("UPGRADE"), extras(f, UpgradeActivity::class.java))
        tap(f, "Settings")
        // Settings opens the playlists screen with items ["SYSTEM", "Settings"].
        assertEquals(listOf("SYSTEM", "Settings"), extras(f, PlaylistsActivity::class.java))
    }

    @Test
    fun messageClickMarksItReadAndCloses() {
        AppState.pendingMessage = "Update ready"
        // With no extras the screen shows AppState.pendingMessage, and its button clears that
        // message and finishes.
        val m = start(MessageActivity::class.java)
        assertEquals("Update ready", m.binding.messageText.text.toString())
        m.binding.actionButton.performClick()
        assertEquals("", AppState.pendingMessage)
        assertTrue(m.isFinishing)
        AppState.pendingMessage = "Other"
        // With an extra the screen shows that text, and the button finishes without touching the
        // pending message.
        val shown = start(MessageActivity::class.java, "Hello")
        shown.binding.actionButton.performClick()
        assertEquals("Other", AppState.pendingMessage)
        assertTrue(shown.isFinishing)
    }

    @Test
    fun compilerOpensWithItsTitle() {
        // The plan flag is set before the launch so the compiler screen opens and shows its title.
        AppState.isPremium = true
        assertEquals("Node.js Compiler", start(CompilerActivity::class.java, "COMPILER").title.toString())
    }
}
