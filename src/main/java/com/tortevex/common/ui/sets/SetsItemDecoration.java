/*
 * Gives each grid cell gutters that keep the columns the same width. getItemOffsets replays the
 * span lookup over every earlier position to find the item's column and the number of spans before
 * it. It then splits the spacing between the left and right sides, mirroring them for
 * right-to-left layouts. Only first-row items get top spacing; every item gets bottom spacing.
 */
package com.tortevex.common.ui.sets;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SetsItemDecoration extends RecyclerView.ItemDecoration {

	private int columnCount;
	private int spacing;
	private GridLayoutManager layoutManager;

	public SetsItemDecoration(int columnCount, int spacing, GridLayoutManager layoutManager) {
		this.columnCount = columnCount;
		this.spacing = spacing;
		this.layoutManager = layoutManager;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemIndex = parent.getChildAdapterPosition(view);
		int col = 0;
		int posSum = 0;
		// The cost grows with the position, because every earlier item is summed. col wraps modulo
		// columnCount, and posSum counts all spans before this item.
		for (int i = 0; i < itemIndex; i++) {
			int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(i);
			col = (col + spanSize) % columnCount;
			posSum += spanSize;
		}
		int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(itemIndex);
		// a full-width item is spaced like a single column
		int columns = columnCount;
		if (spanSize == columns) {
			columns = 1;
		}


		// Example with two columns and 16px spacing: column 0 gets left 16 and right 8, and column
		// 1 gets left 8 and right 16. Both outer edges are 16 and the middle gap is 8+8=16.
		int left = spacing - col * spacing / columns;
		int right = (col + 1) * spacing / columns;
		boolean isRTL = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
				&& view.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
		if (isRTL) {
			outRect.right = left;
			outRect.left = right;
		} else {
			outRect.left = left;
			outRect.right = right;
		}
		// A span total below columnCount means the item starts in the first row.
		if (posSum < columnCount) {
			outRect.top = spacing;
		}
		outRect.bottom = spacing;
	}

}
