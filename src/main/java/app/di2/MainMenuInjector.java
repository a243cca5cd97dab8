/*
 * Declares one method that takes a MainMenuActivity_mvp for member injection.
 */
package app.di2;

import eu.ralberex.tennisplayerbeta.mvp.view.impl.MainMenuActivity_mvp;

public interface MainMenuInjector {
  void injectMainMenu(MainMenuActivity_mvp activity);
}
