package app.ui;

import app.settings.BaseSettingsEntry;

/**
 * Settings entry with no extra state; built like the other events.
 */
public final class ToolEventA
	extends BaseSettingsEntry
{
	public ToolEventA()
	{
		super(false, null, 3);
	}
}
