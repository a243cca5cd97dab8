package app.rx.observer;

import k2.d_2;

public class SingleItemQueue extends BaseQueue {

    protected final d_2 downstream;

    public SingleItemQueue(d_2 downstream) {
        this.downstream = downstream;
    }

    // value kept for a() while the queue is fused
    protected Object item;


    @Override
    public final Object a() {
        // Only a ready value (16) is handed out, and the state then moves to 32, so a second a()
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
    public final int h(int mode) {
        // Fusion is granted only when bit 2 is requested; state 8 then makes emit() store the
        // value for a().
        if ((mode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    public final boolean isCancelled() {
        return get() == 4;
    }

    @Override
    public void c() {
        set(4);
        item = null;
    }

    public final void emit(Object value) {
        int state = get();
        // 2: emitted, 4: cancelled, 16: value ready, 32: value consumed
        if ((state & 54) != 0) {
            return;
        }
        // 8: fused, the value is handed out through a()
        if (state == 8) {
            item = value;
            lazySet(16);
        } else {
            lazySet(2);
        }
        d_2 observer = downstream;
        observer.g(value);
        // Completion is skipped if downstream cancelled during g().
        if (get() != 4) {
            observer.b();
        }
    }
}
