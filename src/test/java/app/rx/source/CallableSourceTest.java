/*
 * Checks CallableSource, a source that emits one value from a Callable, and EmptySource.EMPTY.
 * Each CallbackObserver built by observer records every signal it receives into got, in order.
 * Values are stored as they are, errors as "error " plus the message, and completion as "done".
 * The second test has the observer dispose during onSubscribe and checks that nothing runs.
 */
package app.rx.source;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.rx.observer.CallbackObserver;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CallableSourceTest {

    /**
     * Shared by all observers in a test and cleared between cases, so each assert sees only its
     * own signals.
     */
    private final List<Object> got = new ArrayList<>();

    private CallbackObserver observer(Consumer onSubscribe) {
        return new CallbackObserver(got::add, e -> got.add("error " + ((Throwable) e).getMessage()), () -> got.add("done"), onSubscribe);
    }

    @Test
    public void subscribersGetTheValueThenCompletionOrTheError() {
        CallbackObserver observer = observer(d -> { });
        new CallableSource(() -> "ace").subscribe(observer);
        assertEquals(Arrays.asList("ace", "done"), got);
        // Once it has completed, the observer reports itself disposed.
        assertTrue(observer.isDisposed());

        got.clear();
        new CallableSource(() -> {
            throw new IOException("net down");
        }).subscribe(observer(d -> { }));
        // A null result is reported as an error rather than delivered as a value.
        new CallableSource(() -> null).subscribe(observer(d -> { }));
        assertEquals(Arrays.asList("error net down", "error Callable returned null"), got);

        got.clear();
        EmptySource.EMPTY.subscribe(observer(d -> { }));
        // The empty source only completes.
        assertEquals(Arrays.asList("done"), got);

        // a failing onNext handler disposes and turns into the error
        got.clear();
        new CallableSource(() -> "x").subscribe(new CallbackObserver(v -> {
            throw new IllegalStateException("bad value");
        }, e -> got.add("error " + ((Throwable) e).getMessage()), () -> got.add("done"), d -> { }));
        // Neither the value nor "done" is recorded; the handler's exception is reported through
        // onError.
        assertEquals(Arrays.asList("error bad value"), got);

        // observeOn fuses with the source's queue and polls the value from it
        new CallableSource(() -> "fused").observeOn(Schedulers.trampoline()).test()
                .assertResult("fused");
        // The empty source completes at once inside concat, so only 1 is emitted.
        Observable.concat(EmptySource.EMPTY, new CallableSource(() -> 1)).test().assertResult(1);
    }

    @Test
    public void disposingOnSubscribeSkipsTheCallable() {
        AtomicInteger calls = new AtomicInteger();
        // The onSubscribe callback disposes what it receives straight away.
        CallbackObserver observer = observer(d -> ((CallbackObserver) d).dispose());

        new CallableSource(calls::incrementAndGet).subscribe(observer);

        // Disposed before the call, so the Callable never ran and no signal was recorded.
        assertEquals(0, calls.get());
        assertTrue(got.isEmpty());
        assertTrue(observer.isDisposed());
    }
}
