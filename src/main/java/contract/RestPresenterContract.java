package contract;

public interface RestPresenterContract extends PresenterContract {

    void rest();

    void setState(int playerId, int gameId, int level, int rank);

    void updateLevel(int level);
}
