/*
 * Lets the user spend experience points to raise one of nine skills of his player. start loads the
 * player record and the spendable experience from PlayerRecordSource on an IO thread, delivers
 * each to the main thread, keeps it in a field and pushes it to the TrainingView. train reads both
 * fields, checks the cost and the cap, raises the skill by one whole point, lowers the experience
 * and saves player and experience together before the view is refreshed. View calls are skipped
 * while view is null, but the fields are still updated.
 */
package presenter;

import contract.TrainingPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.sources.PlayerRecordSource;
import app.subscriptions.DisposableSubscription;
import views.TrainingView;
import io.reactivex.schedulers.Schedulers;
import model.Hand;

public final class TrainingPresenterImpl extends BasePresenter implements TrainingPresenter {

    /**
     * Skills run from 0 to 100; a skill at 100 cannot be trained further.
     */
    private static final int MAX_ATTRIBUTE_VALUE = 100;

    /**
     * Supplies the player record and the experience balance, and receives each training result.
     */
    private final PlayerRecordSource repository;
    /**
     * Both stay unset until the loads on start emit. The view asks for costs only after it was
     * shown the player.
     */
    private Hand player;
    /**
     * -1 stands for "not loaded yet" and is below any cost of zero or more.
     */
    private int exp = -1;

    public TrainingPresenterImpl(PlayerRecordSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        // The two loads run independently, so either may reach the main thread first; each sets
        // only its own field and its own part of the view.
        loadPlayer();
        loadExperience();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        // Drops the loaded player; the next start loads it again.
        player = null;
        super.destroy();
    }

    private void loadPlayer() {
        repository
                .getRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<Hand>() {

                    @Override
                    public void onNext(Hand item) {
                        // Stored before the view check, so train works on this record even when no
                        // view is attached.
                        player = item;
                        if (view != null) {
                            ((TrainingView) view).showPlayerStats(player);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed load reaches the user only as a snackbar with the throwable's
                        // message, and the field keeps its earlier value.
                        if (view != null) {
                            ((TrainingView) view).showSnackbar(throwable.getMessage());
                        }
                    }
                });
    }

    private void loadExperience() {
        repository
                .getRating()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<Integer>() {

                    @Override
                    public void onNext(Integer item) {
                        exp = item;
                        if (view != null) {
                            ((TrainingView) view).setExperienceToSpend(exp);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            ((TrainingView) view).showSnackbar(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Attribute order 0 to 8: forehand, backhand, serve accuracy, serve power, return, speed,
     * positioning, volley, stamina.
     */
    private float getAttribute(int attr) {
        // Any index other than 0 to 7, negative ones included, falls to the default and reads
        // stamina.
        switch (attr) {
            case 0:
                return player.getForehand();
            case 1:
                return player.getBackhand();
            case 2:
                return player.getServeAccuracy();
            case 3:
                return player.getServePower();
            case 4:
                return player.getReturn();
            case 5:
                return player.getSpeed();
            case 6:
                return player.getPositioning();
            case 7:
                return player.getVolley();
            default:
                return player.getStamina();
        }
    }

    private void setAttribute(int attr, float value) {
        // Uses the same index order as getAttribute, so an index that reads stamina there writes
        // stamina here.
        switch (attr) {
            case 0:
                player.setForehand(value);
                break;
            case 1:
                player.setBackhand(value);
                break;
            case 2:
                player.setService(value);
                break;
            case 3:
                player.setServicePower(value);
                break;
            case 4:
                player.setReturn(value);
                break;
            case 5:
                player.setSpeed(value);
                break;
            case 6:
                player.setPositioning(value);
                break;
            case 7:
                player.setVolley(value);
                break;
            default:
                player.setStamina(value);
                break;
        }
    }

    /**
     * One point costs as much experience as the attribute's current whole value, so 57 costs 57.
     */
    @Override
    public int getTrainingCost(int attr) {
        // The float is truncated, so a forehand of 57.9 also costs 57.
        return (int) getAttribute(attr);
    }

    /**
     * The whole value the attribute is up to now.
     */
    @Override
    public int getMaxAttributeValue(int attr) {
        return (int) getAttribute(attr);
    }

    @Override
    public void train(int attr) {
        // Example: with exp 120 and a forehand of 57.4 the cost is 57; 120 covers it and 57.4 is
        // below 100, so the forehand becomes 58 and exp drops to 63.
        final int cost = getTrainingCost(attr);
        // Experience is checked before the cap, so a skill at 100 with less than 100 experience
        // left reports not enough experience, not the maximum.
        if (exp < cost) {
            if (view != null) {
                ((TrainingView) view).showNotEnoughExperience();
            }
        } else if (getAttribute(attr) >= MAX_ATTRIBUTE_VALUE) {
            if (view != null) {
                ((TrainingView) view).showMaximumReached();
            }
        } else {
            // The new value is the truncated value plus one, so any fraction is dropped: 57.4
            // becomes 58, not 58.4.
            setAttribute(attr, (int) getAttribute(attr) + 1);
            // Both fields change before setRecord runs, so the record and the balance handed to
            // the repository already include this point.
            exp -= cost;
            repository
                    .setRecord(player, exp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscription<Boolean>() {

                        @Override
                        public void onNext(Boolean item) {
                            // Refreshes stats and balance from the fields changed above, then
                            // tells the view which skill was trained.
                            if (view != null) {
                                ((TrainingView) view).showPlayerStats(player);
                                ((TrainingView) view).setExperienceToSpend(exp);
                                ((TrainingView) view).showTrainingResult(attr);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                ((TrainingView) view).showSnackbar(throwable.getMessage());
                            }
                        }
                    });
        }
    }
}
