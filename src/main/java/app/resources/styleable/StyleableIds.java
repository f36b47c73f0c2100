/*
 * Holds two kinds of fixed lookup data: 260 int constants whose values run from 0 to 61, and 28
 * int arrays of attribute ids. The constants are read as positions into the arrays, but nothing in
 * the code ties a constant to a particular array, so the callers decide which array each one
 * indexes. Every array lists its ids in ascending order, and the same id can appear in several
 * arrays at different positions. There is no mutable state and no required call order: the scalar
 * constants are compile-time constants, and the arrays are built once when the class is
 * initialized.
 */
package app.resources.styleable;

// Attribute indices and attribute id arrays used when reading styled attributes.
public final class StyleableIds
{	
	/**
	 * Every constant from here to attr260 is a static final int set from a literal, so the
	 * compiler copies its value into each class that reads it; a changed value takes effect in
	 * those classes only once they are recompiled. Values such as 0, 1 and 2 repeat many times
	 * because each constant only has to be a valid position in whichever array it is used with.
	 */
	public static final int attr001=3;
	public static final int attr002=25;
	public static final int attr003=27;
	public static final int attr004=17;
	public static final int attr005=1;
	public static final int attr006=6;
	public static final int attr007=7;
	public static final int attr008=5;
	public static final int attr009=19;
	public static final int attr010=29;
	/**
	 * 61 is the largest value in the table. Of the arrays below, only attrIds27, with 62 entries
	 * at positions 0 to 61, is long enough for it; with any other array it would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int attr011=61;
	public static final int attr012=0;
	public static final int attr013=12;
	public static final int attr014=1;
	public static final int attr015=20;
	public static final int attr016=24;
	public static final int attr017=22;
	public static final int attr018=6;
	public static final int attr019=1;
	public static final int attr020=9;
	public static final int attr021=1;
	public static final int attr022=36;
	public static final int attr023=1;
	public static final int attr024=2;
	public static final int attr025=34;
	/**
	 * 40 is the last position of attrIds05, which has 41 entries, while in attrIds27 it falls in
	 * the middle.
	 */
	public static final int attr026=40;
	public static final int attr027=15;
	public static final int attr028=9;
	public static final int attr029=7;
	public static final int attr030=3;
	public static final int attr031=19;
	public static final int attr032=0;
	public static final int attr033=0;
	public static final int attr034=5;
	public static final int attr035=4;
	public static final int attr036=2;
	public static final int attr037=2;
	/**
	 * Any value above 40, such as this 43, is past the end of attrIds05, the second longest array,
	 * so among the arrays here it fits only attrIds27.
	 */
	public static final int attr038=43;
	public static final int attr039=8;
	public static final int attr040=51;
	public static final int attr041=58;
	public static final int attr042=12;
	public static final int attr043=26;
	public static final int attr044=8;
	public static final int attr045=39;
	public static final int attr046=0;
	public static final int attr047=4;
	public static final int attr048=3;
	public static final int attr049=8;
	public static final int attr050=14;
	public static final int attr051=16;
	public static final int attr052=1;
	public static final int attr053=11;
	public static final int attr054=27;
	public static final int attr055=5;
	public static final int attr056=7;
	public static final int attr057=1;
	public static final int attr058=3;
	public static final int attr059=22;
	public static final int attr060=29;
	public static final int attr061=11;
	public static final int attr062=13;
	public static final int attr063=0;
	public static final int attr064=55;
	public static final int attr065=1;
	public static final int attr066=5;
	public static final int attr067=2;
	public static final int attr068=21;
	public static final int attr069=2;
	public static final int attr070=18;
	public static final int attr071=0;
	public static final int attr072=36;
	public static final int attr073=35;
	public static final int attr074=5;
	public static final int attr075=38;
	public static final int attr076=10;
	public static final int attr077=1;
	public static final int attr078=32;
	public static final int attr079=2;
	public static final int attr080=3;
	public static final int attr081=25;
	public static final int attr082=15;
	public static final int attr083=21;
	public static final int attr084=7;
	public static final int attr085=10;
	public static final int attr086=5;
	public static final int attr087=5;
	public static final int attr088=1;
	public static final int attr089=7;
	public static final int attr090=15;
	public static final int attr091=6;
	public static final int attr092=20;
	public static final int attr093=45;
	public static final int attr094=10;
	public static final int attr095=13;
	public static final int attr096=2;
	public static final int attr097=13;
	public static final int attr098=11;
	public static final int attr099=19;
	public static final int attr100=7;
	public static final int attr101=31;
	public static final int attr102=0;
	public static final int attr103=14;
	public static final int attr104=33;
	public static final int attr105=1;
	public static final int attr106=3;
	public static final int attr107=10;
	public static final int attr108=9;
	public static final int attr109=1;
	public static final int attr110=5;
	public static final int attr111=1;
	public static final int attr112=0;
	public static final int attr113=7;
	public static final int attr114=47;
	public static final int attr115=22;
	public static final int attr116=9;
	public static final int attr117=28;
	public static final int attr118=6;
	public static final int attr119=1;
	public static final int attr120=37;
	public static final int attr121=4;
	public static final int attr122=9;
	public static final int attr123=0;
	public static final int attr124=54;
	public static final int attr125=1;
	public static final int attr126=4;
	public static final int attr127=11;
	public static final int attr128=5;
	public static final int attr129=18;
	public static final int attr130=21;
	public static final int attr131=17;
	public static final int attr132=32;
	public static final int attr133=9;
	public static final int attr134=34;
	public static final int attr135=8;
	public static final int attr136=1;
	public static final int attr137=20;
	public static final int attr138=0;
	public static final int attr139=6;
	public static final int attr140=14;
	public static final int attr141=6;
	public static final int attr142=2;
	public static final int attr143=3;
	public static final int attr144=23;
	public static final int attr145=12;
	public static final int attr146=3;
	public static final int attr147=10;
	public static final int attr148=49;
	public static final int attr149=7;
	public static final int attr150=2;
	public static final int attr151=2;
	public static final int attr152=31;
	public static final int attr153=7;
	public static final int attr154=0;
	public static final int attr155=0;
	public static final int attr156=0;
	public static final int attr157=24;
	public static final int attr158=6;
	public static final int attr159=0;
	public static final int attr160=1;
	public static final int attr161=0;
	public static final int attr162=9;
	public static final int attr163=0;
	public static final int attr164=2;
	public static final int attr165=11;
	public static final int attr166=0;
	public static final int attr167=35;
	public static final int attr168=42;
	public static final int attr169=3;
	public static final int attr170=8;
	public static final int attr171=4;
	public static final int attr172=3;
	public static final int attr173=16;
	public static final int attr174=15;
	public static final int attr175=16;
	public static final int attr176=48;
	public static final int attr177=0;
	public static final int attr178=12;
	public static final int attr179=56;
	public static final int attr180=3;
	public static final int attr181=57;
	public static final int attr182=7;
	public static final int attr183=0;
	public static final int attr184=5;
	public static final int attr185=6;
	public static final int attr186=38;
	public static final int attr187=4;
	public static final int attr188=18;
	public static final int attr189=2;
	public static final int attr190=8;
	public static final int attr191=30;
	public static final int attr192=41;
	public static final int attr193=13;
	public static final int attr194=10;
	public static final int attr195=2;
	public static final int attr196=44;
	public static final int attr197=0;
	public static final int attr198=0;
	public static final int attr199=28;
	public static final int attr200=8;
	public static final int attr201=6;
	public static final int attr202=30;
	public static final int attr203=4;
	public static final int attr204=11;
	public static final int attr205=46;
	public static final int attr206=23;
	public static final int attr207=0;
	public static final int attr208=50;
	public static final int attr209=2;
	public static final int attr210=6;
	public static final int attr211=17;
	public static final int attr212=2;
	public static final int attr213=7;
	public static final int attr214=6;
	public static final int attr215=59;
	public static final int attr216=33;
	public static final int attr217=0;
	public static final int attr218=0;
	public static final int attr219=24;
	public static final int attr220=3;
	public static final int attr221=9;
	public static final int attr222=1;
	public static final int attr223=5;
	public static final int attr224=4;
	public static final int attr225=5;
	public static final int attr226=10;
	public static final int attr227=1;
	public static final int attr228=2;
	public static final int attr229=5;
	public static final int attr230=6;
	public static final int attr231=1;
	public static final int attr232=4;
	public static final int attr233=14;
	public static final int attr234=26;
	public static final int attr235=1;
	public static final int attr236=8;
	public static final int attr237=39;
	public static final int attr238=1;
	public static final int attr239=2;
	public static final int attr240=40;
	public static final int attr241=14;
	public static final int attr242=60;
	public static final int attr243=3;
	public static final int attr244=12;
	public static final int attr245=4;
	public static final int attr246=1;
	public static final int attr247=19;
	public static final int attr248=20;
	public static final int attr249=3;
	public static final int attr250=4;
	public static final int attr251=9;
	public static final int attr252=0;
	public static final int attr253=6;
	public static final int attr254=0;
	public static final int attr255=8;
	public static final int attr256=16;
	public static final int attr257=8;
	public static final int attr258=4;
	public static final int attr259=4;
	/**
	 * The last index constant. The arrays below are not compile-time constants; they are created
	 * in declaration order when the class is first initialized.
	 */
	public static final int attr260=23;
	
