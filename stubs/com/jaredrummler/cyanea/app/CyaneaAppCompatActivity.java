// Stands in for Cyanea's CyaneaAppCompatActivity: an AppCompatActivity painted with the stored Cyanea colours.
package com.jaredrummler.cyanea.app;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.cyanea.Cyanea;

/**
 * Only the window background and the action bar take the stored colours here. Real Cyanea themes
 * the whole activity.
 */
public class CyaneaAppCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Cyanea.init(getApplication(), getResources());
        super.onCreate(savedInstanceState);
        Cyanea cyanea = getCyanea();
        if (cyanea.getBackgroundColor() != 0) {
            getWindow().setBackgroundDrawable(new ColorDrawable(cyanea.getBackgroundColor()));
        }
        if (cyanea.getPrimary() != 0 && getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(cyanea.getPrimary()));
        }
    }

    public Cyanea getCyanea() {
        return Cyanea.getInstance();
    }
}
