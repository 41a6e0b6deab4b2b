/*
 * Forwards the billing check result to the activity, which updates its menu and then its dashboard
 * with the same premium flag.
 */
package com.tortevex.common.ui.sets;

import com.tortevex.common.services.BillingClient;

class SetsChangeListener implements BillingClient.PurchaseListener {

    final MainActivity activity;

    SetsChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPremiumChecked(boolean isPremium) {
        activity.updateMenuPremium(isPremium);
        activity.updateDashboardPremium(isPremium);
    }


}
