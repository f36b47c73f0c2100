/*
 * Holds twenty distinct int constants, so any of them can serve together as case labels in one
 * switch. Callers compiled against them have the values inlined and must be recompiled after a
 * change.
 */
package app.ids;

public final class LayoutIds {
    public static final int resId01 = 2131492889;
	public static final int resId02 = 2131492876;
	public static final int resId03 = 2131492878;
	public static final int resId04 = 2131492887;
	public static final int resId05 = 2131492885;
	/**
	 * resId06 stands apart from the others, which all lie between 2131492864 and 2131492891.
	 */
	public static final int resId06 = 2131493514;
	public static final int resId07 = 2131492891;
	public static final int resId08 = 2131492867;
	public static final int resId09 = 2131492869;
	public static final int resId10 = 2131492888;
	public static final int resId11 = 2131492880;
	public static final int resId12 = 2131492866;
	public static final int resId13 = 2131492882;
	public static final int resId14 = 2131492881;
	public static final int resId15 = 2131492883;
	public static final int resId16 = 2131492877;
	public static final int resId17 = 2131492864;
	public static final int resId18 = 2131492886;
	public static final int resId19 = 2131492879;
	public static final int resId20 = 2131492875;
}
