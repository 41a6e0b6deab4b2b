package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class ResetPlanListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ResetPlanListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.appRatingState.postpone();
    }


}
