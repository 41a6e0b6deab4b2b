/*
 * Passes a tap on the promo card to the adapter's current listener as onPromoClicked.
 */
package com.tortevex.common.ui.sets;

import android.view.View;

class PromoClickListener implements View.OnClickListener {
	final SetsAdapter adapter;

	PromoClickListener(SetsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPromoClicked();
	}
}
