/*
 * Presenter contract with no methods beyond PresenterContract's lifecycle.
 */
package contract;

public interface StatsPresenterContract extends PresenterContract {
}
