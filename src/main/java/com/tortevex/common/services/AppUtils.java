package com.tortevex.common.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import com.tortevex.trx.R;

import java.util.Locale;

public class AppUtils {

    /** True while a test harness (the monkey) drives the app; the player then shows its fixed start. */
    public static boolean isUserAMonkey() {
        return ActivityManager.isUserAMonkey();
    }

    /** No rating prompt while a test harness drives the app. */
    public static boolean isRatingSuppressed() {
        return ActivityManager.isUserAMonkey();
    }

    public static void sendFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(intent);
    }

    /** The language the voice coach speaks: the device's. */
    public static Locale getTtsLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    public static String getEnglishString(Context context, int resId) {
        return englishContext(context).getString(resId);
    }

    public static String getEnglishFormattedString(Context context, int resId, Object... args) {
        return englishContext(context).getString(resId, args);
    }

    private static Context englishContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return context.createConfigurationContext(configuration);
    }
}
