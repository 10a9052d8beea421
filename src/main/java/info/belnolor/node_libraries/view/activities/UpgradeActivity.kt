/*
 * Shows an upgrade screen that lists thirteen paid features in a vertical list and wires the buy,
 * monthly, lifetime, restore and chat buttons to click handlers. onCreate builds the views and the
 * feature adapter, creates a billing manager for "full_edition" and passes this activity to it,
 * and onDestroy detaches the same reference. Each purchase or restore callback checks the sku,
 * saves the result through a new NoteRepository on the IO dispatcher and updates the shared
 * AppState flags. Only the two purchase callbacks switch back to the main dispatcher to change
 * views, show a message, then a dialog, and then finish. onResume reads AppState again each time
 * the screen returns, so flags changed by those callbacks take effect there.
 */
package info.belnolor.node_libraries.view.activities

import adapters.AdapterFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.base.BaseActivity
import billing.AdsManager
import billing.ProductOffer
import billing.ProductListener
import billing.PurchaseDetails
import billing.SubscriptionListener
import callbacks.TaskCallback
import app.handlers2.ActivityClickListener
import app.handlers2.ChatOrTopicClickListener
import app.handlers2.EmptyBindingAction.instance as EmptyTypeInfo
import app.handlers2.UpgradeModelBindingInflater.instance as FeatureInflater
import app.handlers2.PageActionClickListener
import handlers.PurchaseClickListener
import handlers.RestoreClickListener
import app.home.AppState
import app.home.NoteRepository
import info.belnolor.node_libraries.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import info.belnolor.node_libraries.databinding.AdBlockerBinding
import messages.MessageBuilder

class UpgradeActivity : BaseActivity(), ProductListener, SubscriptionListener {

    companion object {
        const val INITIAL = 0
        /**
         * Builds a new NoteRepository on every call and caches nothing, so two calls in one
         * coroutine give two separate instances.
         */
        fun createHelper(activity: UpgradeActivity): NoteRepository {
            return NoteRepository(activity)
        }
    }

    /**
     * Assigned in onCreate before any other member reads it; onResume and the main-dispatcher
     * blocks depend on that order.
     */
    lateinit var binding: AdBlockerBinding
    lateinit var commonColors: IntArray
    /**
     * Nullable, so connect and detach use safe calls and do nothing if no manager was created.
     */
    var billingClient: AdsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is in place before the base class sets up the
        // window.
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = AdBlockerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        commonColors = resources.getIntArray(R.array.common_colors)
        // Initial button state: only the lifetime button is visible. onResume may hide it later,
        // but nothing in this class shows the monthly button again.
        binding.monthlyButton.visibility = View.GONE
        binding.lifetimeButton.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE

        // The adapter is built for FeatureItem rows from the inflater, binder and selector below.
        // The binder and selector receive this activity.
        val itemType = AdapterFactory.newBuilder().ItemType(FeatureItem::class)
        itemType.sameItem = FeatureHolder
        val adapter = itemType.bind(
                FeatureInflater,
                FeatureBinder(this),
                EmptyTypeInfo,
                FeatureSelector(this), 1).build()

        // Items are submitted before the adapter is attached to the recycler.
        adapter.submitItems(buildFeatureItems())

        val layoutManager = LinearLayoutManager(this)
        binding.featuresRecycler.layoutManager = layoutManager
        binding.featuresRecycler.adapter = adapter

        // The manager is keyed to the "full_edition" product, which is the same sku that
        // onProductPurchased accepts.
        billingClient = createBillingManager("full_edition")
        // This activity implements both ProductListener and SubscriptionListener, so one reference
        // covers the purchase and restore callbacks below.
        billingClient?.connect(this)

