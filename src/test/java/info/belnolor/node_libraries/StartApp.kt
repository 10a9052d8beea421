/*
 * Boots the app under Robolectric against a local content server and prints the launcher screen.
 * The server's base URL reaches the app twice, as the app.content.url system property and through
 * HomeMenu.libraryBaseUrl. The shared menu state is emptied before FrontActivity is built. After
 * the main looper drains, the title and the visible cards are printed, and then the server is
 * stopped.
 */
package info.belnolor.node_libraries

import android.content.Intent
import android.os.Looper
import android.view.View
import app.home.AppState
import app.home.HomeMenu
import contentserver.ContentServer
import info.belnolor.node_libraries.view.activities.FrontActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command: boots App and the launcher screen under Robolectric, with the content stand-in serving the
 * channel data, and prints what the home screen shows.
 * `mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val base = ContentServer.start()
        System.setProperty("app.content.url", base)
        HomeMenu.libraryBaseUrl = base // when another test loaded HomeMenu first in this JVM
        // Empties the shared AppState.menuItems so that items left there by earlier code in this
        // JVM do not carry into this run.
        AppState.menuItems = arrayListOf()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, FrontActivity::class.java)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist before the binding is read.
        val front = Robolectric.buildActivity(FrontActivity::class.java, intent).setup().get()
        // Runs the work queued on the main looper, so that posted updates reach the views before
        // anything is printed.
        shadowOf(Looper.getMainLooper()).idle()
        val b = front.binding
        println("${app.javaClass.simpleName} started ${front.javaClass.simpleName}; content from ${front.baseUrl}")
        println("Title: ${b.titleTV.text}")
        // Each card is paired with its label, and only the labels of VISIBLE cards are printed.
        // Cards that are invisible or gone are skipped.
        listOf(b.cardOne to b.tvOne, b.cardTwo to b.tvTwo, b.cardThree to b.tvThree, b.cardFour to b.tvFour,
            b.cardFive to b.tvFive, b.cardSix to b.tvSix, b.cardSeven to b.tvSeven, b.cardEight to b.tvEight)
            .filter { it.first.visibility == View.VISIBLE }.forEach { println("Card: ${it.second.text}") }
        ContentServer.stop()
    }
}
