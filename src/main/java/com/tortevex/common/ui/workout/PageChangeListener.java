package com.tortevex.common.ui.workout;

import androidx.viewpager.widget.ViewPager;

/**
 * Only onPageSelected reacts, rescheduling auto-scroll each time; the other callbacks are ignored.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final CongratulationsFragment fragment;

	PageChangeListener(CongratulationsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		fragment.scheduleAutoScroll();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
