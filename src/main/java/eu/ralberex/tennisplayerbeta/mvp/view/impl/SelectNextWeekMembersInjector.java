/*
 * Dagger MembersInjector for SelectNextWeekActivity_mvp. It writes the BasePresenter from
 * presenterProvider straight into the activity's presenter field, so that field must stay visible
 * to this package.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import dagger.MembersInjector;
import app.presenter.BasePresenter;
import javax.inject.Provider;

/**
 * Assigns presenter from the provider, calling it once per injection.
 */
public final class SelectNextWeekMembersInjector implements MembersInjector<SelectNextWeekActivity_mvp> {
    private final Provider<BasePresenter> presenterProvider;

    public SelectNextWeekMembersInjector(Provider<BasePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectNextWeekActivity_mvp> create(Provider<BasePresenter> presenterProvider) {
        return new SelectNextWeekMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectNextWeekActivity_mvp instance) {
        // A null activity is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }
}
