/*
 * Adapts a SingleObserver into an onNext-then-onComplete pair and makes it disposable. onSubscribe
 * stores the upstream Disposable in an AtomicReference through DisposableHelper, calling onSet
 * only when that store succeeds. dispose swaps in the DISPOSED marker, so isDisposed reads true
 * from then on.
 */
package app.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

public abstract class DisposableSubscription<T>
        implements SingleObserver<T>, Disposable {

    final AtomicReference<Disposable> ref = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(ref);
    }

    @Override
    public final boolean isDisposed() {
        return ref.get() == DisposableHelper.DISPOSED;
    }

    /**
     * A success calls onNext with the value, then onComplete; onError is left to subclasses.
     */
    @Override
    public final void onSuccess(T t) {
        onNext(t);
        onComplete();
    }

    public abstract void onNext(T t);

    public abstract void onComplete();

    @Override
    public final void onSubscribe(Disposable d) {

        if (DisposableHelper.set(ref, d)) {
            onSet();
        }
    }

    /**
     * Empty by default; subclasses can override it to act once the upstream Disposable is stored.
     */
    protected void onSet(){

    }
}
