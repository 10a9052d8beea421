/*
 * Drives billing through a PlayStore. connect registers a listener and, on the first call, opens
 * the connection. A good setup queries product details for the screen's product and "monthly",
 * then restore queries the purchases the account owns. Store answers pass through deliver, which
 * sends "monthly" to subscription listeners and every other product to product listeners, marked
 * as restored or newly bought. Listener lists are copied before each loop, so a listener may
 * detach during its own callback.
 */
package billing

import android.app.Activity
import android.content.Context
import billing.store.PlayStore
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The app's billing manager: connects to the store, hands prices, purchases and restores to the
 * screens that registered, and starts purchase flows. productId is the in-app product of the
 * screen that made it; "monthly" is the one subscription.
 */
class AdsManager(context: Context, productId: String) : PurchasesUpdatedListener {

    companion object {
        /** Starts the store's purchase flow; the result comes back through onPurchasesUpdated. */
        @JvmStatic
        fun purchase(manager: AdsManager, activity: Activity, productId: String) {
            // Returns without starting anything while no details are held for the id, e.g. for an
            // id missing from productIds.
            val details = manager.productDetails[productId] ?: return
            manager.store.launchBillingFlow(activity, details)
        }
    }

    /**
     * A manager made with "full_edition" asks the store for ["full_edition", "monthly"].
     */
    private val productIds = listOf(productId, "monthly")
    private val store = PlayStore(context, this)
    private val productListeners = ArrayList<ProductListener>()
    private val subscriptionListeners = ArrayList<SubscriptionListener>()
    private var connected = false

    /** Details of every product the store has described, by product id (filled by u4.c_2). */
    @JvmField
    val productDetails = LinkedHashMap<String, ProductDetails>()

    fun connect(listener: ProductListener) {
        productListeners.add(listener)
        if (listener is SubscriptionListener) subscriptionListeners.add(listener)
        // Set before setup finishes, so a second connect during setup only registers its listener.
        // A disconnect clears the flag, so the next connect reconnects.
        if (connected) return
        connected = true
        store.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Prices first; what the account already owns is restored once they are in.
                if (result.responseCode == BillingResponseCode.OK) {
                    store.queryProductDetailsAsync(productIds, u4.c_2(this@AdsManager, 2, { restore() }))
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false
            }
        })
    }

    /**
     * Removing a listener that isn't registered does nothing.
     */
    fun detach(listener: ProductListener) {
        productListeners.remove(listener)
        if (listener is SubscriptionListener) subscriptionListeners.remove(listener)
    }

    /**
     * Listeners stay registered; a later connect starts a fresh connection.
     */
    fun release(activity: Activity) {
        store.endConnection()
        connected = false
    }

    /** A good store answer tells the screens that billing is ready. */
    fun handleResponse(responseCode: Int, ok: Boolean) {
        if (ok && responseCode == BillingResponseCode.OK) {
            productListeners.toList().forEach { it.onBillingConnected() }
        }
    }

    /** Offers by product id, built by u4.c_2 and posted by PricesUpdate. */
    fun updatePrices(offers: Map<String, List<ProductOffer>>) {
        // Listeners that connect after this call don't receive these offers, because nothing here
        // keeps them.
        productListeners.toList().forEach { it.onPricesUpdated(offers) }
    }

    /** Hands every purchase the store reports for this account on as restored; a plan it no longer lists, as "none". */
    fun restore() {
        for (type in listOf(ProductType.INAPP, ProductType.SUBS)) {
            store.queryPurchasesAsync(type) { result, purchases ->
                deliver(result, purchases, true)
                // Only the first product of each subscription purchase is checked. When none is
                // "monthly", subscription listeners get a "none" record with an empty order id and
                // zero time and state.
                if (type == ProductType.SUBS && result.responseCode == BillingResponseCode.OK && purchases.none { it.products[0] == "monthly" }) {
                    subscriptionListeners.toList().forEach { it.onSubscriptionRestored(PurchaseDetails("none", "", 0, 0)) }
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        deliver(result, purchases, false)
    }

    private fun deliver(result: BillingResult, purchases: List<Purchase>?, restored: Boolean) {
        // Non-OK results, such as a cancelled purchase, are dropped without telling any listener.
        if (result.responseCode != BillingResponseCode.OK) return
        for (purchase in purchases.orEmpty()) {
            // A null orderId becomes "", and the state is passed on as the store reports it.
            // Listeners therefore also get pending purchases and must check purchaseState.
            val details = PurchaseDetails(purchase.products[0], purchase.orderId ?: "", purchase.purchaseTime, purchase.purchaseState)
            // A listener in both lists gets "monthly" only as a subscription event and every other
            // product only as a product event.
            if (details.sku == "monthly") {
                for (l in subscriptionListeners.toList()) {
                    if (restored) l.onSubscriptionRestored(details) else l.onSubscriptionPurchased(details)
                }
            } else {
                for (l in productListeners.toList()) {
                    if (restored) l.onProductRestored(details) else l.onProductPurchased(details)
                }
            }
        }
    }
}
