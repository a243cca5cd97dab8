package app.di2;

import app.database.EventRepository;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.NewGameMembersInjector;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.NewGame_mvp;

/**
 * Builds the new-game chain once: repository provider, NewGamePresenterFactory,
 * NewGameViewFactory, then the NewGame_mvp injector.
 */
public final class NewGameComponent implements NewGameInjector {
  private Provider newGameView;

  private Provider newGameFactory;

  private Provider newGamePresenter;

  private MembersInjector newGameInjector;

  private NewGameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step takes the field set just before it, so reordering these lines would pass a null
   * provider.
   */
  private void initialize(final Builder builder) {


    // Despite its name, this field holds the EventRepository provider.
    this.newGamePresenter = new EventRepositoryProvider(builder.activityComponent);

    this.newGameView = NewGamePresenterFactory.create(builder.newGameModule, newGamePresenter);

    this.newGameFactory = NewGameViewFactory.create(builder.newGameModule, newGameView);

    this.newGameInjector = NewGameMembersInjector.create(newGameFactory);
  }

  @Override
  public void injectNewGame(NewGame_mvp activity) {
    newGameInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewGameModule newGameModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * A missing module gets a default, but the activity component has none and must be set.
     */
    public NewGameInjector build() {
      if (newGameModule == null) {
        this.newGameModule = new NewGameModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new NewGameComponent(this);
    }

    public Builder newGameModule(NewGameModule newGameModule) {
      this.newGameModule = Preconditions.checkNotNull(newGameModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  private static class EventRepositoryProvider implements Provider<EventRepository> {
    private final ActivityComponent activityComponent;

    EventRepositoryProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventRepository get() {
      // Asks the activity component on every call with nothing cached, and treats a null
      // repository as an error.
      return Preconditions.checkNotNull(activityComponent.eventRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
