package app.di2;

import app.screen.CalendarFragment;

/**
 * Declares injection of a CalendarFragment instance.
 */
public interface CalendarInjector {
  void inject(CalendarFragment target);
}
