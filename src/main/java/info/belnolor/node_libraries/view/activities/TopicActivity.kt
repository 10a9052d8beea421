/*
 * Code-built topic list: each card gets a TopicCardClickListener holding a Topic, and openTopic
 * prepares AppState the same way ListingActivity's openLesson does before starting LessonActivity.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.handlers2.TopicCardClickListener
import app.home.AppState
import app.view.base.BaseActivity
import model.Category

/** The first [MAX_CARDS] lessons of AppState.categories as cards; a card opens its lesson. */
class TopicActivity : BaseActivity() {

    companion object {
        /** Most cards shown. */
        const val MAX_CARDS = 20
    }

    /** A topic card's lesson. */
    class Topic(@JvmField val category: Category)

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        /**
         * Fewer categories simply give fewer cards; none gives an empty list.
         */
        for (category in AppState.categories.take(MAX_CARDS)) {
            val card = PlaylistCard(TextView(this).apply { text = category.title })
            card.titleView.setOnClickListener(TopicCardClickListener(Topic(category), this, card))
            list.addView(card.titleView)
        }
    }

    fun openTopic(topic: Topic) {
        // Topics get every category, not only the MAX_CARDS shown.
        AppState.topics = ArrayList(AppState.categories)
        // LessonActivity shows the first favourite, so the chosen lesson goes there alone.
        AppState.favorites = listOf(topic.category)
        openActivity(LessonActivity::class.java, arrayListOf(topic.category.title))
    }
}
