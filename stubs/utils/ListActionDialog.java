// Stands in for a searchable-list dialog library: a search field with the hint over the items whose label holds the typed text.
package utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing items under a search field; a tap hands the item and its position to the callback.
 */
public final class ListActionDialog<T> {

    public interface Callback<T> {
        String label(T item);

        void onItemSelected(T item, int position);
    }

    private final Activity activity;
    private final String title;
    private final String searchHint;
    private final List<T> items;
    private final Callback<T> callback;

    public ListActionDialog(Activity activity, String title, String searchHint, List<T> items, Callback<T> callback) {
        this.activity = activity;
        this.title = title;
        this.searchHint = searchHint;
        this.items = items;
        this.callback = callback;
    }

    public void show() {
        List<T> shown = new ArrayList<>();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        EditText search = new EditText(activity);
        search.setHint(searchHint);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(list);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(root).show();
        TextWatcher filter = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String text = s.toString().toLowerCase();
                shown.clear();
                adapter.clear();
                for (T item : items) {
                    if (callback.label(item).toLowerCase().contains(text)) {
                        shown.add(item);
                        adapter.add(callback.label(item));
                    }
                }
            }
        };
        search.addTextChangedListener(filter);
        filter.afterTextChanged(search.getText());
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            callback.onItemSelected(shown.get(position), position);
        });
    }
}
