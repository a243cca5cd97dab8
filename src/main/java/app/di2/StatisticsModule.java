/*
 * Creates a ControlSourceImpl over a repository, and wraps a new presenter.StaffPresenter over a
 * ControlSource in an anonymous BasePresenter.
 */
package app.di2;

import app.datasources.ControlSourceImpl;
import app.database.EventRepository;
import app.sources.ControlSource;
import contract.StaffPresenter;
import app.presenter.BasePresenter;

public final class StatisticsModule {
  public ControlSource provideControlSource(EventRepository repository) {
    return new ControlSourceImpl(repository);
  }

  public app.presenter.BasePresenter provideStaffPresenter(ControlSource source) {
    return new BasePresenter() {
      @Override
      public StaffPresenter getPresenter() {
        // Fully qualified because the simple name StaffPresenter refers to the imported contract
        // type.
        return new presenter.StaffPresenter(source);
      }
    };
  }
}
