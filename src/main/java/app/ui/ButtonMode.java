/*
 * Declares two constants, DISABLED and DEFAULT, in that ordinal order.
 */
package app.ui;

public enum ButtonMode
{
	DISABLED, DEFAULT
}
