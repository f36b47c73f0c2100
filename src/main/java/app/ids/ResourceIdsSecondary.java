/*
 * Defines fourteen int constants, resId01 to resId14, inlined by the compiler wherever they are
 * read, so changed values need dependent classes recompiled.
 */
package app.ids;

/**
 * Constants that reference the resource IDs.
 */
public final class ResourceIdsSecondary {
	
	public final static int resId01 = 2131820570;
	public final static int resId02 = 2131820572;
	public final static int resId03 = 2131820581;
	public final static int resId04 = 2131820567;
	public final static int resId05 = 2131820568;
	public final static int resId06 = 2131820574;
	public final static int resId07 = 2131820566;
	public final static int resId08 = 2131820576;
	public final static int resId09 = 2131820575;
	public final static int resId10 = 2131820577;
	public final static int resId11 = 2131820571;
	/**
	 * resId12 holds the smallest value here, 2131820561, though it is neither the first nor the
	 * last name.
	 */
	public final static int resId12 = 2131820561;
	public final static int resId13 = 2131820573;
	public final static int resId14 = 2131820569;

}
