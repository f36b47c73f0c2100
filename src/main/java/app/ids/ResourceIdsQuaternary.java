/*
 * Defines fifteen int constants, resId01 to resId15, as compile-time values that Java inlines into
 * each class using them, so an edit here needs those classes rebuilt.
 */
package app.ids;

/**
 * Constants that reference the resource IDs.
 */
public final class ResourceIdsQuaternary {

	public final static int resId01 = 2131165226; 
	public final static int resId02 = 2131165239;
	public final static int resId03 = 2131165730;
	public final static int resId04 = 2131165206;
	public final static int resId05 = 2131165207;
	public final static int resId06 = 2131165244;
	public final static int resId07 = 2131165194;
	public final static int resId08 = 2131165727;
	public final static int resId09 = 2131165245;
	
	public final static int resId10 = 2131165728;
	public final static int resId11 = 2131165238;
	public final static int resId12 = 2131165193;
	
	/**
	 * Name order and value order differ: resId13 is 2131165731, well above resId15 at 2131165225.
	 */
	public final static int resId13 = 2131165731;
	public final static int resId14 = 2131165243;
	public final static int resId15 = 2131165225;

}
