/*
 * Pairs with ScoreSourceFactory: when that is the provider, each get() here yields a presenter
 * factory over a newly built ListSource.
 */
package app.di2;

import app.sources.ListSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the presenter factory from ScoreModule, fetching the ListSource only when get() runs.
 */
public final class ScorePresenterFactory implements Factory<BasePresenter> {
  private final ScoreModule module;

  private final Provider<ListSource> sourceProvider;

  public ScorePresenterFactory(ScoreModule module, Provider<ListSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<BasePresenter> create(ScoreModule module, Provider<ListSource> sourceProvider) {
    return new ScorePresenterFactory(module, sourceProvider);
  }

  @Override
  public BasePresenter get() {
    // The source is fetched before the module runs, so a provider failure shows up first. A null
    // presenter then throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideScoreboardPresenter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
