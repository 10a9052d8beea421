/*
 * Handles a tap on one row of a list dialog: invoke styles the row text gray and italic, copies
 * the item's name into its display name, then acts by kind. For kind PAGE it switches on the item
 * id to open a screen, show a dialog or bottom sheet, start a background load or change AppState,
 * then clears the current query. For the two index kinds it collects the items that share the
 * tapped item's category and passes them, with the whole list, to handleOnlineContent. For the two
 * category kinds it opens a content list titled by the first item in that category. For any other
 * kind, an item with child ids opens a listing of the items whose category equals its name.
 */
package app.handlers2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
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
 * Extends Kotlin's Lambda and implements Function2, so an instance can be passed wherever a
 * two-argument Kotlin callback is expected. That callback receives the row binding and the row
 * item.
 */
public final class BindingRowRenderer extends Lambda implements Function2 {
    /**
     * The activity is used both as the Context for colors and strings and as the target of every
     * navigation and dialog call.
     */
    public final FrontActivity activity;
    /**
     * Selects the branch in invoke: "PAGE", the two index kinds, the two category kinds, or
     * anything else for the child-id listing.
     */
    public final String kind;
    public final ArrayList<Video> items;

    /**
     * The items list is searched by category in the drill-down branches, and in the
     * index branches it is passed on whole as the master list. The list is kept by reference, so
     * later changes to it by its owner are seen here.
     */
    public BindingRowRenderer(FrontActivity activity, String kind, ArrayList<Video> items) {
        // The arity 2 passed to Lambda matches the two arguments that invoke takes.
        super(2);

        this.activity = activity;
        this.kind = kind;

        this.items = items;
    }

