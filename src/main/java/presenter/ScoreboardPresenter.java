/*
 * Loads a list once and shows it in the attached scoreboard view, caching it until destroy. start
 * shows the cached list if there is one and otherwise calls loadList. loadList queries the
 * repository in the background and stores the emitted list before showing it. Errors show their
 * message on the view. destroy drops the cache, so the next start queries again.
 */
package presenter;

import contract.ScoreboardPresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.sources.ListSource;
import app.subscriptions.DisposableSubscription;
import views.ScoreboardView;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import app.log.Logger;

public final class ScoreboardPresenter extends BasePresenter implements ScoreboardPresenterContract {

    private final ListSource repository;
    private List list;

    public ScoreboardPresenter(ListSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        // This branch casts view without a null check, so a view must be attached before start
        // when a list is cached.
        if (list != null) {
            ((ScoreboardView) view).showList(list);
        } else {
            loadList();
        }

    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        list = null;
        super.destroy();
    }

    public void loadList() {
        // The check repeats start's own, so a direct call to loadList also reuses the cache.
        if (list == null) {
            repository
                    .getList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<List>() {

                        @Override
                        public void onComplete() {
                            Logger.log("onComplete");
                        }

                        @Override
                        public void onNext(List list) {
                            // The outer field is named explicitly because the parameter shadows
                            // it.
                            ScoreboardPresenter.this.list = list;
                            if (view != null) {
                                ((ScoreboardView) view).showList(ScoreboardPresenter.this.list);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Logger.log("onError");
                            if (view != null) {
                                ((ScoreboardView) view).showMessage(throwable.getMessage());
                            }
                        }
                    });
        } else {
            if (view != null) {
                ((ScoreboardView) view).showList(list);
            }
        }

    }

}
