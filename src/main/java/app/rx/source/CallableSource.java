package app.rx.source;

import java.util.concurrent.Callable;

import app.rx.observer.SingleItemQueue;
import k2.d_2;

public final class CallableSource extends k2.b_2 implements Callable {

    final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }

    @Override
    public void m(d_2 observer) {
        SingleItemQueue emitter = new SingleItemQueue(observer);
        // The emitter reaches the observer first, so the observer can cancel before the callable
        // runs.
        observer.d(emitter);

        if (emitter.isCancelled()) {
            return;
        }

        Object value;

        try {
            value = r2.b_2.c(callable.call(), "Callable returned null");
        } catch (Throwable ex) {
            o2.a_2.b(ex);
            // An error after cancellation cannot go downstream, so it goes to z2.a_2.j.
            if (!emitter.isCancelled()) {
                observer.f(ex);
            } else {
                z2.a_2.j(ex);
            }
            return;
        }

        emitter.emit(value);
    }
}
