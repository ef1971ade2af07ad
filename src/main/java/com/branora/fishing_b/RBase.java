/*
 * Loads one table of offset and size numbers into static fields that other code reads by name, and
 * chooses the table's values from a screen code and the window size. The field initializers supply
 * a first set. prepareResources(currentScren) then overwrites most of those values, picks one of
 * two OFF_/SZ_ layouts and a splash variant, and sets per-screen layout numbers and font tables.
 * At the end it packs SIZE_FILE_0 to SIZE_FILE_4 into F_SIZE. Each group of OFF_ values forms a
 * chain in which an offset plus its size gives the next offset.
 */
package com.branora.fishing_b;

/**
 * All state is public static and mutable, so every reader sees whatever the most recent
 * prepareResources call stored; no instance is needed or kept.
 */
public class RBase {

    /**
     * In this leading group every OFF_ is 0 and every SIZE_FILE_n equals its SZ_, so each entry
     * stands alone from offset 0; prepareResources rewrites the group with the same shape.
     */
    public static int OFF_S1 = 0;
    public static int SZ_S1 = 7054;
    public static int SIZE_FILE_5 = 7054;
    public static int OFF_S2 = 0;
    public static int SZ_S2 = 4470;
    public static int SIZE_FILE_6 = 4470;
    public static int OFF_S3 = 0;
    public static int SZ_S3 = 3436;
    public static int SIZE_FILE_7 = 3436;
    public static int OFF_S4 = 0;
    public static int SZ_S4 = 4241;
    public static int SIZE_FILE_8 = 4241;
    public static int OFF_S5 = 0;
    public static int SZ_S5 = 4436;
    public static int SIZE_FILE_9 = 4436;
    public static int OFF_S6 = 0;
    public static int SZ_S6 = 849;
    public static int SIZE_FILE_10 = 849;
    public static int OFF_S7 = 0;
    public static int SZ_S7 = 331;
    public static int SIZE_FILE_11 = 331;
    /**
     * The initializer 851 for SZ_ICON and SIZE_FILE_12 is replaced by 8792 when prepareResources
     * runs, so these defaults hold only before the first call.
     */
    public static int OFF_ICON = 0;
    public static int SZ_ICON = 851;
    public static int SIZE_FILE_12 = 851;
    public static int OFF_SHORTCODE = 0;
    public static int SZ_SHORTCODE = 1707;
    public static int SIZE_FILE_13 = 1707;
    /**
     * The LANG sizes set here differ from the ones prepareResources stores (for example SZ_LANG0
     * 2672 becomes 2688), so code that reads them must run after that call to get the final
     * values.
     */
    public static int OFF_LANG0 = 0;
    public static int SZ_LANG0 = 2672;
    public static int SIZE_FILE_14 = 2672;
    public static int OFF_LANG1 = 0;
    public static int SZ_LANG1 = 3230;
    public static int SIZE_FILE_15 = 3230;
    public static int OFF_LANG2 = 0;
    public static int SZ_LANG2 = 3368;
    public static int SIZE_FILE_16 = 3368;
    public static int OFF_LANG3 = 0;
    public static int SZ_LANG3 = 2665;
    public static int SIZE_FILE_17 = 2665;
    public static int OFF_LANG4 = 0;
    public static int SZ_LANG4 = 3239;
    public static int SIZE_FILE_18 = 3239;
    public static int OFF_PARAM = 0;
    public static int SZ_PARAM = 273;
    public static int SIZE_FILE_19 = 273;
    /**
     * off_end equals SZ_PARAM both here (273) and after prepareResources (248), since OFF_PARAM is
     * 0 in both.
     */
    public static int off_end = 273;
    // main
    public static int SIZE_FILE_0 = 117062;
    public static int OFF_MENUTOP = 0;
    public static int SZ_MENUTOP = 9009;
    public static int OFF_MENUTOP_RU = 9009;
    public static int SZ_MENUTOP_RU = 6934;
    public static int OFF_MENULINE = 9009;
    public static int SZ_MENULINE = 1628;
    public static int OFF_MENUSEL = 10637;
    public static int SZ_MENUSEL = 354;
    public static int OFF_UPDOWN = 10991;
    public static int SZ_UPDOWN = 222;
    /**
     * Offsets chain by size: OFF_FISH_0 11213 + SZ_FISH_0 1787 = 13000 = OFF_FISH_1, and 13000 +
     * 2259 = 15259 = OFF_FISH_2.
     */
    public static int OFF_FISH_0 = 11213;
    public static int SZ_FISH_0 = 1787;
    public static int OFF_FISH_1 = 13000;
    public static int SZ_FISH_1 = 2259;
    public static int OFF_FISH_2 = 15259;
    public static int SZ_FISH_2 = 2682;
    public static int OFF_FISH_3 = 17941;
    public static int SZ_FISH_3 = 4067;
    /**
     * The species chain runs unbroken from 52169. For example 52169 + 2929 = 55098 =
     * OFF_FISH_CHAKHON, and the last entry ends at 176303 + 5132 = 181435, the value OFF_MENUTOP
     * takes in the screen-0/3 branch of prepareResources.
     */
    public static int OFF_FISH_PESKAR = 52169;
    public static int SZ_FISH_PESKAR = 2929;
    public static int OFF_FISH_CHAKHON = 55098;
    public static int SZ_FISH_CHAKHON = 2437;
    public static int OFF_FISH_STERLYAD = 57535;
    public static int SZ_FISH_STERLYAD = 9998;
    public static int OFF_FISH_GHEREKH = 67533;
    public static int SZ_FISH_GHEREKH = 11140;
    public static int OFF_FISH_BOOT = 78673;
    public static int SZ_FISH_BOOT = 6662;
    public static int OFF_FISH_SAZAN = 85335;
    public static int SZ_FISH_SAZAN = 12680;
    public static int OFF_FISH_YAZ = 98015;
    public static int SZ_FISH_YAZ = 7280;
    public static int OFF_FISH_RYAPUSHKA = 105295;
    public static int SZ_FISH_RYAPUSHKA = 2742;
    public static int OFF_FISH_UGOR = 108037;
    public static int SZ_FISH_UGOR = 2789;
    public static int OFF_FISH_RAD_FOREL = 110826;
    public static int SZ_FISH_RAD_FOREL = 6384;
    public static int OFF_FISH_GOLAVL = 117210;
    public static int SZ_FISH_GOLAVL = 4912;
    public static int OFF_FISH_LIN = 122122;
    public static int SZ_FISH_LIN = 10995;
    public static int OFF_FISH_ELETS = 133117;
    public static int SZ_FISH_ELETS = 2820;
    public static int OFF_FISH_KHARIUS = 135937;
    public static int SZ_FISH_KHARIUS = 5521;
    public static int OFF_FISH_PLOTVA = 141458;
    public static int SZ_FISH_PLOTVA = 5006;
    public static int OFF_FISH_FOREL = 146464;
    public static int SZ_FISH_FOREL = 10947;
    public static int OFF_FISH_SUDAK = 157411;
    public static int SZ_FISH_SUDAK = 5303;
    public static int OFF_FISH_KARP = 162714;
    public static int SZ_FISH_KARP = 13589;
    public static int OFF_FISH_KARAS = 176303;
    public static int SZ_FISH_KARAS = 5132;


    // ui
    public static int SIZE_FILE_1 = 22008;
    /**
     * Default chain for this group: OFF_SKY 0 + 1327 = OFF_LAKE 1327, then 1327 + 72509 = 73836 =
     * OFF_BANK0.
     */
    public static int OFF_SKY = 0;
    public static int SZ_SKY = 1327;
    public static int OFF_LAKE = 1327;
    public static int SZ_LAKE = 72509;
    public static int OFF_BANK0 = 73836;
    public static int SZ_BANK0 = 2839;
    public static int OFF_BANK1 = 76675;
    public static int SZ_BANK1 = 6417;
    public static int OFF_BANK2 = 83092;
    public static int SZ_BANK2 = 7849;
    public static int OFF_BOAT0 = 90941;
    public static int SZ_BOAT0 = 12140;
    public static int OFF_BOAT1 = 103081;
    public static int SZ_BOAT1 = 11974;
    public static int OFF_BOAT2 = 115055;
    public static int SZ_BOAT2 = 10280;
    public static int OFF_ICONFISH = 125335;
    public static int SZ_ICONFISH = 436;
    public static int OFF_ICONLINE = 125771;
    public static int SZ_ICONLINE = 435;
    public static int OFF_ARROW_LEFT = 126206;
    public static int SZ_ARROW_LEFT = 175;
    public static int OFF_ARROW_RIGHT = 126381;
    public static int SZ_ARROW_RIGHT = 180;
    public static int OFF_ARROW_UP = 126561;
    public static int SZ_ARROW_UP = 181;
    public static int OFF_ARROW_DOWN = 126742;
    public static int SZ_ARROW_DOWN = 187;
    public static int OFF_IND_HOR = 126929;
    public static int SZ_IND_HOR = 184;
    public static int OFF_IND_VER = 127113;
    public static int SZ_IND_VER = 175;
    public static int OFF_IND_HOR_PLACE = 127288;
    public static int SZ_IND_HOR_PLACE = 143;
    public static int OFF_IND_VER_PLACE = 127431;
    public static int SZ_IND_VER_PLACE = 141;
    public static int OFF_IND_HOR_POINTER = 127572;
    public static int SZ_IND_HOR_POINTER = 195;
    public static int OFF_IND_VER_POINTER = 127767;
    public static int SZ_IND_VER_POINTER = 198;

