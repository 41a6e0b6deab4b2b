/*
 * Navigation-drawer host that keeps one content fragment in R.id.content and records the chosen
 * drawer entry in selectedItemId. The id comes from saved state, a "selected_item" intent extra, a
 * drawer tap or onNewIntent. titleForItem and fragmentForItem map the id to a title and a fragment
 * class. BillingClient supplies the premium flag, which hides the Go Premium entry and gates
 * custom workouts. On a fresh start, AppPreferences decides whether the rating dialogs open. Back
 * presses first close the drawer, then return to the dashboard, and only then leave the app.
 */
package com.tortevex.common.ui.sets;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.workout.WorkoutProvider;

import com.tortevex.common.ui.about.AboutFragment;
import com.tortevex.common.calendar.CalendarFragment;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.AppUtils;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.alerts.AlertsFragment;
import com.tortevex.common.ui.challenges.ChallengesFragment;
import com.tortevex.common.ui.custom.CustomWorkoutsFragment;
import com.tortevex.common.ui.exercises.ExerciseListFragment;
import com.tortevex.common.ui.premium.PremiumFragment;
import com.tortevex.common.ui.settings.SettingsFragment;
import com.tortevex.trx.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Displayed list of workouts, when the app is launched
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Connected in onResume while the user is not premium and disconnected in onDestroy; premium
     * changes are reported to a SetsChangeListener bound to this activity.
     */
    private BillingClient premiumStore;
    private WorkoutProvider inventory;
    /**
     * Defaults to the dashboard and survives recreation through the "selected_item" key written in
     * onSaveInstanceState.
     */
    private int selectedItemId = R.id.nav_dashboard;

    AppPreferences appRatingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Saved state takes priority over the launch intent. The intent extra counts only when it
        // is present and non-negative, because -1 marks it as absent.
        if (savedInstanceState != null) {
            selectedItemId = savedInstanceState.getInt("selected_item");
        } else if (getIntent() != null && getIntent().getIntExtra("selected_item", -1) >= 0) {
            // The extra was already checked to be non-negative, so the 0 default here is never the
            // value used.
            selectedItemId = getIntent().getIntExtra("selected_item", 0);
        }

        setTitle(titleForItem(selectedItemId));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(selectedItemId);

        premiumStore = new BillingClient(getApplicationContext());
        premiumStore.setPremiumListener(new SetsChangeListener(this));

        appRatingState = new AppPreferences(getApplicationContext());
        // Records this launch before shouldAskForRating is checked below.
        appRatingState.registerLaunch();

        inventory = WorkoutProvider.getInstance(getApplicationContext());

        // The rating prompt is skipped when the app suppresses it and whenever the activity is
        // recreated, so rotating the screen does not show it again.
        if (!AppUtils.isRatingSuppressed() && savedInstanceState == null && appRatingState.shouldAskForRating()) {
            showEnjoyingDialog();
        }

        // Also runs on recreation, so the fragment the system restored is replaced by a new
        // instance for the same item.
        showFragment(fragmentForItem(selectedItemId));
        updateMenuPremium(premiumStore.isPremium());

        placeholderHook();
    }

    private void placeholderHook() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the billing connection opened in onResume.
        premiumStore.disconnect();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent without the extra gives -1 and leaves the current screen as it is.
        int nextItemId = intent.getIntExtra("selected_item", -1);
        Log.d("MainActivity", "onNewIntent " + nextItemId);
        if (nextItemId >= 0) {
            selectedItemId = nextItemId;
            // Uses the same mapping as onCreate, so custom workouts still lead to Premium for
            // non-premium users who have none.
            showFragment(fragmentForItem(selectedItemId));
            setTitle(titleForItem(selectedItemId));
            NavigationView navigationView = findViewById(R.id.nav_view);
            navigationView.setCheckedItem(selectedItemId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Connects on every resume while the user is not premium; once premium, billing is not
        // connected again here.
        if (!premiumStore.isPremium()) {
            premiumStore.connect();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("selected_item", selectedItemId);
    }

    /**
     * Puts a new instance of the given class into the content container on each call.
     * Fragment.instantiate needs a public no-argument constructor, and the replaced fragment is
     * not added to the back stack.
     */
    private void showFragment(Class clazz) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, Fragment.instantiate(this, clazz.getName()));
        transaction.commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        selectedItemId = item.getItemId();
        // Title and fragment both come from the tapped id. An id with no case below changes only
        // the title and keeps the current fragment.
        setTitle(titleForItem(item.getItemId()));

        switch (item.getItemId()) {
            case R.id.nav_dashboard:
                showFragment(ExerciseSetsFragment.class);
                trackScreen("dashboard");
                break;

            case R.id.nav_calendar:
                showFragment(CalendarFragment.class);
                trackScreen("calendar");
                break;

            case R.id.nav_exercise_list:
                showFragment(ExerciseListFragment.class);
                trackScreen("exercise_list");
                break;

            case R.id.nav_settings:
                showFragment(SettingsFragment.class);
                trackScreen("settings");
                break;

            case R.id.nav_alerts:
                showFragment(AlertsFragment.class);
                trackScreen("alerts");
                break;

            case R.id.nav_go_premium:
                showFragment(PremiumFragment.class);
                trackScreen("go_premium");
                break;

            case R.id.nav_about_fitify:
                showFragment(AboutFragment.class);
                trackScreen("about");
                break;

            case R.id.nav_challenges:
                showFragment(ChallengesFragment.class);
                trackScreen("challenges");
                break;

            case R.id.nav_custom_workouts:
                // Custom workouts open for premium users, or when at least one custom workout
                // exists.
                if (premiumStore.isPremium() || inventory.getCustomWorkoutCount() > 0) {
                    showFragment(CustomWorkoutsFragment.class);
                    trackScreen("custom_workouts");
                } else {
                    showFragment(PremiumFragment.class);
                }
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer closes after every selection; returning true tells NavigationView to show the
        // tapped item as checked.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press before any navigation happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // From any other screen, back returns to the dashboard first, and only from the
            // dashboard does it fall through to the default back handling.
            if (selectedItemId != R.id.nav_dashboard) {
                NavigationView navigationView = findViewById(R.id.nav_view);
                navigationView.setCheckedItem(R.id.nav_dashboard);
                setTitle(R.string.app_name);
                showFragment(ExerciseSetsFragment.class);
                selectedItemId = R.id.nav_dashboard;
            } else {
                super.onBackPressed();
            }
        }
    }

    private void trackScreen(String screenName) {
    }

    /**
     * PremiumFragment calls this after a purchase, to land on the dashboard with the Go Premium
     * entry already hidden.
     */
    public void showDashboard() {
        updateMenuPremium(true);
        setTitle(R.string.app_name);
        showFragment(ExerciseSetsFragment.class);
        selectedItemId = R.id.nav_dashboard;
    }

    /**
     * Updates two drawer entries: Go Premium shows only for non-premium users, and Challenges only
     * while the workout provider reports ready.
     */
    void updateMenuPremium(boolean premium) {
        NavigationView navigationView = findViewById(R.id.nav_view);

        MenuItem item = navigationView.getMenu().findItem(R.id.nav_go_premium);
        item.setVisible(!premium);

        item = navigationView.getMenu().findItem(R.id.nav_challenges);
        item.setVisible(inventory.isReady());
    }

    /**
     * Maps a drawer id to its title string; the dashboard and any id not listed fall back to the
     * app name.
     */
    private int titleForItem(int itemId) {
        switch (itemId) {
            case R.id.nav_calendar:
                return R.string.nav_calendar;

            case R.id.nav_exercise_list:
                return R.string.nav_exercise_list;

            case R.id.nav_settings:
                return R.string.nav_settings;

            case R.id.nav_alerts:
                return R.string.nav_alerts;

            case R.id.nav_go_premium:
                return R.string.nav_go_premium;

            case R.id.nav_about_fitify:
                return R.string.nav_about_fitify;

            case R.id.nav_challenges:
                return R.string.nav_challenges;

            case R.id.nav_custom_workouts:
                return R.string.nav_custom_workouts;

            case R.id.nav_dashboard:
            default:
                return R.string.app_name;
        }
    }

    /**
     * Gives the fragment class for a drawer id, matching the switch in onNavigationItemSelected,
     * custom-workout gate included, so intents and restored state follow the same rules; ids not
     * listed give the dashboard.
     */
    private Class fragmentForItem(int itemId) {
        switch (itemId) {
            case R.id.nav_calendar:
                return CalendarFragment.class;

            case R.id.nav_exercise_list:
                return ExerciseListFragment.class;

            case R.id.nav_settings:
                return SettingsFragment.class;

            case R.id.nav_alerts:
                return AlertsFragment.class;

            case R.id.nav_go_premium:
                return PremiumFragment.class;

            case R.id.nav_about_fitify:
                return AboutFragment.class;

            case R.id.nav_challenges:
                return ChallengesFragment.class;

            case R.id.nav_custom_workouts:
                if (premiumStore.isPremium() || inventory.getCustomWorkoutCount() > 0) {
                    return CustomWorkoutsFragment.class;
                } else {
                    return PremiumFragment.class;
                }

            case R.id.nav_dashboard:
            default:
                return ExerciseSetsFragment.class;
        }
    }

    /**
     * Passes the premium flag on only when the dashboard is the fragment currently in the content
     * container; other screens ignore it.
     */
    void updateDashboardPremium(boolean premium) {
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (mainFragment != null && mainFragment instanceof ExerciseSetsFragment) {
            ((ExerciseSetsFragment) mainFragment).refreshPremium(premium);
        }
    }

    /**
     * Tries the Play Store app's market URI first, and falls back to the web store page when no
     * activity can handle that URI.
     */
    final void openInPlayStore() {
        final String packageName = getApplicationContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Dialog with only a positive button, handled by TryNewAppListener; with no negative button it
     * closes through back or an outside tap.
     */
    private void showTryNewAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Try the new Movora now!");
        builder.setView(R.layout.dialog_disabled);
        builder.setPositiveButton("Get it on Google Play", new TryNewAppListener(this));
        builder.show();
    }

    /**
     * Feedback question whose OK and decline buttons go to SendFeedbackListener and
     * DeclineFeedbackListener.
     */
    final void showFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.feedback_message);
        builder.setPositiveButton(R.string.ok_sure, new SendFeedbackListener(this));
        builder.setNegativeButton(R.string.no_thanks, new DeclineFeedbackListener(this));
        builder.show();
    }

    /**
     * Rating request whose OK button goes to RateInStoreListener and whose decline goes to
     * PostponeRatingListener.
     */
    final void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.rate_message);
        builder.setPositiveButton(R.string.ok_sure, new RateInStoreListener(this));
        builder.setNegativeButton(R.string.no_thanks, new PostponeRatingListener(this));
        builder.show();
    }

    /**
     * First dialog of the rating flow, shown from onCreate. Its title places the brand name into
     * enjoying_x, and the answers go to EnjoyingYesListener or EnjoyingNoListener.
     */
    private void showEnjoyingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.enjoying_x, getString(R.string.brand)));
        builder.setMessage(R.string.enjoying_message);
        builder.setPositiveButton(R.string.enjoying_yes, new EnjoyingYesListener(this));
        builder.setNegativeButton(R.string.enjoying_no, new EnjoyingNoListener(this));
        builder.show();
    }
}
