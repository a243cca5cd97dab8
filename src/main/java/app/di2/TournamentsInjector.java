package app.di2;

import eu.ralberex.tennisplayerbeta.mvp.view.impl.TournamentsActivity_mvp;

/**
 * Declares injection of a TournamentsActivity_mvp instance.
 */
public interface TournamentsInjector {
  void injectTournaments(TournamentsActivity_mvp target);
}
