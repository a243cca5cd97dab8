package app.di2;

import android.content.Context;

import app.database.EventRepository;

/**
 * What every screen component reads from the application: the one repository and the
 * application context.
 */
public interface ActivityComponent {
  EventRepository eventRepository();

  Context context();
}
