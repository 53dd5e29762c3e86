package app.ui;

import app.settings.BaseSettingsEntry;

/**
 * Settings entry with no extra state; built like the other events.
 */
public final class ToolEventC
	extends BaseSettingsEntry
{
	public ToolEventC()
	{
		super(false, null, 3);
	}
}
