/*
 * Click handler that passes any tap on its view to the fragment's launchPurchase method.
 */
package com.tortevex.common.ui.premium;

import android.view.View;

class BuyButtonListener implements View.OnClickListener {
	final PremiumFragment fragment;

	BuyButtonListener(PremiumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.launchPurchase();
	}
}
