/*
 * Runs one fishing session as a frame-driven state machine kept in the static field state: casting
 * (G_PREPARE, G_SHOOT), waiting for a bite (G_WAIT), playing a hooked fish (G_PROCESS) and showing
 * the catch (G_WIN). Each frame the host calls update, which advances the Roller, runs the handler
 * for the current state, then moves the sky, water ripple and boat bob and passes that bob to the
 * Rod and Line. draw then paints the scene, rod, level bar, indicators and state text from the
 * same fields. makeNewFish rolls the next fish from the level and location tables whenever a cast
 * lands or a fish is lost, and the tension model in updateArrow decides between catch and loss.
 * Bitmaps live in static fields that the constructor loads and clear releases.
 */
package com.branora.fishing_b;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

/**
 * One instance per session builds its own Rod, Line and Roller, but it also overwrites the static
 * bitmap fields and the static line, so any two live instances would share them.
 */
class Fishing {
	public Game game=null;
	public Rod rod=null;
	/**
	 * Static, so it is reachable without an instance; each constructor replaces it.
	 */
	public static Line line=null;
	public Roller roller=null;
	/**
	 * Countdown to the bite, in the same units as timeFrame. updateWait subtracts from it each
	 * frame, raises the bite once it is below 0 and counts the bite as missed once it is below
	 * -LOST_TIME.
	 */
	int bite_time;

	/**
	 * Time left to show the lost-fish message. lostFish sets it to LOST_TIME and updateWait counts
	 * it down, resuming the fishing music only after it runs out.
	 */
	int lost_time;

	//состояния разыгрывания рыбы
	public static final int G_LOADING=0;
	/**
	 * Only the identity of these codes matters; update and draw compare state against them.
	 */
	public static final int G_PREPARE=1, G_SHOOT=2, G_WAIT=3;
	public static final int G_PROCESS=5, G_LOS=7;
	public static final int G_WIN=6;  int frameKatushka;
	/**
	 * Bounds for TIME_FRAME, the period at which updateProcess checks whether the fish has been
	 * reeled in.
	 */
	public static final int TIME_FRAME_MIN=60,TIME_FRAME_MAX=120;
	public static int TIME_FRAME=TIME_FRAME_MAX;
	
	/**
	 * Static, so the current phase survives between frames and every method sees it without an
	 * instance reference; the constructor sets it to G_PREPARE.
	 */
	public static int state=G_LOADING;
	static int dragg_x=-1,dragg_y=-1;
	/**
	 * percentLine is line tension in hundredths of a percent: hooking sets 5000, drawUI shows up
	 * to 10000, and updateArrow loses the fish once it leaves 400..9600. timeKatushka accumulates
	 * reel-turning time in updateProcess.
	 */
	int percentLine=0,timePercent=0,timeProcess=0,timeWin=0,timeKatushka=0;
	private static boolean justReeled = false;
	
	//изображения
	static Bitmap imgSky=null, imgBank=null,imgLake=null,imgBoat=null;
	private Bitmap imgCaughtFish = null;
	/**
	 * Sky drift per time unit in 16.16 fixed point; the constructor replaces this initial value.
	 */
	int windX=1<<12;
	/**
	 * Bias direction for the fish's pull in updateArrow: D_UP pushes powerDeltaCoeff toward 2,
	 * D_DOWN toward -2.
	 */
	private static final int D_DOWN=0, D_UP=1;
	/**
	 * Wave phase shared by the lake ripple and the boat bob. update advances it and keeps it below
	 * 411774 with a modulo.
	 */
	int alpha=0;
	/**
	 * xSky and ySky are 16.16 fixed point, since draw shifts them right by 16. The lake, bank and
	 * boat coordinates are plain pixels, except dyBoat, which is again 16.16.
	 */
	int ySky=0, xSky=0;
	int yBank=0, xBank=0;
	int xLake=0, yLake=0;
	int yBoat=0, xBoat=0, dyBoat=0;
	/**
	 * Only slot 1, the line-tension icon, is loaded by the constructor and drawn by drawUI.
	 */
	static Bitmap[] imgIcon=new Bitmap[2];
	//индикатор рыболова
	static Bitmap[] imgArrow=new Bitmap[4];
	static Bitmap[] imgInd=new Bitmap[2];
	static Bitmap[] imgIndPlace=new Bitmap[2];
	static Bitmap[] imgIndPtr=new Bitmap[2];
	/**
	 * Bob amplitude in pixels. update multiplies the sine by it to get dyBoat, and the constructor
	 * adds it to mYBoat, placing the boat that many pixels lower than flush with the bottom edge.
	 */
	public static final int BOAT_AMPLITUDE = 5;
	
	static Bitmap imgLineInd=null;
	static Bitmap imgLinePoint=null;
	static Bitmap imgLevelIndicator=null;
	static Bitmap imgLevelIndicatorPlace=null;
	static Bitmap imgLevelBackground=null;
	/**
	 * Six-frame splash animations in three sizes; plesk points imgPlesk at one of them according
	 * to line length. imgPleskFish and imgUiFish hold three images each, and imgUiFish is indexed
	 * by fish_size.
	 */
	static Bitmap[] imgPleskBig=new Bitmap[6]; 
	static Bitmap[] imgPleskMed=new Bitmap[6]; 
	static Bitmap[] imgPleskSmall=new Bitmap[6]; 
	static Bitmap[] imgPleskFish=new Bitmap[3];
	static Bitmap[] imgUiFish=new Bitmap[3];
	
	/**
	 * Time each splash frame stays on screen before updatePlesk advances it.
	 */
	static final int TIMEFRAMEPLESK=120;
	static Bitmap[] imgPlesk=imgPleskBig;
	/**
	 * Which of the three fish-jump splash images comes next; plesk cycles it 0, 1, 2, 0.
	 */
	static int framePleskFish=0;

	static final int ARROW_SPEED=8;

	/**
	 * False until the first cast. While it is false, updatePrepare scrolls the welcome text and
	 * draw shows it.
	 */
	boolean show_welcome=false;
	//всплески
	int framePlesk=-1, timeFramePlesk=0;
	/**
	 * move_direct picks the arrow image (0 left, 1 right, 2 up, 3 down) and move_dist is its
	 * offset from centre in 16.16 fixed point; drawArrow draws nothing for any other direction.
	 */
	int move_direct=0,move_dist=0;  //Для расчёта движения индикатора
	/**
	 * A fifth of the screen width in 16.16; drawArrow switches arrow frames below a quarter of it.
	 */
	static final int MOVE_DIST_MAX=(GCanvas.WIDTH/5)<<16; //Максимальная длина движения индикатора
	int fish_size=0;
	int fish_name=0;
	/**
	 * Field initialisers run in order, so fish_name is already 0 here and fish_weight starts at
	 * FISH_WEIGHT_MIN[0], 400, until makeNewFish sets a real value.
	 */
	int fish_weight = FISH_WEIGHT_MIN[fish_name];
	int fish_money=0;

	/**
	 * Holds Rod.aX from the previous updateArrow call. Tension reacts only to the difference, so a
	 * steady rod bend adds nothing.
	 */
	int rodAxPrev = 0;
	/**
	 * Reset to 0 when a cast lands, so the first reeling of a new fight counts as a full speed
	 * change.
	 */
	private int prevRollerSpeed;
	private int direction;
	/**
	 * powerDeltaCoeff steps within -2..2 and sets the sign and size of the fish's pull. deltaFish
	 * is the pull added to tension every frame and is recomputed once per processPeriod.
	 */
	private int powerDeltaCoeff = 0;
	private int deltaFish = 0;
	/**
	 * processPeriod is the current interval between pull changes. processPeriodDefault starts at
	 * FISH_ACTIVITY_DEFAULT_PERIOD and grows by 1 per change up to 15000. processTime accumulates
	 * toward processPeriod.
	 */
	int processPeriod;
	int processPeriodDefault;
	int processTime;
	float processTimeCoeff;
	/**
	 * Top edge for UI text, recomputed in each draw as the ad view height plus one plus the
	 * level-frame height; drawUI lays its bars out from it.
	 */
	int welcomeY = 0;
	//Рыба
	int fishPower;
	/**
	 * makeNewFish maps weight to FISH_POWER_MIN plus up to 1500, which reaches FISH_POWER_MAX only
	 * for the heaviest fish with tools at 0.
	 */
	private static final int FISH_POWER_MIN=350, FISH_POWER_MAX=1850;
	private static final int FISH_ACTIVITY_DEFAULT_PERIOD=1500;
	/**
	 * Bite delays used by updateBiteTime: MIN at full line length, MAX at a length of 1800, ULTRA
	 * below 1800.
	 */
	private static final int BITE_TIME_MIN=10000, BITE_TIME_MAX=50000, BITE_TIME_ULTRA=900000;
	/**
	 * Highest playerLevel index. FISH_WEIGHT_MAX has 36 rows and LEVEL_QOUTA (grams per level) has
	 * 36 entries, so levels 0..35 are all valid, and updateProcess never raises the level past
	 * this value.
	 */
	public static final int PLAYER_LEVEL_MAX=35;

	/**
	 * Set only when the last catch raised the level, otherwise null; when set, draw adds one more
	 * row to the win panel.
	 */
	GString gsNewPlayerLevel;

	// Win screen strings
	GString gsWin_Title, gsWin_Fish, gsWin_Size, gsWin_Weight, gsWin_Money;

	// const width for scaling boat to screen during fishing
	float boatScale;
	/**
	 * scaledImageBoat spans the screen width, scaledImageLake is stretched to fill from yLake to
	 * the bottom, and mYBoat is the boat's resting top y.
	 */
	Bitmap scaledImageBoat;
	Bitmap scaledImageLake;
	int mYBoat;
	// Helping Welcome string
	GString gsWelcome;
	/**
	 * Horizontal position of the scrolling welcome text, in sixteenths of a pixel.
	 */
	int xWelcome;
	// Bite and Lose do what they say
	GString gsBite;
	GString gsLost, gsLost2;
	GString gsProcess_START,gsProcess_UP;
	/**
	 * Filled by the constructor: the heaviest fish over all levels and types, the lightest
	 * per-type minimum, and each type's heaviest weight over all levels.
	 */
	private int fishTotalWeightMin;
	private int fishTotalWeightMax;
	private int[] fishTypeWeightMax;
	/**
	 * How long the lost message stays up, and how far past zero bite_time may fall before the bite
	 * counts as missed.
	 */
	static final int LOST_TIME = 3000;
	// Level progress
	GString gsPlayerLevel;
	GString gsLeftLevelUp;
	  
