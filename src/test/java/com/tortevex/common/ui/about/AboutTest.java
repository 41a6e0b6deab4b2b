/*
 * Drives the About preference screen under Robolectric and checks that each entry either starts
 * the expected intent or shows a dialog. The private helper taps an entry by key and joins the
 * next started activity's action and data into one string, so each expectation is a single
 * comparison. The rating entry is also checked against the launch counter kept by the preferences
 * service.
 */
package com.tortevex.common.ui.about;

import static com.tortevex.common.ui.settings.SettingsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.preference.PreferenceFragmentCompat;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.trx.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Returns the action and the data joined by a space. If the tap started nothing,
     * getNextStartedActivity gives null and this throws a NullPointerException.
     */
    private static String opened(PreferenceFragmentCompat screen, String key) {
        tap(screen, key);
        Intent intent = shadowOf(screen.getActivity()).getNextStartedActivity();
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void everyEntryOpensItsIntentOrDialog() {
        PreferenceFragmentCompat screen = open(R.id.nav_about_fitify);
        assertNull(screen.findPreference("share_facebook"));
        assertEquals(Intent.ACTION_VIEW + " https://app-site.example/privacy-policy.html", opened(screen, "policy"));

        tap(screen, "disclaimer");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.disclaimer_text), message.getText().toString());

        assertTrue(opened(screen, "share_twitter").startsWith(Intent.ACTION_VIEW + " http://www.twitter.com/intent/tweet?url=https://app-site.example&text=I just"));

        AppPreferences preferences = new AppPreferences(screen.getContext());
        // Ten registered launches are enough for shouldAskForRating to turn true. The false after
        // the rate tap shows that the tap itself cleared the prompt.
        for (int i = 0; i < 10; i++) {
            preferences.registerLaunch();
        }
        assertTrue(preferences.shouldAskForRating());
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.tortevex.trx", opened(screen, "rate"));
        assertFalse(preferences.shouldAskForRating()); // feedback given: no more prompts
        assertEquals(Intent.ACTION_SENDTO + " mailto:", opened(screen, "feedback"));
    }
}
