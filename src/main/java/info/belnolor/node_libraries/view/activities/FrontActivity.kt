/*
 * Runs the home screen: it lays the channels from loadChannels onto up to eight cards, and it
 * receives billing callbacks that write edition, subscription, price and purchase-history data
 * into NoteRepository and shared AppState fields. onCreate connects billing, fills the cards and
 * then reads persisted state on Dispatchers.Default, switching back to Main only to refresh the
 * title. onResume picks the current category again and rebinds the cards. Year and online-content
 * clicks first ask fetchCards for a URL's list and fall back to a background loader with a
 * LoadingHelper when the list is empty or the call fails. Menu dialogs keep their master list in
 * contentItems, which openContentList later filters by category.
 */
package info.belnolor.node_libraries.view.activities

import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.ScrollView
import app.handlers2.ArrowMenuResolver
import app.handlers2.BindingRowRenderer
import app.handlers2.DialogDismissListener
import app.home.AppState
import app.home.HomeMenu
import info.belnolor.node_libraries.databinding.DialogListModelBinding
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import app.view.base.BaseActivity
import app.view.base.BaseActivity.CardViewHolder
import app.view.base.BaseActivity.Channel
import billing.AdsManager
import billing.ProductOffer
import billing.ProductListener
import billing.PurchaseDetails
import billing.SubscriptionListener
import app.home.AppState.backgroundUrl
import app.home.AppState.courses
import app.home.AppState.currentCategory
import app.home.AppState.currentQuery
import app.home.AppState.currentVideoId
import app.home.AppState.isDarkTheme
import app.home.AppState.isOnline
import app.home.AppState.isPremium
import app.home.AppState.menuItems
import app.home.AppState.pendingNotes
import app.home.AppState.recentFiles
import app.home.AppState.selectedIndex
import app.home.AppState.sessionLog
import app.home.AppState.toolbarTint
import app.home.AppState.topics
import app.home.AppState.userName
import app.home.NoteRepository
import info.belnolor.node_libraries.App
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.databinding.FrontBinding
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.handlers2.MenuClickListener
import listeners.SheetItemClickListener
import listeners.SheetSearchListener
import listeners.ToolbarClickListener
import locale.LocaleWrapper
import model.Category
import model.Video
import rating.RateDialog
import sheet.SheetStateListener
import style.TextStyle
import ui.BottomSheetMenu
import ui.LoadingHelper
import tasks.TaskRunner

/**
 * Registers itself as both product and subscription listener. Most billing callbacks change the
 * shared AppState flags from background coroutines, not on the main thread.
 */
class FrontActivity : BaseActivity(), ProductListener, SubscriptionListener {

    lateinit var binding: FrontBinding

    /**
     * Used only by the page count in onCreate.
     */
    private val pageSize = 6
    /**
     * Set in onCreate from AppState.menuItems, then sorted there and again in bindCards before any
     * card is filled.
     */
    var channels = ArrayList<Channel>()
    /**
     * Holds the eight card holders in the order onCreate adds them; bindCards indexes them by
     * position, so the list must hold at least as many holders as channels shown.
     */
    private val cards = arrayListOf<CardViewHolder>()
    /**
     * Filled from R.array.common_colors in onCreate; one random entry becomes toolbarTint, which
     * onResume applies to the close button.
     */
    lateinit var colors: IntArray
    /**
     * Follows the URL of the latest five-argument-free handleOnlineContent call, whether or not
     * that URL also updates currentQuery.
     */
    private var currentUrl = ""

    /**
     * Stays null until onCreate creates it, so every later use goes through a safe call.
     */
    private var billingManager: AdsManager? = null
    // One restore at a time, so two SKUs restored together both keep their history line.
    private val restoreDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * SKUs reported by onProductRestored during this activity's life, each stored once; the whole
     * list is written to storage and recentFiles on every restore.
     */
    val purchasedSkus = arrayListOf<String>()

    /**
     * Builds a new NoteRepository bound to this activity on each call, so callers share no
     * repository instance.
     */
    fun getSettings(): NoteRepository = NoteRepository(this)

    override fun onBillingConnected() { }

    /**
     * Any SKU other than "monthly" counts as expired. Both branches write storage and the AppState
     * flags on Dispatchers.Default. Only the expired branch then refreshes the title, switching to
     * Main before calling updateTitle.
     */
    override fun onSubscriptionRestored(purchaseDetails: PurchaseDetails) {
        // Save subscription status
        if (purchaseDetails.sku == "monthly") {
            //subscription restored
            lifecycleScope.launch(Dispatchers.Default) {
                getSettings().saveSubscription("monthly")
                isDarkTheme = true
                getSettings().setPremium(true)
                isOnline = true
            }
        } else {
            //subscription expired
            lifecycleScope.launch(Dispatchers.Default) {
                getSettings().saveSubscription("none")
                isDarkTheme = false
                getSettings().setPremium(false)
                isOnline = false
                // the home screen may already show the plan's title
                withContext(Dispatchers.Main) { updateTitle(this@FrontActivity) }
            }
        }
    }

