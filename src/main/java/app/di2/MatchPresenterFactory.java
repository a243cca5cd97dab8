/*
 * Produces BasePresenter values on demand by pulling an EventSource from its provider and passing
 * it to MatchModule.provideRestPresenter; SelectNextWeekComponent feeds it MatchSourceFactory's
 * output.
 */
package app.di2;

import app.sources.EventSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

public final class MatchPresenterFactory implements Factory<BasePresenter> {
  private final MatchModule module;

  private final Provider<EventSource> eventSourceProvider;

  public MatchPresenterFactory(MatchModule module,
      Provider<EventSource> eventSourceProvider) {
    this.module = module;
    this.eventSourceProvider = eventSourceProvider;
  }

  public static Factory<BasePresenter> create(MatchModule module,
      Provider<EventSource> eventSourceProvider) {
    return new MatchPresenterFactory(module, eventSourceProvider);
  }

  @Override
  public BasePresenter get() {
    // No instance is kept: each call pulls a new source and builds a new wrapper, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideRestPresenter(eventSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
