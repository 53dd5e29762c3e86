/*
 * Settings event with no payload. Like the other marker events, it passes false, null and 3 to its
 * base.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class ResetZoomEvent
	extends BaseSettingsEntry
{
	public ResetZoomEvent()
	{
		super(false, null, 3);
	}
}
