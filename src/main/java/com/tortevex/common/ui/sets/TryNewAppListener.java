/*
 * Opens the Play Store listing of another app when the dialog button is clicked, adding a referrer
 * tagged with the app codename and a "dialog" campaign. The button index is ignored, so any button
 * that uses this listener does the same thing.
 */
package com.tortevex.common.ui.sets;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tortevex.trx.R;

class TryNewAppListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    TryNewAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Uses the same pre-encoded referrer as the grid promo, differing only in the campaign
        // value.
        String referrer = "utm_source%3Dexampleapps%26utm_medium%3D"
                + activity.getString(R.string.app_codename) + "%26utm_campaign%3Ddialog";
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.bodyweight.workoutapp&referrer=" + referrer));
        activity.startActivity(intent);
    }


}
