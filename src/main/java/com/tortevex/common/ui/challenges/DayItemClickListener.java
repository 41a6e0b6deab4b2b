/*
 * Forwards a tap on a day cell to the adapter's OnDayClickListener, with the Day looked up at the
 * holder's adapter position when the tap happens.
 */
package com.tortevex.common.ui.challenges;

import android.view.View;

class DayItemClickListener implements View.OnClickListener {
    final ChallengeDayAdapter adapter;
    final ChallengeDayAdapter.DayViewHolder holder;

    DayItemClickListener(ChallengeDayAdapter adapter, ChallengeDayAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onDayClick(this.adapter.days.get(this.holder.getAdapterPosition()));
    }
}
