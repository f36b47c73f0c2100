/*
 * Holds read-only data and no methods: 388 int constants whose values, 0 through 122, are
 * positions, and twelve int arrays of id values, from 2 to 123 entries long, that those positions
 * select from. A constant means nothing alone, because the same value picks a different id in a
 * different array and many constants share a value, so each one has to be paired with the array it
 * was computed for. Every int constant here is a compile-time constant that the compiler copies
 * into any class using it, while the arrays are read at run time, so changing a constant needs
 * every user recompiled. A constant equal to or larger than an array's length throws
 * ArrayIndexOutOfBoundsException when used with that array.
 */
package app.res.ids;

/**
 * Styleable attribute indexes and the attribute id arrays they index into.
 */
public final class ResourceIds {
  /**
   * 104 is in range only for the four arrays longer than 104 entries (attrIdsWide,
   * attrIdsExtended, attrIdsCompact and attrIdsAlt); in attrIdsWide it selects 2130969308 and in
   * attrIdsCompact 2130969306, and used with attrIdsCore (75 entries) it would throw.
   */
  public static final int attr001 = 104;
  
  public static final int attr002 = 86;
  
  /**
   * Equal values do not mean the same id: attr020 also holds 81, and index 81 selects 2130969284
   * in attrIdsWide but 2130969282 in attrIdsCompact, so the array a constant belongs with decides
   * what it reads.
   */
  public static final int attr003 = 81;
  
  public static final int attr004 = 70;
  
  public static final int attr005 = 78;
  
  public static final int attr006 = 61;
  
  public static final int attr007 = 98;
  
  public static final int attr008 = 56;
  
  public static final int attr009 = 20;
  
  public static final int attr010 = 43;
  
  /**
   * 5 is one past the last index of attrIdsMicro and attrIdsTheme, so it needs an array of at
   * least six entries; in attrIdsColor it selects 16843557.
   */
  public static final int attr011 = 5;
  
  public static final int attr012 = 90;
  
  public static final int attr013 = 24;
  
  /**
   * 1 is the highest index that the two-entry arrays attrIdsTiny and attrIdsNarrow accept,
   * selecting 2130969474 and 2130968852 respectively.
   */
  public static final int attr014 = 1;
  
  /**
   * 117 fits only attrIdsWide (123 entries) and attrIdsExtended (121 entries); attrIdsCompact ends
   * at index 113.
   */
  public static final int attr015 = 117;
  
  public static final int attr016 = 33;
  
  public static final int attr017 = 66;
  
  /**
   * 4 is the last index of both five-entry arrays: it selects 2130969968 in attrIdsMicro and
   * 2130969576 in attrIdsTheme.
   */
  public static final int attr018 = 4;
  
  public static final int attr019 = 13;
  
  public static final int attr020 = 81;
  
  /**
   * Index 0 is the first slot; attrIdsWide, attrIdsCompact, attrIdsAlt, attrIdsExtended and
   * attrIdsCore all hold 16842948 there, whereas attrIdsSmall holds 2130968660.
   */
  public static final int attr021 = 0;
  
  public static final int attr022 = 65;
  
  public static final int attr023 = 78;
  
  public static final int attr024 = 5;
  
  public static final int attr025 = 8;
  
  public static final int attr026 = 55;
  
  public static final int attr027 = 4;
  
  public static final int attr028 = 24;
  
  public static final int attr029 = 93;
  
  public static final int attr030 = 1;
  
  public static final int attr031 = 97;
  
  public static final int attr032 = 34;
  
  public static final int attr033 = 103;
  
  public static final int attr034 = 95;
  
  public static final int attr035 = 100;
  
  public static final int attr036 = 35;
  
  public static final int attr037 = 87;
  
  public static final int attr038 = 1;
  
  public static final int attr039 = 68;
  
  public static final int attr040 = 6;
  
  public static final int attr041 = 7;
  
  public static final int attr042 = 2;
  
  public static final int attr043 = 37;
  
  public static final int attr044 = 61;
  
  /**
   * 112 is in range for attrIdsWide, attrIdsExtended and attrIdsCompact (last index 113) but one
   * past... no: attrIdsAlt has 107 entries, so 112 is five past its end.
   */
  public static final int attr045 = 112;
  
  public static final int attr046 = 15;
  
