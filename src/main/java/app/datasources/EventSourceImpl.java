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
    private boolean scheduleGamesInternal(int week, int weekOf) {
        ResultsGenerator sim = new ResultsGenerator(-1, week, -1, weekOf, false, true, database);
        sim.run();
        return true;
    }

    @WorkerThread
    private List loadNames(int year){
        List db = database.getTournamentSummaries(year);
        List schedule = new ArrayList();
        for (int i=0; i<db.size(); i++) {
            // Rows hold name, title, size, sponsor, prefix. This order differs from the schedule
            // map's arrays, so the two cannot share index constants.
            String[] row = {
                    ((Tournament) db.get(i)).getName(),
                    ((Tournament) db.get(i)).getTitle(),
                    String.valueOf(((Tournament) db.get(i)).getSize()),
                    ((Tournament) db.get(i)).getSponsor(),
                    ((Tournament) db.get(i)).getPrefix()};
            schedule.add(row);
        }

        return schedule;
    }

    @Override
    public Single scheduleGames(final int week, final int weekOf) {
        return Single.fromCallable(new Callable() {

            @Override
            public Boolean call() {
                return scheduleGamesInternal(week, weekOf);
            }
        });
    }

    @Override
    public Single getNames(final int year) {
        return Single.fromCallable(new Callable() {

            @Override
            public List call() {
                return loadNames(year);
            }
        });
    }
}
