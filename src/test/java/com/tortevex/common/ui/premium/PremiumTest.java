/*
 * Drives MainActivity through Robolectric to check two premium flows: the rating prompt that
 * appears after repeated launches, and a premium-only set card that leads to PremiumActivity until
 * a premium flag is saved through BillingClient. Each launch builds a new activity and then drains
 * the main looper with SettingsTest's idle, so dialogs and started intents are ready before the
 * assertions read them. The launch count and the premium flag carry over from one launch to the
 * next within a test, so the order of the steps matters.
 */
package com.tortevex.common.ui.premium;

import static com.tortevex.common.ui.settings.SettingsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.workout.WorkoutProvider;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.trx.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates, starts and resumes a fresh MainActivity, then idles so any dialog posted during
     * startup is already showing.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks OK on whichever dialog was shown last; this fails if no dialog is showing or if it is
     * not an AppCompat AlertDialog.
     */
    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void ratingPromptComesAfterEnoughLaunchesAndNotAfterRating() {
        // Four launches show no dialog, so the fifth launch is the first to show the prompt.
        for (int i = 0; i < 4; i++) {
            launch();
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        MainActivity activity = launch();
        answerYes(); // enjoying? yes
        answerYes(); // rate? ok
        // The second yes opens the market page for the app's own package.
        assertEquals("market://details?id=com.tortevex.trx", shadowOf(activity).getNextStartedActivity().getDataString());
        launch();
        // After rating, the sixth launch adds no dialog, so the total stays at the two dialogs
        // already answered.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lockedSetLeadsToPremiumWhereBuyingWithoutBillingStaysUnpaid() {
        // Scans for the first premium-only set. The loop assumes one exists; otherwise get throws
        // IndexOutOfBoundsException.
        List<ExerciseSet> sets = WorkoutProvider.getInstance(context).getExerciseTypes();
        int locked = 0;
        while (!sets.get(locked).isPremiumOnly()) {
            locked++;
        }
        MainActivity main = launch();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(locked).itemView.performClick();
        // A click on a locked card starts PremiumActivity instead of the time picker.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        idle();
        premium.findViewById(R.id.btn_premium).performClick();
        // Billing is not ready in this environment, so buying shows the toast and the stored flag
        // stays false.
        assertEquals("In-app Billing not ready, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(new BillingClient(context).isPremium());

        new BillingClient(context).savePremium(true); // only the test's own call sets premium
        main = launch();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(locked).itemView.performClick();
        // With premium saved, the same card now opens the time picker.
        assertEquals(TimePickerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