  /**
   * 10 is the last index of attrIdsSmall (11 entries, ending 2130968660 ... 2130969417) and one
   * past the end of attrIdsPair, which has 10 entries.
   */
  public static final int attr047 = 10;
  
  /**
   * 11 is the last index of attrIdsColor, where it selects 2130969877, and one past the end of
   * attrIdsSmall.
   */
  public static final int attr048 = 11;
  
  public static final int attr049 = 82;
  
  public static final int attr050 = 64;
  
  public static final int attr051 = 80;
  
  public static final int attr052 = 101;
  
  public static final int attr053 = 26;
  
  public static final int attr054 = 86;
  
  public static final int attr055 = 2;
  
  public static final int attr056 = 16;
  
  public static final int attr057 = 21;
  
  public static final int attr058 = 2;
  
  public static final int attr059 = 1;
  
  public static final int attr060 = 26;
  
  public static final int attr061 = 87;
  
  public static final int attr062 = 65;
  
  public static final int attr063 = 57;
  
  public static final int attr064 = 91;
  
  public static final int attr065 = 96;
  
  public static final int attr066 = 63;
  
  public static final int attr067 = 55;
  
  public static final int attr068 = 52;
  
  public static final int attr069 = 69;
  
  public static final int attr070 = 34;
  
  public static final int attr071 = 70;
  
  public static final int attr072 = 60;
  
  public static final int attr073 = 49;
  
  public static final int attr074 = 25;
  
  /**
   * 122 is the largest value among the constants and the last index of attrIdsWide, selecting
   * 2130969968; every other array is shorter than 123 entries, so this value is out of range for
   * all of them.
   */
  public static final int attr075 = 122;
  
  public static final int attr076 = 9;
  
  public static final int attr077 = 2;
  
  public static final int attr078 = 26;
  
  public static final int attr079 = 88;
  
  public static final int attr080 = 53;
  
  public static final int attr081 = 56;
  
  public static final int attr082 = 31;
  
  public static final int attr083 = 46;
  
  public static final int attr084 = 73;
  
  public static final int attr085 = 3;
  
  public static final int attr086 = 18;
  
  public static final int attr087 = 83;
  
  public static final int attr088 = 4;
  
  public static final int attr089 = 84;
  
  public static final int attr090 = 55;
  
  public static final int attr091 = 15;
  
  public static final int attr092 = 72;
  
  public static final int attr093 = 67;
  
  public static final int attr094 = 32;
  
  public static final int attr095 = 50;
  
  public static final int attr096 = 60;
  
  public static final int attr097 = 18;
  
  /**
   * 119 selects 2130969877 in attrIdsWide but 2130969879 in attrIdsExtended, because the two
   * arrays hold different entries before this position.
   */
  public static final int attr098 = 119;
  
  public static final int attr099 = 21;
  
  public static final int attr100 = 3;
  
  public static final int attr101 = 4;
  
  public static final int attr102 = 53;
  
  public static final int attr103 = 82;
  
  public static final int attr104 = 51;
  
  public static final int attr105 = 5;
  
  public static final int attr106 = 4;
  
  public static final int attr107 = 103;
  
  public static final int attr108 = 93;
  
  public static final int attr109 = 91;
  
  public static final int attr110 = 44;
  
  public static final int attr111 = 98;
  
  public static final int attr112 = 3;
  
  public static final int attr113 = 26;
  
  public static final int attr114 = 8;
  
  public static final int attr115 = 50;
  
  public static final int attr116 = 88;
  
  /**
   * 74 is the last index of attrIdsCore (75 entries), where it selects 2130969423.
   */
  public static final int attr117 = 74;
  
  public static final int attr118 = 32;
  
  public static final int attr119 = 79;
  
  public static final int attr120 = 29;
  
  public static final int attr121 = 69;
  
  /**
   * 75 equals the length of attrIdsCore, so it is one past that array's end and needs one of the
   * four longer arrays.
   */
  public static final int attr122 = 75;
  
  public static final int attr123 = 99;
  
  public static final int attr124 = 111;
  
  public static final int attr125 = 35;
  
  public static final int attr126 = 9;
  
  /**
   * 106 is the last index of attrIdsAlt (107 entries), where it selects 2130969968, the same id
   * attrIdsWide keeps at index 122.
   */
  public static final int attr127 = 106;
  
