package app.ui;

import androidx.lifecycle.ViewModel;

import app.settings.EventBus;

/**
 * Holds one EventBus for the lifetime of the view model.
 */
public final class DrawingViewModel extends ViewModel {

    public final EventBus events = new EventBus();

    public EventBus getEvents() {
        return events;
    }

}
