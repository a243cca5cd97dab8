/*
 * Shows a player ranking list in a RecyclerView. Each item is a PlayerRankingItem that the holder
 * turns into a rank, a name and a points line. The rank comes from the row position, not from the
 * item, so the list order defines the displayed ranking. Clicks pass both the item and its
 * position to OnRankingClickListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.ralberex.tennisplayerbeta.R;

import java.util.List;

import app.model.PlayerRankingItem;

public class PlayerRankingAdapter extends RecyclerView.Adapter<PlayerRankingAdapter.PlayerRankingViewHolder> {

	private final OnRankingClickListener listener;
	/**
	 * Raw list whose elements are cast to PlayerRankingItem during binding.
	 */
	private List items;
	private Context context;

	public PlayerRankingAdapter(List items, OnRankingClickListener listener, Context context) {
		this.items = items;
		this.listener = listener;
		this.context = context;
	}


	public interface OnRankingClickListener {
		void onItemClick(PlayerRankingItem item, int position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull PlayerRankingViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final PlayerRankingViewHolder holder, int position) {
		// The adapter's Context is passed in so the holder can read string resources without
		// keeping its own reference.
		holder.bindRow((PlayerRankingItem) items.get(position), position, listener, this.context);
	}


	@Override
	public PlayerRankingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.card_player_ranking, parent, false);
		return new PlayerRankingViewHolder(view);
	}


	public static class PlayerRankingViewHolder extends RecyclerView.ViewHolder {

		TextView rankText;
		TextView nameText;
		TextView pointsText;

		PlayerRankingViewHolder(View itemView) {
			super(itemView);
			this.rankText = (TextView) itemView.findViewById(R.id.textView_rank);
			this.nameText = (TextView) itemView.findViewById(R.id.textView_Name);
			this.pointsText = (TextView) itemView.findViewById(R.id.textView_Atp_Points);
		}

		public void bindRow(final PlayerRankingItem item, final int position, final OnRankingClickListener listener, Context context) {
			// Position 0 is shown as "1" followed by the _dot resource, position 9 as "10", and so
			// on.
			rankText.setText(String.format("%s%s",String.valueOf(position + 1),context.getString(R.string._dot)));
			// The name is followed by the _comma string resource.
			nameText.setText(String.format("%s%s",item.getName(),context.getString(R.string._comma)));
			// Points are converted with String.valueOf, then joined with the _space and points
			// resources.
			pointsText.setText(String.valueOf(item.getPoints()) + context.getString(R.string._space) + context.getString(R.string.points));
			// The item and position are captured at bind time, and each rebind replaces the
			// handler, so a recycled view reports the row it shows now.
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onItemClick(item, position);
				}
			});
		}
	}
}