  public static final int attr128 = 16;
  
  public static final int attr129 = 22;
  
  public static final int attr130 = 8;
  
  public static final int attr131 = 1;
  
  public static final int attr132 = 21;
  
  public static final int attr133 = 4;
  
  public static final int attr134 = 38;
  
  public static final int attr135 = 103;
  
  public static final int attr136 = 41;
  
  public static final int attr137 = 25;
  
  public static final int attr138 = 27;
  
  public static final int attr139 = 63;
  
  public static final int attr140 = 39;
  
  public static final int attr141 = 75;
  
  public static final int attr142 = 48;
  
  public static final int attr143 = 25;
  
  public static final int attr144 = 28;
  
  public static final int attr145 = 39;
  
  public static final int attr146 = 6;
  
  public static final int attr147 = 5;
  
  public static final int attr148 = 73;
  
  public static final int attr149 = 58;
  
  public static final int attr150 = 92;
  
  public static final int attr151 = 61;
  
  public static final int attr152 = 40;
  
  public static final int attr153 = 27;
  
  public static final int attr154 = 78;
  
  public static final int attr155 = 24;
  
  public static final int attr156 = 68;
  
  public static final int attr157 = 68;
  
  public static final int attr158 = 7;
  
  public static final int attr159 = 94;
  
  public static final int attr160 = 1;
  
  public static final int attr161 = 64;
  
  public static final int attr162 = 58;
  
  public static final int attr163 = 8;
  
  public static final int attr164 = 0;
  
  public static final int attr165 = 70;
  
  public static final int attr166 = 17;
  
  public static final int attr167 = 2;
  
  /**
   * 120 is the last index of attrIdsExtended, selecting 2130969881, while the same index in
   * attrIdsWide selects 2130969879.
   */
  public static final int attr168 = 120;
  
  public static final int attr169 = 54;
  
  public static final int attr170 = 42;
  
  public static final int attr171 = 40;
  
  public static final int attr172 = 101;
  
  public static final int attr173 = 100;
  
  public static final int attr174 = 5;
  
  public static final int attr175 = 55;
  
  public static final int attr176 = 105;
  
  public static final int attr177 = 71;
  
  public static final int attr178 = 76;
  
  public static final int attr179 = 58;
  
  public static final int attr180 = 63;
  
  public static final int attr181 = 82;
  
  public static final int attr182 = 110;
  
  public static final int attr183 = 94;
  
  public static final int attr184 = 30;
  
  public static final int attr185 = 27;
  
  public static final int attr186 = 19;
  
  public static final int attr187 = 57;
  
  public static final int attr188 = 72;
  
  public static final int attr189 = 17;
  
  public static final int attr190 = 79;
  
  public static final int attr191 = 96;
  
  public static final int attr192 = 112;
  
  public static final int attr193 = 8;
  
  public static final int attr194 = 18;
  
  public static final int attr195 = 72;
  
  public static final int attr196 = 7;
  
  public static final int attr197 = 71;
  
  public static final int attr198 = 93;
  
  public static final int attr199 = 25;
  
  public static final int attr200 = 90;
  
  public static final int attr201 = 21;
  
  public static final int attr202 = 101;
  
  public static final int attr203 = 9;
  
  public static final int attr204 = 23;
  
  public static final int attr205 = 62;
  
  public static final int attr206 = 52;
  
  public static final int attr207 = 6;
  
  public static final int attr208 = 68;
  
  public static final int attr209 = 0;
  
  public static final int attr210 = 12;
  
  public static final int attr211 = 45;
  
  public static final int attr212 = 75;
  
  public static final int attr213 = 22;
  
  public static final int attr214 = 94;
  
  public static final int attr215 = 6;
  
  public static final int attr216 = 32;
  
  public static final int attr217 = 13;
  
  public static final int attr218 = 28;
  
  public static final int attr219 = 19;
  
  public static final int attr220 = 64;
  
  public static final int attr221 = 23;
  
  public static final int attr222 = 8;
  
  public static final int attr223 = 18;
  
  public static final int attr224 = 105;
  
  public static final int attr225 = 87;
  
  public static final int attr226 = 22;
  
  public static final int attr227 = 14;
  
  public static final int attr228 = 85;
  
  public static final int attr229 = 0;
  
  public static final int attr230 = 69;
  
  public static final int attr231 = 3;
  
