/*
 * Shows one pager page per app item, followed by one extra page of social links. Pages are
 * inflated on demand: app pages load their icon with Glide and send taps on the page or its
 * download button to the listener. The social-link buttons instead get their own listener classes,
 * which receive this adapter. Each page view is added to and removed from the container directly
 * and also serves as the page's key.
 */
package com.tortevex.common.ui.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tortevex.common.workout.AppItem;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	/**
	 * It starts empty, so before setItems the pager shows only the social page.
	 */
	private List<AppItem> items = new ArrayList<>();
	/**
	 * Taps on app pages call it directly, so it has to be set before those pages can be tapped.
	 */
	WorkoutPagerAdapter.PagerActionListener listener;

	@Override
	public int getCount() {
		// Three items give four pages, indices 0 to 2 for the apps and 3 for the social links,
		// while an empty list still gives one page.
		return items.size() + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		final View view;

		if (position < items.size()) {
			view = inflater.inflate(R.layout.item_app, container, false);
			TextView title = view.findViewById(R.id.title);
			TextView text = view.findViewById(R.id.subtitle);
			ImageView icon = view.findViewById(R.id.icon);
			Button download = view.findViewById(R.id.download);

			final AppItem item = items.get(position);
			title.setText(item.title);
			text.setText(item.subtitle);
			Glide.with(container.getContext()).load(item.iconUrl).into(icon);
			// A tap on the page and a tap on its download button both lead to the same item
			// callback.
			view.setOnClickListener(v -> listener.onItemClick(item));
			download.setOnClickListener(v -> listener.onItemClick(item));
		}
		else {
			// last page holds the social links
			view = inflater.inflate(R.layout.item_social, container, false);

			View fb = view.findViewById(R.id.fb);
			View instagram = view.findViewById(R.id.instagram);
			View twitter = view.findViewById(R.id.twitter);

			fb.setOnClickListener(new FacebookClickListener(this));
			instagram.setOnClickListener(new InstagramClickListener(this));
			twitter.setOnClickListener(new TwitterClickListener(this));
		}

		// The view is added here because destroyItem removes it, which keeps the container's
		// children matched to the live pages.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public void setListener(PagerActionListener listener) {
		this.listener = listener;
	}

	/**
	 * It keeps the given list itself and sends no change notice, so the caller decides when the
	 * pager refreshes.
	 */
	public void setItems(List<AppItem> items) {
		this.items = items;
	}

	/**
	 * These are the four kinds of tap a page can produce; PagerActionHandler implements them.
	 */
	interface PagerActionListener {
		void onInstagramClick();
		void onFacebookClick();
		void onTwitterClick();
		void onItemClick(AppItem item);
	}
}