	/**
	 * The final modifier fixes each array reference but not its elements, so an element assigned
	 * through one of these fields would change for every reader; callers have to treat the
	 * contents as read-only.
	 */
	public static final int[] attrIds01=new int[]
	{
		2130969317,
		2130969318
	};
	/**
	 * Seven entries, so only constants with values 0 to 6 are valid positions in it.
	 */
	public static final int[] attrIds02=new int[]
	{
		2130968673,
		2130968684,
		2130968686,
		2130969084,
		2130969405,
		2130969468,
		2130969961
	};
	/**
	 * Position 11 here holds the same id that sits at position 9, the last entry, of attrIds14, so
	 * an id's index depends on the array it is looked up in.
	 */
	public static final int[] attrIds03=new int[]
	{
		2130968681,
		2130968959,
		2130969126,
		2130969129,
		2130969131,
		2130969132,
		2130969135,
		2130969147,
		2130969148,
		2130969149,
		2130969245,
		2130969414
	};
	/**
	 * Its one small id comes first, at position 0, ahead of the large ones, as the ascending order
	 * requires. As a result 2130968681 sits at position 1 here but at position 0 in attrIds03.
	 */
	public static final int[] attrIds04=new int[]
	{
		16843840,
		2130968681,
		2130968694,
		2130968695,
		2130968696,
		2130968697,
		2130968698,
		2130968700,
		2130968701,
		2130968702,
		2130969062,
		2130969626,
		2130969629
	};
	/**
	 * 41 entries at positions 0 to 40. It holds 2130969626 and 2130969629 at positions 36 and 37,
	 * the same pair that makes up all of attrIds17.
	 */
	public static final int[] attrIds05=new int[]
	{
		16842804,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968767,
		2130968768,
		2130968769,
		2130968770,
		2130968772,
		2130968773,
		2130968774,
		2130968776,
		2130968777,
		2130968778,
		2130968779,
		2130968780,
		2130968781,
		2130968782,
		2130968787,
		2130968788,
		2130968789,
		2130968791,
		2130968809,
		2130968810,
		2130968811,
		2130968812,
		2130968813,
		2130968814,
		2130968815,
		2130968983,
		2130969075,
		2130969087,
		2130969092,
		2130969578,
		2130969626,
		2130969629,
		2130969634,
		2130969796,
		2130969808
	};
	public static final int[] attrIds06=new int[]
	{
		2130968766,
		2130968783,
		2130968784,
		2130968785,
		2130969614,
		2130969647,
		2130969649
	};
	public static final int[] attrIds07=new int[]
	{
		2130968692,
		2130968693
	};
	/**
	 * Holds only the first id of attrIds07, so position 0 names the same id in both arrays, while
	 * position 1 is valid only in attrIds07.
	 */
	public static final int[] attrIds08=new int[]
	{
		2130968692
	};
	public static final int[] attrIds09=new int[]
	{
		2130969143,
		2130969324
	};
	public static final int[] attrIds10=new int[]
	{
		16843017,
		16843264,
		2130969056
	};
	/**
	 * A single entry, so 0 is its only valid position.
	 */
	public static final int[] attrIds11=new int[]
	{
		16843296
	};
	/**
	 * 21 entries. Its ids at positions 1 to 4 reappear at positions 0 to 3 of attrIds14, so a
	 * constant written for one of these arrays does not pick the same id in the other.
	 */
	public static final int[] attrIds12=new int[]
	{
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968681,
		2130968682,
		2130968875,
		2130968959,
		2130969086,
		2130969088,
		2130969089,
		2130969090,
		2130969093,
		2130969094,
		2130969578,
		2130969626,
		2130969629,
		2130969688,
		2130969689
	};
	/**
	 * Nine entries: one small id, then the run 2130968904 to 2130968907, then 2130969559, then the
	 * run 2130969996 to 2130969998.
	 */
	public static final int[] attrIds13=new int[]
	{
		16843277,
		2130968904,
		2130968905,
		2130968906,
		2130968907,
		2130969559,
		2130969996,
		2130969997,
		2130969998
	};
	public static final int[] attrIds14=new int[]
	{
		16843191,
		16843192,
		16843193,
		16843194,
		2130969127,
		2130969136,
		2130969137,
		2130969144,
		2130969145,
		2130969149
	};
	public static final int[] attrIds15=new int[]
	{
		2130968737,
		2130969957
	};
	/**
	 * Holds the same two ids in the same order as attrIds15 but is a separate array object, so ==
	 * between the two is false while Arrays.equals is true.
	 */
	public static final int[] attrIds16=new int[]
	{
		2130968737,
		2130969957
	};
	/**
	 * Just the pair 2130969626 and 2130969629, which attrIds22 also begins with, so positions 0
	 * and 1 name the same ids in both arrays.
	 */
	public static final int[] attrIds17=new int[]
	{
		2130969626,
		2130969629
	};
	public static final int[] attrIds18=new int[]
	{
		16844159,
		2130969323
	};
	/**
	 * The ids of attrIds18 with 16842804 put in front, which moves each of them up one place:
	 * 16844159 is at position 0 in attrIds18 but at position 1 here.
	 */
	public static final int[] attrIds19=new int[]
	{
		16842804,
		16844159,
		2130969323
	};
	public static final int[] attrIds20=new int[]
	{
		2130968699
	};
	/**
	 * Ten ids from 2130968870 to 2130968880 that skip 2130968875, the id at position 8 of
	 * attrIds12. From 2130968876 on, each position is therefore one less than the id's offset from
	 * the first entry; for example, 2130968876 is at position 5, not 6.
	 */
	public static final int[] attrIds21=new int[]
	{
		2130968870,
		2130968871,
		2130968872,
		2130968873,
		2130968874,
		2130968876,
		2130968877,
		2130968878,
		2130968879,
		2130968880
	};
	public static final int[] attrIds22=new int[]
	{
		2130969626,
		2130969629,
		2130969688,
		2130969689
	};
	public static final int[] attrIds23=new int[]
	{
		16843039,
		2130968618,
		2130968644,
		2130968678,
		2130968681,
		2130968682,
		2130968959,
		2130969403
	};
	/**
	 * 25 entries at positions 0 to 24, rising by one from 2130969730 except for a gap after
	 * 2130969751. Constants up to 24, such as attr016 and attr157, fit inside it, and any larger
	 * value does not.
	 */
	public static final int[] attrIds24=new int[]
	{
		2130969730,
		2130969731,
		2130969732,
		2130969733,
		2130969734,
		2130969735,
		2130969736,
		2130969737,
		2130969738,
		2130969739,
		2130969740,
		2130969741,
		2130969742,
		2130969743,
		2130969744,
		2130969745,
		2130969746,
		2130969747,
		2130969748,
		2130969749,
		2130969750,
		2130969751,
		2130969753,
		2130969754,
		2130969755
	};
	/**
	 * 16 entries: twelve small ids at positions 0 to 11, then four large ones at positions 12 to
	 * 15.
	 */
	public static final int[] attrIds25=new int[]
	{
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
	 * A single entry, so only a constant with value 0 is a valid position here.
	 */
	public static final int[] attrIds26=new int[]
	{
		2130969798
	};
	/**
	 * The longest array, with 62 entries at positions 0 to 61, and the only one here within whose
	 * bounds every index constant above falls, including attr011 at 61.
	 */
	public static final int[] attrIds27=new int[]
	{
		16842766,
		16842906,
		16843088,
		2130968714,
		2130968715,
		2130968716,
		2130968717,
		2130968718,
		2130968719,
		2130968720,
		2130968721,
		2130968722,
		2130968723,
		2130968724,
		2130968882,
		2130968883,
		2130968884,
		2130968885,
		2130968886,
		2130968887,
		2130968971,
		2130968972,
		2130968973,
		2130968974,
		2130968975,
		2130968976,
		2130968986,
		2130968987,
		2130968988,
		2130968989,
		2130968990,
		2130968991,
		2130968992,
		2130969071,
		2130969072,
		2130969073,
		2130969074,
		2130969078,
		2130969079,
		2130969080,
		2130969081,
		2130969494,
		2130969495,
		2130969496,
		2130969497,
		2130969498,
		2130969508,
		2130969509,
		2130969510,
		2130969527,
		2130969528,
		2130969529,
		2130969626,
		2130969629,
		2130969673,
		2130969674,
		2130969675,
		2130969676,
		2130969677,
		2130969713,
		2130969714,
		2130969715
	};
	/**
	 * Three entries. Its first id, 16842804, is also the first entry of attrIds05 and attrIds19,
	 * so position 0 names that id in all three arrays.
	 */
	public static final int[] attrIds28=new int[]
	{
		16842804,
		2130968981,
		2130968982
	};
}
