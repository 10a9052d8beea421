/*
 * Lesson screen that loads one page into a WebView: onCreate wires its buttons, records the first
 * entry of AppState.favorites as the only selected category and hands it to showLesson, which
 * shows the views, sets the title and loads the resolved URL. Screens that open it put the wanted
 * lesson first in AppState.favorites beforehand.
 */
package info.belnolor.node_libraries.view.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.handlers2.LessonWebViewClient
import app.handlers2.PageActionClickListener
import app.home.AppState
import app.home.MarkdownHelper
import app.listeners.ScreenClickListener
import app.view.base.BaseActivity
import com.bitvale.lightprogress.LightProgress
import info.belnolor.node_libraries.databinding.LessonBinding
import model.Category

class LessonActivity : BaseActivity() {

    lateinit var binding: LessonBinding
    /**
     * Holds the URL last loaded, not the page's text.
     */
    @JvmField var lessonContent: String? = null
    @JvmField var readingList: List<Category>? = null
    @JvmField var items: Collection<*>? = null
    @JvmField var markdownHelper: MarkdownHelper? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = LessonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.markdownView.settings.javaScriptEnabled = true
        binding.markdownView.webViewClient = LessonWebViewClient(this)
        binding.menuButton.setOnClickListener(PageActionClickListener(this, 1))
        binding.actionsButton.setOnClickListener(ScreenClickListener(3, this))
        // With no favourite nothing is loaded; later favourites are never shown here.
        val lesson = AppState.favorites.firstOrNull() ?: return
        AppState.selectedCategories = arrayListOf(lesson)
        showLesson(binding.contentView, binding.light, lesson)
    }

    /** Loads [category]'s page (its path, under the channel's base URL when relative). */
    fun showLesson(contentView: View, light: LightProgress, category: Category) {
        contentView.visibility = View.VISIBLE
        light.visibility = View.VISIBLE
        binding.title.text = category.title
        // The http prefix covers https as well; a relative path p becomes the selected channel's
        // baseUrl + p, or p unchanged when no channel is selected.
        val url = if (category.path.startsWith("http")) category.path
            else (AppState.selectedMenuItem?.baseUrl ?: "") + category.path
        lessonContent = url
        binding.markdownView.loadUrl(url)
    }
}
