/*
 * Routes a tap on a menu or channel card to the matching screen, dialog, bottom sheet or
 * background load. Each listener is bound at construction to one channel, one card holder and the
 * host activity, and the constructor used fixes kind. On the front path, onClick restyles the
 * tapped card, resets the selection fields in AppState and then branches on the channel's label.
 * Most branches end in their own return; those that only set items and target fall through to the
 * one openActivity call at the end. Auto-play and share state pass between the two screens through
 * static AppState fields rather than through the intents.
 */
package app.handlers2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.LifecycleOwnerKt;
import com.kingja.supershapeview.view.SuperShapeLinearLayout;

import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.CompilerActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import info.belnolor.node_libraries.view.activities.PlaylistsActivity;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.UpgradeAdBlockerActivity;

import ai.AiModels;
import app.view.base.BaseActivity;
import app.view.base.BaseActivity.Channel;
import app.view.base.BaseActivity.CardViewHolder;
import app.view.base.BaseActivity.PlaylistCard;
import app.view.base.BaseActivity.PageMaps;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import sheet.SheetStateListener;
import home.AiModelListener;
import app.home.AppState;
import app.home.HomeMenu;
import kotlin.jvm.internal.Ref;
import menus.ChannelMenuListener;
import model.Video;
import app.view.base.EditionSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Click handler shared by the menu cards of the front screen (kind 0)
 * and the channel cards of the playlists screen (kind 1).
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * onClick casts card and host by this value (0 means CardViewHolder and FrontActivity,
     * anything else PlaylistCard and PlaylistsActivity), so it must always agree with the
     * constructor that filled those fields, or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * Typed Object because it holds one of two unrelated holder types, and it is only cast inside
     * onClick after kind is checked.
     */
    public final Object card;
    public final Channel channel;
    public final BaseActivity host;

    /**
     * Front-screen constructor; kind 0 sends clicks through the label dispatch.
     */
    public MenuClickListener(Channel channel, CardViewHolder card, FrontActivity host) {
        this.kind = 0;
        this.channel = channel;
        this.card = card;
        this.host = host;
    }

    /**
     * Playlists constructor; its parameter order differs from the front one, and kind 1 sends
     * clicks to the short playlists path.
     */
    public MenuClickListener(PlaylistsActivity host, PlaylistCard card, Channel channel) {
        this.kind = 1;
        this.card = card;
        this.channel = channel;
        this.host = host;
    }

    /**
     * Works only through side effects (AppState writes, dialogs, coroutines, activity starts) and
     * returns nothing, so callers learn nothing of which branch ran.
     */
    @Override
    public final void onClick(View view) {
        // Any kind but 0 is a playlists card: handled first, and returns. Kind 0 takes the
        // front-screen path and its casts.
        // Branches that never assign this pass it unchanged to showMessage, or use it as the
        // share-subject fallback.
        String message = "";
        Channel item = this.channel;
        BaseActivity host = this.host;
        Object boundCard = this.card;

        if (this.kind != 0) {
            PlaylistCard card = (PlaylistCard) boundCard;
            PlaylistsActivity activity = (PlaylistsActivity) host;
            TextView titleView = card.titleView;
            // Passing the current typeface with ITALIC keeps the font family and only changes the
            // style, marking the tapped card.
            titleView.setTypeface(titleView.getTypeface(), Typeface.ITALIC);
            if (item.title.contains("(")) {
                String shortTitle = item.title.split("\\(", -1)[0].trim();
            }
            // The auto-play flag is set by the front path just before it calls openChannel;
            // resetting it here means only the first playlists click after that uses it. For
            // example, extras {"LATEST": "Ep 5"} gives subject "Ep 5", an empty map gives the
            // empty message, and a LATEST key mapped to null gives the text "null" through
            // String.valueOf.
            if (AppState.isAutoPlay) {
                AppState.isAutoPlay = false;
                AppState.shareText = item.param;
                HashMap<String, String> extras = item.extras;
                AppState.shareSubject = !extras.isEmpty() && extras.containsKey("LATEST")
                        ? String.valueOf(extras.get("LATEST")) : message;
                // The new PlaylistsActivity gets a two-element list: the current category, then
                // the current video id.
                activity.openActivity(PlaylistsActivity.class,
                        new ArrayList<>(Arrays.asList(AppState.currentCategory, AppState.currentVideoId)));
            } else {
                activity.openChannel(item);
            }
            return;
        }

        CardViewHolder card = (CardViewHolder) boundCard;
        FrontActivity activity = (FrontActivity) host;
        // The selection is recorded before any branch runs, so every screen or dialog opened below
        // can read it. The playlist list is replaced, not cleared, so code still holding the old
        // list keeps its contents.
        AppState.selectedMenuItem = item;
        AppState.playlistItems = new ArrayList<>();
        AppState.lastUrl = "";

        // Clear the card background and give it a random stroke colour
        SuperShapeLinearLayout container = card.container;
        // The background is cleared and rendered first, then the stroke is set and rendered again
        // through a second getSuperManager call.
        shape.SuperManager superManager = container.getSuperManager();
        superManager.style.backgroundColor = ContextCompat.getColor(activity, R.color.transparent);
        superManager.renderer.render();
        int[] colors = activity.colors;
        // colors must not be empty, or nextInt throws IllegalArgumentException. The picked colour
        // is kept in toolbarTint and reused as the stroke colour below.
        AppState.toolbarTint = colors[new Random().nextInt(colors.length)];
        shape.SuperManager strokeManager = container.getSuperManager();
        strokeManager.style.strokeColor = AppState.toolbarTint;
        strokeManager.renderer.render();
        TextView titleView = card.title;
        titleView.setTypeface(titleView.getTypeface(), Typeface.ITALIC);

        // The string comparisons are case-sensitive, and both "X".equals(label) and List.contains
        // give false for a null label, so a null label reaches the final else.
        String label = item.label;
        ArrayList<String> items;
        Class<?> target;
        if ("SETTINGS".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = SettingsActivity.class;
        } else if ("LIBRARIES".equals(label)) {
            // LIBRARIES and COURSES both go through openIndex with the library base URL; only the
            // index key and the file name (p.txt or v.txt) differ.
            activity.openIndex("DOCUMENT_INDEX_RENDERED", HomeMenu.libraryBaseUrl + "playlists/p.txt", item.title);
            return;
        } else if ("COURSES".equals(label)) {
            activity.openIndex("COURSE_INDEX_RENDERED", HomeMenu.libraryBaseUrl + "playlists/v.txt", item.title);
            return;
        } else if ("SYSTEM".equals(label) || "EDITORS".equals(label) || "YOU_AND_ME".equals(label)
                || "CUSTOMIZATIONS".equals(label) || "ACCOUNT".equals(label)) {
            ArrayList<Video> providerItems = new ArrayList<>();
            // This removes the entry from the channel's own list, not a copy. It stays gone on
            // later clicks even after backgroundUrl becomes non-empty.
            if (AppState.backgroundUrl.length() == 0) {
                item.entries.remove("DEFAULT_BACKGROUND");
            }
            // Each entry gets a display title from its string resource in PageMaps.titleMap, or
            // the raw id when none is mapped. It gets an icon from PageMaps.iconMap, or app_icon1
            // as the default.
            for (String page : item.entries) {
                Video pageItem = new Video();
                pageItem.setId(page);
                HashMap<String, Integer> titleMap = PageMaps.titleMap;
                String name;
                if (titleMap.get(page) == null) {
                    name = page;
                } else {
                    name = activity.getString(titleMap.get(page));
                }
                pageItem.title = name;
                if ("COMPILER".equals(name)) {
                    pageItem.setName(HomeMenu.languageName + " Compiler");
                }
                // The check trims and lowercases the title, so " Compiler " and "COMPILER" both
                // count as compiler pages.
                boolean isCompiler = "compiler".equals(pageItem.title.toLowerCase(Locale.ROOT).trim());
                HashMap<String, Integer> iconMap = PageMaps.iconMap;
                int icon;
                if (iconMap.get(page) == null) {
                    icon = R.drawable.app_icon1;
                } else {
                    icon = iconMap.get(page);
                }
                pageItem.imagePath = icon;
                // Premium users don't see the upgrade page; compiler pages are never listed here
                if (AppState.isPremium && "UPGRADE".equals(page) || isCompiler) {
                    continue;
                }
                providerItems.add(pageItem);
            }
            // The fifth argument, master, is left out, so it takes its default value (the items).
            activity.showMenuDialog("PAGE", item.label, item.title, providerItems);
            return;
        } else if ("SHORTCUT".equals(label)) {
            // Creating the shortcut is left wholly to the activity; no AppState besides the reset
            // above changes.
            activity.createShortcut();
            return;
        } else if ("ANIMATIONS".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = AnimationsActivity.class;
        } else if ("COMPILER".equals(label)) {
            // A user who is neither premium nor in dark theme gets the compiler dialog, whose
            // second button reads upgrade. A user with either flag set falls through and opens
            // CompilerActivity with ["COMPILER"].
            if (!AppState.isPremium && !AppState.isDarkTheme) {
                String title = (HomeMenu.languageName + " Compiler").trim();
                String content = activity.getResources().getString(R.string.compiler_msg);
                String positiveBtn = activity.getString(R.string.go_back);
                message = activity.getString(R.string.upgrade);
                activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                        AppState.userName, R.drawable.syntax_highlight_128);
                return;
            }
            items = new ArrayList<>(Arrays.asList(label));
            target = CompilerActivity.class;
        } else if ("EDITION".equals(label)) {
            // prepare is called again after the title is set, so the sheet is prepared twice
            // before its three rows (edition, Purchases, close) are added and it is shown.
            ui.BottomSheetMenu menuDialog = new ui.BottomSheetMenu();
            menuDialog.clickListener = new EditionSelectListener(activity, item.title, 3);
            menuDialog.layoutStyle = 2;
            menuDialog.backgroundColor = ContextCompat.getColor(activity, R.color.bgColor);
            menuDialog.prepare();
            menuDialog.title = label;
            menuDialog.prepare();
            menuDialog.setItems(new ArrayList<>(Arrays.asList(activity.getString(R.string.edition), "Purchases",
                    activity.getString(R.string.close))));
            menuDialog.show(activity);
            return;
        } else if ("ACTIVATE".equals(label)) {
            String title = activity.getString(R.string.activate_manually);
            String content = activity.getString(R.string.activate_manually_msg);
            String positiveBtn = activity.getString(R.string.go_back);
            message = activity.getString(R.string.activate);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.unlock_keys_72);
            return;
        } else if ("BOOKMARK".equals(label)) {
            // Premium or dark-theme users get a loading indicator and a favourites load on the IO
            // dispatcher. The Ref.ObjectRef is a mutable holder, so the coroutine can fill or
            // replace the list that starts out empty here.
            if (AppState.isPremium || AppState.isDarkTheme) {
                ui.LoadingHelper.show(activity.getString(R.string.loading));
                Ref.ObjectRef favorites = new Ref.ObjectRef();
                favorites.element = new ArrayList<>();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoritesLoadSuspend(favorites, activity, item, null));
                return;
            }
            String title = activity.getString(R.string.favorites_header);
            String content = activity.getString(R.string.favorites_message_article);
            String positiveBtn = activity.getString(R.string.go_back);
            // message has not been assigned on this path, so the dialog's sixth argument is the
            // empty string.
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.star_gradient_orange);
            return;
        } else if ("NOTE".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = ListingActivity.class;
        } else if ("APP_THEME".equals(label)) {
            // Both cases use the same title and content; only the two button texts change, upgrade
            // for free users and restore-default for the rest.
            String title;
            String content;
            String positiveBtn;
            if (!AppState.isPremium && !AppState.isDarkTheme) {
                title = activity.getString(R.string.change_app_theme);
                content = activity.getString(R.string.favorite_colors_msg);
                positiveBtn = activity.getString(R.string.go_back);
                message = activity.getString(R.string.upgrade);
            } else {
                title = activity.getString(R.string.change_app_theme);
                content = activity.getString(R.string.favorite_colors_msg);
                positiveBtn = activity.getString(R.string.change_app_theme);
                message = activity.getString(R.string.restore_default_theme);
            }
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.colors_square_64);
            return;
        } else if ("NOTE".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = ListingActivity.class;
        } else if ("AI".equals(label)) {
            ArrayList<String> aiList = new ArrayList<>();
            int count = 0;
            // Rows are numbered from 1. For example, two assistants give "1. …", "2. …" and then
            // the close row as a third entry, and the same list goes to AiModelListener so it can
            // match the tapped row.
            for (String assistant : HomeMenu.assistantNames) {
                count++;
                aiList.add(count + ". " + AiModels.parse(assistant).get(1));
            }
            aiList.add(activity.getString(R.string.close));
            ui.BottomSheetMenu menuDialog = new ui.BottomSheetMenu();
            menuDialog.clickListener = new AiModelListener(aiList, activity, item, 1);
            menuDialog.layoutStyle = 2;
            menuDialog.title = activity.getString(R.string.choose_ai_model);
            menuDialog.prepare();
            menuDialog.setItems(aiList);
            menuDialog.show(activity);
            return;
        } else if ("COMPILER".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = CompilerActivity.class;
        } else if ("FAQ".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = ListingActivity.class;
        } else if ("UPGRADE".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = UpgradeActivity.class;
        } else if ("ADS_BLOCKED".equals(label)) {
            items = new ArrayList<>(Arrays.asList(label));
            target = UpgradeAdBlockerActivity.class;
        } else if (Arrays.asList("VIDEOS_TWO", "VIDEOS_THREE", "VIDEOS_FOUR", "VIDEOS_FIVE", "VIDEOS_SIX",
                "VIDEOS_SEVEN", "VIDEOS_EIGHT", "VIDEOS_TEN", "VIDEOS_ELEVEN", "VIDEOS_TWELVE",
                "VIDEOS_THIRTEEN", "VIDEOS_FOURTEEN", "VIDEOS_FIFTEEN", "VIDEOS_SIXTEEN", "VIDEOS_SEVENTEEN",
                "VIDEOS_EIGHTEEN", "VIDEOS_NINETEEN", "VIDEOS_TWENTY").contains(label)) {
            // The sheet's rows are the channel's own entries list, passed directly. Its
            // ChannelMenuListener and MenuIconProvider both get the same activity, and the
            // listener also gets the channel.
            ArrayList<String> entries = item.entries;
            ui.BottomSheetMenu menuDialog = new ui.BottomSheetMenu();
            menuDialog.setItems(entries);
            menuDialog.layoutStyle = 2;
            menuDialog.title = activity.getString(R.string.choose_year);
            menuDialog.prepare();
            menuDialog.setBackgroundColor(ContextCompat.getColor(activity, R.color.bgColor));
            // Short lists show an icon on each row
            menuDialog.showIcons = entries.size() <= 7;
            menuDialog.prepare();
            menuDialog.icon = ContextCompat.getDrawable(activity, item.imageRes);
            menuDialog.applyStyle();
            style.TextStyle titleStyle = new style.TextStyle();
            titleStyle.textColor = ContextCompat.getColor(activity, R.color.white);
            titleStyle.gravity = Gravity.CENTER;
            menuDialog.titleStyle = titleStyle;
            menuDialog.prepare();
            style.TextStyle itemStyle = new style.TextStyle();
            itemStyle.textColor = ContextCompat.getColor(activity, R.color.white);
            menuDialog.itemStyle = itemStyle;
            menuDialog.closeText = activity.getString(R.string.close);
            menuDialog.prepare();
            menuDialog.dismissListener = new SheetStateListener(11);
            menuDialog.iconProvider = new MenuIconProvider(activity);
            menuDialog.clickListener = new ChannelMenuListener(activity, 2, item);
            menuDialog.show(activity);
            return;
        } else if ("VIDEO_CATEGORY".equals(label)) {
            // lifecycleScope ties the load to the activity's lifecycle, so it is cancelled when
            // the activity is destroyed. EmptyCoroutineContext adds nothing, so the load runs on
            // the scope's own dispatcher.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardFetchCoroutine(activity, item, null));
            return;
        } else if (Arrays.asList("CATEGORY", "DOC", "ONLINE_VIDEO").contains(label)) {
            // A "bg" param skips the fetch and opens the channel with auto-play on, the same as
            // the final else branch.
            if ("bg".equals(item.param)) {
                AppState.recentItems.clear();
                AppState.isAutoPlay = true;
                activity.openChannel(item);
                return;
            }
            String link;
            // A link starting with "http", which includes "https", is kept. Any other link becomes
            // the base URL plus v.txt for ONLINE_VIDEO or p.txt for CATEGORY and DOC; for example,
            // DOC with link "abc" becomes baseUrl + "playlists/p.txt". It is written back into the
            // channel, so later clicks see the resolved link.
            if (item.link.startsWith("http")) {
                link = item.link;
            } else {
                link = "ONLINE_VIDEO".equals(label)
                        ? activity.baseUrl + "playlists/v.txt"
                        : activity.baseUrl + "playlists/p.txt";
            }
            item.link = link;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardFetchFallbackCoroutine(activity, item, null));
            return;
        } else if ("RATE".equals(label)) {
            // The dialog branches pass their texts in the same order: title, content, positive
            // button, message, then the user name and an icon. ABOUT and PRIVACY leave message
            // empty.
            String title = activity.getString(R.string.rate_us);
            String content = activity.getString(R.string.rate_us_choose);
            String positiveBtn = activity.getString(R.string.here);
            message = activity.getString(R.string.at_gplay);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.happy_star_emoji_128);
            return;
        } else if ("UPDATE".equals(label)) {
            String title = activity.getString(R.string.update);
            String content = activity.getString(R.string.update_message);
            String positiveBtn = activity.getString(R.string.here);
            message = activity.getString(R.string.at_gplay);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.update_128);
            return;
        } else if ("ABOUT".equals(label)) {
            String title = activity.getResources().getString(R.string.about_us_header);
            String content = activity.getResources().getString(R.string.about_us);
            String positiveBtn = activity.getString(R.string.ok);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.man_ski_128);
            return;
        } else if ("CONTACT".equals(label)) {
            String title = activity.getString(R.string.contact_us_header);
            String content = activity.getString(R.string.contact_us);
            String positiveBtn = activity.getString(R.string.contact_us_header);
            message = activity.getString(R.string.no);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.add_email_128);
            return;
        } else if ("REQUEST_APP".equals(label)) {
            String title = activity.getString(R.string.app_request_header);
            String content = activity.getString(R.string.app_request_msg);
            String positiveBtn = activity.getString(R.string.request_app);
            message = activity.getString(R.string.no);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.syntax_highlight_128);
            return;
        } else if ("PRIVACY".equals(label)) {
            String title = activity.getResources().getString(R.string.privacy);
            String content = activity.getString(R.string.privacy_policy);
            String positiveBtn = activity.getString(R.string.ok);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.privacy_read_128);
            return;
        } else if ("OUR_APPS".equals(label)) {
            try {
                // Open the publisher page in the Play Store app
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example Developer")));
            } catch (ActivityNotFoundException e) {
                // No Play Store app: fall back to the web store
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=pub:Example Developer")));
            }
            return;
        } else if ("YOUTUBE_APP".equals(label)) {
            String title = activity.getString(R.string.optimize_loading);
            String content = activity.getString(R.string.install_youtube_message);
            String positiveBtn = activity.getString(R.string.install_youtube);
            message = activity.getString(R.string.no);
            activity.showDialog("SUCCESS", "BACK", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.tv_play_118);
            return;
        } else if ("RESTART".equals(label)) {
            String title = activity.getResources().getString(R.string.restart);
            String content = activity.getString(R.string.are_you_sure_restart);
            String positiveBtn = activity.getString(R.string.yes);
            message = activity.getString(R.string.no);
            // Unlike the other dialogs here, this one passes "RESTART" as its second argument
            // instead of "BACK".
            activity.showDialog("SUCCESS", "RESTART", title, content, positiveBtn, message,
                    AppState.userName, R.drawable.restart_128);
            return;
        } else if ("EXIT".equals(label)) {
            // finishAffinity finishes this activity and every activity below it in the same task,
            // and it launches nothing.
            activity.finishAffinity();
            return;
        } else if ("ONE".equals(label) || "TWO".equals(label) || "THREE".equals(label)
                || "LIBS_ONE".equals(label) || "LIBS_TWO".equals(label)) {
            // An empty link is replaced by the activity's default link and saved on the channel
            // before the fetch, so the coroutine always gets a non-empty link.
            if (item.link.length() == 0) {
                item.link = activity.defaultLink;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardClickFetch(activity, item, null));
            return;
        } else {
            // Any label not matched above, a null one included, opens the channel with auto-play
            // on and recent items cleared. The playlists path at the top of this method then uses
            // the flag and resets it.
            AppState.recentItems.clear();
            AppState.isAutoPlay = true;
            activity.openChannel(item);
            return;
        }
        // Reached only from branches that set both items and target, such as SETTINGS, ANIMATIONS,
        // NOTE, FAQ, UPGRADE, ADS_BLOCKED and the allowed COMPILER. Java's definite-assignment
        // rule rejects any path here that leaves either unset. items is always a one-element list
        // holding the label; for example, FAQ opens ListingActivity with ["FAQ"].
        activity.openActivity(target, items);
    }
}
