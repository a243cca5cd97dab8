/*
 * Last provider in MainMenuComponent's chain before the members injector, built over
 * MainMenuSourceFactory.
 */
package app.di2;

import app.sources.DatabaseCheck;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the game presenter, fetching the DatabaseCheck only when get() runs.
 */
public final class MainMenuPresenterFactory implements Factory<BasePresenter> {
  private final MainMenuModule module;

  private final Provider<DatabaseCheck> checkProvider;

  public MainMenuPresenterFactory(MainMenuModule module, Provider<DatabaseCheck> checkProvider) {
    this.module = module;
    this.checkProvider = checkProvider;
  }

  public static Factory<BasePresenter> create(MainMenuModule module, Provider<DatabaseCheck> checkProvider) {
    return new MainMenuPresenterFactory(module, checkProvider);
  }

  @Override
  public BasePresenter get() {
    // The check is requested before the module runs. With MainMenuSourceFactory behind
    // checkProvider, each call builds a new DatabaseCheck and a new BasePresenter, and a null
    // presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGamePresenter(checkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
