/*
 * Binding callback for the billing service: on connect it wraps the binder as IInAppBillingService
 * and stores it in the fragment's billingService field, and clears that field on disconnect.
 */
package com.tortevex.common.ui.premium;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingConnection implements ServiceConnection {
	final PremiumFragment fragment;

	BillingConnection(PremiumFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		fragment.billingService = IInAppBillingService.Stub.asInterface(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		fragment.billingService = null;
	}
}
