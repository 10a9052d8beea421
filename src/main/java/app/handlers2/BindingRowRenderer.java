package app.handlers2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.AnimationsActivity;
import info.belnolor.node_libraries.view.activities.CompilerActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import info.belnolor.node_libraries.view.activities.SettingsActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import info.belnolor.node_libraries.view.activities.UpgradeAdBlockerActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import ai.AiModels;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.BottomSheetMenu;
import ui.LoadingHelper;
import app.handlers.ResourceStrings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.home.AppState;
import app.home.HomeMenu;
import app.home.NoteRepository;
import model.Video;
import home.AiModelListener;
import info.belnolor.node_libraries.databinding.DialogListModelBinding;
import app.view.base.BaseActivity;
import app.view.base.EditionSelectListener;
import app.view.base.RestoreDefaultListener;
import kotlin.text.StringsKt;

/**
 * Row binder for a list dialog, run once per row as (binding, item). The kind given at
 * construction picks the branch. "PAGE" rows act on the item id, the "*_INDEX_RENDERED" and
 * "*_CATEGORY_RENDERED" kinds drill down through the items list, and any other kind opens a
 * listing only for items that have child ids. Always returns Unit.
 */
public final class BindingRowRenderer extends Lambda implements Function2 {
    public final FrontActivity activity;
    public final String kind;
    public final ArrayList<Video> items;

