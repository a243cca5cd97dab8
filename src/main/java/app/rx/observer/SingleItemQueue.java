package app.rx.observer;

import io.reactivex.Observer;

public class SingleItemQueue extends BaseQueue {

    protected final Observer downstream;

    public SingleItemQueue(Observer downstream) {
        this.downstream = downstream;
    }

    // value kept for poll() while the queue is fused
    protected Object item;


    @Override
    public final Object poll() {
        // Only a ready value (16) is handed out, and the state then moves to 32, so a second poll()
        // returns null.
        if (get() == 16) {
            Object result = item;
            item = null;
            lazySet(32);
            return result;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        item = null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Fusion is granted only when ASYNC is requested; state 8 then makes emit() store the
        // value for poll().
        if ((mode & ASYNC) != 0) {
            lazySet(8);
            return ASYNC;
        }
        return NONE;
    }

    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public void dispose() {
        set(4);
        item = null;
    }

    public final void emit(Object value) {
        int state = get();
        // 2: emitted, 4: cancelled, 16: value ready, 32: value consumed
        if ((state & 54) != 0) {
            return;
        }
        // 8: fused, the value is handed out through poll()
        if (state == 8) {
            item = value;
            lazySet(16);
        } else {
            lazySet(2);
        }
        Observer observer = downstream;
        observer.onNext(value);
        // Completion is skipped if downstream cancelled during onNext().
        if (get() != 4) {
            observer.onComplete();
        }
    }
}
