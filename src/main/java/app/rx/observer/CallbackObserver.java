package app.rx.observer;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import k2.d_2;

/**
 * The held reference becomes q2.c_2.DISPOSED after b() or f(), which turns later calls into
 * no-ops.
 */
public final class CallbackObserver extends AtomicReference implements d_2, n2.b_2 {
    final p2.c_2 onNextConsumer;

    final p2.c_2 onErrorConsumer;

    final p2.a_2 onCompleteAction;

    final p2.c_2 onSubscribeConsumer;

    public CallbackObserver(p2.c_2 onNext,
                            p2.c_2 onError,
                            p2.a_2 onComplete,
                            p2.c_2 onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    public boolean isDisposed() {
        return get() == q2.c_2.DISPOSED;
    }

    @Override
    public void b() {
        if (!isDisposed()) {
            // Marked disposed before the action runs, so a re-entrant b() or f() is ignored.
            lazySet(q2.c_2.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                o2.a_2.b(ex);
                z2.a_2.j(ex);
            }
        }
    }

    @Override
    public void c() {
        q2.c_2.a(this);
    }

    @Override
    public void d(n2.b_2 disposable) {
        if (q2.c_2.d(this, disposable)) {
            try {
                onSubscribeConsumer.a(this);
            } catch (Throwable ex) {
                o2.a_2.b(ex);
                // If onSubscribe throws, the upstream is cancelled and the error goes through f().
                disposable.c();
                f(ex);
            }
        }
    }

    @Override
    public void f(Throwable t) {
        if (!isDisposed()) {
            lazySet(q2.c_2.DISPOSED);

            try {
                onErrorConsumer.a(t);
            } catch (Throwable ex) {
                o2.a_2.b(ex);
                // Both the original error and the handler's error are kept in one
                // CompositeException.
                z2.a_2.j(new CompositeException(t, ex));
            }
        }
    }

    @Override
    public void g(Object t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.a(t);
            } catch (Throwable ex) {
                o2.a_2.b(ex);
                ((n2.b_2)get()).c();
                f(ex);
            }
        }
    }
}
