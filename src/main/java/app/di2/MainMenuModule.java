/*
 * Turns a Context into a DatabaseCheckImpl and a DatabaseCheck into a presenter factory.
 * MainMenuSourceFactory and MainMenuPresenterFactory call them in that order.
 */
package app.di2;

import android.content.Context;

import app.datasources.DatabaseCheckImpl;
import app.presenter.BasePresenter;
import app.sources.DatabaseCheck;
import contract.GamePresenterContract;
import presenter.GamePresenter;

public final class MainMenuModule {
  /**
   * Builds a new DatabaseCheckImpl over the given context on each call, and nothing is kept.
   */
  public DatabaseCheck provideDatabaseCheck(Context context) {
    return new DatabaseCheckImpl(context);
  }

  /**
   * Every getPresenter() call builds a new GamePresenter over the DatabaseCheck passed in here.
   */
  public app.presenter.BasePresenter provideGamePresenter(DatabaseCheck check) {
    return new BasePresenter() {
      @Override
      public GamePresenterContract getPresenter() {
        return new GamePresenter(check);
      }
    };
  }
}
