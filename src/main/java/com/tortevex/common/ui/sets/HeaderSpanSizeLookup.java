/*
 * Span rule that gives position 0 two spans, a full row in a two-column grid, and every other
 * position one span.
 */
package com.tortevex.common.ui.sets;

import androidx.recyclerview.widget.GridLayoutManager;

class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final ExerciseSetsFragment dashboard;

	HeaderSpanSizeLookup(ExerciseSetsFragment dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public int getSpanSize(int position) {
		return position == 0 ? 2 : 1;
	}
}
