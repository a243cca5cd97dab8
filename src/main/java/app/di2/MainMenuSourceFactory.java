/*
 * Middle link of MainMenuComponent's chain, fed by its ContextProvider and read by
 * MainMenuPresenterFactory.
 */
package app.di2;

import android.content.Context;

import app.sources.DatabaseCheck;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a DatabaseCheck from MainMenuModule over the context its provider returns when get()
 * runs.
 */
public final class MainMenuSourceFactory implements Factory<DatabaseCheck> {
  private final MainMenuModule module;

  private final Provider<Context> contextProvider;

  public MainMenuSourceFactory(MainMenuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<DatabaseCheck> create(MainMenuModule module, Provider<Context> contextProvider) {
    return new MainMenuSourceFactory(module, contextProvider);
  }

  @Override
  public DatabaseCheck get() {
    // The context is fetched per call and never at construction, so creating this factory touches
    // nothing. Each call returns a new DatabaseCheckImpl, and null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDatabaseCheck(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
