/*
 * Contract for picking the next event, saving an event's outcome, and simulating a season.
 */
package app.sources;

import app.game.event.EventPojo;

import io.reactivex.Single;

public interface TeamSource {
    Single getSavedTeam(EventPojo team);

    Single simulateSeason(int age, int week, int fatigue, int tournamentId);

    Single getNextTeam();
}
