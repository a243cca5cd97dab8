/*
 * Base Observable that keeps its upstream ObservableSource in source for subclasses.
 */
package app.rx.source;

abstract class AbstractSource extends io.reactivex.Observable {
    protected final io.reactivex.ObservableSource source;

    AbstractSource(io.reactivex.ObservableSource observableSource) {
        this.source = observableSource;
    }
}
