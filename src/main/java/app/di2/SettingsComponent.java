/*
 * Gives TrainingFragment instances their injected members through a presenter provider.
 * TrainingPresenterFactory builds that provider over TrainingSourceFactory's output and the
 * ActivityComponent's event repository. The builder requires an ActivityComponent and uses a new
 * TrainingModule when none is set. The constructor then assembles the providers once, in order,
 * for all later injectSettings calls.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.TrainingFragment;
import app.screen.TrainingFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SettingsComponent implements SettingsInjector {
  private Provider presenterProvider;

  private Provider sourceProvider;

  private Provider repositoryProvider;

  private MembersInjector membersInjector;

  private SettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    // Created first because TrainingSourceFactory takes it as the repository input.
    this.repositoryProvider = new EventRepositoryProvider(builder.activityComponent);

    this.sourceProvider =
        TrainingSourceFactory.create(builder.trainingModule, repositoryProvider);

    this.presenterProvider =
        TrainingPresenterFactory.create(builder.trainingModule, sourceProvider);

    // Built last from presenterProvider; without it injectSettings would dereference null.
    this.membersInjector = TrainingFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectSettings(TrainingFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TrainingModule trainingModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public SettingsInjector build() {
      if (trainingModule == null) {
        this.trainingModule = new TrainingModule();
      }
      if (activityComponent == null) {
        // Thrown by build when activityComponent(...) was never called; no component is
        // constructed.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingsComponent(this);
    }

    public Builder trainingModule(TrainingModule trainingModule) {
      // Null fails immediately with NullPointerException rather than falling back to the default
      // module.
      this.trainingModule = Preconditions.checkNotNull(trainingModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the ActivityComponent's eventRepository accessor to a Provider, asking it on every get
   * and throwing NullPointerException on null.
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
