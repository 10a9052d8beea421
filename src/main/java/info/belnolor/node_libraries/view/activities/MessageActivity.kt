package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import app.home.AppState
import app.listeners.ViewActionListener
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.MessageBinding
import qf.u_2

/** Shows a message (the first extra, else the pending one); its button marks it read and closes. */
class MessageActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun onViewClick(activity: MessageActivity, messageRef: u_2<String>) {
            if (AppState.pendingMessage == messageRef.i) AppState.pendingMessage = ""
            activity.finish()
        }
    }

    lateinit var binding: MessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = MessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val message = u_2<String>()
        message.i = intent.getStringArrayListExtra(EXTRA_ITEMS)?.firstOrNull() ?: AppState.pendingMessage
        binding.messageText.text = message.i
        binding.actionButton.setOnClickListener(ViewActionListener(this, 1, message))
    }
}
