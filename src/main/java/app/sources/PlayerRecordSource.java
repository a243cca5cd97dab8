/*
 * Contract to read or save the player's Hand and to read the rating.
 */
package app.sources;

import model.Hand;

import io.reactivex.Single;

public interface PlayerRecordSource {
    Single getRecord();

    Single setRecord(Hand hand, int exp);

    Single getRating();
}
