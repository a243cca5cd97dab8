package app.sources;

import app.game.event.EventPojo;

import io.reactivex.Single;

public interface TeamSource {
    /**
     * All methods return raw Singles; subscribers cast the emitted value.
     */
    Single getSavedTeam(EventPojo team);

    Single simulateSeason(int userActionCount, int handIndex, int armIndex, int tableIndex);

    Single getNextTeam();
}
