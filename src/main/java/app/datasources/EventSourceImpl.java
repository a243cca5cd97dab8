/*
 * Runs week simulations and turns a week's tournaments into display rows, both wrapped as lazy
 * Singles over an EventRepository. scheduleGames runs a ResultsGenerator for the week and reports
 * true once run() returns. getNames reads getTournamentSummaries for a week and copies each
 * Tournament's fields into a String array, keeping the repository's order.
 */
package app.datasources;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import results.ResultsGenerator;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.EventSource;

import app.tournament.Tournament;

public final class EventSourceImpl implements EventSource {

    EventRepository database;

    public EventSourceImpl(EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private boolean scheduleGamesInternal(int week, int age) {
        ResultsGenerator sim = new ResultsGenerator(-1, week, -1, age, false, true, database);
        // The result of run() is ignored, so true means only that no exception was thrown;
        // ControlSourceImpl.runGames checks the same call for null instead.
        sim.run();
        return true;
    }

    @WorkerThread
    private List loadNames(int week){
        // Each element is cast to Tournament below, so the list must hold only Tournament objects;
        // an empty list yields an empty schedule.
        List db = database.getTournamentSummaries(week);
        List schedule = new ArrayList();
        for (int i=0; i<db.size(); i++) {
            // Rows: name, ground, size, country, prize fund. This order differs from the schedule
            // map's arrays, so the two cannot share index constants.
            String[] row = {
                    ((Tournament) db.get(i)).getName(),
                    ((Tournament) db.get(i)).getGround(),
                    String.valueOf(((Tournament) db.get(i)).getSize()),
                    ((Tournament) db.get(i)).getCountry(),
                    ((Tournament) db.get(i)).getPrizeFund()};
            schedule.add(row);
        }

        return schedule;
    }

    @Override
    public Single scheduleGames(final int week, final int age) {
        return Single.fromCallable(new Callable() {

            @Override
            public Boolean call() {
                return scheduleGamesInternal(week, age);
            }
        });
    }

    @Override
    public Single getNames(final int week) {
        return Single.fromCallable(new Callable() {

            @Override
            public List call() {
                return loadNames(week);
            }
        });
    }
}
