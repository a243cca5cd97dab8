/*
 * Contract for stats, staff, simulation and week updates; only updateWeek returns nothing.
 */
package app.sources;

import io.reactivex.Single;

public interface ControlSource {
    Single getAttributes();

    Single getIds();

    Single simulateGames(int startWeek, int age);

    void updateWeek(int exp, int cost);
}
