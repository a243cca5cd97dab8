/*
 * First link of the score chain: it reads repositories from a provider and hands ListSources to
 * ScorePresenterFactory or any other consumer.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.ListSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ListSource from ScoreModule over the repository its provider returns when get() runs.
 */
public final class ScoreSourceFactory implements Factory<ListSource> {
  private final ScoreModule module;

  private final Provider<EventRepository> repositoryProvider;

  public ScoreSourceFactory(ScoreModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ListSource> create(ScoreModule module, Provider<EventRepository> repositoryProvider) {
    return new ScoreSourceFactory(module, repositoryProvider);
  }

  @Override
  public ListSource get() {
    // The repository is looked up on each call, not at construction. Each call yields a new
    // ListSourceImpl, and a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideListSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