    /**
     * Acts only on "monthly"; a purchase of any other SKU changes nothing here, and unlike the
     * restore path there is no expired branch.
     */
    override fun onSubscriptionPurchased(purchaseDetails: PurchaseDetails) {
        // Save subscription status
        if (purchaseDetails.sku == "monthly") {
            //subscription purchased
            lifecycleScope.launch(Dispatchers.Default) {
                getSettings().saveSubscription("monthly")
                isDarkTheme = true
                getSettings().setPremium(true)
                isOnline = true
            }
        }
    }

    /**
     * For each key with at least one offer, builds a note from the first offer and swaps it for
     * the pendingNotes entry that starts with "id-->key;". A key with no matching entry adds
     * nothing, because the loop only replaces existing entries and never appends. Example: title
     * "Pro (App)" becomes "Pro", giving
     * "id-->k;title-->Pro;price-->…;currency-->…;description-->…".
     */
    override fun onPricesUpdated(iapKeyPrices: Map<String, List<ProductOffer>>) {
        for (key in iapKeyPrices.keys) {
            if (!iapKeyPrices[key].isNullOrEmpty()) {
                // Only the first ProductOffer for each key is used. Empty or null lists are
                // skipped, so their notes keep their old text.
                var price = iapKeyPrices[key]!![0].price
                val currency = iapKeyPrices[key]!![0].currency
                var title = iapKeyPrices[key]!![0].title
                // Keeps only the text before the first "(", trimmed; a title without "(" is kept
                // as it is.
                if (!title.isNullOrEmpty() && title.contains("(")) {
                    title = title.split("(")[0].trim()
                }
                val description = iapKeyPrices[key]!![0].description
                val note =
                    "id-->${key};title-->${title};price-->${price};currency-->$currency;description-->$description"

                // Rebuilds the list in its old order, so each note keeps its position and only the
                // matching entries change.
                val list = arrayListOf<String>()
                for(item in pendingNotes) {
                    if(item.startsWith("id-->${key};")){
                        list.add(note)
                    }else{
                        list.add(item)
                    }
                }
                pendingNotes = list
            }
        }

        for(i in pendingNotes) {
        }

        //persist
        lifecycleScope.launch(Dispatchers.Default) {
            getSettings().pendingNotes = pendingNotes
        }
    }

    /**
     * Only "full_edition" is handled; it saves the edition and sets isPremium, but the title is
     * not refreshed here.
     */
    override fun onProductPurchased(purchaseDetails: PurchaseDetails) {
        if (purchaseDetails.sku == "full_edition") {
            //product purchased
            lifecycleScope.launch(Dispatchers.Default) {
                getSettings().saveEdition("full_edition")
                isPremium = true
            }
        }
    }

