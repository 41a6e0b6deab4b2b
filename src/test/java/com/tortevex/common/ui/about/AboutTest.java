package com.tortevex.common.ui.about;

import static com.tortevex.common.ui.settings.SettingsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.trx.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static String opened(PreferenceFragmentCompat screen, String key) {
        tap(screen, key);
        String s = shadowOf(screen.getActivity()).getNextStartedActivity().toUri(0); System.out.println("URI " + s); return s;
    }

    @Test
    public void everyEntryOpensItsIntentOrDialog() {
        PreferenceFragmentCompat screen = open(R.id.nav_about_fitify);
        assertNull(screen.findPreference("share_facebook"));
        assertTrue(opened(screen, "policy").startsWith("https://app-site.example/privacy-policy.html#Intent;action=android.intent.action.VIEW;"));

        tap(screen, "disclaimer");
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.disclaimer_text), message.getText().toString());

        assertTrue(opened(screen, "share_twitter").startsWith("http://www.twitter.com/intent/tweet?url=https://app-site.example&text=I%20just"));

        AppPreferences preferences = new AppPreferences(screen.getContext());
        for (int i = 0; i < 10; i++) {
            preferences.registerLaunch();
        }
        assertTrue(preferences.shouldAskForRating());
        assertTrue(opened(screen, "rate").startsWith("market://details?id=com.tortevex.trx#Intent;action=android.intent.action.VIEW;"));
        assertFalse(preferences.shouldAskForRating()); // feedback given: no more prompts
        assertTrue(opened(screen, "feedback").startsWith("mailto:#Intent;action=android.intent.action.SENDTO;"));
    }
}
