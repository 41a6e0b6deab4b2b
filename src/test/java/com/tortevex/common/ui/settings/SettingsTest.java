package com.tortevex.common.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.*;
import androidx.preference.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.tortevex.common.services.FitSessionManager;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.trx.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen from MainActivity's drawer. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int navId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(navId));
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps a preference's row in the screen's list. */
    public static void tap(PreferenceFragmentCompat screen, String key) {
        RecyclerView list = screen.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String summary(PreferenceFragmentCompat screen, String key) {
        return screen.findPreference(key).getSummary().toString();
    }

    @Test
    public void unitsWeightBoundsAndGoogleFit() throws Exception {
        PreferenceFragmentCompat screen = open(R.id.nav_settings);
        assertEquals("70 kg", summary(screen, "weight"));

        tap(screen, "units");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("70 lb", summary(screen, "weight"));

        tap(screen, "weight");
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog_fragment")).getDialog();
        EditText edit = dialog.findViewById(android.R.id.edit);
        edit.setText("501");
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
        assertEquals(1, FitSessionManager.getTrackedSessions().size());
        assertEquals("on", FitSessionManager.getTrackedSessions().get(0).activityType);
    }
}
