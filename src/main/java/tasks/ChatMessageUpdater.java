/*
 * Captures the text, sender and kind at construction. run appends a new ChatMessage to
 * activity.messages before calling showMessages, so the redraw already includes the new line.
 */
package tasks;

import info.belnolor.node_libraries.view.activities.AIActivity;
import model.ChatMessage;

/**
 * Adds one chat line to the AI screen's conversation and shows it; run on the UI thread.
 */
public final class ChatMessageUpdater implements Runnable {
    public final AIActivity activity;
    public final String text;
    public final String sender;
    public final int kind;

    public ChatMessageUpdater(AIActivity activity, String text, String sender, int kind) {
        this.activity = activity;
        this.text = text;
        this.sender = sender;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.messages.add(new ChatMessage(text, sender));
        activity.showMessages();
    }
}
