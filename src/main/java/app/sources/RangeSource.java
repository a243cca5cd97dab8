/*
 * Contract for head-to-head data keyed by a player id and a match id.
 */
package app.sources;

import io.reactivex.Single;

public interface RangeSource {
    Single getRange(int playerId, int matchId);
}