    /**
     * Reads, changes and writes both purchasedSkus and the stored purchase history, so running on
     * restoreDispatcher keeps two of these sequences from interleaving.
     */
    override fun onProductRestored(purchaseDetails: PurchaseDetails) {
        //product restored
        lifecycleScope.launch(restoreDispatcher) {

            // A SKU already in the list is not added again, so restoring the same SKU twice leaves
            // one entry.
            if (!purchasedSkus.contains(purchaseDetails.sku)) {
                purchasedSkus.add(purchaseDetails.sku)
            }

            //save in storage
            getSettings().purchasedSkus = purchasedSkus
            // recentFiles gets the same list as storage, so the two stay in step after each
            // restore.
            recentFiles = purchasedSkus

            // --- Build simple string for purchase details ---
            val sku = purchaseDetails.sku
            // purchaseTime is read as epoch milliseconds and placed in a Calendar for the default
            // time zone.
            val cal = java.util.Calendar.getInstance().apply { timeInMillis = purchaseDetails.purchaseTime }
            val year = cal.get(java.util.Calendar.YEAR)
            val month = cal.get(java.util.Calendar.MONTH) + 1 // Calendar months are 0-indexed
            val day = cal.get(java.util.Calendar.DAY_OF_MONTH)
            val hour = cal.get(java.util.Calendar.HOUR_OF_DAY)
            val minute = cal.get(java.util.Calendar.MINUTE)
            val second = cal.get(java.util.Calendar.SECOND)
            // The pattern gives a 24-hour clock with seconds; with no Locale argument,
            // SimpleDateFormat uses the default locale.
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val purchaseTime = sdf.format(cal.time)
            //pending-or-complete
            val purchaseState = purchaseDetails.purchaseState
            val orderId = purchaseDetails.orderId
            // Each history entry begins with "SKU: " and the SKU, and the loop below uses that
            // prefix to find the entry to replace.
            val purchaseDetailsString = "SKU: $sku\nPURCHASE TIME: $purchaseTime\nPURCHASE STATE: $purchaseState\nORDER ID: $orderId\n------------------------------\n\n"

            // A null or empty stored history starts a new list instead of failing on the !!.
            val currentHistory = if (getSettings().purchaseHistory.isNullOrEmpty()) { arrayListOf() } else {
                getSettings().purchaseHistory!!
            }

            // Copies the history in order, putting the new text in place of any entry for the same
            // SKU, so a restored SKU keeps its place in the list.
            val list = arrayListOf<String>()
            for(item in currentHistory) {
                if (item.startsWith("SKU: $sku")) {
                    //replace
                    list.add(purchaseDetailsString)
                } else {
                    list.add(item)
                }
            }
            // Appends only when nothing was replaced, since a replaced entry already makes
            // contains true; a first restore of a SKU adds one entry.
            if (!list.contains(purchaseDetailsString)) {
                list.add(purchaseDetailsString)
            }

            getSettings().purchaseHistory = list

            // Only "full_edition" changes the edition. A purchaseState of 1 counts as owned; any
            // other value saves "free_edition" and clears isPremium.
            if (sku == "full_edition") {
                if (purchaseState != 1) {
                    isPremium = false
                    getSettings().saveEdition("free_edition")
                } else {
                    getSettings().saveEdition("full_edition")
                    isPremium = true
                }

                // restoreProducts runs on Main after the edition has been saved, so it sees the
                // updated isPremium.
                withContext(Dispatchers.Main) {
                    restoreProducts(this@FrontActivity)
                }
            }
        }
    }

