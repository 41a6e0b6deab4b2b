package com.tortevex.common.ui.custom;

/**
 * Receives the moves and swipes that ItemTouchHelperCallback reports, in adapter positions.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
