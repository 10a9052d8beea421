/*
 * On each click, builds a sheet dialog whose list shows the titles of AppState.menuItems. A picked
 * row's channel is handed, together with the dialog, to a new ActionHandler of kind 0.
 */
package listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.handlers.ActionHandler;
import app.home.AppState;
import app.view.base.BaseActivity;
import info.belnolor.node_libraries.view.activities.FrontActivity;
import sheets.SheetDialog;

import java.util.ArrayList;

/**
 * Toolbar button of the home screen: a sheet of the menu items; a pick goes to ActionHandler.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final FrontActivity activity;

    public ToolbarClickListener(FrontActivity frontActivity) {
        this.activity = frontActivity;
    }

    @Override
    public final void onClick(View view) {
        // The click lambda indexes this same list, so row position p maps to items.get(p) as long
        // as the list is not changed while the sheet is showing.
        ArrayList<BaseActivity.Channel> items = AppState.menuItems;
        ArrayList<String> titles = new ArrayList<>();
        for (BaseActivity.Channel item : items) {
            titles.add(item.title);
        }
        SheetDialog dialog = new SheetDialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, row, position, id) ->
                new ActionHandler(0, activity).onItemClick(dialog, items.get(position)));
        dialog.setContentView(list);
        dialog.show();
    }
}
