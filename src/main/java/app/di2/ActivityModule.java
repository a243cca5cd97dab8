/*
 * Hands out the App given at construction, both as the Context and as the argument used to fetch
 * the EventRepository on every call.
 */
package app.di2;

import android.content.Context;

import app.database.EventRepository;
import eu.ralberex.tennisplayerbeta.App;

public final class ActivityModule {
  private final App app;

  public ActivityModule(App app) {
    this.app = app;
  }

  public EventRepository provideEventRepository() {
    return EventRepository.getInstance(app);
  }

  public Context provideContext() {
    return app;
  }
}
