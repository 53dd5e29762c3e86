package app.ui;

import app.drawing.core.settings.BaseSettingsEntry;

/**
 * Settings entry passing fixed values false, null and 3 to BaseSettingsEntry.
 */
public final class ToolbarSettingsEntry extends BaseSettingsEntry {
    public ToolbarSettingsEntry() {
        super(false, null, 3);
    }
}
