package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class ConfirmResetListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ConfirmResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openInPlayStore();
        activity.appRatingState.markDone();
    }


}
