/*
 * Holds fixed offset and size pairs that place each named entry inside one of twenty-one numbered
 * files, along with the total length of each file (SIZE_FILE_0 to SIZE_FILE_20). The OFF_ and SZ_
 * constants for one file form an unbroken chain: each entry starts where the one before it ends,
 * and the last end equals that file's SIZE_FILE_ value. Changing one size therefore means shifting
 * every later offset in the same chain and the file total. Nothing in the code says which file an
 * entry belongs to, so only these sums show it.
 */
package com.branora.fishing_b;

// Package file offsets and sizes
public class RBase1
{
  /**
   * MAP starts the chain whose total is SIZE_FILE_3: 0 + SZ_MAP 57393 gives OFF_POPLAVOK, 57393 +
   * 414 = 57807 gives OFF_POPLAVOK_PLACE, and 57807 + 306 = 58113 equals SIZE_FILE_3.
   */
  public static final int OFF_MAP				= 0;
  /**
   * LAKE follows SKY (offset 0, size 1327) in the chain that ends at SIZE_FILE_2. The chain
   * continues with BANK0 to BANK2, BOAT0 to BOAT2, ICONFISH, ICONLINE, the four arrows, the IND
   * pieces, ROLLER_1 to ROLLER_3, the PLESK groups and UI_FISH; for example, 1327 + 72509 = 73836
   * = OFF_BANK0.
   */
  public static final int OFF_LAKE				= 1327;
  /**
   * MENUTOP opens the chain that ends at SIZE_FILE_1, stored as MENUTOP, MENUTOP_RU, MENULINE,
   * MENUSEL, UPDOWN, FISH_0 to FISH_3: 15943 + 1628 = 17571 = OFF_MENUSEL, and 24875 + 4067 =
   * 28942 = SIZE_FILE_1. Declaration order differs from storage order, so find neighbours from the
   * numbers rather than from position in this list.
   */
  public static final int OFF_MENUTOP			= 0;
  public static final int OFF_MENUTOP_RU		= 9009;
  public static final int OFF_MENUSEL			= 17571;
  public static final int OFF_UPDOWN			= 17925;
  public static final int OFF_MENULINE			= 15943;
  public static final int OFF_FISH_0			= 18147;
  public static final int OFF_FISH_1			= 19934;
  public static final int OFF_FISH_2			= 22193;
  public static final int OFF_FISH_3			= 24875;
  /**
   * The splash entries follow the menu fonts in the chain ending at SIZE_FILE_0 and are stored as
   * NORMAL, SMALL, NORMAL_RU, SMALL_RU, SMALL_LONG, SMALL_LONG_RU: 16801 + 31781 = 48582 =
   * OFF_SPLASH_SMALL, and the last entry ends at 140364 + 26658 = 167022 = SIZE_FILE_0.
   */
  public static final int OFF_SPLASH_NORMAL		= 16801;
  public static final int OFF_SPLASH_NORMAL_RU	= 65846;
  public static final int OFF_SPLASH_SMALL		= 48582;
  public static final int OFF_SPLASH_SMALL_RU	= 96873;
  public static final int OFF_SPLASH_SMALL_LONG_RU = 140364;
  public static final int OFF_SPLASH_SMALL_LONG	= 117881;
  public static final int OFF_BOAT0				= 90941;
  public static final int OFF_BOAT1				= 103081;
  public static final int OFF_BOAT2				= 115055;
  public static final int OFF_ICONFISH			= 125335;
  public static final int OFF_ICONLINE			= 125771;
  /**
   * Most entries from ICON to SHORTCODE start at 0 because each fills a file alone, with an SZ_
   * equal to one SIZE_FILE_ value: ICON 851 is file 12, S1 to S7 are files 5 to 11, SHORTCODE is
   * file 13, LANG and LANG0 to LANG4 are files 14 to 19, and PARAM is file 20. SKY and TILE_MENU
   * instead begin the chains for files 2 and 0.
   */
  public static final int OFF_ICON				= 0;
  public static final int OFF_LANG				= 0;
  public static final int OFF_LANG0				= 0;
  public static final int OFF_LANG1				= 0;
  public static final int OFF_LANG2				= 0;
  public static final int OFF_LANG3				= 0;
  public static final int OFF_LANG4				= 0;
  public static final int OFF_PARAM				= 0;
  public static final int OFF_S1				= 0;
  public static final int OFF_S2				= 0;
  public static final int OFF_S3				= 0;
  public static final int OFF_S4				= 0;
  public static final int OFF_S5				= 0;
  public static final int OFF_S6				= 0;
  public static final int OFF_S7				= 0;
  public static final int OFF_SKY				= 0;
  public static final int OFF_TILE_MENU			= 0;
  public static final int OFF_SHORTCODE			= 0;
  /**
   * BANK0 to BANK2 are stored back to back: 73836 + 2839 = 76675 and 76675 + 6417 = 83092, and
   * BANK2 ends at 90941, where BOAT0 starts.
   */
  public static final int OFF_BANK0				= 73836;
  public static final int OFF_BANK1				= 76675;
  public static final int OFF_BANK2				= 83092;
  /**
   * POPLAVOK begins exactly where MAP ends (SZ_MAP is 57393), which puts the two in the same
   * chain.
   */
  public static final int OFF_POPLAVOK			= 57393;
  public static final int OFF_POPLAVOK_PLACE	= 57807;
  public static final int OFF_ROLLER_1			= 128745;
  public static final int OFF_ROLLER_2			= 155066;
  public static final int OFF_ROLLER_3			= 160442;
  /**
   * The PLESK groups are stored as BIG, MED, SMALL, FISH rather than in declaration order: BIG_5
   * ends at 165721 + 369 = 166090 = OFF_PLESK_MED_0, MED_5 ends at 168060 = OFF_PLESK_SMALL_0, and
   * SMALL_5 ends at 169203 = OFF_PLESK_FISH_0.
   */
  public static final int OFF_PLESK_BIG_0		= 163382;
  public static final int OFF_PLESK_BIG_1		= 163633;
  public static final int OFF_PLESK_BIG_2		= 164051;
  public static final int OFF_PLESK_BIG_3		= 164587;
  public static final int OFF_PLESK_BIG_4		= 165200;
  public static final int OFF_PLESK_BIG_5		= 165721;
  public static final int OFF_PLESK_SMALL_0		= 168060;
  public static final int OFF_PLESK_SMALL_1		= 168217;
  public static final int OFF_PLESK_SMALL_2		= 168424;
  public static final int OFF_PLESK_SMALL_3		= 168661;
  public static final int OFF_PLESK_SMALL_4		= 168882;
  public static final int OFF_PLESK_SMALL_5		= 169056;
  public static final int OFF_PLESK_MED_0		= 166090;
  public static final int OFF_PLESK_MED_1		= 166296;
  public static final int OFF_PLESK_MED_2		= 166583;
  public static final int OFF_PLESK_MED_3		= 166949;
  public static final int OFF_PLESK_MED_4		= 167386;
  public static final int OFF_PLESK_MED_5		= 167795;
  public static final int OFF_PLESK_FISH_0		= 169203;
  public static final int OFF_PLESK_FISH_1		= 169580;
  public static final int OFF_PLESK_FISH_2		= 169972;
  /**
   * UI_FISH_2 closes the file-2 chain: 172136 + 1497 = 173633 = SIZE_FILE_2.
   */
  public static final int OFF_UI_FISH_0			= 170364;
  public static final int OFF_UI_FISH_1			= 171000;
  public static final int OFF_UI_FISH_2			= 172136;
  /**
   * The shop chain ends at SIZE_FILE_4 and is stored as MONEY, BG, ITEMS, ARROW, ARROW2, BG_TABLE,
   * BG_TABLE_UP, ITEMS_SELECTED, ITEMS_EMPTY, LABEL: 597 + 43528 = 44125 = OFF_SHOP_ITEMS, and
   * 50315 + 214 = 50529 = SIZE_FILE_4.
   */
  public static final int OFF_SHOP_MONEY		= 0;
  public static final int OFF_SHOP_ITEMS		= 44125;
  public static final int OFF_SHOP_BG			= 597;
  public static final int OFF_SHOP_BG_TABLE		= 49629;
  public static final int OFF_SHOP_BG_TABLE_UP	= 49757;
  public static final int OFF_SHOP_ARROW		= 49279;
  public static final int OFF_SHOP_ARROW2		= 49450;
  public static final int OFF_SHOP_ITEMS_SELECTED	= 49912;
  public static final int OFF_SHOP_ITEMS_EMPTY	= 50081;
  public static final int OFF_SHOP_LABEL		= 50315;
  /**
   * The IND pieces start where ARROW_DOWN ends (126742 + 187 = 126929) and are stored as IND_HOR,
   * IND_VER, IND_HOR_PLACE, IND_HOR_POINTER, IND_VER_POINTER.
   */
  public static final int OFF_IND_HOR			= 126929;
  public static final int OFF_IND_HOR_PLACE		= 127354;
  public static final int OFF_IND_HOR_POINTER	= 127581;
  public static final int OFF_IND_VER			= 127193;
  /**
   * IND_VER_PLACE shares offset 127581 with IND_HOR_POINTER and has SZ_IND_VER_PLACE 0, so it
   * spans nothing and moves nothing after it.
   */
  public static final int OFF_IND_VER_PLACE		= 127581;
  public static final int OFF_IND_VER_POINTER	= 127917;
  /**
   * SKEYBG starts right after TILE_MENU (offset 0, size 130), and the fonts follow it: 130 + 110 =
   * 240 = OFF_FONT1.
   */
  public static final int OFF_SKEYBG			= 130;
  public static final int OFF_ARROW_UP			= 126561;
  public static final int OFF_ARROW_DOWN		= 126742;
  public static final int OFF_ARROW_LEFT		= 126206;
  public static final int OFF_ARROW_RIGHT		= 126381;
  /**
   * The fonts and menu fonts run back to back up to the splash entries: FONT_MENU4 ends at 14065 +
   * 2736 = 16801 = OFF_SPLASH_NORMAL.
   */
  public static final int OFF_FONT1				= 240;
  public static final int OFF_FONT1_RU			= 638;
  public static final int OFF_FONT2				= 1007;
  public static final int OFF_FONT2_RU			= 1295;
  public static final int OFF_FONT3				= 1626;
  public static final int OFF_FONT4				= 3124;
  public static final int OFF_FONT_MENU1		= 3533;
  public static final int OFF_FONT_MENU1_RU		= 6297;
  public static final int OFF_FONT_MENU2		= 8461;
  public static final int OFF_FONT_MENU2_RU		= 10825;
  public static final int OFF_FONT_MENU3		= 12567;
  public static final int OFF_FONT_MENU4		= 14065;

