/*
 * Dialog button handler: any click opens the app's store page through the activity, then marks the
 * shared appRatingState done.
 */
package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class RateInStoreListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RateInStoreListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openInPlayStore();
        activity.appRatingState.markDone();
    }


}
