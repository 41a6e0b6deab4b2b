/*
 * Moves the pager forward one page with animation and wraps at the end, so with four pages, page 3
 * goes to 0; it does nothing while the pager is null.
 */
package com.tortevex.common.ui.workout;

class AutoScrollRunnable implements Runnable {
	final CongratulationsFragment fragment;

	AutoScrollRunnable(CongratulationsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.pager != null) {
			int current = fragment.pager.getCurrentItem();
			current = (current + 1) % fragment.pagerAdapter.getCount();
			fragment.pager.setCurrentItem(current, true);
		}
	}
}
