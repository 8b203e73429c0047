package app.main.injection;

import androidx.lifecycle.v_2;

import events.Event;

/** Marks each observed event as handled. */
public final class ConsumableEventObserver implements v_2 {

  public static final ConsumableEventObserver INSTANCE = new ConsumableEventObserver();

  @Override
  public final void a(Object o) {
    Event event = (Event) o;
    // Null values are ignored, and an event that is already handled is left unchanged.
    if (event != null && !event.handled) {
      event.handled = true;
    }
  }
}
