/*
 * Presenter contract adding a player load by id and a row lookup by position.
 */
package contract;

public interface ItemPresenterContract extends PresenterContract {

    void loadPlayer(int playerId);

    String[] getRow(int position);
}
