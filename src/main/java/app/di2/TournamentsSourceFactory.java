/*
 * Dagger Factory that turns TournamentsModule.provideTeamSource into a provider of TeamSource.
 * Each get() asks repositoryProvider for an EventRepository and passes it to the module, so every
 * call yields a new TeamSourceImpl.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.TeamSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TeamSource from TournamentsModule over the repository its provider returns when get()
 * runs.
 */
public final class TournamentsSourceFactory implements Factory<TeamSource> {
  private final TournamentsModule module;

  private final Provider<EventRepository> repositoryProvider;

  public TournamentsSourceFactory(TournamentsModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TeamSource> create(TournamentsModule module, Provider<EventRepository> repositoryProvider) {
    return new TournamentsSourceFactory(module, repositoryProvider);
  }

  @Override
  public TeamSource get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module ever
    // returns null.
    return Preconditions.checkNotNull(module.provideTeamSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
