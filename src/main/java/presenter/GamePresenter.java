/*
 * Asks the repository whether a saved game exists and tells the attached view whether continuing
 * is allowed. The Boolean gameExists works as a three-state cache. Null means unknown and triggers
 * a background query. A stored value is pushed to an attached view and then dropped, so the check
 * after that queries again. start runs the check, and destroy resets the cache to unknown.
 */
package presenter;

import contract.GamePresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.sources.DatabaseCheck;
import app.subscriptions.DisposableSubscription;
import views.GameView;
import io.reactivex.schedulers.Schedulers;

public final class GamePresenter extends BasePresenter implements GamePresenterContract {

    private final DatabaseCheck repository;
    /**
     * Null until the query emits. It is also set back to null after a cached value reaches the
     * view, and by destroy.
     */
    private Boolean gameExists = null;

    public GamePresenter(DatabaseCheck repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        checkPreviousGame();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        gameExists = null;
        super.destroy();
    }

    public void checkPreviousGame() {
        Logger.log("checkForPreviousGame");
        Logger.log("gameExists == null %b", gameExists == null);
        if (gameExists == null) {
            repository
                    .exists()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableSubscription<Boolean>() {
                        @Override
                        public void onNext(Boolean item) {
                            Logger.log("onNext %b", item);
                            gameExists = item;
                            if (view != null) {
                                ((GameView) view).setContinueEnabled(gameExists);
                            } else {
                                gameExists = item;
                            }
                        }

                        @Override
                        public void onComplete() {
                            Logger.log("checkForPreviousGame complete");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                ((GameView) view).showMessage(throwable.getMessage());
                            }
                        }
                    });
        } else  if (view != null) {
            ((GameView) view).setContinueEnabled(gameExists);
            // Clearing the value after use means a cached answer is shown at most once, and the
            // next check reaches the repository again. With no view attached the value stays
            // cached. Example: the first check queries and stores true, a second check shows true
            // and resets, and a third queries again.
            gameExists = null;
        }


    }
}
