/*
 * Presenter contract adding a single call that refreshes the stats.
 */
package contract;

public interface PlayerPresenterContract extends PresenterContract {

    void refreshStats();
}
