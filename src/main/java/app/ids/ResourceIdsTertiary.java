/*
 * Defines eight int constants, resId01 to resId08, each a compile-time value inlined wherever it
 * is used, so changes need dependent classes recompiled.
 */
package app.ids;

/**
 * Constants that reference the resource IDs.
 */
public final class ResourceIdsTertiary {
	public final static int resId01 = 2131099709;
	public final static int resId02 = 2131099711;
	public final static int resId03 = 2131099706;
	public final static int resId04 = 2131099707;
	public final static int resId05 = 2131099693;
	public final static int resId06 = 2131099710;
	public final static int resId07 = 2131099692;
	public final static int resId08 = 2131099708;
}
