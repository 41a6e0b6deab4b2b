/*
 * Dialog button handler: any click calls postpone() on the activity's appRatingState instead of
 * the markDone() the other rating buttons use.
 */
package com.tortevex.common.ui.sets;

import android.content.DialogInterface;

class PostponeRatingListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    PostponeRatingListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.appRatingState.postpone();
    }


}
