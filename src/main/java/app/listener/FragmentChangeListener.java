package app.listener;

/**
 * Lets a fragment end the game through its host.
 */
public interface FragmentChangeListener {

    void openGameOver(String gameOverText);
}
