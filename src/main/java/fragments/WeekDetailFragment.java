/*
 * A calendar week page. The caller builds a Bundle of tournament string arrays, and newInstance
 * stores it as the arguments. onCreateView then builds a RecyclerView in code, whose
 * CalendarAdapter receives those arrays and the host activity.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CalendarAdapter;

/**
 * One week of the calendar: lists the tournaments that WeekPagerAdapter put in the arguments.
 */
public final class WeekDetailFragment extends Fragment {

    /**
     * Keeping the bundle as the arguments lets the fragment rebuild its list after recreation.
     */
    public static WeekDetailFragment newInstance(Bundle bundle) {
        final WeekDetailFragment fragment = new WeekDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        final RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // These keys must match the ones the bundle was filled with. getStringArray returns null
        // for a missing key, and that null reaches the adapter.
        recyclerView.setAdapter(new CalendarAdapter(
                args.getStringArray("tournamentNames"),
                args.getStringArray("tournamentParticipants"),
                args.getStringArray("tournamentLocations"),
                args.getStringArray("tournamentPrize"),
                args.getStringArray("tournamentPrizeAtpPoints"),
                args.getStringArray("tournamentPrizeForWinner"),
                args.getStringArray("tournamentGround"),
                requireActivity()));
        return recyclerView;
    }
}
