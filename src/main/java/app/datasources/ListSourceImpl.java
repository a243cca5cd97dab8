/*
 * Exposes the repository's ranked player list as a Single that calls getRankedPlayers only when
 * subscribed, on whatever scheduler the subscriber chooses.
 */
package app.datasources;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.List;
import java.util.concurrent.Callable;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.ListSource;

public final class ListSourceImpl implements ListSource{

    @NonNull
    private final EventRepository database;

    public ListSourceImpl(@NonNull EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private List loadList(){
        // The list is handed on as returned, with no copy or sort here.
        return database.getRankedPlayers();
    }

    @Override
    public Single getList() {
        return Single.fromCallable(new Callable() {

            @Override
            public List call() {
                return loadList();
            }
        });
    }
}
