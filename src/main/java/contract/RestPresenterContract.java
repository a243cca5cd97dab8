/*
 * Presenter contract adding rest, a state setter and a level update per tournament.
 */
package contract;

public interface RestPresenterContract extends PresenterContract {

    void rest();

    void setState(int age, int week, int fatigue, int experience);

    void updateLevel(int tournamentId);
}
