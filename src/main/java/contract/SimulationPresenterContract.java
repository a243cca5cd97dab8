/*
 * Presenter contract adding simulate, event loading, a no-event display and option loading.
 */
package contract;

public interface SimulationPresenterContract extends PresenterContract {

    void simulate(int age, int week, int fatigue, int tournamentId);

    void loadEvents();

    void showNoEvent();

    void loadOption();
}
