/*
 * Dagger members injector for CalendarFragment. create wraps a Provider, and injectMembers
 * delegates to injectFields, which rejects a null fragment and then stores the result of one
 * provider call in presenterFactory.
 */
package app.screen;

import dagger.MembersInjector;
import app.presenter.BasePresenter;
import javax.inject.Provider;

/**
 * Assigns presenterFactory. The provider is called once per injection, so each fragment gets whatever
 * that call returns.
 */
public final class CalendarFragmentMembersInjector implements MembersInjector<CalendarFragment> {
    private final Provider<BasePresenter> presenterProvider;

    public CalendarFragmentMembersInjector(Provider<BasePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CalendarFragment> create(Provider<BasePresenter> presenterProvider) {
        return new CalendarFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CalendarFragment instance) {
        injectFields(instance);
    }

    public void injectFields(CalendarFragment instance) {
        // Setting the fields
        if (instance == null) {
            // The check runs before presenterProvider.get, so a null instance never triggers a
            // provider call.
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenterFactory = presenterProvider.get();
    }
}
