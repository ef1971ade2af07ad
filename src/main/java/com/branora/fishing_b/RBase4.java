/*
 * Fixed tables of byte ranges: each OFF_ constant is a start offset and the matching SZ_ constant
 * a length. Ranges are packed back to back, so one range's offset plus its size equals the next
 * one's offset, and each pack ends exactly on one SIZE_FILE_ total. For example, the shop ranges
 * end at 165408 + 1459 = 166867, which is SIZE_FILE_4. Nothing is computed here; every value is a
 * compile-time constant inherited by any implementing class. Changing one size therefore means
 * shifting every later offset in the same pack and its SIZE_FILE_ total.
 */
package com.branora.fishing_b;

public interface RBase4
{
 /**
  * SHORTCODE fills a pack by itself, with offset 0 and size 1707, the same as SIZE_FILE_13.
  */
 public final int SZ_SHORTCODE = 1707;
 
 public final int OFF_SHORTCODE = 0;
 
 public final int SZ_SHOP_BG = 119088;
 public final int SZ_SHOP_MONEY = 13194;
 public final int SZ_SHOP_ITEMS = 31558;
 public final int SZ_SHOP_ITEMS_SELECTED = 321;
 public final int SZ_SHOP_ITEMS_EMPTY = 614;
 public final int SZ_SHOP_ARROW = 171;
 public final int SZ_SHOP_ARROW2 = 179;
 public final int SZ_SHOP_LABEL = 1459;
 public final int SZ_SHOP_BG_TABLE = 128;
 public final int SZ_SHOP_BG_TABLE_UP = 155;
 
 /**
  * The shop pack does not follow declaration order: money 0, background 13194, items 132282, arrow
  * 163840, arrow2 164011, table 164190, table up 164318, selected 164473, empty 164794, then label
  * 165408.
  */
 public final int OFF_SHOP_BG = 13194;
 public final int OFF_SHOP_MONEY = 0;
 public final int OFF_SHOP_ITEMS = 132282;
 public final int OFF_SHOP_ITEMS_SELECTED = 164473;
 public final int OFF_SHOP_ITEMS_EMPTY = 164794;
 public final int OFF_SHOP_ARROW = 163840;
 public final int OFF_SHOP_ARROW2 = 164011;
 public final int OFF_SHOP_LABEL = 165408;
 public final int OFF_SHOP_BG_TABLE = 164190;
 public final int OFF_SHOP_BG_TABLE_UP = 164318;
 
 public final int SZ_SKY = 7167;
 public final int SZ_LAKE = 151606;
 public final int SZ_PLESK_BIG_0 = 251;
 public final int SZ_PLESK_BIG_1 = 418;
 public final int SZ_PLESK_BIG_2 = 536;
 public final int SZ_PLESK_BIG_3 = 613;
 public final int SZ_PLESK_BIG_4 = 521;
 public final int SZ_PLESK_BIG_5 = 369;
 public final int SZ_PLESK_MED_0 = 206;
 public final int SZ_PLESK_MED_1 = 287;
 public final int SZ_PLESK_MED_2 = 366;
 public final int SZ_PLESK_MED_3 = 437;
 public final int SZ_PLESK_MED_4 = 409;
 public final int SZ_PLESK_MED_5 = 265;
 public final int SZ_PLESK_SMALL_0 = 157;
 public final int SZ_PLESK_SMALL_1 = 207;
 public final int SZ_PLESK_SMALL_2 = 237;
 public final int SZ_PLESK_SMALL_3 = 221;
 public final int SZ_PLESK_SMALL_4 = 174;
 public final int SZ_PLESK_SMALL_5 = 147;
 public final int SZ_PLESK_FISH_0 = 377;
 public final int SZ_PLESK_FISH_1 = 392;
 public final int SZ_PLESK_FISH_2 = 392;
 
