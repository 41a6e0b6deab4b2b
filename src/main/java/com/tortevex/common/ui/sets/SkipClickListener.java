package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class SkipClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    SkipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showFeedbackDialog();
    }


}
