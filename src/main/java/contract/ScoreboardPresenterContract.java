/*
 * Presenter contract that declares no methods beyond PresenterContract's lifecycle.
 */
package contract;

public interface ScoreboardPresenterContract extends PresenterContract {
}
