/*
 * Contract for one player's history, looked up by player id.
 */
package app.sources;

import io.reactivex.Single;

public interface WeekSource {
    Single getWeek(int playerId);
}
