/*
 * Sits between an EventRepository provider and anything that needs a WeekSource, such as
 * HistoryPresenterFactory.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.WeekSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a WeekSource from HistoryModule over the repository its provider returns when get()
 * runs.
 */
public final class HistorySourceFactory implements Factory<WeekSource> {
  private final HistoryModule module;

  private final Provider<EventRepository> repositoryProvider;

  public HistorySourceFactory(HistoryModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<WeekSource> create(HistoryModule module, Provider<EventRepository> repositoryProvider) {
    return new HistorySourceFactory(module, repositoryProvider);
  }

  @Override
  public WeekSource get() {
    // The repository is fetched per call rather than at construction, so none is held between
    // calls. Each call yields a new WeekSourceImpl, and a null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideWeekSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
