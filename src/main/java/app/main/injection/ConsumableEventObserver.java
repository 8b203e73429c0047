/*
 * Provides one shared observer that consumes delivered events by setting their handled flag to
 * true; null values are skipped and events already handled are left alone.
 */
package app.main.injection;

import androidx.lifecycle.Observer;

import events.Event;

/** Marks each observed event as handled. */
public final class ConsumableEventObserver implements Observer<Object> {

  public static final ConsumableEventObserver INSTANCE = new ConsumableEventObserver();

  @Override
  public final void onChanged(Object o) {
    Event event = (Event) o;
    if (event != null && !event.handled) {
      event.handled = true;
    }
  }
}
