/*
 * Gives a second set of offset and size constants with the same names as RBase1 but different
 * values, held as implicitly public static final interface fields that an implementing class can
 * use without a prefix. The same chain rule holds: each offset plus its size gives the next offset
 * in the same file, and the last end equals that file's SIZE_FILE_ value, for example 211245 + 414
 * + 306 = 211965 = SIZE_FILE_3. Storage order is not always the same as in RBase1, so check each
 * chain against its own numbers.
 */
package com.branora.fishing_b;

public interface RBase2
{
  int OFF_MAP				= 0;
  /**
   * LAKE follows SKY (size 7167), and the file-2 chain keeps RBase1's order, ending with UI_FISH_2
   * at 463817 + 1497 = 465314 = SIZE_FILE_2.
   */
  int OFF_LAKE				= 7167;
  /**
   * The file-1 chain keeps RBase1's order: 24147 + 15144 = 39291 = OFF_MENULINE, and FISH_3 ends
   * at 48102 + 4067 = 52169 = SIZE_FILE_1.
   */
  int OFF_MENUTOP			= 0;
  int OFF_MENUTOP_RU		= 24147;
  int OFF_MENUSEL			= 40821;
  int OFF_UPDOWN			= 41175;
  int OFF_MENULINE			= 39291;
  int OFF_FISH_0			= 41374;
  int OFF_FISH_1			= 43161;
  int OFF_FISH_2			= 45420;
  int OFF_FISH_3			= 48102;
  /**
   * Unlike RBase1, the splash entries here are stored as NORMAL, NORMAL_RU, SMALL, SMALL_RU,
   * SMALL_LONG, SMALL_LONG_RU: 31075 + 423356 = 454431 = OFF_SPLASH_NORMAL_RU, and the last entry
   * ends at 1923934 + 289460 = 2213394 = SIZE_FILE_0.
   */
  int OFF_SPLASH_NORMAL		= 31075;
  int OFF_SPLASH_NORMAL_RU	= 454431;
  int OFF_SPLASH_SMALL		= 868889;
  int OFF_SPLASH_SMALL_RU	= 1256164;
  int OFF_SPLASH_SMALL_LONG_RU	= 1923934;
  int OFF_SPLASH_SMALL_LONG = 1630652;
  int OFF_BOAT0				= 187101;
  int OFF_BOAT1				= 243623;
  int OFF_BOAT2				= 307103;
  int OFF_ICONFISH			= 345852;
  int OFF_ICONLINE			= 346288;
  int OFF_ICON				= 0;
  int OFF_LANG				= 0;
  int OFF_LANG0				= 0;
  int OFF_LANG1				= 0;
  int OFF_LANG2				= 0;
  int OFF_LANG3				= 0;
  int OFF_LANG4				= 0;
  int OFF_PARAM				= 0;
  int OFF_S1				= 0;
  int OFF_S2				= 0;
  int OFF_S3				= 0;
  int OFF_S4				= 0;
  int OFF_S5				= 0;
  int OFF_S6				= 0;
  int OFF_S7				= 0;
  int OFF_SKY				= 0;
  int OFF_TILE_MENU			= 0;
  int OFF_SHORTCODE			= 0;
  int OFF_BANK0				= 158773;
  int OFF_BANK1				= 166554;
  int OFF_BANK2				= 172971;
  int OFF_POPLAVOK			= 211245;
  int OFF_POPLAVOK_PLACE	= 211659;
  /**
   * ROLLER_3 is only 378 long here, so PLESK_BIG_0 starts at 454685 + 378 = 455063. Because the
   * PLESK and UI_FISH sizes match RBase1, each of those offsets is exactly 291681 larger than its
   * RBase1 counterpart.
   */
  int OFF_ROLLER_1			= 349262;
  int OFF_ROLLER_2			= 445866;
  int OFF_ROLLER_3			= 454685;
  int OFF_PLESK_BIG_0		= 455063;
  int OFF_PLESK_BIG_1		= 455314;
  int OFF_PLESK_BIG_2		= 455732;
  int OFF_PLESK_BIG_3		= 456268;
  int OFF_PLESK_BIG_4		= 456881;
  int OFF_PLESK_BIG_5		= 457402;
  int OFF_PLESK_SMALL_0		= 459741;
  int OFF_PLESK_SMALL_1		= 459898;
  int OFF_PLESK_SMALL_2		= 460105;
  int OFF_PLESK_SMALL_3		= 460342;
  int OFF_PLESK_SMALL_4		= 460563;
  int OFF_PLESK_SMALL_5		= 460737;
  int OFF_PLESK_MED_0		= 457771;
  int OFF_PLESK_MED_1		= 457977;
  int OFF_PLESK_MED_2		= 458264;
  int OFF_PLESK_MED_3		= 458630;
  int OFF_PLESK_MED_4		= 459067;
  int OFF_PLESK_MED_5		= 459476;
  int OFF_PLESK_FISH_0		= 460884;
  int OFF_PLESK_FISH_1		= 461261;
  int OFF_PLESK_FISH_2		= 461653;
  int OFF_UI_FISH_0			= 462045;
  int OFF_UI_FISH_1			= 462681;
  int OFF_UI_FISH_2			= 463817;
  /**
   * The shop chain keeps RBase1's order with larger sizes: 0 + 13194 = OFF_SHOP_BG, and LABEL ends
   * at 332894 + 1459 = 334353 = SIZE_FILE_4.
   */
  int OFF_SHOP_MONEY		= 0;
  int OFF_SHOP_ITEMS		= 299768;
  int OFF_SHOP_BG			= 13194;
  int OFF_SHOP_BG_TABLE		= 331676;
  int OFF_SHOP_BG_TABLE_UP	= 331804;
  int OFF_SHOP_ARROW		= 331326;
  int OFF_SHOP_ARROW2		= 331497;
  int OFF_SHOP_ITEMS_SELECTED	= 331959;
  int OFF_SHOP_ITEMS_EMPTY	= 332280;
  int OFF_SHOP_LABEL		= 332894;
  int OFF_IND_HOR			= 347446;
  int OFF_IND_HOR_PLACE		= 347871;
  int OFF_IND_HOR_POINTER	= 348098;
  int OFF_IND_VER			= 347710;
  /**
   * As in RBase1, IND_VER_PLACE shares its offset with IND_HOR_POINTER and has size 0.
   */
  int OFF_IND_VER_PLACE		= 348098;
  int OFF_IND_VER_POINTER	= 348434;
  /**
   * SKEYBG keeps offset 130 but grows to 166, so the font chain here starts at 130 + 166 = 296 =
   * OFF_FONT1.
   */
  int OFF_SKEYBG			= 130;
  int OFF_ARROW_UP			= 347078;
  int OFF_ARROW_DOWN		= 347259;
  int OFF_ARROW_LEFT		= 346723;
  int OFF_ARROW_RIGHT		= 346898;
  int OFF_FONT1				= 296;
  int OFF_FONT1_RU			= 900;
  int OFF_FONT2				= 1641;
  int OFF_FONT2_RU			= 2132;
  int OFF_FONT3				= 2773;
  int OFF_FONT4				= 4799;
  int OFF_FONT_MENU1		= 5603;
  int OFF_FONT_MENU1_RU		= 9370;
  int OFF_FONT_MENU2		= 15049;
  int OFF_FONT_MENU2_RU		= 18459;
  int OFF_FONT_MENU3		= 23063;
  int OFF_FONT_MENU4		= 26507;