    /**
     * The roller and level fields start at 0 offset and 0 size, and only prepareResources gives
     * them real values.
     */
    public static int OFF_ROLLER_1 = 0;
    public static int SZ_ROLLER_1 = 0;
    public static int OFF_ROLLER_2 = 0;
    public static int SZ_ROLLER_2 = 0;
    public static int OFF_ROLLER_3 = 0;
    public static int SZ_ROLLER_3 = 0;
    
    public static int OFF_IND_LEVEL_PLACE = 0;
    public static int SZ_IND_LEVEL_PLACE = 0;
    public static int OFF_IND_LEVEL = 0;
    public static int SZ_IND_LEVEL = 0;
    public static int OFF_IND_LEVEL_BACK = 0;
    public static int SZ_IND_LEVEL_BACK = 0;

    /**
     * The splash groups (six BIG, six MED, six SMALL, then three FISH and three UI_FISH) keep the
     * same SZ_ values in every branch of prepareResources; only their offsets move.
     */
    public static int OFF_PLESK_BIG_0 = 129483;
    public static int SZ_PLESK_BIG_0 = 251;
    public static int OFF_PLESK_BIG_1 = 129734;
    public static int SZ_PLESK_BIG_1 = 418;
    public static int OFF_PLESK_BIG_2 = 130152;
    public static int SZ_PLESK_BIG_2 = 536;
    public static int OFF_PLESK_BIG_3 = 130688;
    public static int SZ_PLESK_BIG_3 = 613;
    public static int OFF_PLESK_BIG_4 = 131301;
    public static int SZ_PLESK_BIG_4 = 521;
    public static int OFF_PLESK_BIG_5 = 131822;
    public static int SZ_PLESK_BIG_5 = 369;
    public static int OFF_PLESK_MED_0 = 132191;
    public static int SZ_PLESK_MED_0 = 206;
    public static int OFF_PLESK_MED_1 = 132397;
    public static int SZ_PLESK_MED_1 = 287;
    public static int OFF_PLESK_MED_2 = 132684;
    public static int SZ_PLESK_MED_2 = 366;
    public static int OFF_PLESK_MED_3 = 133050;
    public static int SZ_PLESK_MED_3 = 437;
    public static int OFF_PLESK_MED_4 = 133487;
    public static int SZ_PLESK_MED_4 = 409;
    public static int OFF_PLESK_MED_5 = 133896;
    public static int SZ_PLESK_MED_5 = 265;
    public static int OFF_PLESK_SMALL_0 = 134161;
    public static int SZ_PLESK_SMALL_0 = 157;
    public static int OFF_PLESK_SMALL_1 = 134318;
    public static int SZ_PLESK_SMALL_1 = 207;
    public static int OFF_PLESK_SMALL_2 = 134525;
    public static int SZ_PLESK_SMALL_2 = 237;
    public static int OFF_PLESK_SMALL_3 = 134762;
    public static int SZ_PLESK_SMALL_3 = 221;
    public static int OFF_PLESK_SMALL_4 = 134983;
    public static int SZ_PLESK_SMALL_4 = 174;
    public static int OFF_PLESK_SMALL_5 = 135157;
    public static int SZ_PLESK_SMALL_5 = 147;
    public static int OFF_PLESK_FISH_0 = 135304;
    public static int SZ_PLESK_FISH_0 = 377;
    public static int OFF_PLESK_FISH_1 = 135681;
    public static int SZ_PLESK_FISH_1 = 392;
    public static int OFF_PLESK_FISH_2 = 136073;
    public static int SZ_PLESK_FISH_2 = 392;
    public static int OFF_UI_FISH_0 = 136465;
    public static int SZ_UI_FISH_0 = 636;
    public static int OFF_UI_FISH_1 = 137101;
    public static int SZ_UI_FISH_1 = 1136;
    public static int OFF_UI_FISH_2 = 138237;
    public static int SZ_UI_FISH_2 = 1497;

    // map
    public static int SIZE_FILE_2 = 139734;
    /**
     * OFF_MAP 0 + 57393 = 57393 = OFF_POPLAVOK, and 57393 + 414 = 57807 = OFF_POPLAVOK_PLACE.
     */
    public static int OFF_MAP = 0;
    public static int SZ_MAP = 57393;
    public static int OFF_POPLAVOK = 57393;
    public static int SZ_POPLAVOK = 414;
    public static int OFF_POPLAVOK_PLACE = 57807;
    public static int SZ_POPLAVOK_PLACE = 306;

    // SHOP
    public static int SIZE_FILE_3 = 58113;
    /**
     * Shop entries chain the same way: 0 + 597 = OFF_SHOP_BG 597, and 597 + 43528 = 44125 =
     * OFF_SHOP_ITEMS.
     */
    public static int OFF_SHOP_MONEY = 0;
    public static int SZ_SHOP_MONEY = 597;
    public static int OFF_SHOP_BG = 597;
    public static int SZ_SHOP_BG = 43528;
    public static int OFF_SHOP_ITEMS = 44125;
    public static int SZ_SHOP_ITEMS = 5154;
    public static int OFF_SHOP_ARROW = 49279;
    public static int SZ_SHOP_ARROW = 171;
    public static int OFF_SHOP_ARROW2 = 49450;
    public static int SZ_SHOP_ARROW2 = 179;
    public static int OFF_SHOP_BG_TABLE = 49629;
    public static int SZ_SHOP_BG_TABLE = 128;
    public static int OFF_SHOP_BG_TABLE_UP = 49757;
    public static int SZ_SHOP_BG_TABLE_UP = 155;
    public static int OFF_SHOP_ITEMS_SELECTED = 49912;
    public static int SZ_SHOP_ITEMS_SELECTED = 169;
    public static int OFF_SHOP_ITEMS_EMPTY = 50081;
    public static int SZ_SHOP_ITEMS_EMPTY = 234;
    public static int OFF_SHOP_LABEL = 50315;
    public static int SZ_SHOP_LABEL = 214;


    // FONT
    public static int SIZE_FILE_4 = 50529;

    /**
     * OFF_TILE_MENU 0 + SZ_TILE_MENU 130 = OFF_SKEYBG 130, and 130 + 166 = 296 = OFF_FONT1, so
     * this group also forms a size-linked chain.
     */
    public static int OFF_SKEYBG = 130;
    public static int SZ_SKEYBG = 166;
    public static int OFF_TILE_MENU = 0;
    public static int SZ_TILE_MENU = 130;
    public static int OFF_FONT1 = 296;
    public static int SZ_FONT1 = 398;
    public static int OFF_FONT1_RU = 694;
    public static int SZ_FONT1_RU = 369;
    public static int OFF_FONT2 = 1063;
    public static int SZ_FONT2 = 288;
    public static int OFF_FONT2_RU = 1351;
    public static int SZ_FONT2_RU = 331;
    public static int OFF_FONT3 = 1682;
    public static int SZ_FONT3 = 381;
    public static int OFF_FONT4 = 2063;
    public static int SZ_FONT4 = 481;

    public static int OFF_FONT_MENU1 = 2544;
    public static int SZ_FONT_MENU1 = 2764;
    public static int OFF_FONT_MENU1_RU = 5308;
    public static int SZ_FONT_MENU1_RU = 2164;
    public static int OFF_FONT_MENU2 = 7472;
    public static int SZ_FONT_MENU2 = 2364;
    public static int OFF_FONT_MENU2_RU = 9836;
    public static int SZ_FONT_MENU2_RU = 1742;
    public static int OFF_FONT_MENU3 = 11578;
    public static int SZ_FONT_MENU3 = 1498;
    public static int OFF_FONT_MENU4 = 13076;
    public static int SZ_FONT_MENU4 = 2906;

    /**
     * prepareResources chooses the splash pair from the window size, so these defaults matter only
     * before it runs.
     */
    public static int OFF_SPLASH = 15982;
    public static int SZ_SPLASH = 31781;
    public static int OFF_SPLASH_RU = 65027;
    public static int SZ_SPLASH_RU = 31027;

