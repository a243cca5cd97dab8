/*
 * Produces BasePresenter values on demand by taking a WeekSource from its provider and passing it
 * to HistoryModule.provideScorePresenter.
 */
package app.di2;

import app.sources.WeekSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the player data presenter from HistoryModule.
 */
public final class HistoryPresenterFactory implements Factory<BasePresenter> {
  private final HistoryModule module;

  /**
   * Source input pulled on each get call; in MatchComponent it is the output of
   * HistorySourceFactory.
   */
  private final Provider<WeekSource> weekSourceProvider;

  public HistoryPresenterFactory(HistoryModule module, Provider<WeekSource> weekSourceProvider) {
    this.module = module;
    this.weekSourceProvider = weekSourceProvider;
  }

  public static Factory<BasePresenter> create(HistoryModule module, Provider<WeekSource> weekSourceProvider) {
    return new HistoryPresenterFactory(module, weekSourceProvider);
  }

  @Override
  public BasePresenter get() {
    // No instance is kept between calls, and a null result from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideScorePresenter(weekSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
