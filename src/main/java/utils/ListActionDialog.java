package utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Dialog listing items; a tap hands the item and its position to the callback.
 */
public final class ListActionDialog<T> {

    public interface Callback<T> {
        String label(T item);

        void onItemSelected(T item, int position);
    }

    public final Activity activity;
    public final String title;
    public final String subtitle;
    public final List<T> items;
    public final Callback<T> callback;

    public ListActionDialog(Activity activity, String title, String subtitle, List<T> items, Callback<T> callback) {
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.callback = callback;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = callback.label(items.get(i));
        }
        new AlertDialog.Builder(activity).setTitle(title + " - " + subtitle)
                .setItems(labels, (dialog, which) -> callback.onItemSelected(items.get(which), which))
                .show();
    }
}
