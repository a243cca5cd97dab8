/*
 * Shows tournament calendar cards in a RecyclerView, with one card per index of seven parallel
 * string arrays. onCreateViewHolder inflates a card and its holder caches the child views.
 * bindItem fills the texts, turns the ground string into a display name and a drawable id, and
 * loads that drawable with Picasso through a PaletteTransformation. When the palette is ready, the
 * callback picks a swatch and calls applyColors to recolour the card background and all of its
 * texts. The Context passed in is used for every string lookup and for Picasso.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import colors.ColorPalette;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import eu.ralberex.tennisplayerbeta.R;

import ground.GroundDrawableResolver;
import ground.GroundNameResolver;

import palette.PaletteTransformation;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

	private final Context context;
	/**
	 * Parallel arrays indexed by adapter position. Each one must hold at least names.length
	 * entries, or binding that row throws ArrayIndexOutOfBoundsException.
	 */
	String[] names;
	String[] participants;
	String[] places;
	String[] prizeMoney;
	String[] atpPoints;
	String[] winnerPrize;
	String[] grounds;

	public CalendarAdapter(String[] names, String[] participants, String[] places, String[] prizeMoney, String[] atpPoints, String[] winnerPrize, String[] grounds, FragmentActivity fragmentActivity) {
		// The activity is kept as a plain Context for string resources, the ground resolvers and
		// Picasso.
		this.context = fragmentActivity;
		this.names = names;
		this.participants = participants;
		this.places = places;
		this.prizeMoney = prizeMoney;
		this.atpPoints = atpPoints;
		this.winnerPrize = winnerPrize;
		this.grounds = grounds;
	}

	@Override
	public int getItemCount() {
		// Only names decides the row count; the other arrays are not checked against it.
		return names.length;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public void onBindViewHolder(@NonNull CalendarViewHolder holder, final int position) {
		bindItem(holder, position);
	}

	public void bindItem(@NonNull final CalendarViewHolder holder, int position) {
		holder.tournamentName.setText(names[position]);
		holder.participantsText.setText(participants[position]);
		holder.placeText.setText(places[position]);
		holder.prizeMoneyText.setText(prizeMoney[position]);
		// Prepends the _dollarSign string resource to the raw prize text, so a value of "500" is
		// shown right after that resource's text.
		holder.winnerPrizeText.setText(String.format("%s%s", context.getString(R.string._dollarSign), winnerPrize[position]));
		// Builds the points text as the raw value, then the _space resource, then the points
		// resource.
		holder.winnerPointsText.setText(atpPoints[position] + context.getString(R.string._space) + context.getString(R.string.points));
		holder.groundText.setText(GroundNameResolver.getGroundName(grounds[position], context));

		// The same ground string drives both the displayed ground name and the background image,
		// so both always describe the same surface.
		int resourceId = GroundDrawableResolver.getDrawableId(context, grounds[position]);

		// fit() waits until the ImageView has been measured and resizes the image to its bounds,
		// and centerCrop() fills those bounds. The PaletteTransformation works on the loaded
		// bitmap, so it produces the palette for the callback below.
		RequestCreator requestCreator = Picasso.with(context).load(resourceId).transform(new PaletteTransformation()).fit().centerCrop();

		// Colour the card from the palette of the loaded ground image
		requestCreator.into(holder.imageView, new PaletteTransformation.PaletteCallback(holder.imageView) {
			@Override
			public void onPaletteLoaded(ColorPalette palette) {
				// Falls back from primary to secondary to tertiary swatch. If the palette is null,
				// or all three swatches are null, applyColors is not called and the card keeps
				// whatever colours it already had, including those from an earlier row when the
				// holder was recycled.
				ColorPalette.ColorSwatch swatch = palette != null ? palette.getPrimarySwatch() : null;

				if (swatch == null) swatch = palette != null ? palette.getSecondarySwatch() : null;


				if (swatch == null) swatch = palette != null ? palette.getTertiarySwatch() : null;

				if (swatch != null) {
					// The swatch's text colour is used for both the title and the body, so every
					// text on the card gets one colour.
					holder.applyColors(swatch.getColor(), swatch.getTextColor(), swatch.getTextColor());
				}
			}
		});

	}


	@Override
	public CalendarViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		final View view = inflater.inflate(R.layout.card_calendar_v2, parent, false);
		return new CalendarViewHolder(view);
	}


	public static class CalendarViewHolder extends RecyclerView.ViewHolder {

		CardView card;
		TextView tournamentName;
		TextView participantsText;
		TextView placeText;
		TextView prizeMoneyText;
		TextView winnerPrizeText;
		TextView winnerPointsText;
		TextView groundText;
		ImageView imageView;
		/**
		 * The root view is kept so applyColors can find the label views that the constructor does
		 * not cache.
		 */
		private View itemView;

		CalendarViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.card = (CardView) itemView.findViewById(R.id.calendar_card);
			this.tournamentName = (TextView) itemView.findViewById(R.id.textView_tournament_name);
			this.participantsText = (TextView) itemView.findViewById(R.id.textView_Participants);
			this.placeText = (TextView) itemView.findViewById(R.id.textView_Place);
			this.prizeMoneyText = (TextView) itemView.findViewById(R.id.textView_Prize_money);
			this.winnerPrizeText = (TextView) itemView.findViewById(R.id.textView_Winners_gets_prize);
			this.winnerPointsText = (TextView) itemView.findViewById(R.id.textView_Winners_gets_points);
			this.groundText = (TextView) itemView.findViewById(R.id.textView_Ground);
			this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
		}

		/**
		 * Sets the card background and the colour of the eight cached value views. It then looks
		 * up the five label views by id on every call and sets their colour too.
		 */
		public void applyColors(int backgroundColor, int titleTextColor, int bodyTextColor) {
			card.setCardBackgroundColor(backgroundColor);
			tournamentName.setTextColor(titleTextColor);
			participantsText.setTextColor(bodyTextColor);
			placeText.setTextColor(bodyTextColor);
			prizeMoneyText.setTextColor(bodyTextColor);
			winnerPrizeText.setTextColor(bodyTextColor);
			winnerPointsText.setTextColor(bodyTextColor);
			groundText.setTextColor(bodyTextColor);

			TextView textView_Participants_name = (TextView) itemView.findViewById(R.id.textView_Participants_name);
			TextView textView_Place_name = (TextView) itemView.findViewById(R.id.textView_Place_name);
			TextView textView_Prize_money_name = (TextView) itemView.findViewById(R.id.textView_Prize_money_name);
			TextView textView_Winners_gets_name = (TextView) itemView.findViewById(R.id.textView_Winners_gets_name);
			TextView textView_Ground_name = (TextView) itemView.findViewById(R.id.textView_Ground_name);

			textView_Participants_name.setTextColor(bodyTextColor);
			textView_Place_name.setTextColor(bodyTextColor);
			textView_Prize_money_name.setTextColor(bodyTextColor);
			textView_Winners_gets_name.setTextColor(bodyTextColor);
			textView_Ground_name.setTextColor(bodyTextColor);
		}

	}
}
