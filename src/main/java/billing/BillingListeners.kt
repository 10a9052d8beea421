/*
 * Callback interfaces the billing manager calls. connect takes a ProductListener, so a
 * SubscriptionListener gets events only when the same object implements both interfaces.
 */
package billing

/**
 * Every registered listener receives every callback, whatever product its own screen offers.
 */
interface ProductListener {
    fun onBillingConnected()
    fun onProductPurchased(purchaseDetails: PurchaseDetails)
    fun onProductRestored(purchaseDetails: PurchaseDetails)
    fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductOffer>>)
}

interface SubscriptionListener {
    fun onSubscriptionPurchased(purchaseDetails: PurchaseDetails)
    fun onSubscriptionRestored(purchaseDetails: PurchaseDetails)
}

/** purchaseState 1 = purchased, 2 = pending. */
class PurchaseDetails(val sku: String, val orderId: String, val purchaseTime: Long, val purchaseState: Int)

/** One price of a product; price is in units (micros / 1e6). */
class ProductOffer(
    val title: String?, val description: String?, val formattedPrice: String?, val price: Double?,
    val currency: String?, val cycleCount: Int?, val period: String?, val mode: Int?
)
