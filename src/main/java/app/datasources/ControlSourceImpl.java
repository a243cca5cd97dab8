/*
 * Exposes player stats, staff, game simulation and weekly exp and cash updates from an
 * EventRepository as RxJava Singles. Each getter wraps a @WorkerThread helper in
 * Single.fromCallable. No repository work starts until a caller subscribes, and the caller picks
 * the scheduler. updateWeek is the exception: it builds, schedules and subscribes by itself, so
 * the caller gets nothing back and the write starts at once.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import results.ResultsGenerator;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.ControlSource;

public final class ControlSourceImpl implements ControlSource {

    /**
     * Shared by every helper; all reads and writes in this class go through it.
     */
    private final EventRepository database;

    public ControlSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private boolean runGames(int startWeek, int age){
        // The -1 values and the false/true flags are passed as they stand; their meaning is
        // decided inside ResultsGenerator.
        ResultsGenerator sim = new ResultsGenerator(-1, startWeek, -1, age, false, true, database);
        // Success is reported only as whether run() returned a non-null result; the result itself
        // is dropped.
        return sim.run() != null;
    }

    @WorkerThread
    private int[] loadAttributes(){
        return database.getPlayerStats();
    }

    @WorkerThread
    private List loadIds(){
        return database.getStaff();
    }

    @WorkerThread
    private boolean updateWeekInternal(int exp, int cost) {
        // exp is added and cost is subtracted from money. E.g. (1, 50) adds
        // 1 exp and removes 50 money.
        database.addExp(exp);
        database.addCash(-cost);
        return true;
    }

    @Override
    public Single getAttributes(){
        return Single.fromCallable(new Callable() {

            @Override
            public int[] call() {
                return loadAttributes();
            }
        });
    }

    @Override
    public Single getIds() {
        return Single.fromCallable(new Callable() {

            @Override
            public List call() {
                return loadIds();
            }
        });
    }

    @Override
    public Single simulateGames(final int startWeek, final int age) {
        return Single.fromCallable(new Callable() {

            @Override
            public Boolean call() {
                return runGames(startWeek, age);
            }
        });
    }

    @Override
    public void updateWeek(int exp, int cost) {
        Single.fromCallable(new Callable() {

            @Override
            public Boolean call() {
               return updateWeekInternal(exp, cost);
                }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

}
