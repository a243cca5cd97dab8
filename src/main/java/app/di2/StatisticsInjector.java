/*
 * Declares one method that takes a StaffFragment for member injection.
 */
package app.di2;

import app.screen.StaffFragment;

public interface StatisticsInjector {
  void injectStatistics(StaffFragment fragment);
}
