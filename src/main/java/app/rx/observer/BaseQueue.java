package app.rx.observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * State is kept in the inherited int; offering a value from outside always throws.
 */
public abstract class BaseQueue extends AtomicInteger implements s2.a_2 {

    @Override
    public final boolean e(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
