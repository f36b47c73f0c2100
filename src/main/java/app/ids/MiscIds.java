/*
 * A single hex int constant, which readers compile in directly as a value.
 */
package app.ids;

public final class MiscIds {
	public static final int miscValue = 0x7f050000;
}
