/*
 * Dagger members injector for HistoryFragment. create wraps a Provider, and injectMembers
 * delegates to injectFields, which rejects a null fragment and then stores the result of one
 * provider call in presenterFactory.
 */
package app.screen;

import dagger.MembersInjector;
import app.presenter.BasePresenter;
import javax.inject.Provider;

/**
 * Assigns presenterFactory from the provider, calling it once per injection.
 */
public final class HistoryFragmentMembersInjector implements MembersInjector<HistoryFragment> {
    private final Provider<BasePresenter> presenterProvider;

    public HistoryFragmentMembersInjector(Provider<BasePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<BasePresenter> abstractPresenterProvider) {
        return new HistoryFragmentMembersInjector(abstractPresenterProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        injectFields(instance);
    }

    public void injectFields(HistoryFragment instance) {
        // Setting the fields
        if (instance == null) {
            // The check runs before presenterProvider.get, so a null instance never triggers a
            // provider call.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenterFactory = presenterProvider.get();
    }
}
