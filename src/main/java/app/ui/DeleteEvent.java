package app.ui;

import app.settings.BaseSettingsEntry;

/**
 * Carries no data; the event type alone tells receivers what to do.
 */
public final class DeleteEvent extends BaseSettingsEntry
{
	public DeleteEvent()
	{
		super(false, null, 3);
	}
}
