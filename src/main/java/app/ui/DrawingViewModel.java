package app.ui;

import androidx.lifecycle.ViewModel;

import app.settings.BrushRepository;

/**
 * Holds one BrushRepository for the lifetime of the view model.
 */
public final class DrawingViewModel extends ViewModel {

    public final BrushRepository events = new BrushRepository();

    public BrushRepository getEvents() {
        return events;
    }

}
