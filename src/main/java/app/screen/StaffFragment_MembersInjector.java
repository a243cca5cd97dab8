/*
 * Dagger members injector that sets StaffFragment.presenterFactory from its provider, which is
 * what createPresenter later returns; create is the static factory.
 */
package app.screen;

import app.presenter.BasePresenter;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class StaffFragment_MembersInjector implements MembersInjector<StaffFragment> {
    private final Provider<BasePresenter> provider;

    public StaffFragment_MembersInjector(Provider<BasePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<StaffFragment> create(Provider<BasePresenter> provider) {
        return new StaffFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(StaffFragment fragment) {
        injectFragment(fragment);
    }

    public void injectFragment(StaffFragment fragment) {
        // A null fragment throws NullPointerException; otherwise the provider is asked once for
        // this injection.
        if (fragment != null) {
            fragment.presenterFactory = this.provider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