 /**
  * Sky and lake start a pack that runs on through the bank, boat, icon, arrow, indicator, roller,
  * PLESK and UI_FISH ranges; for instance 7167 + 151606 = 158773, which is OFF_BANK0.
  */
 public final int OFF_SKY = 0;
 public final int OFF_LAKE = 7167;
 public final int OFF_PLESK_BIG_0 = 350313;
 public final int OFF_PLESK_BIG_1 = 350564;
 public final int OFF_PLESK_BIG_2 = 350982;
 public final int OFF_PLESK_BIG_3 = 351518;
 public final int OFF_PLESK_BIG_4 = 352131;
 public final int OFF_PLESK_BIG_5 = 352652;
 public final int OFF_PLESK_MED_0 = 353021;
 public final int OFF_PLESK_MED_1 = 353227;
 public final int OFF_PLESK_MED_2 = 353514;
 public final int OFF_PLESK_MED_3 = 353880;
 public final int OFF_PLESK_MED_4 = 354317;
 public final int OFF_PLESK_MED_5 = 354726;
 public final int OFF_PLESK_SMALL_0 = 354991;
 public final int OFF_PLESK_SMALL_1 = 355148;
 public final int OFF_PLESK_SMALL_2 = 355355;
 public final int OFF_PLESK_SMALL_3 = 355592;
 public final int OFF_PLESK_SMALL_4 = 355813;
 public final int OFF_PLESK_SMALL_5 = 355987;
 public final int OFF_PLESK_FISH_0 = 356134;
 public final int OFF_PLESK_FISH_1 = 356511;
 public final int OFF_PLESK_FISH_2 = 356903;
 
 public final int SZ_MAP = 107782;
 
 /**
  * MAP opens a pack at 0, followed by POPLAVOK at 107782 and POPLAVOK_PLACE at 108196, which ends
  * at 108502, equal to SIZE_FILE_3.
  */
 public final int OFF_MAP = 0;
 
 public final int SZ_MENUTOP = 24147;
 public final int SZ_MENULINE = 1530;
 public final int SZ_MENUSEL = 354;
 
 /**
  * MENUTOP, MENUTOP_RU, MENULINE, MENUSEL, UPDOWN and the FISH ranges share a pack that ends at
  * 48102 + 4067 = 52169, equal to SIZE_FILE_1.
  */
 public final int OFF_MENUTOP = 0;
 public final int OFF_MENULINE = 39291;
 public final int OFF_MENUSEL = 40821;
 
 public final int SZ_MENUTOP_RU = 15144;
 
 /**
  * The RU range sits between MENUTOP and MENULINE: 0 + 24147 = 24147, and 24147 + 15144 = 39291.
  */
 public final int OFF_MENUTOP_RU = 24147;
 
 public final int SZ_ICON = 8792;
 public final int SZ_ICONFISH = 436;
 public final int SZ_ICONLINE = 435;
 
 /**
  * ICON alone fills a pack (offset 0, size 8792, equal to SIZE_FILE_12). ICONFISH and ICONLINE
  * instead continue the sky pack right after OFF_BOAT2 + SZ_BOAT2 = 241102.
  */
 public final int OFF_ICON = 0;
 public final int OFF_ICONFISH = 241102;
 public final int OFF_ICONLINE = 241538;
 
 public final int SZ_ARROW_DOWN = 187;
 public final int SZ_ARROW_LEFT = 175;
 public final int SZ_ARROW_RIGHT = 180;
 public final int SZ_ARROW_UP = 181;
 public final int SZ_POPLAVOK = 414;
 public final int SZ_POPLAVOK_PLACE = 306;
 public final int SZ_IND_VER = 161;
 /**
  * A zero size means this range holds no bytes, so OFF_IND_VER_PLACE shares 243348 with
  * OFF_IND_HOR_POINTER.
  */
 public final int SZ_IND_VER_PLACE = 0;
 public final int SZ_IND_VER_POINTER = 828;
 public final int SZ_IND_HOR = 264;
 public final int SZ_IND_HOR_PLACE = 227;
 public final int SZ_IND_HOR_POINTER = 336;
 
