package handlers;

import android.view.View;

import app.home.AppState;
import billing.AdsManager;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

/**
 * Second purchase button of the upgrade screen: starts the monthly plan (the other button,
 * ActivityClickListener, buys the full edition) unless the plan is already active.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int kind;

    public PurchaseClickListener(UpgradeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AdsManager billing = activity.getBillingClient();
        if (!AppState.isDarkTheme && billing != null) {
            AdsManager.purchase(billing, activity, "monthly");
        }
    }
}
