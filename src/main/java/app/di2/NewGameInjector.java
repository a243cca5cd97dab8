package app.di2;

import eu.ralberex.tennisplayerbeta.mvp.view.impl.NewGame_mvp;

/**
 * Declares injection of a NewGame_mvp instance.
 */
public interface NewGameInjector {
  void injectNewGame(NewGame_mvp target);
}
