package app.di2;

import app.screen.TrainingFragment;

/**
 * Declares injection of a TrainingFragment instance.
 */
public interface SettingsInjector {
  void injectSettings(TrainingFragment target);
}
