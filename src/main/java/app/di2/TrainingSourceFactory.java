/*
 * Dagger Factory form of TrainingModule.providePlayerRecordSource. Each get() asks
 * repositoryProvider for an EventRepository, and the module wraps it in a new
 * PlayerRecordSourceImpl, so no source is shared between calls.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.PlayerRecordSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a PlayerRecordSource from TrainingModule over the repository its provider returns when
 * get() runs.
 */
public final class TrainingSourceFactory implements Factory<PlayerRecordSource> {
  private final TrainingModule module;

  private final Provider<EventRepository> repositoryProvider;

  public TrainingSourceFactory(TrainingModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<PlayerRecordSource> create(TrainingModule module, Provider<EventRepository> repositoryProvider) {
    return new TrainingSourceFactory(module, repositoryProvider);
  }

  @Override
  public PlayerRecordSource get() {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providePlayerRecordSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
