package eu.ralberex.tennisplayerbeta;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.database.EventRepository;
import app.datasources.RecordWriterImpl;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: background work runs at once on the calling thread, the main looper is idled on
 * demand, and the one EventRepository that the app keeps is dropped between tests, since each test
 * gets a new application and files.
 */
public final class Games {

    private Games() {
    }

    public static void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static void tearDown() throws Exception {
        RxJavaPlugins.reset();
        Field instance = EventRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        EventRepository repository = (EventRepository) instance.get(null);
        if (repository != null) {
            repository.close();
        }
        instance.set(null, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id below root, e.g. a list row's itemView. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Starts a game as the new-game screen does: a fresh database with the player written in. */
    public static EventRepository newGame(String name, String country) {
        EventRepository repository = app().getComponent().eventRepository();
        new RecordWriterImpl(repository).saveRecord(name, country).blockingGet();
        return repository;
    }
}
