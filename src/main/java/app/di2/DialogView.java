package app.di2;

import app.screen.WeekSummaryFragment;

/**
 * Declares injection of a WeekSummaryFragment instance.
 */
public interface DialogView {
  void injectSummary(WeekSummaryFragment fragment);
}
