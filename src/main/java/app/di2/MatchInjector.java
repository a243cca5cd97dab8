package app.di2;

import app.screen.HistoryFragment;

/**
 * Declares injection of a HistoryFragment instance.
 */
public interface MatchInjector {
  void injectMatch(HistoryFragment target);
}
