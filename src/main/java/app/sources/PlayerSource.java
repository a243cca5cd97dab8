/*
 * Contract for the player, their stats array and their last match.
 */
package app.sources;

import io.reactivex.Single;

public interface PlayerSource {
    Single getPlayer();

    Single getAttributes();

    Single getTeams();
}