    /**
     * Every screen case in prepareResources reassigns this (20, 25 or 15).
     */
    public static int ITEM_SPACE_Y = 20;

    /**
     * Stays null until prepareResources runs, and is replaced by a new five-element array on each
     * call; a reference kept from an earlier call keeps the old contents.
     */
    public static int[] F_SIZE;
    /**
     * Each screen case fills both arrays with nine values, and entry i of scr_x goes with entry i
     * of scr_y.
     */
    public static int[] scr_x;
    public static int[] scr_y;

    /**
     * Indexed as [style][row][entry]. The two styles line up with the two entries of FONT_OVER,
     * FONT_SPACE and FONT_HEIGHT, and each row starts at 0 and climbs.
     */
    public static short[][][] SX;

    /**
     * Same [style][row][entry] layout as SX, but style 0 has three rows and style 1 has four, so
     * code must not assume both styles have equal row counts.
     */
    public static short[][][] SX_RU;

    /**
     * Each is a two-element array, one value per style index of SX and SX_RU, set together in
     * every case.
     */
    public static int[] FONT_OVER;
    public static int[] FONT_SPACE;
    public static int[] FONT_HEIGHT;

    /**
     * Set per screen case; rodAxMin is the negative of rodAxMax in each case (±50, or ±40 for
     * screen 4).
     */
    public static int rodL;
    public static int rodAY;
    public static int rodAZ;
    public static int rodAxMax;
    public static int rodAxMin;
    public static int katushkaShift;
    /**
     * Per-screen layout numbers, assigned in every case of the switch in prepareResources.
     */
    public static int MENU_TOP_Y;
    public static int MENU_MARGIN_BOTTOM;
    public static int ANY_KEY_Y;
    public static int CODE_TITLE_TOP;
    public static int selShift;
    /**
     * Screen 3 uses 3 and 2 here, where screens 0, 2, 4 and 5 use 2 and 1.
     */
    public static int digitKeyMult;
    public static int digitKeyDiv;

