/*
 * Presenter contract giving the cost and the maximum value per attribute, plus a train call.
 */
package contract;

public interface TrainingPresenter extends PresenterContract {

    int getTrainingCost(int attr);

    int getMaxAttributeValue(int attr);

    void train(int attr);
}
