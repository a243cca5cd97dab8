/*
 * Builds a whole-year schedule and reports the current week from an EventRepository, both as lazy
 * Singles. getSchedule queries getTournamentSummaries once for each week from 1 to 52. It maps
 * each week number to a list of String arrays, one per tournament. getCurrentWeek reads one slot
 * of the player stats array.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.ScheduleSource;

import app.tournament.Tournament;

public final class ScheduleSourceImpl implements ScheduleSource {

    @NonNull EventRepository database;

    public ScheduleSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private Map buildScheduleMap(){
        Map schedule = new HashMap();
        // Weeks run from 1 to 52 inclusive, so the map always has 52 keys, each an Integer
        // autoboxed from i. A week with no tournaments maps to an empty list.
        for (int i = 1; i<=52; i++){
            ArrayList tournamentInfo = new ArrayList();
            List db = database.getTournamentSummaries(i);
            for (int j = 0; j < db.size(); j++) {
                // Only index 0 of the entry points and prize money is kept; an empty array throws.
                String[] values = {
                        ((Tournament) db.get(j)).getName(),
                        String.valueOf(((Tournament) db.get(j)).getSize()),
                        ((Tournament) db.get(j)).getCountry(),
                        ((Tournament) db.get(j)).getPrizeFund(),
                        String.valueOf(((Tournament) db.get(j)).getEntryPoints()[0]),
                        String.valueOf(((Tournament) db.get(j)).getPrizeMoney()[0]),
                        ((Tournament) db.get(j)).getGround()
                };

                // Each stored array is ordered name, size, country, prize fund, first entry
                // points, first prize money, ground; readers of the map index by these positions.
                tournamentInfo.add(values.clone());

            }
            // The 52 repository queries run one after another on the subscribing thread.
            schedule.put(i, tournamentInfo);
        }

        return schedule;
    }

    @WorkerThread
    private int getWeekNumber() {
        // Index 3 of the stats array is read as the week, so the array needs at least four
        // entries.
        return database.getPlayerStats()[3];
    }

    @Override
    public Single getSchedule() {
        return Single.fromCallable(new Callable() {

            @Override
            public Map call() {
                return buildScheduleMap();
            }
        });
    }

    @Override
    public Single getCurrentWeek() {
        return Single.fromCallable(new Callable() {

            @Override
            public Integer call() {
                return getWeekNumber();
            }
        });
    }
}
