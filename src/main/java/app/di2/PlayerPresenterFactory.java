/*
 * Produces BasePresenter values on demand by pulling a RangeSource from its provider and passing
 * it to PlayerModule.provideListPresenter; PlayerComponent feeds it PlayerSourceFactory's output.
 */
package app.di2;

import app.sources.RangeSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

public final class PlayerPresenterFactory implements Factory<BasePresenter> {
  private final PlayerModule module;

  private final Provider<RangeSource> rangeSourceProvider;

  public PlayerPresenterFactory(PlayerModule module,
      Provider<RangeSource> rangeSourceProvider) {
    this.module = module;
    this.rangeSourceProvider = rangeSourceProvider;
  }

  public static Factory<BasePresenter> create(PlayerModule module,
      Provider<RangeSource> rangeSourceProvider) {
    return new PlayerPresenterFactory(module, rangeSourceProvider);
  }

  @Override
  public BasePresenter get() {
    // No instance is cached: each call pulls a new source and builds a new wrapper, and a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideListPresenter(rangeSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
