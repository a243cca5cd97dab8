/*
 * Contract for the training screen: show a hand's stats, spendable experience, a training result,
 * and refusals for lack of experience or a maximum.
 */
package views;

import model.Hand;

public interface TrainingView {

    void showPlayerStats(Hand playerHand);

    void setExperienceToSpend(int experience);

    void showTrainingResult(int attr);

    void showNotEnoughExperience();

    void showMaximumReached();

    void showSnackbar(String message);
}
