/*
 * Builds, on construction, the provider chain an ItemListFragment needs. A get on the presenter
 * provider runs through every step: the adapter asks the ActivityComponent for its repository,
 * PlayerModule wraps that in a new RangeSourceImpl, and PlayerModule then returns a BasePresenter
 * that creates a new ListPresenter over that source on each getPresenter call. No step caches, so
 * each get repeats the whole chain.
 */
package app.di2;

import app.database.EventRepository;
import app.screen.ItemListFragment;
import app.screen.ItemListFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Implements PlayerInjector by wiring ItemListFragment through PlayerModule's range source and list
 * presenter.
 */
public final class PlayerComponent implements PlayerInjector {
  /**
   * Holds a PlayerSourceFactory, whose get yields RangeSource values from
   * PlayerModule.provideRangeSource.
   */
  private Provider rangeSourceProvider;

  private Provider repositoryProvider;

  private Provider presenterProvider;

  private MembersInjector membersInjector;

  private PlayerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The repository provider must exist before the range source, and the range source before
   * PlayerPresenterFactory uses it.
   */
  private void initialize(final Builder builder) {


    this.repositoryProvider =
        new EventRepositoryProvider(builder.activityComponent);

    this.rangeSourceProvider =
        PlayerSourceFactory.create(builder.playerModule, repositoryProvider);

    this.presenterProvider =
        PlayerPresenterFactory.create(builder.playerModule, rangeSourceProvider);

    this.membersInjector =
        ItemListFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void injectPlayer(ItemListFragment fragment) {
    // Reuses the injector built during construction; the graph is not rebuilt per fragment.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PlayerModule playerModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public PlayerInjector build() {
      if (playerModule == null) {
        // PlayerModule has no fields, so a fresh instance is the default when none was set.
        this.playerModule = new PlayerModule();
      }
      if (activityComponent == null) {
        // Thrown when activityComponent(...) was never called, since the repository adapter has no
        // fallback.
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new PlayerComponent(this);
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Turns the ActivityComponent's eventRepository accessor into a Provider; a null repository
   * throws NullPointerException on every get.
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
