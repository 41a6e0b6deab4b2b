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
	public void onPageScrolled(int p1, float p2, int p3) {
	}

	@Override
	public void onPageSelected(int p1) {
		fragment.scheduleAutoScroll();
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}
}
