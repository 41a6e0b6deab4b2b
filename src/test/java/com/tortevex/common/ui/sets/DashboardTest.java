/*
 * Checks MainActivity's dashboard: card titles and lock icons, a premium result that unlocks the
 * last set, the promo card's hide button, and the drawer's exercise list. The tall 400x1200dp
 * qualifier gives the RecyclerView room to bind all six cards, which matters because
 * findViewHolderForAdapterPosition returns null for positions that are not laid out. Premium state
 * is written directly with BillingClient.savePremium before the activity is asked to react, and
 * each test builds its own activity through start.
 */
package com.tortevex.common.ui.sets;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.workout.WorkoutProvider;
import com.google.android.material.navigation.NavigationView;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.trx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's start: the dashboard of set cards, the premium-only set, the promo card, the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class DashboardTest {

    /**
     * Builds and resumes a new MainActivity, then drains the main looper so the list adapter is
     * filled before cards are read.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the bound item view at a position; a position that is not bound gives a
     * NullPointerException.
     */
    private static View card(MainActivity main, int position) {
        RecyclerView sets = main.findViewById(R.id.recycler_view);
        return sets.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dashboardListsTheFiveSetsWithLowerBodyLocked() {
        MainActivity main = start();
        List<ExerciseSet> types = WorkoutProvider.getInstance(main).getExerciseTypes();
        // Positions 0 to 4 are the provider's five sets in order, and the promo card takes
        // position 5.
        assertEquals(5, types.size());
        RecyclerView sets = main.findViewById(R.id.recycler_view);
        // five cards and the promo card
        assertEquals(6, sets.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View card = card(main, i);
            assertEquals(main.getString(types.get(i).getTitle()), ((TextView) card.findViewById(R.id.title)).getText().toString());
            // The lock is VISIBLE exactly on premium-only sets and GONE on all others.
            assertEquals(types.get(i).isPremiumOnly() ? View.VISIBLE : View.GONE, card.findViewById(R.id.lock).getVisibility());
        }
        // The fifth set, at index 4, is lower body, and it is the one that is locked.
        assertEquals(main.getString(R.string.lower_body), main.getString(types.get(4).getTitle()));
        assertEquals(View.VISIBLE, card(main, 4).findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void premiumOnlySetOpensPremiumScreenWhoseResultUnlocksIt() {
        MainActivity main = start();
        card(main, 4).performClick();
        // The click uses startActivityForResult, so the test can feed a result back to the
        // dashboard.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), request.intent.getComponent().getClassName());

        // A purchase on the premium screen: the dashboard's request 10 returns RESULT_OK.
        new BillingClient(main).savePremium(true);
        // The flag is saved before RESULT_OK is delivered. After idling, the drawer hides its
        // go-premium item and card 4 loses its lock.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_go_premium).isVisible());
        assertEquals(View.GONE, card(main, 4).findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void promoHidesOnlyForPremiumUsers() {
        MainActivity main = start();
        RecyclerView sets = main.findViewById(R.id.recycler_view);
        // For a user without premium, hide opens the premium screen and the promo card stays, so
        // the count is still 6.
        card(main, 5).findViewById(R.id.hide).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(6, sets.getAdapter().getItemCount());

        new BillingClient(main).savePremium(true);
        // With premium saved, the same hide removes the promo: the preference turns false and the
        // count drops to 5.
        card(main, 5).findViewById(R.id.hide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out the list by hand so its child views match the removed item before
        // getChildCount is checked.
        sets.measure(View.MeasureSpec.makeMeasureSpec(sets.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sets.getHeight(), View.MeasureSpec.EXACTLY));
        sets.layout(sets.getLeft(), sets.getTop(), sets.getRight(), sets.getBottom());
        assertFalse(new AppPreferences(main).isPromoVisible());
        assertEquals(5, sets.getAdapter().getItemCount());
        assertEquals(5, sets.getChildCount());
        // Position 4 is still a set card, since it has a lock view, so the item removed was the
        // promo.
        assertTrue(sets.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.lock) != null);
    }

    @Test
    public void drawerExerciseListShowsTheWholeCatalogue() {
        MainActivity main = start();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the drawer item through the menu, then idles so the screen swap and the title
        // change are finished.
        nav.getMenu().performIdentifierAction(R.id.nav_exercise_list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.nav_exercise_list), main.getTitle().toString());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        WorkoutProvider provider = WorkoutProvider.getInstance(main);
        // There is one row per entry of the provider's index, and the first row shows the name of
        // index entry valueAt(0).
        assertEquals(provider.getIndex().size(), list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(provider.getIndex().valueAt(0).getName(main), ((TextView) first.findViewById(R.id.name)).getText().toString());
    }
}
