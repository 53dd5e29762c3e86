/*
 * Drawing tools the brush dialog can select, one for each tool event.
 */
package app.ui;

public enum ToolType
{
	BRUSH,
	ERASER,
	FLOOD_FILL
}
