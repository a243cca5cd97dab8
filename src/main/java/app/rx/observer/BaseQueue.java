/*
 * Base for RxJava fusion queues, keeping an integer state in itself. Both offer methods throw, so
 * values leave only through poll().
 */
package app.rx.observer;

import io.reactivex.internal.fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseQueue extends AtomicInteger implements QueueDisposable {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
