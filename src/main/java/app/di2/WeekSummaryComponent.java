/*
 * Component in Dagger's form that injects WeekSummaryFragment. The Builder takes a required
 * ActivityComponent and an optional ClubModule. initialize then chains four objects, each built on
 * the one before it. injectSummary only hands the fragment to the last of them, so the whole chain
 * is fixed once build() returns.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.WeekSummaryFragment;
import app.screen.WeekSummaryFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Wires WeekSummaryFragment from ClubModule: repository provider, PlayerSource, player presenter,
 * then the members injector.
 */
public final class WeekSummaryComponent implements WeekSummaryInjector {
  /**
   * These are raw Provider types; the real element types come from the factories assigned in
   * initialize.
   */
  private Provider presenterProvider;

  private Provider sourceProvider;

  private Provider repositoryProvider;

  private MembersInjector membersInjector;

  private WeekSummaryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    // This must come first: the source factory below takes this provider, and the presenter
    // factory takes the source one.
    this.repositoryProvider = new EventRepositoryProvider(builder.activityComponent);

    this.sourceProvider = ClubSourceFactory.create(builder.clubModule, repositoryProvider);

    this.presenterProvider = ClubPresenterFactory.create(builder.clubModule, sourceProvider);

    this.membersInjector = WeekSummaryFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectSummary(WeekSummaryFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ClubModule clubModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A missing ClubModule is replaced by a new default one. A missing ActivityComponent throws
     * IllegalStateException, since the repository can only come from it.
     */
    public WeekSummaryInjector build() {
      if (clubModule == null) {
        this.clubModule = new ClubModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new WeekSummaryComponent(this);
    }

    public Builder clubModule(ClubModule clubModule) {
      this.clubModule = Preconditions.checkNotNull(clubModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Fetches the repository from the ActivityComponent on every get() rather than once, and turns a
   * null into NullPointerException.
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
