/*
 * Builds a PlayerSourceImpl over a given event repository, and wraps a PlayerPresenter over a
 * given player source in an anonymous BasePresenter.
 */
package app.di2;

import app.datasources.PlayerSourceImpl;
import app.database.EventRepository;
import app.sources.PlayerSource;
import contract.PlayerPresenterContract;
import presenter.PlayerPresenter;
import app.presenter.BasePresenter;

public final class ClubModule {
  public PlayerSource providePlayerSource(EventRepository repository) {
    return new PlayerSourceImpl(repository);
  }

  public app.presenter.BasePresenter providePlayerPresenter(PlayerSource source) {
    return new BasePresenter() {
      @Override
      public PlayerPresenterContract getPresenter() {
        // Each getPresenter call creates a new PlayerPresenter over the same captured source.
        return new PlayerPresenter(source);
      }
    };
  }
}
