/*
 * A tap does nothing in three cases: AppState.isPremium is already set, the activity has no
 * billing manager, or that manager holds no details for "full_edition" yet. Otherwise the store's
 * purchase flow starts.
 */
package handlers;

import android.view.View;

import app.home.AppState;
import billing.AdsManager;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

/** Lifetime button of the upgrade screen: starts the full edition purchase unless it is owned. */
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
        if (!AppState.isPremium && billing != null) {
            AdsManager.purchase(billing, activity, "full_edition");
        }
    }
}
