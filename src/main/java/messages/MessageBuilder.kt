/*
 * Holds a text and kind until addCallback, which calls MessageUtils.show and then onSuccess with
 * the same builder, in that order on the caller's thread.
 */
package messages

import app.util.MessageUtils
import callbacks.TaskCallback

/** A short message: make() prepares it, addCallback() shows it and then tells the callback. */
class MessageBuilder private constructor(private val text: String, private val kind: Int) {
    fun addCallback(callback: TaskCallback<MessageBuilder>): MessageBuilder {
        MessageUtils.show(text, kind)
        callback.onSuccess(this)
        return this
    }

    companion object {
        @JvmStatic
        fun make(text: String, kind: Int) = MessageBuilder(text, kind)
    }
}
