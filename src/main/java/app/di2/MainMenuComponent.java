/*
 * Builds a chain of providers once, where each get() calls back into the one before it and the
 * chain ends at the ActivityComponent's context(). None of the links caches, so each get() on the
 * presenter provider builds a new DatabaseCheckImpl and asks the ActivityComponent for the context
 * again.
 */
package app.di2;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.MainMenuActivity_mvp;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.MainMenuMembersInjector;

/**
 * Wires MainMenuActivity_mvp from MainMenuModule: context provider, DatabaseCheck, game
 * presenter, then the members injector.
 */
public final class MainMenuComponent implements MainMenuInjector {
  private Provider presenterProvider;

  private Provider checkProvider;

  private Provider contextProvider;

  private MembersInjector membersInjector;

  private MainMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {


    this.contextProvider = new ContextProvider(builder.activityComponent);

    // Order matters here: each create call takes the provider made on the line above, so moving a
    // line up would pass a null provider along.
    this.checkProvider = MainMenuSourceFactory.create(builder.mainMenuModule, contextProvider);

    this.presenterProvider = MainMenuPresenterFactory.create(builder.mainMenuModule, checkProvider);

    this.membersInjector = MainMenuMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectMainMenu(MainMenuActivity_mvp activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainMenuModule mainMenuModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public MainMenuInjector build() {
      // MainMenuModule has no fields, so a new one works the same as an instance passed in by a
      // caller.
      if (mainMenuModule == null) {
        this.mainMenuModule = new MainMenuModule();
      }
      // The context comes only from the ActivityComponent, so a missing one fails here instead of
      // at injection.
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new MainMenuComponent(this);
    }

    public Builder mainMenuModule(MainMenuModule mainMenuModule) {
      this.mainMenuModule = Preconditions.checkNotNull(mainMenuModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts context() to a Provider. It asks again on every get() and throws NullPointerException
   * on null.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ActivityComponent activityComponent;

    ContextProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
