/*
 * Produces EventSource values on demand by pulling an EventRepository from its provider and
 * passing it to MatchModule.provideEventSource.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.EventSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchSourceFactory implements Factory<EventSource> {
  private final MatchModule module;

  private final Provider<EventRepository> repositoryProvider;

  public MatchSourceFactory(MatchModule module,
      Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<EventSource> create(MatchModule module,
      Provider<EventRepository> repositoryProvider) {
    return new MatchSourceFactory(module, repositoryProvider);
  }

  @Override
  public EventSource get() {
    // Each call creates a new EventSourceImpl over a repository requested anew; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideEventSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