    /**
     * applyTheme runs before super.onCreate and before the layout is inflated, so the theme is in
     * place when the views are built.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = FrontBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The channel list is built only when AppState.menuItems is empty; a list already held
        // there is reused as it stands.
        if (menuItems.isEmpty()) {
            menuItems = loadChannels()
        }
        channels = menuItems

        // Creates the billing client for the "full_edition" product; connect is called right after
        // with this activity as listener.
        billingManager = createBillingManager(
            "full_edition"
        )

        // Register listeners and connect
        billingManager?.connect(this)

        val handler = Handler(Looper.getMainLooper())

        // The tint is chosen once per onCreate, so a recreated activity may get a different
        // toolbar color.
        colors = resources.getIntArray(R.array.common_colors)
        toolbarTint = colors.random()

        //sort
        if (channels.size > 1) {
            channels.sortWith(ChannelTitleComparator())
        }

        ceil((channels.size / pageSize).toDouble())

        // Cleared first so the holders are added exactly once; the order of the additions is the
        // order bindCards fills. The view fields are nullable in the binding, so each !! throws if
        // the inflated layout lacks that view.
        cards.clear()
        cards += CardViewHolder(binding.cardOne, binding.tvOne, binding.imgOne, binding.viewOne!!)
        cards += CardViewHolder(binding.cardTwo, binding.tvTwo, binding.imgTwo, binding.viewTwo!!)
        cards += CardViewHolder(binding.cardThree, binding.tvThree, binding.imgThree, binding.viewThree!!)
        cards += CardViewHolder(binding.cardFour, binding.tvFour, binding.imgFour, binding.viewFour!!)
        cards += CardViewHolder(binding.cardFive, binding.tvFive, binding.imgFive, binding.viewFive!!)
        cards += CardViewHolder(binding.cardSix, binding.tvSix, binding.imgSix, binding.viewSix!!)
        cards += CardViewHolder(binding.cardSeven, binding.tvSeven, binding.imgSeven, binding.viewSeven!!)
        cards += CardViewHolder(binding.cardEight, binding.tvEight, binding.imgEight, binding.viewEight!!)

        binding.loadingImg.visibility = View.GONE

        // Cards are bound here with the flags as they stand before the background load below, and
        // bound again in onResume.
        bindCards()

        // The calls run in this order; an exception in any of them is swallowed and skips every
        // later step, including show and flush.
        try {
            // check for rate dialog
            val rateDialog = RateDialog(this)
            rateDialog.reset()
            rateDialog.checkLaunches()
            rateDialog.checkDate()
            rateDialog.checkEvents()
            rateDialog.checkRateStatus()
            rateDialog.config.messageRes = R.string.rate_us_message

            rateDialog.show()
            rateDialog.markShown()
            rateDialog.flush()
        } catch (ex: Exception) {

        }

        // Setup toolbar button
        binding.closeImg.setOnClickListener(ToolbarClickListener(this@FrontActivity))

        // Persisted edition, subscription, index, user name, courses, notes and purchases are read
        // off the main thread. Only the final updateTitle switches back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            //persisted
            if (getSettings().getEdition() == "full_edition") {
                isPremium = true
            }
            //persisted
            if (getSettings().getSubscription() == "monthly") {
                isDarkTheme = true
                isOnline = true
            }

            // When the stored index is not 11, every Paper key is deleted and 11 is stored, so the
            // wipe runs once until the stored value changes again.
            val persisted = getSettings().selectedIndex
            selectedIndex = persisted
            if (persisted != 11) {
                try {
                    //clear local storage when the persisted index differs
                    val allKeys =
                        Paper.book().allKeys
                    //remove one by one
                    for (key in allKeys) {
                        // If any delete throws, the catch skips the lines below, so 11 is neither
                        // set nor stored and the wipe is tried again on the next launch.
                        Paper.book().delete(key)
                    }

                    selectedIndex = 11

                    getSettings().selectedIndex = selectedIndex
                } catch (ex: Exception) {
                }
            }

            // A name already in memory is kept; storage is read only when userName is empty.
            if (userName.isEmpty()) {
                userName = getSettings().animationKey
            }

            //fetch courses
            courses = getSettings().getCourses()
            //pending notes
            if (!getSettings().pendingNotes.isNullOrEmpty()) {
                //items not null
                pendingNotes = getSettings().pendingNotes!!
            }

            //purchases
            if (!getSettings().purchasedSkus.isNullOrEmpty()) {
                //items not null
                recentFiles = getSettings().purchasedSkus!!
            }

            // Each "updates" entry whose "yyyy-MM-dd" date falls outside the current year and
            // month has its key added to sessionLog; the click handlers later reload the lists for
            // URLs found there. A string that cannot be parsed makes parse throw, and the catch
            // then skips all remaining keys.
            try {
                // Fetch persisted update dates
                val storageMap: HashMap<String, String>? = Paper.book().read("updates", hashMapOf<String, String>())

                if (!storageMap.isNullOrEmpty()) {
                    for (key in storageMap.keys) {
                        val dateString = storageMap.getValue(key)

                        // Entries not dated in the current month/year are marked as stale
                        val storedDate =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)
                        // Compares year and month only. Example: a date stored in the same month
                        // of the previous year differs in YEAR, so its key is added.
                        val isThisMonth = if (storedDate != null) {
                            val storedCal = Calendar.getInstance().apply { time = storedDate }
                            val currentCal = Calendar.getInstance()

                            storedCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) &&
                                    storedCal.get(Calendar.MONTH) == currentCal.get(Calendar.MONTH)
                        } else {
                            false
                        }

                        if (!isThisMonth) {
                            sessionLog.add(key)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // The title is refreshed after every flag above has been loaded.
            withContext(Dispatchers.Main) {
                updateTitle(this@FrontActivity)
            }
        }
    }

    /**
     * On each resume the background is reapplied, topics is emptied and the current category is
     * chosen again from a freshly built channel list.
     */
    public override fun onResume() {
        super.onResume()

        applyBackground(binding.bg, backgroundUrl)

        //clear
        topics.clear()

        val menuItems = loadChannels()
        val availableChannels = arrayListOf<Channel>()
        menuItems.forEach { item ->
            if (item.state == 0) {
                availableChannels.add(item)
            }
        }
        // Takes the first channel with state 0; first() throws NoSuchElementException if no
        // channel has that state.
        val initialChannel = availableChannels.first()
        currentCategory = initialChannel.id
        // Both the current category and the current video id start as the chosen channel's id.
        currentVideoId = currentCategory

        // Either isPremium or isDarkTheme adds " (PRO)" to the title; only when both are false is
        // the plain app name shown.
        val displayName =
            when {
                isPremium -> {
                    resources.getString(R.string.app_name) + " (PRO)"
                }

                isDarkTheme -> {
                    resources.getString(R.string.app_name) + " (PRO)"
                }

                else -> {
                    resources.getString(R.string.app_name)
                }
            }
        binding.titleTV.text = displayName
        // Rebinding here picks up flag changes made since onCreate, such as a purchase, because
        // the card count depends on isPremium.
        bindCards()

        // --- Analytics: Screen Viewed ---
        App.logEvent("FrontActivity_page_view", "FrontActivity", "PAGE_VIEW")

        // Applies the tint chosen in onCreate, so it stays the same across resumes of one
        // activity.
        val colorStateList = ColorStateList.valueOf(toolbarTint)
        ImageViewCompat.setImageTintList(binding.closeImg, colorStateList)
    }

