/*
 * Reads and writes the player's record through an EventRepository, each operation wrapped in a
 * lazy Single. getRecord returns the stored Hand. setRecord saves a Hand with extra exp and emits
 * true. getRating picks one slot out of the player stats array.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.concurrent.Callable;

import app.database.EventRepository;
import model.Hand;

import io.reactivex.Single;

import app.sources.PlayerRecordSource;

public final class PlayerRecordSourceImpl implements PlayerRecordSource {

    @NonNull
    private final EventRepository database;

    public PlayerRecordSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private Integer loadRating(){
        // Index 2 of getPlayerStats is taken as the rating, so the array must have at least three
        // entries or this throws; ScheduleSourceImpl reads index 3 of the same array as the week.
        return database.getPlayerStats()[2];
    }

    @WorkerThread
    private Hand loadRecord(){
        return database.getPlayer();
    }

    @WorkerThread
    private boolean updateRecord(Hand hand, int exp){
        // exp goes to savePlayerWithExp unchanged. true is returned whenever it
        // returns without throwing.
        database.savePlayerWithExp(hand,exp);
        return true;
    }

    @Override
    public Single getRecord() {
        return Single.fromCallable(new Callable() {

            @Override
            public Hand call() {
                return loadRecord();
            }
        });
    }

    @Override
    public Single setRecord(final Hand hand, final int exp) {
        return Single.fromCallable(new Callable() {

            @Override
            public Boolean call() {
                return updateRecord(hand, exp);
            }
        });
    }

    @Override
    public Single getRating() {
        return Single.fromCallable(new Callable() {

            @Override
            public Integer call() {
                return loadRating();
            }
        });
    }
}
