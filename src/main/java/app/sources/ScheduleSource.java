/*
 * Contract for the full year's schedule and the current week number.
 */
package app.sources;

import io.reactivex.Single;

public interface ScheduleSource {

    Single getSchedule();

    Single getCurrentWeek();

}
