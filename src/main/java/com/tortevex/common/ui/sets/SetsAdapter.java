/*
 * Recycler adapter for exercise sets, with an optional promo card added as the last row. Row type
 * 1 binds a set's title, image and premium lock. Type 2 is the promo: all of its content is set
 * when its view is created, and the promo click classes connect it to the SetsListener. The
 * setters only store state, so the list shows a change only after the caller refreshes it.
 */
package com.tortevex.common.ui.sets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.trx.R;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class SetsAdapter extends RecyclerView.Adapter<SetsAdapter.SetViewHolder> {
	private Context context;
	private List<ExerciseSet> sets;
	private boolean showPromo;
	private int spanCount;
	private boolean premium;
	SetsListener listener;

	public SetsAdapter(Context context, List<ExerciseSet> sets) {
		this.context = context;
		this.sets = sets;
	}

	@Override
	public int getItemCount() {
		// The promo adds one row, so 5 sets with the promo give 6 items.
		return sets.size() + (showPromo ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// Only the last position is the promo, index 5 of 6 in that example; every earlier
		// position indexes straight into sets.
		if (showPromo && position == getItemCount() - 1) {
			return 2;
		} else {
			return 1;
		}
	}

	@Override
	public SetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = null;
		switch (viewType) {
			case 1:
				view = inflater.inflate(R.layout.item_exercise_set, parent, false);
				break;

			case 2:
				// Each new promo view picks one of two layouts at random, and English locales also
				// get a title picked at random from three strings.
				if (new Random().nextBoolean()) {
					view = inflater.inflate(R.layout.item_fitify_promo, parent, false);
				} else {
					view = inflater.inflate(R.layout.item_fitify_promo_old, parent, false);
				}
				view.setOnClickListener(new PromoClickListener(this));
				view.findViewById(R.id.hide).setOnClickListener(new PromoHideListener(this));
				// The premium flag is read when the view is created and promo rows are never
				// rebound, so a later setPremium does not change an existing badge.
				view.findViewById(R.id.ad_badge).setVisibility(premium ? View.GONE : View.VISIBLE);
				if (Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage())) {
					TextView title = view.findViewById(R.id.title);
					int[] promoTexts = new int[]{R.string.promo_2, R.string.promo_3, R.string.promo_4};
					title.setText(promoTexts[new Random().nextInt(promoTexts.length)]);
				}
				break;
		}

		return new SetViewHolder(view);
	}

	@Override
	public void onBindViewHolder(SetViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		// Type 2 rows get nothing here, because onCreateViewHolder already set up their content.
		if (viewType == 1) {
			final ExerciseSet item = sets.get(position);
			holder.title.setText(item.getTitle());
			Glide.with(context)
					.load(Integer.valueOf(item.getImageResId()))
					.apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
					.into(holder.image);
			holder.itemView.setOnClickListener(new SetClickListener(this, item));
			// The lock icon and the lighter overlay both appear only for premium-only sets while
			// the user is not premium.
			holder.lockIcon.setVisibility(item.isPremiumOnly() && !premium ? View.VISIBLE : View.GONE);
			holder.overlay.setBackgroundResource(item.isPremiumOnly() && !premium ? R.drawable.xml_card_overlay_light : R.drawable.xml_card_overlay);
		}
	}

	public void setShowPromo(boolean showPromo) {
		this.showPromo = showPromo;
	}

	public void setListener(SetsListener listener) {
		this.listener = listener;
	}

	public void setSpanCount(int spanCount) {
		this.spanCount = spanCount;
	}

	public void setPremium(boolean premium) {
		this.premium = premium;
	}

	interface SetsListener {
		void onSetSelected(ExerciseSet item);

		void onPromoClicked();

		void onPromoHidden();
	}

	static class SetViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		ImageView lockIcon;
		TextView title;
		View overlay;

		SetViewHolder(View itemView) {
			super(itemView);

			title = itemView.findViewById(R.id.title);
			image = itemView.findViewById(R.id.image);
			overlay = itemView.findViewById(R.id.overlay);
			lockIcon = itemView.findViewById(R.id.lock);
		}
	}
}
