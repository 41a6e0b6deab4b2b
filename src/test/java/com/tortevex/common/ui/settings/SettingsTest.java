/*
 * Exercises the settings screen that MainActivity's drawer opens: unit switching, the weight
 * limit, the Google Fit switch, and how the stored weight feeds the calories
 * CongratulationActivity shows. The public static idle, open and tap helpers are shared, and
 * PremiumTest imports idle. Preference rows are reached through the list adapter's position
 * callback and clicked as a user would. Dialogs are found through ShadowDialog or a fragment tag.
 * Preferences persist through the steps of a test, so the unit switch has to come before any
 * weight given in pounds.
 */
package com.tortevex.common.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.*;
import androidx.preference.*;
import androidx.recyclerview.widget.RecyclerView;
import app.workout.WorkoutProvider;
import com.google.android.material.navigation.NavigationView;
import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.services.FitSessionManager;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.workout.CongratulationActivity;
import com.tortevex.trx.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs every task queued on the paused main looper. It is called after each click so dialogs,
     * fragments and summaries are up to date.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from MainActivity's drawer. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int navId) {
        // Calls onNavigationItemSelected directly with the drawer's menu item instead of opening
        // the drawer, then returns the fragment in the content container. The cast is unchecked,
        // so a wrong T only fails where the caller assigns the result.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(navId));
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps a preference's row in the screen's list. */
    public static void tap(PreferenceFragmentCompat screen, String key) {
        RecyclerView list = screen.getListView();
        // The preference adapter maps a key to its row position. Scrolling and idling first make
        // sure that row is bound before it is looked up.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static AlertDialog weightDialog(PreferenceFragmentCompat screen) {
        tap(screen, "weight");
        // The preference dialog is hosted by a DialogFragment tagged "dialog_fragment", and its
        // AlertDialog is taken from that fragment.
        return (AlertDialog) ((DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog_fragment")).getDialog();
    }

    /** Enters the weight, then reads the calories that the congratulations screen shows for 10 minutes of Full Body (factor 1.0). */
    private static String caloriesForWeight(PreferenceFragmentCompat screen, String weight) {
        AlertDialog dialog = weightDialog(screen);
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(weight);
        // Confirms the dialog so the new weight is stored before the summary screen reads it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Context context = screen.getContext();
        // A 10 minute Full Body workout is built by hand, since set index 0 is Full Body, so the
        // shown calories depend only on the weight.
        Intent intent = new Intent(context, CongratulationActivity.class).putExtra("duration", 10)
                .putExtra("exercise_set", WorkoutProvider.getInstance(context).getExerciseTypes().get(0));
        Activity summary = Robolectric.buildActivity(CongratulationActivity.class, intent).setup().get();
        return ((TextView) summary.findViewById(R.id.calories)).getText().toString();
    }

    private static String summary(PreferenceFragmentCompat screen, String key) {
        return screen.findPreference(key).getSummary().toString();
    }

    @Test
    public void unitsWeightBoundsAndGoogleFit() throws Exception {
        PreferenceFragmentCompat screen = open(R.id.nav_settings);
        // The default weight summary is 70 kg.
        assertEquals("70 kg", summary(screen, "weight"));

        tap(screen, "units");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("70 lb", summary(screen, "weight"));

        AlertDialog dialog = weightDialog(screen);
        EditText edit = dialog.findViewById(android.R.id.edit);
        edit.setText("501");
        // 501 disables OK while 500 is accepted, so 500 is the upper bound with pounds selected.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        edit.setText("500");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("500 lb", summary(screen, "weight"));

        // The stand-in keeps a session only while the switch has it connected.
        Field field = SettingsFragment.class.getDeclaredField("googleFitManager");
        field.setAccessible(true);
        FitSessionManager fit = (FitSessionManager) field.get(screen);
        FitSessionManager.getTrackedSessions().clear();
        tap(screen, "google_fit");
        fit.trackEvent("Full Body", 10, "on");
        tap(screen, "google_fit");
        fit.trackEvent("Full Body", 10, "off");
        // The first tap connects and records "on"; the second tap disconnects, so "off" is
        // dropped, leaving one session.
        assertEquals(1, FitSessionManager.getTrackedSessions().size());
        assertEquals("on", FitSessionManager.getTrackedSessions().get(0).activityType);
    }

    @Test
    public void summaryCountsTheWeightInKilograms() {
        // Clears WorkoutDatabase's static instance so this test does not reuse a database kept
        // from an earlier test.
        ReflectionHelpers.setStaticField(WorkoutDatabase.class, "instance", null);
        // The summary asks a closed port on this machine for its apps list.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("apps_url", "http://localhost:1/apps.json").commit();
        PreferenceFragmentCompat screen = open(R.id.nav_settings);
        // An emptied weight is the default 70 kg: 0.14 x 70 x 10.
        assertEquals("98 kcal", caloriesForWeight(screen, ""));
        // Switching to pounds makes the next weight, 176, be read as lb.
        tap(screen, "units");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        // 176 lb is 79.8 kg.
        assertEquals("111 kcal", caloriesForWeight(screen, "176"));
    }
}
