/*
 * Creates a RangeSourceImpl over a repository, and wraps a ListPresenter over a RangeSource in an
 * anonymous BasePresenter.
 */
package app.di2;

import app.datasources.RangeSourceImpl;
import app.database.EventRepository;
import app.sources.RangeSource;
import contract.ItemListPresenter;
import presenter.ListPresenter;
import app.presenter.BasePresenter;

public final class PlayerModule {
  public RangeSource provideRangeSource(EventRepository repository) {
    return new RangeSourceImpl(repository);
  }

  public app.presenter.BasePresenter provideListPresenter(RangeSource source) {
    return new BasePresenter() {
      @Override
      public ItemListPresenter getPresenter() {
        // Each getPresenter call creates a new ListPresenter over the same captured source.
        return new ListPresenter(source);
      }
    };
  }
}
