/*
 * Observable that, on each subscription, calls the Callable once and emits its result followed by
 * completion through a SingleItemQueue. The observer also receives that queue as its disposable.
 * call() runs the same Callable directly.
 */
package app.rx.source;

import java.util.concurrent.Callable;

import app.rx.observer.SingleItemQueue;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallableSource extends Observable implements Callable {

    final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }

    @Override
    public void subscribeActual(Observer observer) {
        SingleItemQueue emitter = new SingleItemQueue(observer);
        observer.onSubscribe(emitter);

        // The observer may cancel inside onSubscribe, in which case the callable is never run.
        if (emitter.isDisposed()) {
            return;
        }

        Object value;

        try {
            // A null result becomes a NullPointerException and is reported like any other failure.
            value = ObjectHelper.requireNonNull(callable.call(), "Callable returned null");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // An error after cancellation cannot go downstream, so it goes to RxJavaPlugins.onError.
            if (!emitter.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }

        emitter.emit(value);
    }
}
