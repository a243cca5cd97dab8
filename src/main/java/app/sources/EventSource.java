/*
 * Contract for simulating a week's games and reading that week's tournament rows.
 */
package app.sources;

import io.reactivex.Single;

public interface EventSource {
    Single scheduleGames(int weekNumber, int age);

    Single getNames(int week);
}
