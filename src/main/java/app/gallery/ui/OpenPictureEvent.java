package app.gallery.ui;

import app.image.Picture;
import app.settings.BaseSettingsEntry;

/**
 * Returns the picture to the drawing screen.
 */
public final class OpenPictureEvent extends BaseSettingsEntry {
    public final Picture picture;

    public OpenPictureEvent(Picture picture) {
        // Starts unhandled with no mode, so one observer consumes it.
        super(false, null, 3);
        this.picture = picture;
    }
}
