// Stands in for Cyanea's theme settings screen: a list of colour themes; picking one stores it.
package com.jaredrummler.cyanea.prefs;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaredrummler.cyanea.app.CyaneaAppCompatActivity;

/**
 * This offers a fixed list of four themes, where the real settings screen also lets the user pick
 * each colour on its own.
 */
public class CyaneaSettingsActivity extends CyaneaAppCompatActivity {
    private static final String[] NAMES = {"Light", "Dark", "Indigo", "Teal"};
    // primary, accent, background of each theme
    private static final int[][] COLORS = {
            {0xFF3F51B5, 0xFFFF4081, 0xFFFFFFFF},
            {0xFF212121, 0xFF03DAC5, 0xFF121212},
            {0xFF303F9F, 0xFFFFC107, 0xFFE8EAF6},
            {0xFF00796B, 0xFFFF5722, 0xFF263238}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        list.setOnItemClickListener((parent, view, position, id) -> {
            int[] colors = COLORS[position];
            getCyanea().edit().primary(colors[0]).accent(colors[1]).background(colors[2]).apply();
            recreate();
        });
        setContentView(list);
    }
}
