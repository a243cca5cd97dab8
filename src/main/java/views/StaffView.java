/*
 * Contract for the staff screen: show week, cash and age, the staff list, cash updates, progress,
 * lack of money and experience gained.
 */
package views;

import java.util.List;

public interface StaffView {

    void showGame(int week, int cash, int age);

    void showStaff(List staffList);

    void setCash(int cash);

    void showSimulatingProgress();

    void showNotEnoughMoney();

    void showExperienceGained(int experienceGained);

    void showError(String message);
}
