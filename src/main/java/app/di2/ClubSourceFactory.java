/*
 * Produces PlayerSource values on demand by taking an EventRepository from its provider and
 * handing it to ClubModule.providePlayerSource.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.PlayerSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubSourceFactory implements Factory<PlayerSource> {
  private final ClubModule module;

  private final Provider<EventRepository> repositoryProvider;

  public ClubSourceFactory(ClubModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<PlayerSource> create(ClubModule module, Provider<EventRepository> repositoryProvider) {
    return new ClubSourceFactory(module, repositoryProvider);
  }

  @Override
  public PlayerSource get() {
    // Every get call asks the provider for a repository and the module for a new PlayerSourceImpl;
    // a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.providePlayerSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