	/** *****************************************************************************************************************
	 * Fishing constructor, load all images
	 * ****************************************************************************************************************/

	Fishing(Game game) {
		this.game=game;
		show_welcome=false;
		// Background bitmaps go into static fields and replace any images a previous session left
		// there.
		imgSky=GCanvas.loadBitmap(RBase.OFF_SKY, RBase.SZ_SKY, 2);
		imgLake=GCanvas.loadBitmap(RBase.OFF_LAKE, RBase.SZ_LAKE, 2);
		// Checking which background to load
		switch(GMap.getSelectedBackground()) {
		// Bank image follows the selected background; any value other than 1 or 2 falls back to
		// bank 0.
		case 1:
			imgBank=GCanvas.loadBitmap(RBase.OFF_BANK1, RBase.SZ_BANK1, 2);
			break;
		case 2:
			imgBank=GCanvas.loadBitmap(RBase.OFF_BANK2, RBase.SZ_BANK2, 2);
			break;
		default:
			imgBank=GCanvas.loadBitmap(RBase.OFF_BANK0, RBase.SZ_BANK0, 2);
		}
		// Checking which boat to load
		switch(Shop.getTypeBoat()) {
		// Boat image follows the boat type from Shop, again defaulting to boat 0.
		case 1:
			imgBoat=GCanvas.loadBitmap(RBase.OFF_BOAT1, RBase.SZ_BOAT1, 2);
			break;
		case 2:
			imgBoat=GCanvas.loadBitmap(RBase.OFF_BOAT2, RBase.SZ_BOAT2, 2);
			break;
		default:
			imgBoat=GCanvas.loadBitmap(RBase.OFF_BOAT0, RBase.SZ_BOAT0, 2);
		}
		
		// создаём стрелки индикатора  0-left 1-right 2-up 3-down
		imgArrow[0]=GCanvas.loadBitmap(RBase.OFF_ARROW_LEFT, RBase.SZ_ARROW_LEFT, 2);
		imgArrow[1]=GCanvas.loadBitmap(RBase.OFF_ARROW_RIGHT, RBase.SZ_ARROW_RIGHT, 2);
		imgArrow[2]=GCanvas.loadBitmap(RBase.OFF_ARROW_UP, RBase.SZ_ARROW_UP, 2);
		imgArrow[3]=GCanvas.loadBitmap(RBase.OFF_ARROW_DOWN, RBase.SZ_ARROW_DOWN, 2);

		// Both factors start at 1.0, so the indicator images below are copied at their loaded
		// size; only the level images are rescaled.
		float tmpCoeffY = 1.0f;
		float tmpCoeffX = 1.0f;
		
		Bitmap tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_HOR_PLACE, RBase.SZ_IND_HOR_PLACE, 2);
		imgIndPlace[0] = Bitmap.createScaledBitmap(tmpBitmap,
												   Math.round(tmpBitmap.getWidth() * tmpCoeffX),
												   Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		
		tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_HOR, RBase.SZ_IND_HOR, 2);
		imgInd[0] = Bitmap.createScaledBitmap(tmpBitmap, 
											  Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
											  Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		
		tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_HOR_POINTER, RBase.SZ_IND_HOR_POINTER, 2);
		imgIndPtr[0] = Bitmap.createScaledBitmap(tmpBitmap, 
												 Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
												 Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		
		tmpBitmap = GCanvas.loadBitmap(RBase.OFF_ICONLINE, RBase.SZ_ICONLINE, 2);
		imgIcon[1] = Bitmap.createScaledBitmap(tmpBitmap, 
											   Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
											   Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		
		tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_VER, RBase.SZ_IND_VER, 2);
		imgInd[1] = Bitmap.createScaledBitmap(tmpBitmap, 
											  Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
											  Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		
		tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_VER_POINTER, RBase.SZ_IND_VER_POINTER, 2);
		imgIndPtr[1] = Bitmap.createScaledBitmap(tmpBitmap, 
												 Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
												 Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		// create progression to next player level indicator (in kg caught)
		tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_LEVEL, RBase.SZ_IND_LEVEL, 2);
		// Level images are scaled so their height is 1.25 times the height of GString style 1. For
		// a 20-pixel font and a 40-pixel bitmap the factor is 0.625, giving 25 pixels. All three
		// level images use the same factor and keep their relative sizes.
		tmpCoeffX = tmpCoeffY = 1.25f * GString.getHeight(1) / tmpBitmap.getHeight();
		imgLevelIndicator = Bitmap.createScaledBitmap(tmpBitmap, 
													  Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
													  Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
			tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_LEVEL_BACK, RBase.SZ_IND_LEVEL_BACK, 2);
			imgLevelBackground =
				Bitmap.createScaledBitmap(tmpBitmap, 
											  Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
											  Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
			tmpBitmap = GCanvas.loadBitmap(RBase.OFF_IND_LEVEL_PLACE, RBase.SZ_IND_LEVEL_PLACE, 2);
			imgLevelIndicatorPlace = Bitmap.createScaledBitmap(tmpBitmap,
															   Math.round(tmpBitmap.getWidth() * tmpCoeffX), 
															   Math.round(tmpBitmap.getHeight() * tmpCoeffY), false);
		
		imgPleskBig[0] = GCanvas.loadBitmap(RBase.OFF_PLESK_BIG_0, RBase.SZ_PLESK_BIG_0, 2);
		imgPleskBig[1] = GCanvas.loadBitmap(RBase.OFF_PLESK_BIG_1, RBase.SZ_PLESK_BIG_1, 2);
		imgPleskBig[2] = GCanvas.loadBitmap(RBase.OFF_PLESK_BIG_2, RBase.SZ_PLESK_BIG_2, 2);
		imgPleskBig[3] = GCanvas.loadBitmap(RBase.OFF_PLESK_BIG_3, RBase.SZ_PLESK_BIG_3, 2);
		imgPleskBig[4] = GCanvas.loadBitmap(RBase.OFF_PLESK_BIG_4, RBase.SZ_PLESK_BIG_4, 2);
		imgPleskBig[5] = GCanvas.loadBitmap(RBase.OFF_PLESK_BIG_5, RBase.SZ_PLESK_BIG_5, 2);
		
		imgPleskMed[0] = GCanvas.loadBitmap(RBase.OFF_PLESK_MED_0, RBase.SZ_PLESK_MED_0, 2);
		imgPleskMed[1] = GCanvas.loadBitmap(RBase.OFF_PLESK_MED_1, RBase.SZ_PLESK_MED_1, 2);
		imgPleskMed[2] = GCanvas.loadBitmap(RBase.OFF_PLESK_MED_2, RBase.SZ_PLESK_MED_2, 2);
		imgPleskMed[3] = GCanvas.loadBitmap(RBase.OFF_PLESK_MED_3, RBase.SZ_PLESK_MED_3, 2);
		imgPleskMed[4] = GCanvas.loadBitmap(RBase.OFF_PLESK_MED_4, RBase.SZ_PLESK_MED_4, 2);
		imgPleskMed[5] = GCanvas.loadBitmap(RBase.OFF_PLESK_MED_5, RBase.SZ_PLESK_MED_5, 2);
		
	
		imgPleskSmall[0] = GCanvas.loadBitmap(RBase.OFF_PLESK_SMALL_0, RBase.SZ_PLESK_SMALL_0, 2);
		imgPleskSmall[1] = GCanvas.loadBitmap(RBase.OFF_PLESK_SMALL_1, RBase.SZ_PLESK_SMALL_1, 2);
		imgPleskSmall[2] = GCanvas.loadBitmap(RBase.OFF_PLESK_SMALL_2, RBase.SZ_PLESK_SMALL_2, 2);
		imgPleskSmall[3] = GCanvas.loadBitmap(RBase.OFF_PLESK_SMALL_3, RBase.SZ_PLESK_SMALL_3, 2);
		imgPleskSmall[4] = GCanvas.loadBitmap(RBase.OFF_PLESK_SMALL_4, RBase.SZ_PLESK_SMALL_4, 2);
		imgPleskSmall[5] = GCanvas.loadBitmap(RBase.OFF_PLESK_SMALL_5, RBase.SZ_PLESK_SMALL_5, 2);
		
	
		imgPleskFish[0] = GCanvas.loadBitmap(RBase.OFF_PLESK_FISH_0, RBase.SZ_PLESK_FISH_0, 2);
		imgPleskFish[1] = GCanvas.loadBitmap(RBase.OFF_PLESK_FISH_1, RBase.SZ_PLESK_FISH_1, 2);
		imgPleskFish[2] = GCanvas.loadBitmap(RBase.OFF_PLESK_FISH_2, RBase.SZ_PLESK_FISH_2, 2);
		
		imgUiFish[0] = GCanvas.loadBitmap(RBase.OFF_UI_FISH_0, RBase.SZ_UI_FISH_0, 2);
		imgUiFish[1] = GCanvas.loadBitmap(RBase.OFF_UI_FISH_1, RBase.SZ_UI_FISH_1, 2);
		imgUiFish[2] = GCanvas.loadBitmap(RBase.OFF_UI_FISH_2, RBase.SZ_UI_FISH_2, 2);
		
		// The sky starts at the top-left and the lake starts right below it.
		xSky=ySky=0;
		xLake=0; 
		yLake=ySky+imgSky.getHeight();
		// The boat is stretched to the screen width and keeps its aspect ratio: a 320x100 boat on
		// a 480-wide screen gets scale 1.5 and becomes 480x150.
		boatScale = (float)GCanvas.WIDTH / imgBoat.getWidth();
		scaledImageBoat = Bitmap.createScaledBitmap(imgBoat, GCanvas.WIDTH, Math.round(imgBoat.getHeight()*boatScale), false);
		// Resting top y that puts the scaled boat at the bottom, lowered by BOAT_AMPLITUDE.
		mYBoat = GCanvas.HEIGHT-scaledImageBoat.getHeight()+BOAT_AMPLITUDE;
		
		// Only the height is stretched. draw tiles the lake horizontally by imgLake's width, which
		// equals the scaled width.
		scaledImageLake =  Bitmap.createScaledBitmap(imgLake, imgLake.getWidth(), GCanvas.HEIGHT-yLake, false);
		xBank = GMap.getOffsetBackground();
		// Centres the bank vertically on the sky's bottom edge.
		yBank = imgSky.getHeight()-imgBank.getHeight()/2;
		xBoat=0;
			yBoat=GCanvas.HEIGHT-imgBoat.getHeight()+50;

		//удочка
		rod=new Rod();
		// Line takes the Rod and Roller takes the Line, so they must be built in this order.
		line=new Line(rod);
		roller=new Roller(line);
		line.to_prepare();
		line.toScreen();

		// Picks one of three welcome strings, Lang.str entries 31 to 33.
		gsWelcome = new GString(Lang.str[31+Math.abs(Game.rnd.nextInt())%3], 0);
		// Welcome text starts at mid-screen.
		xWelcome = GCanvas.HALF_WIDTH << 4;
		gsBite = new GString(Lang.str[Lang.STR_HOOK], 0);
		gsLost=new GString(Lang.str[Lang.STR_ESCAPE_FISH], 0);
		gsLost2=new GString("", 0);
		gsProcess_START=new GString(Lang.str[Lang.STR_TRAIL], 0);
		gsProcess_UP=new GString(Lang.str[Lang.STR_LOOSEN], 0);
		rod.to_prepare();
		line.to_prepare();

	    
		windX=(Game.rnd.nextInt()%5)<<16>>6;
		// The value kept is -4096. update adds windX*(timeFrame>>2), so a 40-unit frame moves xSky
		// by 10*-4096 = -40960, about 0.6 pixel to the left.
		windX=-4096;
		
		// loading weight array for getting max fish anywhere to get max line tension
		fishTotalWeightMax = fishTotalWeightMin = FISH_WEIGHT_MAX[0][0];
		fishTypeWeightMax = new int[FISH_TYPE_MAX];
		for (int i = 0; i < FISH_TYPE_MAX; i++) {
			fishTypeWeightMax[i] = FISH_WEIGHT_MAX[0][i];
			// Walks every level row for type i, starting at row 1 because row 0 was the seed.
			for (int j = 1; j < FISH_WEIGHT_MAX.length; j++) {
				fishTypeWeightMax[i] = Math.max(fishTypeWeightMax[i], FISH_WEIGHT_MAX[j][i]);
			}
			fishTotalWeightMax = Math.max(fishTotalWeightMax, fishTypeWeightMax[i]);
			fishTotalWeightMin = Math.min(fishTotalWeightMin, FISH_WEIGHT_MIN[i]);
		}
		// Level progress related staff
		gsPlayerLevel = new GString(String.valueOf(GCanvas.playerLevel + 1), 1);
		// Weight still needed for the next level, shown beside the progress bar.
		gsLeftLevelUp = new GString(getWeightStrInKg(LEVEL_QOUTA[GCanvas.playerLevel] - GCanvas.caughtOnLevel), 1);
		// The session starts waiting for a cast, with soft keys for casting and the menu.
		state = G_PREPARE;
		GCanvas.setSoftKeyLR(Lang.str[Lang.STR_THROW], Lang.str[Lang.STR_MENU]);
		
		// Leaves the fishing music alone if it is already playing, so entering a session does not
		// restart it.
		if (!PNSound.isPlayed(PNSound.FISHING)) {
			PNSound.stop();
			PNSound.play(PNSound.FISHING);			
		}
		FishingActivity.reportAnalytics("GamePlay", "Location " + (GCanvas.playerLevel + 1), "start", 0L);
	}
	  

	// Helper function that returns weight string in kilograms
	private String getWeightStrInKg(int grammWeight) {
		// Converts grams to a kilogram label. Above 99999 g it shows whole kilograms (250000 gives
		// 250); otherwise it shows one decimal (1500 gives 1.5). The decimal mark comes from
		// String.format's default locale.
		return (grammWeight > 99999) ? String.format("%d " + Lang.str[Lang.STR_KG], grammWeight / 1000) : 
			                           String.format("%.1f " + Lang.str[Lang.STR_KG], grammWeight / 1000.0f);
	}

	// Draw game UI: line tension and line length levels
	public final void drawUI(Graphics g){
		// Draws the two bars only while a fish is being played. Tension is clamped to 10000 and
		// mapped to the bar width, and the pointer moves left from the bar's right end as tension
		// rises. For a 200-pixel bar and percentLine 5000 the width is 100, which puts the pointer
		// at the centre.
		if (state == G_PROCESS) {
			int progressWidth = Math.min(10000, percentLine);
			progressWidth = progressWidth * imgIndPlace[0].getWidth() / 10000;

			int yOffset = welcomeY + imgIndPlace[0].getHeight();
			// draw line tension level
			g.drawBitmap(imgIndPlace[0], GCanvas.HALF_WIDTH, yOffset, 17);
			
			// Draw actual progress bar here
			g.drawBitmap(imgInd[0], GCanvas.HALF_WIDTH, yOffset, 17);
			g.drawBitmap(imgIndPtr[0], 
						 GCanvas.HALF_WIDTH + imgIndPlace[0].getWidth() / 2 - progressWidth, 
						 yOffset + imgIndPlace[0].getHeight() / 2, 3);
			// draw tension level icon on big screens
			if (GCanvas.WIDTH > 300) {
				// The icon sits left of the tension bar and overlaps it by a third of its own
				// width.
				int xIcon = GCanvas.HALF_WIDTH - imgIndPlace[0].getWidth() / 2 - imgIcon[1].getWidth() * 2 / 3;
				g.drawBitmap(imgIcon[1],  xIcon,
						yOffset + imgIndPlace[0].getHeight() / 2, 3);
			}
			
			// draw line length level
			progressWidth = roller.getLineLength() * imgInd[1].getWidth() / Roller.MAX_LENGTH;
			
			// The length bar sits below the tension bar, and its pointer moves right from the
			// bar's left end: a length of half Roller.MAX_LENGTH puts it at the middle.
			yOffset += imgIndPtr[1].getHeight() + imgInd[0].getHeight();
			// Draw line length level itself
			g.drawBitmap(imgInd[1], GCanvas.HALF_WIDTH, yOffset, 17);

			// draw indicator of line length level
			g.drawBitmap(imgIndPtr[1],
						 GCanvas.HALF_WIDTH - imgInd[1].getWidth() / 2 + progressWidth, 
						 yOffset + imgInd[1].getHeight() / 2, 3);
		}
	}
    
	/**
	 * Size codes, also used to index imgUiFish.
	 */
	final static int FISH_SIZE_SMALL=0, FISH_SIZE_MED=1, FISH_SIZE_BIG=2; //Размеры рыбы
	/**
	 * Number of fish types. Every row of FISH_WEIGHT_MAX (rows indexed by playerLevel) and of
	 * FISH_AVAILABLE (rows indexed by GMap.sel) has this many columns, and FISH_PRICE,
	 * FISH_WEIGHT_MIN, offFish and szFish have one entry per type in FISH_NAME order. A type can
	 * bite only where its FISH_AVAILABLE cell is 1 and its FISH_WEIGHT_MAX cell for the current
	 * level is above 0.
	 */
	final static int FISH_TYPE_MAX=23; //Типов рыбы
	// Max fish weight: rows are player levels, columns are fish types
	private static final int[][] FISH_WEIGHT_MAX={
		// 0  1  2  3  4  5  6  7  8  9  10 11 12 13 14 15 16 17 18 19 20 21 22
		  {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 50, 0, 0, 0, 0, 70, 0, 0, 30, 0, 0, 0, 30}
		 ,{0, 0, 0, 0, 100, 0, 0, 0, 0, 0, 100, 0, 0, 0, 0, 90, 0, 0, 50, 0, 0, 0, 150}
		 ,{0, 0, 0, 0, 120, 0, 0, 0, 0, 0, 150, 0, 0, 0, 0, 190, 0, 0, 50, 0, 0, 0, 200}
		 ,{0, 0, 0, 0, 200, 0, 0, 0, 300, 0, 200, 0, 0, 0, 0, 250, 0, 0, 100, 0, 0, 0, 200}
		 ,{0, 0, 0, 0, 300, 0, 0, 0, 250, 300, 300, 0, 0, 0, 0, 300, 0, 0, 100, 0, 0, 0, 200}
		 ,{0, 0, 0, 0, 500, 0, 0, 0, 250, 300, 300, 0, 0, 0, 0, 400, 0, 0, 200, 0, 0, 0, 200}
		 ,{0, 0, 0, 0, 600, 0, 0, 0, 300, 400, 300, 0, 0, 0, 0, 500, 0, 0, 300, 0, 0, 400, 200}
		 ,{600, 0, 0, 0, 600, 0, 0, 0, 700, 500, 300, 0, 0, 0, 0, 800, 0, 0, 300, 0, 0, 400, 200}
		 ,{700, 0, 0, 0, 600, 0, 0, 0, 800, 600, 300, 0, 0, 0, 0, 900, 0, 0, 300, 0, 0, 500, 200}
		 ,{700, 0, 0, 0, 600, 0, 0, 0, 900, 800, 300, 0, 800, 0, 0, 900, 0, 0, 300, 0, 0, 600, 200}
		 ,{800, 900, 0, 0, 600, 0, 0, 0, 1000, 900, 300, 0, 900, 0, 0, 900, 0, 0, 300, 0, 0, 700, 200}
		 ,{1200, 1000, 0, 0, 600, 0, 0, 0, 1000, 1000, 300, 0, 1300, 0, 1200, 900, 0, 0, 300, 0, 0, 800, 200}
		 ,{1500, 1300, 0, 0, 600, 0, 0, 1500, 1000, 1000, 300, 0, 2000, 0, 1400, 900, 0, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 2000, 0, 0, 600, 0, 2000, 2000, 1000, 1000, 300, 0, 2500, 0, 1800, 900, 0, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 2500, 0, 0, 600, 0, 2800, 2500, 1000, 1000, 300, 0, 3000, 2000, 2000, 900, 0, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 3000, 0, 0, 600, 0, 3100, 3000, 1000, 1000, 300, 2500, 3500, 2700, 2500, 900, 0, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 4000, 0, 0, 600, 0, 3500, 3500, 1000, 1000, 300, 3800, 3500, 3700, 3000, 900, 0, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 4000, 0, 0, 600, 0, 4000, 3500, 1000, 1000, 300, 4100, 3500, 4300, 4000, 900, 3000, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 4000, 0, 0, 600, 3000, 4500, 4100, 1000, 1000, 300, 4700, 3500, 4500, 4000, 900, 4000, 0, 300, 0, 0, 1000, 200}
		 ,{2000, 4000, 0, 0, 600, 4600, 4500, 5100, 1000, 1000, 300, 5000, 3500, 5000, 4000, 900, 5000, 0, 300, 3000, 0, 1000, 200}
		 ,{2000, 4000, 0, 0, 600, 5700, 4500, 5600, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 5800, 0, 300, 4500, 0, 1000, 200}
		 ,{2000, 4000, 4000, 0, 600, 6800, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 6500, 0, 300, 6300, 0, 1000, 200}
		 ,{2000, 4000, 5800, 0, 700, 8000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 0, 300, 7500, 0, 1000, 200}
		 ,{2000, 4000, 7000, 0, 800, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 0, 300, 8900, 6000, 1000, 200}
		 ,{2000, 4000, 9200, 0, 900, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 0, 300, 10000, 9000, 1000, 200}
		 ,{2000, 4000, 10500, 0, 1000, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 7000, 300, 12000, 11000, 1000, 200}
		 ,{2000, 4000, 13000, 3000, 1100, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 9000, 300, 12000, 12500, 1000, 200}
		 ,{2500, 4000, 14000, 9000, 1200, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 11000, 300, 12000, 16000, 1000, 200}
		 ,{3000, 4000, 15000, 15000, 1300, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 20000, 300, 12000, 16000, 1000, 200}
		 ,{3500, 5000, 16950, 32000, 1500, 9000, 4500, 7000, 1000, 1000, 300, 6000, 3500, 5000, 4000, 900, 7000, 20000, 300, 12000, 16000, 1000, 200}
		 ,{3550, 5000, 16950, 33000, 1600, 9500, 4500, 7100, 1100, 1100, 310, 6100, 3600, 5100, 4200, 910, 7200, 21000, 310, 12200, 16200, 1100, 205}
		 ,{3600, 5100, 17950, 35000, 1700, 10000, 4600, 7200, 1200, 1200, 320, 6200, 3700, 5300, 4400, 920, 7400, 22000, 320, 12400, 16400, 1200, 210}
		 ,{3700, 5200, 18950, 42000, 1800, 11000, 4700, 7300, 1300, 1300, 330, 6300, 3800, 5500, 4600, 930, 7600, 23000, 330, 12600, 16600, 1300, 215}
		 ,{3800, 5300, 19950, 52000, 1900, 11500, 4700, 7400, 1400, 1400, 340, 6400, 3900, 5800, 4800, 940, 7800, 24000, 340, 12800, 16800, 1400, 220}
		 ,{3900, 5400, 20950, 62000, 2000, 12000, 4900, 7500, 1500, 1500, 350, 6500, 4000, 5900, 5000, 950, 8000, 25000, 350, 13000, 17000, 1600, 225}
		 ,{3950, 5450, 21000, 62100, 2050, 12100, 4950, 7550, 1550, 1550, 360, 6550, 4100, 5950, 5100, 960, 8100, 25500, 350, 13200, 17200, 1650, 230}
	};

	// Fish available per location (GMap.sel), 1 - available
	private final static int[][] FISH_AVAILABLE = {
		//	0  1  2  3  4  5  6  7  8  9  10 11 12 13 14 15 16 17 18 19 20 21 22
			{0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1,}
		 ,  {1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1,}    
		 ,  {0, 0, 0, 0, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1,}
		 ,  {0, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0,}
		 ,  {1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0,}
		 ,  {1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0,}
		 ,  {1, 0, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 0, 0,}
		 ,  {0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0,}
		 ,  {0, 0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1,}
	};

	/**
	 * Возвращаем случайную рыбу.
	 */
	void makeNewFish(){
		// Rolls the next fish and fills every field the bite, fight and win screens read: type,
		// weight, size, price, strings, pull and bite delay. Tension is zeroed here and set to
		// 5000 on hooking. If no type fits the current level and location, it logs and returns
		// with fish_name 0, leaving weight, strings, power and bite time from the previous fish.
		fish_name=0;
		percentLine=0;
		int rand = Math.abs(Game.rnd.nextInt());
		// Boot is pulled out with a 1 in 50 chance
		if (FISH_AVAILABLE[GMap.sel][FISH_NAME_BOOT] == 1 && 
			FISH_WEIGHT_MAX[GCanvas.playerLevel][FISH_NAME_BOOT] > 0 &&
			rand % 50 == 0)
		{
			// The boot comes up when rand%50 is 0, a 1 in 50 chance, and only where it is
			// available and allowed at this level.
			fish_name = FISH_NAME_BOOT; 
		} else {
			// count fish available on this level and location
			int nonZeroWeights = 0;
			// The first pass counts the eligible types so the second pass can pick one uniformly.
			for (int i = 0; i < FISH_TYPE_MAX; i++) {
				if (i == FISH_NAME_BOOT) continue;
				// Count fishes which can be cought on current player level only
				if (FISH_WEIGHT_MAX[GCanvas.playerLevel][i] > 0 && FISH_AVAILABLE[GMap.sel][i] == 1) {
					++nonZeroWeights;
				}
			}
			
			if (nonZeroWeights == 0) {
				Log.v("Fishing_Pagenet_Billing", "******* NO FISH AVAILABLE ON LEVEL " + GCanvas.playerLevel);
				return;
			}
			
			// The second pass walks to the fishIndex-th eligible type. With eligible types 2, 8
			// and 10 and fishIndex 1, currentIndex becomes 0 at type 2 and 1 at type 8, so type 8
			// is chosen. Both passes skip the boot, so their counts agree.
			int fishIndex = Math.abs(Game.rnd.nextInt()) % nonZeroWeights;
			int currentIndex = -1;
			for (int i = 0; i < FISH_TYPE_MAX; i++) {
				// Boot is already handled above
				if (i == FISH_NAME_BOOT) continue;

				if (FISH_WEIGHT_MAX[GCanvas.playerLevel][i] > 0 && FISH_AVAILABLE[GMap.sel][i] == 1) {
					++currentIndex;
				}
				
				if (currentIndex == fishIndex) {
					fish_name = i;
					break;
				}
			}
		}
		
		// Chooses the grammatical gender of the size adjective.
		boolean FemaleFish;
		switch(fish_name) {
		case FISH_NAME_SCHUKA:
		case FISH_NAME_FOREL:
		case FISH_NAME_PLOTVA:
		case FISH_NAME_RAD_FOREL:
		case FISH_NAME_RYAPUSHKA:
		case FISH_NAME_STERLYAD:
		case FISH_NAME_CHAKHON:
			FemaleFish=true;
			break;
		default:
			FemaleFish=false;
			break;
		}
		gsWin_Title=new GString(Lang.str[Lang.STR_CATCHED], 0); //Rezultat
		boolean super_fishman;
		// Top bait together with top tools unlocks one extra weight bonus.
		if( Shop.getLevelFood() >= 90
				&& Shop.getLevelTools() > 90) super_fishman=true;
		else super_fishman=false;
		// delta_weight is a per-mille position in this level's weight band. The bait and
		// super_fishman bonuses add up to 250, giving 500..1249.
		int delta_weight = Math.abs(Game.rnd.nextInt()) % 500 + 500;	// 500..999
		// plus some weight regarding to bait and tools
		if (Shop.getLevelFood() > 30) delta_weight += 50;
		if (Shop.getLevelFood() > 60) delta_weight += 50;
		if (Shop.getLevelFood() > 90) delta_weight += 50;
		if (Shop.getLevelFood() >= 100) delta_weight += 50;
		if (super_fishman) delta_weight += 50;
		
		// The band runs from the previous level's smaller maximum for this type up to this level's
		// maximum, and anything past 1000 per mille is clamped to the top. With min 600, max 1000
		// and delta 1100 the weight is 400*1100/1000+600 = 1040, clamped to 1000.
		int minWeight = getMinFishWeight(fish_name, GCanvas.playerLevel);
		fish_weight = Math.min((FISH_WEIGHT_MAX[GCanvas.playerLevel][fish_name] - minWeight) * delta_weight / 1000 +
								minWeight, FISH_WEIGHT_MAX[GCanvas.playerLevel][fish_name]);
		
		gsWin_Weight=new GString(Lang.str[Lang.STR_WEIGHT]+" "+fish_weight+" "+Lang.str[Lang.STR_WEIGHT_NAME], 0); //Ves 0kg.
		// Fish names sit in Lang.str from index 97 in FISH_NAME order.
		gsWin_Fish=new GString(Lang.str[fish_name+97], 0); //Naimenovanie ryby
		// Size is judged in quarters of the type's range over all levels, not of this level's
		// band. A PLOTVA (min 200, top 1550, range 1350) is small below 537, medium below 875, big
		// below 1212 and largest from 1212. The last two classes both set FISH_SIZE_BIG and differ
		// only in text.
		int weightRange = fishTypeWeightMax[fish_name] - FISH_WEIGHT_MIN[fish_name];
		if(fish_weight < FISH_WEIGHT_MIN[fish_name] + weightRange / 4)
		{
			gsWin_Size=new GString((FemaleFish?Lang.str[Lang.STR_FISH_SMALL_GIRL]:Lang.str[Lang.STR_FISH_SMALL_BOY]), 0); //Razmer
			fish_size=FISH_SIZE_SMALL;
		}
		else if (fish_weight < FISH_WEIGHT_MIN[fish_name] + weightRange / 2) {
			gsWin_Size=new GString((FemaleFish?Lang.str[Lang.STR_FISH_MED_GIRL]:Lang.str[Lang.STR_FISH_MED_BOY]), 0); //Razmer
			fish_size=FISH_SIZE_MED;
		}
		else if (fish_weight < FISH_WEIGHT_MIN[fish_name] + weightRange * 3 / 4) {
			gsWin_Size=new GString((FemaleFish?Lang.str[Lang.STR_FISH_BIG_GIRL]:Lang.str[Lang.STR_FISH_BIG_BOY]), 0); //Razmer
			fish_size=FISH_SIZE_BIG;
		} else {
			gsWin_Size=new GString((FemaleFish?Lang.str[Lang.STR_FISH_GROSS_GIRL]:Lang.str[Lang.STR_FISH_GROSS_BOY]), 0); //Razmer
			fish_size=FISH_SIZE_BIG;
		}

		// A boot earns nothing and shows no size, weight or price rows.
		if (fish_name == FISH_NAME_BOOT) {
			fish_money = 0;
			gsWin_Size = new GString("", 0);
			gsWin_Weight = new GString("", 0);
			gsWin_Money = new GString("", 0);
		} else {
			// Calculate caught fish price with a minimum of 10 or 5 depending on registration
			if (GCanvas.REGISTERED_CODE == 0) {
				// Price is weight times FISH_PRICE per 100 g, halved when REGISTERED_CODE is
				// non-zero, with a floor of 10 or 5. A 1500 g SCHUKA gives 1500*55/100 = 825, or
				// 412 on the other branch.
				fish_money = Math.max(10, fish_weight * FISH_PRICE[fish_name] / 100);
			} else {
				fish_money = Math.max(5, fish_weight * FISH_PRICE[fish_name] / 200);
			}
			gsWin_Money=new GString(Lang.str[Lang.STR_MONEY]+" +"+fish_money, 0); //Cena
		}
		// Calculate fish power depending on fish weight and tools
		int scaledWeight = fish_weight * (200 - Shop.getLevelTools()) / 200;
		// Tools shrink the effective weight by getLevelTools/200. A 6210 g fish with tools 0 gives
		// 6210*1500/62100+350 = 500; with tools 100 it counts as 3105 g and gives 75+350 = 425.
		fishPower = scaledWeight * 1500 / fishTotalWeightMax + FISH_POWER_MIN;

		// Resets the pull cycle: the first change comes after 1500, no pull yet, coefficient 1,
		// bias upward.
		processPeriodDefault = FISH_ACTIVITY_DEFAULT_PERIOD;
		processPeriod = processPeriodDefault;
		powerDeltaCoeff = 1;
		deltaFish = 0;
		direction = D_UP;

		// The image is loaded now so the win screen can show it; lostFish drops it.
		imgCaughtFish = loadScaledFishImage(fish_name);

		// The bite delay depends on the line length when the fish is rolled, so this must follow a
		// landed cast.
		updateBiteTime();
	}
	
	/**
	 * Loads the image of fish type fish_name. For screenType 3 or 0 it shrinks anything wider than
	 * 171 or 250 pixels respectively to that width, keeping the aspect ratio, so a 342x100 image
	 * on screenType 3 becomes 171x50, with the height never below 1. Other screen types keep the
	 * loaded size.
	 */
	public static Bitmap loadScaledFishImage(int fish_name) {
		Bitmap tmpImg;
		if (FishingActivity.screenType == 3 || FishingActivity.screenType == 0) {
			tmpImg = GCanvas.loadBitmap(offFish[fish_name], szFish[fish_name], 1);
			final int maxWidth = FishingActivity.screenType == 3 ? 171 : 250;
			
			int w = tmpImg.getWidth();
			if (w > maxWidth) {
				// scale down to maxWidth keeping the aspect ratio
				tmpImg = Bitmap.createScaledBitmap(tmpImg, maxWidth, Math.max(1, tmpImg.getHeight() * maxWidth / w), false);
			}
		} else {
			tmpImg = GCanvas.loadBitmap(offFish[fish_name], szFish[fish_name], 1);
		}
		return tmpImg;
	}
	
	// Helper function to get fish bite time from line length and bait
	private void updateBiteTime() {
		// A line shorter than 1800 gives BITE_TIME_ULTRA. Otherwise the delay runs linearly from
		// BITE_TIME_MIN at Roller.MAX_LENGTH to BITE_TIME_MAX at 1800, so a shorter line waits
		// longer.
		if (roller.getLineLength() < 1800) {
			bite_time = BITE_TIME_ULTRA;			
		} else {
			bite_time = (BITE_TIME_MAX - BITE_TIME_MIN) * (Roller.MAX_LENGTH - roller.getLineLength()) / (Roller.MAX_LENGTH - 1800) + BITE_TIME_MIN; 
		}
		// Weaker bait adds 100 per missing level point, plus 0..4999 at random; bait at 50 adds
		// 5000 plus the random part.
		bite_time += (100 - Shop.getLevelFood()) * 100 + Math.abs(Game.rnd.nextInt() % 5000);
	}
	
	/**
	 * Returns the bottom of the weight band: the nearest lower level whose maximum for this type
	 * is non-zero and below the current one, else FISH_WEIGHT_MIN. For SCHUKA at level 22 (max
	 * 5800), level 21 holds 4000, so the band is 4000..5800. At level 21 no lower row is non-zero,
	 * so the result is 1500. Level 0 always gets FISH_WEIGHT_MIN.
	 */
	private int getMinFishWeight(int fish_name, int playerLevel) {
		for (int i = playerLevel - 1; i >=0; i--) {
			if (FISH_WEIGHT_MAX[i][fish_name] > 0 && FISH_WEIGHT_MAX[i][fish_name] < FISH_WEIGHT_MAX[playerLevel][fish_name]) {
				return FISH_WEIGHT_MAX[i][fish_name];				
			}
		}
		return FISH_WEIGHT_MIN[fish_name];
	}
	
	/**
	 * Applies one frame of the fight to percentLine as the sum of four terms and ends the fight
	 * when tension leaves 400..9600. deltaCurve and deltaRoller react to changes in rod bend and
	 * reel speed since the previous call, deltaFish is the fish's pull, and deltaReeling lowers
	 * tension while the reel is stopped.
	 */
	void updateArrow(int timeFrame, int key, int key0){
		processTime+=timeFrame;
		// A swing of |Rod.aX| across its whole range changes tension by 25.
		int deltaCurve = (Math.abs(Rod.aX) - Math.abs(rodAxPrev)) * 25 / (Rod.AX_MAX - Rod.AX_MIN);
		rodAxPrev = Rod.aX;
		// Speeding up the reel raises tension in proportion to fish power: a speed step of 10 with
		// power 750 adds 30.
		int deltaRoller = (roller.getSpeed() - prevRollerSpeed) * fishPower / 250;
		prevRollerSpeed = roller.getSpeed();
		if (fish_name == FISH_NAME_BOOT) {
			// a boot does not pull
			deltaFish = 0; 
		}  else if(processTime>processPeriod) {
			// Every processPeriod the fish changes its pull, and the next period is the default
			// plus a random -10%..+10%, which is -150..149 for 1500.
			processTime=0;
			// randomize next period within +-10% of the default value
			int randomPeriodDelta = (Game.rnd.nextInt(processPeriodDefault / 5) - processPeriodDefault / 10);
			// Each change lengthens the default period by 1, up to 15000, so pull changes grow
			// rarer over a long fight.
			if (processPeriodDefault < 15000) processPeriodDefault++;
			processPeriod = processPeriodDefault + randomPeriodDelta;
			// fish gets weaker every cycle
			fishPower = (fishPower * 99) / 100;
			
			final int maxDelta = 119; // -59...59
			// The random step -59..59 is biased by 56 toward the current direction, and the bias
			// flips at either extreme of the coefficient. Biased up, the step lands in -3..115:
			// 113 of 119 values raise the coefficient, 3 keep it and 3 lower it. Biased down, 115
			// lower it, 3 keep it and 1 raises it, so the pull swings between -2 and 2 with rare
			// reversals.
			int randomPowerDelta = Game.rnd.nextInt(maxDelta) - maxDelta / 2;
			switch (powerDeltaCoeff) {
			case 2:
				randomPowerDelta -= 56;
				direction = D_DOWN;
				break;
				
			case -2:
				randomPowerDelta += 56;
				direction = D_UP;
				break;
				
			default:
				if (direction == D_UP) {
					randomPowerDelta += 56;
				} else {
					randomPowerDelta -= 56;
				}
			}

			// step the power coefficient up or down within -2..2
			if (randomPowerDelta < 0) {
				powerDeltaCoeff = Math.max(-2, powerDeltaCoeff - 1);
			} else if (randomPowerDelta > 2) {
				powerDeltaCoeff = Math.min(2, powerDeltaCoeff + 1);
			}
			
			// Pull added on every frame until the next change: power 750 with coefficient 2 gives
			// 100.
			deltaFish = fishPower * powerDeltaCoeff / 15;
		}
		int deltaReeling = 0;
		// With the reel stopped, tension falls faster for heavier fish, scaled by frame time. With
		// min 0 and max 62100, a 6210 g fish gives -(150+350) = -500, and a 63-unit frame turns
		// that into -10.
		if (roller.getSpeed() == 0) {
			deltaReeling = -(((fish_weight - fishTotalWeightMin) * 1500 / 
							 (fishTotalWeightMax - fishTotalWeightMin)) + 
							 350);
			deltaReeling = deltaReeling * timeFrame / 3150;
		}
		percentLine += deltaFish + deltaReeling + deltaCurve + deltaRoller;
		// A line that is too slack or too tight loses the fish. The session returns straight to
		// waiting with a freshly rolled fish and bite delay, without a new cast.
		if(percentLine<400
				||percentLine>9600) { 

			lostFish();
			// Shop.defect gets half the fish weight here; a catch passes the full weight.
			Shop.defect(fish_weight/2);
			// Must follow lostFish, which clears imgCaughtFish; makeNewFish then loads the next
			// image.
			makeNewFish();
			rod.endCurve();  //УДОЧКА-БЕЗ-ИЗОГНУТА
			
			Rod.alpha=51471;
			line.to_wait();
			state = G_WAIT;
			GCanvas.setSoftKeyLR(Lang.str[Lang.STR_PULL], Lang.str[Lang.STR_MENU]);
			roller.moveOut();
			PNSound.stop();
			PNSound.play(PNSound.LOSE);
		}
	}
	
	/**
	 * Each arrow bitmap holds two frames, side by side for left and right and stacked for up and
	 * down; halving the width or height and clipping shows only one. frame_arrow picks the second
	 * frame while move_dist is under a quarter of MOVE_DIST_MAX. The arrow is offset by move_dist
	 * pixels in its direction from a point at mid-width, three quarters down the screen, and the
	 * clip is reset to the full screen before and after.
	 */
	void drawArrow(Graphics g){
		if(move_direct<0 || move_direct>3)return;
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		int centerX=GCanvas.HALF_WIDTH;
		int centerY=GCanvas.HEIGHT*3/4;
		int w=imgArrow[move_direct].getWidth();
		int h=imgArrow[move_direct].getHeight();
		int frame_arrow=0;
		if(move_dist<MOVE_DIST_MAX/4)frame_arrow=1;
		switch(move_direct){
		case 0: //left
			centerX-=(move_dist>>16);
			w>>=1;
			g.setClip(centerX-w,
					centerY-(h>>1),
					w, h);
			g.drawBitmap(imgArrow[0],
					centerX-w-w*frame_arrow, centerY, 6);
			break;
		case 1: //right
			centerX+=(move_dist>>16);
			w>>=1;
			g.setClip(centerX,
					centerY-(h>>1),
					w, h);
			g.drawBitmap(imgArrow[1],
					centerX-w*frame_arrow, centerY, 6);
			break;
		case 2:
			centerY-=(move_dist>>16);
			h>>=1;
			g.setClip(centerX-(w>>1),centerY-h,
					w, h);
			g.drawBitmap(imgArrow[2],
					centerX, centerY-h-h*frame_arrow, 17);
			break;
		case 3:
			centerY+=(move_dist>>16);
			h>>=1;
			g.setClip(centerX-(w>>1),centerY,w,h);
			g.drawBitmap(imgArrow[3], 
					centerX, centerY-h*frame_arrow, 17);
			break;
		}
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
	}
	
	/**
	 * Starts a splash only when none is playing; updateProcess calls it every frame, so splashes
	 * run back to back during the fight. Size follows line length: below 3000 big, below 4000
	 * medium, otherwise small. Each start advances framePleskFish to the next of its three values.
	 */
	void plesk(){
		if(framePlesk<0){
			// splash size depends on the line length
			if(Line.L<3000) {
				imgPlesk=imgPleskBig;
			} else if(Line.L<4000) {
				imgPlesk=imgPleskMed;
			} else {
				imgPlesk=imgPleskSmall;
			}
			framePleskFish=++framePleskFish%3;
			framePlesk=0;timeFramePlesk=0;
		}
	}
	
	/**
	 * Advances one frame per TIMEFRAMEPLESK of time and keeps the remainder. After the last frame,
	 * index 5, it sets framePlesk to -1 so plesk can start the next splash.
	 */
	void updatePlesk(int timeFrame){
		if(framePlesk>=0){
			timeFramePlesk+=timeFrame;
			if(timeFramePlesk>TIMEFRAMEPLESK){
				timeFramePlesk%=TIMEFRAMEPLESK;
				if(++framePlesk>imgPlesk.length-1){
					framePlesk=-1;
				}
			}
		}
	}
	
	/**
	 * Draws the current frame at the given point; when the line is shorter than 2000, the first
	 * frame is swapped for a fish-jump image.
	 */
	void drawPlesk(Graphics g, int x, int y){
		if(framePlesk>=0){
			if(framePlesk==0 && Line.L<2000)
				g.drawBitmap(imgPleskFish[framePleskFish], x, y, 3);
			else 
				g.drawBitmap(imgPlesk[framePlesk], x, y, 3);
		}
	}
	
	/**
	 * Paints back to front: sky, lake, bank, boat and line, rod, level bar, indicators, state
	 * text, then the roller. It also recomputes welcomeY, which drawUI and the state texts read,
	 * so that layout step must come before them.
	 */
	public final void draw(Graphics g) {
		int x,y;
		int y0=imgSky.getHeight();
		x=xSky>>16;
		while(x>0)x-=imgSky.getWidth();
		// Sky tiles start at or left of x 0 so the scroll never leaves a gap, and they fill down
		// to the sky's bottom edge.
		while(x<GCanvas.WIDTH){
			y=ySky>>16;
			while(y>0)y-=imgSky.getHeight();
			while(y<y0){
				g.drawBitmap(imgSky, x, y, 0x14);
				y+=imgSky.getHeight();
			}
			x+=imgSky.getWidth();
		}
		
		
		x=xLake;
		// The lake top rises by twice the boat bob, so the water moves with the boat.
		y=yLake-(Math.abs(dyBoat)<<1>>16);
		int yh=5;
		int Ay=40;
		// lake is drawn in horizontal strips shifted by a sine wave
		while(y<GCanvas.HEIGHT){
			// Each 5-pixel strip of lake is shifted sideways by a sine of the wave phase plus a
			// depth term, multiplied by the strip's depth below yLake over 40, so lower water
			// sways further. The lake bitmap is drawn whole for each tile but clipped to the
			// strip.
			g.setClip(0, y, GCanvas.WIDTH, yh);
			int xx=x+(PNFixed.Sin((alpha+((y-yLake)<<16>>4))%411774)
					*(y-yLake)/Ay>>16);
			// Checking if line pieces is out of screen different xx to the left
			while(xx>0)xx-=imgLake.getWidth();
			while(xx<GCanvas.WIDTH){
				g.drawBitmap(scaledImageLake, xx, yLake, 0x14);
				xx+=imgLake.getWidth();
			}
			y+=yh;
		}
		// Restores the full-screen clip the strips narrowed.
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		
		x=xBank;
		while(x<GCanvas.WIDTH){
			g.drawBitmap(imgBank, x, yBank, 0x14);
			x+=imgBank.getWidth();
		}
		// While casting, the line is drawn over the boat; in every other state the boat is drawn
		// over the line.
		if((state == G_PREPARE) || (state == G_SHOOT)) {
			g.drawBitmap(scaledImageBoat, xBoat, mYBoat+(dyBoat>>16), 0x14);
			line.draw(g);
		} else {
			// On the win screen the fish sprite is raised a quarter of its height above the boat
			// top, and the line ends at the sprite's top.
			if (state == G_WIN) {
					g.drawBitmap(imgUiFish[fish_size], 
								 GCanvas.HALF_WIDTH, 
								 mYBoat+(dyBoat>>16) - imgUiFish[fish_size].getHeight() / 4,
								 17);
							
					line.draw(g, mYBoat+(dyBoat>>16) - imgUiFish[fish_size].getHeight() / 4);
			} else {
				line.draw(g);
				if (state == G_PROCESS) {

					// The splash follows the line's end on screen.
					drawPlesk(g, line.endXScr(), line.endYScr());
				}
			}
			g.drawBitmap(scaledImageBoat, xBoat, mYBoat+(dyBoat>>16), 0x14);
		}
		
		rod.draw(g);

		//---Draw indicators
		// Determine upper border for all UI elements
		welcomeY = FishingActivity.adView.getHeight() + 1; // +1-line for last line border
		// Draw player level with additional frame and hints below
		int x0 = 1 + imgLevelBackground.getWidth() / 2;
		// welcomeY starts just below the ad view, and the level frame is centred in the band below
		// it.
		int y_center = welcomeY + imgLevelBackground.getHeight() / 2;
		// Calculating indicator length before adding background height to welcomeY
		int indicatorWidth = imgLevelIndicator.getWidth() * GCanvas.caughtOnLevel / LEVEL_QOUTA[GCanvas.playerLevel];
		// The bar fills in proportion to the catch on this level: 300 g of a 1200 g quota gives a
		// quarter of the width.
		welcomeY += imgLevelBackground.getHeight();
		
		// Draw level status bar too if we not at our last level yet
		if (GCanvas.playerLevel < PLAYER_LEVEL_MAX) {
			g.drawBitmap(imgLevelIndicatorPlace, x0, y_center, 6);
			g.setClip(x0, y_center - imgLevelIndicator.getHeight() / 2, indicatorWidth, imgLevelIndicator.getHeight());
			g.drawBitmap(imgLevelIndicator, x0, y_center, 6);
			g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
			// Draw message about how much left
			gsLeftLevelUp.draw(g, x0 + imgLevelIndicatorPlace.getWidth() * 19 / 20, y_center, 10);
		}
		// Draw level border over all stuff
		g.drawBitmap(imgLevelBackground, x0, y_center, 3);
		gsPlayerLevel.draw(g, x0, y_center, 3);

		// Draw lines tension and length indicators
		drawUI(g);

		// State messages are drawn after the bars so they appear on top.
		switch(state) {
		case G_PREPARE: // preparing to cast
			if(!show_welcome) {
				gsWelcome.draw(g, xWelcome>>4, welcomeY, 0x14);
			}
			break;
		case G_WAIT:  //Jdem poklevku 
			if(line.bite) {
				gsBite.draw(g, GCanvas.HALF_WIDTH, GCanvas.HALF_HEIGHT, 33);
			} else {
				// The lost message stays while lost_time is positive; its second row gives the
				// weight to beat.
				if(lost_time>0) {
					gsLost.draw(g, GCanvas.HALF_WIDTH, GCanvas.HALF_HEIGHT, 33);
					if(gsLost2.length()>0) {
						gsLost2.draw(g, GCanvas.HALF_WIDTH, GCanvas.HALF_HEIGHT + 2, 17);
					}
				}
			}
			break;
		case G_PROCESS:  // pulling the fish
			// Hints appear only near the limits: loosen at 8000 and above, pull at 2000 and below,
			// nothing in between.
			if(percentLine>=8000) {
				gsProcess_UP.draw(g, GCanvas.HALF_WIDTH, GCanvas.HALF_HEIGHT/2, 0x11);
			} else if(percentLine<=2000) {
				gsProcess_START.draw(g, GCanvas.HALF_WIDTH, GCanvas.HALF_HEIGHT/2, 0x11);
			}
			break;
		case G_WIN:  // caught fish result
			int dy0=gsWin_Title.getHeight();
			// The win panel is five text rows tall, plus the fish image and an optional level-up
			// row, and is centred between welcomeY and the boat top. The title is drawn at
			// welcomeY, outside the panel.
			int backgroundHeight = dy0* 5;
			if (imgCaughtFish != null) {
				backgroundHeight += imgCaughtFish.getHeight();
			}
			if (gsNewPlayerLevel != null) {
				backgroundHeight += dy0;
			}
			y0 = welcomeY + (GCanvas.HEIGHT - welcomeY - scaledImageBoat.getHeight()) / 2 - backgroundHeight / 2 + dy0;
			g.setColor(0xff1b4d74);
			g.fillRect(0, y0 - dy0 / 2 + 1, GCanvas.WIDTH + 2 - 1, backgroundHeight - 1);
			g.setColor(0xff00edff);
			g.drawRect(-1, y0 - dy0 / 2, GCanvas.WIDTH + 2, backgroundHeight);

			gsWin_Title.draw(g, GCanvas.HALF_WIDTH, welcomeY, 17);

			gsWin_Fish.draw(g, GCanvas.HALF_WIDTH, y0, 17);
			y0 += dy0;
			gsWin_Size.draw(g, GCanvas.HALF_WIDTH, y0, 17);
			y0 += dy0;
			if (imgCaughtFish != null) {
				g.drawBitmap(imgCaughtFish, GCanvas.HALF_WIDTH, y0, 17);
				y0 += imgCaughtFish.getHeight();
			}
			gsWin_Weight.draw(g, GCanvas.HALF_WIDTH, y0, 17);
			y0 += dy0;
			gsWin_Money.draw(g, GCanvas.HALF_WIDTH, y0, 17);
			y0 += dy0;
			// Show new player level string if we advanced one
			if (gsNewPlayerLevel != null)
				gsNewPlayerLevel.draw(g, GCanvas.HALF_WIDTH, y0, 17);
			break;
		}

		roller.draw(g);
	}
	  
	/**
	 * Keeps the line in its ready pose and scrolls the welcome text left by timeFrame sixteenths
	 * of a pixel, wrapping it to the right edge once it is fully off screen. A cast key, touch or
	 * cast sensor starts the rod's cast only when longPress is clear, and setting it keeps the
	 * same press from firing again. From the first cast on, the welcome text is hidden.
	 */
	public final void updatePrepare(int timeFrame, int key0) {
		line.to_prepare();
		if(!show_welcome){
			xWelcome-=timeFrame;
			if((xWelcome>>4)<-gsWelcome.getWidth())xWelcome=GCanvas.WIDTH<<4;
		}
		//-----------------------------Cast away
		if ( (key0 & 0x1090) != 0 
				|| GCanvas.touchOK()
				|| GCanvas.SENSOR_CAST
			  ) {
			if (!GCanvas.longPress) {
				GCanvas.longPress = true;
				GCanvas.SENSOR_CAST = false;
				rod.to_shoot();
				state = G_SHOOT;
				show_welcome = true;
			}
		}
	}
	  
	/**
	 * Clears both sensor flags so a gesture made during the cast cannot act on the next state. The
	 * line starts flying once, when the rod releases it, and until then stays in the ready pose.
	 * When the flight ends, the session waits for a bite and rolls the fish, whose bite delay uses
	 * the landed line length; prevRollerSpeed is zeroed for the coming fight.
	 */
	public final void updateShoot( int timeFrame, int key){
		GCanvas.SENSOR_CAST = false;
		GCanvas.SENSOR_HOOK = false;
		rod.update_shoot(timeFrame);
		if(rod.shoot_out()){
			if(!line.shooting && !line.endSoot()){
				line.to_shoot();
			}
		} else {
			line.to_prepare();
		}

		if(line.endSoot()){
			line.to_wait();
			state = G_WAIT;
			prevRollerSpeed = 0;
			
			makeNewFish();
			GCanvas.setSoftKeyLR(Lang.str[Lang.STR_PULL], Lang.str[Lang.STR_MENU]);
		}
	}

	/**
	 * Builds the lost message with the weight to beat, which always adds 100 g after rounding
	 * down: 1234 gives 1300 and 1200 gives 1300. It clears the bite and the caught image and
	 * starts the message timer. It then shows a video ad, else an interstitial, else caches an
	 * interstitial. Callers roll a new fish afterwards.
	 */
	void lostFish() {
		
		gsLost2.setString(Lang.str[Lang.STR_NEXT_TO]+" "+(((fish_weight/100)+1)*100)+" "+Lang.str[Lang.STR_GRAMM]);
		
		timePercent=0;
		timeProcess=0;
		line.bite=false;
		lost_time = LOST_TIME;
		imgCaughtFish = null;
		// Show video or interstitial ad, otherwise cache an interstitial
		if (FishingActivity.fishActiv.hasVideo("Game Over")) {
			FishingActivity.fishActiv.showVideo("Game Over");
		} else if (FishingActivity.fishActiv.hasInterstitial("Game Over")) {
			FishingActivity.fishActiv.showInterstitial("Game Over");
		} else {
			FishingActivity.fishActiv.casheInterstitial("Game Over");
		}
		
}
  
	/**
	 * Counts the bite delay down each frame. Between 0 and -LOST_TIME the bite flag is up and
	 * PNSound.vibra runs every frame if vibration is enabled; below that the bite is missed and a
	 * new fish is rolled. A hook input during a bite starts the fight, while a touch with no bite
	 * and longPress clear reels the line to half the rod length and returns to casting.
	 */
	public final void updateWait(int timeFrame, int key, int key0){
		//------------------Wait BITE! BITE!
		bite_time -= timeFrame; 
		if (lost_time > 0) {
			lost_time -= timeFrame;
		} else if (PNSound.isEnable()) {
			// Restarts the fishing music only when neither it nor the lose sound is playing, so
			// the lose sound is not cut off.
			if (!PNSound.isPlayed(PNSound.FISHING) && !PNSound.isPlayed(PNSound.LOSE)) {
				PNSound.stop();
				PNSound.play(PNSound.FISHING);
			}
		}
		if(bite_time < -LOST_TIME) { //Proshel klev
			FishingActivity.reportAnalytics("GamePlay", "Location " + (GCanvas.playerLevel + 1), "lost time", 3000L);
			lostFish();
			makeNewFish();
			PNSound.stop();
			PNSound.play(PNSound.LOSE);
		} else if (bite_time < 0) {
			line.bite = true;
			if(GCanvas.isEnableVibra)PNSound.vibra();
		}
		if (line.bite && ((key0 & 0x8002) != 0 || GCanvas.SENSOR_HOOK || GCanvas.touchOK())) { 
			GCanvas.SENSOR_CAST = false;
			GCanvas.SENSOR_HOOK = false;
			line.to_process();
			roller.moveIn();
			state = G_PROCESS; //Vitaskivaem ribu!
			FishingActivity.reportAnalytics("GamePlay", "Location " + (GCanvas.playerLevel + 1), "angling", 0L);
			
			timePercent=0;
			timeProcess=0;
			// Tension starts midway, 4600 from either loss limit.
			percentLine=5000; 
			GCanvas.setSoftKeyLR(null, Lang.str[Lang.STR_MENU]);
	
			// Rod angle becomes 90% of ALPHA_MIN plus 10% of ALPHA_MAX, computed in PNFixed fixed
			// point.
			Rod.alpha=PNFixed.Div(PNFixed.Mul(Rod.ALPHA_MIN, PNFixed.getFix(9)), PNFixed.getFix(10))
				+PNFixed.Div(Rod.ALPHA_MAX, PNFixed.getFix(10));
			PNSound.stop();
			PNSound.play(PNSound.BITE_EDIT);
		} else if (GCanvas.touchOK() && !GCanvas.longPress) {
			// A touch during a bite takes the hook branch above, so this branch runs only when
			// there is no bite.
			GCanvas.longPress = true;
			roller.setLineLength(Rod.L / 2);
			rod.to_prepare();
			line.to_prepare();
			GCanvas.setSoftKeyLR(Lang.str[Lang.STR_THROW], Lang.str[Lang.STR_MENU]);
			state = G_PREPARE;
		}
	}
  
	/**
	 * Each frame bends the rod and runs the splash and the tension model. While the reel turns,
	 * longPress is held set and reel time accumulates, and at each TIME_FRAME tick a line shorter
	 * than Line.WIN_LENGTH lands the fish. TIME_FRAME is set back to TIME_FRAME_MAX at the end of
	 * every call, so the next call always compares against TIME_FRAME_MAX.
	 */
	public final void updateProcess( int timeFrame, int key, int key0){
		GCanvas.SENSOR_CAST = false;
		GCanvas.SENSOR_HOOK = false;
		rod.updateCurve(timeFrame);
		if(roller.isTurning()) {
			GCanvas.longPress = true;
			timeKatushka+=timeFrame;

			if(timeKatushka>TIME_FRAME){
				timeKatushka%=TIME_FRAME;
				if (roller.getLineLength() < Line.WIN_LENGTH) {
					timeWin = 0; 
					state = G_WIN;
					GCanvas.setSoftKeyLR(Lang.str[Lang.STR_THROW], Lang.str[Lang.STR_MENU]);
					roller.moveOut();
					line.to_win();
					// A catch records the scores, adds the weight to the level's catch unless it
					// is a boot, and may raise the level.
					Shop.defect(fish_weight);
					// Store caught fish data
					GCanvas.updateScores(fish_name, fish_weight, fish_money);
					if (fish_name != FISH_NAME_BOOT) {
						// Add caught fish weight to total catch for calculating
						// next player level
						GCanvas.caughtOnLevel += fish_weight;
					}
					// Check for next level transition
					if (GCanvas.caughtOnLevel >= LEVEL_QOUTA[GCanvas.playerLevel] - 100 &&
						GCanvas.playerLevel < PLAYER_LEVEL_MAX)
					{
						// A level-up needs the quota minus 100 g, and the surplus carries over:
						// with a 1200 g quota, 1150 g passes 1100, leaves 50 and raises the level.
						// At PLAYER_LEVEL_MAX the catch only accumulates.
						GCanvas.caughtOnLevel -= LEVEL_QOUTA[GCanvas.playerLevel] - 100;
						GCanvas.playerLevel++;
						// Update player level label
						gsPlayerLevel = new GString(String.valueOf(GCanvas.playerLevel + 1), 1);
						// New player level message
						gsNewPlayerLevel = new GString(Lang.str[Lang.STR_LEVELUP], 0);
					} else {
						gsNewPlayerLevel = null;
					}
					
					gsLeftLevelUp = new GString(getWeightStrInKg(LEVEL_QOUTA[GCanvas.playerLevel] - GCanvas.caughtOnLevel), 1);
					
					PNSound.stop();
					PNSound.play(PNSound.CATCH);
				}
				if (TIME_FRAME > TIME_FRAME_MIN) TIME_FRAME-=10;
			}
		} else {
			TIME_FRAME = TIME_FRAME_MAX;
		}
		TIME_FRAME = TIME_FRAME_MAX;
		plesk();
		updatePlesk(timeFrame);
		updateArrow(timeFrame,key, key0);
	}
	  
	/**
	 * Increments a catch counter kept in the achive.dat preferences and written with commit, then
	 * unlocks the highest achievement whose threshold the count is above: 1 gives 1, 50 gives 2,
	 * 100 gives 3, 500 gives 4, 1000 gives 5 and 5000 gives 6, so a count of 120 unlocks 3. The
	 * first catch unlocks nothing, and each call unlocks only that single id.
	 */
	void updateAchievementStat() {
		SharedPreferences achive = FishingActivity.fishActiv.getSharedPreferences("achive.dat", 0);
		int stat_counter = achive.getInt("stat-counter",0);
		stat_counter += 1;
		SharedPreferences.Editor et = achive.edit();
		et.putInt("stat-counter", stat_counter);
		et.commit();
		
		int id_achive = 0;
		if (stat_counter > 1) {
			id_achive = 1;
		}
		if (stat_counter > 50) {
			id_achive = 2;
		}
		if (stat_counter > 100) {
			id_achive = 3;
		}
		if (stat_counter > 500) {
			id_achive = 4;
		}
		if (stat_counter > 1000) {
			id_achive = 5;
		}
		if (stat_counter > 5000) {
			id_achive = 6;
		}

		if (id_achive > 0) {
			FishingActivity.fishActiv.unlockAchievement(id_achive);
		}
	}

	/**
	 * Waits 2000 time units, then updates the leaderboard and achievements and reports analytics
	 * once; jumping timeWin to 3000 keeps that block from running again. After that, a cast key or
	 * touch with longPress clear, or the cast sensor regardless of longPress, casts straight into
	 * G_SHOOT without going back to G_PREPARE, and the next fish is rolled when that cast lands.
	 */
	public final void updateWin( int timeFrame, int key0) {
		timeWin += timeFrame;
		if (timeWin >= 2000) {
			if (timeWin < 3000) {
				timeWin = 3000;
				FishingActivity.fishActiv.updateLeaderboard(fish_name, fish_weight);
				updateAchievementStat();
				FishingActivity.reportAnalytics("GamePlay", "Location " + (GCanvas.playerLevel + 1), "catch fish", fish_name);
			}
			if (((key0 & 0x1090) != 0 || GCanvas.touchOK()) && !GCanvas.longPress || GCanvas.SENSOR_CAST) {
				frameKatushka = 0;
				rod.to_shoot();
				line.to_shoot();
				state = G_SHOOT;
				GCanvas.setSoftKeyLR(Lang.str[Lang.STR_THROW], Lang.str[Lang.STR_MENU]);
				if (!PNSound.isPlayed(PNSound.FISHING)) {
					PNSound.stop();
					PNSound.play(PNSound.FISHING);					
				}
			}
		}
	}

	/**
	 * The Roller updates first, so the state handlers see its current speed and length; background
	 * motion is advanced after the handler.
	 */
	public final void update(int timeFrame,int key,int key0, int keyUP) {
		roller.update(timeFrame);

		switch(state) {
		case G_PREPARE: // preparing to cast
			updatePrepare(timeFrame, key0);
			// The casting keys are cleared from key after the prepare handler, so rod.update and
			// line.update below do not act on the same press.
			key &= ~0x201 & ~0x8002 & ~0x1090;
			break;
		case G_SHOOT: // casting
			updateShoot(timeFrame, key);
			break;
		case G_WAIT: //Jdem poklevku 
			updateWait(timeFrame, key, key0);
			break;
		case G_PROCESS:  // pulling the fish
			updateProcess(timeFrame, key, key0);
			break;
		case G_WIN:
			updateWin(timeFrame, key0);
			break;
		}		
		xSky+=windX*(timeFrame>>2);
		// Once the sky has drifted more than a tile width, the modulo brings the offset back
		// within one tile and keeps the fixed-point value from growing.
		if(Math.abs(xSky>>16) > imgSky.getWidth()) xSky%=(imgSky.getWidth()<<16);		
		// The phase advances 735 per 8 time units and wraps at 411774, and dyBoat is its sine
		// times BOAT_AMPLITUDE in 16.16.
		alpha+=(timeFrame>>3)*735;
		alpha=alpha%411774;
		dyBoat=PNFixed.Sin(alpha)*BOAT_AMPLITUDE;
		// On the win screen the rod and line stay frozen; otherwise they get the inverse of the
		// boat bob in pixels.
		if (state != G_WIN) {
			rod.update(timeFrame, key, key0, keyUP, -dyBoat>>16);
			line.update(timeFrame, key, key0, keyUP, -dyBoat>>16);
		}
	}

	/**
	 * Reports the session end and drops the static bitmap references so they can be
	 * garbage-collected. The arrays keep their length with null slots, so a new constructor must
	 * reload them before anything is drawn.
	 */
	void clear() {
		FishingActivity.reportAnalytics("GamePlay", "Location " + (GCanvas.playerLevel + 1), "end", 0L);
		imgSky=imgBank=imgLake=imgBoat=null;
		imgCaughtFish=null;
		int i;
		for(i=0; i<imgIcon.length; i++) imgIcon[i]=null; 
		for(i=0; i<imgArrow.length; i++) imgArrow[i]=null;
		for(i=0; i<imgInd.length; i++) imgInd[i]=null;
		for(i=0; i<imgIndPlace.length; i++) imgIndPlace[i]=null;
		for(i=0; i<imgIndPtr.length; i++) imgIndPtr[i]=null;
		for(i=0; i<imgPleskBig.length; i++) imgPleskBig[i]=null;
		for(i=0; i<imgPleskMed.length; i++) imgPleskMed[i]=null;
		for(i=0; i<imgPleskSmall.length; i++) imgPleskSmall[i]=null;
		for(i=0; i<imgPleskFish.length; i++) imgPleskFish[i]=null;
		for(i=0; i<imgUiFish.length; i++) imgUiFish[i]=null;
		imgPlesk=null;
	}
  
	/**
	 * Coins per 100 g of each type, indexed by FISH_NAME; makeNewFish halves the rate in its other
	 * pricing branch.
	 */
	static final int[] FISH_PRICE={
		 34 // FISH_NAME_OKUN
		,38 // FISH_NAME_LESH
		,55 // FISH_NAME_SCHUKA
		,60 // FISH_NAME_SOM
		,22 // FISH_NAME_KARAS
		,51 // FISH_NAME_KARP
		,43 // FISH_NAME_SUDAK
		,41 // FISH_NAME_FOREL
		,25 // FISH_NAME_PLOTVA
		,29 // FISH_NAME_KHARIUS
		,15 // FISH_NAME_ELETS
		,47 // FISH_NAME_LIN
		,37 // FISH_NAME_GOLAVL
		,45 // FISH_NAME_RAD_FOREL
		,39 // FISH_NAME_UGOR
		,20 // FISH_NAME_RYAPUSHKA
		,49 // FISH_NAME_YAZ
		,59 // FISH_NAME_SAZAN
		, 5 // FISH_NAME_BOOT
		,52 // FISH_NAME_GHEREKH
		,57 // FISH_NAME_STERLYAD
		,32 // FISH_NAME_CHAKHON
		,10 // FISH_NAME_PESKAR
	};

	/**
	 * Indexes into every per-type table, with the boot as type 18.
	 */
	public static final int FISH_NAME_OKUN=0, FISH_NAME_LESH=1, FISH_NAME_SCHUKA=2, FISH_NAME_SOM=3, FISH_NAME_KARAS=4, FISH_NAME_KARP=5, FISH_NAME_SUDAK=6, FISH_NAME_FOREL=7, FISH_NAME_PLOTVA=8,
		 FISH_NAME_KHARIUS=9, FISH_NAME_ELETS=10, FISH_NAME_LIN=11, FISH_NAME_GOLAVL=12, FISH_NAME_RAD_FOREL=13, FISH_NAME_UGOR=14,
		 FISH_NAME_RYAPUSHKA=15, FISH_NAME_YAZ=16, FISH_NAME_SAZAN=17, FISH_NAME_BOOT=18, FISH_NAME_GHEREKH=19, FISH_NAME_STERLYAD=20,
		 FISH_NAME_CHAKHON=21, FISH_NAME_PESKAR=22;
	
	// Min fish weight per fish type
	private static final int[] FISH_WEIGHT_MIN ={
		 400 // FISH_NAME_OKUN
		,500 // FISH_NAME_LESH
		,1500 // FISH_NAME_SCHUKA
		,4000 // FISH_NAME_SOM
		,80 // FISH_NAME_KARAS
		,1000 // FISH_NAME_KARP
		,1000 // FISH_NAME_SUDAK
		,800 // FISH_NAME_FOREL
		,200 // FISH_NAME_PLOTVA
		,200 // FISH_NAME_KHARIUS
		, 30 // FISH_NAME_ELETS
		,1500 // FISH_NAME_LIN
		,500 // FISH_NAME_GOLAVL
		,1500 // FISH_NAME_RAD_FOREL
		,900 // FISH_NAME_UGOR
		, 50 // FISH_NAME_RYAPUSHKA
		,1000 // FISH_NAME_YAZ
		,3000 // FISH_NAME_SAZAN
		,  10 // FISH_NAME_BOOT
		,2000 // FISH_NAME_GHEREKH
		,4000 // FISH_NAME_STERLYAD
		,250 // FISH_NAME_CHAKHON
		, 10 // FISH_NAME_PESKAR
	};

	/**
	 * Image resource offsets per type in FISH_NAME order; loadScaledFishImage reads them together
	 * with szFish at the same index.
	 */
	public static int[] offFish={
		RBase.OFF_FISH_0, RBase.OFF_FISH_1, RBase.OFF_FISH_2, RBase.OFF_FISH_3
		,RBase.OFF_FISH_KARAS, RBase.OFF_FISH_KARP, RBase.OFF_FISH_SUDAK, RBase.OFF_FISH_FOREL
		,RBase.OFF_FISH_PLOTVA, RBase.OFF_FISH_KHARIUS, RBase.OFF_FISH_ELETS, RBase.OFF_FISH_LIN
		,RBase.OFF_FISH_GOLAVL, RBase.OFF_FISH_RAD_FOREL, RBase.OFF_FISH_UGOR, RBase.OFF_FISH_RYAPUSHKA
		,RBase.OFF_FISH_YAZ, RBase.OFF_FISH_SAZAN, RBase.OFF_FISH_BOOT, RBase.OFF_FISH_GHEREKH
		,RBase.OFF_FISH_STERLYAD, RBase.OFF_FISH_CHAKHON,RBase.OFF_FISH_PESKAR
	};
	public static int[] szFish={
		RBase.SZ_FISH_0, RBase.SZ_FISH_1, RBase.SZ_FISH_2, RBase.SZ_FISH_3
		,RBase.SZ_FISH_KARAS, RBase.SZ_FISH_KARP, RBase.SZ_FISH_SUDAK, RBase.SZ_FISH_FOREL
		,RBase.SZ_FISH_PLOTVA, RBase.SZ_FISH_KHARIUS, RBase.SZ_FISH_ELETS, RBase.SZ_FISH_LIN
		,RBase.SZ_FISH_GOLAVL, RBase.SZ_FISH_RAD_FOREL, RBase.SZ_FISH_UGOR, RBase.SZ_FISH_RYAPUSHKA
		,RBase.SZ_FISH_YAZ, RBase.SZ_FISH_SAZAN, RBase.SZ_FISH_BOOT, RBase.SZ_FISH_GHEREKH
		,RBase.SZ_FISH_STERLYAD, RBase.SZ_FISH_CHAKHON, RBase.SZ_FISH_PESKAR
	};

	// Level qouta in grams
	public final static int LEVEL_QOUTA[] = { 280, 600, 800, 1200, 1200, 2000, 3000, 4000, 4500, 4500, 5000, 6500, 10000,
											  12500, 15000, 21000, 24000, 25800, 28200, 30600, 36000, 42000, 48000, 63000, 70000, 84000, 91000, 112000,
											  140000, 210000, 500000, 1000000, 2000000, 5000000, 10000000, 30000000 };
}