 /**
  * These offsets interleave: left 241973, right 242148, up 242328, down 242509, then horizontal
  * indicator 242696, vertical 242960, followed by the place and pointer ranges.
  */
 public final int OFF_ARROW_DOWN = 242509;
 public final int OFF_ARROW_LEFT = 241973;
 public final int OFF_ARROW_RIGHT = 242148;
 public final int OFF_ARROW_UP = 242328;
 public final int OFF_POPLAVOK = 107782;
 public final int OFF_POPLAVOK_PLACE = 108196;
 public final int OFF_IND_VER = 242960;
 public final int OFF_IND_VER_PLACE = 243348;
 public final int OFF_IND_VER_POINTER = 243684;
 public final int OFF_IND_HOR = 242696;
 public final int OFF_IND_HOR_PLACE = 243121;
 public final int OFF_IND_HOR_POINTER = 243348;
 
 public final int SZ_SPLASH_NORMAL = 65281;
 public final int SZ_FONT_MENU1 = 3767;
 public final int SZ_FONT_MENU2 = 3410;
 public final int SZ_FONT_MENU3 = 3444;
 public final int SZ_FONT_MENU4 = 4568;
 
 /**
  * Fonts and splash screens share a pack with TILE_MENU and SKEYBG that starts at 0 and
  * interleaves the RU variants. For example, FONT_MENU1 ends at 5603 + 3767 = 9370, where
  * FONT_MENU1_RU begins. SPLASH_NORMAL_RU closes the pack at 96356 + 96908 = 193264, equal to
  * SIZE_FILE_0.
  */
 public final int OFF_SPLASH_NORMAL = 31075;
 public final int OFF_FONT_MENU1 = 5603;
 public final int OFF_FONT_MENU2 = 15049;
 public final int OFF_FONT_MENU3 = 23063;
 public final int OFF_FONT_MENU4 = 26507;
 
 
 public final int SZ_SPLASH_NORMAL_RU = 96908;
 public final int SZ_FONT_MENU1_RU = 5679;
 public final int SZ_FONT_MENU2_RU = 4604;
 
 public final int OFF_SPLASH_NORMAL_RU = 96356;
 public final int OFF_FONT_MENU1_RU = 9370;
 public final int OFF_FONT_MENU2_RU = 18459;
 
 
 public final int SZ_ROLLER_1 = 96604;
 public final int SZ_ROLLER_2 = 8819;
 public final int SZ_ROLLER_3 = 378;
 
 /**
  * The roller ranges follow the indicator pointer directly: 243684 + 828 = 244512.
  */
 public final int OFF_ROLLER_1 = 244512;
 public final int OFF_ROLLER_2 = 341116;
 public final int OFF_ROLLER_3 = 349935;
 
 public final int SZ_FONT1 = 604;
 public final int SZ_FONT2 = 491;
 public final int SZ_FONT3 = 2026;
 public final int SZ_FONT4 = 804;
 
 /**
  * FONT1 begins at 296 because TILE_MENU (0, 130) and SKEYBG (130, 166) come before it.
  */
 public final int OFF_FONT1 = 296;
 public final int OFF_FONT2 = 1641;
 public final int OFF_FONT3 = 2773;
 public final int OFF_FONT4 = 4799;
 
 
 public final int SZ_FONT1_RU = 741;
 public final int SZ_FONT2_RU = 641;
 
 public final int OFF_FONT1_RU = 900;
 public final int OFF_FONT2_RU = 2132;
 
 
 public final int SZ_BOAT0 = 21805;
 public final int SZ_BOAT1 = 17292;
 public final int SZ_BOAT2 = 14904;
 public final int SZ_S1 = 7054;
 public final int SZ_S2 = 4470;
 public final int SZ_S3 = 3436;
 public final int SZ_S4 = 4241;
 public final int SZ_S5 = 4436;
 public final int SZ_S6 = 849;
 public final int SZ_S7 = 331;
 
