/*
 * Fetches head-to-head data for a player and a match as a Single. The getHeadToHead query is
 * deferred until subscription, so the caller can run it off the main thread.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.RangeSource;

public final class RangeSourceImpl implements RangeSource{

    @NonNull
    private final EventRepository database;

    public RangeSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private ArrayList loadRange(int playerId, int matchId){
        // playerId and matchId go to the repository unchecked; getHeadToHead alone decides their
        // bounds.
        return database.getHeadToHead(playerId, matchId);
    }

    @Override
    public Single getRange(final int playerId, final int matchId) {
        // playerId and matchId are final so the anonymous Callable can capture them; the query
        // runs when call() runs, not when getRange is called.
        return Single.fromCallable(new Callable() {

            @Override
            public ArrayList call() {
                return loadRange(playerId, matchId);
            }
        });
    }
}
