/*
 * Turns an EventRepository into a ListSourceImpl and a ListSource into a presenter factory.
 * ScoreSourceFactory and ScorePresenterFactory call them in that order.
 */
package app.di2;

import app.datasources.ListSourceImpl;
import app.database.EventRepository;
import app.presenter.BasePresenter;
import app.sources.ListSource;
import contract.ScoreboardPresenterContract;
import presenter.ScoreboardPresenter;

public final class ScoreModule {
  /**
   * Each call wraps the given repository in a new ListSourceImpl, and nothing is kept between
   * calls.
   */
  public ListSource provideListSource(EventRepository repository) {
    return new ListSourceImpl(repository);
  }

  /**
   * Every getPresenter() call builds a new ScoreboardPresenter over the ListSource passed in here.
   */
  public app.presenter.BasePresenter provideScoreboardPresenter(ListSource source) {
    return new BasePresenter() {
      @Override
      public ScoreboardPresenterContract getPresenter() {
        return new ScoreboardPresenter(source);
      }
    };
  }
}
