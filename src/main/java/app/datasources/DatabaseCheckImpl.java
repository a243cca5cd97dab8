/*
 * Reports whether the app's SQLite file exists, as a Single<Boolean> built lazily with
 * fromCallable. It asks EventRepository.databaseExists, using the held Context and a fixed file
 * name.
 */
package app.datasources;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.util.concurrent.Callable;

import app.database.EventRepository;

import io.reactivex.Single;

import app.sources.DatabaseCheck;

public final class DatabaseCheckImpl implements DatabaseCheck {

    @NonNull
    private final Context context;

    public DatabaseCheckImpl(@NonNull final Context context) {
        this.context = context;
    }

    @WorkerThread
    private boolean databaseExists() {
        // Only this fixed file name is checked for.
        return EventRepository.databaseExists(context, "testJavaNorm.sqlite");
    }

    @Override
    public Single exists() {
        return Single.fromCallable(new Callable() {

            @Override
            public Boolean call() {
                return databaseExists();
            }
        });
    }
}
