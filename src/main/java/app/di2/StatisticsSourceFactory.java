/*
 * Produces ControlSource values on demand: each get takes an EventRepository from its provider and
 * passes it to StatisticsModule.provideControlSource.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.ControlSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsSourceFactory implements Factory<ControlSource> {
  private final StatisticsModule module;

  private final Provider<EventRepository> repositoryProvider;

  public StatisticsSourceFactory(StatisticsModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ControlSource> create(StatisticsModule module, Provider<EventRepository> repositoryProvider) {
    return new StatisticsSourceFactory(module, repositoryProvider);
  }

  @Override
  public ControlSource get() {
    // Nothing is cached, so every call yields a new ControlSourceImpl; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideControlSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
