/*
 * Adapts four callbacks into an RxJava Observer whose atomic reference holds the upstream
 * Disposable. onSubscribe stores the upstream once and then passes this observer to the subscribe
 * callback, which can use it to cancel. onNext forwards items until disposal, and only the first
 * of onComplete or onError runs its callback. Non-fatal callback failures are turned into onError
 * or passed to RxJavaPlugins.onError.
 */
package app.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The held reference becomes DisposableHelper.DISPOSED after onComplete() or onError(), which
 * turns later calls into no-ops, but for a later error, which goes to RxJavaPlugins.onError.
 */
public final class CallbackObserver extends AtomicReference implements Observer, Disposable {
    final Consumer onNextConsumer;

    final Consumer onErrorConsumer;

    final Action onCompleteAction;

    final Consumer onSubscribeConsumer;

    public CallbackObserver(Consumer onNext,
                            Consumer onError,
                            Action onComplete,
                            Consumer onSubscribe) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    public boolean isDisposed() {
        // Before onSubscribe the reference is null, so this is false; dispose() or a terminal
        // event makes it true.
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marked disposed before the action runs, so a re-entrant onComplete() or onError() is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        // Swaps in DISPOSED and disposes the stored upstream, if any.
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce refuses a second upstream, so the subscribe callback runs at most once.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If onSubscribe throws, the upstream is cancelled and the error goes through onError().
                disposable.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);

            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // When the error callback itself throws, the original error and the new one are
                // reported together.
                RxJavaPlugins.onError(new CompositeException(t, ex));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                // Non-fatal failures of the item callback cancel the upstream held in the
                // reference, then go through onError().
                Exceptions.throwIfFatal(ex);
                ((Disposable)get()).dispose();
                onError(ex);
            }
        }
    }
}
