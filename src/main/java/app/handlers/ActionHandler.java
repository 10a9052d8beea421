/*
 * Acts as one shared callback object whose behaviour depends on which interface method is called
 * and, for apply, on the kind number given at construction. Through apply, kind 0 sends a
 * gzip-compressed JSON batch as an HTTP POST and turns the reply into a
 * CctTransportBackend.HttpResponse. Any other kind walks a Cursor and records dropped events in an
 * EventStore. The two invoke methods forward player state to a Player.Listener. onItemClick turns
 * a picked sheet item into a new screen, a dialog, an external store link or a channel opening.
 * Every path casts target to the type that path expects, so the creator must pair each kind or
 * callback with a matching target.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;
import batching.BatchRequest;
import batching.BatchResponse;

import info.belnolor.node_libraries.App;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.CompilerActivity;
import info.belnolor.node_libraries.view.activities.FrontChannelActivity;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.LoadingHelper;

import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonEncoderBuilder;
import jsonencoding.JsonEncoderContext;

import eventstore.EventStore;

import kotlin.jvm.internal.Intrinsics;

import listeners.FlagSet;
import listeners.ListenerSet;

import player.PlaybackInfo;
import player.Player;
import player.PlayerImpl;


import app.view.base.BaseActivity;


import util.Checks;


import app.home.AppState;

import transportlog.TransportLog;

import encoding.EncodingException;

import metrics.DroppedEvent;

import sheets.OnSheetItemClickListener;
import sheets.SheetDialog;
import sheets.SheetItem;

// One class serving several callbacks; kind selects what apply does.
public final class ActionHandler
        implements EventStore.Function, ListenerSet.IterationFinishedEvent, ListenerSet.Event,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2, OnSheetItemClickListener {

    /**
     * The object each callback works on. It is a CctTransportBackend, EventStore, PlayerImpl,
     * PlaybackInfo or BaseActivity depending on the path, and a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Read only by apply: 0 selects the HTTP send, and any other value selects the dropped-event
     * cursor walk. The invoke and onItemClick methods ignore it.
     */
    public final int kind;

    public ActionHandler(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Any Throwable thrown inside, checked ones included, leaves through the outer catch and
     * sneakyThrow unchanged, because the interface method declares no checked exceptions.
     */
    @Override
    public Object apply(Object input) {
        try {
            switch (kind) {
                case 0: {
                    CctTransportBackend backend = (CctTransportBackend) target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) input;
                    URL url = request.url;
                    String tag = TransportLog.tag("CctTransportBackend");
                    // The URL is logged only when info logging is enabled for this tag.
                    if (Log.isLoggable(tag, Log.INFO))
                        Log.i(tag, String.format("Making request to: %s", url));
                    // Requires request.url to use HTTP or HTTPS, since the result of
                    // openConnection is cast to HttpURLConnection.
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from the backend so callers can tune it.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    // Needed to allow writing a request body through getOutputStream below.
                    connection.setDoOutput(true);
                    // Redirects are not followed here; 301, 302 and 307 are returned to the caller
                    // with their Location further down.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent",
                            String.format("datatransport/%s android/", "3.1.8"));
                    // These headers declare a gzip-compressed JSON body and ask for a gzip reply,
                    // which the read step below undoes only when the server confirms gzip.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when a key is present; a null key simply
                    // omits it.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection's output stream is closed.
                    try (OutputStream connectionOutput = connection.getOutputStream();
                         GZIPOutputStream gzipOutput = new GZIPOutputStream(connectionOutput)) {
                        JsonDataEncoder encoder = backend.dataEncoder;
                        BatchRequest body = request.requestBody;
                        // The BufferedWriter is not one of the closed resources, so it must be
                        // flushed explicitly before the gzip stream closes or the buffered JSON
                        // would be lost.
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutput));
                        JsonEncoderBuilder builder = encoder.builder;
                        // A fresh encoder context per request takes the builder's object and value
                        // encoders, fallback encoder and null-handling setting, so the encoding
                        // rules stay on the shared builder.
                        JsonEncoderContext context = new JsonEncoderContext(writer,
                                builder.objectEncoders,
                                builder.valueEncoders,
                                builder.fallbackEncoder,
                                builder.ignoreNullValues);
                        // add serialises the whole request body, and finish closes out the JSON
                        // before the flush pushes it into the gzip stream.
                        context.add(body);
                        context.finish();
                        context.writer.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        TransportLog.error("CctTransportBackend",
                                "Couldn't open connection, returning with 500", e);
                        // A connection failure is reported as a synthetic 500 with no redirect and
                        // 0 for the next-request delay, rather than thrown.
                        return new CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0);
                    } catch (EncodingException | IOException e) {
                        TransportLog.error("CctTransportBackend",
                                "Couldn't encode request, returning with 400", e);
                        // Any other write or encoding failure becomes a synthetic 400, again with
                        // no redirect and a 0 delay.
                        return new CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0);
                    }
                    // Reading the response code completes the exchange; an IOException here is not
                    // caught locally and leaves through sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    Integer statusCode = Integer.valueOf(responseCode);
                    String statusTag = TransportLog.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO))
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    TransportLog.debug("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // 302, 301 and 307 count as redirects: the Location header is parsed into a
                    // URL and handed back with the code so the caller can decide whether to retry
                    // there.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                            || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                            || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0);
                    }
                    // Any other non-200 code, such as 404 or 503, returns just the code with no
                    // redirect and a 0 delay, and the body is not read.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0);
                    }
                    // The body is gunzipped only when the reply's Content-Encoding is exactly
                    // "gzip"; otherwise the raw stream is parsed as is.
                    try (InputStream connectionInput = connection.getInputStream();
                         InputStream responseInput = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(connectionInput)
                                 : connectionInput) {
                        // Only nextRequestMillis is kept from the parsed BatchResponse, and it
                        // goes back with the 200 so the caller knows how long to wait before the
                        // next upload.
                        long nextRequestMillis = BatchResponse.parse(new BufferedReader(
                                new InputStreamReader(responseInput))).nextRequestMillis;
                        return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                    }
                }
                // Every kind other than 0 lands here and expects target to be an EventStore and
                // input to be a Cursor.
                default: {
                    EventStore store = (EventStore) target;
                    Cursor cursor = (Cursor) input;
                    // Each row carries a count in column 0 and a log source in column 1. A row (5,
                    // "x") records 5 events from source "x" as dropped for MESSAGE_TOO_OLD. An
                    // empty cursor records nothing.
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String logSource = cursor.getString(1);
                        store.recordDroppedEvents(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    // The null return suits this path, whose work is the recording done through
                    // the store.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw in front of it only tells the
            // compiler this branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the flag set collected for one listener iteration into Player.Events and delivers it
     * through onEvents. target must be a PlayerImpl because it is cast.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        PlayerImpl that = (PlayerImpl) target;
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onEvents(new Player.Events(flags));
    }

    /**
     * target must be a PlaybackInfo; its parameters are passed as the new value to each listener
     * this is invoked for.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onParametersChanged(((PlaybackInfo) target).parameters);
    }

    /**
     * Handles a tap in the sheet menu. target must be the BaseActivity that showed the sheet, and
     * the item must be a BaseActivity.Channel whose action string picks the branch.
     */
    @Override
    public void onItemClick(SheetDialog dialog, SheetItem item) {
        BaseActivity activity = (BaseActivity) target;
        BaseActivity.Channel channel = (BaseActivity.Channel) item;

        // The sheet is dismissed and the choice stored in AppState before any branch runs, so even
        // branches that do nothing else, such as CHANNELS, still close the sheet and record the
        // selection.
        dialog.dismiss();
        AppState.selectedMenuItem = channel;
        ArrayList<String> extras;
        Class<?> screen;
        // Dialog defaults: closeAction stays "BACK" except in the RESTART branch, and negative
        // stays empty for dialogs that never set a second button.
        String closeAction = "BACK";
        String title;
        String text;
        String positive;
        String negative = "";
        String style;
        int icon;

        // Only the screen branches (SETTINGS, ANIMATIONS, NOTE, COMPILER, FAQ, UPGRADE and the
        // video list) skip return and fall through to openActivity at the end. Each of them must
        // assign both screen and extras.
        if (Intrinsics.areEqual(channel.action, "SETTINGS")) {
            screen = SettingsActivity.class;
            extras = Checks.toArrayList(new String[]{channel.action});
        }
        else if (Intrinsics.areEqual(channel.action, "SHORTCUT")) {
            activity.createShortcut();
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "ANIMATIONS")) {
            screen = AnimationsActivity.class;
            extras = Checks.toArrayList(new String[]{channel.action});
        }
        else if (Intrinsics.areEqual(channel.action, "EDITION")) {
            // Either flag being set shows the full-edition dialog with a single OK button, since
            // negative stays empty. Otherwise the free-edition dialog adds a second button with
            // the upgrade label.
            if (AppState.isPremium || AppState.isDarkTheme) {
                title = activity.getString(R.string.full_edition);
                text = ResourceStrings.getChecked(title,
                        "getString(R.string.full_edition)",
                        activity, R.string.full_edition_message, "getString(R.string.full_edition_message)");
                positive = activity.getString(R.string.ok);
                style = AppState.userName;
                icon = R.drawable.ok_thumbs_128;
            } else {
                title = activity.getString(R.string.free_edition);
                text = ResourceStrings.getChecked(title,
                        "getString(R.string.free_edition)",
                        activity, R.string.free_edition_message, "getString(R.string.free_edition_message)");
                positive = activity.getString(R.string.go_back);
                negative = ResourceStrings.getChecked(positive,
                        "getString(R.string.go_back)",
                        activity, R.string.upgrade, "getString(R.string.upgrade)");
                style = AppState.userName;
                icon = R.drawable.free_128;
            }
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "ACTIVATE")) {
            title = activity.getString(R.string.activate_manually);
            text = ResourceStrings.getChecked(title,
                    "getString(R.string.activate_manually)",
                    activity, R.string.activate_manually_msg, "getString(R.string.activate_manually_msg)");
            positive = activity.getString(R.string.go_back);
            negative = ResourceStrings.getChecked(positive,
                    "getString(R.string.go_back)",
                    activity, R.string.activate, "getString(R.string.activate)");
            style = AppState.userName;
            icon = R.drawable.unlock_keys_72;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "BOOKMARK")) {
            // With either flag set, a loading indicator is shown and the bookmarks are loaded by a
            // coroutine on the IO dispatcher in the activity's lifecycle scope, so the work is
            // cancelled if the activity is destroyed. The method returns at once, before the load
            // finishes.
            if (AppState.isPremium || AppState.isDarkTheme) {
                LoadingHelper.show(activity.getString(R.string.loading));
                // The ObjectRef starts with an empty list and is handed to the coroutine, which
                // can fill or replace it while it runs.
                Ref.ObjectRef bookmarks = new Ref.ObjectRef<>();
                bookmarks.element = new ArrayList<>();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BaseActivity.ShortcutsLoadCoroutine(bookmarks, activity, channel, null));
                return;
            } else {
                // Without either flag, a favorites explanation dialog is shown instead, with only
                // a back button because negative is still empty.
                title = activity.getString(R.string.favorites_header);
                text = ResourceStrings.getChecked(title,
                        "getString(R.string.favorites_header)",
                        activity, R.string.favorites_message_article, "getString(R.string.favorites_message_article)");
                positive = activity.getString(R.string.go_back);
                style = AppState.userName;
                icon = R.drawable.star_gradient_orange;
                activity.showDialog("SUCCESS",
                        closeAction, title, text, positive, negative,
                        style, icon);
                return;
            }
        }
        else if (Intrinsics.areEqual(channel.action, "NOTE")) {
            extras = Checks.toArrayList(new String[]{channel.action});
            screen = ListingActivity.class;
        }
        else if (Intrinsics.areEqual(channel.action, "COMPILER")) {
            screen = CompilerActivity.class;
            extras = Checks.toArrayList(new String[]{channel.action});
        }
        else if (Intrinsics.areEqual(channel.action, "FAQ")) {
            screen = ListingActivity.class;
            extras = Checks.toArrayList(new String[]{channel.action});
        }
        else if (Intrinsics.areEqual(channel.action, "UPGRADE")) {
            screen = UpgradeActivity.class;
            extras = Checks.toArrayList(new String[]{channel.action});
        }
        else if (Checks.toArrayList(new String[]{"VIDEOS_TWO",
                "VIDEOS_THREE",
                "VIDEOS_FOUR",
                "VIDEOS_FIVE",
                "VIDEOS_SIX",
                "VIDEOS_SEVEN",
                "VIDEOS_EIGHT",
                "VIDEOS_TEN",
                "VIDEOS_ELEVEN",
                "VIDEOS_TWELVE",
                "VIDEOS_THIRTEEN",
                "VIDEOS_FOURTEEN",
                "VIDEOS_FIFTEEN",
                "VIDEOS_SIXTEEN",
                "VIDEOS_SEVENTEEN",
                "VIDEOS_EIGHTEEN",
                "VIDEOS_NINETEEN",
                "VIDEOS_TWENTY"})
                .contains(channel.action)) {
            screen = FrontChannelActivity.class;
            extras = Checks.toArrayList(new String[]{channel.action, channel.action});
        }
        else if (Intrinsics.areEqual(channel.action, "CHANNELS")) {
            // Returns after the shared dismissal and selection, without any screen, dialog or
            // navigation.
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "RATE")) {
            title = activity.getString(R.string.rate_us);
            text = ResourceStrings.getChecked(title,
                    "getString(R.string.rate_us)",
                    activity, R.string.rate_us_choose, "getString(R.string.rate_us_choose)");
            positive = activity.getString(R.string.here);
            negative = ResourceStrings.getChecked(positive,
                    "getString(R.string.here)",
                    activity, R.string.at_gplay, "getString(R.string.at_gplay)");
            style = AppState.userName;
            icon = R.drawable.star_gradient_orange;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "UPDATE")) {
            title = activity.getString(R.string.update);
            text = ResourceStrings.getChecked(title,
                    "getString(R.string.update)",
                    activity, R.string.update_message, "getString(R.string.update_message)");
            positive = activity.getString(R.string.here);
            negative = ResourceStrings.getChecked(positive,
                    "getString(R.string.here)",
                    activity, R.string.at_gplay, "getString(R.string.at_gplay)");
            style = AppState.userName;
            icon = R.drawable.update_128;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "ABOUT")) {
            // The ABOUT and PRIVACY dialogs show one button, since negative keeps its empty
            // default.
            title = activity.getResources().getString(R.string.about_us_header);
            text = activity.getResources().getString(R.string.about_us);
            positive = activity.getString(R.string.ok);
            style = AppState.userName;
            icon = R.drawable.man_ski_128;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "CONTACT")) {
            title = activity.getString(R.string.contact_us_header);
            text = ResourceStrings.getChecked(title,
                    "getString(R.string.contact_us_header)",
                    activity, R.string.contact_us, "getString(R.string.contact_us)");
            positive = activity.getString(R.string.contact_us_header);
            negative = ResourceStrings.getChecked(positive,
                    "getString(R.string.contact_us_header)",
                    activity, R.string.no, "getString(R.string.no)");
            style = AppState.userName;
            icon = R.drawable.add_email_128;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "REQUEST_APP")) {
            title = activity.getString(R.string.app_request_header);
            text = ResourceStrings.getChecked(title,
                    "getString(R.string.app_request_header)",
                    activity, R.string.app_request_msg, "getString(R.string.app_request_msg)");
            positive = activity.getString(R.string.request_app);
            negative = ResourceStrings.getChecked(positive,
                    "getString(R.string.request_app)",
                    activity, R.string.no, "getString(R.string.no)");
            style = AppState.userName;
            icon = R.drawable.request_128;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "PRIVACY")) {
            title = activity.getResources().getString(R.string.privacy);
            text = activity.getString(R.string.privacy_policy);
            positive = ResourceStrings.getChecked(text,
                    "getString(R.string.privacy_policy)",
                    activity, R.string.ok, "getString(R.string.ok)");
            style = AppState.userName;
            icon = R.drawable.privacy_read_128;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "OUR_APPS")) {
            // onLeaveApp runs before the event is logged and the store is opened.
            activity.onLeaveApp();
            // The event name is built from the calling activity's class, so an activity class
            // named HomeActivity would log "HomeActivity_view_apps".
            String eventName = activity.getClass().getSimpleName() + "_view_apps";
            App.logEvent(eventName,
                    "View Apps",
                    "View Our Apps");
            // The market: scheme is tried first. If no installed app can handle it, the
            // ActivityNotFoundException is caught and the same search opens as a web URL instead.
            try {
                activity.startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("market://search?q=pub:Pat Sample")));
            }
            catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/search?q=pub:Pat Sample")));
            }
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "YOUTUBE_APP")) {
            title = activity.getString(R.string.optimize_loading);
            text = ResourceStrings.getChecked(title,
                    "getString(R.string.optimize_loading)",
                    activity, R.string.install_youtube_message, "getString(R.string.install_youtube_message)");
            positive = activity.getString(R.string.install_youtube);
            negative = ResourceStrings.getChecked(positive,
                    "getString(R.string.install_youtube)",
                    activity, R.string.no, "getString(R.string.no)");
            style = AppState.userName;
            icon = R.drawable.tv_play_118;
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "RESTART")) {
            title = activity.getResources().getString(R.string.restart);
            text = activity.getString(R.string.are_you_sure_restart);
            positive = ResourceStrings.getChecked(text,
                    "getString(R.string.are_you_sure_restart)",
                    activity, R.string.yes, "getString(R.string.yes)");
            negative = activity.getString(R.string.no);
            style = AppState.userName;
            icon = R.drawable.restart_128;
            // RESTART is the only branch that changes the close action, so this dialog's answer is
            // handled as a restart rather than a plain back.
            closeAction = "RESTART";
            activity.showDialog("SUCCESS",
                    closeAction, title, text, positive, negative,
                    style, icon);
            return;
        }
        else if (Intrinsics.areEqual(channel.action, "EXIT")) {
            // EXIT closes only this activity through finish.
            activity.finish();
            return;
        }
        else {
            // Any unknown action, including video actions missing from the list above, is stored
            // as both current and last action and opened as a channel.
            AppState.currentAction = channel.action;
            AppState.lastAction = channel.action;
            activity.openChannel(channel);
            return;
        }

        // Reached only from the screen branches, which set both screen and extras, so neither is
        // unset here.
        activity.openActivity(screen, extras);
    }

    // Rethrows checked exceptions that the implemented interface does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so the original throwable is rethrown
        // unchanged. T is inferred as an unchecked type at the call site, so callers need no
        // throws clause.
        throw (T) thrown;
    }
}
