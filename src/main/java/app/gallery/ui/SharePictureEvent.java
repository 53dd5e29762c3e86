/*
 * Gallery event carrying the Picture to share.
 */
package app.gallery.ui;

import app.image.Picture;
import app.settings.BaseSettingsEntry;

/**
 * Shares the picture through a chooser.
 */
public final class SharePictureEvent extends BaseSettingsEntry {
    public final Picture picture;

    public SharePictureEvent(Picture picture) {
        // Unhandled and with no mode, so the first observer consumes it.
        super(false, null, 3);
        this.picture = picture;
    }
}
