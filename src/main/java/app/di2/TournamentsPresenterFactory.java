/*
 * Dagger Factory that turns TournamentsModule.provideSimulationPresenter into a provider. Each
 * get() first asks sourceProvider for a TeamSource, then hands it to the module. Both fields are
 * fixed at construction, so one factory always uses the same module.
 */
package app.di2;

import app.sources.TeamSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the presenter factory from TournamentsModule, fetching the TeamSource only when get()
 * runs.
 */
public final class TournamentsPresenterFactory implements Factory<BasePresenter> {
  private final TournamentsModule module;

  private final Provider<TeamSource> sourceProvider;

  public TournamentsPresenterFactory(TournamentsModule module, Provider<TeamSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<BasePresenter> create(TournamentsModule module, Provider<TeamSource> sourceProvider) {
    return new TournamentsPresenterFactory(module, sourceProvider);
  }

  @Override
  public BasePresenter get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSimulationPresenter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
