package app.ui;

import app.settings.BrushRepository;

/**
 * Holds one BrushRepository for the lifetime of the view model.
 */
public final class DrawingViewModel extends j.r.x {

    public final BrushRepository events = new BrushRepository();

    public BrushRepository getEvents() {
        return events;
    }

}
