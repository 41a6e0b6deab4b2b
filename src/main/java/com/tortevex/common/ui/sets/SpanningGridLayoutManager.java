/*
 * Vertical grid that stretches items to fill the view when the rows fit at the default height, and
 * otherwise keeps the default height and scrolls. Each generateLayoutParams path passes through
 * applyItemHeight.
 */
package com.tortevex.common.ui.sets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanningGridLayoutManager extends GridLayoutManager {
	private int defaultItemHeight;
	private int verticalSpacing;

	public SpanningGridLayoutManager(Context context, int spanCount, int verticalSpacing, int defaultItemHeight) {
		super(context, spanCount);
		this.verticalSpacing = verticalSpacing;
		this.defaultItemHeight = defaultItemHeight;
	}

	private int rowCount() {
		// Rounds up so a partial last row counts: 5 items over 2 spans give 3 rows.
		return (int) Math.ceil((float) getItemCount() / getSpanCount());
	}

	private int availableHeight() {
		// Subtracts the padding and rows plus one spacing gaps: a height of 1000 with no padding,
		// spacing 10 and 3 rows leaves 960.
		return getHeight() - getPaddingTop() - getPaddingBottom() - (rowCount() + 1) * verticalSpacing;
	}

	@Override
	public boolean canScrollVertically() {
		int totalHeight = rowCount() * defaultItemHeight;
		// Scrolling turns on when the rows at default height reach the available height; 3 rows of
		// 200 against 960 do not scroll.
		return totalHeight >= availableHeight();
	}

	@Override
	public boolean canScrollHorizontally() {
		return false;
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		RecyclerView.LayoutParams params = super.generateDefaultLayoutParams();
		applyItemHeight(params);
		return params;
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
		RecyclerView.LayoutParams params = super.generateLayoutParams(c, attrs);
		applyItemHeight(params);
		return params;
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
		RecyclerView.LayoutParams params = super.generateLayoutParams(lp);
		applyItemHeight(params);
		return params;
	}

	@Override
	public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
		return super.checkLayoutParams(lp);
	}

	// stretches the rows to fill the available height when they would not fill it at the default height
	private RecyclerView.LayoutParams applyItemHeight(RecyclerView.LayoutParams params) {
		int rows = rowCount();
		// With those numbers, 600 is below 960, so each item gets 960 / 3 = 320. Before the first
		// layout the height is 0, availableHeight is negative, and the default height applies.
		params.height = rows * defaultItemHeight < availableHeight() ? availableHeight() / rows : defaultItemHeight;
		return params;
	}
}
