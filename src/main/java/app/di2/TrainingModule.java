/*
 * Supplies the training screen's objects: a PlayerRecordSource over an EventRepository, and a
 * BasePresenter that makes TrainingPresenterImpl instances over that source. It has no fields, so
 * every call builds new objects.
 */
package app.di2;

import app.datasources.PlayerRecordSourceImpl;
import app.database.EventRepository;
import app.presenter.BasePresenter;
import app.sources.PlayerRecordSource;
import contract.TrainingPresenter;
import presenter.TrainingPresenterImpl;

public final class TrainingModule {
  /**
   * TrainingSourceFactory calls this on each of its get() calls.
   */
  public PlayerRecordSource providePlayerRecordSource(EventRepository repository) {
    return new PlayerRecordSourceImpl(repository);
  }

  /**
   * Every getPresenter() call builds a new TrainingPresenterImpl over the PlayerRecordSource passed
   * in here.
   */
  public app.presenter.BasePresenter provideTrainingPresenter(PlayerRecordSource source) {
    return new BasePresenter() {
      @Override
      public TrainingPresenter getPresenter() {
        return new TrainingPresenterImpl(source);
      }
    };
  }
}
