package app.ui;

import app.settings.BaseSettingsEntry;

/**
 * Settings entry with no extra state; built like the other events.
 */
public final class ToolEventB
	extends BaseSettingsEntry
{
	public ToolEventB()
	{
		super(false, null, 3);
	}
}
