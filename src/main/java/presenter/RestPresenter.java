/*
 * Drives a rest week. It holds the player's age, week, fatigue and experience, lists the
 * tournaments for that week, and schedules the rest through the repository. setState stores the
 * stats and, unless a rest has started, loads the tournament names for the week. Once a rest has
 * finished, setState tells the view the player rested instead. rest shows progress and schedules
 * games in the background, marking finished when the repository emits. updateLevel opens a chosen
 * tournament with the stored stats.
 */
package presenter;

import contract.RestPresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.sources.EventSource;
import app.subscriptions.DisposableSubscription;
import views.RestView;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public final class RestPresenter extends BasePresenter implements RestPresenterContract{

    private final EventSource repository;
    private int week;
    private int age;
    private int experience;
    private int fatigue;
    private boolean resting;
    private List tournaments;

    /**
     * Set on the first emission from scheduleGames and cleared only by destroy.
     */
    private boolean finished;
    public RestPresenter(EventSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void rest() {
        // Set before the request and cleared only by destroy. While it is set, setState no longer
        // loads the tournaments.
        resting = true;
        if (view != null) {
            ((RestView)view).showProgress();
        }
        // Uses the week and age from the most recent setState. Both are 0 if setState was never
        // called.
        repository
                .scheduleGames(week, age)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSubscription<Boolean>() {

                    @Override
                    public void onNext(Boolean item) {
                        // Recording completion lets a later setState during the same rest show the
                        // rested state again without a new request.
                        finished = true;
                        if (view != null) {
                            ((RestView)view).showRested();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.log("resting copleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (RestPresenter.this.view != null) {
                            ((RestView) RestPresenter.this.view)
                                    .showError(throwable.getMessage());
                        }

                    }
                });
    }

    @Override
    public void start(boolean firstStart) {
        // start casts view directly, so a view must be attached before start.
        super.start(firstStart);
        ((RestView)view).simulateWeek();
    }

    @Override
    public void setState(int age, int week, int fatigue, int experience) {
        // The stats are stored even while resting, so rest and updateLevel use the latest values.
        this.week = week;
        this.age = age;
        this.fatigue = fatigue;
        this.experience = experience;
        // Example: setState, then rest, then setState again. The first call loads names for the
        // week. The second skips the load and shows the rested state if scheduleGames has emitted
        // by then, and otherwise does nothing.
        if (!resting) {
            repository
                    .getNames(this.week)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<List>() {

                        @Override
                        public void onNext(List item) {
                            tournaments = item;
                            if (view != null) {
                                ((RestView) view).showResultsList(tournaments);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                ((RestView) view).showError(throwable.getMessage());
                            }
                        }
                    });
        } else if (finished) {
            if (view != null) {
                ((RestView) view).showRested();
            }
        }

    }

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * Opens the tournament at this position with the stored week, age and fatigue.
     */
    @Override
    public void updateLevel(int tournamentId) {
        if (view != null) {
            ((RestView)view).openTournaments(week, age, fatigue, tournamentId);
        }
    }


    @Override
    public void destroy() {
        // Resetting both flags makes the next setState load the tournaments again.
        finished = false;
        resting = false;
        // The tournament list is dropped too, while the stored stats are kept.
        tournaments = null;
        super.destroy();
    }
}
