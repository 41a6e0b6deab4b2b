package com.tortevex.common.ui.premium;

import static com.tortevex.common.ui.settings.SettingsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.workout.WorkoutProvider;
import com.tortevex.common.services.*;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.settings.SettingsTest;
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

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String started(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void ratingPromptComesAfterEnoughLaunchesAndNotAfterRating() {
        for (int i = 0; i < 4; i++) {
            launch();
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        MainActivity activity = launch();
        answerYes(); // enjoying? yes
        answerYes(); // rate? ok
        assertEquals("market://details?id=com.tortevex.trx", shadowOf(activity).getNextStartedActivity().getDataString());
        launch();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void buyingWithoutBillingStaysUnpaid() {
        SettingsTest.<Fragment>open(R.id.nav_go_premium).getView().findViewById(R.id.btn_premium).performClick();
        assertEquals("In-app Billing not ready, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(new BillingClient(context).isPremium());
    }

    @Test
    public void premiumSetAndPromoHideAreGatedUntilPremium() {
        List<ExerciseSet> sets = WorkoutProvider.getInstance(context).getExerciseTypes();
        int locked = 0, promo = sets.size(); // the promo is the last row
        while (!sets.get(locked).isPremiumOnly()) {
            locked++;
        }
        for (boolean premium : new boolean[] {false, true}) {
            new BillingClient(context).savePremium(premium); // only this test's own call sets premium
            MainActivity activity = launch();
            RecyclerView grid = activity.findViewById(R.id.recycler_view);
            grid.findViewHolderForAdapterPosition(locked).itemView.performClick();
            assertEquals((premium ? TimePickerActivity.class : PremiumActivity.class).getName(), started(activity));
            grid.scrollToPosition(promo);
            idle();
            grid.findViewHolderForAdapterPosition(promo).itemView.findViewById(R.id.hide).performClick();
            idle();
            assertEquals(premium ? null : PremiumActivity.class.getName(), started(activity));
            assertEquals(premium, !new AppPreferences(context).isPromoVisible());
            assertEquals(premium ? promo : promo + 1, grid.getAdapter().getItemCount());
        }
    }
}
