/*
 * Dagger members injector for TrainingFragment: injectMembers forwards to injectFragment, which
 * stores a value from the provider in presenterFactory; create is the static factory.
 */
package app.screen;

import app.presenter.BasePresenter;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class TrainingFragment_MembersInjector implements MembersInjector<TrainingFragment> {
    private final Provider<BasePresenter> provider;

    public TrainingFragment_MembersInjector(Provider<BasePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TrainingFragment> create(Provider<BasePresenter> provider) {
        return new TrainingFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TrainingFragment fragment) {
        injectFragment(fragment);
    }

    public void injectFragment(TrainingFragment fragment) {
        // Rejects a null fragment with NullPointerException; a non-null one gets the result of one
        // provider.get() call per injection.
        if (fragment != null) {
            fragment.presenterFactory = this.provider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
