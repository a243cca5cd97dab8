/*
 * Shows the outcome of simulating a week's tournaments. onCreate reads the tournament id, age,
 * week and fatigue from the starting intent and disables the finish button. simulateTournaments
 * passes those values to the presenter. showResults fills the list with match cards or a message,
 * updates experience, money and ranking, enables finish and takes down the progress dialog. Finish
 * asks the presenter for events, which appear as dialogs through showInfoDialog and
 * showCardDialog, and the screen closes through closeScreen.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import contract.SimulationPresenterContract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import views.SimulationView;

import eu.ralberex.tennisplayerbeta.R;

import java.util.ArrayList;

import javax.inject.Inject;

import app.di2.ActivityComponent;
import app.di2.TournamentsComponent;
import app.di2.TournamentsModule;

import app.game.event.EventOutcome;
import app.game.event.EventPojo;
import app.game.event.EventTexts;

import app.log.Logger;

import app.ui.adapters.MatchCardAdapter;
import app.ui.adapters.StringListAdapter;

import app.presenter.BasePresenter;

import ui.TournamentsBinding;

import dialogs.InfoDialog;
import dialogs.ResultDialog;

import results.ResultsData;

public final class TournamentsActivity_mvp extends BaseMvpActivity implements SimulationView, ResultDialog.ResultDialogListener, InfoDialog.InfoDialogListener {

    @Inject
    BasePresenter presenter;

    private TournamentsBinding binding;
    /**
     * Raw list from the last ResultsData; null means there were no match results to show.
     */
    private ArrayList results;
    /**
     * Null until showProgressDialog runs, which is why dismissProgress checks it.
     */
    private ProgressDialog progressDialog;
    private RecyclerView.LayoutManager layoutManager;
    private MatchCardAdapter resultsAdapter;
    private StringListAdapter messageAdapter;

    private int tournamentId;
    private int age;
    private int week;
    private int fatigue;

    /**
     * Returns the smaller screen side in dp, truncated: for example, 1080 by 1920 pixels at
     * density 3.0 gives 360 by 640 dp and returns 360.
     */
    private int getSmallestScreenDp() {

        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final float scalingFactor = getResources().getDisplayMetrics().density;
        final float widthDp = metrics.widthPixels / scalingFactor;
        final float heightDp = metrics.heightPixels / scalingFactor;
        final float smallestWidth = Math.min(widthDp, heightDp);
        final int smallestWidthInt = (int) smallestWidth;
        Logger.log("Smallest with " + smallestWidthInt);
        return smallestWidthInt;
    }
    @Override
    public void closeScreen() {

        finish();
    }
    @Override
    protected void inject(ActivityComponent activityComponent) {
        TournamentsComponent.builder()
                .activityComponent(activityComponent)
                .tournamentsModule(new TournamentsModule())
                .build()
                .injectTournaments(this);
    }
    /**
     * Does nothing if no progress dialog was ever created.
     */
    public void dismissProgress() {
        Logger.log("dismissDialog");
        if(null != progressDialog){
            progressDialog.dismiss();
        }
    }
    @Override
    public void simulateTournaments() {

        ((SimulationPresenterContract) attachedPresenter).simulate( age, week, fatigue, tournamentId );
    }
    @Override
    public void showProgressDialog() {
        Logger.log("startDialog");
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Simulating Tournaments...");
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(true);
        // Not cancelable by back or by an outside touch, so only dismissProgress removes it.
        progressDialog.setCancelable(false);
        progressDialog
                .setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    @Override
    public void showCardDialog(EventOutcome eventOutcome) {
        // Headline and body both come from the event outcome; this dialog shares the tag dialog
        // with showInfoDialog.
        final InfoDialog oDialog = InfoDialog.newInstance(EventTexts.outcomeHeadline(eventOutcome, this),
                EventTexts.describeOutcome(eventOutcome, this));

        oDialog.show(getSupportFragmentManager(), "dialog");
    }
    @Override
    public void requestResults() {
        ((SimulationPresenterContract) attachedPresenter).loadOption();
    }
    @Override
    public void showError(final String s) {
        Snackbar.make(findViewById(R.id.tournaments_activity_rootView), s, Snackbar.LENGTH_SHORT).show();
    }
    @Override
    public void showInfoDialog(final EventPojo what) {

        final ResultDialog d =
                ResultDialog.newInstance(
                        EventTexts.textTitle(what, this),
                        EventTexts.textBody(what, this));

        d.show(getSupportFragmentManager(), "dialog");
    }
    /**
     * Closing the dialog closes the whole screen.
     */
    @Override
    public void onCloseClicked() {

        closeScreen();
    }
    @Override
    public void showResults(final ResultsData resultsData) {

        // A null result list is the signal to show a message instead of match cards.
        results = resultsData.getResults();
        Logger.log("getResultsForCard null %b", results == null);

        if (results != null) {

            resultsAdapter = new MatchCardAdapter(results);
            binding.resultsList.setAdapter(resultsAdapter);

        } else {
            Logger.log("isInjured %b", resultsData.isInjured());
            if (resultsData.isInjured()) {
                String weeksMissed = "";

                // Exactly one missed week takes the singular; any other count, 0 included, reads
                // weeks, so 3 gives You have missed 3 weeks.
                if (resultsData.getWeeksMissed() == 1) {
                    weeksMissed = "You have missed " + resultsData.getWeeksMissed() + " week.";
                } else {
                    weeksMissed = "You have missed " + resultsData.getWeeksMissed() + " weeks.";
                }
                final String []s= {"You got Injured.", weeksMissed};
                Logger.log("weeksMissed %s", weeksMissed);
                messageAdapter = new StringListAdapter(s);
                binding.resultsList.setAdapter(messageAdapter);
            } else {
                // With neither results nor an injury, the list shows the not-enough-ranking
                // string.
                final String []s= {getString(R.string.ranking_not_enough)};
                messageAdapter = new StringListAdapter(s);
                binding.resultsList.setAdapter(messageAdapter);
            }

        }
        // The stats are filled in every case, whether or not there were results.
        binding.experienceText.setText(Integer.toString(resultsData.getExperience()));
        binding.moneyText.setText(Integer.toString(resultsData.getMoney()));
        binding.rankingText.setText(Integer.toString(resultsData.getRanking()));

        Logger.log("setting finishTournaments enabled");
        // Finish stays disabled from onCreate until results arrive here, so the button cannot
        // request events before the results are shown.
        binding.finishButton.setEnabled(true);

        // The dialog comes down last, after the list and stats are set.
        dismissProgress();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TournamentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // init Intents etc.
        final Intent in = getIntent();
        tournamentId = in.getIntExtra("userSelectedTournamentID", 0);
        age = in.getIntExtra("age", 0);
        // Read under Week with a capital W, matching the key SelectNextWeekActivity_mvp writes; a
        // missing extra gives 0.
        week = in.getIntExtra("Week", 0);
        fatigue = in.getIntExtra("fatigue", 0);

        Logger.log("age " + age);
        Logger.log("Week "  + week);
        Logger.log("fatigue " + fatigue);
        Logger.log("tournamentId " +  tournamentId );

        Logger.log("setting finishTournaments disabled");
        binding.finishButton.setEnabled(false);
    }
    @Override
    protected void onStart() {
        super.onStart();

        // Columns follow the smallest side: 600 dp or more, such as 800 dp on a large tablet,
        // gives two columns, while a 360 dp phone gets one.
        final int smallestScreenDp = getSmallestScreenDp();
        int columns = 1;

        if(smallestScreenDp >= 600){
            columns = 2;}

        // The layout manager and the finish listener are rebuilt on every start.
        layoutManager = new GridLayoutManager(this, columns);
        binding.resultsList.setLayoutManager(layoutManager);

        // init onclick listeners
        binding.finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                ((SimulationPresenterContract) attachedPresenter).loadEvents();
            }
        });
    }
    @Override
    public void startNextTournament() {
        ((SimulationPresenterContract) attachedPresenter).showNoEvent();
    }
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }


}
