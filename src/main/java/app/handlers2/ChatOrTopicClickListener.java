/*
 * One click listener serves two screens, and mode selects which. Mode 0 belongs to the chat
 * screen: it trims the input, shows it as the user's message and persists the list in a coroutine.
 * It then adds a placeholder bot message and posts a JSON chat request, whose answer goes to
 * ChatResponseCallback along with that placeholder. Any other mode belongs to the upgrade screen
 * and opens a help bottom sheet of fixed questions. target must be of the class its mode expects,
 * or the cast throws ClassCastException.
 */
package app.handlers2;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.home.AppState;
import app.view.base.BaseActivity;
import callbacks.ListItemListener;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.databinding.AiBinding;
import info.belnolor.node_libraries.view.activities.AIActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.ChatMessage;
import tasks.ChatMessageUpdater;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatOrTopicClickListener implements View.OnClickListener {
    /**
     * 0 selects the chat behaviour; every other value selects the help menu.
     */
    public final int mode;
    /**
     * Cast on each click to AIActivity or UpgradeActivity according to mode.
     */
    public final BaseActivity target;

    public ChatOrTopicClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AIActivity activity = (AIActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When AppState.isDarkTheme is false, the click only shows a yes/no dialog and
                // sends nothing. Yes goes to DialogClickListener mode 0, which opens
                // UpgradeActivity; no goes to DialogDismissListener, which only dismisses.
                if (!AppState.isDarkTheme) {
                    new AlertDialog.Builder(activity).setTitle("Monthly Plan Needed!").setMessage("To use our AI models you must be subscribed on a monthly plan. Our Subscriptions are discounted to give you unlimited access to AI for the same pricing. Would you like to subscribe now?").setPositiveButton(activity.getResources().getString(R.string.yes), new DialogClickListener(activity, 0)).setNegativeButton(activity.getResources().getString(R.string.no), new DialogDismissListener(0)).show();
                    return;
                }
                AiBinding inputBinding = activity.binding;
                // A null binding ends in throwUninitializedPropertyAccessException, the same
                // outcome as reading an unset lateinit property.
                if (inputBinding != null) {
                    String text = inputBinding.input.getText().toString();
                    // Trim leading and trailing characters up to and including spaces.
                    int end = text.length() - 1;
                    boolean startFound = false;
                    int start = 0;
                    // start moves forward to the first non-space character, then end moves back to
                    // the last one. Example: for "  hi " start ends at 2 and end at 3, giving
                    // "hi". An empty or all-space input leaves start past end, so the prompt is
                    // empty and is still sent.
                    while (start <= end) {
                        boolean isSpace = text.charAt(startFound ? end : start) <= ' ';
                        if (startFound) {
                            if (!isSpace) {
                                break;
                            }
                            end--;
                        } else if (!isSpace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    }
                    String prompt = text.subSequence(start, end + 1).toString();
                    // The user's message is added through ChatMessageUpdater on the UI thread.
                    // PersistListCoroutine is then launched on the main dispatcher in the
                    // activity's lifecycle scope, so it is cancelled if the activity is destroyed.
                    activity.runOnUiThread(new ChatMessageUpdater(activity, prompt, "me", 3));
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PersistListCoroutine(activity, null));
                    AiBinding binding = activity.binding;
                    if (binding != null) {
                        binding.input.setText("");
                        // The placeholder goes straight into activity.messages, and the same
                        // object is passed to ChatResponseCallback below. A null messages list
                        // throws here, after the input has already been cleared.
                        ChatMessage chatMessage = new ChatMessage("Typing...", "bot");
                        ArrayList chatMessages = activity.messages;
                        Intrinsics.checkNotNull(chatMessages);
                        chatMessages.add(chatMessage);
                        // Payload shape is {"model": ..., "messages": [system, user]}. A
                        // JSONException is only printed, and the request still goes out with
                        // whatever keys were set before it.
                        JSONObject payload = new JSONObject();
                        try {
                            payload.put("model", "gpt-3.5-turbo");
                            JSONArray messages = new JSONArray();
                            JSONObject systemMessage = new JSONObject();
                            systemMessage.put("role", "system");
                            // activity.assistant is read at click time, so changing it between
                            // clicks changes the persona of the next request only.
                            int assistant = activity.assistant;
                            String systemPrompt;
                            // Values 0, 1 and 2 pick a persona. Any other value falls back to the
                            // first persona's text, which differs only in spacing. Every prompt
                            // ends with the ID from AppState.userId.
                            if (assistant == 0) {
                                systemPrompt = "You are helpful Node.js code assistant known as Jo. You will help me with coding tasks associated with Node.js, it's frameworks and libraries. At the start of a conversation you should introduce yourself as Jo, and inform users that you have been trained to understand Node.js and answer questions related to Node.js. Always return your answers in markdown format. You can identify my conversation history from others using the ID: " + AppState.userId;
                            } else if (assistant == 1) {
                                systemPrompt = "You are helpful Node.js code analyzer known as Cy. You will help me with code analysis, code related to Node.js frameworks and libraries. At the start of a conversation you should introduce yourself as Cy, and inform users that you have been trained to understand and analyze Node.js code. Always return your answers in markdown format. You can identify my conversation history from others using the ID: " + AppState.userId;
                            } else if (assistant == 2) {
                                systemPrompt = "You are helpful Node.js libraries recommender known as Lu. You will help me by suggesting Node.js libraries and frameworks. At the start of a conversation you should introduce yourself as Lu, and inform users that you have been trained to understand Node.js libraries and answer questions related to Node.js libraries. Always return your answers in markdown format. You can identify my conversation history from others using the ID: " + AppState.userId;
                            } else {
                                systemPrompt = "You are helpful Node.js code assistant known as Jo. You will help me with coding tasks associated with Node.js, it's frameworks and libraries. At the start of a conversation you should introduce yourself as Jo, and inform users that you have been trained to understand Node.js and answer questions related to  Node.js . Always return your answers in markdown format. You can identify my conversation history from others using the ID: " + AppState.userId;
                            }
                            systemMessage.put("content", systemPrompt);
                            messages.put(systemMessage);
                            JSONObject userMessage = new JSONObject();
                            userMessage.put("role", "user");
                            userMessage.put("content", prompt);
                            messages.put(userMessage);
                            payload.put("messages", messages);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // If AIActivity.JSON names a valid charset, the JSON is encoded with it.
                        // If it names none, or an invalid or unsupported one, UTF-8 is used and ";
                        // charset=utf-8" is appended to the media type. A null media type keeps
                        // UTF-8 and is passed to RequestBody.create as null.
                        MediaType mediaType = AIActivity.JSON;
                        String json = payload.toString();
                        Charset charset = StandardCharsets.UTF_8;
                        if (mediaType != null) {
                            Charset declared;
                            try {
                                String charsetName = mediaType.parameter("charset");
                                if (charsetName != null) {
                                    declared = Charset.forName(charsetName);
                                } else {
                                    declared = null;
                                }
                            } catch (IllegalArgumentException e) {
                                declared = null;
                            }
                            if (declared == null) {
                                mediaType = MediaType.get(mediaType + "; charset=utf-8");
                            } else {
                                charset = declared;
                            }
                        }
                        byte[] bytes = json.getBytes(charset);
                        int length = bytes.length;
                        long size = bytes.length;
                        long offset = 0;
                        long count = length;
                        if ((offset | count) < 0L || offset > size || size - offset < count) {
                            throw new ArrayIndexOutOfBoundsException();
                        }
                        RequestBody requestBody = RequestBody.create(bytes, mediaType);
                        Request.Builder requestBuilder = new Request.Builder();
                        // The app.chat.url system property overrides the endpoint; otherwise the
                        // default URL is used.
                        requestBuilder.url(System.getProperty("app.chat.url", "https://api.openai.com/v1/chat/completions"));
                        requestBuilder.header("Authorization", "Bearer ");
                        requestBuilder.method("POST", requestBody);
                        Request request = requestBuilder.build();
                        // Uses the activity's own client, so its timeouts and interceptors apply
                        // to this request.
                        Call call = activity.client.newCall(request);
                        ChatResponseCallback callback = new ChatResponseCallback(activity, chatMessage);
                        synchronized (call) {
                            if (call.isExecuted()) {
                                throw new IllegalStateException("Already Executed");
                            }
                        }
                        // Enqueue the call on the client's dispatcher.
                        call.enqueue(callback);
                        // Returns as soon as the call is queued. The reply arrives later on an
                        // OkHttp worker thread through ChatResponseCallback, so anything that
                        // touches views there must switch to the UI thread.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
            default: {
                // Every mode other than 0 ends here, whatever its value.
                UpgradeActivity activity = (UpgradeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // "Close" is the last entry; the ListItemListener receives this same list.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{"What edition am I currently on?",
                        "What is 'Monthly Subscription'?", "What do I get with a subscription?",
                        "What is the cost and billing cycle?", "Do I need a subscription to use the app?",
                        "What are the terms of the subscription?", "Can I unsubscribe?", "Close"});
                ui.BottomSheetMenu bottomSheetMenu = new ui.BottomSheetMenu();
                // Code 4 and the activity go to ListItemListener together with the list. The
                // listener, layout style and title are set before prepare(); the items are set
                // after it, and show() comes last.
                bottomSheetMenu.clickListener = new ListItemListener(list, 4, activity);
                bottomSheetMenu.layoutStyle = 2;
                bottomSheetMenu.title = "Help";
                bottomSheetMenu.prepare();
                bottomSheetMenu.setItems(list);
                bottomSheetMenu.show(activity);
                return;
            }
        }
    }
}
