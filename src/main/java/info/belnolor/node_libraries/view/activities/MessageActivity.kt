/*
 * Message screen: onCreate puts the text into a Ref holder that the button's ViewActionListener
 * receives, and onViewClick clears AppState.pendingMessage only when the holder still has that
 * same text, then finishes.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import app.home.AppState
import app.listeners.ViewActionListener
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.MessageBinding
import kotlin.jvm.internal.Ref

/** Shows a message (the first extra, else the pending one); its button marks it read and closes. */
class MessageActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun onViewClick(activity: MessageActivity, messageRef: Ref.ObjectRef<String>) {
            // A message passed by extra that differs from the pending one leaves the pending one
            // untouched.
            if (AppState.pendingMessage == messageRef.element) AppState.pendingMessage = ""
            activity.finish()
        }
    }

    lateinit var binding: MessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = MessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val message = Ref.ObjectRef<String>()
        // A missing extras list and an empty one both fall back to the pending message.
        message.element = intent.getStringArrayListExtra(EXTRA_ITEMS)?.firstOrNull() ?: AppState.pendingMessage
        binding.messageText.text = message.element
        binding.actionButton.setOnClickListener(ViewActionListener(this, 1, message))
    }
}
