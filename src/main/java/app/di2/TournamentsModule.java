/*
 * Supplies the tournaments screen's objects: a TeamSource built over an EventRepository, and a
 * BasePresenter whose presenters use that source. It keeps no state, so each call returns new
 * objects.
 */
package app.di2;

import app.datasources.TeamSourceImpl;
import app.database.EventRepository;
import app.presenter.BasePresenter;
import app.sources.TeamSource;
import contract.SimulationPresenterContract;
import presenter.SimulationPresenter;

public final class TournamentsModule {
  public TeamSource provideTeamSource(EventRepository repository) {
    return new TeamSourceImpl(repository);
  }

  /**
   * Every getPresenter() call builds a new SimulationPresenter over the TeamSource passed in here.
   */
  public app.presenter.BasePresenter provideSimulationPresenter(TeamSource source) {
    return new BasePresenter() {
      @Override
      public SimulationPresenterContract getPresenter() {
        return new SimulationPresenter(source);
      }
    };
  }
}
