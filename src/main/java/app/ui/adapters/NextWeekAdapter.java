/*
 * Lists the tournaments of one week as clickable cards. Each item is a String[] holding the name
 * at index 0, a ground value at 1, participants at 2, location at 3 and prize at 4. The ground
 * value is turned into a display name through GroundNameResolver with the stored Context. bindItem
 * passes the fields to the holder's bindRow, which fills the texts and sets a click handler that
 * reports the row position to OnWeekClickListener.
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

import ground.GroundNameResolver;

import java.util.List;

public class NextWeekAdapter extends RecyclerView.Adapter<NextWeekAdapter.NextWeekViewHolder> {

	/**
	 * Raw list whose elements are cast to String[] during binding. Each array needs at least five
	 * entries.
	 */
	List items;
	private final OnWeekClickListener listener;
	private final Context context;


	public interface OnWeekClickListener {
		void onItemClick(int position);
	}

	public NextWeekAdapter(List items, OnWeekClickListener listener, Context context) {
		this.items = items;
		this.listener = listener;
		this.context = context;
	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(@NonNull NextWeekViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final NextWeekViewHolder holder, int position) {
		String[] data = (String[]) items.get(position);
		// The array order and the argument order differ: data[2] is the participants and data[1]
		// is the ground. Keep this in mind when changing either side.
		holder.bindRow(data[0], data[2], GroundNameResolver.getGroundName(data[1], context), data[3], data[4], listener, position);
	}


	@Override
	public NextWeekViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View view = inflater.inflate(R.layout.card_next_week, parent, false);
		return new NextWeekViewHolder(view);
	}

	public static class NextWeekViewHolder extends RecyclerView.ViewHolder {

		public TextView tournamentNameText;
		public TextView participantsText;
		public TextView groundText;
		public TextView locationText;
		public TextView prizeText;
		private View itemView;

		public NextWeekViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.tournamentNameText = (TextView) itemView.findViewById(R.id.calendarCardTournamentName);
			this.participantsText = (TextView) itemView.findViewById(R.id.calendarParticipantsNumberTextView);
			this.groundText = (TextView) itemView.findViewById(R.id.textView_Ground);
			this.locationText = (TextView) itemView.findViewById(R.id.calendarLocationTextTextView);
			this.prizeText = (TextView) itemView.findViewById(R.id.calendarPrizeNumberTextView);

		}

		/**
		 * The click handler is replaced on every bind, so a recycled view reports its newest row.
		 * The position is captured at bind time, so it is only correct until the list changes
		 * without a rebind.
		 */
		void bindRow(String tournamentName, String participants, String ground, String location, String prize, final OnWeekClickListener listener, final int position) {
			tournamentNameText.setText(tournamentName);
			participantsText.setText(participants);
			groundText.setText(ground);
			locationText.setText(location);
			prizeText.setText(prize);
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A null listener causes a NullPointerException here, on click, not at
					// construction.
					listener.onItemClick(position);
				}
			});
		}
	}

}
