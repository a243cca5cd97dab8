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
        EventOutcome eventResults = EventOutcome.generateOutcome(next);

        if(eventResults.isMoneyAffected())
            database.addCash(eventResults.getMoney());

        if(eventResults.isExpAffected())
            database.addExp(eventResults.getExp());

        database.setRemainingActions(10);

        return eventResults;
    }

    @WorkerThread
    private EventPojo loadTeam(int teamNumber) {
        EventGenerator teamGenerator = new EventGenerator(database);
        EventPojo nextDestination = teamGenerator.generate(teamNumber);
        // A null from the generator becomes a placeholder with -1 numbers and null fields, so the
        // Single never emits null.
        if(nextDestination == null)
            nextDestination = new EventPojo(-1, null, null, null, null,
                    null, null, -1, -1, -1.0F);
        return nextDestination;
    }

    @WorkerThread
    private ResultsData runSeason(int armIndex, int handIndex, int tableIndex, int userActionCount) {
        int endWeek;
        boolean isInjured = InjuryRules.isInjured(armIndex);
        if(isInjured) {
            // An injury moves the end week by a fixed offset. A week past 52 wraps only once. E.g.
            // with an offset of 4, start 50 gives 54, which wraps to 2.
            endWeek = handIndex + InjuryRules.getInjuryOffset();
        } else {
            endWeek = handIndex;
        }
        if(endWeek > 52 ){
            endWeek-=52;
        }
        Logger.log("injured %s", isInjured);
        Logger.log("startWeek %s", handIndex);
        Logger.log("endWeek %s", endWeek);
        Logger.log("userSelectedTournamentID %s", tableIndex);
        Logger.log("age %s", userActionCount);
        ResultsGenerator sim = new ResultsGenerator(tableIndex, handIndex, endWeek, userActionCount, isInjured, false, database);
        return sim.run();
    }

    @WorkerThread
    private int countTeams(){
        List db = database.getRankedPlayersWithDetails();
        // 700 unless a hand has a zero count; then the position after the last such hand
        int teamId = 700;
        // The loop never breaks, so a later zero-count hand overrides an earlier one. E.g. zero
        // counts at indices 2 and 5 give 6.
        for (int i = 0; i < db.size(); i++)
            if (((Hand) db.get(i)).getCount() == 0)
                teamId = i + 1;

        return teamId;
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
    public Single simulateSeason(final int userActionCount, final int handIndex, final int armIndex, final int tableIndex) {
        return Single.fromCallable(new Callable() {

            @Override
            public ResultsData call() {
                // The arguments are reordered to match runSeason's parameter order.
                return runSeason(armIndex, handIndex, tableIndex, userActionCount);
            }
        });
    }

    @Override
    public Single getNextTeam() {
        return Single.fromCallable(new Callable() {
            @Override
            public Integer call() {
                return countTeams();
            }
        })
                .flatMap(new Function() {

                    @Override
                    public Object apply(Object input) {
                        // The raw Function receives an Object, which is always the Integer emitted
                        // by countTeams.
                        final Integer teamId = (Integer) input;

                        return loadNextTeam(teamId);
                    }

                    public Single loadNextTeam(final Integer teamId) {
                        return Single.fromCallable(new Callable() {
                            @Override
                            public EventPojo call() {
                                return loadTeam(teamId);
                            }
                        });
                    }

                });
    }
}
