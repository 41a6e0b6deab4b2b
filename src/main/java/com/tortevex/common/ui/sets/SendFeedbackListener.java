/*
 * Dialog button handler: any click has AppUtils send a feedback email from the activity, then
 * marks the shared appRatingState done, as the store button does.
 */
package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

import com.tortevex.common.services.AppUtils;

class SendFeedbackListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SendFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.sendFeedbackEmail(activity);
        activity.appRatingState.markDone();
    }


}