    /**
     * Runs one ContentDownloadTask through TaskRunner per call; ls and list each default to a new
     * empty list.
     */
    fun startContentDownload(
        title: String,
        url: String,
        category: String,
        ls: ArrayList<Video> = arrayListOf(),
        list: ArrayList<Video> = arrayListOf()
    ) {
        // ContentDownloadTask takes url before title, which is the reverse of this method's parameter
        // order.
        TaskRunner.execute(
            ContentDownloadTask(
                url,
                title,
                this@FrontActivity,
                category,
                ls,
                list
            )
        )
    }

    /**
     * A numbered entry is a year string, and the as String cast throws if it is another
     * CharSequence type. Any entry that is not numbered opens ListingActivity with no arguments.
     */
    fun handleYearClick(channel: Channel, entry: CharSequence, numbered: Boolean) {
        if (numbered) {
            val year = entry as String

            // Example: baseUrl ".../videos/" and entry "2024" give ".../videos/2024.txt"; a slash
            // in the entry becomes "_", so "2023/24" gives "2023_24.txt".
            val yearType = year.replace("/", "_")
            val category = channel

            val baseUrl = category.baseUrl

            var url = baseUrl + yearType + ".txt"

            // With isPremium or isDarkTheme and a non-empty folder, the years 2023 to 2026 switch
            // to the folder form, e.g. folder "pro" gives ".../videos/pro__2024.txt". Any other
            // entry, such as "All", keeps the plain form.
            if (isPremium || isDarkTheme) {
                //check for optional folder
                val folder = category.folder
                if (folder.isNotEmpty()) {
                    when (yearType) {
                        "2023" -> {
                            url = baseUrl + folder + "__" + yearType + ".txt"
                        }

                        "2024" -> {
                            url = baseUrl + folder + "__" + yearType + ".txt"
                        }

                        "2025" -> {
                            url = baseUrl + folder + "__" + yearType + ".txt"
                        }

                        "2026" -> {
                            url = baseUrl + folder + "__" + yearType + ".txt"
                        }
                    }
                }
            }

            // The first helper is shown before the fetch and is dismissed in every branch that
            // follows.
            val loadingHelper =
                LoadingHelper(

                )
            loadingHelper.setCancelable(true)
            loadingHelper.backgroundColor =
                ContextCompat.getColor(
                    this@FrontActivity,
                    R.color.bgColor
                )
            loadingHelper.show()
            loadingHelper.setMessage(
                getString(R.string.loading)
            )
            loadingHelper.refresh()

            // A successful non-empty list opens VideosActivity at once. An empty list or a failed
            // result dismisses the first helper and hands the URL to loadYearVideos with a second
            // helper, which stays open for that loader.
            lifecycleScope.launch {
                val result = fetchCards(url)
                if (result.isSuccess) {
                    val list =
                        result.getOrThrow()
                    if (list.isEmpty()) {
                        loadingHelper.dismiss()
                        val fetchHelper =
                            LoadingHelper(

                            )
                        fetchHelper.message =
                            getString(R.string.just_a_second_fetching_content)
                        fetchHelper.show()
                        fetchHelper.backgroundColor =
                            ContextCompat.getColor(
                                this@FrontActivity,
                                R.color.bgColor
                            )
                        fetchHelper.show()
                        fetchHelper.refresh()
                        //background
                        lifecycleScope.launch {
                            //download content
                            loadYearVideos(
                                this@FrontActivity,
                                url,
                                fetchHelper,
                                category
                            )
                        }
                    } else {
                        // A URL listed in sessionLog as stale starts a background reloadStaleList
                        // while the list already fetched is shown anyway.
                        if (sessionLog.contains(url)) {
                            //background
                            lifecycleScope.launch {
                                //download content
                                reloadStaleList(
                                    this@FrontActivity,
                                    url
                                )
                            }
                        }
                        loadingHelper.dismiss()
                        //videos
                        AppState.history = list
                        // The list is handed over through AppState.history, which is set just
                        // above this call; the channel id is passed twice as the activity
                        // arguments.
                        openActivity(
                            VideosActivity::class.java,
                            arrayListOf(
                                category.id,
                                category.id
                            )
                        )
                    }
                }
                // A failed result is handled like an empty list: the URL is loaded again in the
                // background behind a new helper.
                if (result.exceptionOrNull() != null) {
                    loadingHelper.dismiss()
                    val fetchHelper =
                        LoadingHelper(

                        )
                    fetchHelper.message =
                        getString(R.string.just_a_second_fetching_content)
                    fetchHelper.show()
                    fetchHelper.backgroundColor =
                        ContextCompat.getColor(
                            this@FrontActivity,
                            R.color.bgColor
                        )
                    fetchHelper.show()
                    fetchHelper.refresh()
                    lifecycleScope.launch {
                        loadYearVideos(this@FrontActivity, url, fetchHelper, category)
                    }
                }
            }
        } else {

            openActivity(
                ListingActivity::class.java,
                arrayListOf()
            )
        }
    }

