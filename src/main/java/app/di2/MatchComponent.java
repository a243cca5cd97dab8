/*
 * Assembles, once and at construction, the providers that give a HistoryFragment its presenter. An
 * adapter over the ActivityComponent's event repository feeds HistorySourceFactory, whose week
 * source provider feeds HistoryPresenterFactory, whose provider goes to
 * HistoryFragmentMembersInjector. Instances come only from builder(), which needs an
 * ActivityComponent before build() and falls back to a new HistoryModule.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.HistoryFragment;
import app.screen.HistoryFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MatchComponent implements MatchInjector {
  private Provider presenterProvider;

  private Provider weekSourceProvider;

  private Provider repositoryProvider;

  /**
   * Built last in initialize from presenterProvider, and the only field injectMatch uses.
   */
  private MembersInjector membersInjector;

  private MatchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The week source sits between repository and presenter, so it must be built after the
   * repository provider and before HistoryPresenterFactory.
   */
  private void initialize(final Builder builder) {


    this.repositoryProvider =
        new EventRepositoryProvider(builder.activityComponent);

    this.weekSourceProvider =
        HistorySourceFactory.create(builder.historyModule, repositoryProvider);

    this.presenterProvider =
        HistoryPresenterFactory.create(builder.historyModule, weekSourceProvider);

    this.membersInjector = HistoryFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMatch(HistoryFragment fragment) {
    // Each call reuses the providers built at construction instead of rebuilding the graph.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public MatchInjector build() {
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      // The ActivityComponent has no default, so build throws IllegalStateException naming that
      // type when it was never set.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new MatchComponent(this);
    }

    public Builder historyModule(HistoryModule historyModule) {
      // A null module fails here with NullPointerException rather than silently falling back to
      // the default in build.
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the component's eventRepository accessor to the Provider type the factories take; it
   * keeps no instance and asks the component on each get call.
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
