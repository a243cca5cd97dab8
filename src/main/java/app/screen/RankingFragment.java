/*
 * Shows the player ranking list and scrolls to the entry whose player id is 0. The presenter
 * delivers rows through showList from the ScoreboardView contract; each call builds a
 * PlayerRankingAdapter and a vertical layout manager, binds them to the recycler and scrolls to
 * the index found by findUserPosition. Tapping a row opens HistoryFragment for that row's player
 * id. As in the other screens, the presenter comes from presenterFactory, filled by ScoreComponent
 * during onCreate.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import java.util.List;

import contract.ScoreboardPresenterContract;
import app.di2.ActivityComponent;
import app.di2.ScoreModule;
import app.di2.ScoreComponent;
import app.listener.FragmentCallbacks;
import app.log.Logger;
import app.model.PlayerRankingItem;
import app.presenter.BasePresenter;
import app.ui.adapters.PlayerRankingAdapter;
import views.ScoreboardView;
import ui.RankingFragmentBinding;

public final class RankingFragment extends BasePresenterFragment<ScoreboardPresenterContract, ScoreboardView> implements ScoreboardView {

    private RankingFragmentBinding binding;
    /**
     * Package-private. It is replaced on every showList call.
     */
    LinearLayoutManager layoutManager;
    private PlayerRankingAdapter adapter;
    private FragmentCallbacks callback; // used to communicate with navigationdrawer



    /**
     * Linear scan for the first item with player id 0. For ids [14, 7, 0, 3] it returns 2; an
     * empty list or one with no id 0 gives -1.
     */
    private int findUserPosition(List<PlayerRankingItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPlayerId() == 0) {
                Logger.log("user position %s",i);
                return i;
            }
        }

        return -1;
    }



    // region aux methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity a = (Activity) context;

        try {
            this.callback = (MainActivityWithNavigationDrawer) a;
        } catch (ClassCastException e) {
            // The cast fails for any host that is not a MainActivityWithNavigationDrawer, and the
            // exception is rethrown with the host's toString in its message.
            throw new ClassCastException(a.toString() + " must implement callActivityFromFragment");
        }
    }
    // endregion

    // region fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach has already set callback, so the toolbar title can be set before the view is
        // inflated.
        callback.setToolbarTitle(getString(R.string.ranking));


        binding=RankingFragmentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference frees the view tree; showList and showMessage need a new binding
        // from onCreateView before they can run again.
        binding=null;
    }


    @Override
    public void showMessage(String s){
        Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
    }

    // endregion

    // region Lifecycle methods

    @Override
    protected BasePresenter createPresenter() {
        return presenterFactory;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    // endregion

    @Override
    public void showList(List data) {
        Logger.log("data size %s",data.size());
        // A new adapter per delivery. A row click creates a HistoryFragment, hands it the tapped
        // item's player id and replaces the main content frame, with addToBackStack so Back
        // returns to the ranking.
        adapter = new PlayerRankingAdapter(data,new PlayerRankingAdapter.OnRankingClickListener() {
            @Override
            public void onItemClick(PlayerRankingItem item, int position) {
                HistoryFragment h = new HistoryFragment();
                Logger.log("selected position=" + position);
                Logger.log("selected playerId=" + item.getPlayerId());
                h.setPlayerId(item.getPlayerId());
                FragmentTransaction trans = getFragmentManager().beginTransaction();
                trans.replace(R.id.contentMainActivityFrame, h);
                trans.addToBackStack(null);
                trans.commit();

            }
        },getActivity());

        // Vertical and not reversed, so index 0 is the top row.
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);

        Logger.log("adapter item count %s",adapter.getItemCount());
        adapter.notifyDataSetChanged();
        binding.rankingsRecycler.setLayoutManager(layoutManager);
        binding.rankingsRecycler.setAdapter(adapter);
        Logger.log("adapter item count %s",adapter.getItemCount());
        // Scrolls to the index from findUserPosition; for the list [14, 7, 0, 3] the third row,
        // index 2, is brought into view.
        binding.rankingsRecycler.scrollToPosition(findUserPosition(data));
    }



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
        // ScoreComponent with a ScoreModule; injectScore fills presenterFactory, which
        // createPresenter hands to the loader.
        ScoreComponent.builder()
                .activityComponent(appComponent)
                .scoreModule(new ScoreModule())
                .build()
                .injectScore(this);
    }
    // endregion



}