  /**
   * Each SZ_ value is the length paired with the OFF_ constant of the same suffix; offset plus
   * length gives either the next offset in the same chain or that file's total.
   */
  public static final int SZ_MAP				= 57393;
  public static final int SZ_LAKE				= 72509;
  public static final int SZ_MENUTOP			= 9009;
  public static final int SZ_MENUTOP_RU			= 6934;
  public static final int SZ_MENUSEL			= 354;
  public static final int SZ_UPDOWN				= 222;
  public static final int SZ_MENULINE			= 1628;
  public static final int SZ_FISH_0				= 1787;
  public static final int SZ_FISH_1				= 2259;
  public static final int SZ_FISH_2				= 2682;
  public static final int SZ_FISH_3				= 4067;
  public static final int SZ_SPLASH_NORMAL		= 31781;
  public static final int SZ_SPLASH_NORMAL_RU	= 31027;
  public static final int SZ_SPLASH_SMALL		= 17264;
  public static final int SZ_SPLASH_SMALL_RU	= 21008;
  public static final int SZ_SPLASH_SMALL_LONG_RU=26658;
  public static final int SZ_SPLASH_SMALL_LONG	= 22483;
  public static final int SZ_BOAT0				= 12140;
  public static final int SZ_BOAT1				= 11974;
  public static final int SZ_BOAT2				= 10280;
  public static final int SZ_ICONFISH			= 436;
  public static final int SZ_ICONLINE			= 435;
  public static final int SZ_ICON				= 851;
  public static final int SZ_LANG				= 5702;
  public static final int SZ_LANG0				= 2703;
  public static final int SZ_LANG1				= 3164;
  public static final int SZ_LANG2				= 3170;
  public static final int SZ_LANG3				= 3226;
  public static final int SZ_LANG4				= 3114;
  public static final int SZ_PARAM				= 248;
  public static final int SZ_S1					= 7054;
  public static final int SZ_S2					= 4470;
  public static final int SZ_S3					= 3436;
  public static final int SZ_S4					= 4241;
  public static final int SZ_S5					= 4436;
  public static final int SZ_S6					= 849;
  public static final int SZ_S7					= 331;
  public static final int SZ_SKY				= 1327;
  public static final int SZ_TILE_MENU			= 130;
  public static final int SZ_SHORTCODE			= 1707;
  public static final int SZ_BANK0				= 2839;
  public static final int SZ_BANK1				= 6417;
  public static final int SZ_BANK2				= 7849;
  public static final int SZ_POPLAVOK			= 414;
  public static final int SZ_POPLAVOK_PLACE		= 306;
  public static final int SZ_ROLLER_1			= 26321;
  public static final int SZ_ROLLER_2			= 5376;
  public static final int SZ_ROLLER_3			= 2940;
  public static final int SZ_PLESK_BIG_0		= 251;
  public static final int SZ_PLESK_BIG_1		= 418;
  public static final int SZ_PLESK_BIG_2		= 536;
  public static final int SZ_PLESK_BIG_3		= 613;
  public static final int SZ_PLESK_BIG_4		= 521; 
  public static final int SZ_PLESK_BIG_5		= 369;
  public static final int SZ_PLESK_SMALL_0		= 157;
  public static final int SZ_PLESK_SMALL_1		= 207;
  public static final int SZ_PLESK_SMALL_2		= 237;
  public static final int SZ_PLESK_SMALL_3		= 221;
  public static final int SZ_PLESK_SMALL_4		= 174;
  public static final int SZ_PLESK_SMALL_5		= 147;
  public static final int SZ_PLESK_MED_0		= 206;
  public static final int SZ_PLESK_MED_1		= 287;
  public static final int SZ_PLESK_MED_2		= 366;
  public static final int SZ_PLESK_MED_3		= 437;
  public static final int SZ_PLESK_MED_4		= 409;
  public static final int SZ_PLESK_MED_5		= 265;
  public static final int SZ_PLESK_FISH_0		= 377;
  public static final int SZ_PLESK_FISH_1		= 392;
  public static final int SZ_PLESK_FISH_2		= 392;
  public static final int SZ_UI_FISH_0			= 636;
  public static final int SZ_UI_FISH_1			= 1136;
  public static final int SZ_UI_FISH_2			= 1497;
  public static final int SZ_SHOP_MONEY			= 597;
  public static final int SZ_SHOP_ITEMS			= 5154;
  public static final int SZ_SHOP_BG			= 43528;
  public static final int SZ_SHOP_BG_TABLE		= 128;
  public static final int SZ_SHOP_BG_TABLE_UP	= 155;
  public static final int SZ_SHOP_ARROW			= 171;
  public static final int SZ_SHOP_ARROW2		= 179;
  public static final int SZ_SHOP_ITEMS_SELECTED= 169;
  public static final int SZ_SHOP_ITEMS_EMPTY	= 234;
  public static final int SZ_SHOP_LABEL			= 214;
  public static final int SZ_IND_HOR			= 264;
  public static final int SZ_IND_HOR_PLACE		= 227;
  public static final int SZ_IND_HOR_POINTER	= 336;
  public static final int SZ_IND_VER			= 161;
  public static final int SZ_IND_VER_PLACE		= 0;
  public static final int SZ_IND_VER_POINTER	= 828;
  public static final int SZ_SKEYBG				= 110;
  public static final int SZ_ARROW_UP			= 181;
  public static final int SZ_ARROW_DOWN			= 187;
  public static final int SZ_ARROW_LEFT			= 175;
  public static final int SZ_ARROW_RIGHT		= 180;
  public static final int SZ_FONT1				= 398;
  public static final int SZ_FONT1_RU			= 369;
  public static final int SZ_FONT2				= 288;
  public static final int SZ_FONT2_RU			= 331;
  public static final int SZ_FONT3				= 1498;
  public static final int SZ_FONT4				= 409;
  public static final int SZ_FONT_MENU1			= 2764;
  public static final int SZ_FONT_MENU1_RU		= 2164;
  public static final int SZ_FONT_MENU2			= 2364;
  public static final int SZ_FONT_MENU2_RU		= 1742;
  public static final int SZ_FONT_MENU3			= 1498;
  public static final int SZ_FONT_MENU4			= 2736;

