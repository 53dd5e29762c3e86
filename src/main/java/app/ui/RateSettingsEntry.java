package app.ui;

import app.drawing.core.settings.BaseSettingsEntry;

/**
 * Settings entry passing fixed values false, null and 3 to BaseSettingsEntry.
 */
public final class RateSettingsEntry extends BaseSettingsEntry {
    public RateSettingsEntry() {
        super(false, null, 3);
    }
}
