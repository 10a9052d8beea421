// Stands in for the bottom-sheet menu library's sheet (written ma.l_2, ma./dialogs./bottomsheet.BottomSheetMenu): a list dialog.
package ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import menu.BaseMenuIconProvider;
import style.TextStyle;

public class BottomSheetMenu {
    public int layoutStyle;
    public int backgroundColor;
    public String title;
    public String closeText;
    public String searchHint;
    public boolean showIcons;
    public Drawable icon;
    public TextStyle titleStyle;
    public TextStyle itemStyle;
    public oa.k_2 clickListener;
    public BaseMenuIconProvider iconProvider;
    public SearchView.OnQueryTextListener searchListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnClickListener cancelListener;

    private final ArrayList<String> items = new ArrayList<>();
    // positions (in items) of the rows that match the search text
    private final ArrayList<Integer> shown = new ArrayList<>();
    private Dialog dialog;
    private LinearLayout root;
    private TextView header;
    private TextView close;
    private EditText search;
    private ArrayAdapter<String> adapter;

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        filter(search == null ? "" : search.getText().toString());
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        refresh();
    }

    public void prepare() {
        refresh();
    }

    public void applyStyle() {
        refresh();
    }

    /** Applies the current settings to the dialog when it is showing; rows read them when drawn. */
    public void refresh() {
        if (dialog == null) {
            return;
        }
        header.setText(title);
        header.setVisibility(title == null ? View.GONE : View.VISIBLE);
        header.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        apply(header, titleStyle);
        search.setHint(searchHint);
        apply(search, null);
        apply(close, null);
        search.setVisibility(searchHint == null ? View.GONE : View.VISIBLE);
        close.setText(closeText);
        close.setVisibility(closeText == null ? View.GONE : View.VISIBLE);
        if (backgroundColor != 0) {
            root.setBackgroundColor(backgroundColor);
        }
        adapter.notifyDataSetChanged();
    }

    public void show(Context context) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        header = new TextView(context);
        header.setPadding(pad, pad, pad, pad);
        header.setCompoundDrawablePadding(pad);
        search = new EditText(context);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                filter(s.toString());
                if (searchListener != null) {
                    searchListener.onQueryTextChange(s.toString());
                }
            }
        });
        search.setOnEditorActionListener((v, actionId, event) ->
                searchListener != null && searchListener.onQueryTextSubmit(v.getText().toString()));
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public String getItem(int position) {
                return items.get(shown.get(position));
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                apply(row, itemStyle);
                int res = showIcons && iconProvider != null ? iconProvider.getIconRes(BottomSheetMenu.this, getItem(position)) : 0;
                row.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String text = adapter.getItem(position);
            int index = shown.get(position);
            dialog.dismiss();
            if (clickListener != null) {
                clickListener.d(text, this, index);
            }
        });
        close = new TextView(context);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dialog.dismiss();
            }
        });
        root.addView(header);
        root.addView(search);
        root.addView(list);
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(d);
            }
        });
        refresh();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void filter(String query) {
        shown.clear();
        String q = query.toLowerCase(Locale.ROOT);
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(i);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void apply(TextView view, TextStyle style) {
        // 0 means "not set" for both values; on a set background, unstyled text is drawn light
        if (style != null && style.textColor != 0) {
            view.setTextColor(style.textColor);
        } else if (backgroundColor != 0) {
            view.setTextColor(Color.WHITE);
            view.setHintTextColor(Color.LTGRAY);
        }
        if (style != null && style.gravity != 0) {
            view.setGravity(style.gravity);
        }
    }
}
