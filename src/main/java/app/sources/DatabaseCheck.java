package app.sources;

import rx.Single;

public interface DatabaseCheck {
    /**
     * Returns a raw Single; the subscriber casts the emitted value itself.
     */
    Single exists();
}
