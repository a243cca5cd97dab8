/*
 * Shows the week summary of the human player: name, rank, flag, money, experience, week, age,
 * fatigue and the last match score. The presenter fills it through the PlayerView methods;
 * showPlayerInfo also checks nine stats and asks the host to open the game-over screen when any is
 * below 30. The next-week button calls presenter.refreshStats, and openSelectNextWeek starts
 * SelectNextWeekActivity_mvp with the week data. Both host callbacks are the same
 * MainActivityWithNavigationDrawer, set in onAttach.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.SelectNextWeekActivity_mvp;

import java.util.Arrays;
import java.util.List;

import contract.PlayerPresenterContract;
import app.di2.ActivityComponent;
import app.di2.ClubModule;
import app.di2.WeekSummaryComponent;
import app.listener.FragmentCallbacks;
import app.listener.FragmentChangeListener;
import app.log.Logger;
import model.Hand;
import app.presenter.BasePresenter;
import views.PlayerView;
import ui.MainFragmentBinding;

public final class WeekSummaryFragment extends BasePresenterFragment<PlayerPresenterContract, PlayerView> implements PlayerView, View.OnClickListener {

    private FragmentCallbacks mainCallback; // used to communicate with navigationdrawer
    private FragmentChangeListener gameOverCallback;
    private MainFragmentBinding binding;

    // region aux methods


    @Override
    public void onAttach(Context context) {                // the Activity that instantiates the fragment calls on attach.
        super.onAttach(context);
        Activity a = (Activity) context;

        // Both casts target the same activity class and fill two fields typed by different
        // interfaces; they differ only in the message rethrown on failure.
        try {
            this.mainCallback = (MainActivityWithNavigationDrawer) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement CallActivityFromFragment");
        }
        try {
            this.gameOverCallback =(MainActivityWithNavigationDrawer) a;

        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement gameOverCallback");
        }
    }

// region fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=MainFragmentBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        // mainCallback was set in onAttach, which runs before onCreateView.
        mainCallback.setToolbarTitle(getString(R.string.app_name));
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding=null;
        Logger.log("onDestroyView called");

    }


    /**
     * True when any of the nine stats is under 30.0. Example: forehand 45 and backhand 29.5 gives
     * true at the second check, and later stats are not read.
     */
    private boolean hasLowStat(Hand hand){
        if(hand.getForehand() <30.0f ) return true;
        if(hand.getBackhand() <30.0f ) return true;
        if(hand.getServeAccuracy() <30.0f ) return true;
        if(hand.getServePower() <30.0f ) return true;
        if(hand.getReturn() <30.0f ) return true;
        if(hand.getSpeed()  <30.0f ) return true;
        if(hand.getPositioning() <30.0f ) return true;
        if(hand.getVolley() <30.0f ) return true;
        return hand.getStamina() < 30.0f;
    }

    /**
     * Checks the same stats in the same order as hasLowStat and returns the message for the first
     * one under 30. With forehand 20 and stamina 10 the forehand message wins; "No Reason" comes
     * back only when no stat is low, which showPlayerInfo does not reach because it calls this
     * only after hasLowStat is true.
     */
    private String lowStatReason(Hand hand){
        if(hand.getForehand() <30.0f ) return getString(R.string.game_over_forehand_too_low);
        if(hand.getBackhand() <30.0f ) return getString(R.string.game_over_backhand_too_low);
        if(hand.getServeAccuracy() <30.0f ) return getString(R.string.game_over_serve_acc_too_low);
        if(hand.getServePower() <30.0f ) return getString(R.string.game_over_serve_pow_too_low);
        if(hand.getReturn() <30.0f ) return getString(R.string.game_over_return_too_low);
        if(hand.getSpeed()  <30.0f ) return getString(R.string.game_over_speed_too_low);
        if(hand.getPositioning() <30.0f ) return getString(R.string.game_over_positioning_too_low);
        if(hand.getVolley() <30.0f ) return getString(R.string.game_over_volley_too_low);
        if(hand.getStamina() < 30.0f) return getString(R.string.game_over_stamina_too_low);
        return "No Reason";
    }

    private void showCountryFlag(String human_nationality){
        // The countries and Flags arrays are matched by index: the country at position n uses the
        // flag resource at position n of the typed array.
        List<String> listArray =Arrays.asList(getResources().getStringArray(R.array.countries));
        TypedArray ids= getResources().obtainTypedArray(R.array.Flags);
        Logger.log(" Human country "+ human_nationality);
        Logger.log(" Human indexof "+ listArray.indexOf(human_nationality));

        try {
            // getResourceId returns the default 0 when the entry at that index holds no resource.
            int flagId = ids.getResourceId(listArray.indexOf(human_nationality),0); // human_country
            Picasso.with(getActivity()).load(flagId).into(binding.imageViewPlayerFlag);
        }finally {
            // finally hands the TypedArray back even if Picasso throws.
            ids.recycle();
        }
    }

    @Override
    public void showError(String s){
        Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void showWeekStats(int prize_money,int experience,int week,int age,int fatigue) {
        binding.textViewPlayerMoneyString.setText(String.valueOf(prize_money));
        binding.textViewPlayerExperienceString.setText(String.valueOf(experience));

        // Each label is followed directly by its number, with no separator added here; week 12
        // appears as the Week text then "12".
        binding.textViewWeek.setText(String.format("%s%s", getResources().getString( R.string.Week), String.valueOf(week)));
        binding.textViewAge.setText(String.format("%s%s", getResources().getString( R.string.Age), String.valueOf(age)));
        binding.textViewFatigue.setText(String.format("%s%s", getResources().getString( R.string.Fatigue), fatigue));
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
        Logger.log("onStart called");
        // Set on every onStart, after super.onStart may already have attached the presenter; the
        // binding exists here because onCreateView runs before onStart.
        binding.buttonNextWeek.setOnClickListener(this);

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
        // WeekSummaryComponent with a ClubModule; injectSummary fills presenterFactory, which
        // createPresenter hands to the loader.
        WeekSummaryComponent.builder()
                .activityComponent(appComponent)
                .clubModule(new ClubModule())
                .build()
                .injectSummary(this);
    }
// endregion


    @Override
    public void openSelectNextWeek(int prize_money,int experience,int week,int age, int fatigue) {
        Intent intent = new Intent(this.getActivity(),SelectNextWeekActivity_mvp.class);
        // Values go into the intent extras under these string keys, which the started activity
        // reads back by the same names.
        intent.putExtra("week",week);
        intent.putExtra("age",age);
        intent.putExtra("fatigue",fatigue);
        intent.putExtra("experience",experience);
        startActivity(intent);
    }

    @Override
    public void showPlayerInfo(Hand hand) {

        // fills strings, integers in the fragment GUI
        binding.textViewPlayerName.setText(hand.getName());
        binding.textViewPlayerRanking.setText(String.format("%s%s", getResources().getString(R.string.Rank), String.valueOf(hand.getRanking())));

        showCountryFlag(hand.getCountry());

        // lowStatReason supplies the first low stat's message to the host's game-over screen.
        if(hasLowStat(hand))gameOverCallback.openGameOver(lowStatReason(hand));
    }


    @Override
    public void showSummary(List list) {

        // Positions: 0 tournament, 1 and 2 player names, then set scores alternate between the
        // players, odd indexes 3 to 11 for player one and even indexes 4 to 12 for player two; set
        // 2 is 5 and 6. A non-empty list needs all 13 entries, and an empty list leaves the
        // previous text on screen.
        if(!list.isEmpty()){
            binding.textViewTournamentName.setText((CharSequence) list.get(0));
            binding.textViewPlayer1Name.setText((CharSequence) list.get(1));
            binding.textViewPlayer2Name.setText((CharSequence) list.get(2));
            binding.textViewP1Set1.setText((CharSequence) list.get(3));
            binding.textViewP1Set2.setText((CharSequence) list.get(5));
            binding.textViewP1Set3.setText((CharSequence) list.get(7));
            binding.textViewP1Set4.setText((CharSequence) list.get(9));
            binding.textViewP1Set5.setText((CharSequence) list.get(11));
            binding.textViewP2Set1.setText((CharSequence) list.get(4));
            binding.textViewP2Set2.setText((CharSequence) list.get(6));
            binding.textViewP2Set3.setText((CharSequence) list.get(8));
            binding.textViewP2Set4.setText((CharSequence) list.get(10));
            binding.textViewP2Set5.setText((CharSequence) list.get(12));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the next-week button is handled; any other view passed here is ignored.
        if (v.getId() == R.id.buttonNextWeek) {
            presenter.refreshStats();
        }
    }
}
