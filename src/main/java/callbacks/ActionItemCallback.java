/*
 * Shows each ActionItem by its title. On selection, the title is tested for fixed substrings in
 * order, so the first match wins and a title matching none does nothing; path is the address that
 * is opened or shown.
 */
package callbacks;

import android.content.Intent;
import android.net.Uri;

import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.CompilerActivity;
import info.belnolor.node_libraries.view.activities.LessonActivity;
import info.belnolor.node_libraries.view.activities.ListingActivity;
import models.ActionItem;
import utils.ListActionDialog;

import java.util.ArrayList;

/**
 * Quick actions of the lesson screen ("n. Open in Github", "n. If a link doesn't work..",
 * "n. Take Notes", "n. Open <language> Compiler"), told apart by their text.
 */
public final class ActionItemCallback implements ListActionDialog.Callback<ActionItem> {
    public final String path;
    public final int kind;
    public final LessonActivity activity;

    public ActionItemCallback(String path, int kind, LessonActivity lessonActivity) {
        this.path = path;
        this.kind = kind;
        this.activity = lessonActivity;
    }

    @Override
    public String label(ActionItem item) {
        return item.title;
    }

    @Override
    public void onItemSelected(ActionItem item, int position) {
        String title = item.title;
        // contains is case-sensitive, so a lowercase "github" falls through to the later tests.
        if (title.contains("Github")) {
            // If no app can handle the URI, startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
        } else if (title.contains("link doesn't work")) {
            // The message title drops the numbering: "2. If a link doesn't work.." becomes "If a
            // link doesn't work..". With no ". " in the title, indexOf gives -1 and only the first
            // character is dropped.
            BaseActivity.showMessage(activity, title.substring(title.indexOf(". ") + 2), path);
        } else if (title.contains("Take Notes")) {
            ArrayList<String> extras = new ArrayList<>();
            extras.add("NOTE");
            activity.openActivity(ListingActivity.class, extras);
        } else if (title.contains("Compiler")) {
            activity.openActivity(CompilerActivity.class, new ArrayList<>());
        }
    }
}
