/*
 * Exercises the billing flow of the home, upgrade and ad-blocker screens under Robolectric against
 * the PlayStore test store. The tests check that purchases and restores set the AppState flags,
 * the stored edition and subscription, the purchase history and the priced notes. freshAccount
 * runs before and after every test, so each one starts with an empty store, a destroyed Paper book
 * and reset AppState. Asynchronous work only moves when the main looper is idled: waitFor polls a
 * condition while idling. restored waits until the launch-time restore has finished, so later
 * direct callbacks are not overwritten by it.
 */
package info.belnolor.node_libraries

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.home.AppState
import app.home.NoteRepository
import billing.AdsManager
import billing.ProductListener
import billing.ProductOffer
import billing.PurchaseDetails
import billing.store.PlayStore
import com.android.billingclient.api.BillingResult
import io.paperdb.Paper
import kotlinx.coroutines.job
import info.belnolor.node_libraries.view.activities.FrontActivity
import info.belnolor.node_libraries.view.activities.UpgradeActivity
import info.belnolor.node_libraries.view.activities.UpgradeAdBlockerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class PurchaseTest {
    /**
     * A getter, so every access builds a new NoteRepository over the application context and no
     * instance is held between reads.
     */
    private val settings get() = NoteRepository(RuntimeEnvironment.getApplication())

    /**
     * Running both before and after keeps one test's purchases and stored state from reaching the
     * next one.
     */
    @Before @After
    fun freshAccount() {
        PlayStore.reset()
        Paper.book().destroy()
        // AppState is assigned directly as shared state, so each flag and list is reset by hand
        // here.
        AppState.isPremium = false; AppState.isDarkTheme = false; AppState.isOnline = false
        AppState.pendingNotes = arrayListOf(); AppState.menuItems = arrayListOf()
    }

    /**
     * Runs every task queued on the main looper right now; without it, posted work such as
     * main-dispatcher continuations stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(cond: () -> Boolean) {
        // The budget is ten seconds. Each round idles the looper and sleeps 10 ms so background
        // threads can progress. The final assertTrue evaluates cond once more and fails the test
        // if the deadline passed first.
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(cond())
    }

    /**
     * setup drives create, start, resume and visible, so work the screen begins in onCreate, such
     * as the launch restore, is already running when this returns.
     */
    private fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** Waits for the plan's restore at launch to end (either branch stores "premium", then the screen's coroutines end). */
    private fun restored(screen: LifecycleOwner) = waitFor {
        // Both parts must hold: the "premium" key exists in the "settings" preferences, and
        // lifecycleScope has no child jobs left that could still write state.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).contains("premium") &&
            screen.lifecycleScope.coroutineContext.job.children.none()
    }

    /**
     * Returns title to message of the latest dialog, or null when that dialog is not an
     * AlertDialog. A missing TextView yields the string "null", because toString is called on a
     * nullable text.
     */
    private fun alert() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.let {
        it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString() to
            it.findViewById<TextView>(android.R.id.message)?.text.toString()
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private fun list(v: View): ListView? = v as? ListView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    @Test
    fun homeScreenRestoresOwnedProductsAndPrices() {
        settings.selectedIndex = 11
        // Notes are semicolon-separated key-->value pairs. The note whose id matches an owned SKU
        // is expected to be rewritten; the other note must stay unchanged.
        settings.pendingNotes = arrayListOf("id-->full_edition;title-->old", "id-->other;title-->kept")
        // Mirrors the stored notes into AppState so the screen also has them in memory.
        AppState.pendingNotes = settings.pendingNotes!!
        PlayStore.completePurchase("full_edition")
        PlayStore.completePurchase("ads_blocked")
        val front = launch(FrontActivity::class.java)
        // Waits for both effects of the restore: the PRO title and exactly two history entries.
        waitFor { front.binding.titleTV.text == "Node Libraries (PRO)" && settings.purchaseHistory!!.size == 2 }
        assertTrue(AppState.isPremium)
        assertEquals("full_edition", settings.getEdition())
        // The first line of each history entry is "SKU: <id>", in the order the purchases were
        // completed.
        assertEquals(listOf("SKU: full_edition", "SKU: ads_blocked"), settings.purchaseHistory!!.map { it.lines()[0] })
        assertFalse(front.channels.any { it.id == "UPGRADE" })
        // Prices arrive after the restore, so this needs its own wait.
        waitFor { settings.pendingNotes!![0].contains("price") }
        // The matching note is replaced entirely: its old title is dropped and the store's title,
        // price, currency and description are written.
        assertEquals(listOf("id-->full_edition;title-->Full Edition;price-->4.99;currency-->USD;description-->Full Edition",
            "id-->other;title-->kept"), settings.pendingNotes)
    }

    @Test
    fun callbackRules() {
        settings.selectedIndex = 11
        val front = launch(FrontActivity::class.java)
        // Lets the launch restore finish first, so it cannot overwrite the state these direct
        // callbacks set.
        restored(front)
        // only full_edition and monthly count as purchases
        front.onProductPurchased(PurchaseDetails("ads_blocked", "1", 0, 1))
        front.onSubscriptionPurchased(PurchaseDetails("yearly", "2", 0, 1))
        assertFalse(AppState.isPremium || AppState.isDarkTheme)
        // Only monthly sets the subscription, and it raises both isDarkTheme and isOnline.
        front.onSubscriptionPurchased(PurchaseDetails("monthly", "3", 0, 1))
        waitFor { settings.getSubscription() == "monthly" && AppState.isDarkTheme && AppState.isOnline }
        // Restoring any other SKU as a subscription stores "none" and clears both flags.
        front.onSubscriptionRestored(PurchaseDetails("expired", "4", 0, 1))
        waitFor { settings.getSubscription() == "none" && !AppState.isDarkTheme && !AppState.isOnline }
        // a restored full edition in state 1 sets premium, a later one in another state clears it; one line per SKU
        front.onProductRestored(PurchaseDetails("full_edition", "5", 0, 1))
        waitFor { AppState.isPremium && settings.getEdition() == "full_edition" }
        // Same SKU and token in state 2. Premium is cleared and the edition falls back to
        // free_edition.
        front.onProductRestored(PurchaseDetails("full_edition", "5", 0, 2))
        waitFor { !AppState.isPremium && settings.getEdition() == "free_edition" }
        // The history holds one entry per SKU, replaced by the latest restore.
        assertEquals(1, settings.purchaseHistory!!.size)
        assertTrue(settings.purchaseHistory!![0].contains("PURCHASE STATE: 2"))
    }

    @Test
    fun monthlyPlanTheStoreNoLongerListsEndsOnRelaunch() {
        settings.selectedIndex = 11
        PlayStore.completePurchase("monthly")
        launch(FrontActivity::class.java)
        waitFor { settings.getSubscription() == "monthly" && AppState.isDarkTheme && AppState.isOnline }
        // Empties the store, so the relaunched screen's restore no longer finds monthly.
        PlayStore.reset()
        val front = launch(FrontActivity::class.java)
        // the relaunched screen drops the plan's title once the store's answer is in
        waitFor { settings.getSubscription() == "none" && !AppState.isOnline && front.binding.titleTV.text == "Node Libraries" }
    }

    @Test
    fun upgradeScreenFeaturesAndButtons() {
        val free = launch(UpgradeActivity::class.java)
        // The free user sees 13 feature rows, the lifetime button and a BUY label.
        assertEquals(13, free.binding.featuresRecycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, free.binding.lifetimeButton.visibility)
        assertEquals("BUY", free.binding.buyButton.text)
        // Waits for the free screen's restore before monthly is added, so that restore cannot pick
        // it up.
        restored(free)
        PlayStore.completePurchase("monthly")
        // The flags are set by hand; the second screen reads them when it is created.
        AppState.isPremium = true; AppState.isDarkTheme = true
        val pro = launch(UpgradeActivity::class.java)
        assertEquals(View.GONE, pro.binding.lifetimeButton.visibility)
        assertEquals(View.GONE, pro.binding.monthlyButton.visibility)
        assertEquals("Full Edition", pro.binding.fullTitle.text)
        assertEquals("UNSUBSCRIBE", pro.binding.buyButton.text)
        // isOnline is not set here; it comes from the pro screen's restore finding the monthly
        // purchase.
        waitFor { AppState.isOnline }
    }

    @Test
    fun lifetimeButtonBuysFullEditionOnceThePurchaseCompletes() {
        val up = launch(UpgradeActivity::class.java)
        up.binding.lifetimeButton.performClick()
        idle()
        // The click alone changes nothing; the screen stays open and the edition stays free until
        // the store completes the payment.
        assertFalse(AppState.isPremium || up.isFinishing)
        assertEquals("free_edition", settings.getEdition())
        // Completed while the flow is waiting, so it is delivered. The screen then shows a toast,
        // updates itself, opens the alert and finishes.
        PlayStore.completePurchase("full_edition")
        waitFor { up.isFinishing }
        assertTrue(AppState.isPremium)
        assertEquals("full_edition", settings.getEdition())
        assertEquals("Full Version Activated", up.binding.fullTitle.text)
        assertEquals(View.GONE, up.binding.lifetimeButton.visibility)
        assertEquals("Congratulations! You now have the full version.", ShadowToast.getTextOfLatestToast())
        assertEquals("Full Version Activated" to "Thank you! Restart the app to enjoy every feature.", alert())
    }

    @Test
    fun restoreAndGuards() {
        val up = launch(UpgradeActivity::class.java)
        restored(up)
        assertFalse(AppState.isPremium || AppState.isDarkTheme)
        // paid elsewhere: nothing arrives until restore asks the store
        PlayStore.completePurchase("full_edition")
        PlayStore.completePurchase("monthly")
        // The payments are idled through, yet premium stays false, because no flow or restore is
        // asking the store.
        idle()
        assertFalse(AppState.isPremium)
        // Restore asks the store and delivers both the full edition and the monthly plan.
        up.binding.restoreButton.performClick()
        waitFor { AppState.isPremium && AppState.isDarkTheme && AppState.isOnline && settings.getSubscription() == "monthly" }
        assertEquals("full_edition", settings.getEdition())
        // premium: the purchase buttons start no flow, so a later payment is not delivered here
        PlayStore.reset()
        val pro = launch(UpgradeActivity::class.java)
        pro.binding.lifetimeButton.performClick()
        PlayStore.completePurchase("full_edition")
        idle()
        // The click started no flow, so the completed payment is not delivered and the screen
        // stays open.
        assertFalse(pro.isFinishing)
    }

    @Test
    fun helpSheetAnswersEachQuestion() {
        val up = launch(UpgradeActivity::class.java)
        up.binding.chatButton.performClick()
        // This first opening only reads the rows: 8 items, with Close last.
        val rows = list(ShadowDialog.getLatestDialog().window!!.decorView)!!.adapter
        assertEquals(8, rows.count)
        assertEquals("Close", rows.getItem(7))
        // The sheet is reopened every round, because each pick dismisses it.
        for (i in 0..7) {
            up.binding.chatButton.performClick()
            val sheet = ShadowDialog.getLatestDialog()
            shadowOf(list(sheet.window!!.decorView)!!).performItemClick(i)
            val answer = alert()
            // Close opens no alert, so alert() returns null. Every other row opens an alert titled
            // with the row's own text.
            if (i == 7) assertNull(answer) else assertEquals(rows.getItem(i), answer!!.first)
            // The first answer depends on the edition; this account is free.
            if (i == 0) assertEquals("You are on the free edition.", answer!!.second)
            // Rows 1 to 6 only need a real answer of more than 20 characters.
            if (i in 1..6) assertTrue(answer!!.second.length > 20)
            assertFalse(sheet.isShowing)
        }
    }

    @Test
    fun productDetailsBecomeOffersOnTheMainLooper() {
        val got = ArrayList<Map<String, List<ProductOffer>>>()
        // The manager is given the application context and the ads_blocked SKU.
        val manager = AdsManager(RuntimeEnvironment.getApplication(), "ads_blocked")
        manager.connect(object : ProductListener {
            override fun onBillingConnected() {}
            override fun onProductPurchased(purchaseDetails: PurchaseDetails) {}
            override fun onProductRestored(purchaseDetails: PurchaseDetails) {}
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductOffer>>) { got.add(iapKeyPrices) }
        })
        // Idles so the connection callbacks run before the details are fed in.
        idle()
        var done = 0
        // Arguments are the formatted price, the price in micros, the currency, an ISO 8601 period
        // and two ints. The fifth ends up as cycleCount, and 2490000 micros becomes 2.49.
        val phases = listOf(PlayStore.pricingPhase("Free", 0, "EUR", "P1W", 1, 2), PlayStore.pricingPhase("EUR 2.49", 2490000, "EUR", "P1M", 0, 1))
        // monthly has two phases. yearly has null phases and inapp tip has none, which covers the
        // empty and missing cases.
        val details = arrayListOf(PlayStore.productDetails("monthly", "subs", "Plan", "Plan", null, phases),
            PlayStore.productDetails("yearly", "subs", "Year", "Year", null, null),
            PlayStore.productDetails("tip", "inapp", "Tip", "Tip", null, null))
        // A non-zero response code, so the response reports a failure.
        val failed = BillingResult.newBuilder().setResponseCode(6).build()
        // Even a failed response runs the callback once and reports prices once after idling.
        u4.c_2(manager, 2, { done++ }).onProductDetailsResponse(failed, details)
        idle()
        assertEquals(1 to 1, done to got.size)
        u4.c_2(manager, 2, { done++ }).onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(0).build(), details)
        // Offers are posted to the main looper, so nothing new arrives before idle.
        assertEquals(1, got.size)
        idle()
        val offers = got.last()
        // Keys keep insertion order: the manager's own SKU first, then the details in the order
        // given.
        assertEquals(listOf("ads_blocked", "monthly", "yearly", "tip"), offers.keys.toList())
        assertEquals(listOf(0.0, 2.49), offers["monthly"]!!.map { it.price })
        assertEquals(listOf(1, 0), offers["monthly"]!!.map { it.cycleCount })
        // Null phases on a subscription give an empty offer list; on the inapp product they give a
        // single offer with a null price.
        assertEquals(emptyList<ProductOffer>(), offers["yearly"])
        assertNull(offers["tip"]!![0].price)
        assertEquals(2, done)
    }

    @Test
    fun adBlockerBuysOnlyWhenPaidThenCloses() {
        val ads = launch(UpgradeAdBlockerActivity::class.java)
        ads.binding.buyButton.performClick()
        idle()
        // The click only starts the purchase; the status text shows it is pending.
        assertEquals("Processing your purchase…", ads.binding.statusText.text)
        assertFalse(settings.isPurchased() || ads.isFinishing)
        PlayStore.completePurchase("ads_blocked")
        idle()
        // The paid purchase stores ads_blocked as the edition and sets isOnline.
        assertEquals("ads_blocked", settings.getEdition())
        assertTrue(AppState.isOnline)
        // After payment the same button closes the screen, and premium stays false.
        ads.binding.buyButton.performClick()
        assertTrue(ads.isFinishing)
        assertFalse(AppState.isPremium)
    }
}
