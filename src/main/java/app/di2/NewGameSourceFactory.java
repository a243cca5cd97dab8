/*
 * First link of the new-game chain: it reads repositories from a provider and feeds RecordWriters
 * to NewGamePresenterFactory or any other consumer.
 */
package app.di2;

import app.database.EventRepository;
import app.sources.RecordWriter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RecordWriter from NewGameModule over the repository its provider returns when get()
 * runs.
 */
public final class NewGameSourceFactory implements Factory<RecordWriter> {
  private final NewGameModule module;

  private final Provider<EventRepository> repositoryProvider;

  public NewGameSourceFactory(NewGameModule module, Provider<EventRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<RecordWriter> create(NewGameModule module, Provider<EventRepository> repositoryProvider) {
    return new NewGameSourceFactory(module, repositoryProvider);
  }

  @Override
  public RecordWriter get() {
    // The repository is looked up on each call, not at construction. Each call yields a new
    // RecordWriterImpl over it, and a null from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideRecordWriter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
