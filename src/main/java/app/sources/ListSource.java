package app.sources;

import rx.Single;

public interface ListSource {
    /**
     * Returns a raw Single; the subscriber casts the emitted list itself.
     */
    Single getList();
}
