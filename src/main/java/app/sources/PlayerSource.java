package app.sources;

import rx.Single;

public interface PlayerSource {
    /**
     * Each method returns a raw Single; subscribers cast the emitted value.
     */
    Single getPlayer();

    Single getAttributes();

    Single getTeams();
}
