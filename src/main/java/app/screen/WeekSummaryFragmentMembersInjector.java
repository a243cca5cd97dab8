/*
 * Dagger members injector for WeekSummaryFragment. create wraps a Provider, and injectMembers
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
public final class WeekSummaryFragmentMembersInjector implements MembersInjector<WeekSummaryFragment> {
        private final Provider<BasePresenter> presenterProvider;

        public WeekSummaryFragmentMembersInjector(Provider<BasePresenter> presenterProvider) {
                this.presenterProvider = presenterProvider;
        }

        public static MembersInjector<WeekSummaryFragment> create(Provider<BasePresenter> abstractPresenterProvider) {
                return new WeekSummaryFragmentMembersInjector(abstractPresenterProvider);
        }

        @Override
        public void injectMembers(WeekSummaryFragment instance) {
                injectFields(instance);
        }

        public void injectFields(WeekSummaryFragment instance) {
                // Setting the fields
                if (instance == null) {
                        // The check runs before presenterProvider.get, so a null instance never
                        // triggers a provider call.
                        throw new NullPointerException("Cannot inject members into a null reference");
                }

                instance.presenterFactory = presenterProvider.get();
        }
}
