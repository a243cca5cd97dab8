/*
 * Exposes ActivityModule's two provisions through the ActivityComponent interface, which is what
 * the builders of CalendarComponent and MainMenuComponent accept.
 */
package app.di2;

import android.content.Context;

import app.database.EventRepository;
import dagger.internal.Preconditions;

/**
 * The application's component. Both methods ask ActivityModule on every call.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * Set once from the builder and never null, since build() refuses to run without it.
   */
  private final ActivityModule activityModule;

  private DaggerAppComponent(Builder builder) {
    this.activityModule = builder.activityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public EventRepository eventRepository() {
    // A null from provideEventRepository() throws NullPointerException here, so callers of
    // eventRepository() get either a repository or an exception.
    return Preconditions.checkNotNull(activityModule.provideEventRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context context() {
    return Preconditions.checkNotNull(activityModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * ActivityModule needs the App, so there is no default and build throws without it.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, so the later check in build() only catches a module that was never
     * set.
     */
    public Builder module(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