  public static final int attr232 = 92;
  
  public static final int attr233 = 85;
  
  public static final int attr234 = 54;
  
  public static final int attr235 = 28;
  
  public static final int attr236 = 102;
  
  public static final int attr237 = 16;
  
  public static final int attr238 = 1;
  
  public static final int attr239 = 63;
  
  public static final int attr240 = 0;
  
  public static final int attr241 = 37;
  
  public static final int attr242 = 118;
  
  public static final int attr243 = 41;
  
  public static final int attr244 = 0;
  
  public static final int attr245 = 59;
  
  public static final int attr246 = 76;
  
  public static final int attr247 = 96;
  
  public static final int attr248 = 100;
  
  public static final int attr249 = 54;
  
  public static final int attr250 = 47;
  
  public static final int attr251 = 107;
  
  public static final int attr252 = 95;
  
  public static final int attr253 = 77;
  
  public static final int attr254 = 76;
  
  public static final int attr255 = 36;
  
  public static final int attr256 = 106;
  
  public static final int attr257 = 7;
  
  public static final int attr258 = 88;
  
  public static final int attr259 = 1;
  
  public static final int attr260 = 46;
  
  public static final int attr261 = 59;
  
  public static final int attr262 = 54;
  
  public static final int attr263 = 4;
  
  /**
   * 113 is the last index of attrIdsCompact (114 entries), selecting 2130969319.
   */
  public static final int attr264 = 113;
  
  public static final int attr265 = 19;
  
  public static final int attr266 = 67;
  
  public static final int attr267 = 0;
  
  public static final int attr268 = 42;
  
  public static final int attr269 = 20;
  
  public static final int attr270 = 17;
  
  public static final int attr271 = 15;
  
  public static final int attr272 = 66;
  
  public static final int attr273 = 44;
  
  public static final int attr274 = 83;
  
  public static final int attr275 = 13;
  
  public static final int attr276 = 95;
  
  /**
   * 115 is one past the end of attrIdsCompact, so only attrIdsWide and attrIdsExtended can take
   * it.
   */
  public static final int attr277 = 115;
  
  public static final int attr278 = 9;
  
  public static final int attr279 = 105;
  
  public static final int attr280 = 6;
  
  public static final int attr281 = 3;
  
  public static final int attr282 = 4;
  
  public static final int attr283 = 79;
  
  public static final int attr284 = 89;
  
  public static final int attr285 = 109;
  
  public static final int attr286 = 1;
  
  public static final int attr287 = 91;
  
  public static final int attr288 = 99;
  
  public static final int attr289 = 74;
  
  public static final int attr290 = 71;
  
  public static final int attr291 = 51;
  
  public static final int attr292 = 102;
  
  public static final int attr293 = 116;
  
  public static final int attr294 = 15;
  
  public static final int attr295 = 89;
  
  public static final int attr296 = 24;
  
  public static final int attr297 = 0;
  
  public static final int attr298 = 67;
  
  public static final int attr299 = 86;
  
  public static final int attr300 = 43;
  
  public static final int attr301 = 38;
  
  public static final int attr302 = 65;
  
  public static final int attr303 = 104;
  
  public static final int attr304 = 84;
  
  public static final int attr305 = 31;
  
  public static final int attr306 = 15;
  
  public static final int attr307 = 5;
  
  /**
   * 107 equals the length of attrIdsAlt, so it is one past that array's last slot.
   */
  public static final int attr308 = 107;
  
  public static final int attr309 = 3;
  
  public static final int attr310 = 59;
  
  public static final int attr311 = 31;
  
  public static final int attr312 = 108;
  
  public static final int attr313 = 2;
  
  public static final int attr314 = 16;
  
  public static final int attr315 = 6;
  
  public static final int attr316 = 16;
  
  public static final int attr317 = 22;
  
  public static final int attr318 = 3;
  
  public static final int attr319 = 23;
  
  public static final int attr320 = 89;
  
  /**
   * 121 fits only attrIdsWide (selecting 2130969881); attrIdsExtended has exactly 121 entries, so
   * this value is one past its end.
   */
  public static final int attr321 = 121;
  
  public static final int attr322 = 49;
  
  public static final int attr323 = 14;
  
  public static final int attr324 = 90;
  
  public static final int attr325 = 1;
  
  public static final int attr326 = 33;
  
