/*
 * Runs a season simulation for a tournament and then walks the view through the events that follow
 * it. simulate requests the results once, guarded by running and by the cached result, and later
 * calls show the cached result instead. loadEvents fetches the next event and either shows it or
 * closes the screen when its id is -1. loadOption then fetches the outcome for the stored event
 * and shows it as a card. Results return on the main thread and are kept in fields so they can be
 * shown again.
 */
package presenter;

import contract.SimulationPresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.game.event.EventOutcome;
import app.game.event.EventPojo;
import app.sources.TeamSource;
import app.subscriptions.DisposableSubscription;
import views.SimulationView;
import io.reactivex.schedulers.Schedulers;
import results.ResultsData;

public final class SimulationPresenter extends BasePresenter implements SimulationPresenterContract {

    private final TeamSource repository;
    /**
     * Cached simulation result. While it is non-null, simulate and start show it instead of
     * simulating again, and only destroy clears it.
     */
    ResultsData result;
    /**
     * Last event from loadEvents whose id is not -1. loadOption sends it to the repository, and it
     * is null if none has arrived.
     */
    EventPojo event;
    EventOutcome option;

    /**
     * Set before the request and cleared in onComplete or onError. While it is set, simulate does
     * nothing.
     */
    boolean running = false;

    public SimulationPresenter(TeamSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void simulate(int age, int week, int fatigue, int tournamentId) {
        // Example: the first call starts the request, and a second call before it finishes does
        // nothing. A call after onComplete shows the cached result. If the request failed, result
        // is still null and running is false, so the next call retries.
        if (result == null && !running) {
            if (view != null) {
                ((SimulationView) view).showProgressDialog();
            }
            running = true;
            repository
                    .simulateSeason(age, week, fatigue, tournamentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<ResultsData>() {
                        @Override
                        public void onComplete() {
                            Logger.log("Simulation completed");
                            running = false;
                        }

                        @Override
                        public void onNext(ResultsData item) {
                            // Stored before the view check, so start can show it after the view
                            // returns.
                            result = item;
                            if (view != null) {
                                ((SimulationView) view).showResults(result);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            running = false;
                            if (view != null) {
                                ((SimulationView) view).showError(throwable.getMessage());
                            }
                        }
                    });
        } else if (view != null && !running) {
            ((SimulationView) view).showResults(result);
        }

    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        Logger.log("Presenter started");
        // start casts view directly, so a view must be attached. With no result yet, it asks the
        // view to begin the simulation.
        if (result == null) {
            ((SimulationView) view).simulateTournaments();
        } else {
            ((SimulationView) view).showResults(result);
        }
    }

    @Override
    public void loadEvents() {
        repository
                .getNextTeam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<EventPojo>() {

                    @Override
                    public void onNext(EventPojo eventPojo) {
                        Logger.log("eventPojo %s", eventPojo.toString());
                        // An id of -1 marks the end of the events: the screen closes and the event
                        // field keeps its previous value.
                        if (eventPojo.getId() != -1) {
                            event = eventPojo;
                            if (view != null) {
                                ((SimulationView) view).showInfoDialog(event);
                            }
                        } else {
                            if (view != null) {
                                ((SimulationView) view).closeScreen();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            Logger.log("onError %s", throwable.getMessage());
                            throwable.printStackTrace();
                            ((SimulationView) view).showError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void showNoEvent() {
        if (view != null) {
            ((SimulationView) view).closeScreen();
        }
    }

    @Override
    public void loadOption() {
        repository
                .getSavedTeam(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSubscription<EventOutcome>() {

                    @Override
                    public void onNext(EventOutcome event) {
                        // The parameter named event shadows the field. Only option is assigned
                        // here, and the stored event is unchanged.
                        option = event;
                        if (view != null) {
                            ((SimulationView) view).showCardDialog(option);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            Logger.log("onError %s", throwable.getMessage());
                            throwable.printStackTrace();
                            ((SimulationView) view).showError(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void stop() {
        Logger.log("Presenter onStop");
        super.stop();
    }

    @Override
    public void destroy() {
        Logger.log("Presenter onPresenterDestroyed");
        // Only the result is cleared, while event, option and running keep their values, so the
        // next start asks the view to simulate again.
        result = null;
        super.destroy();
    }
}
