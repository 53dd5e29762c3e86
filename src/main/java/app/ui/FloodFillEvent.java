/*
 * Marker event with no payload; the brush dialog answers it by choosing flood fill and closing.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

public final class FloodFillEvent
	extends BaseSettingsEntry
{
	public FloodFillEvent()
	{
		super(false, null, 3);
	}
}
