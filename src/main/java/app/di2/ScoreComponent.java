/*
 * Gives RankingFragment instances their injected members using providers built from a ScoreModule
 * and an ActivityComponent's event repository. Instances come only from builder(): build fails
 * without an ActivityComponent and creates a ScoreModule when none was set. The provider graph
 * made in the constructor serves every later injectScore call.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.RankingFragment;
import app.screen.RankingFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Wires RankingFragment: repository provider, ScoreSourceFactory, ScorePresenterFactory, then the
 * members injector.
 */
public final class ScoreComponent implements ScoreInjector {
  private Provider presenterProvider;

  /**
   * Adapter over the ActivityComponent, created first because ScoreSourceFactory takes it as
   * input.
   */
  private Provider repositoryProvider;

  private Provider sourceProvider;

  private MembersInjector membersInjector;

  private ScoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    this.repositoryProvider =
        new EventRepositoryProvider(builder.activityComponent);

    this.sourceProvider = ScoreSourceFactory.create(builder.scoreModule, repositoryProvider);

    this.presenterProvider = ScorePresenterFactory.create(builder.scoreModule, sourceProvider);

    this.membersInjector = RankingFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectScore(RankingFragment fragment) {
    // Uses the injector built at construction; nothing is rebuilt per fragment.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ScoreModule scoreModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public ScoreInjector build() {
      if (scoreModule == null) {
        this.scoreModule = new ScoreModule();
      }
      if (activityComponent == null) {
        // Thrown before the constructor runs, so a component never exists without an event
        // repository accessor.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new ScoreComponent(this);
    }

    public Builder scoreModule(ScoreModule scoreModule) {
      // Rejects null at once with NullPointerException instead of letting build fall back to a
      // default.
      this.scoreModule = Preconditions.checkNotNull(scoreModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Exposes the ActivityComponent's eventRepository accessor as a Provider; it holds no instance,
   * and a null repository throws NullPointerException.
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
