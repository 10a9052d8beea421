/*
 * Tabbed video browser over the Video entries of AppState.history. onCreate reads [title, mode],
 * lets buildDrawer fill tabTitles and videoMap, then attaches a ViewPager that inflates one
 * video_page per tab into pageCache and reports page changes to VideoPageChangeListener.
 * showVideos fills a page's horizontal and vertical lists, and every route to a video ends in the
 * static openVideo, which starts OnlinePlayerActivity with [id, title].
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import adapters.ViewHolderCache
import app.handlers2.PrimaryItemInit
import app.handlers2.TabPrimaryItemInit
import app.handlers2.VideoGroupInit
import app.handlers2.VideoPageChangeListener
import app.home.AppState
import app.home.HomeMenu
import app.view.base.BaseActivity
import com.yarolegovich.discretescrollview.DiscreteScrollView
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.databinding.ActivityBinding
import kotlin.jvm.internal.Ref
import model.Video
import utils.ResourceUtils
import java.lang.ref.WeakReference

/**
 * Videos of a channel (AppState.history), one page per tab: per category on the video-category
 * channel, else per year group. Extras: [title, mode]; a mode starting "20…" is a year file.
 */
class VideosActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun openVideo(activity: VideosActivity, video: Video) {
            // A null title is sent as an empty string.
            activity.openActivity(OnlinePlayerActivity::class.java, arrayListOf(video.id, video.title ?: ""))
        }
    }

    lateinit var binding: ActivityBinding
    @JvmField var pageSelected = false
    @JvmField var selectedCategory = ""
    @JvmField var selectedPosition = 0
    @JvmField var selectedTitle = ""
    @JvmField var handler: Handler? = null
    @JvmField var currentIndex = 0
    @JvmField var currentVideo = ""
    @JvmField val tabTitles = ArrayList<String>()
    /**
     * Same list object as tabTitles, so the tabs added in buildDrawer are what getCount counts.
     */
    @JvmField var categories: List<String> = tabTitles
    @JvmField val videoMap = HashMap<String, List<Video>>()
    @JvmField var videoIds: List<String> = tabTitles
    var mode = ""
    private var videos: List<Video> = ArrayList()
    /**
     * Pages are held weakly by position, so the cache does not keep removed pages alive;
     * VideoPageChangeListener is given this cache.
     */
    private val pageCache = ViewHolderCache()

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handler = Handler(Looper.getMainLooper())
        val extras = intent.getStringArrayListExtra(EXTRA_ITEMS) ?: arrayListOf()
        mode = extras.getOrNull(1) ?: ""
        // A snapshot: later changes to AppState.history, such as those from fetchLatestVideos,
        // don't reach this list.
        videos = AppState.history.filterIsInstance<Video>()
        val title = extras.firstOrNull() ?: ""
        binding.toolbar.title = title
        // Runs before the adapter is set, so tabTitles is filled when getCount is first read.
        buildDrawer()

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = categories.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = layoutInflater.inflate(R.layout.video_page, container, false)
                pageCache.pages.put(position, WeakReference(page))
                container.addView(page)
                return page
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        val titleRef = Ref.ObjectRef<String>()
        titleRef.element = title
        val pageListener = VideoPageChangeListener(this, titleRef, pageCache)
        binding.viewPager.addOnPageChangeListener(pageListener)
        // Posted so it runs after layout; the listener is called by hand because ViewPager does
        // not report the page shown first.
        binding.viewPager.post { if (categories.isNotEmpty()) pageListener.onPageSelected(0) }
    }

    /**
     * The drawer: a home item, then one tab item per category, or one expandable group per year
     * whose children (filled into tabTitles) are the year's videos. The toolbar button lists it.
     */
    private fun buildDrawer() {
        val home = w2.a_2()
        PrimaryItemInit(this).invoke(home)
        (home.a as mb.d_2).name = kb.e_2(getString(R.string.app_name))
        val items = arrayListOf<mb.b_2>(home.a)
        // Category tabs appear only when the current video id is VIDEO_CATEGORY and mode does not
        // start with 20; otherwise the drawer shows year groups.
        if (AppState.currentVideoId == "VIDEO_CATEGORY" && !mode.startsWith("20")) {
            // Every category maps to the full video list, not to its own videos.
            for (category in videos.flatMap { it.categories }.distinct()) videoMap[category] = videos
            // Sorted, so tab i, its drawer item and the videoMap key agree.
            tabTitles.addAll(videoMap.keys.sorted())
            tabTitles.forEachIndexed { i, title ->
                val tab = w2.a_2()
                TabPrimaryItemInit(this, i, title).invoke(tab)
                (tab.a as mb.d_2).name = kb.e_2(title)
                items.add(tab.a)
            }
        } else {
            // VideoListLoader looks a page up by the second part of its "Month, year" title.
            videoMap.putAll(videos.groupBy { ResourceUtils.displayName(this, it.date).split(",")[1] })
            val years = videos.groupBy { ResourceUtils.getYear(ResourceUtils.parseDate(it.date)).toString() }
            // Newest year first; as strings, four-digit years sort as numbers do.
            for (year in years.entries.sortedByDescending { it.key }) {
                val group = y2.a_2()
                VideoGroupInit(year, this).invoke(group)
                (group.a as mb.d_2).name = kb.e_2(year.key)
                items.add(group.a)
                // A group's children follow it directly in the dialog list.
                items.addAll(group.a.subItems)
            }
        }
        binding.toolbar.setNavigationIcon(R.drawable.lister_128)
        binding.toolbar.setNavigationOnClickListener {
            // The labels come from items in the same order, so the tapped index picks the matching
            // item.
            AlertDialog.Builder(this)
                .setItems(items.map { (it as mb.d_2).name?.text ?: "" }.toTypedArray()) { _, which ->
                    items[which].onClick(binding.toolbar)
                }.show()
        }
    }

    fun showVideos(list: List<Video>, scrollView: DiscreteScrollView?, recyclerView: RecyclerView?) {
        val labels = list.map { it.title ?: it.name ?: "" }
        for (view in listOf<RecyclerView?>(scrollView, recyclerView)) {
            view ?: continue
            // The scroll view is laid out horizontally and the recycler vertically; a null view is
            // skipped.
            view.layoutManager = LinearLayoutManager(this, if (view === scrollView) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            view.adapter = TextListAdapter(labels) { openVideo(this, list[it]) }
        }
    }

    /** Plays the video with [id] when this screen lists it. */
    fun openVideo(id: String) {
        videos.firstOrNull { it.id == id }?.let { openVideo(this, it) }
    }

    /** Downloads [name] (e.g. "prefix-name__2025.txt") under the channel's base URL. */
    suspend fun fetchLatestVideos(name: String, refresh: Boolean): Result<List<Video>> {
        // With no selected channel the library base URL is used.
        val base = AppState.selectedMenuItem?.baseUrl ?: HomeMenu.libraryBaseUrl
        // AppState.history is replaced only on success; the videos already shown here stay.
        return loadCards(base + name, refresh).onSuccess { AppState.history = it }
    }
}
