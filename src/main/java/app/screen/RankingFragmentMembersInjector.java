/*
 * Dagger members injector for RankingFragment. create wraps a Provider, and injectMembers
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
public final class RankingFragmentMembersInjector implements MembersInjector<RankingFragment> {
        private final Provider<BasePresenter> presenterProvider;

        public RankingFragmentMembersInjector(Provider<BasePresenter> presenterProvider) {
                this.presenterProvider = presenterProvider;
        }

        public static MembersInjector<RankingFragment> create(Provider<BasePresenter> abstractPresenterProvider) {
                return new RankingFragmentMembersInjector(abstractPresenterProvider);
        }

        @Override
        public void injectMembers(RankingFragment instance) {
                injectFields(instance);
        }

        public void injectFields(RankingFragment instance) {
                // Setting the fields
                if (instance == null) {
                        // The check runs before presenterProvider.get, so a null instance never
                        // triggers a provider call.
                        throw new NullPointerException("Cannot inject members into a null reference");
                }

                instance.presenterFactory = presenterProvider.get();
        }
}