  public static final int attr327 = 19;
  
  public static final int attr328 = 45;
  
  public static final int attr329 = 10;
  
  public static final int attr330 = 2;
  
  public static final int attr331 = 104;
  
  public static final int attr332 = 108;
  
  public static final int attr333 = 53;
  
  public static final int attr334 = 97;
  
  public static final int attr335 = 22;
  
  public static final int attr336 = 70;
  
  public static final int attr337 = 17;
  
  public static final int attr338 = 66;
  
  public static final int attr339 = 4;
  
  public static final int attr340 = 28;
  
  public static final int attr341 = 57;
  
  public static final int attr342 = 113;
  
  public static final int attr343 = 65;
  
  public static final int attr344 = 48;
  
  public static final int attr345 = 0;
  
  public static final int attr346 = 80;
  
  public static final int attr347 = 30;
  
  public static final int attr348 = 18;
  
  public static final int attr349 = 30;
  
  public static final int attr350 = 99;
  
  public static final int attr351 = 64;
  
  public static final int attr352 = 11;
  
  public static final int attr353 = 0;
  
  public static final int attr354 = 5;
  
  public static final int attr355 = 66;
  
  public static final int attr356 = 10;
  
  public static final int attr357 = 97;
  
  public static final int attr358 = 47;
  
  public static final int attr359 = 29;
  
  public static final int attr360 = 23;
  
  public static final int attr361 = 81;
  
  public static final int attr362 = 73;
  
  public static final int attr363 = 7;
  
  public static final int attr364 = 67;
  
  public static final int attr365 = 80;
  
  public static final int attr366 = 74;
  
  public static final int attr367 = 62;
  
  public static final int attr368 = 111;
  
  public static final int attr369 = 60;
  
  public static final int attr370 = 106;
  
  public static final int attr371 = 14;
  
  public static final int attr372 = 110;
  
  public static final int attr373 = 6;
  
  public static final int attr374 = 0;
  
  public static final int attr375 = 29;
  
  public static final int attr376 = 84;
  
  public static final int attr377 = 1;
  
  public static final int attr378 = 77;
  
  public static final int attr379 = 17;
  
  public static final int attr380 = 3;
  
  public static final int attr381 = 56;
  
  public static final int attr382 = 2;
  
  public static final int attr383 = 59;
  
  public static final int attr384 = 33;
  
  public static final int attr385 = 7;
  
  public static final int attr386 = 3;
  
  public static final int attr387 = 20;
  
  /**
   * 77 fits the four arrays with at least 107 entries; at this index attrIdsWide holds 2130969280
   * and attrIdsCompact holds 2130969278.
   */
  public static final int attr388 = 77;
  
