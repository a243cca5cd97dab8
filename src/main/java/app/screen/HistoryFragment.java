/*
 * Shows one player's ranking history in a RecyclerView and opens a match list for a tapped week.
 * setPlayerId must run before loadHistory, which passes playerId to presenter.loadPlayer; the
 * presenter answers through showItems, which installs a RankingHistoryAdapter and the tap
 * listener. A tap reads the row from the presenter: a row whose second field is "--" shows an
 * alert, any other row opens ItemListFragment with the match id parsed from field 4 and the same
 * player id, replacing the main content frame and going on the back stack.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import java.util.ArrayList;

import contract.ItemPresenterContract;
import app.di2.ActivityComponent;
import app.di2.HistoryModule;
import app.di2.MatchComponent;
import app.listener.FragmentCallbacks;
import app.listener.RecyclerItemClickListener;
import app.log.Logger;
import app.presenter.BasePresenter;
import app.ui.adapters.RankingHistoryAdapter;
import views.ItemView;
import ui.PlayerHistoryBinding;

public final class HistoryFragment extends BasePresenterFragment<ItemPresenterContract, ItemView> implements ItemView {


    private PlayerHistoryBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private RankingHistoryAdapter adapter;
    private FragmentCallbacks callback;
    /**
     * Stays 0 until setPlayerId is called; loadHistory passes it to the presenter and row taps
     * forward it to ItemListFragment.
     */
    private int playerId;


    // region aux methods
    // opens the match of a history row, or tells that the player had no tournament that week
    private void addItemClickListener() {
        // showItems calls this on every delivery, so each delivery calls
        // historyRecycler.addOnItemTouchListener again.
        binding.historyRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, final int tPosition) {
                try {
                    // Rows come back as String arrays; index 1 is compared with "--" and index 4
                    // parsed as the match id, so a row needs at least five fields.
                    String[] data = presenter.getRow(tPosition);
                    Logger.log("selected tPosition=" + tPosition);
                    // "--" in the second field is the no-tournament case; the OK listener has an
                    // empty body, so the button only closes the dialog.
                    if(data[1].equals("--")){new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.no_activity)
                            .setMessage(R.string.player_havent_participated_in_any_tournament_this_week)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }})
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();}
                    else{
                        ItemListFragment itemListFragment = new ItemListFragment();
                        // This parse runs before any fragment or transaction is created, so a
                        // non-numeric field throws NumberFormatException while the screen is still
                        // untouched.
                        Logger.log("matchId=" + Integer.parseInt(data[4]));
                        Logger.log("setPlayerId="+playerId);
                        itemListFragment.setMatchId(Integer.parseInt(data[4]));
                        itemListFragment.setPlayerId(playerId);
                        // replace plus addToBackStack(null) means Back pops the match list and
                        // brings this history list back.
                        FragmentTransaction trans = getFragmentManager().beginTransaction();
                        trans.replace(R.id.contentMainActivityFrame,itemListFragment);
                        trans.addToBackStack(null);
                        trans.commit();
                    }

                }catch (NumberFormatException e) {
                    // Only NumberFormatException is caught; the tap is logged and dropped and the
                    // screen stays as it was.
                    e.printStackTrace();
                    Logger.log("RecyclerItemClickListener went mad");
                }
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity a = (Activity) context;

        try {
            this.callback = (MainActivityWithNavigationDrawer) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement OnHeadlineSelectedListener");
        }
    }
    // endregion

    // region fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        callback.setToolbarTitle(getString(R.string.history));

        binding=PlayerHistoryBinding.inflate(inflater,container,false);
        View root=binding.getRoot();
        // setHasFixedSize tells the RecyclerView that adapter changes do not change its own size,
        // so it can skip a relayout of itself.
        binding.historyRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.historyRecycler.setLayoutManager(layoutManager);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding=null;
    }

    @Override
    public void showMessage(String s){
        Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
    }

    // endregion


    // region Lifecycle methods
    @Override
    public void showItems(ArrayList data) {

        // Each delivery wraps the new data in a fresh adapter that replaces the old one.
        adapter = new RankingHistoryAdapter(data);
        binding.historyRecycler.setAdapter(adapter);
        addItemClickListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        return presenterFactory;
    }


    @Override
    public void onStart() {
        super.onStart();
    }
    // endregion

    // start viewcreated region
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
    }
    // end viewcreated region

    // region dagger
    BasePresenter presenterFactory;

    @Override
    protected void injectDependencies(ActivityComponent appComponent) {
        // MatchComponent with a HistoryModule; injectMatch fills presenterFactory, which
        // createPresenter hands to the loader.
        MatchComponent.builder()
                .activityComponent(appComponent)
                .historyModule(new HistoryModule())
                .build()
                .injectMatch(this);
    }
    // endregion

    public void setPlayerId(int id){
        playerId=id;
    }

    @Override
    public void loadHistory() {
        // If setPlayerId was never called, the presenter is asked for player 0.
        presenter.loadPlayer(playerId);
    }
}
