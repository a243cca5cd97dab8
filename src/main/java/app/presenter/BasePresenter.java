package app.presenter;

import contract.PresenterContract;

/**
 * Builds a presenter. Modules override getPresenter with their own presenter contract.
 */
public abstract class BasePresenter {

    public abstract PresenterContract getPresenter();
}
