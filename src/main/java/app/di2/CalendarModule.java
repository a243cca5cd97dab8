/*
 * Turns an EventRepository into a ScheduleSourceImpl and a ScheduleSource into a presenter
 * factory. CalendarSourceFactory and CalendarPresenterFactory call these two in that order.
 */
package app.di2;

import app.datasources.ScheduleSourceImpl;
import app.database.EventRepository;
import app.presenter.BasePresenter;
import app.sources.ScheduleSource;
import contract.StatsPresenterContract;
import presenter.StatsPresenter;

public final class CalendarModule {
  /**
   * Nothing is cached: each call wraps the given repository in a new object.
   */
  public ScheduleSource provideScheduleSource(EventRepository repository) {
    return new ScheduleSourceImpl(repository);
  }

  /**
   * Every getPresenter() call builds a new StatsPresenter over the ScheduleSource passed in here.
   */
  public app.presenter.BasePresenter provideStatsPresenter(ScheduleSource source) {
    return new BasePresenter() {
      @Override
      public StatsPresenterContract getPresenter() {
        return new StatsPresenter(source);
      }
    };
  }
}