  /**
   * 123 entries, the longest array, so every constant in the class is in range for it. Entries run
   * in ascending order; inserting or removing one moves every later entry to a new index, which
   * changes what any constant at or after that position selects. The final modifier fixes only the
   * reference, so all readers share this one array instance and a write to an element is seen by
   * every reader.
   */
  public static final int[] attrIdsWide = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968643, 
      2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 2130968851, 2130968940, 2130969025, 
      2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 
      2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040, 2130969041, 2130969042, 
      2130969043, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 
      2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 
      2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 
      2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 
      2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 
      2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 
      2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 
      2130969315, 2130969319, 2130969442, 2130969443, 2130969499, 2130969507, 2130969512, 2130969552, 
      2130969553, 2130969554, 2130969877, 2130969879, 2130969881, 2130969968 };
  
  /**
   * 114 entries in ascending order, indexes 0 to 113; from index 1 on it differs from attrIdsWide
   * (16842965 to 16842969 appear here, 16842960 does not), so one index picks different ids in the
   * two arrays.
   */
  public static final int[] attrIdsCompact = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 
      16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 
      16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689, 2130968690, 2130968691, 
      2130968762, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968847, 2130968850, 
      2130968851, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 
      2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969039, 2130969040, 
      2130969041, 2130969042, 2130969043, 2130969249, 2130969257, 2130969258, 2130969259, 2130969260, 
      2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 
      2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 
      2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 
      2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 
      2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 
      2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 
      2130969310, 2130969311, 2130969312, 2130969315, 2130969316, 2130969319 };
  
  /**
   * 107 entries; indexes 0 to 33 match attrIdsWide, then 2130968851 and sixteen ids between
   * 2130969260 and 2130969294 are left out and 2130969444 is added, so from index 34 on positions
   * no longer line up with attrIdsWide.
   */
  public static final int[] attrIdsAlt = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968643, 
      2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 2130968940, 2130969025, 2130969026, 
      2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 
      2130969035, 2130969036, 2130969037, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 
      2130969257, 2130969258, 2130969259, 2130969263, 2130969267, 2130969268, 2130969269, 2130969272, 
      2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 
      2130969281, 2130969282, 2130969283, 2130969286, 2130969291, 2130969292, 2130969295, 2130969296, 
      2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 
      2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 
      2130969319, 2130969442, 2130969443, 2130969444, 2130969499, 2130969507, 2130969512, 2130969552, 
      2130969553, 2130969554, 2130969877, 2130969879, 2130969881, 2130969968 };
  
  /**
   * 121 entries, indexes 0 to 120; it adds 16843189, 16843190, 2130968576 and 2130968915 relative
   * to attrIdsWide and lacks some of its entries, so slots shift early: index 13 is 16843189 here
   * but 16843551 in attrIdsWide.
   */
  public static final int[] attrIdsExtended = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 
      2130968576, 2130968642, 2130968643, 2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 
      2130968851, 2130968915, 2130968940, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 
      2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 
      2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969257, 2130969258, 2130969259, 
      2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 
      2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969276, 
      2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 
      2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 
      2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969301, 
      2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 
      2130969311, 2130969312, 2130969315, 2130969319, 2130969442, 2130969443, 2130969499, 2130969507, 
      2130969512, 2130969554, 2130969879, 2130969881 };
  
  /**
   * 11 entries, indexes 0 to 10; only constants with values 0 through 10 are in range for it.
   */
  public static final int[] attrIdsSmall = new int[] { 
      2130968660, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 
      2130968901, 2130968902, 2130968903, 2130969417 };
  
  /**
   * 75 entries, indexes 0 to 74; it ends with four ids, 2130969406 to 2130969423, that none of the
   * four longer arrays contains, so it is neither a prefix nor a subset of any of them.
   */
  public static final int[] attrIdsCore = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 
      2130968689, 2130968690, 2130968691, 2130968762, 2130968850, 2130968851, 2130969257, 2130969258, 
      2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 
      2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 
      2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 
      2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 
      2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 
      2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 
      2130969309, 2130969310, 2130969311, 2130969312, 2130969315, 2130969319, 2130969406, 2130969412, 
      2130969420, 2130969423 };
  
  /**
   * 10 entries, indexes 0 to 9, with index 9 selecting 2130969879; nine of its ten ids also appear
   * in attrIdsWide, but 2130969441 does not.
   */
  public static final int[] attrIdsPair = new int[] { 
      2130968642, 2130968643, 2130968940, 2130969441, 2130969443, 2130969499, 2130969552, 
      2130969553, 2130969554, 2130969879 };
  
  /**
   * Two entries, so only the values 0 and 1 are in range.
   */
  public static final int[] attrIdsTiny = new int[] { 
      2130969471, 2130969474 };
  
  /**
   * Five entries, each also present in attrIdsWide but at a different position there: 2130969968
   * sits at 4 here and at 122 in attrIdsWide, so indexes cannot be carried between the two arrays.
   */
  public static final int[] attrIdsMicro = new int[] { 
      16842972, 16843551, 2130969291, 2130969442, 2130969968 };
  
  /**
   * Two entries; the second, 2130968852, is also the first entry of attrIdsTheme, so the same id
   * is reached by index 1 here and index 0 there.
   */
  public static final int[] attrIdsNarrow = new int[] { 
      16842960, 2130968852 };
  
  /**
   * 12 entries, indexes 0 to 11; the first nine are the consecutive ids 16843552 to 16843560,
   * which sit at indexes 14 to 22 in attrIdsWide.
   */
  public static final int[] attrIdsColor = new int[] { 
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130969877 };
  
  /**
   * Five entries, indexes 0 to 4; after the shared first entry come the consecutive ids 2130969573
   * to 2130969576, and any constant above 4 is out of range here.
   */
  public static final int[] attrIdsTheme = new int[] { 
      2130968852, 2130969573, 2130969574, 2130969575, 2130969576 };
}
