/*
 * Screen for choosing what the player does in the coming week. It keeps the age, week, fatigue and
 * experience it was started with and passes them to the presenter through simulateWeek. List rows
 * and the simulate button forward to the presenter. The remaining view methods show a blocking
 * progress dialog, take it down and close after resting, or move on to the tournaments screen.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import contract.RestPresenterContract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import views.RestView;

import eu.ralberex.tennisplayerbeta.R;

import java.util.List;

import javax.inject.Inject;

import app.di2.ActivityComponent;
import app.di2.MatchModule;
import app.di2.SelectNextWeekComponent;

import app.log.Logger;

import app.ui.adapters.NextWeekAdapter;

import app.presenter.BasePresenter;

import ui.SelectNextWeekBinding;

public final class SelectNextWeekActivity_mvp extends BaseMvpActivity implements RestView {

    /**
     * Created by showProgress and dismissed by showRested; package-visible and null until
     * showProgress runs.
     */
    ProgressDialog progressDialog;
    @Inject
    BasePresenter presenter;
    private SelectNextWeekBinding binding;
    /**
     * Filled from the starting intent's extras in onCreate; each defaults to 0 when its extra is
     * absent.
     */
    private int age;
    private int week;
    private int fatigue;
    private int experience;


    @Override
    protected void inject(ActivityComponent activityComponent) {
        SelectNextWeekComponent.builder()
                .activityComponent(activityComponent)
                .matchModule(new MatchModule())
                .build()
                .injectSelectNextWeek(this);
    }
    @Override
    public void showRested() {

        Logger.log("restingCompleted");
        // Null on a screen recreated (e.g. rotated) while resting: showProgress ran on the old one.
        if (progressDialog != null) {
            Logger.log("progressDialog.isShowing() %b", progressDialog.isShowing());
            progressDialog.dismiss();
            Logger.log("progressDialog.isShowing() %b", progressDialog.isShowing());
        }
        // The screen closes whether or not a dialog was found.
        finish();



    }
    @Override
    public void openTournaments(final int week, final int age,
                                     final int fatigue, final int tournamentId) {
        // These keys must match what TournamentsActivity_mvp reads in onCreate, including the
        // capital W in Week, while this screen reads week in lower case; experience is not passed
        // on.
        final Intent myIntent = new Intent(this, TournamentsActivity_mvp.class);
        myIntent.putExtra("userSelectedTournamentID", tournamentId);
        myIntent.putExtra("Week", week);
        myIntent.putExtra("age", age);
        myIntent.putExtra("fatigue", fatigue);
        startActivity(myIntent);
        // Finishing means back from the tournaments screen skips this one.
        finish();
    }

    @Override
        public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.simulating_week_dots));
        progressDialog.setMessage(getString(R.string.please_wait_dots));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until showRested dismisses it.
        progressDialog.setCancelable(false);
        progressDialog
                .setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    @Override
        public void showError(final String message) {
        Snackbar.make(
                findViewById(R.id.select_next_week_activity_rootView),
                message, Snackbar.LENGTH_SHORT).show();
    }
    @Override
        public void showResultsList(final List results) {

        final NextWeekAdapter adapter = new NextWeekAdapter(results,
                new NextWeekAdapter.OnWeekClickListener() {
                    @Override
                    public void onItemClick(final int Position) {
                       ((RestPresenterContract) attachedPresenter).updateLevel(Position);
                    }
                }, this);

        final RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        binding.weeksList.setLayoutManager(layoutManager);
        binding.weeksList.setAdapter(adapter);

        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectNextWeekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final Intent in = getIntent();
        // The sender must use these exact keys; week is read in lower case here.
        age = in.getIntExtra("age", 0);
        week = in.getIntExtra("week", 0);
        fatigue = in.getIntExtra("fatigue", 0);
        experience = in.getIntExtra("experience", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listeners are set on every start, each replacing the one set before.
        binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                finish();
            }
        });

        // The button only asks the presenter to rest; what the screen shows next arrives through
        // the view methods.
        binding.simulateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                ((RestPresenterContract) attachedPresenter).rest();
            }
        });
    }

    @Override
        public void simulateWeek() {

        ((RestPresenterContract) attachedPresenter).setState(age, week, fatigue, experience);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
