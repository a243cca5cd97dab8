/*
 * Loads the weekly rows for one player and shows them in the attached item view, keeping the list
 * so rows can be read by position. loadPlayer requests the week data in the background and stores
 * each emitted list before pushing it to the view. getRow casts the entry at a position to a
 * String array, so each entry must be one and the position must be in range. start casts view
 * directly, so a view has to be attached first.
 */
package presenter;

import contract.ItemPresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.sources.WeekSource;
import app.subscriptions.DisposableSubscription;
import views.ItemView;
import java.util.ArrayList;
import io.reactivex.schedulers.Schedulers;

public final class PlayerDataPresenter extends BasePresenter implements ItemPresenterContract {

    private final WeekSource repository;
    /**
     * Starts as an empty list rather than null, so the first loadPlayer fetches even for id 0.
     */
    private ArrayList data = new ArrayList<>();
    private int playerId;

    public PlayerDataPresenter(WeekSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void loadPlayer(int playerId) {
        Logger.log("playerId != playerId %b", this.playerId != playerId);
        Logger.log("Data != null %b", data != null);

        // The cached list is shown again only when the id matches and data is null, as after
        // destroy followed by loadPlayer(-1). Every other call fetches.
        if (this.playerId != playerId || data != null) {
            this.playerId = playerId;
            repository.getWeek(playerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<ArrayList>() {

                        @Override
                        public void onNext(ArrayList list) {
                            data = list;
                            if (view != null) {
                                ((ItemView) view).showItems(data);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                ((ItemView) view).showMessage(throwable.getMessage());
                            }
                        }
                    });
        } else {
            if (view != null) {
                ((ItemView) view).showItems(data);
            }
        }
    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        ((ItemView) view).loadHistory();
    }

    @Override
    public String[] getRow(int position) {
        return (String[]) data.get(position);
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        data = null;
        playerId = -1;
        super.destroy();
    }

}
