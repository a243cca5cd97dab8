/*
 * Contract through which a presenter shows a player's week stats, hand and summary list. It also
 * opens next-week selection with the same five values and reports errors.
 */
package views;

import java.util.List;

import model.Hand;

public interface PlayerView {

    void showWeekStats(int prize_money, int experience, int week, int age, int fatigue);

    void showPlayerInfo(Hand hand);

    void showSummary(List list);

    void openSelectNextWeek(int prize_money, int experience, int week, int age, int fatigue);

    void showError(String message);
}