 /**
  * BOAT0 follows the third bank range: 172971 + 14130 = 187101.
  */
 public final int OFF_BOAT0 = 187101;
 public final int OFF_BOAT1 = 208906;
 public final int OFF_BOAT2 = 226198;
 /**
  * Each S range is alone in its pack, so all seven offsets are 0 and their sizes repeat
  * SIZE_FILE_5 through SIZE_FILE_11.
  */
 public final int OFF_S1 = 0;
 public final int OFF_S2 = 0;
 public final int OFF_S3 = 0;
 public final int OFF_S4 = 0;
 public final int OFF_S5 = 0;
 public final int OFF_S6 = 0;
 public final int OFF_S7 = 0;
 
 
 public final int OFF_PARAM = 0;
 /**
  * The UI_FISH ranges close the sky pack: 359067 + 1497 = 360564, equal to SIZE_FILE_2.
  */
 public final int OFF_UI_FISH_0 = 357295;
 public final int OFF_UI_FISH_1 = 357931;
 public final int OFF_UI_FISH_2 = 359067;
 public final int OFF_FISH_0 = 41374;
 public final int OFF_FISH_1 = 43161;
 public final int OFF_FISH_2 = 45420;
 public final int OFF_FISH_3 = 48102;
 public final int OFF_UPDOWN = 41175;
 public final int OFF_TILE_MENU = 0;
 public final int OFF_SKEYBG = 130;
 /**
  * LANG and LANG0 to LANG4 each stand alone at offset 0, sized as SIZE_FILE_14 through
  * SIZE_FILE_19.
  */
 public final int OFF_LANG = 0;
 public final int OFF_LANG0 = 0;
 public final int OFF_LANG1 = 0;
 public final int OFF_LANG2 = 0;
 public final int OFF_LANG3 = 0;
 public final int OFF_LANG4 = 0;
 public final int OFF_BANK0 = 158773;
 public final int OFF_BANK1 = 166554;
 public final int OFF_BANK2 = 172971;
 
 /**
  * off_end equals SZ_PARAM and SIZE_FILE_20, which is the end of the PARAM range that starts at 0.
  */
 public final int off_end = 248;
 
 public final int SZ_PARAM = 248;
 public final int SZ_UI_FISH_0 = 636;
 public final int SZ_UI_FISH_1 = 1136;
 public final int SZ_UI_FISH_2 = 1497;
 public final int SZ_FISH_0 = 1787;
 public final int SZ_FISH_1 = 2259;
 public final int SZ_FISH_2 = 2682;
 public final int SZ_FISH_3 = 4067;
 public final int SZ_UPDOWN = 199;
 public final int SZ_TILE_MENU = 130;
 public final int SZ_SKEYBG = 166;
 public final int SZ_LANG = 5685;
 public final int SZ_LANG0 = 2694;
 public final int SZ_LANG1 = 3151;
 public final int SZ_LANG2 = 3162;
 public final int SZ_LANG3 = 3219;
 public final int SZ_LANG4 = 3107;
 public final int SZ_BANK0 = 7781;
 public final int SZ_BANK1 = 6417;
 public final int SZ_BANK2 = 14130;
 
 /**
  * Each total is the end of the last range in its pack, so it must change whenever a size inside
  * that pack changes.
  */
 public final int SIZE_FILE_0 = 193264;
 public final int SIZE_FILE_1 = 52169;
 public final int SIZE_FILE_2 = 360564;
 public final int SIZE_FILE_3 = 108502;
 public final int SIZE_FILE_4 = 166867;
 public final int SIZE_FILE_5 = 7054;
 public final int SIZE_FILE_6 = 4470;
 public final int SIZE_FILE_7 = 3436;
 public final int SIZE_FILE_8 = 4241;
 public final int SIZE_FILE_9 = 4436;
 public final int SIZE_FILE_10 = 849;
 public final int SIZE_FILE_11 = 331;
 public final int SIZE_FILE_12 = 8792;
 public final int SIZE_FILE_13 = 1707;
 public final int SIZE_FILE_14 = 5685;
 public final int SIZE_FILE_15 = 2694;
 public final int SIZE_FILE_16 = 3151;
 public final int SIZE_FILE_17 = 3162;
 public final int SIZE_FILE_18 = 3219;
 public final int SIZE_FILE_19 = 3107;
 public final int SIZE_FILE_20 = 248;
 
}
