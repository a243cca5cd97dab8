/*
 * Observable that completes at once without items. Its call() returns null, which RxJava treats as
 * an empty scalar source.
 */
package app.rx.source;

public final class EmptySource extends io.reactivex.Observable implements io.reactivex.internal.fuseable.ScalarCallable {
    /**
     * The private constructor makes this the only instance.
     */
    public static final io.reactivex.Observable EMPTY = new EmptySource();

    private EmptySource() {
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer observer) {
        io.reactivex.internal.disposables.EmptyDisposable.complete(observer);
    }

    @Override
    public Object call(){
        return null;
    }
}
