/*
 * Presenter contract whose one extra call loads items for a player and a match.
 */
package contract;

public interface ItemListPresenter extends PresenterContract {

    void loadItems(int playerId, int matchId);
}
