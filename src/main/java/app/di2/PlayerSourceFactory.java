/*
 * Produces RangeSource values on demand by pulling an EventRepository from its provider and
 * passing it to PlayerModule.provideRangeSource.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.RangeSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerSourceFactory implements Factory<RangeSource> {
  private final PlayerModule module;

  private final Provider<EventRepository> repositoryProvider;

  public PlayerSourceFactory(PlayerModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<RangeSource> create(PlayerModule module, Provider<EventRepository> repositoryProvider) {
    return new PlayerSourceFactory(module, repositoryProvider);
  }

  @Override
  public RangeSource get() {
    // Each call creates a new RangeSourceImpl over a repository requested anew; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRangeSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
