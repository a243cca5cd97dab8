/*
 * Declares one method that takes a WeekSummaryFragment for member injection.
 */
package app.di2;

import app.screen.WeekSummaryFragment;

public interface WeekSummaryInjector {
  void injectSummary(WeekSummaryFragment fragment);
}
