/*
 * Pairs with NewGameSourceFactory: when that is the provider, each get() here yields a presenter
 * factory over a newly built RecordWriter.
 */
package app.di2;

import app.sources.RecordWriter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

/**
 * Supplies the presenter factory from NewGameModule, fetching the RecordWriter only when get()
 * runs.
 */
public final class NewGamePresenterFactory implements Factory<BasePresenter> {
  private final NewGameModule module;

  private final Provider<RecordWriter> sourceProvider;

  public NewGamePresenterFactory(NewGameModule module, Provider<RecordWriter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static Factory<BasePresenter> create(NewGameModule module, Provider<RecordWriter> sourceProvider) {
    return new NewGamePresenterFactory(module, sourceProvider);
  }

  @Override
  public BasePresenter get() {
    // The writer is fetched before the module is called, so any failure in the provider shows up
    // first. A null presenter then throws NullPointerException.
    return Preconditions.checkNotNull(module.provideMessagePresenter(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