    fun handleOnlineContent(title: String, url: String, category: String) {

        // Only ".txt" URLs outside "/playlists/" update currentQuery, while currentUrl always
        // follows the last URL.
        if (url.endsWith(".txt") && !url.contains("/playlists/")) {
            currentQuery = url
        }

        currentUrl = url

        // No helper is shown during this fetch. A non-empty list goes to startContentDownload; an
        // empty or failed result goes to fetchOnlineContent behind a LoadingHelper.
        lifecycleScope.launch {
            val result = fetchCards(url)

            if (result.isSuccess) {
                val list =
                    result.getOrThrow()
                if (list.isEmpty()) {
                    val loadingHelper =
                        LoadingHelper(

                        )
                    loadingHelper.message =
                        getString(R.string.just_a_second_fetching_content)
                    loadingHelper.show()
                    loadingHelper.refresh()
                    //background
                    lifecycleScope.launch {
                        //download content
                        fetchOnlineContent(
                            this@FrontActivity,
                            url,
                            title,
                            category,
                            loadingHelper
                        )
                    }
                } else {
                    // The fetched videos go in the list parameter by name, so ls keeps its empty
                    // default.
                    startContentDownload(title, url, category, list = list)

                    // As in handleYearClick, a stale URL is reloaded in the background after the
                    // current list has already been passed on.
                    if (sessionLog.contains(url)) {
                        //background
                        lifecycleScope.launch {
                            //download content
                            reloadStaleList(
                                this@FrontActivity,
                                url
                            )
                        }
                    }
                }
            }

            if (result.exceptionOrNull() != null) {
                val loadingHelper =
                    LoadingHelper(

                    )
                loadingHelper.message =
                    getString(R.string.just_a_second_fetching_content)
                loadingHelper.show()
                loadingHelper.refresh()
                lifecycleScope.launch {
                    fetchOnlineContent(
                        this@FrontActivity,
                        url,
                        title,
                        category,
                        loadingHelper
                    )
                }
            }
        }
    }