    /**
     * The items list is searched by category in the drill-down branches, and in the
     * index branches it is passed on whole as the master list. The list is kept by reference, so
     * later changes to it by its owner are seen here.
     */
    public BindingRowRenderer(FrontActivity activity2, String str, ArrayList<Video> arrayList) {
        super(2);

        this.activity = activity2;
        this.kind = str;

        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kotlin receiver-style lambda: the first argument is the row binding, the second is the
        // bound item. A null for either fails the checks below with an exception.
        final DialogListModelBinding $this$binding = (DialogListModelBinding) o;
        final Video it = (Video) o1;
        Intrinsics.checkNotNullParameter($this$binding, "$this$binding");
        Intrinsics.checkNotNullParameter(it, "it");
        // Keeps the current typeface family and only changes its style. Style 2 is
        // Typeface.ITALIC.
        $this$binding.itemText.setTypeface($this$binding.itemText.getTypeface(), 2);
        $this$binding.itemText.setTextColor(ContextCompat.getColor(this.activity, R.color.gray));
        final String str = it.name;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // displayName is overwritten with name on every bind, so any earlier displayName is lost.
        it.displayName = str;
        if (Intrinsics.areEqual(this.kind, "PAGE")) {
            String str2 = it.id;
            String str3 = it.name;
            int position = it.position;
            FrontActivity fromActivity = this.activity;
            Intrinsics.checkNotNullParameter(str2, "id");
            Intrinsics.checkNotNullParameter(str3, "name");
            String id = str2;
            String titleStr = null;
            String desc = null;
            String posTxt = null;
            String negTxt = null;
            String details = null;
            int iconResId = 0;
            // Switching on hashCode and then confirming with equals in each case keeps two ids
            // with the same hash from running the wrong branch. An id that matches no case does
            // nothing here, and the query is still reset below.
            switch (id.hashCode()) {
                case -2077709277:
                    if (id.equals("SETTINGS")) {

                        // The id is the only extra handed to the opened screen. The same pattern
                        // is used for NOTE, FAQ, COMPILER, UPGRADE, ANIMATIONS and ADS_BLOCKED.
                        fromActivity.openActivity(SettingsActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                        break;
                    }
                    break;
                case -1785516855:
                    if (id.equals("UPDATE")) {
                        titleStr = fromActivity.getString(R.string.update);
                        desc = ResourceStrings.getChecked(titleStr, "getString(R.string.update)", fromActivity, R.string.update_message, "getString(R.string.update_message)");
                        posTxt = fromActivity.getString(R.string.here);
                        negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.here)", fromActivity, R.string.at_gplay, "getString(R.string.at_gplay)");
                        details = AppState.userName;
                        iconResId = R.drawable.update_128;
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                        break;
                    }
                    break;
                    case -1506962122:
                        if (id.equals("BOOKMARK")) {
                            // Either flag unlocks this feature. The same check gates
                            // DEFAULT_BACKGROUND, COMPILER and APP_THEME.
                            if (AppState.isPremium || AppState.isDarkTheme) {
                                // The loading indicator is shown before the background load
                                // starts. The result list is wrapped in a Ref so ShortcutsLoadCoroutine
                                // can replace it.
                                LoadingHelper.show(fromActivity.getString(R.string.loading));
                                Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
                                resultRef.element = new ArrayList<>();
                                // The work runs in the activity's lifecycle scope, so it ends with
                                // the activity instead of outliving it.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fromActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BaseActivity.ShortcutsLoadCoroutine(resultRef, fromActivity, AppState.selectedMenuItem, null));
                            } else {
                                titleStr = fromActivity.getString(R.string.favorites_header);
                                desc = ResourceStrings.getChecked(titleStr, "getString(R.string.favorites_header)", fromActivity, R.string.favorites_message_article, "getString(R.string.favorites_message_article)");
                                posTxt = fromActivity.getString(R.string.go_back);
                                Intrinsics.checkNotNullExpressionValue(posTxt, "getString(R.string.go_back)");
                                // The dialog gets an empty second label, so only the go-back text
                                // is set.
                                negTxt = "";
                                details = AppState.userName;
                                iconResId = R.drawable.star_gradient_orange;
                                fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                            }
                    }
                    break;
                case -1435862942:
                    if (id.equals("VIDEO_CATEGORY")) {
                        BaseActivity.showMessage(fromActivity, id, "Video Category");
                    }
                    break;
                case -1169981026:
                    if (id.equals("EDITION")) {
                        // Selection is handled by EditionSelectListener, which gets the tapped
                        // item's name and position.
                        BottomSheetMenu bottomSheetMenu = new BottomSheetMenu();
                        bottomSheetMenu.clickListener = new EditionSelectListener(fromActivity, str, position);
                        bottomSheetMenu.layoutStyle = 2;
                        bottomSheetMenu.backgroundColor = ContextCompat.getColor(fromActivity, R.color.bgColor);
                        bottomSheetMenu.prepare();
                        bottomSheetMenu.title = id;
                        bottomSheetMenu.prepare();
                        bottomSheetMenu.setItems(CollectionsKt.arrayListOf(new String[]{fromActivity.getString(R.string.edition), "Purchases", fromActivity.getString(R.string.close)}));
                        bottomSheetMenu.show(fromActivity);
                        break;
                    }
                    break;
                    case -990651343:
                        if (id.equals("REQUEST_APP")) {
                            titleStr = fromActivity.getString(R.string.app_request_header);
                            desc = ResourceStrings.getChecked(titleStr, "getString(R.string.app_request_header)", fromActivity, R.string.app_request_msg, "getString(R.string.app_request_msg)");
                            posTxt = fromActivity.getString(R.string.request_app);
                            negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.request_app)", fromActivity, R.string.no, "getString(R.string.no)");
                            details = AppState.userName;
                            iconResId = R.drawable.person_coding_128;
                            fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                    }
                    break;
                case -873347853:
                    if (id.equals("ACTIVATE")) {
                        titleStr = fromActivity.getString(R.string.activate_manually);
                        desc = ResourceStrings.getChecked(titleStr, "getString(R.string.activate_manually)", fromActivity, R.string.activate_manually_msg, "getString(R.string.activate_manually_msg)");
                        posTxt = fromActivity.getString(R.string.go_back);
                        negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.go_back)", fromActivity, R.string.activate, "getString(R.string.activate)");
                        details = AppState.userName;
                        iconResId = R.drawable.unlock_keys_72;
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                    }
                    break;
                case -715766260:
                    if (id.equals("DEFAULT_BACKGROUND")) {
                        if (AppState.isPremium || AppState.isDarkTheme) {
                            // The shared URL and the stored background are both cleared to the
                            // empty string before the dialog. The dialog text asks for a reload
                            // because the current screen keeps the old background until then.
                            AppState.shareUrl = "";
                            new NoteRepository(fromActivity).saveBackground("");
                            String string = fromActivity.getString(R.string.app_bg_applied_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_bg_applied_title)");
                            fromActivity.showDialog(string, "The default background has been successfully restored. Reload for changes to take effect.", "RELOAD", new RestoreDefaultListener(fromActivity));
                        } else {
                            // Users without either flag are sent to the upgrade screen with no
                            // extras, and nothing is cleared.
                            fromActivity.openActivity(UpgradeActivity.class, new ArrayList());
                        }
                    }
                    break;
                case 2088:
                    if (id.equals("AI")) {
                        // Builds numbered labels from 1, so two assistants give "1. <a>", "2.
                        // <b>", followed by the close label. Each name must parse to at least two
                        // parts, because part 1 is the label.
                        ArrayList arrayList = new ArrayList();
                        int i = 0;
                        for (String assistantName : HomeMenu.assistantNames) {
                            int next = i + 1;
                            // The counter wraps past Integer.MAX_VALUE only with that many
                            // entries. The check turns that into an index-overflow exception
                            // instead of a negative number.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            arrayList.add(next + ". " + AiModels.parse(assistantName).get(1));
                            i = next;
                        }

                        // Close is appended last, so its position equals the number of assistants.
                        // The listener gets this same list, so labels and positions match.
                        arrayList.add(fromActivity.getString(R.string.close));
                        BottomSheetMenu bottomSheetMenu2 = new BottomSheetMenu();
                        bottomSheetMenu2.clickListener = new AiModelListener(arrayList, fromActivity, AppState.selectedMenuItem, 1);
                        bottomSheetMenu2.layoutStyle = 2;
                        bottomSheetMenu2.title = fromActivity.getString(R.string.choose_ai_model);
                        bottomSheetMenu2.prepare();
                        bottomSheetMenu2.setItems(arrayList);
                        bottomSheetMenu2.show(fromActivity);
                    }
                    break;
                case 2142494:
                    if (id.equals("EXIT")) {
                        // Finishes this activity and every activity below it in the same task.
                        fromActivity.finishAffinity();
                    }
                    break;
                case 2402290:
                    if (id.equals("NOTE")) {
                        fromActivity.openActivity(ListingActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                    }
                    break;
                case 2508000:
                    if (id.equals("RATE")) {
                        titleStr = fromActivity.getString(R.string.rate_us);
                        desc = ResourceStrings.getChecked(titleStr, "getString(R.string.rate_us)", fromActivity, R.string.rate_us_choose, "getString(R.string.rate_us_choose)");
                        posTxt = fromActivity.getString(R.string.here);
                        negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.here)", fromActivity, R.string.at_gplay, "getString(R.string.at_gplay)");
                        details = AppState.userName;
                        iconResId = R.drawable.happy_star_emoji_128;
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                    }
                    break;
                case 62073709:
                    if (id.equals("ABOUT")) {
                        String string2 = fromActivity.getResources().getString(R.string.about_us_header);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.about_us_header)");
                        String string3 = fromActivity.getResources().getString(R.string.about_us);
                        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.about_us)");
                        String string4 = fromActivity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ok)");
                        fromActivity.showDialog("SUCCESS", "BACK", string2, string3, string4, "", AppState.userName, R.drawable.man_ski_128);
                    }
                    break;
                case 69366:
                    if (id.equals("FAQ")) {
                        fromActivity.openActivity(ListingActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                    }
                    break;
                case 183098527:
                    if (id.equals("COMPILER")) {
                        if (AppState.isPremium || AppState.isDarkTheme) {
                            fromActivity.openActivity(CompilerActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                        } else {
                            // The trim drops the leading space when languageName is empty, so ""
                            // gives "Compiler".
                            titleStr = StringsKt.trim(HomeMenu.languageName + " Compiler").toString();
                            desc = fromActivity.getResources().getString(R.string.compiler_msg);
                            Intrinsics.checkNotNullExpressionValue(desc, "resources.getString(R.string.compiler_msg)");
                            posTxt = fromActivity.getString(R.string.go_back);
                            negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.go_back)", fromActivity, R.string.upgrade, "getString(R.string.upgrade)");
                            details = AppState.userName;
                            iconResId = R.drawable.syntax_highlight_128;
                            fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                        }
                    }
                    break;
                case 403484520:
                    if (id.equals("PRIVACY")) {
                        String string5 = fromActivity.getResources().getString(R.string.privacy);
                        Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.string.privacy)");
                        String string6 = fromActivity.getString(R.string.privacy_policy);
                        String okText = ResourceStrings.getChecked(string6, "getString(R.string.privacy_policy)", fromActivity, R.string.ok, "getString(R.string.ok)");
                        fromActivity.showDialog("SUCCESS", "BACK", string5, string6, okText, "", AppState.userName, R.drawable.privacy_read_128);
                    }
                    break;
                case 486811132:
                    if (id.equals("UPGRADE")) {
                        fromActivity.openActivity(UpgradeActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                    }
                    break;
                case 799162735:
                    if (id.equals("ANIMATIONS")) {
                        fromActivity.openActivity(AnimationsActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                    }
                    break;
                case 808805285:
                    if (id.equals("OUR_APPS")) {
                        try {
                            // The market: scheme needs a store app. Without one, startActivity
                            // throws ActivityNotFoundException and the web search URL is tried
                            // instead. A failure of that second start is not caught here.
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("market://search?q=pub:Example Developer"));
                            fromActivity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Developer"));
                            fromActivity.startActivity(intent2);
                        }
                        break;
                    }
                    break;
                case 1250859499:
                    if (id.equals("APP_THEME")) {
                        // This text is only the message for the not-null check on negTxt below.
                        // The premium branch replaces it so the message names the string actually
                        // loaded.
                        String negMessage = "getString(R.string.upgrade)";
                        if (AppState.isPremium || AppState.isDarkTheme) {
                            titleStr = fromActivity.getString(R.string.change_app_theme);
                            desc = ResourceStrings.getChecked(titleStr, "getString(R.string.change_app_theme)", fromActivity, R.string.favorite_colors_msg, "getString(\n             \u2026msg\n                    )");
                            posTxt = fromActivity.getString(R.string.change_app_theme);
                            Intrinsics.checkNotNullExpressionValue(posTxt, "getString(R.string.change_app_theme)");
                            negTxt = fromActivity.getString(R.string.restore_default_theme);
                            negMessage = "getString(\n             \u2026eme\n                    )";
                        } else {
                            titleStr = fromActivity.getString(R.string.change_app_theme);
                            desc = ResourceStrings.getChecked(titleStr, "getString(R.string.change_app_theme)", fromActivity, R.string.favorite_colors_msg, "getString(R.string.favorite_colors_msg)");
                            posTxt = fromActivity.getString(R.string.go_back);
                            Intrinsics.checkNotNullExpressionValue(posTxt, "getString(R.string.go_back)");
                            negTxt = fromActivity.getString(R.string.upgrade);
                        }
                        Intrinsics.checkNotNullExpressionValue(negTxt, negMessage);
                        details = AppState.userName;
                        iconResId = R.drawable.colors_square_64;
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                    }
                    break;
                case 1478917676:
                    if (id.equals("APP_BACKGROUND")) {
                        // The recent items are cleared and autoplay is switched on before the
                        // lookup, so both stay changed even when no background channel is found.
                        AppState.recentItems.clear();
                        AppState.isAutoPlay = true;
                        // Takes the first channel whose type is "bg", and later matches are
                        // ignored.
                        Iterator<BaseActivity.Channel> it3 = fromActivity.getChannels().iterator();
                        BaseActivity.Channel channel = null;
                        while (it3.hasNext()) {
                            BaseActivity.Channel candidate = it3.next();
                            if (Intrinsics.areEqual(candidate.type, "bg")) {
                                channel = candidate;
                                break;
                            }
                        }
                        if (channel != null) {
                            fromActivity.openChannel(channel);
                        } else {
                            BaseActivity.showMessage(fromActivity, "Error", "Unable to load backgrounds. Please contact us so that we fix it.");
                        }
                    }
                    break;
                case 1669509120:
                    if (id.equals("CONTACT")) {
                        titleStr = fromActivity.getString(R.string.contact_us_header);
                        desc = ResourceStrings.getChecked(titleStr, "getString(R.string.contact_us_header)", fromActivity, R.string.contact_us, "getString(R.string.contact_us)");
                        posTxt = fromActivity.getString(R.string.contact_us_header);
                        negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.contact_us_header)", fromActivity, R.string.no, "getString(R.string.no)");
                        details = AppState.userName;
                        iconResId = R.drawable.add_email_128;
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                    }
                    break;
                case 1815489007:
                    if (id.equals("RESTART")) {
                        String string7 = fromActivity.getResources().getString(R.string.restart);
                        Intrinsics.checkNotNullExpressionValue(string7, "resources.getString(R.string.restart)");
                        String string8 = fromActivity.getString(R.string.are_you_sure_restart);
                        posTxt = ResourceStrings.getChecked(string8, "getString(R.string.are_you_sure_restart)", fromActivity, R.string.yes, "getString(R.string.yes)");
                        negTxt = fromActivity.getString(R.string.no);
                        Intrinsics.checkNotNullExpressionValue(negTxt, "getString(R.string.no)");
                        // This is the only page that passes "RESTART" instead of "BACK" as the
                        // second argument.
                        fromActivity.showDialog("SUCCESS", "RESTART", string7, string8, posTxt, negTxt, AppState.userName, R.drawable.restart_128);
                    }
                    break;
                case 2044166429:
                    if (id.equals("ADS_BLOCKED")) {
                        fromActivity.openActivity(UpgradeAdBlockerActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                        break;
                    }
                    break;
                case 2077338309:
                    if (id.equals("YOUTUBE_APP")) {
                        titleStr = fromActivity.getString(R.string.optimize_loading);
                        desc = ResourceStrings.getChecked(titleStr, "getString(R.string.optimize_loading)", fromActivity, R.string.install_youtube_message, "getString(R.string.install_youtube_message)");
                        posTxt = fromActivity.getString(R.string.install_youtube);
                        negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.install_youtube)", fromActivity, R.string.no, "getString(R.string.no)");
                        details = AppState.userName;
                        iconResId = R.drawable.tv_play_118;
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                    }
                    break;
            }
            // Runs after every PAGE id, matched or not, including the branches that only open a
            // dialog.
            AppState.currentQuery = "";
        } else {
            FrontActivity fromActivity2 = this.activity;
            if (Intrinsics.areEqual(this.kind, "DOCUMENT_INDEX_RENDERED")) {
                ArrayList<Video> s = new ArrayList<>();
                ArrayList<Video> s1 = new ArrayList<>();
                // Children are the items whose category equals the tapped item's, kept in list
                // order. An empty result is still passed on.
                for (Video t : this.items) {
                    if (Intrinsics.areEqual(t.category, it.category)) {
                        s1.add(t);
                    }
                }
                s.addAll(s1);
                // The id is trimmed before use, so " 12 " is sent as "12". The DOCUMENT and COURSE
                // branches differ only in the kind string they pass.
                String trim = StringsKt.trim(it.id).toString();
                String str4 = it.category;
                fromActivity2.handleOnlineContent("DOCUMENT_CATEGORY_RENDERED", trim, str4, s, this.items);
            } else if (Intrinsics.areEqual(this.kind, "COURSE_INDEX_RENDERED")) {
                ArrayList<Video> s2 = new ArrayList<>();
                ArrayList<Video> s3 = new ArrayList<>();
                for (Video t2 : this.items) {
                    if (Intrinsics.areEqual(t2.category, it.category)) {
                        s3.add(t2);
                    }
                }
                s2.addAll(s3);
                String trim2 = StringsKt.trim(it.id).toString();
                String str5 = it.category;
                fromActivity2.handleOnlineContent("COURSE_CATEGORY_RENDERED", trim2, str5, s2, this.items);
            } else {
                if (Intrinsics.areEqual(this.kind, "DOCUMENT_CATEGORY_RENDERED")) {
                    Video video2 = null;
                    // The first item sharing the tapped item's category supplies the title. When
                    // the tapped item is itself in the list, it can be that match.
                    for (Video candidate : this.items) {
                        if (Intrinsics.areEqual(candidate.category, it.category)) {
                            video2 = candidate;
                            break;
                        }
                    }
                    // With no match, the error dialog reports the category and the master list
                    // size instead of opening anything.
                    if (video2 == null) {
                        String wrap = "Error(" + it.name + ")";
                        String str7 = it.category;
                        int size = this.items.size();
                        BaseActivity.showMessage(this.activity, wrap, "Please email us we fix this: Details:\nTYPE: DOCUMENT_CATEGORY_RENDERED\nFOUND == null\nCATEGORY: " + str7 + "\nMASTER LIST SIZE:" + size);
                    } else {
                        // The title is trimmed, but the category is passed as it is.
                        String trim3 = StringsKt.trim(video2.title).toString();
                        String str8 = it.category;
                        fromActivity2.openContentList("DOCUMENT_LIST_RENDERED", trim3, str8);
                    }
                } else if (Intrinsics.areEqual(this.kind, "COURSE_CATEGORY_RENDERED")) {
                    Video video3 = null;
                    for (Video candidate : this.items) {
                        if (Intrinsics.areEqual(candidate.category, it.category)) {
                            video3 = candidate;
                            break;
                        }
                    }
                    if (video3 == null) {
                        // Unlike the document branch, the title here is a fixed "Error" without
                        // the item name.
                        BaseActivity.showMessage(this.activity, "Error", "Please email us we fix this: Details:\nTYPE: COURSE_CATEGORY_RENDERED\nFOUND == null\nCATEGORY: " + it.category + "\nMASTER LIST SIZE:" + this.items.size());
                    } else {
                        String trim4 = StringsKt.trim(video3.title).toString();
                        String str9 = it.category;
                        fromActivity2.openContentList("COURSE_LIST_RENDERED", trim4, str9);
                    }
                } else if (true ^ it.childIds.isEmpty()) {
                    final ArrayList<Video> arrayList2 = new ArrayList<>();

                    final ArrayList<Video> arrayList3 = new ArrayList<>();
                    // Collects the items whose category equals the tapped item's name, in list
                    // order.
                    for (Video t3 : this.items) {
                        if (Intrinsics.areEqual(t3.category, it.name)) {
                            arrayList2.add(t3);
                        }
                    }


                    for (String str10 : it.childIds) {
                        Video video4 = null;
                        for (Video candidate : this.items) {
                            if (Intrinsics.areEqual(candidate.category, it.name)) {
                                video4 = candidate;
                                break;
                            }
                        }
                        if (video4 != null) {
                            arrayList3.add(video4);
                        }
                    }

                    // A listing opens only when at least one item was collected. Its input goes
                    // through AppState (search query and history), because the extras list is
                    // empty.
                    if (true ^ arrayList2.isEmpty()) {

                        int selectedIndex = AppState.selectedIndex;

                        AppState.searchQuery = it.name;
                        // History now holds this list itself, not a copy, for the screen opened
                        // next.
                        AppState.history = arrayList2;

                        this.activity.openActivity(ListingActivity.class, new ArrayList());

                    }
                }
            }
        }
        // Function2 has to return a value, and Unit.INSTANCE stands for "no result".
        return Unit.INSTANCE;
    }
}
