package app.sources;

import rx.Single;

public interface WeekSource {
    /**
     * The returned Single is raw; subscribers cast the emitted value themselves.
     */
    Single getWeek(int tournamentIndex);
}
