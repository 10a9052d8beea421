/*
 * Shows one assistant's chat. onCreate reads the assistant number from the first intent extra and
 * copies that assistant's stored messages from NoteRepository into messages. It then wires the
 * send button to ChatOrTopicClickListener. showMessages rebuilds the list adapter from messages,
 * shows each one as "sender: text" and scrolls to the last line.
 */
package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers2.ChatOrTopicClickListener
import app.home.NoteRepository
import app.view.base.BaseActivity
import info.belnolor.node_libraries.databinding.AiBinding
import model.ChatMessage
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/** Chat with assistant number extras[0] (0..5); each assistant keeps its own conversation. */
class AIActivity : BaseActivity() {

    companion object {
        @JvmField val JSON: MediaType = "application/json".toMediaType()
    }

    lateinit var binding: AiBinding
    @JvmField var messages = ArrayList<ChatMessage>()
    @JvmField var assistant = 0
    @JvmField val client = OkHttpClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = AiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra or a non-numeric first item gives 0. For example, ["3"] gives 3 and
        // ["x"] gives 0.
        assistant = intent.getStringArrayListExtra(EXTRA_ITEMS)?.firstOrNull()?.toIntOrNull() ?: 0
        val repo = NoteRepository(this)
        // ArrayList copies the chosen list, so adding to messages leaves the repository's list as
        // it was. Any value outside 0..4, such as 7 or -1, reads recordList5.
        messages = ArrayList(
            when (assistant) {
                0 -> repo.recordList0
                1 -> repo.recordList1
                2 -> repo.recordList2
                3 -> repo.recordList3
                4 -> repo.recordList4
                else -> repo.recordList5
            }
        )
        binding.list.layoutManager = LinearLayoutManager(this)
        // The send button's listener receives this activity and 0.
        binding.sendButton.setOnClickListener(ChatOrTopicClickListener(this, 0))
        showMessages()
    }

    /** Posted, so a line the sender adds right after this call ("Typing...") shows too. */
    fun showMessages() {
        binding.list.post {
            // The snapshot is taken when the posted block runs, not when showMessages is called,
            // so any lines added in between appear.
            val lines = messages.toTypedArray()
            binding.list.adapter = TextListAdapter(lines.map { it.sender + ": " + it.text })
            binding.list.scrollToPosition(lines.size - 1)
        }
    }
}
