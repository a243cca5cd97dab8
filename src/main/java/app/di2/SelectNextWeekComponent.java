/*
 * Wires a SelectNextWeekActivity_mvp to a presenter built from MatchModule. The activity
 * component's event repository becomes an EventSourceImpl through MatchSourceFactory, and
 * MatchPresenterFactory wraps it in a BasePresenter that creates a RestPresenter on each
 * getPresenter call. The chain is built once in the constructor; Builder requires an
 * ActivityComponent and defaults MatchModule to a new instance.
 */
package app.di2;

import app.database.EventRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.SelectNextWeekActivity_mvp;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.SelectNextWeekMembersInjector;

public final class SelectNextWeekComponent implements SelectNextWeekInjector {
  private Provider presenterProvider;

  private Provider repositoryProvider;

  private Provider eventSourceProvider;

  private MembersInjector membersInjector;

  private SelectNextWeekComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    // Must be set first: MatchSourceFactory receives this adapter as its repository input.
    this.repositoryProvider = new EventRepositoryProvider(builder.activityComponent);

    this.eventSourceProvider = MatchSourceFactory.create(builder.matchModule, repositoryProvider);

    // Each get on this provider pulls a new EventSource, which in turn asks the ActivityComponent
    // for its repository again.
    this.presenterProvider = MatchPresenterFactory.create(builder.matchModule, eventSourceProvider);

    this.membersInjector = SelectNextWeekMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectSelectNextWeek(SelectNextWeekActivity_mvp activity) {
    // Reuses the injector assembled in initialize.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MatchModule matchModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SelectNextWeekInjector build() {
      if (matchModule == null) {
        this.matchModule = new MatchModule();
      }
      if (activityComponent == null) {
        // Thrown at build when activityComponent(...) was never called.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectNextWeekComponent(this);
    }

    public Builder matchModule(MatchModule matchModule) {
      this.matchModule = Preconditions.checkNotNull(matchModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Exposes the component's eventRepository accessor as a Provider, throwing NullPointerException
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
