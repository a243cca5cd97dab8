/*
 * First link of the calendar chain, fed by CalendarComponent's repository provider and read by
 * CalendarPresenterFactory.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.ScheduleSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ScheduleSource from CalendarModule over the repository its provider returns when get()
 * runs.
 */
public final class CalendarSourceFactory implements Factory<ScheduleSource> {
  private final CalendarModule module;

  private final Provider<EventRepository> repositoryProvider;

  public CalendarSourceFactory(CalendarModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ScheduleSource> create(CalendarModule module, Provider<EventRepository> repositoryProvider) {
    return new CalendarSourceFactory(module, repositoryProvider);
  }

  @Override
  public ScheduleSource get() {
    // The repository is fetched on each call rather than at construction, so the provider is not
    // asked until a source is needed. Each call builds a new ScheduleSourceImpl, and a null return
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideScheduleSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
