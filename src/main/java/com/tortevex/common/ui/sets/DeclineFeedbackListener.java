/*
 * Dialog button handler: any click marks the activity's appRatingState done, as the store and
 * feedback buttons also do after acting.
 */
package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class DeclineFeedbackListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    DeclineFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.appRatingState.markDone();
    }


}
