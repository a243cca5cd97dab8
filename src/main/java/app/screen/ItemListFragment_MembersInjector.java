/*
 * Dagger members injector that fills ItemListFragment.presenterFactory from its provider each time
 * injectMembers runs; create is the static factory for it.
 */
package app.screen;

import app.presenter.BasePresenter;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class ItemListFragment_MembersInjector implements MembersInjector<ItemListFragment> {
    private final Provider<BasePresenter> provider;

    public ItemListFragment_MembersInjector(Provider<BasePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ItemListFragment> create(Provider<BasePresenter> provider) {
        return new ItemListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ItemListFragment fragment) {
        injectFragment(fragment);
    }

    public void injectFragment(ItemListFragment fragment) {
        // A null fragment is rejected with NullPointerException rather than silently skipped;
        // otherwise provider.get() is called once for this injection.
        if (fragment != null) {
            fragment.presenterFactory = this.provider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
