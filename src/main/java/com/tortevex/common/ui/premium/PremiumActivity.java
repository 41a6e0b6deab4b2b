/*
 * Activity whose only hosted fragment is a new PremiumFragment, supplied through
 * SingleFragmentActivity's createFragment hook.
 */
package com.tortevex.common.ui.premium;

import androidx.fragment.app.Fragment;

import com.tortevex.common.ui.SingleFragmentActivity;

public class PremiumActivity extends SingleFragmentActivity {
	@Override
	protected Fragment createFragment() {
		return new PremiumFragment();
	}
}
