/*
 * Paged view of up to four channel cards built from AppState.selectedMenuItem: onCreate fills
 * channels and starts the video load, then showPage hides every card and rebinds those on
 * currentPage through bindChannelCard. With no selected channel the list stays empty and no card
 * shows.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.handlers2.CardClickListener
import app.handlers2.NavigationClickListener
import app.home.AppState
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.FrontChannelBinding
import kotlinx.coroutines.launch
import model.Video

/**
 * The selected channel's entries as CATEGORY cards, then the app's other channels, [pageSize] a
 * page; next and previous page through them. The videos are those of the CATEGORY cards.
 */
class FrontChannelActivity : BaseActivity() {

    lateinit var binding: FrontChannelBinding
    /**
     * Four holders in layout order; showPage binds the i-th channel of a page into cards[i], so
     * pageSize must not exceed this list's size.
     */
    @JvmField val cards = arrayListOf<CardViewHolder>()
    @JvmField var channels = arrayListOf<Channel>()
    @JvmField var videos: Iterable<Video> = listOf()
    @JvmField var currentPage = 0
    @JvmField val pageSize = 4
    @JvmField var lastPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = FrontChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            cards.add(CardViewHolder(cardOne, tvOne, imgOne, viewOne))
            cards.add(CardViewHolder(cardTwo, tvTwo, imgTwo, viewTwo))
            cards.add(CardViewHolder(cardThree, tvThree, imgThree, viewThree))
            cards.add(CardViewHolder(cardFour, tvFour, imgFour, viewFour))
        }
        val channel = AppState.selectedMenuItem
        if (channel != null) {
            // Reopened for a CATEGORY card (no entries): that category's card alone.
            val paths = channel.entries.ifEmpty { listOf(channel.path) }
            channels = ArrayList(paths.map {
                Channel(it, it, channel.imageRes, "CATEGORY", name = it, path = it, baseUrl = channel.baseUrl)
            })
            // Each of the app's other channels keeps its own type (UPGRADE, a channel to open).
            if (channel.entries.isNotEmpty()) channels.addAll(AppState.menuItems.filter { it !== channel })
            // A card's videos are its catalogue's (baseUrl + path + ".txt"), filed in its folder.
            lifecycleScope.launch {
                // A failed catalogue counts as empty through getOrDefault, so one bad path drops
                // only its own videos.
                videos = paths.flatMap { path -> loadCards(channel.baseUrl + path + ".txt", true).getOrDefault(arrayListOf()).onEach { it.folder = path } }
            }
        }
        // lastPage is the zero-based index of the last page: 6 channels give (6 - 1) / 4 = 1, two
        // pages; 0 channels give -1 / 4 = 0 by truncation.
        lastPage = maxOf(0, (channels.size - 1) / pageSize)
        showPage()
        binding.nextButton.setOnClickListener(NavigationClickListener(0, this))
        binding.previousButton.setOnClickListener {
            // Only reachable while currentPage > 0, since showPage hides this button on the first
            // page.
            currentPage--
            showPage()
        }
    }

    private fun showPage() {
        // Hiding every card first keeps a short last page from showing the previous page's cards.
        cards.forEach { it.container.visibility = View.GONE }
        // Page 1 of 6 channels: drop(4).take(4) leaves 2, bound to cards 0 and 1.
        channels.drop(currentPage * pageSize).take(pageSize).forEachIndexed { i, channel -> bindChannelCard(cards[i], channel) }
        binding.previousButton.visibility = if (currentPage > 0) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (currentPage < lastPage) View.VISIBLE else View.GONE
    }

    fun bindChannelCard(card: CardViewHolder, channel: Channel) {
        card.container.visibility = View.VISIBLE
        card.title.text = channel.title
        card.image.setImageResource(channel.imageRes)
        card.container.setOnClickListener(CardClickListener(card, this, channel))
    }
}
