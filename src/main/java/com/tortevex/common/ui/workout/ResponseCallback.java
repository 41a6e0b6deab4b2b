package com.tortevex.common.ui.workout;

import d.f;
import d.g;

import java.io.IOException;

/**
 * Fills the congratulations pager with apps parsed from the response body.
 */
class ResponseCallback implements g {
	final CongratulationsFragment fragment;

	ResponseCallback(CongratulationsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(f call, d.K response) {
		// The response is dropped when y() or the pager is null, so no apps get shown.
		if (fragment.y() != null && fragment.pager != null) {
			String json = response.i().l();
			fragment.apps = fragment.parseApps(json);
			// post hands showApps to the UI thread that owns the pager's views.
			fragment.pager.post(() -> fragment.showApps());
		}
	}

	@Override
	public void a(f call, IOException e) {
		e.printStackTrace();
	}
}
