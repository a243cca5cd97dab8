package contract;

/**
 * Lifecycle every presenter shares with the screen that holds it.
 */
public interface PresenterContract {

    void start(boolean firstStart);

    void attachView(Object view);

    void detachView();

    void stop();

    void destroy();
}
