/*
 * Drives the game's event and season flow over one shared EventRepository. getNextTeam first finds
 * the user's rank, then flatMaps it into a second Single that generates the next event for that
 * rank. getSavedTeam applies an event's outcome to cash and exp. simulateSeason works out injury
 * and the end week, then runs a ResultsGenerator. Each step runs lazily on the subscriber's
 * scheduler.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.concurrent.Callable;

import app.game.event.EventGenerator;
import app.game.event.EventOutcome;
import app.game.event.EventPojo;

import results.InjuryRules;
import results.ResultsData;
import results.ResultsGenerator;

import app.log.Logger;

import app.database.EventRepository;
import model.Hand;

import io.reactivex.Single;

import io.reactivex.functions.Function;

import app.sources.TeamSource;

public final class TeamSourceImpl implements TeamSource {

    private final EventRepository database;

    public TeamSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private EventOutcome saveTeam(EventPojo next) {
        // Cash and exp change only when the outcome's flags say so; getMoney and getExp are added
        // as given, so a negative value lowers the total.
        EventOutcome eventResults = EventOutcome.generateOutcome(next);

        if(eventResults.isMoneyAffected())
            database.addCash(eventResults.getMoney());

        if(eventResults.isExpAffected())
            database.addExp(eventResults.getExp());

        // Remaining actions are reset to 10 on every call, whether or not money or exp changed.
        database.setRemainingActions(10);

        return eventResults;
    }

    @WorkerThread
    private EventPojo loadEvent(int userRank) {
        EventGenerator teamGenerator = new EventGenerator(database);
        EventPojo nextDestination = teamGenerator.generate(userRank);
        // A null from the generator becomes a placeholder EventPojo with -1 values and null
        // fields, so the Single never emits null, which RxJava's fromCallable would turn into an
        // error.
        if(nextDestination == null)
            nextDestination = new EventPojo(-1, null, null, null, null,
                    null, null, -1, -1, -1.0F);
        return nextDestination;
    }

    @WorkerThread
    private ResultsData runSeason(int fatigue, int week, int tournamentId, int age) {
        int endWeek;
        // Fatigue alone decides injury, through InjuryRules.
        boolean isInjured = InjuryRules.isInjured(fatigue);
        if(isInjured) {
            // An injured player's end week is pushed later by the injury offset; an uninjured
            // player ends in the start week.
            endWeek = week + InjuryRules.getInjuryOffset();
        } else {
            endWeek = week;
        }
        // Only one wrap is applied. For example, week 50 with an offset of 5 gives 55, which
        // becomes 3.
        if(endWeek > 52 ){
            endWeek-=52;
        }
        Logger.log("injured %s", isInjured);
        Logger.log("startWeek %s", week);
        Logger.log("endWeek %s", endWeek);
        Logger.log("userSelectedTournamentID %s", tournamentId);
        Logger.log("age %s", age);
        // Passes the user's chosen tournament where the other sources pass -1, and false for the
        // last flag where they pass true.
        ResultsGenerator sim = new ResultsGenerator(tournamentId, week, endWeek, age, isInjured, false, database);
        // Unlike runGames, the ResultsData is handed to the subscriber; a null result would make
        // the Single fail.
        return sim.run();
    }

    @WorkerThread
    private int findUserRank(){
        List db = database.getRankedPlayersWithDetails();
        // 700 unless a hand has id 0; then the position after the last such hand
        int userRank = 700;
        // The loop never breaks, so a later id-0 hand overrides an earlier one. E.g. id 0 at
        // indices 2 and 5 gives 6.
        for (int i = 0; i < db.size(); i++)
            if (((Hand) db.get(i)).getId() == 0)
                userRank = i + 1;

        return userRank;
    }

    @Override
    public Single getSavedTeam(final EventPojo next){
        return Single.fromCallable(new Callable() {
            @Override
            public EventOutcome call() {
                return saveTeam(next);
            }
        });
    }

    @Override
    public Single simulateSeason(final int age, final int week, final int fatigue, final int tournamentId) {
        return Single.fromCallable(new Callable() {

            @Override
            public ResultsData call() {
                return runSeason(fatigue, week, tournamentId, age);
            }
        });
    }

    @Override
    public Single getNextTeam() {
        // Two stages: the rank Single's value feeds flatMap, so the event query starts only after
        // the rank query has finished.
        return Single.fromCallable(new Callable() {
            @Override
            public Integer call() {
                return findUserRank();
            }
        })
                .flatMap(new Function() {

                    @Override
                    public Object apply(Object input) {
                        // The raw Function receives an Object, which is always the Integer emitted
                        // by findUserRank.
                        final Integer userRank = (Integer) input;

                        return loadNextEvent(userRank);
                    }

                    // Wraps loadEvent in its own lazy Single so that flatMap can subscribe to it.
                    public Single loadNextEvent(final Integer userRank) {
                        return Single.fromCallable(new Callable() {
                            @Override
                            public EventPojo call() {
                                return loadEvent(userRank);
                            }
                        });
                    }

                });
    }
}
