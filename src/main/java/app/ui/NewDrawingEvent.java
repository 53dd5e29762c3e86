/*
 * Carries no data; it is built with the same superclass arguments as the other events.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class NewDrawingEvent extends BaseSettingsEntry
{
	public NewDrawingEvent()
	{
		super(false, null, 3);
	}
}
