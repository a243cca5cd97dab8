/*
 * Contract for the simulation screen: start tournaments, show progress, results, event info and
 * outcome cards, close itself and report errors.
 */
package views;

import app.game.event.EventOutcome;
import app.game.event.EventPojo;
import results.ResultsData;

public interface SimulationView {

    void simulateTournaments();

    void showProgressDialog();

    void showResults(ResultsData resultsData);

    void showInfoDialog(EventPojo event);

    void showCardDialog(EventOutcome eventOutcome);

    void closeScreen();

    void showError(String message);
}
