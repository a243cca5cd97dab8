/*
 * A list screen that inflates its layout, sets up a vertical RecyclerView with dividers, and
 * renders whatever item list the presenter hands back. injectDependencies builds a PlayerComponent
 * that fills presenterFactory, and createPresenter hands that object to the base class. refresh
 * asks the presenter to load items, which come back through showItems, and messages come back
 * through showSnackbar. The binding exists only between onCreateView and onDestroyView, and both
 * view callbacks dereference it, so they are meant to be called inside that window.
 */
package app.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.di2.ActivityComponent;
import app.di2.PlayerComponent;
import app.di2.PlayerModule;
import app.ui.adapters.RankingTournamentAdapter;
import divider.DividerItemDecoration;
import ui.TournamentHistoryBinding;
import contract.ItemListPresenter;
import app.presenter.BasePresenter;
import views.ItemListView;

/**
 * Shows the matches of the tournament that one match belongs to. The match id and player id both
 * stay 0 until setMatchId and setPlayerId are called, and refresh sends whatever they hold at that
 * moment.
 */
public final class ItemListFragment extends BasePresenterFragment<ItemListPresenter, ItemListView> implements ItemListView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment drops its reference to the
     * view hierarchy once the view is gone.
     */
    private TournamentHistoryBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private int matchId, playerId;
    private RankingTournamentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TournamentHistoryBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // Fixed size lets RecyclerView skip a full relayout of itself when the adapter contents
        // change.
        binding.tournamentStatsRecyclerView.setHasFixedSize(true);
        binding.tournamentStatsRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext()));
        layoutManager = new LinearLayoutManager(requireContext());
        binding.tournamentStatsRecyclerView.setLayoutManager(layoutManager);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showItems(ArrayList items) {
        // Each call builds a fresh adapter, so the new list replaces the old one entirely rather
        // than being merged into it.
        adapter = new RankingTournamentAdapter(items);
        binding.tournamentStatsRecyclerView.setAdapter(adapter);
    }

    BasePresenter presenterFactory;

    @Override
    protected BasePresenter createPresenter() {
        return presenterFactory;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void refresh() {
        // The presenter takes the player id first, then the match id.
        presenter.loadItems(playerId, matchId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void injectDependencies(final ActivityComponent activityComponent) {
        PlayerComponent.builder().activityComponent(activityComponent).playerModule(new PlayerModule()).build().injectPlayer(this);
    }

    /**
     * Only stored here; nothing reloads until refresh is next called.
     */
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

}
