package app.handlers2;

import androidx.lifecycle.LifecycleOwnerKt;
import app.handlers.ErrorMessages;
import info.belnolor.node_libraries.view.activities.AIActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.ChatMessage;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tasks.ChatMessageUpdater;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp callback for one chat request. Every outcome first removes this.message from
 * activity.messages on the UI thread. Then it posts a bot reply on the UI thread and, from the UI
 * thread after that reply, starts PersistListCoroutine in the activity's lifecycle scope (its
 * dispatch would otherwise pass the posted lines while a layout pass holds the queue).
 */
public final class ChatResponseCallback implements Callback {
    public final AIActivity activity;
    public final ChatMessage message;

    public ChatResponseCallback(AIActivity activity, ChatMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String text;
        String content;
        boolean isBlank;
        Intrinsics.checkNotNullParameter(call, "call");
        ArrayList messages = this.activity.messages;
        Intrinsics.checkNotNull(messages);
        // This runs before the status check, on the UI thread that also reads the list.
        this.activity.runOnUiThread(() -> messages.remove(this.message));
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            try {
                Intrinsics.checkNotNull(body);
                // Reads choices[0].message.content. A missing key or an empty choices array throws
                // JSONException, which is shown as the reply.
                content = new JSONObject(body.string()).getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content");
                Intrinsics.checkNotNullExpressionValue(content, "result");
                // Trim leading and trailing whitespace and control characters
                int end = content.length() - 1;
                boolean startFound = false;
                int start = 0;
                // Drops chars with code <= 32 from both ends. "  hi\n" becomes "hi". Blank or
                // empty content gives "", because start passes end and subSequence(start, start) is
                // empty.
                while (start <= end) {
                    if (Intrinsics.compare(content.charAt(!startFound ? start : end), 32) <= 0) {
                        isBlank = true;
                    } else {
                        isBlank = false;
                    }
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
                text = content.subSequence(start, end + 1).toString();
                // OkHttp calls back on a worker thread, so UI changes must go through
                // runOnUiThread.
                this.activity.runOnUiThread(new ChatMessageUpdater(this.activity, text, "bot", 3));
                this.activity.runOnUiThread(() -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PersistListCoroutine(this.activity, null)));
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.runOnUiThread(new ChatMessageUpdater(this.activity, ErrorMessages.format("Failed load response due to ", e.getMessage()), "bot", 3));
                this.activity.runOnUiThread(() -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PersistListCoroutine(this.activity, null)));
            }
        } else {
            ResponseBody body = response.body();
            // string() reads the error body and closes it.
            text = "Failed load response due to " + response.code() + " " + body.string();
            this.activity.runOnUiThread(new ChatMessageUpdater(this.activity, text, "bot", 3));
            this.activity.runOnUiThread(() -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PersistListCoroutine(this.activity, null)));
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        ArrayList messages = this.activity.messages;
        Intrinsics.checkNotNull(messages);
        this.activity.runOnUiThread(() -> messages.remove(this.message));
        this.activity.runOnUiThread(new ChatMessageUpdater(this.activity, ErrorMessages.format("Connection Error: ", e.getMessage()), "bot", 3));
        this.activity.runOnUiThread(() -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PersistListCoroutine(this.activity, null)));
    }
}
