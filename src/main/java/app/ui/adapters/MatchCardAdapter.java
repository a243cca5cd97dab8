/*
 * Shows tennis match results as cards, where each element of matches is a List of strings for one
 * match. Index 0 is the tournament name, indices 2 and 3 are the player names, and indices 4 to 13
 * hold set scores, alternating player 1 and player 2 for sets one to five. Score cells that are
 * missing from a short row are shown as "-" by getCell. The name cells are read directly, so every
 * row needs at least four entries. showTournamentName is read only when a view is inflated, and
 * then hides the tournament name view.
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
import java.util.List;

public class MatchCardAdapter extends RecyclerView.Adapter<MatchCardAdapter.MatchViewHolder> {

	/**
	 * A raw list of rows, where each row is itself a List whose entries are cast to String or
	 * CharSequence when bound.
	 */
	ArrayList matches;
	/**
	 * Read only in onCreateViewHolder, so a change affects only holders created after it.
	 */
	boolean showTournamentName = true;
	boolean compactMode = false;

	public MatchCardAdapter(ArrayList data) {
		this.matches = data;
	}

	// Returns "-" when the row has no value for the given column
	private String getCell(int dataRow, int column) {
		// Guards only the upper end of the row. For a 9-entry row (indices 0 to 8), column 8
		// returns its value and column 9 returns "-".
		if(column < ((List) matches.get(dataRow)).size()) {
			return (String) ((List) matches.get(dataRow)).get(column);
		}
		return "-";
	}


	@Override
	public int getItemCount() {
		// A null list gives an empty RecyclerView instead of a NullPointerException.
		if(matches==null)return 0;
		return matches.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onBindViewHolder(@NonNull MatchViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final MatchViewHolder holder, int position) {

		// Reading matches.get(0) is possible because bindItem runs only when getItemCount is above
		// zero.
		Log.d("MatchCardAdapter", "Data size " + matches.size() + ", Data.get(0).size " + ((List) matches.get(0)).size());
		// Indices 0, 2 and 3 bypass getCell, so a row shorter than four entries throws
		// IndexOutOfBoundsException. Index 1 is not shown.
		holder.tournamentName.setText((CharSequence) ((List) matches.get(position)).get(0));
		holder.player1Name.setText((CharSequence) ((List) matches.get(position)).get(2));
		holder.player2Name.setText((CharSequence) ((List) matches.get(position)).get(3));

		// Set k uses columns 4+2(k-1) for player 1 and 5+2(k-1) for player 2. For example, set 3
		// reads columns 8 and 9.
		holder.p1Set1.setText(getCell(position,4));
		holder.p2Set1.setText(getCell(position,5));

		holder.p1Set2.setText(getCell(position,6));
		holder.p2Set2.setText(getCell(position,7));

		holder.p1Set3.setText(getCell(position,8));
		holder.p2Set3.setText(getCell(position,9));

		holder.p1Set4.setText(getCell(position,10));
		holder.p2Set4.setText(getCell(position,11));

		holder.p1Set5.setText(getCell(position,12));
		holder.p2Set5.setText(getCell(position,13));

	}


	@Override
	public MatchViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.card_match, parent, false);
		// Hiding the view at inflation sets it to GONE, so its space is removed from the card
		// layout.
		if(!showTournamentName)view.findViewById(R.id.textViewTournamentName).setVisibility(View.GONE);
		return new MatchViewHolder(view);
	}


	public static class MatchViewHolder extends RecyclerView.ViewHolder {

		TextView tournamentName;
		TextView player1Name;
		TextView player2Name;
		TextView p1Set1;
		TextView p2Set1;
		TextView p1Set2;
		TextView p2Set2;
		TextView p1Set3;
		TextView p2Set3;
		TextView p1Set4;
		TextView p2Set4;
		TextView p1Set5;
		TextView p2Set5;


		MatchViewHolder(View itemView) {
			super(itemView);
			this.tournamentName = (TextView) itemView.findViewById(R.id.textViewTournamentName);
			player1Name = (TextView) itemView.findViewById(R.id.textViewPlayer1Name);
			player2Name = (TextView) itemView.findViewById(R.id.textViewPlayer2Name);
			p1Set1 = (TextView) itemView.findViewById(R.id.textViewP1Set1);
			p2Set1 = (TextView) itemView.findViewById(R.id.textViewP2Set1);

			p1Set2 = (TextView) itemView.findViewById(R.id.textViewP1Set2);
			p2Set2 = (TextView) itemView.findViewById(R.id.textViewP2Set2);


			p1Set3 = (TextView) itemView.findViewById(R.id.textViewP1Set3);
			p2Set3 = (TextView) itemView.findViewById(R.id.textViewP2Set3);
			p1Set4 = (TextView) itemView.findViewById(R.id.textViewP1Set4);
			p2Set4 = (TextView) itemView.findViewById(R.id.textViewP2Set4);
			p1Set5 = (TextView) itemView.findViewById(R.id.textViewP1Set5);
			p2Set5 = (TextView) itemView.findViewById(R.id.textViewP2Set5);

		}

	}
}
