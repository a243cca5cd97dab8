/*
 * Keeps the attached view as a plain Object that subclasses cast to their own view type, while the
 * start, stop and destroy hooks do nothing here.
 */
package presenter;

import contract.PresenterContract;

public abstract class BasePresenter implements PresenterContract {

    protected Object view;

    public BasePresenter() {

    }

    @Override
    public void start(boolean firstStart) {

    }

    @Override
    public void attachView(Object view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
