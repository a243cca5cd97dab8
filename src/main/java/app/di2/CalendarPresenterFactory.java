/*
 * Second link of the calendar chain, which CalendarComponent builds over CalendarSourceFactory and
 * passes to the fragment's members injector.
 */
package app.di2;

import app.sources.ScheduleSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the presenter factory from CalendarModule, fetching the ScheduleSource only when get()
 * runs.
 */
public final class CalendarPresenterFactory implements Factory<BasePresenter> {
  private final CalendarModule module;

  private final Provider<ScheduleSource> sourceProvider;

  public CalendarPresenterFactory(CalendarModule module, Provider<ScheduleSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<BasePresenter> create(CalendarModule module, Provider<ScheduleSource> sourceProvider) {
    return new CalendarPresenterFactory(module, sourceProvider);
  }

  @Override
  public BasePresenter get() {
    // The source is requested before the module runs, so with CalendarSourceFactory as the
    // provider a null source already throws inside sourceProvider.get(). A null presenter then
    // throws NullPointerException with the message given.
    return Preconditions.checkNotNull(module.provideStatsPresenter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
