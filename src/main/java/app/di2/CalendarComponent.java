/*
 * Builds a chain of providers once, where each get() calls back into the one before it and the
 * chain ends at the ActivityComponent's eventRepository(). None of the links caches, so each get()
 * on the presenter provider builds a new ScheduleSource and asks the ActivityComponent for the
 * repository again. The Builder needs an ActivityComponent before build(), but the module may be
 * left out.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.CalendarFragment;
import app.screen.CalendarFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Wires CalendarFragment from CalendarModule: repository provider, ScheduleSource, stats presenter,
 * then the members injector.
 */
public final class CalendarComponent implements CalendarInjector {
  private Provider presenterProvider;

  private Provider sourceProvider;

  private Provider repositoryProvider;

  private MembersInjector membersInjector;

  private CalendarComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    this.repositoryProvider = new EventRepositoryProvider(builder.activityComponent);

    // Order matters here: each create call captures the provider built on the line above, so
    // moving a line up would pass a null provider down the chain.
    this.sourceProvider = CalendarSourceFactory.create(builder.calendarModule, repositoryProvider);

    this.presenterProvider = CalendarPresenterFactory.create(builder.calendarModule, sourceProvider);

    this.membersInjector = CalendarFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CalendarFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CalendarModule calendarModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public CalendarInjector build() {
      // CalendarModule has no fields, so a new one works the same as one passed in by a caller.
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (activityComponent == null) {
        // There is no default because the repository comes only from the ActivityComponent, so a
        // missing one fails here instead of at the first inject.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new CalendarComponent(this);
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the ActivityComponent's eventRepository() to a Provider. It asks again on every get()
   * and throws NullPointerException if the result is null.
   */
  private static class EventRepositoryProvider implements Provider<EventRepository> {
    private final ActivityComponent activityComponent;

    EventRepositoryProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventRepository get() {
      return Preconditions.checkNotNull(activityComponent.eventRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