  int SZ_MAP				= 211245;
  int SZ_LAKE				= 151606;
  int SZ_MENUTOP			= 24147;
  int SZ_MENUTOP_RU			= 15144;
  int SZ_MENUSEL			= 354;
  int SZ_UPDOWN				= 199;
  int SZ_MENULINE			= 1530;
  int SZ_FISH_0				= 1787;
  int SZ_FISH_1				= 2259;
  int SZ_FISH_2				= 2682;
  int SZ_FISH_3				= 4067;
  int SZ_SPLASH_NORMAL		= 423356;
  int SZ_SPLASH_NORMAL_RU	= 414458;
  int SZ_SPLASH_SMALL		= 387275;
  int SZ_SPLASH_SMALL_RU	= 374488;
  int SZ_SPLASH_SMALL_LONG_RU=289460;
  int SZ_SPLASH_SMALL_LONG	= 293282;
  int SZ_BOAT0				= 56522;
  int SZ_BOAT1				= 63480;
  int SZ_BOAT2				= 38749;
  int SZ_ICONFISH			= 436;
  int SZ_ICONLINE			= 435;
  int SZ_ICON				= 8792;
  int SZ_LANG				= 5702;
  int SZ_LANG0				= 2703;
  int SZ_LANG1				= 3164;
  int SZ_LANG2				= 3170;
  int SZ_LANG3				= 3226;
  int SZ_LANG4				= 3114;
  int SZ_PARAM				= 248;
  int SZ_S1					= 7054;
  int SZ_S2					= 4470;
  int SZ_S3					= 3436;
  int SZ_S4					= 4241;
  int SZ_S5					= 4436;
  int SZ_S6					= 849;
  int SZ_S7					= 331;
  int SZ_SKY				= 7167;
  int SZ_TILE_MENU			= 130;
  int SZ_SHORTCODE			= 1707;
  int SZ_BANK0				= 7781;
  int SZ_BANK1				= 6417;
  int SZ_BANK2				= 14130;
  int SZ_POPLAVOK			= 414;
  int SZ_POPLAVOK_PLACE		= 306;
  int SZ_ROLLER_1			= 96604;
  int SZ_ROLLER_2			= 8819;
  int SZ_ROLLER_3			= 378;
  int SZ_PLESK_BIG_0		= 251;
  int SZ_PLESK_BIG_1		= 418;
  int SZ_PLESK_BIG_2		= 536;
  int SZ_PLESK_BIG_3		= 613;
  int SZ_PLESK_BIG_4		= 521; 
  int SZ_PLESK_BIG_5		= 369;
  int SZ_PLESK_SMALL_0		= 157;
  int SZ_PLESK_SMALL_1		= 207;
  int SZ_PLESK_SMALL_2		= 237;
  int SZ_PLESK_SMALL_3		= 221;
  int SZ_PLESK_SMALL_4		= 174;
  int SZ_PLESK_SMALL_5		= 147;
  int SZ_PLESK_MED_0		= 206;
  int SZ_PLESK_MED_1		= 287;
  int SZ_PLESK_MED_2		= 366;
  int SZ_PLESK_MED_3		= 437;
  int SZ_PLESK_MED_4		= 409;
  int SZ_PLESK_MED_5		= 265;
  int SZ_PLESK_FISH_0		= 377;
  int SZ_PLESK_FISH_1		= 392;
  int SZ_PLESK_FISH_2		= 392;
  int SZ_UI_FISH_0			= 636;
  int SZ_UI_FISH_1			= 1136;
  int SZ_UI_FISH_2			= 1497;
  int SZ_SHOP_MONEY			= 13194;
  int SZ_SHOP_ITEMS			= 31558;
  int SZ_SHOP_BG			= 286574;
  int SZ_SHOP_BG_TABLE		= 128;
  int SZ_SHOP_BG_TABLE_UP	= 155;
  int SZ_SHOP_ARROW			= 171;
  int SZ_SHOP_ARROW2		= 179;
  int SZ_SHOP_ITEMS_SELECTED= 321;
  int SZ_SHOP_ITEMS_EMPTY	= 614;
  int SZ_SHOP_LABEL			= 1459;
  int SZ_IND_HOR			= 264;
  int SZ_IND_HOR_PLACE		= 227;
  int SZ_IND_HOR_POINTER	= 336;
  int SZ_IND_VER			= 161;
  int SZ_IND_VER_PLACE		= 0;
  int SZ_IND_VER_POINTER	= 828;
  int SZ_SKEYBG				= 166;
  int SZ_ARROW_UP			= 181;
  int SZ_ARROW_DOWN			= 187;
  int SZ_ARROW_LEFT			= 175;
  int SZ_ARROW_RIGHT		= 180;
  int SZ_FONT1				= 604;
  int SZ_FONT1_RU			= 741;
  int SZ_FONT2				= 491;
  int SZ_FONT2_RU			= 641;
  int SZ_FONT3				= 2026;
  int SZ_FONT4				= 804;
  int SZ_FONT_MENU1			= 3767;
  int SZ_FONT_MENU1_RU		= 5679;
  int SZ_FONT_MENU2			= 3410;
  int SZ_FONT_MENU2_RU		= 4604;
  int SZ_FONT_MENU3			= 3444;
  int SZ_FONT_MENU4			= 4568;

  int SIZE_FILE_0			= 2213394;
  int SIZE_FILE_1			= 52169;
  int SIZE_FILE_2			= 465314;
  int SIZE_FILE_3			= 211965;
  int SIZE_FILE_4			= 334353;
  int SIZE_FILE_5			= 7054;
  int SIZE_FILE_6			= 4470;
  int SIZE_FILE_7			= 3436;
  int SIZE_FILE_8			= 4241;
  int SIZE_FILE_9			= 4436;
  int SIZE_FILE_10			= 849;
  int SIZE_FILE_11			= 331;
  /**
   * SIZE_FILE_12 is 8792, matching SZ_ICON here. The totals for files 5 to 11 and 13 to 20 are the
   * same as in RBase1.
   */
  int SIZE_FILE_12			= 8792;
  int SIZE_FILE_13			= 1707;
  int SIZE_FILE_14			= 5702;
  int SIZE_FILE_15			= 2703;
  int SIZE_FILE_16			= 3164;
  int SIZE_FILE_17			= 3170;
  int SIZE_FILE_18			= 3226;
  int SIZE_FILE_19			= 3114;
  int SIZE_FILE_20			= 248;
  int off_end				= 248;
}
