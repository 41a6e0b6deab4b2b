package com.tortevex.common.ui.workout;

import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

/**
 * Fills the congratulations pager with apps parsed from the response body.
 */
class ResponseCallback implements Callback {
	final CongratulationsFragment fragment;

	ResponseCallback(CongratulationsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call call, okhttp3.Response response) throws IOException {
		// The response is closed unread when getContext() or the pager is null, so no apps get
		// shown.
		if (fragment.getContext() != null && fragment.pager != null) {
			String json = response.body().string();
			fragment.apps = fragment.parseApps(json);
			// post hands showApps to the UI thread that owns the pager's views.
			fragment.pager.post(() -> fragment.showApps());
		} else {
			response.close();
		}
	}

	@Override
	public void onFailure(Call call, IOException e) {
		e.printStackTrace();
	}
}
