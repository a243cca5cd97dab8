/*
 * Shows the current week together with the schedule map in the attached stats view. loadData
 * starts two independent background requests, one for the week and one for the schedule, and each
 * stores its result and then calls pushData. The two results can arrive in either order, and the
 * view is updated by whichever arrives last. start calls loadData every time, so each start
 * refreshes both values.
 */
package presenter;

import contract.StatsPresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.sources.ScheduleSource;
import app.subscriptions.DisposableSubscription;
import views.StatsView;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

public final class StatsPresenter extends BasePresenter implements StatsPresenterContract {

    private final ScheduleSource repository;
    /**
     * -1 means not loaded. pushData needs a value above 0, so a week of 0 is never shown.
     */
    int currentWeek = -1;
    Map data;

    public StatsPresenter(ScheduleSource repository) {
        super();
        this.repository = repository;
    }

    // Pushes to the view only once both the week and the schedule have arrived
    private synchronized void pushData() {
        // Example: if week 4 arrives first, data is still null and nothing is shown. When the
        // schedule then arrives, the view receives week 4 and the map.
        if (currentWeek > 0 && data != null && view != null) {
            ((StatsView) view).showData(currentWeek, data);
        }
    }


    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
        loadData();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        // Only the schedule is cleared. The current week keeps its last value, so after a restart
        // the push waits on the schedule alone.
        data = null;
        super.destroy();
    }

    public void loadData() {
        repository.getCurrentWeek()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<Integer>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Integer week) {
                        currentWeek = week;
                        pushData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Each request reports its own error, so if both fail the view can get two
                        // messages.
                        if (view != null) {
                            ((StatsView) view).showMessage(throwable.getMessage());
                        }
                    }
                });

        repository.getSchedule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscription<Map>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Map item) {
                        data = item;
                        pushData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            ((StatsView) view).showMessage(throwable.getMessage());
                        }
                    }
                });
    }

}
