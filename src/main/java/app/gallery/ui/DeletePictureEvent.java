/*
 * Gallery event carrying the Picture the delete dialog acts on.
 */
package app.gallery.ui;

import app.image.Picture;
import app.settings.BaseSettingsEntry;

/**
 * Asks to delete the picture.
 */
public final class DeletePictureEvent extends BaseSettingsEntry {
    public final Picture picture;

    public DeletePictureEvent(Picture picture) {
        // Unhandled and with no mode, so only the first observer receives it.
        super(false, null, 3);
        this.picture = picture;
    }
}
