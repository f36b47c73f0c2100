/*
 * Holds two groups of public constants for other code to read: 215 scalar ints named attr001 to
 * attr215, each between 0 and 126, and 27 int arrays named styleable01 to styleable27, each
 * holding 1 to 127 entries. There are no methods and no state other than these static fields. The
 * scalars are compile-time constants, so javac copies their values into any class that reads them.
 * The arrays are built once when the class is initialized and are read through their fields at run
 * time. The code declares no link between the two groups.
 */
package app.ids;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. The
 * class can be instantiated but not subclassed, and its instances carry nothing of their own
 * because every member is static.
 */
public final class AttrIds {
	/**
	 * Every scalar below is a constant variable. A change to a value here does not reach classes
	 * that were already compiled against it until they are recompiled, because the number itself
	 * was copied into their bytecode.
	 */
	public static final int attr001 = 11;
	/**
	 * attr002 and attr003 both equal 8, and values repeat freely in this block (0 alone is used by
	 * attr016, attr022, attr034 and others). A value therefore cannot be mapped back to a single
	 * name, and two names with the same value cannot both be case labels in one switch, because
	 * javac rejects duplicate labels.
	 */
	public static final int attr002 = 8;
	public static final int attr003 = 8;
	public static final int attr004 = 5;
	public static final int attr005 = 22;
	public static final int attr006 = 27;
	public static final int attr007 = 12;
	public static final int attr008 = 1;
	public static final int attr009 = 23;
	public static final int attr010 = 1;
	public static final int attr011 = 7;
	public static final int attr012 = 3;
	public static final int attr013 = 3;
	public static final int attr014 = 21;
	public static final int attr015 = 7;
	public static final int attr016 = 0;
	public static final int attr017 = 1;
	public static final int attr018 = 24;
	public static final int attr019 = 10;
	/**
	 * attr020 is the first of the high values. Apart from 86, every value above 29 falls between
	 * 116 and 126, and each number in that range is used by exactly one constant: attr195 holds
	 * 116 and attr203 holds 126.
	 */
	public static final int attr020 = 117;
	public static final int attr021 = 1;
	public static final int attr022 = 0;
	public static final int attr023 = 2;
	public static final int attr024 = 10;
	public static final int attr025 = 3;
	public static final int attr026 = 1;
	public static final int attr027 = 13;
	public static final int attr028 = 2;
	public static final int attr029 = 11;
	public static final int attr030 = 5;
	public static final int attr031 = 5;
	public static final int attr032 = 9;
	public static final int attr033 = 4;
	public static final int attr034 = 0;
	public static final int attr035 = 27;
	public static final int attr036 = 18;
	public static final int attr037 = 3;
	public static final int attr038 = 0;
	public static final int attr039 = 1;
	public static final int attr040 = 1;
	public static final int attr041 = 10;
	public static final int attr042 = 28;
	public static final int attr043 = 12;
	public static final int attr044 = 4;
	public static final int attr045 = 25;
	public static final int attr046 = 5;
	public static final int attr047 = 6;
	public static final int attr048 = 1;
	public static final int attr049 = 2;
	public static final int attr050 = 22;
	public static final int attr051 = 7;
	public static final int attr052 = 3;
	public static final int attr053 = 12;
	public static final int attr054 = 25;
	public static final int attr055 = 4;
	public static final int attr056 = 8;
	public static final int attr057 = 15;
	public static final int attr058 = 119;
	public static final int attr059 = 10;
	/**
	 * 86 is the only value in this block that lies between 30 and 115.
	 */
	public static final int attr060 = 86;
	public static final int attr061 = 17;
	public static final int attr062 = 16;
	public static final int attr063 = 5;
	public static final int attr064 = 5;
	public static final int attr065 = 0;
	public static final int attr066 = 6;
	public static final int attr067 = 3;
	public static final int attr068 = 0;
	public static final int attr069 = 13;
	public static final int attr070 = 20;
	public static final int attr071 = 12;
	public static final int attr072 = 28;
	public static final int attr073 = 4;
	public static final int attr074 = 0;
	public static final int attr075 = 2;
	public static final int attr076 = 5;
	public static final int attr077 = 6;
	public static final int attr078 = 10;
	public static final int attr079 = 14;
	public static final int attr080 = 4;
	public static final int attr081 = 14;
	public static final int attr082 = 9;
	public static final int attr083 = 18;
	public static final int attr084 = 1;
	public static final int attr085 = 3;
	public static final int attr086 = 5;
	public static final int attr087 = 3;
	public static final int attr088 = 8;
	public static final int attr089 = 2;
	public static final int attr090 = 20;
	public static final int attr091 = 6;
	public static final int attr092 = 8;
	public static final int attr093 = 7;
	public static final int attr094 = 2;
	public static final int attr095 = 2;
	public static final int attr096 = 1;
	public static final int attr097 = 125;
	public static final int attr098 = 20;
	public static final int attr099 = 26;
	public static final int attr100 = 4;
	public static final int attr101 = 3;
	public static final int attr102 = 10;
	public static final int attr103 = 3;
	public static final int attr104 = 4;
	public static final int attr105 = 13;
	public static final int attr106 = 2;
	public static final int attr107 = 2;
	public static final int attr108 = 17;
	public static final int attr109 = 16;
	public static final int attr110 = 118;
	public static final int attr111 = 0;
	public static final int attr112 = 1;
	public static final int attr113 = 0;
	public static final int attr114 = 0;
	public static final int attr115 = 11;
	public static final int attr116 = 4;
	public static final int attr117 = 13;
	public static final int attr118 = 1;
	public static final int attr119 = 4;
	public static final int attr120 = 18;
	public static final int attr121 = 10;
	public static final int attr122 = 14;
	public static final int attr123 = 9;
	public static final int attr124 = 121;
	public static final int attr125 = 15;
	public static final int attr126 = 16;
	public static final int attr127 = 0;
	public static final int attr128 = 6;
	public static final int attr129 = 7;
	public static final int attr130 = 1;
	public static final int attr131 = 9;
	public static final int attr132 = 7;
	public static final int attr133 = 4;
	public static final int attr134 = 2;
	public static final int attr135 = 7;
	public static final int attr136 = 6;
	public static final int attr137 = 7;
	public static final int attr138 = 0;
	public static final int attr139 = 26;
	public static final int attr140 = 13;
	public static final int attr141 = 123;
	public static final int attr142 = 2;
	public static final int attr143 = 6;
	public static final int attr144 = 5;
	public static final int attr145 = 2;
	public static final int attr146 = 1;
	public static final int attr147 = 4;
	public static final int attr148 = 5;
	public static final int attr149 = 5;
	public static final int attr150 = 8;
	public static final int attr151 = 0;
	public static final int attr152 = 0;
	public static final int attr153 = 14;
	public static final int attr154 = 14;
	public static final int attr155 = 12;
	public static final int attr156 = 1;
	public static final int attr157 = 2;
	public static final int attr158 = 1;
	public static final int attr159 = 13;
	public static final int attr160 = 3;
	public static final int attr161 = 0;
	public static final int attr162 = 17;
	public static final int attr163 = 0;
	public static final int attr164 = 17;
	public static final int attr165 = 11;
	public static final int attr166 = 15;
	public static final int attr167 = 1;
	public static final int attr168 = 9;
	public static final int attr169 = 0;
	public static final int attr170 = 6;
	public static final int attr171 = 21;
	public static final int attr172 = 9;
	public static final int attr173 = 14;
	public static final int attr174 = 4;
	public static final int attr175 = 0;
	public static final int attr176 = 0;
	public static final int attr177 = 15;
	public static final int attr178 = 5;
	public static final int attr179 = 3;
	public static final int attr180 = 2;
	public static final int attr181 = 120;
	public static final int attr182 = 124;
	public static final int attr183 = 19;
	public static final int attr184 = 4;
	public static final int attr185 = 3;
	public static final int attr186 = 1;
	public static final int attr187 = 22;
	public static final int attr188 = 0;
	public static final int attr189 = 0;
	public static final int attr190 = 29;
	public static final int attr191 = 0;
	public static final int attr192 = 11;
	public static final int attr193 = 3;
	public static final int attr194 = 1;
	public static final int attr195 = 116;
	public static final int attr196 = 2;
	public static final int attr197 = 19;
	public static final int attr198 = 12;
	public static final int attr199 = 2;
	public static final int attr200 = 12;
	public static final int attr201 = 1;
	public static final int attr202 = 2;
	/**
	 * 126 is the largest value in the block. Of the arrays below, only styleable10, with 127
	 * entries, has a position 126. Any value here from 30 upward lies past the end of every other
	 * array, since the next longest, styleable24, stops at index 29.
	 */
	public static final int attr203 = 126;
	public static final int attr204 = 7;
	public static final int attr205 = 122;
	public static final int attr206 = 0;
	public static final int attr207 = 2;
	public static final int attr208 = 2;
	public static final int attr209 = 15;
	public static final int attr210 = 8;
	public static final int attr211 = 3;
	public static final int attr212 = 3;
	public static final int attr213 = 13;
	public static final int attr214 = 0;
	/**
	 * Values in this block are neither sorted nor unique, so a name's place in the list says
	 * nothing about its value.
	 */
	public static final int attr215 = 11;

