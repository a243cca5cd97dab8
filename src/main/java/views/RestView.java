/*
 * Contract for the rest screen: simulate a week, show results or progress, confirm rest, open
 * tournaments, report errors.
 */
package views;

import java.util.List;

public interface RestView {

    void simulateWeek();

    void showResultsList(List results);

    void showProgress();

    void showRested();

    void openTournaments(int week, int age, int fatigue, int tournamentId);

    void showError(String message);
}
