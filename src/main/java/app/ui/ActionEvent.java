/*
 * Wraps a MainAction in a BaseSettingsEntry; Intrinsics rejects a null action.
 */
package app.ui;

import app.settings.BaseSettingsEntry;

import kotlin.jvm.internal.Intrinsics;

public final class ActionEvent extends BaseSettingsEntry
{
	public final MainAction action;
	public ActionEvent(MainAction action)
	{
		super(false, null, 3);
		Intrinsics.checkNotNullParameter(action, "action");
		this.action = action;
	}
}
