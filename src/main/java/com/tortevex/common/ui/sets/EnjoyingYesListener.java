/*
 * Dialog button handler: any click asks the activity to show its rate dialog and changes no rating
 * state itself.
 */
package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class EnjoyingYesListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    EnjoyingYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.showRateDialog();
    }


}
