/*
 * Returns a player's history as a Single over an EventRepository, passing the player id to
 * getPlayerHistory when the Single is subscribed.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.WeekSource;

public final class WeekSourceImpl implements WeekSource{

    @NonNull
    private final EventRepository database;

    public WeekSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private ArrayList loadWeek(int playerId){
        // playerId is passed to getPlayerHistory unchanged; no range check happens here.
        return database.getPlayerHistory(playerId);
    }

    @Override
    public Single getWeek(final int playerId) {
        // The query does not run here; each subscription calls getPlayerHistory again.
        return Single.fromCallable(new Callable() {

            @Override
            public ArrayList call() {
                return loadWeek(playerId);
            }
        });
    }
}