  /**
   * Each SIZE_FILE_ value equals the end of the last entry in its chain, or the single SZ_ value
   * when one entry fills the file, as in SIZE_FILE_5 = SZ_S1 = 7054.
   */
  public static final int SIZE_FILE_0			= 167022;
  public static final int SIZE_FILE_1			= 28942;
  public static final int SIZE_FILE_2			= 173633;
  public static final int SIZE_FILE_3			= 58113;
  public static final int SIZE_FILE_4			= 50529;
  public static final int SIZE_FILE_5			= 7054;
  public static final int SIZE_FILE_6			= 4470;
  public static final int SIZE_FILE_7			= 3436;
  public static final int SIZE_FILE_8			= 4241;
  public static final int SIZE_FILE_9			= 4436;
  public static final int SIZE_FILE_10			= 849;
  public static final int SIZE_FILE_11			= 331;
  public static final int SIZE_FILE_12			= 851;
  public static final int SIZE_FILE_13			= 1707;
  public static final int SIZE_FILE_14			= 5702;
  public static final int SIZE_FILE_15			= 2703;
  public static final int SIZE_FILE_16			= 3164;
  public static final int SIZE_FILE_17			= 3170;
  public static final int SIZE_FILE_18			= 3226;
  public static final int SIZE_FILE_19			= 3114;
  public static final int SIZE_FILE_20			= 248;
  /**
   * off_end is 248, the same value as SIZE_FILE_20 and SZ_PARAM.
   */
  public static final int off_end				= 248;
}
