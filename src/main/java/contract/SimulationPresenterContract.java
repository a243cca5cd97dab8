package contract;

public interface SimulationPresenterContract extends PresenterContract {

    void simulate(int payment, int upgrade, int user, int offense);

    void loadEvents();

    void showNoEvent();

    void loadOption();
}
