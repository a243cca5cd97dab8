/*
 * Turns an EventRepository into a WeekSourceImpl and a WeekSource into a presenter factory.
 * HistorySourceFactory and HistoryPresenterFactory call them in that order.
 */
package app.di2;

import app.datasources.WeekSourceImpl;
import app.database.EventRepository;
import app.presenter.BasePresenter;
import app.sources.WeekSource;
import contract.ItemPresenterContract;
import presenter.PlayerDataPresenter;

public final class HistoryModule {
  /**
   * Each call wraps the given repository in a new WeekSourceImpl, and nothing is kept.
   */
  public WeekSource provideWeekSource(EventRepository repository) {
    return new WeekSourceImpl(repository);
  }

  /**
   * Every getPresenter() call builds a new PlayerDataPresenter over the WeekSource passed in here.
   */
  public app.presenter.BasePresenter provideScorePresenter(WeekSource source) {
    return new BasePresenter() {
      @Override
      public ItemPresenterContract getPresenter() {
        return new PlayerDataPresenter(source);
      }
    };
  }
}