    /**
     * Back does not leave at once but asks first. The exit button detaches billing, runs the
     * default back handling and then finishAffinity, which finishes every activity below this one
     * in the task.
     */
    override fun onBackPressed() {

        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.close_app))
            .setMessage(
                resources.getString(
                    R.string.close_app_message
                )
            )
            .setPositiveButton(
                resources.getString(
                    R.string.yes_exit
                )
            ) { dialogInterface, _ ->
                billingManager?.detach(this)
                dialogInterface.dismiss()
                super.onBackPressed()
                finishAffinity()
            }
            .setNegativeButton(
                resources.getString(
                    R.string.dont_exit
                ), DialogDismissListener(0)
            )
            .show()
    }

    /**
     * Detaches the listener before releasing the client, the same order onPause uses.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Detach listeners and destroy client
        billingManager?.detach(this)
        billingManager?.release(this)
    }

    override fun onPause() {
        super.onPause()
        // Detach listeners and destroy client
        billingManager?.detach(this)
        billingManager?.release(this)
    }

    /**
     * Every Context this activity hands out is built on the wrapped base from LocaleWrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    /**
     * Premium shows at most seven channels and hides card eight; otherwise up to eight are shown.
     * chunked(n).first() takes the first n channels, or all of them when fewer, and it throws when
     * channels is empty. Example: with 8 channels and premium, channels 0 to 6 go to cards one to
     * seven.
     */
    fun bindCards() {
        if (channels.size > 1) {
            // This second sort, with ChannelTitleComparator2, decides the final card order and
            // overrides the sort done in onCreate.
            channels.sortWith(ChannelTitleComparator2())
        }

        // counter indexes cards in step with the channels; the seven- or eight-channel cap keeps
        // it within the eight holders.
        var counter = 0
        if (isPremium) {
            val firstChannels = this.channels.chunked(7).first()
            binding.cardEight.visibility = View.GONE
            firstChannels.forEach { channel ->
                val holder = this.cards[counter]
                holder.container.visibility = View.VISIBLE
                holder.title.text = channel.title
                holder.image.setImageResource(channel.imageRes)
                holder.title.setTypeface(null, Typeface.NORMAL)
                // Background and stroke are set on the same manager in two passes, each followed
                // by its own render.
                val solidManager = holder.container.superManager
                solidManager.style.backgroundColor =
                    ContextCompat.getColor(this, R.color.transparent_two)
                solidManager.renderer.render()
                val strokeManager = holder.container.superManager
                strokeManager.style.strokeColor =
                    ContextCompat.getColor(this, R.color.transparent)
                strokeManager.renderer.render()
                // Each card gets its own listener holding its channel and holder, so a click knows
                // which card was pressed.
                holder.container.setOnClickListener(MenuClickListener(channel, holder, this))
                counter++
            }
        } else {
            this.channels.chunked(8).first().forEach { channel ->
                val holder = this.cards[counter]
                holder.container.visibility = View.VISIBLE
                holder.title.text = channel.title
                holder.image.setImageResource(channel.imageRes)
                holder.title.setTypeface(null, Typeface.NORMAL)
                val solidManager = holder.container.superManager
                solidManager.style.backgroundColor =
                    ContextCompat.getColor(this, R.color.transparent_two)
                solidManager.renderer.render()
                val strokeManager = holder.container.superManager
                strokeManager.style.strokeColor =
                    ContextCompat.getColor(this, R.color.transparent)
                strokeManager.renderer.render()
                holder.container.setOnClickListener(MenuClickListener(channel, holder, this))
                counter++
            }
        }
    }

    /**
     * An empty links list shows nothing. Titles are collected from links in order, duplicates
     * included, so sheet row n shows the title of links[n].
     */
    fun showChooserDialog(channel: Channel, links: ArrayList<Video>) {
        if (!links.isEmpty()) {
            val sheetTitle = getString(R.string.choose)

            val channelTitle = channel.title

            val videos = links.toList()

            val titles = arrayListOf<String?>()

            val uniqueVideos = arrayListOf<Video>()

            videos.forEach { video ->
                titles.add(video.title)

                // The !! throws if any video has a null title. label is set from title, and
                // the sheet rows show those titles.
                video.title = video.title!!
                video.label = video.title!!

                // Videos are added to uniqueVideos only once, compared with equals.
                if (!uniqueVideos.contains(video)) {
                    uniqueVideos.add(video)
                }
            }

            val chooserTitles = titles.toList()

            val chooser = BottomSheetMenu()
            chooser.setItems(chooserTitles)
            chooser.prepare()
            chooser.layoutStyle = 2
            chooser.title = channelTitle
            chooser.refresh()
            chooser.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor))
            // Icons are shown only when the sheet has seven titles or fewer.
            chooser.showIcons = titles.size <= 7
            chooser.iconProvider = ArrowMenuResolver()
            chooser.refresh()
            chooser.icon = ContextCompat.getDrawable(this, R.drawable.lister_128)
            chooser.applyStyle()

            val titleStyle = TextStyle()
            titleStyle.textColor = ContextCompat.getColor(this, R.color.white)
            titleStyle.gravity = Gravity.CENTER
            chooser.titleStyle = titleStyle

            chooser.refresh()

            val itemStyle = TextStyle()
            itemStyle.textColor = ContextCompat.getColor(this, R.color.white)

            chooser.itemStyle = itemStyle

            // The search field appears only with more than twelve titles; its listener gets the
            // titles and the same-ordered list of videos.
            if (titles.size > 12) {
                chooser.searchHint = getString(R.string.search)
                chooser.refresh()
                chooser.searchListener = SheetSearchListener(titles, videos, this, channel)
            }

            chooser.closeText = getString(R.string.close)
            chooser.refresh()

            chooser.dismissListener = SheetStateListener(5)
            chooser.cancelListener = DialogDismissListener(0)
            // Row clicks go to a listener holding the original links list, in the order the titles
            // were built from.
            chooser.clickListener = SheetItemClickListener(links, this, channel)
            chooser.show(this)
        }
    }

    @JvmField
    val baseUrl = HomeMenu.libraryBaseUrl

    /** Link given to the ONE/TWO/THREE/LIBS channels that have none. */
    @JvmField
    val defaultLink = baseUrl + "playlists/p.txt"

    /** Master list of the drill-down menu being shown. */
    private var contentItems = arrayListOf<Video>()

    /** The home screen's channels; state 0 marks a channel that can be the current one. */
    fun loadChannels(): ArrayList<Channel> = arrayListOf(
        Channel("LIBRARIES", "Libraries", R.drawable.lister_128),
        Channel("COURSES", "Courses", R.drawable.code_128),
        Channel(
            "VIDEOS_TWO", "Videos", R.drawable.tv_play_118,
            entries = arrayListOf("2023", "2024", "2025", "2026", "All"),
            baseUrl = baseUrl + "videos/", folder = "pro", name = "videos", link = baseUrl + "videos/"
        ),
        Channel(
            "SYSTEM", "Settings", R.drawable.update_128,
            entries = arrayListOf(
                "SETTINGS", "APP_THEME", "APP_BACKGROUND", "DEFAULT_BACKGROUND", "ANIMATIONS", "UPDATE", "RATE",
                "ABOUT", "CONTACT", "REQUEST_APP", "PRIVACY", "OUR_APPS", "YOUTUBE_APP", "RESTART", "EXIT"
            )
        ),
        Channel(
            "ACCOUNT", "Account", R.drawable.unlock_keys_72,
            entries = arrayListOf("EDITION", "ACTIVATE", "UPGRADE", "ADS_BLOCKED", "BOOKMARK", "NOTE", "FAQ", "AI")
        ),
        // The chooser of the library index, loaded by its URL (its title); NOTE stays a row of Account.
        Channel("ONE", defaultLink, R.drawable.bookmark_folder),
        Channel("BACKGROUNDS", "Backgrounds", R.drawable.bg_128, label = "CATEGORY", param = "bg"),
        Channel("UPGRADE", "Upgrade", R.drawable.lifetime_128)
    )

    /** Lists the rows of the index at url; a row click drills down by kind. */
    fun openIndex(kind: String, url: String, title: String) {
        lifecycleScope.launch {
            // A null result, a failed result or an empty list from fetchCards all fall through to
            // loadCards(url, true); a failure there shows the whoops message with errorMessage.
            val cached = fetchCards(url).getOrNull()
            val result = if (cached.isNullOrEmpty()) loadCards(url, true) else Result.success(cached)
            // kind is passed as both the kind and the label of the dialog.
            result.onSuccess { showMenuDialog(kind, kind, title, it) }
                .onFailure { showMessage(getString(R.string.whoops), errorMessage(it)) }
        }
    }

    /** A list dialog of items; a row click hands the row to BindingRowRenderer for kind. */
    @JvmOverloads
    fun showMenuDialog(kind: String, label: String, title: String, items: ArrayList<Video>, master: ArrayList<Video> = items) {
        // Saved before the rows are built, so a later openContentList filters this master list,
        // not only the rows shown.
        contentItems = master
        val renderer = BindingRowRenderer(this, kind, master)
        val rows = LinearLayout(this)
        rows.orientation = LinearLayout.VERTICAL
        // The dialog is created before the rows exist so each row's click lambda can dismiss it.
        val dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setView(ScrollView(this).apply { addView(rows) })
            .setNegativeButton(getString(R.string.close), null)
            .create()
        items.forEach { item ->
            val row = DialogListModelBinding.inflate(layoutInflater, rows, true)
            // Falls back to the item's name when its title is null.
            row.itemText.text = item.title ?: item.name
            // imagePath is used as a drawable resource id on the left side; 0 on the other sides
            // means no drawable there.
            row.itemText.setCompoundDrawablesWithIntrinsicBounds(item.imagePath, 0, 0, 0)
            row.root.setOnClickListener {
                // The dialog is dismissed before the renderer handles the row, so anything the
                // renderer opens is not stacked on this list.
                dialog.dismiss()
                renderer.invoke(row, item)
            }
        }
        dialog.show()
    }

    /**
     * The five-argument form only forwards to showMenuDialog, using id as the label.
     */
    fun handleOnlineContent(kind: String, id: String, name: String, children: ArrayList<Video>, master: ArrayList<Video>) {
        showMenuDialog(kind, id, name, children, master)
    }

    /** Lists the items of category from the menu shown last. */
    fun openContentList(kind: String, title: String, category: String) {
        // Keeps only the entries of the last master list whose category matches, and hands them
        // over through AppState.history.
        AppState.history = ArrayList(contentItems.filter { it.category == category })
        // A course's lessons show as topic cards.
        if (kind == "COURSE_LIST_RENDERED") {
            // Each lesson becomes a Category from its title, id and URL; the cast throws if an
            // entry in history is not a Video.
            AppState.categories = ArrayList(AppState.history.map { (it as Video).let { video -> Category(video.title, video.id, video.url) } })
            return openActivity(TopicActivity::class.java, arrayListOf(kind, title, category))
        }
        // Every kind other than "COURSE_LIST_RENDERED" opens ListingActivity with the same three
        // arguments.
        openActivity(ListingActivity::class.java, arrayListOf(kind, title, category))
    }

    companion object {
        /**
         * Static wrappers so Java callers and listeners can reach these instance methods through a
         * FrontActivity reference.
         */
        @JvmStatic
        fun getSettings(activity: FrontActivity): NoteRepository = activity.getSettings()

        @JvmStatic
        fun exitAppConfirmed(activity: FrontActivity, dialog: DialogInterface) {
            activity.billingManager?.detach(activity)
            dialog.dismiss()
            activity.finishAffinity()
        }

        @JvmStatic
        fun showChooserDialog(activity: FrontActivity, channel: Channel, links: ArrayList<Video>) =
            activity.showChooserDialog(channel, links)
    }
}
