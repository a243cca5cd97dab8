/*
 * Creates an EventSourceImpl over a repository, and wraps a RestPresenter over an EventSource in
 * an anonymous BasePresenter.
 */
package app.di2;

import app.datasources.EventSourceImpl;
import app.database.EventRepository;
import app.sources.EventSource;
import contract.RestPresenterContract;
import presenter.RestPresenter;
import app.presenter.BasePresenter;

public final class MatchModule {
  public EventSource provideEventSource(EventRepository repository) {
    return new EventSourceImpl(repository);
  }

  public app.presenter.BasePresenter provideRestPresenter(EventSource source) {
    return new BasePresenter() {
      @Override
      public RestPresenterContract getPresenter() {
        // Each getPresenter call creates a new RestPresenter over the same captured source.
        return new RestPresenter(source);
      }
    };
  }
}