    @Override
    public final Object invoke(Object rowBinding, Object rowItem) {
        // The casts throw ClassCastException if the caller passes anything other than a
        // DialogListModelBinding and a Video.
        final DialogListModelBinding binding = (DialogListModelBinding) rowBinding;
        final Video item = (Video) rowItem;
        // Both checks throw immediately on a null argument, before any view or state is touched.
        Intrinsics.checkNotNullParameter(binding, "$this$binding");
        Intrinsics.checkNotNullParameter(item, "it");
        // Keeps the current typeface family and only changes its style.
        binding.itemText.setTypeface(binding.itemText.getTypeface(), Typeface.ITALIC);
        // The color is resolved from the activity on every tap, so it follows the current resource
        // configuration.
        binding.itemText.setTextColor(ContextCompat.getColor(this.activity, R.color.gray));
        final String itemName = item.name;
        // The null check runs before the assignment, so a null name fails here and displayName is
        // never set to null.
        Intrinsics.checkNotNullParameter(itemName, "<set-?>");
        item.displayName = itemName;
        // A PAGE row is handled by its id, through the switch below. Every other kind is handled
        // by comparing categories against the items list.
        if (Intrinsics.areEqual(this.kind, "PAGE")) {
            String id = item.id;
            String name = item.name;
            int position = item.position;
            FrontActivity fromActivity = this.activity;
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            // These locals are shared by the branches that build the eight-argument dialog. Each
            // such branch fills title, message, both button texts, details and icon, then calls
            // showDialog.
            String titleStr = null;
            String desc = null;
            String posTxt = null;
            String negTxt = null;
            String details = null;
            int iconResId = 0;
            // Each case constant is the String hashCode of the id it handles. The equals check
            // inside each case makes sure that only the exact id runs that branch. An id that
            // matches no case does nothing here, and only the query reset after the switch runs.
            switch (id.hashCode()) {
                case -2077709277:
                    if (id.equals("SETTINGS")) {

                        // The id itself is the only entry in the list handed to the new screen.
                        // NOTE, FAQ, COMPILER, UPGRADE, ANIMATIONS and ADS_BLOCKED use the same
                        // pattern.
                        fromActivity.openActivity(SettingsActivity.class, CollectionsKt.arrayListOf(new String[]{id}));
                        break;
                    }
                    break;
                case -1785516855:
                    if (id.equals("UPDATE")) {
                        titleStr = fromActivity.getString(R.string.update);
                        // getChecked is given the string just fetched, together with its call
                        // label, and returns the next string from the given resource id.
                        desc = ResourceStrings.getChecked(titleStr, "getString(R.string.update)", fromActivity, R.string.update_message, "getString(R.string.update_message)");
                        posTxt = fromActivity.getString(R.string.here);
                        negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.here)", fromActivity, R.string.at_gplay, "getString(R.string.at_gplay)");
                        details = AppState.userName;
                        iconResId = R.drawable.update_128;
                        // Every info dialog in this switch passes "SUCCESS" and "BACK" as its
                        // first two arguments; only RESTART passes a different second argument.
                        // The current user name goes in as the details text.
                        fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                        break;
                    }
                    break;
                    case -1506962122:
                        if (id.equals("BOOKMARK")) {
                            // Either flag unlocks the feature. When both are false, an explanatory
                            // dialog is shown instead.
                            if (AppState.isPremium || AppState.isDarkTheme) {
                                // The loading indicator is shown before the background load
                                // starts. The result list is wrapped in a Ref so ShortcutsLoadCoroutine
                                // can replace it.
                                LoadingHelper.show(fromActivity.getString(R.string.loading));
                                Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
                                resultRef.element = new ArrayList<>();
                                // The load runs on the IO dispatcher inside the activity's
                                // lifecycle scope, so it is cancelled when that lifecycle is
                                // destroyed. The selected menu item is read here, at launch time.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fromActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BaseActivity.ShortcutsLoadCoroutine(resultRef, fromActivity, AppState.selectedMenuItem, null));
                            } else {
                                titleStr = fromActivity.getString(R.string.favorites_header);
                                desc = ResourceStrings.getChecked(titleStr, "getString(R.string.favorites_header)", fromActivity, R.string.favorites_message_article, "getString(R.string.favorites_message_article)");
                                posTxt = fromActivity.getString(R.string.go_back);
                                Intrinsics.checkNotNullExpressionValue(posTxt, "getString(R.string.go_back)");
                                // The second button text is empty, so this dialog offers only the
                                // go-back action.
                                negTxt = "";
                                details = AppState.userName;
                                iconResId = R.drawable.star_gradient_orange;
                                fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                            }
                    }
                    break;
                case -1435862942:
                    if (id.equals("VIDEO_CATEGORY")) {
                        // Only a message titled with the raw id is shown. No navigation takes
                        // place.
                        BaseActivity.showMessage(fromActivity, id, "Video Category");
                    }
                    break;
                case -1169981026:
                    if (id.equals("EDITION")) {
                        BottomSheetMenu bottomSheetMenu = new BottomSheetMenu();
                        // The listener gets the tapped item's name and position, so a choice in
                        // the sheet can be tied back to this row.
                        bottomSheetMenu.clickListener = new EditionSelectListener(fromActivity, itemName, position);
                        bottomSheetMenu.layoutStyle = 2;
                        bottomSheetMenu.backgroundColor = ContextCompat.getColor(fromActivity, R.color.bgColor);
                        bottomSheetMenu.prepare();
                        bottomSheetMenu.title = id;
                        bottomSheetMenu.prepare();
                        // The sheet has three entries: the localized edition label, a fixed
                        // "Purchases" label, and the localized close label.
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
                        // The background is reset only for users who pass the
                        // premium-or-dark-theme check. Everyone else is sent to the upgrade screen
                        // instead.
                        if (AppState.isPremium || AppState.isDarkTheme) {
                            // The in-memory value is cleared first, and then the empty value is
                            // saved through NoteRepository. This keeps the running app and the
                            // stored setting in step before the reload dialog appears.
                            AppState.backgroundUrl = "";
                            new NoteRepository(fromActivity).saveBackground("");
                            String title = fromActivity.getString(R.string.app_bg_applied_title);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_bg_applied_title)");
                            // This uses the four-argument showDialog: title, message, button text
                            // and a RestoreDefaultListener that acts on the RELOAD button.
                            fromActivity.showDialog(title, "The default background has been successfully restored. Reload for changes to take effect.", "RELOAD", new RestoreDefaultListener(fromActivity));
                        } else {
                            // Unlike the other openActivity calls, this one passes an empty list,
                            // so the upgrade screen gets no id.
                            fromActivity.openActivity(UpgradeActivity.class, new ArrayList());
                        }
                    }
                    break;
                case 2088:
                    if (id.equals("AI")) {
                        // One label is built per assistant name, numbered from 1. For example, two
                        // names give "1. x" and "2. y", where x and y are element 1 of each parse
                        // result. The close label is appended after them, so the list is one
                        // longer than assistantNames.
                        ArrayList labels = new ArrayList();
                        int index = 0;
                        for (String assistantName : HomeMenu.assistantNames) {
                            int number = index + 1;
                            // index only goes negative if the int counter wraps past
                            // Integer.MAX_VALUE. In that case throwIndexOverflow throws, and the
                            // throw null after it is never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            labels.add(number + ". " + AiModels.parse(assistantName).get(1));
                            index = number;
                        }

                        labels.add(fromActivity.getString(R.string.close));
                        BottomSheetMenu bottomSheetMenu = new BottomSheetMenu();
                        // The listener gets the same labels list that the sheet shows, so a tapped
                        // position maps to the same entry. The trailing close entry is included.
                        bottomSheetMenu.clickListener = new AiModelListener(labels, fromActivity, AppState.selectedMenuItem, 1);
                        bottomSheetMenu.layoutStyle = 2;
                        bottomSheetMenu.title = fromActivity.getString(R.string.choose_ai_model);
                        bottomSheetMenu.prepare();
                        bottomSheetMenu.setItems(labels);
                        bottomSheetMenu.show(fromActivity);
                    }
                    break;
                case 2142494:
                    if (id.equals("EXIT")) {
                        // finishAffinity finishes this activity and every activity below it in the
                        // same task that shares its affinity.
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
                        String title = fromActivity.getResources().getString(R.string.about_us_header);
                        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.about_us_header)");
                        String message = fromActivity.getResources().getString(R.string.about_us);
                        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.about_us)");
                        String okText = fromActivity.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
                        fromActivity.showDialog("SUCCESS", "BACK", title, message, okText, "", AppState.userName, R.drawable.man_ski_128);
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
                            // Trimming removes the space that the concatenation leaves when
                            // languageName is empty. For example, "" becomes " Compiler", which
                            // trims to "Compiler".
                            titleStr = StringsKt.trim(HomeMenu.languageName + " Compiler").toString();
                            desc = fromActivity.getResources().getString(R.string.compiler_msg);
                            Intrinsics.checkNotNullExpressionValue(desc, "resources.getString(R.string.compiler_msg)");
                            posTxt = fromActivity.getString(R.string.go_back);
                            // Non-premium users get a dialog whose second button text is the
                            // upgrade label, instead of the compiler screen.
                            negTxt = ResourceStrings.getChecked(posTxt, "getString(R.string.go_back)", fromActivity, R.string.upgrade, "getString(R.string.upgrade)");
                            details = AppState.userName;
                            iconResId = R.drawable.syntax_highlight_128;
                            fromActivity.showDialog("SUCCESS", "BACK", titleStr, desc, posTxt, negTxt, details, iconResId);
                        }
                    }
                    break;
                case 403484520:
                    if (id.equals("PRIVACY")) {
                        String title = fromActivity.getResources().getString(R.string.privacy);
                        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.privacy)");
                        String message = fromActivity.getString(R.string.privacy_policy);
                        String okText = ResourceStrings.getChecked(message, "getString(R.string.privacy_policy)", fromActivity, R.string.ok, "getString(R.string.ok)");
                        fromActivity.showDialog("SUCCESS", "BACK", title, message, okText, "", AppState.userName, R.drawable.privacy_read_128);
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
                            // The store app's market scheme is tried first. If no installed app
                            // handles that Intent, startActivity throws ActivityNotFoundException.
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://search?q=pub:Example Developer"));
                            fromActivity.startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            // The fallback opens the same publisher search as a web URL, which a
                            // browser can handle. If this also has no handler, the exception is
                            // not caught here.
                            Intent webIntent = new Intent(Intent.ACTION_VIEW);
                            webIntent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Developer"));
                            fromActivity.startActivity(webIntent);
                        }
                        break;
                    }
                    break;
                case 1250859499:
                    if (id.equals("APP_THEME")) {
                        // This holds the label used by the null check on negTxt after the if/else.
                        // Each branch sets the label that matches the string it fetched.
                        String negMessage = "getString(R.string.upgrade)";
                        // Both branches share the title and message. They differ only in the
                        // buttons: change-theme and restore-default, or go-back and upgrade.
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
                        // Recent items are cleared and autoplay is turned on before the channel is
                        // searched. These changes stay in effect even when no background channel
                        // is found.
                        AppState.recentItems.clear();
                        AppState.isAutoPlay = true;
                        Iterator<BaseActivity.Channel> channelIterator = fromActivity.getChannels().iterator();
                        BaseActivity.Channel channel = null;
                        // Only the first channel whose type is exactly "bg" is used, and the
                        // search stops there.
                        while (channelIterator.hasNext()) {
                            BaseActivity.Channel candidate = channelIterator.next();
                            if (Intrinsics.areEqual(candidate.type, "bg")) {
                                channel = candidate;
                                break;
                            }
                        }
                        if (channel != null) {
                            fromActivity.openChannel(channel);
                        } else {
                            // If no channel has type "bg", an error message is shown and nothing
                            // is opened.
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
                        String title = fromActivity.getResources().getString(R.string.restart);
                        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.restart)");
                        String message = fromActivity.getString(R.string.are_you_sure_restart);
                        // The yes/no pair and the "RESTART" second argument set this dialog apart
                        // from the single-action info dialogs above.
                        posTxt = ResourceStrings.getChecked(message, "getString(R.string.are_you_sure_restart)", fromActivity, R.string.yes, "getString(R.string.yes)");
                        negTxt = fromActivity.getString(R.string.no);
                        Intrinsics.checkNotNullExpressionValue(negTxt, "getString(R.string.no)");
                        fromActivity.showDialog("SUCCESS", "RESTART", title, message, posTxt, negTxt, AppState.userName, R.drawable.restart_128);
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
            // The query is cleared after every PAGE row, including ids that match no case and the
            // branches that only start a background load.
            AppState.currentQuery = "";
        } else {
            FrontActivity fromActivity = this.activity;
            // The index branches drill down one level: the tapped item's category becomes the
            // target category, and the full items list travels with it as the master list.
            if (Intrinsics.areEqual(this.kind, "DOCUMENT_INDEX_RENDERED")) {
                ArrayList<Video> children = new ArrayList<>();
                ArrayList<Video> sameCategory = new ArrayList<>();
                // Children are the items whose category equals the tapped item's, kept in list
                // order. An empty result is still passed on.
                for (Video candidate : this.items) {
                    // A null category on both sides counts as a match, because areEqual treats two
                    // nulls as equal.
                    if (Intrinsics.areEqual(candidate.category, item.category)) {
                        sameCategory.add(candidate);
                    }
                }
                // children ends up with exactly the sameCategory items, in the same order. For
                // example, with categories [A, B, A] and a tapped item in A, it holds the first
                // and third items.
                children.addAll(sameCategory);
                // The id is trimmed before it is passed on, so surrounding whitespace in the data
                // does not reach handleOnlineContent.
                String trimmedId = StringsKt.trim(item.id).toString();
                // The next kind passed is the matching category kind. A later tap in that list is
                // then handled by the category branch of this class.
                fromActivity.handleOnlineContent("DOCUMENT_CATEGORY_RENDERED", trimmedId, item.category, children, this.items);
            } else if (Intrinsics.areEqual(this.kind, "COURSE_INDEX_RENDERED")) {
                ArrayList<Video> children = new ArrayList<>();
                ArrayList<Video> sameCategory = new ArrayList<>();
                for (Video candidate : this.items) {
                    if (Intrinsics.areEqual(candidate.category, item.category)) {
                        sameCategory.add(candidate);
                    }
                }
                children.addAll(sameCategory);
                String trimmedId = StringsKt.trim(item.id).toString();
                fromActivity.handleOnlineContent("COURSE_CATEGORY_RENDERED", trimmedId, item.category, children, this.items);
            } else {
                // The category branches look up the first item in the list that shares the tapped
                // item's category and use its trimmed title. The tapped item can itself be that
                // first match.
                if (Intrinsics.areEqual(this.kind, "DOCUMENT_CATEGORY_RENDERED")) {
                    Video match = null;
                    for (Video candidate : this.items) {
                        if (Intrinsics.areEqual(candidate.category, item.category)) {
                            match = candidate;
                            break;
                        }
                    }
                    // No match means the category appears nowhere in the list, for example when
                    // the list is empty. The message then reports the tapped name, the category
                    // and the list size, and nothing is opened.
                    if (match == null) {
                        String errorTitle = "Error(" + item.name + ")";
                        String category = item.category;
                        int size = this.items.size();
                        BaseActivity.showMessage(this.activity, errorTitle, "Please email us we fix this: Details:\nTYPE: DOCUMENT_CATEGORY_RENDERED\nFOUND == null\nCATEGORY: " + category + "\nMASTER LIST SIZE:" + size);
                    } else {
                        String title = StringsKt.trim(match.title).toString();
                        // The list kind, title and category are passed to openContentList, which
                        // shows the items of that category.
                        fromActivity.openContentList("DOCUMENT_LIST_RENDERED", title, item.category);
                    }
                } else if (Intrinsics.areEqual(this.kind, "COURSE_CATEGORY_RENDERED")) {
                    // This does the same lookup as the document branch above, but opens the course
                    // list kind. Its error title is the plain word "Error", without the item name.
                    Video match = null;
                    for (Video candidate : this.items) {
                        if (Intrinsics.areEqual(candidate.category, item.category)) {
                            match = candidate;
                            break;
                        }
                    }
                    if (match == null) {
                        BaseActivity.showMessage(this.activity, "Error", "Please email us we fix this: Details:\nTYPE: COURSE_CATEGORY_RENDERED\nFOUND == null\nCATEGORY: " + item.category + "\nMASTER LIST SIZE:" + this.items.size());
                    } else {
                        String title = StringsKt.trim(match.title).toString();
                        fromActivity.openContentList("COURSE_LIST_RENDERED", title, item.category);
                    }
                } else if (!item.childIds.isEmpty()) {
                    final ArrayList<Video> categoryItems = new ArrayList<>();

                    final ArrayList<Video> childItems = new ArrayList<>();
                    for (Video candidate : this.items) {
                        // Here the tapped item's name, not its category, is matched against each
                        // candidate's category. For example, a tapped item named A collects every
                        // item whose category is A.
                        if (Intrinsics.areEqual(candidate.category, item.name)) {
                            categoryItems.add(candidate);
                        }
                    }


                    for (String childId : item.childIds) {
                        Video match = null;
                        for (Video candidate : this.items) {
                            if (Intrinsics.areEqual(candidate.category, item.name)) {
                                match = candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            childItems.add(match);
                        }
                    }

                    // The listing opens only if at least one item matched. Otherwise the tap
                    // leaves AppState unchanged.
                    if (!categoryItems.isEmpty()) {

                        // The query and history are stored in AppState before the listing screen
                        // opens, and the screen itself gets an empty argument list.
                        AppState.searchQuery = item.name;
                        AppState.history = categoryItems;

                        this.activity.openActivity(ListingActivity.class, new ArrayList());

                    }
                }
            }
        }
        // Unit is returned because Function2 needs a return value, and the caller gets no other
        // result.
        return Unit.INSTANCE;
    }
}
