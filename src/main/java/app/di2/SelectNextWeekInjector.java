/*
 * Declares one method that takes a SelectNextWeekActivity_mvp for member injection.
 */
package app.di2;

import eu.ralberex.tennisplayerbeta.mvp.view.impl.SelectNextWeekActivity_mvp;

public interface SelectNextWeekInjector {
  void injectSelectNextWeek(SelectNextWeekActivity_mvp activity);
}
