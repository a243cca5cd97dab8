/*
 * Gives TournamentsActivity_mvp instances their injected members through providers built from a
 * TournamentsModule and an ActivityComponent's event repository. In dependency order, the
 * constructor assembles a repository adapter, a TournamentsSourceFactory over it, a
 * TournamentsPresenterFactory over that source provider, and the members injector. Every
 * injectTournaments call reuses them. Builder requires an ActivityComponent and defaults the
 * module.
 */
package app.di2;

import app.database.EventRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.TournamentsActivity_mvp;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.TournamentsMembersInjector;

public final class TournamentsComponent implements TournamentsInjector {
  private Provider presenterProvider;

  private Provider sourceProvider;

  private Provider repositoryProvider;

  private MembersInjector membersInjector;

  private TournamentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    // Assigned first; the source factory below receives it and would otherwise get null.
    this.repositoryProvider = new EventRepositoryProvider(builder.activityComponent);

    this.sourceProvider = TournamentsSourceFactory.create(builder.tournamentsModule, repositoryProvider);

    this.presenterProvider = TournamentsPresenterFactory.create(builder.tournamentsModule, sourceProvider);

    // Built last so presenterProvider is already set when handed over.
    this.membersInjector = TournamentsMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectTournaments(TournamentsActivity_mvp activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TournamentsModule tournamentsModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public TournamentsInjector build() {
      if (tournamentsModule == null) {
        this.tournamentsModule = new TournamentsModule();
      }
      if (activityComponent == null) {
        // Thrown by build when activityComponent(...) was never called; the module, by contrast,
        // has a default.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new TournamentsComponent(this);
    }

    public Builder tournamentsModule(TournamentsModule tournamentsModule) {
      // Null is refused immediately with NullPointerException.
      this.tournamentsModule = Preconditions.checkNotNull(tournamentsModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Exposes the component's eventRepository accessor as a Provider, asking again on each get and
   * throwing NullPointerException on null.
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