    /**
     * Reads FishingActivity.windowH and windowW at call time, so those must already hold the
     * current window size; later size changes have no effect until this method runs again. Codes 0
     * and 3 take the first OFF_/SZ_ layout and any other code takes the second; within the second,
     * code 4 picks its own boat, map and shop-background segments. The switch sets layout and font
     * tables only for codes 0, 2, 3, 4 and 5.
     */
    public static void prepareResources(int currentScren) {
		// These five totals are set the same way on every call, whatever currentScren is, so
		// F_SIZE ends up identical for all screens.
		SIZE_FILE_0 = 3059831;
		SIZE_FILE_1 = 199582;
		SIZE_FILE_2 = 962778;
		SIZE_FILE_3 = 398921;
		SIZE_FILE_4 = 510661;
		OFF_S1 = 0;
		SZ_S1 = 7054;
		SIZE_FILE_5 = 7054;
		OFF_S2 = 0;
		SZ_S2 = 4470;
		SIZE_FILE_6 = 4470;
		OFF_S3 = 0;
		SZ_S3 = 3436;
		SIZE_FILE_7 = 3436;
		OFF_S4 = 0;
		SZ_S4 = 4241;
		SIZE_FILE_8 = 4241;
		OFF_S5 = 0;
		SZ_S5 = 4436;
		SIZE_FILE_9 = 4436;
		OFF_S6 = 0;
		SZ_S6 = 849;
		SIZE_FILE_10 = 849;
		OFF_S7 = 0;
		SZ_S7 = 331;
		SIZE_FILE_11 = 331;
		// Replaces the field initializer value 851 with 8792, so SIZE_FILE_12 and SZ_ICON both
		// change on the first call.
		OFF_ICON = 0;
		SZ_ICON = 8792;
		SIZE_FILE_12 = 8792;
		OFF_SHORTCODE = 0;
		SZ_SHORTCODE = 1707;
		SIZE_FILE_13 = 1707;
		OFF_LANG0 = 0;
		SZ_LANG0 = 2688;
		SIZE_FILE_14 = 2688;
		OFF_LANG1 = 0;
		SZ_LANG1 = 3453;
		SIZE_FILE_15 = 3453;
		OFF_LANG2 = 0;
		SZ_LANG2 = 3463;
		SIZE_FILE_16 = 3463;
		OFF_LANG3 = 0;
		SZ_LANG3 = 3514;
		SIZE_FILE_17 = 3514;
		OFF_LANG4 = 0;
		SZ_LANG4 = 3405;
		SIZE_FILE_18 = 3405;
		OFF_PARAM = 0;
		SZ_PARAM = 248;
		SIZE_FILE_19 = 248;
		// off_end tracks SZ_PARAM because OFF_PARAM is 0: 0 + 248 = 248.
		off_end = 248;


        // Re-stores the same species offsets and sizes as the field initializers, which restores
        // them if other code changed them between calls.
        OFF_FISH_PESKAR = 52169;
        SZ_FISH_PESKAR = 2929;
        OFF_FISH_CHAKHON = 55098;
        SZ_FISH_CHAKHON = 2437;
        OFF_FISH_STERLYAD = 57535;
        SZ_FISH_STERLYAD = 9998;
        OFF_FISH_GHEREKH = 67533;
        SZ_FISH_GHEREKH = 11140;
        OFF_FISH_BOOT = 78673;
        SZ_FISH_BOOT = 6662;
        OFF_FISH_SAZAN = 85335;
        SZ_FISH_SAZAN = 12680;
        OFF_FISH_YAZ = 98015;
        SZ_FISH_YAZ = 7280;
        OFF_FISH_RYAPUSHKA = 105295;
        SZ_FISH_RYAPUSHKA = 2742;
        OFF_FISH_UGOR = 108037;
        SZ_FISH_UGOR = 2789;
        OFF_FISH_RAD_FOREL = 110826;
        SZ_FISH_RAD_FOREL = 6384;
        OFF_FISH_GOLAVL = 117210;
        SZ_FISH_GOLAVL = 4912;
        OFF_FISH_LIN = 122122;
        SZ_FISH_LIN = 10995;
        OFF_FISH_ELETS = 133117;
        SZ_FISH_ELETS = 2820;
        OFF_FISH_KHARIUS = 135937;
        SZ_FISH_KHARIUS = 5521;
        OFF_FISH_PLOTVA = 141458;
        SZ_FISH_PLOTVA = 5006;
        OFF_FISH_FOREL = 146464;
        SZ_FISH_FOREL = 10947;
        OFF_FISH_SUDAK = 157411;
        SZ_FISH_SUDAK = 5303;
        OFF_FISH_KARP = 162714;
        SZ_FISH_KARP = 13589;
        OFF_FISH_KARAS = 176303;
        SZ_FISH_KARAS = 5132;

        // Screens 0 and 3 use this layout. Its offsets sit far higher than the other branch's; for
        // example the fonts start at 2892809 instead of 0.
        if (currentScren == 3 || currentScren == 0) {
            // Chain: 2892809 + 130 = 2892939 = OFF_SKEYBG, then + 110 = 2893049 = OFF_FONT1. The
            // last font ends at 2906874 + 2736 = 2909610, the OFF_SPLASH used below for taller
            // windows.
            OFF_TILE_MENU = 2892809;
            SZ_TILE_MENU = 130;
            OFF_SKEYBG = 2892939;
            SZ_SKEYBG = 110;
            OFF_FONT1 = 2893049;
            SZ_FONT1 = 398;
            OFF_FONT1_RU = 2893447;
            SZ_FONT1_RU = 369;
            OFF_FONT2 = 2893816;
            SZ_FONT2 = 288;
            OFF_FONT2_RU = 2894104;
            SZ_FONT2_RU = 331;
            OFF_FONT3 = 2894435;
            SZ_FONT3 = 1498;
            OFF_FONT4 = 2895933;
            SZ_FONT4 = 409;

            OFF_FONT_MENU1 = 2896342;
            SZ_FONT_MENU1 = 2764;
            OFF_FONT_MENU1_RU = 2899106;
            SZ_FONT_MENU1_RU = 2164;
            OFF_FONT_MENU2 = 2901270;
            SZ_FONT_MENU2 = 2364;
            OFF_FONT_MENU2_RU = 2903634;
            SZ_FONT_MENU2_RU = 1742;
            OFF_FONT_MENU3 = 2905376;
            SZ_FONT_MENU3 = 1498;
            OFF_FONT_MENU4 = 2906874;
            SZ_FONT_MENU4 = 2736;

            // windowH 349 takes the first pair, 421 the second, and any value from 350 to 420 the
            // last. The last two share OFF_SPLASH/SZ_SPLASH and differ only in the _RU pair. The
            // medium _RU pair ends at 3033173 + 26658 = 3059831, which is SIZE_FILE_0.
            if (FishingActivity.windowH < 350) {
            	OFF_SPLASH = 2941391;
                SZ_SPLASH = 17264;
                OFF_SPLASH_RU = 2989682;
                SZ_SPLASH_RU = 21008;
            } else if (FishingActivity.windowH > 420) {
                OFF_SPLASH = 2909610;
                SZ_SPLASH = 31781;
                OFF_SPLASH_RU = 2958655;
                SZ_SPLASH_RU = 31027;
            } else {
                OFF_SPLASH = 2909610;
                SZ_SPLASH = 31781;
                OFF_SPLASH_RU = 3033173;
                SZ_SPLASH_RU = 26658;
            }

            // OFF_MENUTOP 181435 is where the species chain ends; the group ends at OFF_UPDOWN
            // 199360 + 222 = 199582, the value SIZE_FILE_1 gets at the top.
            OFF_MENUTOP = 181435;
            SZ_MENUTOP = 9009;
            OFF_MENUTOP_RU = 190444;
            SZ_MENUTOP_RU = 6934;
            OFF_MENULINE = 197378;
            SZ_MENULINE = 1628;
            OFF_MENUSEL = 199006;
            SZ_MENUSEL = 354;
            OFF_UPDOWN = 199360;
            SZ_UPDOWN = 222;
            
            // These four pairs are identical in both branches; in the other branch they follow
            // OFF_UPDOWN there (41175 + 199 = 41374).
            OFF_FISH_0 = 41374;
			SZ_FISH_0 = 1787;
			OFF_FISH_1 = 43161;
			SZ_FISH_1 = 2259;
			OFF_FISH_2 = 45420;
			SZ_FISH_2 = 2682;
			OFF_FISH_3 = 48102;
			SZ_FISH_3 = 4067;

            // OFF_SKY + SZ_SKY = 735888 + 16139 = 752027 = OFF_LAKE, and 752027 + 112281 = 864308
            // = OFF_BANK0.
            OFF_SKY = 735888;
            SZ_SKY = 16139;

            OFF_LAKE = 752027;
            SZ_LAKE = 112281;

            OFF_BANK0 = 864308;
            SZ_BANK0 = 2839;
            OFF_BANK1 = 867147;
            SZ_BANK1 = 6417;
            OFF_BANK2 = 873564;
            SZ_BANK2 = 7849;

            // In this branch the boat entries do not depend on currentScren; only the other branch
            // gives screen 4 separate boat values.
            OFF_BOAT0 = 881413;
            SZ_BOAT0 = 12883;
            OFF_BOAT1 = 894296;
            SZ_BOAT1 = 12321;
            OFF_BOAT2 = 906617;
            SZ_BOAT2 = 9679;

            OFF_ICONFISH = 916296;
            SZ_ICONFISH = 436;
            OFF_ICONLINE = 916732;
            SZ_ICONLINE = 435;
            OFF_ARROW_LEFT = 917167;
            SZ_ARROW_LEFT = 175;
            OFF_ARROW_RIGHT = 917342;
            SZ_ARROW_RIGHT = 180;
            OFF_ARROW_UP = 917522;
            SZ_ARROW_UP = 181;
            OFF_ARROW_DOWN = 917703;
            SZ_ARROW_DOWN = 187;

            // OFF_IND_HOR 605961 is where the other branch's OFF_IND_HOR ends (605697 + 264).
            OFF_IND_HOR = 605961;
            SZ_IND_HOR = 3657;
            OFF_IND_VER = 609779;
            SZ_IND_VER = 2840;
            OFF_IND_HOR_PLACE = 612846;
            SZ_IND_HOR_PLACE = 2886;
            OFF_IND_VER_PLACE = 615732;
            SZ_IND_VER_PLACE = 0;
            OFF_IND_HOR_POINTER = 616107;
            SZ_IND_HOR_POINTER = 194;
            OFF_IND_VER_POINTER = 616301;
            SZ_IND_VER_POINTER = 828;
            
            // Chain: 917703 + 187 from OFF_ARROW_DOWN = 917890 = OFF_ROLLER_1, then 917890 + 26321
            // = 944211, 944211 + 5376 = 949587, and 949587 + 2940 = 952527 = OFF_PLESK_BIG_0.
            OFF_ROLLER_1 = 917890;
    		SZ_ROLLER_1 = 26321;
    		OFF_ROLLER_2 = 944211;
    		SZ_ROLLER_2 = 5376;
    		OFF_ROLLER_3 = 949587;
    		SZ_ROLLER_3 = 2940;
            
            // The three level pairs hold the same numbers in both branches.
            OFF_IND_LEVEL = 723214;
    		SZ_IND_LEVEL = 437;
    		OFF_IND_LEVEL_BACK = 723651;
    		SZ_IND_LEVEL_BACK = 1986;
            OFF_IND_LEVEL_PLACE = 722930;
            SZ_IND_LEVEL_PLACE = 284;
            
            // Each splash offset is the previous one plus its size, for example 952527 + 251 =
            // 952778 = OFF_PLESK_BIG_1.
            OFF_PLESK_BIG_0 = 952527;
            SZ_PLESK_BIG_0 = 251;
            OFF_PLESK_BIG_1 = 952778;
            SZ_PLESK_BIG_1 = 418;
            OFF_PLESK_BIG_2 = 953196;
            SZ_PLESK_BIG_2 = 536;
            OFF_PLESK_BIG_3 = 953732;
            SZ_PLESK_BIG_3 = 613;
            OFF_PLESK_BIG_4 = 954345;
            SZ_PLESK_BIG_4 = 521;
            OFF_PLESK_BIG_5 = 954866;
            SZ_PLESK_BIG_5 = 369;
            OFF_PLESK_MED_0 = 955235;
            SZ_PLESK_MED_0 = 206;
            OFF_PLESK_MED_1 = 955441;
            SZ_PLESK_MED_1 = 287;
            OFF_PLESK_MED_2 = 955728;
            SZ_PLESK_MED_2 = 366;
            OFF_PLESK_MED_3 = 956094;
            SZ_PLESK_MED_3 = 437;
            OFF_PLESK_MED_4 = 956531;
            SZ_PLESK_MED_4 = 409;
            OFF_PLESK_MED_5 = 956940;
            SZ_PLESK_MED_5 = 265;
            OFF_PLESK_SMALL_0 = 957205;
            SZ_PLESK_SMALL_0 = 157;
            OFF_PLESK_SMALL_1 = 957362;
            SZ_PLESK_SMALL_1 = 207;
            OFF_PLESK_SMALL_2 = 957569;
            SZ_PLESK_SMALL_2 = 237;
            OFF_PLESK_SMALL_3 = 957806;
            SZ_PLESK_SMALL_3 = 221;
            OFF_PLESK_SMALL_4 = 958027;
            SZ_PLESK_SMALL_4 = 174;
            OFF_PLESK_SMALL_5 = 958201;
            SZ_PLESK_SMALL_5 = 147;
            OFF_PLESK_FISH_0 = 958348;
            SZ_PLESK_FISH_0 = 377;
            OFF_PLESK_FISH_1 = 958725;
            SZ_PLESK_FISH_1 = 392;
            OFF_PLESK_FISH_2 = 959117;
            SZ_PLESK_FISH_2 = 392;
            // The group ends at OFF_UI_FISH_2 961281 + 1497 = 962778, the value SIZE_FILE_2 gets
            // at the top.
            OFF_UI_FISH_0 = 959509;
            SZ_UI_FISH_0 = 636;
            OFF_UI_FISH_1 = 960145;
            SZ_UI_FISH_1 = 1136;
            OFF_UI_FISH_2 = 961281;
            SZ_UI_FISH_2 = 1497;

            // OFF_MAP 340808 is where the other branch's poplavok entries end (340502 + 306). This
            // group ends at 398615 + 306 = 398921 = SIZE_FILE_3.
            OFF_MAP = 340808;
            SZ_MAP = 57393;
            OFF_POPLAVOK = 398201;
            SZ_POPLAVOK = 414;
            OFF_POPLAVOK_PLACE = 398615;
            SZ_POPLAVOK_PLACE = 306;

            // OFF_SHOP_MONEY 460132 is where the other branch's shop chain ends (458673 + 1459).
            // This chain ends at 510447 + 214 = 510661 = SIZE_FILE_4.
            OFF_SHOP_MONEY = 460132;
            SZ_SHOP_MONEY = 597;
            OFF_SHOP_BG = 460729;
            SZ_SHOP_BG = 43528;
            OFF_SHOP_ITEMS = 504257;
            SZ_SHOP_ITEMS = 5154;
            OFF_SHOP_ARROW = 509411;
            SZ_SHOP_ARROW = 171;
            OFF_SHOP_ARROW2 = 509582;
            SZ_SHOP_ARROW2 = 179;
            OFF_SHOP_BG_TABLE = 509761;
            SZ_SHOP_BG_TABLE = 128;
            OFF_SHOP_BG_TABLE_UP = 509889;
            SZ_SHOP_BG_TABLE_UP = 155;
            OFF_SHOP_ITEMS_SELECTED = 510044;
            SZ_SHOP_ITEMS_SELECTED = 169;
            OFF_SHOP_ITEMS_EMPTY = 510213;
            SZ_SHOP_ITEMS_EMPTY = 234;
            OFF_SHOP_LABEL = 510447;
            SZ_SHOP_LABEL = 214;
        } else {
			// Every screen code except 0 and 3 lands here, including 2, 4 and 5 and any code the
			// switch below does not handle. The fonts chain from 0 to 26507 + 4568 = 31075, which
			// is OFF_SPLASH for the tallest windows.
			OFF_TILE_MENU = 0;
			SZ_TILE_MENU = 130;
			OFF_SKEYBG = 130;
			SZ_SKEYBG = 166;
			OFF_FONT1 = 296;
			SZ_FONT1 = 604;
			OFF_FONT1_RU = 900;
			SZ_FONT1_RU = 741;
			OFF_FONT2 = 1641;
			SZ_FONT2 = 491;
			OFF_FONT2_RU = 2132;
			SZ_FONT2_RU = 641;
			OFF_FONT3 = 2773;
			SZ_FONT3 = 2026;
			OFF_FONT4 = 4799;
			SZ_FONT4 = 804;
			OFF_FONT_MENU1 = 5603;
			SZ_FONT_MENU1 = 3767;
			OFF_FONT_MENU1_RU = 9370;
			SZ_FONT_MENU1_RU = 5679;
			OFF_FONT_MENU2 = 15049;
			SZ_FONT_MENU2 = 3410;
			OFF_FONT_MENU2_RU = 18459;
			SZ_FONT_MENU2_RU = 4604;
			OFF_FONT_MENU3 = 23063;
			SZ_FONT_MENU3 = 3444;
			OFF_FONT_MENU4 = 26507;
			SZ_FONT_MENU4 = 4568;
			// The splash pairs in both branches form one chain. For example 31075 + 423356 =
			// 454431 = OFF_SPLASH_RU, and 454431 + 414458 = 868889 = the wide-window OFF_SPLASH
			// here. windowH 800 with windowW 480 takes the first pair; windowW 500 takes the
			// 868889 pair.
			if (FishingActivity.windowH < 860) {
				if (FishingActivity.windowW < 500) {
					OFF_SPLASH = 2213394;
					SZ_SPLASH = 65281;
					OFF_SPLASH_RU = 2278675;
					SZ_SPLASH_RU = 96908;
				} else {
					OFF_SPLASH = 868889;
					SZ_SPLASH = 387275;
					OFF_SPLASH_RU = 1256164;
					SZ_SPLASH_RU = 374488;
				}
			} else if (FishingActivity.windowH < 970) {
				OFF_SPLASH = 2375583;
				SZ_SPLASH = 259474;
				OFF_SPLASH_RU = 2635057;
				SZ_SPLASH_RU = 257752;
			} else if (FishingActivity.windowH < 1030) {
				if (FishingActivity.windowW < 700) {
					OFF_SPLASH = 1630652;
					SZ_SPLASH = 293282;
					OFF_SPLASH_RU = 1923934;
					SZ_SPLASH_RU = 289460;
				} else {
					OFF_SPLASH = 868889;
					SZ_SPLASH = 387275;
					OFF_SPLASH_RU = 1256164;
					SZ_SPLASH_RU = 374488;
				}
			} else if (FishingActivity.windowH > 1050) {
				OFF_SPLASH = 31075;
				SZ_SPLASH = 423356;
				OFF_SPLASH_RU = 454431;
				SZ_SPLASH_RU = 414458;
			} else {
				OFF_SPLASH = 31075;
				SZ_SPLASH = 423356;
				OFF_SPLASH_RU = 454431;
				SZ_SPLASH_RU = 414458;
			}
			// Chain: 0 + 24147 = OFF_MENUTOP_RU, + 15144 = 39291 = OFF_MENULINE, + 1530 = 40821, +
			// 354 = 41175 = OFF_UPDOWN, + 199 = 41374 = OFF_FISH_0.
			OFF_MENUTOP = 0;
			SZ_MENUTOP = 24147;
			OFF_MENUTOP_RU = 24147;
			SZ_MENUTOP_RU = 15144;
			OFF_MENULINE = 39291;
			SZ_MENULINE = 1530;
			OFF_MENUSEL = 40821;
			SZ_MENUSEL = 354;
			OFF_UPDOWN = 41175;
			SZ_UPDOWN = 199;
			OFF_FISH_0 = 41374;
			SZ_FISH_0 = 1787;
			OFF_FISH_1 = 43161;
			SZ_FISH_1 = 2259;
			OFF_FISH_2 = 45420;
			SZ_FISH_2 = 2682;
			OFF_FISH_3 = 48102;
			SZ_FISH_3 = 4067;
			// Chain: 0 + 51219 = OFF_LAKE, 51219 + 278033 = 329252 = OFF_BANK0, and OFF_BANK2
			// 343450 + 14130 = 357580, the OFF_BOAT0 chosen for screen 4.
			OFF_SKY = 0;
			SZ_SKY = 51219;
			OFF_LAKE = 51219;
			SZ_LAKE = 278033;
			OFF_BANK0 = 329252;
			SZ_BANK0 = 7781;
			OFF_BANK1 = 337033;
			SZ_BANK1 = 6417;
			OFF_BANK2 = 343450;
			SZ_BANK2 = 14130;
			// Screen 4 takes the first boat segment; every other code takes the next one, which
			// starts where screen 4's ends (489045 + 36353 = 525398). Both end before
			// OFF_ICONFISH, since 581550 + 22553 = 604103.
			if (currentScren == 4) {
				OFF_BOAT0 = 357580;
				SZ_BOAT0 = 66388;
				OFF_BOAT1 = 423968;
				SZ_BOAT1 = 65077;
				OFF_BOAT2 = 489045;
				SZ_BOAT2 = 36353;
			} else {
				OFF_BOAT0 = 525398;
				SZ_BOAT0 = 28543;
				OFF_BOAT1 = 553941;
				SZ_BOAT1 = 27609;
				OFF_BOAT2 = 581550;
				SZ_BOAT2 = 22553;
			}
			OFF_ICONFISH = 604103;
			SZ_ICONFISH = 436;
			OFF_ICONLINE = 604539;
			SZ_ICONLINE = 435;
			OFF_ARROW_LEFT = 604974;
			SZ_ARROW_LEFT = 175;
			OFF_ARROW_RIGHT = 605149;
			SZ_ARROW_RIGHT = 180;
			OFF_ARROW_UP = 605329;
			SZ_ARROW_UP = 181;
			OFF_ARROW_DOWN = 605510;
			SZ_ARROW_DOWN = 187;

            // Starts where OFF_ARROW_DOWN ends: 605510 + 187 = 605697.
            OFF_IND_HOR = 605697;
            SZ_IND_HOR = 264;
            OFF_IND_VER = 609618;
            SZ_IND_VER = 161;
            OFF_IND_HOR_PLACE = 612619;
            SZ_IND_HOR_PLACE = 227;
            OFF_IND_VER_PLACE = 615732;
            SZ_IND_VER_PLACE = 0;
            OFF_IND_HOR_POINTER = 615732;
            SZ_IND_HOR_POINTER = 375;
            OFF_IND_VER_POINTER = 616301;
            SZ_IND_VER_POINTER = 828;
            
            // OFF_ROLLER_1 617129 + 96604 = 713733 = OFF_ROLLER_2, and 713733 + 8819 = 722552 =
            // OFF_ROLLER_3.
            OFF_ROLLER_1 = 617129;
    		SZ_ROLLER_1 = 96604;
    		OFF_ROLLER_2 = 713733;
    		SZ_ROLLER_2 = 8819;
    		OFF_ROLLER_3 = 722552;
    		SZ_ROLLER_3 = 378;
            
            OFF_IND_LEVEL = 723214;
    		SZ_IND_LEVEL = 437;
    		OFF_IND_LEVEL_BACK = 723651;
    		SZ_IND_LEVEL_BACK = 1986;
            OFF_IND_LEVEL_PLACE = 722930;
            SZ_IND_LEVEL_PLACE = 284;

            // Same sizes as the screen-0/3 branch with offsets moved down. The group ends at
            // 734391 + 1497 = 735888, the OFF_SKY value of that branch.
            OFF_PLESK_BIG_0 = 725637;
            SZ_PLESK_BIG_0 = 251;
            OFF_PLESK_BIG_1 = 725888;
            SZ_PLESK_BIG_1 = 418;
            OFF_PLESK_BIG_2 = 726306;
            SZ_PLESK_BIG_2 = 536;
            OFF_PLESK_BIG_3 = 726842;
            SZ_PLESK_BIG_3 = 613;
            OFF_PLESK_BIG_4 = 727455;
            SZ_PLESK_BIG_4 = 521;
            OFF_PLESK_BIG_5 = 727976;
            SZ_PLESK_BIG_5 = 369;
            OFF_PLESK_MED_0 = 728345;
            SZ_PLESK_MED_0 = 206;
            OFF_PLESK_MED_1 = 728551;
            SZ_PLESK_MED_1 = 287;
            OFF_PLESK_MED_2 = 728838;
            SZ_PLESK_MED_2 = 366;
            OFF_PLESK_MED_3 = 729204;
            SZ_PLESK_MED_3 = 437;
            OFF_PLESK_MED_4 = 729641;
            SZ_PLESK_MED_4 = 409;
            OFF_PLESK_MED_5 = 730050;
            SZ_PLESK_MED_5 = 265;
            OFF_PLESK_SMALL_0 = 730315;
            SZ_PLESK_SMALL_0 = 157;
            OFF_PLESK_SMALL_1 = 730472;
            SZ_PLESK_SMALL_1 = 207;
            OFF_PLESK_SMALL_2 = 730679;
            SZ_PLESK_SMALL_2 = 237;
            OFF_PLESK_SMALL_3 = 730916;
            SZ_PLESK_SMALL_3 = 221;
            OFF_PLESK_SMALL_4 = 731137;
            SZ_PLESK_SMALL_4 = 174;
            OFF_PLESK_SMALL_5 = 731311;
            SZ_PLESK_SMALL_5 = 147;
            OFF_PLESK_FISH_0 = 731458;
            SZ_PLESK_FISH_0 = 377;
            OFF_PLESK_FISH_1 = 731835;
            SZ_PLESK_FISH_1 = 392;
            OFF_PLESK_FISH_2 = 732227;
            SZ_PLESK_FISH_2 = 392;
            OFF_UI_FISH_0 = 732619;
            SZ_UI_FISH_0 = 636;
            OFF_UI_FISH_1 = 733255;
            SZ_UI_FISH_1 = 1136;
            OFF_UI_FISH_2 = 734391;
            SZ_UI_FISH_2 = 1497;
			// As with the boats, screen 4 takes the first map segment and other codes the next: 0
			// + 211245 = 211245, and 211245 + 128843 = 340088 = OFF_POPLAVOK.
			if (currentScren == 4) {
				OFF_MAP = 0;
				SZ_MAP = 211245;
			} else {
				OFF_MAP = 211245;
				SZ_MAP = 128843;
			}
			OFF_POPLAVOK = 340088;
			SZ_POPLAVOK = 414;
			OFF_POPLAVOK_PLACE = 340502;
			SZ_POPLAVOK_PLACE = 306;
			OFF_SHOP_MONEY = 0;
			SZ_SHOP_MONEY = 13194;
			// Screen 4 uses the segment right after OFF_SHOP_MONEY (13194); other codes use the
			// one after it, since 13194 + 294293 = 307487. Both lead to OFF_SHOP_ITEMS 425547
			// (307487 + 118060).
			if (currentScren == 4) {
				OFF_SHOP_BG = 13194;
				SZ_SHOP_BG = 294293;
			} else {
				OFF_SHOP_BG = 307487;
				SZ_SHOP_BG = 118060;
			}
			OFF_SHOP_ITEMS = 425547;
			SZ_SHOP_ITEMS = 31558;
			OFF_SHOP_ARROW = 457105;
			SZ_SHOP_ARROW = 171;
			OFF_SHOP_ARROW2 = 457276;
			SZ_SHOP_ARROW2 = 179;
			OFF_SHOP_BG_TABLE = 457455;
			SZ_SHOP_BG_TABLE = 128;
			OFF_SHOP_BG_TABLE_UP = 457583;
			SZ_SHOP_BG_TABLE_UP = 155;
			OFF_SHOP_ITEMS_SELECTED = 457738;
			SZ_SHOP_ITEMS_SELECTED = 321;
			OFF_SHOP_ITEMS_EMPTY = 458059;
			SZ_SHOP_ITEMS_EMPTY = 614;
			OFF_SHOP_LABEL = 458673;
			SZ_SHOP_LABEL = 1459;
		}

		// Codes other than 0, 2, 3, 4 and 5 match no case, so scr_x, the rod values, the font
		// tables and the layout numbers keep their previous values (null or 0 on a first call),
		// while the offsets above and F_SIZE are still updated.
		switch (currentScren) {
        case 0:
        	// Screen 0 shares the OFF_/SZ_ branch with screen 3 and uses the same SX and SX_RU
        	// tables, but its own positions and layout numbers.
        	ITEM_SPACE_Y = 20; 
            // Nine x/y pairs; here the first pair is (60, 300) and the last is (225, 330).
            scr_x = new int[]{60, 100, 160, 100, 160, 220, 170, 203, 225};
            scr_y = new int[]{300, 260, 210, 140, 120, 70, 385, 365, 330};

            // rodAxMin = -rodAxMax keeps the range symmetric: -50 to 50.
            rodL = 170; 
            rodAY = 60;
            rodAZ = 60;
            rodAxMax = 50; 
            rodAxMin = -50; 

            // Index 0 describes SX[0]/SX_RU[0] and index 1 describes SX[1]/SX_RU[1]; the second
            // style is smaller in each (14 against 20 for height).
            FONT_OVER = new int[]{0, 1}; 
            FONT_SPACE = new int[]{7, 5}; 
            FONT_HEIGHT = new int[]{20, 14}; 
            // This whole table is repeated unchanged in case 3, so an edit here must be copied
            // there to keep both screens matching.
            SX = new short[][][]{
                    {
                            {0, 15, 26, 37, 49, 59, 69, 82, 94, 99, 107, 119, 128, 145, 158, 174, 184, 200, 211, 221, 232, 243, 255, 273, 286, 299, 312}, 
                            {0, 10, 22, 32, 44, 54, 62, 72, 82, 87, 94, 105, 109, 123, 133, 145, 157, 169, 176, 185, 193, 202, 213, 228, 238, 250, 259}, 
                            {0, 6, 12, 17, 23, 28, 38, 46, 53, 63, 73, 84, 92, 104, 111, 122, 133, 144, 154, 165, 176, 187, 198, 204}, 
                            {0, 13, 26, 38, 51, 62, 71, 81, 91, 101, 107, 115, 121, 127, 138, 151, 164, 175, 186, 198, 209, 221, 231, 241, 250, 259, 268, 278, 288, 298, 308, 314, 322, 328, 334, 344, 355, 366, 376, 386, 396, 407, 417, 428, 438, 451, 462}
                    },
                    {
                            {0, 8, 15, 22, 30, 36, 41, 48, 56, 60, 65, 72, 78, 88, 95, 103, 110, 118, 126, 133, 139, 146, 153, 164, 171, 177, 183}, 
                            {0, 6, 13, 18, 25, 31, 36, 43, 50, 52, 55, 61, 63, 73, 80, 87, 94, 101, 105, 110, 115, 122, 128, 138, 144, 150, 155}, 
                            {0, 7, 13, 20, 27, 34, 41, 48, 55, 62, 69, 71, 73, 75, 81, 83, 85, 90, 94, 98, 102, 109, 113, 119, 127, 136, 139}, 
                            {0, 8, 16, 24, 32, 39, 45, 51, 57, 63, 68, 74, 78, 82, 89, 97, 105, 112, 119, 126, 133, 139, 145, 151, 157, 163, 168, 174, 180, 186, 192, 196, 202, 205, 208, 215, 222, 229, 236, 243, 250, 257, 263, 270, 277, 285, 292}
                    }
            }; 

            // Row 3 of style 1 repeats row 1 of SX style 1 (0, 6, 13, … 155); this table is also
            // repeated unchanged in case 3.
            SX_RU = new short[][][]{
                    {
                            {0, 15, 26, 37, 46, 60, 69, 78, 96, 106, 119, 132, 145, 160, 177, 190, 206, 218, 229, 240, 251, 264, 281, 294, 308, 320, 338, 357, 371, 387, 398, 410, 430, 442}, 
                            {0, 10, 22, 31, 39, 50, 61, 72, 87, 97, 107, 117, 128, 138, 152, 162, 174, 183, 195, 204, 213, 225, 239, 248, 259, 269, 283, 298, 310, 324, 334, 344, 360, 369}, 
                            {0, 6, 12, 17, 23, 28, 38, 46, 53, 63, 73, 84, 92, 104, 111, 122, 133, 144, 154, 165, 176, 187, 198}
                    },
                    {
                            {0, 8, 15, 22, 28, 37, 43, 49, 61, 68, 75, 82, 89, 97, 107, 115, 123, 131, 138, 145, 151, 158, 168, 175, 184, 192, 204, 217, 226, 235, 242, 249, 262, 270}, 
                            {0, 6, 13, 19, 24, 32, 38, 44, 54, 59, 65, 71, 77, 84, 92, 99, 106, 113, 120, 125, 131, 137, 147, 153, 161, 167, 177, 188, 196, 204, 210, 215, 225, 231}, 
                            {0, 7, 13, 20, 27, 34, 41, 48, 55, 62, 69, 71, 73, 75, 81, 83, 85, 90, 94, 98, 102, 109, 113, 119, 127, 136}, 
                            {0, 6, 13, 18, 25, 31, 36, 43, 50, 52, 55, 61, 63, 73, 80, 87, 94, 101, 105, 110, 115, 122, 128, 138, 144, 150, 155}
                    }
            };

            // selShift is 6 here, -6 for screens 2, 4 and 5, and 0 for screen 3.
            katushkaShift = 60;
            MENU_TOP_Y = 22;
            MENU_MARGIN_BOTTOM = 100;
            ANY_KEY_Y = 160;
            CODE_TITLE_TOP = 120;
            selShift = 6;
            digitKeyMult = 2;
            digitKeyDiv = 1;
            break;
        // Screens 2 and 5 share every value, and both take the second OFF_/SZ_ branch with the
        // non-4 boat, map and shop segments.
        case 2:
        case 5:
            ITEM_SPACE_Y = 25;

            // The same nine-point pattern as screen 0, with larger coordinates, for example (113,
            // 517) first.
            scr_x = new int[]{113, 177, 244, 168, 257, 331, 256, 305, 330};
            scr_y = new int[]{517, 449, 368, 282, 242, 190, 638, 611, 552};

            rodL = 165;
            rodAY = 40;
            rodAZ = 45;    
            rodAxMax = 50;
            rodAxMin = -50;	

            // The font metrics and SX tables here are the same as in case 4, about double the
            // case-0 numbers (height 42 against 20).
            FONT_OVER = new int[]{0, 2};
            FONT_SPACE = new int[]{14, 10}; 
            FONT_HEIGHT = new int[]{42, 27};
            SX = new short[][][]{
                    {
                            {0, 29, 51, 73, 98, 118, 137, 164, 189, 199, 215, 240, 259, 292, 318, 349, 370, 402, 426, 448, 471, 495, 521, 557, 583, 609, 635}, 
                            {0, 20, 44, 64, 88, 110, 127, 149, 168, 179, 193, 215, 224, 253, 272, 296, 320, 344, 359, 377, 395, 414, 435, 465, 487, 510, 530}, 
                            {0, 12, 22, 34, 49, 60, 79, 93, 107, 129, 150, 172, 187, 210, 225, 248, 269, 292, 314, 336, 358, 380, 402, 412, 412}, 
                            {0, 26, 52, 78, 104, 127, 146, 165, 184, 203, 217, 233, 245, 257, 280, 307, 334, 358, 382, 406, 428, 452, 472, 492, 512, 532, 550, 571, 592, 613, 634, 648, 664, 677, 689, 710, 732, 754, 775, 796, 817, 839, 862, 886, 907, 934, 956}
                    },
                    {
                            {0, 16, 29, 43, 58, 70, 82, 98, 112, 122, 132, 147, 159, 176, 191, 207, 220, 236, 252, 265, 279, 293, 309, 334, 350, 366, 379}, 
                            {0, 12, 24, 35, 48, 60, 70, 83, 95, 99, 107, 119, 123, 143, 155, 168, 180, 193, 201, 212, 222, 234, 248, 269, 284, 298, 309}, 
                            {0, 13, 25, 38, 51, 64, 77, 90, 103, 116, 129, 133, 140, 144, 156, 160, 167, 177, 188, 197, 206, 221, 229, 241, 259, 278, 284}, 
                            {0, 16, 32, 48, 64, 78, 90, 102, 114, 126, 136, 146, 156, 166, 181, 197, 213, 227, 241, 255, 268, 284, 296, 308, 320, 332, 343, 355, 367, 379, 391, 399, 407, 413, 419, 431, 444, 457, 469, 481, 493, 506, 520, 534, 546, 562, 576}
                    }
            };

            SX_RU = new short[][][]{
                    {
                            {0, 29, 51, 72, 90, 118, 138, 158, 195, 217, 243, 269, 294, 323, 356, 381, 412, 436, 457, 479, 502, 528, 560, 586, 612, 635, 670, 708, 735, 766, 788, 811, 850, 873}, 
                            {0, 20, 44, 63, 78, 101, 123, 145, 176, 195, 214, 233, 255, 276, 303, 322, 346, 365, 389, 409, 427, 450, 477, 499, 520, 539, 566, 596, 619, 646, 665, 685, 716, 735, 735}, 
                            {0, 12, 22, 34, 49, 60, 79, 93, 107, 129, 150, 172, 187, 210, 225, 248, 269, 292, 314, 336, 358, 380, 402, 412, 412}
                    },
                    {
                            {0, 16, 29, 42, 54, 71, 83, 95, 121, 134, 149, 164, 179, 196, 213, 227, 243, 257, 270, 284, 298, 314, 334, 350, 366, 380, 402, 426, 444, 463, 476, 490, 514, 529}, 
                            {0, 12, 25, 37, 47, 62, 74, 86, 108, 120, 133, 146, 158, 173, 188, 201, 214, 227, 239, 250, 262, 276, 296, 311, 324, 337, 355, 374, 390, 407, 419, 431, 450, 463}, 
                            {0, 13, 25, 38, 51, 64, 77, 90, 103, 116, 129, 133, 140, 144, 156, 160, 167, 177, 188, 197, 206, 221, 229, 241, 259, 278, 284}, 
                            {0, 12, 24, 35, 48, 60, 70, 83, 95, 99, 107, 119, 123, 143, 155, 168, 180, 193, 201, 212, 222, 234, 248, 269, 284, 298, 309}
                    }
            };
            
            // Identical to case 4's layout numbers; only the positions and rod values differ
            // between these screens.
            katushkaShift = 100;
            MENU_TOP_Y = 45;
            MENU_MARGIN_BOTTOM = 130;
            ANY_KEY_Y = 280;
            CODE_TITLE_TOP = 300;
            selShift = -6;
            digitKeyMult = 2;
            digitKeyDiv = 1;
            break;
        // Screen 3 shares the first OFF_/SZ_ branch and the SX tables with screen 0, with a
        // smaller ITEM_SPACE_Y of 15.
        case 3:
        	ITEM_SPACE_Y = 15;

            // Both bounds are exclusive: windowH 400 takes the first set, while 370 or 430 takes
            // the second.
            if (FishingActivity.windowH > 370 && FishingActivity.windowH < 430) {
                scr_x = new int[]{50, 90, 130, 80, 130, 180, 130, 150, 170};
                scr_y = new int[]{260, 210, 160, 110, 80, 70, 320, 300, 280};
            } else {
                scr_x = new int[]{40, 75, 110, 80, 120, 160, 127, 145, 164};
                scr_y = new int[]{210, 175, 140, 85, 70, 50, 260, 244, 224};
            }

            rodL = 150;
            rodAY = 60;
            rodAZ = 60;   
            rodAxMax = 50;
            rodAxMin = -50;	

            FONT_OVER = new int[]{0, 1};
            FONT_SPACE = new int[]{7, 5}; 
            FONT_HEIGHT = new int[]{20, 14};
            SX = new short[][][]{
                    {
                            {0, 15, 26, 37, 49, 59, 69, 82, 94, 99, 107, 119, 128, 145, 158, 174, 184, 200, 211, 221, 232, 243, 255, 273, 286, 299, 312}, 
                            {0, 10, 22, 32, 44, 54, 62, 72, 82, 87, 94, 105, 109, 123, 133, 145, 157, 169, 176, 185, 193, 202, 213, 228, 238, 250, 259}, 
                            {0, 6, 12, 17, 23, 28, 38, 46, 53, 63, 73, 84, 92, 104, 111, 122, 133, 144, 154, 165, 176, 187, 198, 204}, 
                            {0, 13, 26, 38, 51, 62, 71, 81, 91, 101, 107, 115, 121, 127, 138, 151, 164, 175, 186, 198, 209, 221, 231, 241, 250, 259, 268, 278, 288, 298, 308, 314, 322, 328, 334, 344, 355, 366, 376, 386, 396, 407, 417, 428, 438, 451, 462}
                    },
                    {
                            {0, 8, 15, 22, 30, 36, 41, 48, 56, 60, 65, 72, 78, 88, 95, 103, 110, 118, 126, 133, 139, 146, 153, 164, 171, 177, 183}, 
                            {0, 6, 13, 18, 25, 31, 36, 43, 50, 52, 55, 61, 63, 73, 80, 87, 94, 101, 105, 110, 115, 122, 128, 138, 144, 150, 155}, 
                            {0, 7, 13, 20, 27, 34, 41, 48, 55, 62, 69, 71, 73, 75, 81, 83, 85, 90, 94, 98, 102, 109, 113, 119, 127, 136, 139}, 
                            {0, 8, 16, 24, 32, 39, 45, 51, 57, 63, 68, 74, 78, 82, 89, 97, 105, 112, 119, 126, 133, 139, 145, 151, 157, 163, 168, 174, 180, 186, 192, 196, 202, 205, 208, 215, 222, 229, 236, 243, 250, 257, 263, 270, 277, 285, 292}
                    }
            };

            SX_RU = new short[][][]{
                    {
                            {0, 15, 26, 37, 46, 60, 69, 78, 96, 106, 119, 132, 145, 160, 177, 190, 206, 218, 229, 240, 251, 264, 281, 294, 308, 320, 338, 357, 371, 387, 398, 410, 430, 442}, 
                            {0, 10, 22, 31, 39, 50, 61, 72, 87, 97, 107, 117, 128, 138, 152, 162, 174, 183, 195, 204, 213, 225, 239, 248, 259, 269, 283, 298, 310, 324, 334, 344, 360, 369}, 
                            {0, 6, 12, 17, 23, 28, 38, 46, 53, 63, 73, 84, 92, 104, 111, 122, 133, 144, 154, 165, 176, 187, 198}
                    },
                    {
                            {0, 8, 15, 22, 28, 37, 43, 49, 61, 68, 75, 82, 89, 97, 107, 115, 123, 131, 138, 145, 151, 158, 168, 175, 184, 192, 204, 217, 226, 235, 242, 249, 262, 270}, 
                            {0, 6, 13, 19, 24, 32, 38, 44, 54, 59, 65, 71, 77, 84, 92, 99, 106, 113, 120, 125, 131, 137, 147, 153, 161, 167, 177, 188, 196, 204, 210, 215, 225, 231}, 
                            {0, 7, 13, 20, 27, 34, 41, 48, 55, 62, 69, 71, 73, 75, 81, 83, 85, 90, 94, 98, 102, 109, 113, 119, 127, 136}, 
                            {0, 6, 13, 18, 25, 31, 36, 43, 50, 52, 55, 61, 63, 73, 80, 87, 94, 101, 105, 110, 115, 122, 128, 138, 144, 150, 155}
                    }
            };
       
            // Case 3 is the only one with selShift 0 and the 3/2 digitKey pair.
            katushkaShift = 40;
            MENU_TOP_Y = 22;
            MENU_MARGIN_BOTTOM = 90;
            ANY_KEY_Y = 115;
            CODE_TITLE_TOP = 50;
            selShift = 0;
            digitKeyMult = 3;
            digitKeyDiv = 2;
            break;
        // As the last case, it ends without break and falls out of the switch to the F_SIZE code.
        case 4:
            ITEM_SPACE_Y = 25;

            // Positions span much larger values here, up to 640 for x and 1050 for y.
            scr_x = new int[]{90, 250, 420, 340, 500, 640, 420, 510, 570};
            scr_y = new int[]{910, 760, 650, 410, 340, 230, 1050, 1010, 940};

            // Screen 4 has a narrower rod range (-40 to 40) and smaller rodAY/rodAZ (30/35) than
            // the others.
            rodL = 165;
            rodAY = 30;
            rodAZ = 35;  
            rodAxMax = 40;
            rodAxMin = -40;	

            FONT_OVER = new int[]{0, 2};
            FONT_SPACE = new int[]{14, 10}; 
            FONT_HEIGHT = new int[]{42, 27};
            SX = new short[][][]{
                    {
                            {0, 29, 51, 73, 98, 118, 137, 164, 189, 199, 215, 240, 259, 292, 318, 349, 370, 402, 426, 448, 471, 495, 521, 557, 583, 609, 635}, 
                            {0, 20, 44, 64, 88, 110, 127, 149, 168, 179, 193, 215, 224, 253, 272, 296, 320, 344, 359, 377, 395, 414, 435, 465, 487, 510, 530}, 
                            {0, 12, 22, 34, 49, 60, 79, 93, 107, 129, 150, 172, 187, 210, 225, 248, 269, 292, 314, 336, 358, 380, 402, 412, 412}, 
                            {0, 26, 52, 78, 104, 127, 146, 165, 184, 203, 217, 233, 245, 257, 280, 307, 334, 358, 382, 406, 428, 452, 472, 492, 512, 532, 550, 571, 592, 613, 634, 648, 664, 677, 689, 710, 732, 754, 775, 796, 817, 839, 862, 886, 907, 934, 956}
                    },
                    {
                            {0, 16, 29, 43, 58, 70, 82, 98, 112, 122, 132, 147, 159, 176, 191, 207, 220, 236, 252, 265, 279, 293, 309, 334, 350, 366, 379}, 
                            {0, 12, 24, 35, 48, 60, 70, 83, 95, 99, 107, 119, 123, 143, 155, 168, 180, 193, 201, 212, 222, 234, 248, 269, 284, 298, 309}, 
                            {0, 13, 25, 38, 51, 64, 77, 90, 103, 116, 129, 133, 140, 144, 156, 160, 167, 177, 188, 197, 206, 221, 229, 241, 259, 278, 284}, 
                            {0, 16, 32, 48, 64, 78, 90, 102, 114, 126, 136, 146, 156, 166, 181, 197, 213, 227, 241, 255, 268, 284, 296, 308, 320, 332, 343, 355, 367, 379, 391, 399, 407, 413, 419, 431, 444, 457, 469, 481, 493, 506, 520, 534, 546, 562, 576}
                    }
            };

            SX_RU = new short[][][]{
                    {
                            {0, 29, 51, 72, 90, 118, 138, 158, 195, 217, 243, 269, 294, 323, 356, 381, 412, 436, 457, 479, 502, 528, 560, 586, 612, 635, 670, 708, 735, 766, 788, 811, 850, 873}, 
                            {0, 20, 44, 63, 78, 101, 123, 145, 176, 195, 214, 233, 255, 276, 303, 322, 346, 365, 389, 409, 427, 450, 477, 499, 520, 539, 566, 596, 619, 646, 665, 685, 716, 735, 735}, 
                            {0, 12, 22, 34, 49, 60, 79, 93, 107, 129, 150, 172, 187, 210, 225, 248, 269, 292, 314, 336, 358, 380, 402, 412, 412}
                    },
                    {
                            {0, 16, 29, 42, 54, 71, 83, 95, 121, 134, 149, 164, 179, 196, 213, 227, 243, 257, 270, 284, 298, 314, 334, 350, 366, 380, 402, 426, 444, 463, 476, 490, 514, 529}, 
                            {0, 12, 25, 37, 47, 62, 74, 86, 108, 120, 133, 146, 158, 173, 188, 201, 214, 227, 239, 250, 262, 276, 296, 311, 324, 337, 355, 374, 390, 407, 419, 431, 450, 463}, 
                            {0, 13, 25, 38, 51, 64, 77, 90, 103, 116, 129, 133, 140, 144, 156, 160, 167, 177, 188, 197, 206, 221, 229, 241, 259, 278, 284}, 
                            {0, 12, 24, 35, 48, 60, 70, 83, 95, 99, 107, 119, 123, 143, 155, 168, 180, 193, 201, 212, 222, 234, 248, 269, 284, 298, 309}
                    }
            };
            // Same layout numbers as screens 2 and 5.
            katushkaShift = 100;
            MENU_TOP_Y = 45;
            MENU_MARGIN_BOTTOM = 130;
            ANY_KEY_Y = 280;
            CODE_TITLE_TOP = 300;
            selShift = -6;
            digitKeyMult = 2;
            digitKeyDiv = 1;
    }
    	// Built after the switch from the five totals set at the top, so F_SIZE[i] equals
    	// SIZE_FILE_i and is the same for every screen code, for example F_SIZE[2] = 962778.
    	F_SIZE = new int[5];
    	F_SIZE[0] = SIZE_FILE_0;
    	F_SIZE[1] = SIZE_FILE_1;
    	F_SIZE[2] = SIZE_FILE_2;
    	F_SIZE[3] = SIZE_FILE_3;
    	F_SIZE[4] = SIZE_FILE_4;
    }
}
