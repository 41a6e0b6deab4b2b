/*
 * Turns pager taps into actions on the congratulations fragment. Each social-link tap starts an
 * intent for that service's page and then records the click under the service's name. An app tap
 * first reports the app to the fragment and then opens its store page by package name.
 */
package com.tortevex.common.ui.workout;

import android.content.Intent;
import android.net.Uri;

import com.tortevex.common.workout.AppItem;

class PagerActionHandler implements WorkoutPagerAdapter.PagerActionListener {
	final CongratulationsFragment fragment;

	PagerActionHandler(CongratulationsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onInstagramClick() {
		// Unlike the other two links, this intent comes from the fragment's helper with the
		// package manager, so getContext() must be non-null here.
		Intent intent = CongratulationsFragment.createInstagramIntent(fragment.getContext().getPackageManager(),
			"https://www.instagram.com/exampleteam/");
		fragment.startActivity(intent);
		fragment.trackSocialClick("Instagram");
	}

	@Override
	public void onItemClick(AppItem item) {
		// The app click is reported before the store page is opened.
		fragment.onAppClicked(item);
		fragment.openPlayStore(item.packageName);
	}

	@Override
	public void onTwitterClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleTeam"));
		fragment.startActivity(intent);
		fragment.trackSocialClick("Twitter");
	}

	@Override
	public void onFacebookClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleteam/"));
		fragment.startActivity(intent);
		fragment.trackSocialClick("Facebook");
	}
}
