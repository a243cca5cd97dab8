/*
 * Supplies one WeekDetailFragment per week to a ViewPager. Page position p reads map key p+1.
 * getItem splits each tournament's seven-entry row into seven column arrays, then puts them and
 * the page position into a Bundle under fixed keys for the fragment. FragmentStatePagerAdapter can
 * destroy page fragments and call getItem again, so each call rebuilds the Bundle from the map.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import eu.ralberex.tennisplayerbeta.R;

import fragments.WeekDetailFragment;

import java.util.ArrayList;
import java.util.Map;

// The map holds week number (starting at 1) -> ArrayList<String[7]> of tournament data
public class WeekPagerAdapter extends FragmentStatePagerAdapter {

	@NonNull
	private final Map weeks;
	private Context context;


	public WeekPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Map map, Context context) {
		super(fragmentManager);
		this.weeks = map;
		this.context = context;
	}


	@Override
	public int getCount() {
		// The count is the map size, so the keys must run without gaps from 1 to size. With a gap,
		// get returns null and getItem fails at tournaments.size().
		return weeks.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 gives "1", then the _space resource, then the week resource.
		return "" + (position + 1) + this.context.getString(R.string._space) + this.context.getString(R.string.week);
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();


		// position + 1 is boxed to an Integer, so keys stored as another type such as Long never
		// match and give null.
		ArrayList<String[]> tournaments = (ArrayList<String[]>) weeks.get(position + 1);

		ArrayList<String> tournamentNames = new ArrayList<>();
		ArrayList<String> tournamentParticipants = new ArrayList<>();
		ArrayList<String> tournamentLocations = new ArrayList<>();
		ArrayList<String> tournamentPrize = new ArrayList<>();
		ArrayList<String> tournamentPrizeAtpPoints = new ArrayList<>();
		ArrayList<String> tournamentWinnerPrize = new ArrayList<>();
		ArrayList<String> tournamentGround = new ArrayList<>();

		// Column order per row: 0 name, 1 participants, 2 location, 3 prize, 4 ATP points, 5
		// winner prize, 6 ground. A row shorter than seven entries throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < tournaments.size(); i++) {
			tournamentNames.add(tournaments.get(i)[0]);
			tournamentParticipants.add(tournaments.get(i)[1]);
			tournamentLocations.add(tournaments.get(i)[2]);
			tournamentPrize.add(tournaments.get(i)[3]);
			tournamentPrizeAtpPoints.add(tournaments.get(i)[4]);
			tournamentWinnerPrize.add(tournaments.get(i)[5]);
			tournamentGround.add(tournaments.get(i)[6]);
		}

		String[] names = new String[tournamentNames.size()];
		// Because the target array has exactly the list's size, toArray fills it and returns that
		// same array.
		names = tournamentNames.toArray(names);
		bundle.putStringArray("tournamentNames", names);

		String[] participantsName = new String[tournamentParticipants.size()];
		participantsName = tournamentParticipants.toArray(participantsName);
		bundle.putStringArray("tournamentParticipants", participantsName);

		String[] locations = new String[tournamentLocations.size()];
		locations = tournamentLocations.toArray(locations);
		bundle.putStringArray("tournamentLocations", locations);

		String[] prizeMoney = new String[tournamentPrize.size()];
		prizeMoney = tournamentPrize.toArray(prizeMoney);
		bundle.putStringArray("tournamentPrize", prizeMoney);

		String[] prizeAtpPoints = new String[tournamentPrizeAtpPoints.size()];
		prizeAtpPoints = tournamentPrizeAtpPoints.toArray(prizeAtpPoints);
		bundle.putStringArray("tournamentPrizeAtpPoints", prizeAtpPoints);

		String[] winnerPrizeText = new String[tournamentWinnerPrize.size()];
		winnerPrizeText = tournamentWinnerPrize.toArray(winnerPrizeText);
		// The key name differs from the list name. The receiving fragment must read
		// "tournamentPrizeForWinner".
		bundle.putStringArray("tournamentPrizeForWinner", winnerPrizeText);

		String[] groundNameText = new String[tournamentGround.size()];
		groundNameText = tournamentGround.toArray(groundNameText);
		bundle.putStringArray("tournamentGround", groundNameText);

		// The page index (starting at 0) is passed as well, so the fragment knows which week it
		// shows.
		bundle.putInt("FragmentPositionKey", position);
		return WeekDetailFragment.newInstance(bundle);
	}
}