        binding.buyButton.setOnClickListener(
            PageActionClickListener(this, 3))
        binding.monthlyButton.setOnClickListener(
            ActivityClickListener(this, 1))
        binding.lifetimeButton.setOnClickListener(
            PurchaseClickListener(this, 2))
        binding.restoreButton.setOnClickListener(
            RestoreClickListener(this, 2))
        binding.chatButton.setOnClickListener(
            ChatOrTopicClickListener(this, 1))
    }

    /**
     * id runs from 1 to 13 in list order, and action is a short key for each feature, such as
     * "compile" or "dark".
     */
    class FeatureItem(val id: Int, val title: String, val description: String, val iconRes: Int, val action: String)

    /**
     * Titles and descriptions are resolved from resources when this is called, so it needs a live
     * context. Items 1 and 6 use their title string as the description too. Returns a new mutable
     * ArrayList copy of the fixed list.
     */
    fun buildFeatureItems(): ArrayList<FeatureItem> {
        val items = listOf(
            FeatureItem(
                1,
                getString(R.string.unlock_all_content),
                getString(R.string.unlock_all_content),
                R.drawable.unlock_keys_72,
                "unlock"
            ),
            FeatureItem(2,
                getString(R.string.compile_code),
                getString(R.string.compiler_msg),
                R.drawable.syntax_highlight_128,
                "compile"),
            FeatureItem(3, getString(R.string.search_content),
                getString(R.string.search_content_msg),R.drawable.search_icon_round_128,"search"),
            FeatureItem(4, getString(R.string.create_reading_lists),
                getString(R.string.create_reading_lists_msg),R.drawable.bookmark_folder,"bookmarks"),
            FeatureItem(5, getString(R.string.unlimitted_themes),
                getString(R.string.unlimited_themes_msg),R.drawable.colors_square_64,"themes"),
            FeatureItem(6, getString(R.string.app_backgrounds),
                getString(R.string.app_backgrounds),R.drawable.bg_128,"background"),
            FeatureItem(7, getString(R.string.transition_animations),
                getString(R.string.transition_animation_msg),R.drawable.flip_page,"animation"),
            FeatureItem(8, getString(R.string.unlock_syntax_highlighter),
                getString(R.string.unlock_syntax_highlighter_msg),R.drawable.code_128,"syntax"),
            FeatureItem(9, getString(R.string.copy_code),
                getString(R.string.copy_code_description),R.drawable.copy_128,"copy"),
            FeatureItem(10, getString(R.string.dark_mode),
                getString(R.string.dark_mode_msg),R.drawable.dark_mode_mobile_round_128,"dark"),
            FeatureItem(11, getString(R.string.new_content),
                getString(R.string.new_content_msg),R.drawable.update_128,"latest"),
            FeatureItem(12, getString(R.string.take_notes),
                getString(R.string.take_notes_msg),R.drawable.edit2_48,"take_notes"),
            FeatureItem(13, getString(R.string.lifetime_pro),
                getString(R.string.lifetime_msg),R.drawable.lifetime_128,"lifetime"),
        )

       return ArrayList(items)
    }

    override fun onResume() {
        super.onResume()
        // The background is applied on every resume, so a backgroundUrl changed on another screen
        // shows here when the user comes back.
        applyBackground(binding.bg, AppState.backgroundUrl)
        // Premium users get no purchase buttons, and the title switches to the full edition
        // string.
        if (AppState.isPremium){
            binding.monthlyButton.visibility = View.GONE
            binding.lifetimeButton.visibility = View.GONE
            binding.fullTitle.text = getString(R.string.full_edition)
        }
        // This label is set after the premium check, so it applies to every user.
        binding.buyButton.text = if (AppState.isDarkTheme) "UNSUBSCRIBE" else "BUY"
    }

    /**
     * Connecting changes nothing on screen; the buttons keep the state set in onCreate.
     */
    override fun onBillingConnected() {
    }

    override fun onProductPurchased(purchase: PurchaseDetails) {
        // Any other sku is ignored here with no save and no UI change.
        if (purchase.sku == "full_edition") {
            lifecycleScope.launch(Dispatchers.IO){
                NoteRepository(this@UpgradeActivity).saveEdition("full_edition")
                // Views and the message must be touched on the main thread, so the save finishes
                // on IO first and only then is the state changed.
                withContext(Dispatchers.Main) {
                   AppState.isPremium = true
                    binding.fullTitle.text = getString(R.string.full_version_activated)
                    binding.monthlyButton.visibility = View.GONE
                    binding.lifetimeButton.visibility = View.GONE
                    MessageBuilder.make("${getString(R.string.congrats_full_version)}", 2)
                        .addCallback(object : TaskCallback<MessageBuilder>() {
                            override fun onSuccess(builder: MessageBuilder) {
                                showDialog(
                                    "SUCCESS",
                                    "RESTART",
                                    getString(R.string.full_version_activated),
                                    getString(R.string.thanks_after_activation),
                                    getString(R.string.restart),
                                    "",
                                    AppState.userName,
                                    R.drawable.thanks_128)
                                // The activity closes after the dialog call. onDestroy then
                                // detaches the billing listener.
                                finish()
                            }
                        })
                }
            }
        }
    }
    override fun onSubscriptionPurchased(purchase: PurchaseDetails) {
        // Only "monthly" is handled. Unlike the full edition path, the AppState flags are written
        // on the IO thread before the switch to main.
        if (purchase.sku == "monthly"){
            lifecycleScope.launch(Dispatchers.IO){
                createHelper(this@UpgradeActivity).saveSubscription("monthly")
                AppState.isDarkTheme = true
                NoteRepository(this@UpgradeActivity).setPremium(true)
                AppState.isOnline = true
                withContext(Dispatchers.Main) {
                    // Appends to whatever text is already there. For example, "Monthly" becomes
                    // "Monthly(PRO)", and a second call would give "Monthly(PRO)(PRO)".
                    binding.planText.text = "${binding.planText.text}(PRO)"
                    binding.buyButton.text = "Unsubscribe"
                    MessageBuilder.make("${getString(R.string.congrats_full_version)}", 2)
                        .addCallback(object : TaskCallback<MessageBuilder>() {
                            override fun onSuccess(builder: MessageBuilder) {
                               showDialog(
                                   "SUCCESS",
                                   "RESTART",
                                   getString(R.string.full_version_activated),
                                   getString(R.string.thanks_after_activation),
                                   getString(R.string.restart),
                                   "",
                                   AppState.userName,
                                   R.drawable.thanks_128)
                                finish()
                            }
                        })
                }
            }
        }
    }

    /**
     * Three-way mapping: "ads_blocked" sets only isOnline and leaves isPremium as it was,
     * "full_edition" sets premium, and any other sku saves "free_edition" and clears premium. No
     * view changes here.
     */
    override fun onProductRestored(purchase: PurchaseDetails) {
        lifecycleScope.launch(Dispatchers.IO){
            if (purchase.sku == "ads_blocked") {
                createHelper(this@UpgradeActivity).saveEdition("ads_blocked")
                AppState.isOnline = true
            }else if (purchase.sku == "full_edition") {
                createHelper(this@UpgradeActivity).saveEdition("full_edition")
                AppState.isPremium = true
            }
            else{
                createHelper(this@UpgradeActivity).saveEdition("free_edition")
                AppState.isPremium = false
            }
        }
    }

    /**
     * Any sku other than "monthly" resets the stored subscription to "none" and clears all three
     * flags. Both branches run wholly on IO and touch no views.
     */
    override fun onSubscriptionRestored(purchase: PurchaseDetails) {
        if (purchase.sku == "monthly") {
            lifecycleScope.launch(Dispatchers.IO) {
                createHelper(this@UpgradeActivity).saveSubscription("monthly")
                AppState.isDarkTheme = true
                createHelper(this@UpgradeActivity).setPremium(true)
                AppState.isOnline = true
            }
        }else{
            lifecycleScope.launch(Dispatchers.IO){
                createHelper(this@UpgradeActivity).saveSubscription("none")
                AppState.isDarkTheme = false
                createHelper(this@UpgradeActivity).setPremium(false)
                AppState.isOnline = false
            }
        }
    }

    /**
     * Prices are received but not shown; the screen keeps its fixed labels.
     */
    override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductOffer>>) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy. It passes the same activity reference that was given to
        // connect.
        billingClient?.detach(this)
    }

}
