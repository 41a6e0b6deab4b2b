/*
 * Activity base that puts a single fragment from createFragment into the content view and gives it
 * the launching intent's extras as arguments. The fragment is added only on a fresh start; after
 * recreation the fragment manager restores the existing one. Back presses go first to that
 * fragment if it implements BackPressHandler. They fall through to the default behaviour when it
 * returns false or does not implement the interface.
 */
package com.tortevex.common.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    protected abstract Fragment createFragment();

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null && fragment instanceof BackPressHandler) {
            if (!((BackPressHandler) fragment).handleBackPress()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = createFragment();
            if (getIntent() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            fragmentTransaction.add(android.R.id.content, fragment);
            fragmentTransaction.commit();
        }
    }

}
