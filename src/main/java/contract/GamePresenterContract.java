/*
 * Presenter contract that adds nothing to PresenterContract's lifecycle methods.
 */
package contract;

public interface GamePresenterContract extends PresenterContract {
}
