/*
 * Assembles once, at construction, the providers that give a StaffFragment its presenter.
 * StatisticsSourceFactory turns each repository fetched from the ActivityComponent into a new
 * ControlSourceImpl, and StatisticsPresenterFactory builds on that source provider. Builder
 * insists on an ActivityComponent and creates a StatisticsModule when none was given.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.StaffFragment;
import app.screen.StaffFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Implements StatisticsInjector for StaffFragment: repository, ControlSource, staff presenter, then
 * the members injector.
 */
public final class StatisticsComponent implements StatisticsInjector {
  private Provider presenterProvider;

  /**
   * Yields a new ControlSource on each get, since StatisticsSourceFactory keeps no instance and
   * StatisticsModule creates one per call.
   */
  private Provider controlSourceProvider;

  private Provider repositoryProvider;

  private MembersInjector membersInjector;

  private StatisticsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    this.repositoryProvider =
        new EventRepositoryProvider(builder.activityComponent);

    this.controlSourceProvider =
        StatisticsSourceFactory.create(builder.statisticsModule, repositoryProvider);

    // Needs controlSourceProvider already assigned; passing it earlier would hand the factory a
    // null.
    this.presenterProvider =
        StatisticsPresenterFactory.create(builder.statisticsModule, controlSourceProvider);

    this.membersInjector = StaffFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectStatistics(StaffFragment fragment) {
    // Delegates to the injector built once in initialize.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private StatisticsModule statisticsModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public StatisticsInjector build() {
      if (statisticsModule == null) {
        // StatisticsModule has no fields, so a fresh instance is a usable default.
        this.statisticsModule = new StatisticsModule();
      }
      if (activityComponent == null) {
        // Fails the build when activityComponent(...) was never called.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new StatisticsComponent(this);
    }

    public Builder statisticsModule(StatisticsModule statisticsModule) {
      this.statisticsModule = Preconditions.checkNotNull(statisticsModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Exposes the component's eventRepository accessor as a Provider and throws NullPointerException
   * on a null repository.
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
