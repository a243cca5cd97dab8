package app.di2;

import app.screen.RankingFragment;

/**
 * Declares injection of a RankingFragment instance.
 */
public interface ScoreInjector {
  void injectScore(RankingFragment target);
}
