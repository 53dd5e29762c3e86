/*
 * Settings event with no payload, built with the same base arguments as the other marker events.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class RedoEvent
	extends BaseSettingsEntry
{
	public RedoEvent()
	{
		super(false, null, 3);
	}
}
