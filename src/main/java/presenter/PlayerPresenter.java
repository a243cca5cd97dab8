/*
 * Loads three independent pieces of player state and shows each in the attached player view as it
 * arrives: the numeric week stats, the player's Hand and the team summary list. start fires all
 * three requests, but only when a view is attached, and their results return on the main thread in
 * any order. Each result is cached in fields. Any failure sets failed and shows the error message.
 * refreshStats hands the cached stats to the view to open the next-week selection.
 */
package presenter;

import contract.PlayerPresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.sources.PlayerSource;
import app.subscriptions.DisposableSubscription;
import views.PlayerView;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import model.Hand;

public final class PlayerPresenter extends BasePresenter implements PlayerPresenterContract {

    private final PlayerSource repository;
    /**
     * The five stats stay -1 until getAttributes emits, and destroy does not reset them.
     */
    private int week = -1;
    private int age = -1;
    private int fatigue = -1;
    private int exp = -1;
    private int cash = -1;
    private List scoreboard;
    private Hand playerData;
    /**
     * Set by an error from any of the three loads and never cleared in this class.
     */
    private boolean failed = false;


    public PlayerPresenter(PlayerSource repository) {
        super();
        this.repository = repository;
    }


    /**
     * Each load subscribes on its own, so a failure in one does not stop the others from
     * delivering.
     */
    private void loadPlayerInfo() {
        repository
                .getAttributes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<int[]>() {

                    @Override
                    public void onNext(int[] data) {
                        Logger.log("getPlayerIdCashExpWeekAgeFatigue called");
                        // Expects at least six entries. Index 0 is not read here; 1 to 5 map to
                        // cash, exp, week, age and fatigue in that order.
                        cash = data[1];
                        exp = data[2];
                        week = data[3];
                        age = data[4];
                        fatigue = data[5];
                        if (view != null) {
                            ((PlayerView) view).showWeekStats(cash, exp, week, age, fatigue);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        failed = true;
                        if (view != null) {
                            ((PlayerView) view).showError(throwable.getMessage());
                        }
                    }
                });
    }

    private void loadPlayerData() {
        repository
                .getPlayer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<Hand>() {

                    @Override
                    public void onNext(Hand item) {
                        Logger.log("getPlayerData called");
                        // Stored before the view check, so the Hand is kept while no view is
                        // attached, until destroy clears it.
                        playerData = item;
                        if (view != null) {
                            ((PlayerView) view).showPlayerInfo(playerData);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        failed = true;
                        if (view != null) {
                            ((PlayerView) view).showError(throwable.getMessage());
                        }
                    }
                });
    }

    private void loadScoreboard() {
        repository
                .getTeams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<List>() {

                    @Override
                    public void onNext(List item) {
                        Logger.log("getScoreboard called");
                        scoreboard = item;
                        if (view != null) {
                            ((PlayerView) view).showSummary(scoreboard);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        failed = true;
                        if (view != null) {
                            ((PlayerView) view).showError(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Passes whatever the fields hold: -1 for every stat before getAttributes emits. After an
     * emission of {7, 500, 20, 3, 18, 10} it passes cash 500, exp 20, week 3, age 18 and fatigue
     * 10.
     */
    @Override
    public void refreshStats() {
        if (view != null) {
            ((PlayerView) view).openSelectNextWeek(cash, exp, week, age, fatigue);
        }

    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        // Without a view nothing is requested, so a start before attachView loads nothing until
        // the next start.
        if (view != null) {
            loadPlayerInfo();
            loadPlayerData();
            loadScoreboard();
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        // Only the Hand and the summary list are cleared. The int stats and failed keep their
        // values.
        playerData = null;
        scoreboard = null;
        super.destroy();
    }
}
