/*
 * Gives NewGame_mvp activities their injected members through an injector whose providers draw on
 * a NewGameModule and the event repository of an ActivityComponent. Construction goes through
 * builder(): the ActivityComponent is required and the module defaults to a new instance. The
 * provider graph is assembled in the constructor and shared by every later injectNewGame call.
 */
package app.di2;

import app.database.EventRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.NewGameMembersInjector;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.NewGame_mvp;

/**
 * Builds the new-game chain once: repository provider, NewGameSourceFactory,
 * NewGamePresenterFactory, then the NewGame_mvp injector.
 */
public final class NewGameComponent implements NewGameInjector {
  private Provider sourceProvider;

  private Provider presenterProvider;

  /**
   * Adapter over the ActivityComponent; must be assigned before sourceProvider, which receives it
   * as input.
   */
  private Provider repositoryProvider;

  private MembersInjector membersInjector;

  private NewGameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    this.repositoryProvider = new EventRepositoryProvider(builder.activityComponent);

    this.sourceProvider = NewGameSourceFactory.create(builder.newGameModule, repositoryProvider);

    this.presenterProvider = NewGamePresenterFactory.create(builder.newGameModule, sourceProvider);

    // Without this step injectNewGame would dereference a null injector.
    this.membersInjector = NewGameMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectNewGame(NewGame_mvp activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewGameModule newGameModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public NewGameInjector build() {
      if (newGameModule == null) {
        // Supplying a module is optional; a fresh NewGameModule is used when none was set.
        this.newGameModule = new NewGameModule();
      }
      if (activityComponent == null) {
        // Thrown from build, before any provider exists, when activityComponent(...) was never
        // called.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new NewGameComponent(this);
    }

    public Builder newGameModule(NewGameModule newGameModule) {
      // Null is refused immediately with NullPointerException, so build never sees an explicit
      // null.
      this.newGameModule = Preconditions.checkNotNull(newGameModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Wraps the ActivityComponent so its eventRepository accessor can serve as a Provider; a null
   * repository throws NullPointerException on each get.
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
