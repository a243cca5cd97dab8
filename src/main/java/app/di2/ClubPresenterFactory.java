/*
 * Produces BasePresenter values on demand by taking a PlayerSource from its provider and passing
 * it to ClubModule.providePlayerPresenter.
 */
package app.di2;

import app.sources.PlayerSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.BasePresenter;

public final class ClubPresenterFactory implements Factory<BasePresenter> {
  private final ClubModule module;

  private final Provider<PlayerSource> playerSourceProvider;

  public ClubPresenterFactory(ClubModule module, Provider<PlayerSource> playerSourceProvider) {
    this.module = module;
    this.playerSourceProvider = playerSourceProvider;
  }

  public static Factory<BasePresenter> create(ClubModule module, Provider<PlayerSource> playerSourceProvider) {
    return new ClubPresenterFactory(module, playerSourceProvider);
  }

  @Override
  public BasePresenter get() {
    // Nothing is cached: every get call pulls a source from the provider and gets a new wrapper
    // from the module, and a null wrapper throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePlayerPresenter(playerSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
