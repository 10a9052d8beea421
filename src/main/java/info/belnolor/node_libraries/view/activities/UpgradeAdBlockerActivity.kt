/*
 * Purchase screen: onCreate creates a billing manager for ads_blocked and connects with this
 * activity as its ProductListener. Purchase and restore callbacks for that product store the
 * edition, set AppState.isOnline and show the activated text, while the connection and price
 * callbacks do nothing. onDestroy detaches, then releases, the manager.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import app.home.AppState
import app.home.NoteRepository
import app.listeners.ScreenClickListener
import app.view.base.BaseActivity
import billing.AdsManager
import billing.ProductListener
import billing.ProductOffer
import billing.PurchaseDetails
import info.belnolor.node_libraries.databinding.AdBlockerBinding

/** Sells "ads_blocked": the buy button closes the screen when it is owned, else starts the purchase. */
class UpgradeAdBlockerActivity : BaseActivity(), ProductListener {

    lateinit var binding: AdBlockerBinding
    /**
     * Null until onCreate, hence the safe calls in onDestroy.
     */
    @JvmField var adsManager: AdsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = AdBlockerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adsManager = createBillingManager("ads_blocked")
        adsManager?.connect(this)
        binding.buyButton.setOnClickListener(ScreenClickListener(5, this))
    }

    override fun onBillingConnected() {
    }

    override fun onProductPurchased(purchaseDetails: PurchaseDetails) {
        // Other products are ignored.
        if (purchaseDetails.sku == "ads_blocked") {
            NoteRepository(this).saveEdition("ads_blocked")
            AppState.isOnline = true
            binding.statusText.text = getString(info.belnolor.node_libraries.R.string.full_version_activated)
        }
    }

    /**
     * A restored purchase takes the same path as a new one.
     */
    override fun onProductRestored(purchaseDetails: PurchaseDetails) = onProductPurchased(purchaseDetails)

    override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductOffer>>) {
    }

    override fun onDestroy() {
        super.onDestroy()
        adsManager?.detach(this)
        adsManager?.release(this)
    }
}
