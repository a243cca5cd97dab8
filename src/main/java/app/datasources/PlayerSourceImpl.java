/*
 * Gives read-only access to the current player, the raw stats array and the last match through an
 * EventRepository. Each is a Single whose query runs only on subscription, and nothing is cached,
 * so every subscription queries the repository again.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.concurrent.Callable;

import app.database.EventRepository;
import model.Hand;

import io.reactivex.Single;

import app.sources.PlayerSource;

public final class PlayerSourceImpl implements PlayerSource {

    @NonNull
    private EventRepository database;

    public PlayerSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private Hand loadPlayer() {
        return database.getPlayer();
    }

    @WorkerThread
    private int[] loadAttributes() {
        // Same array as ControlSourceImpl.getAttributes; PlayerRecordSourceImpl reads index 2 of
        // it and ScheduleSourceImpl reads index 3.
        return database.getPlayerStats();
    }

    @WorkerThread
    private List loadTeams() {
        // getTeams maps to getLastMatch; the list is passed on as returned.
        return database.getLastMatch();
    }

    @Override
    public Single getPlayer() {
        return Single.fromCallable(new Callable() {

            @Override
            public Hand call() {
                return loadPlayer();
            }
        });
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
    public Single getTeams() {
        return Single.fromCallable(new Callable() {

            @Override
            public List call() {
                return loadTeams();
            }
        });
    }
}
