/*
 * Passes a tap on the promo's hide control to the adapter's current listener as onPromoHidden.
 */
package com.tortevex.common.ui.sets;

import android.view.View;

class PromoHideListener implements View.OnClickListener {
	final SetsAdapter adapter;

	PromoHideListener(SetsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onPromoHidden();
	}
}
