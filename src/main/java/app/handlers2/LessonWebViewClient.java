package app.handlers2;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import app.home.AppState;
import app.home.MarkdownHelper;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.R;
import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import model.Category;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Custom WebViewClient handling page loading lifecycle and link interception.
 */
public final class LessonWebViewClient extends WebViewClient {

    /**
     * Host activity whose binding holds the loading indicator and the markdown view; every
     * callback here reads through it.
     */
    public final LessonActivity lessonActivity;

    /**
     * Initializes the WebViewClient.
     * @param lessonActivity The parent LessonActivity instance.
     */
    public LessonWebViewClient(LessonActivity lessonActivity) {
        this.lessonActivity = lessonActivity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        LessonActivity lessonActivity = this.lessonActivity;
        /* Show the glass loading indicator */
        // The indicator is shown on every page start and is hidden again in onPageFinished.
        lessonActivity.binding.light.setVisibility(View.VISIBLE);

        /* Resume the glass shimmer animation */
        lessonActivity.binding.light.on();
    }

    /**
     * This always returns true, so the WebView never follows a tapped link itself. Each branch
     * either opens a screen or a dialog, or drops the link.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)  {

        LessonActivity lessonActivity = this.lessonActivity;
        /* Handle upgrade link click */
        if (Objects.equals(url, "https://app.example/upgrade")) {
            // The upgrade screen is opened with an empty extras list.
            lessonActivity.openActivity(UpgradeActivity.class, new ArrayList<>());

            /*
             * Handle error reporting by sending an error report.
             */
        } else if (StringsKt.startsWith(url, "https://app.example/app_loading_error", false)) {

            // The subject is the app name plus a suffix, e.g. an app_name of "Lessons" gives
            // "Lessons Error Report".
            String subject = lessonActivity.getResources().getString(R.string.app_name) + " Error Report";
            a3.c0_2.g(lessonActivity, new uc.a_2(subject, AppState.emailTo, 8));
        } else {

            BaseActivity.Channel chan = AppState.selectedMenuItem;
            // channelUrl stays null while no channel is selected.
            String channelUrl = chan != null ? chan.baseUrl : null;

            if (StringsKt.contains(url, channelUrl, false)) {

                BaseActivity.Channel channel = AppState.selectedMenuItem;
                String baseUrl = null;

                if (channel != null) {
                    baseUrl = channel.baseUrl;
                }

                String path = StringsKt.split(url, new String[]{baseUrl}, false, 0).get(1);

                if (StringsKt.contains(path, "/", false)) {
                    String linkSlug = StringsKt.split(url, new String[]{"/"}, false, 0).get(StringsKt.split(url, new String[]{"/"}, false, 0).size() - 1);
                    if (StringsKt.contains(linkSlug, "#", false)) {
                        linkSlug = StringsKt.split(linkSlug, new String[]{"#"}, false, 0).get(0);
                    }
                    if (StringsKt.contains(linkSlug, ".", false)) {
                        linkSlug = StringsKt.split(linkSlug, new String[]{"."}, false, 0).get(0);
                    }

                    Iterable categories = AppState.topics;
                    ArrayList filteredLessons = new ArrayList();

                    // Objects.equals lets a null linkSlug match only a null slug. Every category with
                    // that slug is kept and passed to the dialog listener.
                    for (Object element : categories) {
                        if (Objects.equals(((Category) element).slug, linkSlug)) {
                            filteredLessons.add(element);
                        }
                    }

                    final AlertDialog.Builder builder;
                    final DialogInterface.OnClickListener noListener;

                    // If we have the lesson in question, we show options to open it
                    // when the user taps it.

                    if (!filteredLessons.isEmpty()) {
                        // Shown only when at least one category slug matched. The "yes" button
                        // receives all the matches.
                        builder = (new AlertDialog.Builder(lessonActivity))
                                .setTitle(lessonActivity.getString(R.string.open_link))
                                .setMessage(lessonActivity.getString(R.string.open_link_msg))
                                .setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new MultiActionDialogListener(filteredLessons, 1, lessonActivity));
                        noListener = new DialogDismissListener(1);
                        /* Else we offer to open it as an external link */
                    } else {
                        // Without a category match, only urls that pass the "http" check get a
                        // dialog. Any other url is dropped.
                        if (StringsKt.startsWith(url, "http", false)) {
                            builder = (new AlertDialog.Builder(lessonActivity))
                                    .setTitle(lessonActivity.getString(R.string.external_link))
                                    .setMessage(lessonActivity.getString(R.string.external_link_msg))
                                    .setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new OpenUrlListener(url, lessonActivity));
                            noListener = new DialogDismissListener(0);
                        } else {
                            return true;
                        }
                    }

                    // Both dialog variants get this "no" button and are shown from here.
                    builder.setNegativeButton(lessonActivity.getResources().getString(R.string.no), noListener).show();
                    /* Any other link under the channel url. */
                } else {

                    if (StringsKt.startsWith(url, "http", false)) {
                        (new AlertDialog.Builder(lessonActivity))
                                .setTitle(lessonActivity.getString(R.string.external_link))
                                .setMessage(lessonActivity.getString(R.string.external_link_msg))
                                .setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new OpenUrlListener(url, lessonActivity))
                                .setNegativeButton(lessonActivity.getResources().getString(R.string.no), new DismissListener()).show();
                    } else {
                        final Ref.ObjectRef<String> linkPath = new Ref.ObjectRef<>();
                        // linkPath.element starts as the full url and is replaced only in the "/"
                        // branch. isExternal.element becomes true only in the "http:"/"https:"
                        // branch. Both holders go to ExternalLinkListener.
                        linkPath.element = url;
                        final Ref.BooleanRef isExternal = new Ref.BooleanRef();

                        if (StringsKt.startsWith(url, "/", false)) {
                            linkPath.element = StringsKt.replace(url, "/", "", false);
                        } else if (StringsKt.startsWith(url, "http:", false) || StringsKt.startsWith(url, "https:", false)) {
                            isExternal.element = true;
                        }

                        if (StringsKt.startsWith(url, "http", false)) {
                            (new AlertDialog.Builder(lessonActivity))
                                    .setTitle(lessonActivity.getString(R.string.external_link))
                                    .setMessage(lessonActivity.getString(R.string.external_link_msg))
                                    .setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new ExternalLinkListener(linkPath, isExternal, url, lessonActivity))
                                    .setNegativeButton(lessonActivity.getResources().getString(R.string.no), new DialogActionListener(1)).show();
                        } else {
                            return true;
                        }
                    }
                }

            } else if (StringsKt.startsWith(AppState.lastUrl, "http", false) && !StringsKt.contains(AppState.lastUrl, "githubusercontent", false) && !StringsKt.endsWith(StringsKt.trim(AppState.lastUrl).toString(), "export=download", false)) {
                (new AlertDialog.Builder(lessonActivity))
                        .setTitle(lessonActivity.getString(R.string.external_link))
                        .setMessage(lessonActivity.getString(R.string.external_link_msg))
                        .setPositiveButton(lessonActivity.getResources().getString(R.string.yes), new OpenUrlListener(url, lessonActivity))
                        .setNegativeButton(lessonActivity.getResources().getString(R.string.no), new DialogDismissAltListener(0)).show();
            } else {
                // Reached when neither the channel check nor the catalogue URL check passes, so
                // the tap is dropped.
                return true;
            }

        }
        // Mark this handled
        return true;
    }

    /**
     * Called when the page has been loaded.
     * @param webView The webView instance
     * @param url The url of the page that has loaded.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        /*
         * Styling is only applied when the feature is enabled and lesson content is loaded.
         */
        LessonActivity lessonActivity = this.lessonActivity;
        // Styling needs the premium-or-dark-theme flag and loaded lesson content.
        if ((AppState.isPremium || AppState.isDarkTheme) && lessonActivity.lessonContent != null) {

            /*
             * Load the selected highlight css
             */
            if (AppState.isActivated || !Objects.equals(AppState.defaultStylesheet, "default.min.css")) {
                WebView markdownView = lessonActivity.binding.markdownView;

                /*
                 * Read the highlighter css file from the assets and inject it into the page.
                 */
                {

                    try {
                        // An activated user still on the default stylesheet gets the dark theme
                        // file. Everyone else gets "themes/" plus the stored name, e.g.
                        // "github.min.css" becomes "themes/github.min.css".
                        InputStream cssStream = AppState.isActivated && Objects.equals(AppState.defaultStylesheet, "default.min.css") ?
                                lessonActivity.getAssets().open("themes/atom_one_dark.min.css") :
                                lessonActivity.getAssets().open("themes/".concat(AppState.defaultStylesheet));
                        byte[] cssBytes = new byte[cssStream.available()];
                        cssStream.read(cssBytes);
                        cssStream.close();

                        // Line breaks, or quotes from the CSS, would end
                        // the single-quoted JavaScript string in the injected script.
                        String encoded = Base64.encodeToString(cssBytes, Base64.NO_WRAP);

                        // window.atob decodes the CSS inside the page, and a new style element is
                        // appended to head.
                        markdownView.loadUrl("javascript:(function() {var parent = document.getElementsByTagName('head').item(0);var style = document.createElement('style');style.type = 'text/css';style.innerHTML = window.atob('" + encoded + "');parent.appendChild(style)})()");
                    } catch (Exception ignored) {
                    }

                }

            }

            /*
             * Apply the markdown helper to the rendered view when enabled.
             */
            if (AppState.isTrialExpired && lessonActivity.lessonContent != null) {
                // This runs after the stylesheet injection above.
                MarkdownHelper.applyTo(lessonActivity, lessonActivity.binding.markdownView);
            }
        }

        /*
         * Kill the glass loading indicator
         */
        if (lessonActivity.binding.light.isOn()) {
            // The shimmer stops and the indicator hides whether or not styling ran.
            lessonActivity.binding.light.off();
        }

        View glass = lessonActivity.binding.light;

        boolean visible = glass.getVisibility() == View.VISIBLE;
        if (visible) {
            lessonActivity.binding.light.setVisibility(View.GONE);
        }

    }
}
