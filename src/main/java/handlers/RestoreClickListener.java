/*
 * A tap asks the activity's billing manager, if it has one, to query owned purchases. The results
 * arrive later through the listeners registered on that manager, not here.
 */
package handlers;

import android.view.View;

import billing.AdsManager;
import info.belnolor.node_libraries.view.activities.UpgradeActivity;

/** Restore button of the upgrade screen: applies every purchase the store reports. */
public final class RestoreClickListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int kind;

    public RestoreClickListener(UpgradeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AdsManager billing = activity.getBillingClient();
        if (billing != null) {
            billing.restore();
        }
    }
}