	/**
	 * Unlike the scalars, each array is created during class initialization and reached through
	 * its field, so readers see edits to the array contents without being recompiled. final fixes
	 * only the reference; the elements of this single shared instance can still be written by any
	 * code that holds it. styleable01 has 29 entries in ascending order, and every array in this
	 * class is ordered the same way. Where an array mixes small values (near 16.8 million) with
	 * large ones (near 2.13 billion), the small ones come first.
	 */
	public static final int[] styleable01 = {
		2130968672,
		2130968679,
		2130968680,
		2130968855,
		2130968856,
		2130968857,
		2130968858,
		2130968859,
		2130968860,
		2130968900,
		2130968932,
		2130968933,
		2130968959,
		2130969070,
		2130969076,
		2130969082,
		2130969083,
		2130969086,
		2130969104,
		2130969134,
		2130969346,
		2130969463,
		2130969515,
		2130969538,
		2130969539,
		2130969692,
		2130969695,
		2130969847,
		2130969857
	};
	/**
	 * styleable02 and styleable03 each hold a single entry, so 0 is their only valid index.
	 */
	public static final int[] styleable02 = {
		16842931
	};
	public static final int[] styleable03 = {
		16843071
	};
	/**
	 * Every entry of styleable04 except 2130968816 also appears in styleable01. Arrays share
	 * values, but each one is a separate object, so changing one never alters another.
	 */
	public static final int[] styleable04 = {
		2130968672,
		2130968679,
		2130968816,
		2130969070,
		2130969695,
		2130969857
	};
	public static final int[] styleable05 = {
		16842994,
		2130968733,
		2130968734,
		2130969329,
		2130969330,
		2130969452,
		2130969638,
		2130969646
	};
	public static final int[] styleable06 = {
		16843033,
		2130969668,
		2130969845,
		2130969846
	};
	public static final int[] styleable07 = {
		16843074,
		2130969832,
		2130969833,
		2130969834
	};
	/**
	 * styleable08 holds seven entries, all from the smaller range, and its first entry, 16842804,
	 * also opens styleable09.
	 */
	public static final int[] styleable08 = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * styleable09 has 21 entries. It ends with the same four values that end styleable23:
	 * 2130969045, 2130969054, 2130969763 and 2130969800.
	 */
	public static final int[] styleable09 = {
		16842804,
		2130968664,
		2130968665,
		2130968666,
		2130968667,
		2130968668,
		2130968941,
		2130968942,
		2130968943,
		2130968944,
		2130968946,
		2130968947,
		2130968948,
		2130968949,
		2130969019,
		2130969045,
		2130969054,
		2130969246,
		2130969323,
		2130969763,
		2130969800
	};
	/**
	 * styleable10 is by far the largest array. Its 127 entries give indexes 0 to 126. The first
	 * two entries come from the smaller range and the other 125 from the larger one.
	 */
	public static final int[] styleable10 = {
		16842839,
		16842926,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
		2130968590,
		2130968591,
		2130968592,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968611,
		2130968612,
		2130968613,
		2130968614,
		2130968615,
		2130968616,
		2130968620,
		2130968622,
		2130968623,
		2130968624,
		2130968625,
		2130968662,
		2130968709,
		2130968726,
		2130968727,
		2130968728,
		2130968729,
		2130968730,
		2130968735,
		2130968736,
		2130968764,
		2130968771,
		2130968822,
		2130968823,
		2130968824,
		2130968825,
		2130968826,
		2130968827,
		2130968828,
		2130968835,
		2130968836,
		2130968842,
		2130968868,
		2130968922,
		2130968927,
		2130968928,
		2130968934,
		2130968936,
		2130968951,
		2130968952,
		2130968955,
		2130968956,
		2130968958,
		2130969082,
		2130969099,
		2130969325,
		2130969326,
		2130969327,
		2130969328,
		2130969331,
		2130969332,
		2130969333,
		2130969334,
		2130969335,
		2130969336,
		2130969337,
		2130969338,
		2130969339,
		2130969491,
		2130969492,
		2130969493,
		2130969514,
		2130969516,
		2130969557,
		2130969560,
		2130969561,
		2130969562,
		2130969603,
		2130969610,
		2130969612,
		2130969613,
		2130969660,
		2130969661,
		2130969726,
		2130969774,
		2130969776,
		2130969777,
		2130969778,
		2130969780,
		2130969781,
		2130969782,
		2130969783,
		2130969794,
		2130969795,
		2130969859,
		2130969860,
		2130969863,
		2130969864,
		2130969962,
		2130969986,
		2130969987,
		2130969988,
		2130969989,
		2130969990,
		2130969991,
		2130969992,
		2130969993,
		2130969994,
		2130969995
	};
	/**
	 * styleable11 holds one entry, and unlike the single entries of styleable02 and styleable03,
	 * it comes from the larger range.
	 */
	public static final int[] styleable11 = {
		2130968629
	};
	public static final int[] styleable12 = {
		16843015,
		2130968731,
		2130968737,
		2130968738
	};
	public static final int[] styleable13 = {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130968933,
		2130968935,
		2130969413,
		2130969633
	};
	/**
	 * styleable14 holds two adjacent integers, both from the smaller range.
	 */
	public static final int[] styleable14 = {
		16843436,
		16843437
	};
	/**
	 * Five of styleable15's six entries reappear in styleable16; only 16843232 is unique to it.
	 */
	public static final int[] styleable15 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * styleable16 has 23 entries: thirteen from the smaller range followed by ten from the larger
	 * one.
	 */
	public static final int[] styleable16 = {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968597,
		2130968617,
		2130968619,
		2130968631,
		2130968854,
		2130969093,
		2130969094,
		2130969469,
		2130969632,
		2130969866
	};
	/**
	 * styleable17 has nine entries, seven small and then two large, and its first entry, 16842926,
	 * is also the second entry of styleable10.
	 */
	public static final int[] styleable17 = {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969530,
		2130969690
	};
	public static final int[] styleable18 = {
		16843126,
		16843465,
		2130969482
	};
	public static final int[] styleable19 = {
		2130969484,
		2130969490
	};
	public static final int[] styleable20 = {
		16842970,
		16843039,
		16843296,
		16843364,
		2130968809,
		2130968843,
		2130968909,
		2130969064,
		2130969095,
		2130969248,
		2130969555,
		2130969556,
		2130969601,
		2130969602,
		2130969691,
		2130969717,
		2130969969
	};
	/**
	 * styleable21 shares 16843126 with styleable18. Its last entry, 2130969515, also appears in
	 * styleable01 and styleable24.
	 */
	public static final int[] styleable21 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969515
	};
	public static final int[] styleable22 = {
		16843044,
		16843045,
		16843074,
		2130969637,
		2130969662,
		2130969722,
		2130969723,
		2130969727,
		2130969826,
		2130969827,
		2130969828,
		2130969870,
		2130969875,
		2130969876
	};
	/**
	 * styleable23 has 16 entries: twelve from the smaller range, then four from the larger one.
	 */
	public static final int[] styleable23 = {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969045,
		2130969054,
		2130969763,
		2130969800
	};
	/**
	 * styleable24 has 30 entries, with indexes 0 to 29, which makes it the second largest array.
	 * Its run 2130968855 to 2130968860 appears in the same order in styleable01.
	 */
	public static final int[] styleable24 = {
		16842927,
		16843072,
		2130968732,
		2130968817,
		2130968818,
		2130968855,
		2130968856,
		2130968857,
		2130968858,
		2130968859,
		2130968860,
		2130969346,
		2130969347,
		2130969404,
		2130969414,
		2130969461,
		2130969462,
		2130969515,
		2130969692,
		2130969693,
		2130969694,
		2130969847,
		2130969849,
		2130969850,
		2130969851,
		2130969852,
		2130969853,
		2130969854,
		2130969855,
		2130969856
	};
	/**
	 * 16842752, at the head of styleable25, is the smallest value found in any array in this
	 * class.
	 */
	public static final int[] styleable25 = {
		16842752,
		16842970,
		2130969486,
		2130969489,
		2130969820
	};
	public static final int[] styleable26 = {
		16842964,
		2130968681,
		2130968682
	};
	/**
	 * styleable27 is the last array. Its entry 16842994 also opens styleable05, and 16842960 also
	 * appears in styleable15 and styleable16.
	 */
	public static final int[] styleable27 = {
		16842960,
		16842994,
		16842995
	};
}
