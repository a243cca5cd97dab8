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
    private int gameId;
    private int playerId;
    private int rank;
    private int level;
    private boolean resting;
    private List staff;

    private boolean finished;
    public RestPresenter(EventSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void rest() {
        int currentId = playerId;
        // Set before the request and cleared only by destroy. While it is set, setState no longer
        // loads staff.
        resting = true;
        if (view != null) {
            ((RestView)view).showProgress();
        }
        // Uses the ids from the most recent setState. Both are 0 if setState was never called.
        repository
                .scheduleGames(gameId, playerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSubscription<Boolean>() {

                    @Override
                    public void onNext(Boolean item) {
                        // Set on the first emission, whatever the Boolean value. setState then
                        // replays showRested.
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
        // Casts the view without a null check, so start needs a view attached.
        super.start(firstStart);
        ((RestView)view).simulateWeek();
    }

    @Override
    public void setState(int playerId, int gameId, int level, int rank) {
        // All four values are stored on every call, even while resting.
        this.gameId = gameId;
        this.playerId = playerId;
        this.level = level;
        this.rank = rank;
        // While resting but before finishing, setState shows nothing.
        if (!resting) {
            repository
                    .getNames(this.gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<List>() {

                        @Override
                        public void onNext(List item) {
                            staff = item;
                            if (view != null) {
                                ((RestView) view).showResultsList(staff);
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
     * Shows the stored level next to the new one. The new level is not stored.
     */
    @Override
    public void updateLevel(int level) {
        if (view != null) {
            ((RestView)view).openTournaments(gameId, playerId, this.level, level);
        }
    }


    @Override
    public void destroy() {
        // Resetting both flags makes the next setState load staff again.
        finished = false;
        resting = false;
        staff = null;
        super.destroy();
    }
}
