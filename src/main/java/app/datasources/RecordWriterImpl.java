/*
 * Starts a new player record. On subscription it resets the database through the static
 * EventRepository.resetDatabase, then inserts a fresh Hand with the given name and country, and
 * emits true. The reset runs before the insert, so the new player is written after it.
 */
package app.datasources;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.util.concurrent.Callable;

import app.log.Logger;

import app.database.EventRepository;
import model.Hand;

import io.reactivex.Single;

import app.sources.RecordWriter;

public final class RecordWriterImpl implements RecordWriter {

    EventRepository database;
    Context context;
    
    public RecordWriterImpl(EventRepository database) {
        this.database = database;
    }

    @WorkerThread
    private Boolean saveRecordInternal(String playerName, String country) {
        // Logs only whether the repository reference is null, before it is used by insertPlayer
        // below.
        Logger.log("database is null ? %s", database == null);
        EventRepository.resetDatabase(context);
        // The new Hand gets id 0; TeamSourceImpl.findUserRank looks for id 0 to find the user in
        // the rankings.
        Hand firstHand = new Hand(0, playerName);
        firstHand.setCountry(country);
        database.insertPlayer(firstHand);
        return true;
    }

    @Override
    public Single saveRecord(final String playerName, final String country) {
        return Single.fromCallable(new Callable() {
            @Override
            public Boolean call() {
                return saveRecordInternal(playerName, country);
            }
        });
    }
}
