/*
 * Contract for fetching the ranked player list, emitted through a Single.
 */
package app.sources;

import io.reactivex.Single;

public interface ListSource {
    Single getList();
}
