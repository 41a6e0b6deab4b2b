/*
 * About screen shown as a preference list loaded from R.xml.about. Clicks are dispatched by
 * preference key to open the privacy policy page, show a disclaimer dialog, open a share page,
 * open the store listing or send a feedback email. Rating and feedback both first record through
 * AppPreferences that feedback was given. Every click then goes on to the default preference
 * handling, and its result is returned. onViewCreated puts horizontal margins around the list and
 * vertical padding inside it.
 */
package com.tortevex.common.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.AppUtils;
import com.tortevex.common.ui.BasePreferenceFragment;
import com.tortevex.trx.R;

public class AboutFragment extends BasePreferenceFragment {

    /**
     * Created in onCreate; the rate and feedback clicks dereference it, so they must come after
     * that call.
     */
    AppPreferences appPreferences;

    /**
     * Site address placed in the url parameter of the share link.
     */
    private String getSiteUrl() {
        return "https://app-site.example";
    }

    private void showDisclaimer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.disclaimer);
        builder.setMessage(R.string.disclaimer_text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    /**
     * The store app's market URI is tried first; if no activity can handle it, the
     * ActivityNotFoundException leads to the same listing over HTTPS in a browser.
     */
    private void rateApp() {
        final String appPackageName = getContext().getApplicationContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy-policy.html")));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.about, rootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int horizontal = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int vertical = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        // The horizontal margin is applied to the root view, while the vertical margin goes inside
        // the list with clipToPadding off, so items scroll through the top and bottom padding
        // instead of being cut off at it.
        view.setPadding(horizontal, 0, horizontal, 0);
        getListView().setPadding(0, vertical, 0, vertical);
        getListView().setClipToPadding(false);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Keys come from R.xml.about; a key not listed here gets only the default handling.
        switch (preference.getKey()) {
            case "policy":
                openPrivacyPolicy();
                break;
            case "disclaimer":
                showDisclaimer();
                break;
            case "share_twitter":
                shareOnTwitter();
                break;
            case "share_facebook":
                shareOnFacebook();
                break;
            case "rate":
                // Marked before the launch is attempted, so it stays recorded even if the launch
                // then throws.
                appPreferences.markFeedbackGiven();
                rateApp();
                break;
            case "feedback":
                appPreferences.markFeedbackGiven();
                AppUtils.sendFeedbackEmail(getContext());
                break;
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreferences = new AppPreferences(getContext());
    }

    private void shareOnFacebook() {
    }

    private void shareOnTwitter() {
        // The app name fills the share text's format argument; the site address and that text
        // become the query parameters of a page opened with ACTION_VIEW.
        String text = getString(R.string.share_text, getString(R.string.app_name));
        String url = "http://www.twitter.com/intent/tweet?url=" + getSiteUrl() + "&text=" + text;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

}
