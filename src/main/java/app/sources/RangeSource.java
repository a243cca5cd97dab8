package app.sources;

import rx.Single;

public interface RangeSource {
    /**
     * The returned Single is raw; subscribers cast the emitted value themselves.
     */
    Single getRange(int start, int end);
}
