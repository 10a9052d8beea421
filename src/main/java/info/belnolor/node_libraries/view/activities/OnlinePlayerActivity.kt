/*
 * Video hand-off screen: onCreate turns the id extra into videoUrl, titles the screen and at once
 * shows a yes/no dialog whose yes button goes to ActionDialogListener; taps on the title go to
 * PageActionClickListener.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.handlers2.ActionDialogListener
import app.handlers2.PageActionClickListener
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.databinding.OnlinePlayerBinding

/**
 * A video opened with [id, name]: offers to open it in the video app; a click on the title offers
 * the code download. An id that is not a URL goes after the "app.video.url" setting.
 */
class OnlinePlayerActivity : BaseActivity() {

    lateinit var binding: OnlinePlayerBinding
    @JvmField var videoUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = OnlinePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.getStringArrayListExtra(EXTRA_ITEMS) ?: arrayListOf()
        // No extras leave id empty, so videoUrl is the prefix alone and the title is empty.
        val id = extras.getOrNull(0) ?: ""
        // For example, id abc with the system property unset gives the default watch-page prefix
        // followed by abc; any id starting with http is kept whole.
        videoUrl = if (id.startsWith("http")) id else System.getProperty("app.video.url", "https://www.youtube.com/watch?v=") + id
        binding.title.text = extras.getOrNull(1) ?: id
        binding.title.setOnClickListener(PageActionClickListener(this, 2))
        AlertDialog.Builder(this).setTitle(binding.title.text).setMessage(videoUrl)
            .setPositiveButton(getString(R.string.yes), ActionDialogListener(this, 1))
            .setNegativeButton(getString(R.string.no), null)
            .show()
    }
}
