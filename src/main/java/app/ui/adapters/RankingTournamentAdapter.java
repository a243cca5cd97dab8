/*
 * Rows for this adapter are copied once in the constructor from String[] elements into four column
 * arrays. Index 0 becomes participant A, 1 participant B, 2 the result and 3 the outcome. Binding
 * reads only those arrays, so later changes to the passed list are not shown. Each row uses the
 * header_ranking_player_history_tournament layout.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.ralberex.tennisplayerbeta.R;

import java.util.ArrayList;

/**
 * Class for displaying tournament match results.
 */
public class RankingTournamentAdapter extends RecyclerView.Adapter<RankingTournamentAdapter.RankingTournamentViewHolder> {

	String[] participantA;
	String[] participantB;

	String[] results;
	String[] outcomes;


	public RankingTournamentAdapter(ArrayList data) {
		fillData(data);
	}

	private void fillData(final ArrayList data) {
		this.participantA = new String[data.size()];
		this.participantB = new String[data.size()];
		this.results = new String[data.size()];
		this.outcomes = new String[data.size()];
		// Logs the row count once per construction, under a fixed debug tag.
		Log.d("..ournamentAdapter.java", "Data.size=" + data.size());

			// A row with fewer than four entries throws ArrayIndexOutOfBoundsException here, so a
			// bad row fails the whole construction, not just one card. A zero-size list skips the
			// loop and gives an empty adapter.
			for (int i = 0; i < data.size(); i++) {
				String[] temp = (String[]) data.get(i);
				participantA[i] = temp[0];
				participantB[i] = temp[1];
				results[i] = temp[2];
				outcomes[i] = temp[3];
			}
	}


	@Override
	public int getItemCount() {
		// All four arrays share data.size() as their length, so participantA stands for the row
		// count.
		return participantA.length;
	}


	@Override
	public void onBindViewHolder(@NonNull RankingTournamentViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final RankingTournamentViewHolder holder, int position) {
		// The values are shown as stored, with no formatting or null substitution.
		holder.participantAText.setText(participantA[position]);
		holder.participantBText.setText(participantB[position]);
		holder.resultText.setText(results[position]);
		holder.outcomeText.setText(outcomes[position]);
	}


	@Override
	public RankingTournamentViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.header_ranking_player_history_tournament, parent, false);
		return new RankingTournamentViewHolder(view);
	}

	public static class RankingTournamentViewHolder extends RecyclerView.ViewHolder {

		public TextView participantAText;
		public TextView participantBText;
		public TextView resultText;
		public TextView outcomeText;

		public RankingTournamentViewHolder(@NonNull View itemView) {
			super(itemView);
			this.participantAText = (TextView) itemView.findViewById(R.id.rankingTournamentAdapterParticipantATextView);
			this.participantBText = (TextView) itemView.findViewById(R.id.rankingTournamentAdapterParticipantBTextView);
			this.resultText = (TextView) itemView.findViewById(R.id.rankingTournamentAdapterResultTextView);
			this.outcomeText = (TextView) itemView.findViewById(R.id.rankingTournamentAdapterOutcomeTextView);
		}
	}
}
