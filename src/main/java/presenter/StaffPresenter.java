/*
 * Lets the player hire staff within the budget and then simulates games for the week. loadGame
 * reads week, budget and age from the repository unless all three are cached. loadStaff shows the
 * cached staff list at once and also refreshes it from the repository. hireStaff checks the cost
 * against the budget, passes a random gain between the staff member's bounds to updateWeek,
 * deducts the cost and simulates games. When the simulation finishes, the cached stats are reset
 * and reloaded. A gain that arrives with no view attached is held until the next start.
 */
package presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.sources.ControlSource;
import app.subscriptions.DisposableSubscription;
import views.StaffView;
import java.util.List;
import java.util.Random;
import io.reactivex.schedulers.Schedulers;
import model.StaffItem;

public final class StaffPresenter extends BasePresenter implements contract.StaffPresenter {

    private final ControlSource repository;
    /**
     * week, budget and age stay -1 until getAttributes emits. loadGame uses them as cached only
     * when all three are non-negative.
     */
    private int week = -1;
    private int budget = -1;
    private int age = -1;
    private List<StaffItem> staff;
    private boolean busy = false;

    // Result that arrived while no view was attached, delivered on the next start
    private boolean hasPending = false;
    /**
     * Holds the gain only while hasPending is true, and -1 otherwise.
     */
    private int pendingValue = -1;

    public StaffPresenter(ControlSource repository) {
        super();
        this.repository = repository;
    }

    public void loadGame() {
        if (week >= 0 && age >= 0 && budget >= 0) {
            if (view != null) {
                ((StaffView) view).showGame(week, budget, age);
            }
        } else {
            repository
                    .getAttributes()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableSubscription<int[]>() {

                        @Override
                        public void onNext(int[] data) {
                            // Entry 3 is stored as week, entry 1 as budget and entry 4 as age,
                            // so the array needs at least five entries.
                            week = data[3];
                            budget = data[1];
                            age = data[4];
                            if (view != null) {
                                ((StaffView) view).showGame(week, budget, age);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                ((StaffView) view).showError(throwable.getMessage());
                            }
                        }
                    });
        }

    }


    public void loadStaff() {
        Logger.log("getStaff called");
        if (staff != null) {
            Logger.log("staffList size =%s", staff.size());
        }
        // A cached non-empty list is shown first, but the repository is still queried, so the view
        // receives the list again when the query emits.
        if (staff != null && staff.size() > 0) {
            if (view != null) {
                ((StaffView) view).showStaff(staff);
            }
        }
        repository
                .getIds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSubscription<List>() {

                    @Override
                    public void onNext(List list) {
                        // The emitted list replaces the cached one, even if it is empty.
                        StaffPresenter.this.staff = list;
                        if (view != null) {
                            ((StaffView) view).showStaff(StaffPresenter.this.staff);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            ((StaffView) view).showError(throwable.getMessage());
                        }
                    }
                });

    }


    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        // A pending gain replaces the reload on this start. The cast assumes a view is attached.
        if (!busy) {
            if (hasPending) {
                ((StaffView) view).showExperienceGained(pendingValue);
                hasPending = false;
                pendingValue = -1;
            } else {
                loadStaff();
                loadGame();
            }
        }
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void hireStaff(int position) {
        // Requires loadStaff to have stored the list and position to be in range. budget is -1
        // before getAttributes emits, so any cost of 0 or more is refused until then.
        if (staff.get(position).getCost() <= budget) {
            Random r = new Random();
            // nextInt(max - min) + min gives a value from min up to max - 1. For min 2 and max 5,
            // nextInt(3) yields 0 to 2, so value is 2, 3 or 4. Equal bounds make nextInt(0) throw
            // IllegalArgumentException.
            int value = r.nextInt(staff.get(position).getMaxValue()-staff.get(position).getMinValue())+staff.get(position).getMinValue();
            repository.updateWeek(value, staff.get(position).getCost());
            // Deducted locally so the view shows the new cash at once. For budget 100 and cost 40
            // it shows 60.
            budget -= staff.get(position).getCost();
            ((StaffView) view).setCash(budget);
            ((StaffView) view).showSimulatingProgress();
            // busy is cleared in onComplete or onError, and start skips all work while it is set.
            busy = true;
            // Uses the week and age cached before this hire.
            repository.simulateGames(week, age)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableSubscription<Boolean>() {
                        @Override
                        public void onNext(Boolean item) {
                            // The week is saved: read week, cash and age again for the next hire.
                            week = budget = age = -1;
                            // With the fields reset to -1, this loadGame always queries the
                            // repository.
                            loadGame();
                            if (view != null) {
                                ((StaffView) view).showExperienceGained(value);
                            } else {
                                // value is captured from hireStaff, so the gain can be shown on
                                // the next start when no view is attached.
                                hasPending = true;
                                pendingValue = value;
                            }

                        }

                        @Override
                        public void onComplete() {
                            busy = false;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            busy = false;
                            if (view != null) {
                                ((StaffView) view).showError(throwable.getMessage());
                            }
                        }
                    });
        } else if (view != null) {
            ((StaffView) view).showNotEnoughMoney();
        }
    }


    @Override
    public void destroy() {
        // Only staff is cleared. week, budget, age and any pending value survive destroy.
        staff = null;
        super.destroy();
    }
}
