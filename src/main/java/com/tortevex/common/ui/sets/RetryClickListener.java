package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showRateDialog();
    }


}
