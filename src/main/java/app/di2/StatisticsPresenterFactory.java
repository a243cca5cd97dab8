/*
 * Connects a ControlSource provider, such as StatisticsSourceFactory, to StatisticsModule's staff
 * presenter.
 */
package app.di2;

import app.sources.ControlSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the presenter factory from StatisticsModule, fetching the ControlSource only when get()
 * runs.
 */
public final class StatisticsPresenterFactory implements Factory<BasePresenter> {
  private final StatisticsModule module;

  private final Provider<ControlSource> sourceProvider;

  public StatisticsPresenterFactory(StatisticsModule module, Provider<ControlSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<BasePresenter> create(StatisticsModule module, Provider<ControlSource> sourceProvider) {
    return new StatisticsPresenterFactory(module, sourceProvider);
  }

  @Override
  public BasePresenter get() {
    // Nothing is cached: each call first asks the provider for a ControlSource, so any failure
    // there shows up before the module runs. It then passes that source to provideStaffPresenter,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideStaffPresenter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
