package views;

import java.util.List;

public interface RestView {

    void simulateWeek();

    void showResultsList(List results);

    void showProgress();

    void showRested();

    void openTournaments(int age, int weekselected, int fatigue, int tournamentId);

    void showError(String message);
}
