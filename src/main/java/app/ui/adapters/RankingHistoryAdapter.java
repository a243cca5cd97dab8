/*
 * Shows a player's ranking history, one row per week. The constructor copies each incoming
 * String[] into four column arrays of week, tournament, earnings and rank, and the adapter then
 * works only on those arrays. Changes to the original list after construction are not seen. Each
 * row is inflated from the header_ranking_player_history layout.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.ralberex.tennisplayerbeta.R;

import java.util.ArrayList;

public class RankingHistoryAdapter extends RecyclerView.Adapter<RankingHistoryAdapter.RankingHistoryViewHolder> {

	String[] weeks;
	String[] tournaments;
	String[] earnings;
	String[] ranks;


	public RankingHistoryAdapter(ArrayList data) {
		fillData(data);
	}

	/**
	 * Each element must be a String[] with at least four entries; entries past index 3 are
	 * ignored. Empty data gives four zero-length arrays and an empty list, and null data throws a
	 * NullPointerException at data.size().
	 */
	private void fillData(ArrayList data) {
		this.weeks = new String[data.size()];
		this.tournaments = new String[data.size()];
		this.earnings = new String[data.size()];
		this.ranks = new String[data.size()];

			for (int i = 0; i < data.size(); i++) {
				String[] temp = (String[]) data.get(i);
				weeks[i] = temp[0];
				tournaments[i] = temp[1];
				earnings[i] = temp[2];
				ranks[i] = temp[3];
			}
	}

	@Override
	public int getItemCount() {
		// All four arrays are built with the same length, so any of them could supply the count.
		return weeks.length;
	}


	@Override
	public void onBindViewHolder(@NonNull RankingHistoryViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final RankingHistoryViewHolder holder, int position) {
		holder.weekText.setText(weeks[position]);
		holder.tournamentText.setText(tournaments[position]);
		holder.earningsText.setText(earnings[position]);
		holder.rankText.setText(ranks[position]);
	}


	@Override
	public RankingHistoryViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.header_ranking_player_history, parent, false);
		return new RankingHistoryViewHolder(view);
	}

	public static class RankingHistoryViewHolder extends RecyclerView.ViewHolder {

		public TextView weekText;
		public TextView tournamentText;
		public TextView earningsText;
		public TextView rankText;

		public RankingHistoryViewHolder(@NonNull View itemView) {
			super(itemView);
			this.weekText = (TextView) itemView.findViewById(R.id.rankingAdapterWeekTextView);
			this.tournamentText = (TextView) itemView.findViewById(R.id.rankingAdapterTournamentTextView);
			this.earningsText = (TextView) itemView.findViewById(R.id.rankingAdapterEarningsTextView);
			this.rankText = (TextView) itemView.findViewById(R.id.rankingAdapterRankTextView);
		}
	}
}
