/*
 * Payload-free event; without a mode, the first observer to see it consumes it.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class ToolPickerEvent extends BaseSettingsEntry {
    public ToolPickerEvent() {
        super(false, null, 3);
    }
}
