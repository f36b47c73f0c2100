/*
 * Holds a fixed table of int constants under numbered names, so other code can refer to each value
 * by name instead of repeating the raw number. There are no methods and no mutable state, so no
 * call order applies. Each field is a compile-time constant, which Java copies into every class
 * that uses it, so a changed value takes effect there only after those classes are recompiled.
 */
package app.ids;

/**
 * Constants that reference the resource IDs.
 */
public final class ResourceIdsPrimary {
	
	/**
	 * The digits in a name do not follow the value: resId40 is 2131296351 and resId18 is one less,
	 * 2131296350, so look constants up by exact name and never by position or suffix.
	 */
	public final static int resId40 = 2131296351;
	public final static int resId18 = 2131296350;
	
	public final static int resId31 = 2131296357;
	public final static int resId02 = 2131296353;
	public final static int resId04 = 2131296359;

	public final static int resId37 = 2131296360;
	public final static int resId22 = 2131296391;
	
	public final static int resId15 = 2131296347;
	public final static int resId25 = 2131296346;
	public final static int resId32 = 2131296345;
	
	public final static int resId10 = 2131296625;
	public final static int resId34 = 2131296626;
	public final static int resId26 = 2131296606;
	public final static int resId30 = 2131296607;
	
	public final static int resId07 = 2131296649;
	public final static int resId29 = 2131296494;

	public final static int resId11 = 2131297893;
	public final static int resId12 = 2131297702;
	
	public final static int resId20 = 2131296769;
	public final static int resId01 = 2131296847;
		
	/**
	 * Within this run resId23 sits one below resId03 and resId13 one above it, so sorting by name
	 * gives a different order than sorting by value.
	 */
	public final static int resId03 = 2131298122;
	public final static int resId23 = 2131298121;
	public final static int resId13 = 2131298123;
	
	public final static int resId06 = 2131298128;
	public final static int resId35 = 2131298129;
	public final static int resId39 = 2131298130;
	public final static int resId36 = 2131298132;
	public final static int resId33 = 2131298133;
	public final static int resId08 = 2131298134;
	public final static int resId42 = 2131298135;
	public final static int resId09 = 2131298136;
	public final static int resId27 = 2131298147;
	public final static int resId19 = 2131298172;
	public final static int resId41 = 2131298182;
	public final static int resId28 = 2131298299;
	public final static int resId38 = 2131298300;
	
	public final static int resId17 = 2131298225;
	public final static int resId21 = 2131298224;
	
	public final static int resId05 = 2131298340;
	public final static int resId24 = 2131298342;
	public final static int resId14 = 2131298355;
	public final static int resId16 = 2131298374;

}
