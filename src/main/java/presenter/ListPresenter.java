/*
 * Loads the items for a player and match pair and shows them in the attached list view, caching
 * the last result. loadItems asks the repository only when the pair changes or nothing is cached.
 * Otherwise it shows the cached list again. Results arrive on the main thread and are stored even
 * when no view is attached, so a later call with the same pair can show them. destroy drops the
 * cache, so the next load has to fetch.
 */
package presenter;

import contract.ItemListPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.sources.RangeSource;
import app.subscriptions.DisposableSubscription;
import views.ItemListView;
import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;

public final class ListPresenter extends BasePresenter implements ItemListPresenter {

    private final RangeSource repository;
    private int playerId;
    private int matchId;
    private ArrayList items;

    public ListPresenter(RangeSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void loadItems(int playerId, int matchId) {
        // playerId and matchId start at 0, but items starts null, so a first call with (0, 0)
        // still fetches.
        if (this.playerId != playerId || this.matchId != matchId || items == null) {
            this.playerId = playerId;
            this.matchId = matchId;
            repository.getRange(playerId, matchId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<ArrayList>() {

                        @Override
                        public void onNext(ArrayList item) {
                            // Stored before the view check, so the result is kept while no view is
                            // attached.
                            items = item;
                            if (view != null) {
                                ((ItemListView)view).showItems(items);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                ((ItemListView)view).showSnackbar(throwable.getMessage());
                            }
                        }
                    });
        } else {
            if (view != null) {
                ((ItemListView)view).showItems(items);
            }
        }
    }

    @Override
    public void start(boolean firstStart) {
        // start casts view without a null check, so attachView must be called before start.
        super.start(firstStart);
        ((ItemListView)view).refresh();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        items = null;
        super.destroy();
    }
}
