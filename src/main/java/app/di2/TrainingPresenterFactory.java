/*
 * Dagger Factory form of TrainingModule.provideTrainingPresenter. On each get() it takes a
 * PlayerRecordSource from sourceProvider and passes it to the module, so every call returns a
 * fresh BasePresenter holding that source.
 */
package app.di2;

import app.sources.PlayerRecordSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the presenter factory from TrainingModule, fetching the PlayerRecordSource only when
 * get() runs.
 */
public final class TrainingPresenterFactory implements Factory<BasePresenter> {
  private final TrainingModule module;

  private final Provider<PlayerRecordSource> sourceProvider;

  public TrainingPresenterFactory(TrainingModule module, Provider<PlayerRecordSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<BasePresenter> create(TrainingModule module, Provider<PlayerRecordSource> sourceProvider) {
    return new TrainingPresenterFactory(module, sourceProvider);
  }

  @Override
  public BasePresenter get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTrainingPresenter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
