package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import android.view.View
import app.handlers2.CardClickListener
import app.handlers2.NavigationClickListener
import app.home.AppState
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.FrontChannelBinding
import model.Video

/**
 * The selected channel's entries as CATEGORY cards, [pageSize] a page; next and previous page
 * through them.
 */
class FrontChannelActivity : BaseActivity() {

    lateinit var binding: FrontChannelBinding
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
            channels = ArrayList(channel.entries.ifEmpty { listOf(channel.path) }.map {
                Channel(it, it, channel.imageRes, "CATEGORY", name = it, path = it, baseUrl = channel.baseUrl)
            })
        }
        videos = AppState.history.filterIsInstance<Video>()
        lastPage = maxOf(0, (channels.size - 1) / pageSize)
        showPage()
        binding.nextButton.setOnClickListener(NavigationClickListener(0, this))
        binding.previousButton.setOnClickListener {
            currentPage--
            showPage()
        }
    }

    private fun showPage() {
        cards.forEach { it.container.visibility = View.GONE }
        channels.drop(currentPage * pageSize).take(pageSize).forEachIndexed { i, c -> bindChannelCard(cards[i], c) }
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
