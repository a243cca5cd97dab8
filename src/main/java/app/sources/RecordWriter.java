/*
 * Contract for creating the player record from a name and a country.
 */
package app.sources;

import io.reactivex.Single;

public interface RecordWriter {
    Single saveRecord(String playerName, String country);
}
