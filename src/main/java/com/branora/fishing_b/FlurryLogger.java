/*
 * Keeps gameplay counters in static fields and reports them to Flurry as events, each carrying a
 * map of string parameters. init must run before any counter setter or logGameStats, because the
 * constructor it calls allocates the counter arrays, sized from GMap.LOCATIONS, Shop.MAX_ITEMS and
 * GCanvas.SHOP_ITEMS.length. startSession and endSession bracket the Flurry session, and logStart
 * records the time that logFinish later subtracts. Every log method clears one shared map, fills
 * it and hands it to FlurryAgent.logEvent, so the same map instance is reused from one event to
 * the next.
 */
package com.branora.fishing_b;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class FlurryLogger {
	/**
	 * Passed to FlurryAgent.onStartSession as the application key each time a session starts.
	 */
	private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
	
	/*parameters*/
	private static final String PARAM_PLAYED_LOC_1 = "PLAYED LOC 1";
	private static final String PARAM_PLAYED_LOC_2 = "PLAYED LOC 2";
	private static final String PARAM_PLAYED_LOC_3 = "PLAYED LOC 3";
	private static final String PARAM_PLAYED_LOC_4 = "PLAYED LOC 4";
	private static final String PARAM_PLAYED_LOC_5 = "PLAYED LOC 5";
	private static final String PARAM_PLAYED_LOC_6 = "PLAYED LOC 6";
	private static final String PARAM_PLAYED_LOC_7 = "PLAYED LOC 7";
	private static final String PARAM_PLAYED_LOC_8 = "PLAYED LOC 8";
	private static final String PARAM_PLAYED_LOC_9 = "PLAYED LOC 9";
	
	/**
	 * logGameStats indexes this array by location number up to playedInLocation.length, so it
	 * needs at least GMap.LOCATIONS entries; it holds nine.
	 */
	private static final String[] locationParams = {PARAM_PLAYED_LOC_1, PARAM_PLAYED_LOC_2, PARAM_PLAYED_LOC_3, 
													PARAM_PLAYED_LOC_4, PARAM_PLAYED_LOC_5, PARAM_PLAYED_LOC_6,
													PARAM_PLAYED_LOC_7, PARAM_PLAYED_LOC_8, PARAM_PLAYED_LOC_9};
	
	private static final String PARAM_SESSION_DURATION = "SESSION DURATION";
	
	private static final String PARAM_TIME_STARTED = "TIME STARTED";
	private static final String PARAM_TIME_FINISHED = "TIME FINISHED";
		
	private static final String PARAM_GOOD_LVL_UDOCHKA = "GOOD LVL UDOCHKA";
	private static final String PARAM_GOOD_LVL_PODSACHEK = "GOOD LVL PODSACHEK";
	private static final String PARAM_GOOD_LVL_NAJIVKA = "GOOD LVL NAJIVKA";
	private static final String PARAM_GOOD_LVL_LESKA = "GOOD LVL LESKA";
	private static final String PARAM_GOOD_LVL_KATUSHKA = "GOOD LVL KATUSHKA";
	private static final String PARAM_GOOD_LVL_KORM = "GOOD LVL KORM";
	private static final String PARAM_GOOD_LVL_RADAR = "GOOD LVL RADAR";
	private static final String PARAM_GOOD_LVL_LODKA = "GOOD LVL LODKA";
	
	private static final String PARAM_GOOD_BUY_UDOCHKA = "GOOD BUY UDOCHKA";
	private static final String PARAM_GOOD_BUY_PODSACHEK = "GOOD BUY PODSACHEK";
	private static final String PARAM_GOOD_BUY_NAJIVKA = "GOOD BUY NAJIVKA";
	private static final String PARAM_GOOD_BUY_LESKA = "GOOD BUY LESKA";
	private static final String PARAM_GOOD_BUY_KATUSHKA = "GOOD BUY KATUSHKA";
	private static final String PARAM_GOOD_BUY_KORM = "GOOD BUY KORM";
	private static final String PARAM_GOOD_BUY_RADAR = "GOOD BUY RADAR";
	private static final String PARAM_GOOD_BUY_LODKA = "GOOD BUY LODKA";
	
	private static final String PARAM_PAY_10000 = "PAY 10000";
	private static final String PARAM_PAY_35000 = "PAY 35000";
	private static final String PARAM_PAY_REGISTER = "PAY REGISTER";
	private static final String PARAM_PAY_MONEY = "PAY CURRENT MONEY";
	
	/*events*/
	public static final String EVENT_PLAYED = "PLAYED";
	public static final String EVENT_START_APP = "START_APPLICATION";
	public static final String EVENT_FINISH_APP = "FINISH_APPLICATION";
	public static final String EVENT_SHOP_STATE = "SHOP_STATE";
	public static final String EVENT_SHOP_BUY = "SHOP_BUY";
	public static final String EVENT_PAY = "PAY";
	
	private static final String STR_UNKNOWN = "UNKNOWN";
	
	/**
	 * One buffer shared by every event; refreshMap creates it on first use and empties it
	 * afterwards.
	 */
	private static HashMap<String, String> map;
	private static long finishTime;
	/**
	 * Stays 0 until logStart runs; logFinish reports the duration as unknown while it is 0.
	 */
	private static long startTime;
	/**
	 * Per-location play counts, indexed by location number and reported by logGameStats.
	 */
	private static int[] playedInLocation;
	/**
	 * Purchase counts per good, indexed by the Shop slot constants.
	 */
	private static int[] shopGoodBuys;
	/**
	 * Counters indexed by the PAY_EVENT constants declared further down.
	 */
	private static int[] payEvents;
	
	
	/**
	 * Holds the context given to the most recent startSession call.
	 */
	static Context contextActivity = null;
	
	/**
	 * Built only for its side effects on the static fields; the instance itself is discarded.
	 * Setting exists stops a second init from reallocating the arrays and wiping the counts.
	 */
	private FlurryLogger(){
		finishTime = 0L;
		startTime = 0L;
		
		playedInLocation = new int[GMap.LOCATIONS];
		shopGoodBuys = new int[Shop.MAX_ITEMS];
		payEvents = new int[GCanvas.SHOP_ITEMS.length];
		exists = true;
	}
	
	private static boolean exists = false;
	/**
	 * Calling init again after the first time does nothing, so counts gathered so far are kept.
	 */
	public static void init(){
		if (!exists){
			new FlurryLogger();
		}
	}
	
	public static void startSession(Context context){
		contextActivity = context;
		FlurryAgent.onStartSession(context, FLURRY_API_KEY);
	}
	
	public static void endSession(Context context){
		FlurryAgent.onEndSession(context);
	}
	
	public static void setUserId(String userId){
		FlurryAgent.setUserId(userId);
	}
	
	/**
	 * The timestamp uses the device's default time zone, and Locale.US keeps its digits ASCII
	 * whatever the device language is.
	 */
	public static void logStart(){
		refreshMap();
		
		startTime = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		map.put(PARAM_TIME_STARTED, sdf.format(new Date(startTime)));
		
		FlurryAgent.logEvent(EVENT_START_APP, map);
	}
	
	public static void logFinish(){
		refreshMap();
		
		//	Time finished
		finishTime = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		map.put(PARAM_TIME_FINISHED, sdf.format(new Date(finishTime)));
		
		//	Calculate session duration = finish time - start time
		if (startTime > 0) {
			// The elapsed milliseconds are formatted as a time of day counted from the epoch. For
			// example, 5,025,000 ms gives 01:23:45. HH shows only hours within one day, so
			// 90,000,000 ms (25 h) appears as 01:00:00.
			sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
			// A duration must not be shifted by the local time zone offset
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			map.put(PARAM_SESSION_DURATION, sdf.format(new Date(finishTime - startTime)));
		} else {
			// Covers a finish that is logged without a logStart since the class loaded.
			map.put(PARAM_SESSION_DURATION, STR_UNKNOWN);
		}
		
		//	Log finish
		FlurryAgent.logEvent(EVENT_FINISH_APP, map);
	}
	
	/**
	 * Sends four separate events in a fixed order: location plays, shop levels, purchases and
	 * payments. refreshMap runs before each one, so no event carries keys left over from the one
	 * before.
	 */
	public static void logGameStats(){
		//	Locations played in
		refreshMap();
		for (int i = 0; i < playedInLocation.length; ++i){
			map.put(locationParams[i], String.valueOf(playedInLocation[i]));
		}
		FlurryAgent.logEvent(EVENT_PLAYED, map);
		
		//	Shop state
		refreshMap();
		// Reads the current level of each good straight from Shop.item_type rather than from a
		// counter kept here.
		map.put(PARAM_GOOD_LVL_KATUSHKA, String.valueOf(Shop.item_type[Shop.SHOP_KATUSHKA]));
		map.put(PARAM_GOOD_LVL_KORM, String.valueOf(Shop.item_type[Shop.SHOP_KORM]));
		map.put(PARAM_GOOD_LVL_LESKA, String.valueOf(Shop.item_type[Shop.SHOP_LESKA]));
		map.put(PARAM_GOOD_LVL_LODKA, String.valueOf(Shop.item_type[Shop.SHOP_LODKA]));
		map.put(PARAM_GOOD_LVL_NAJIVKA, String.valueOf(Shop.item_type[Shop.SHOP_NAJIVKA]));
		map.put(PARAM_GOOD_LVL_PODSACHEK, String.valueOf(Shop.item_type[Shop.SHOP_PODSACHEK]));
		map.put(PARAM_GOOD_LVL_RADAR, String.valueOf(Shop.item_type[Shop.SHOP_RADAR]));
		map.put(PARAM_GOOD_LVL_UDOCHKA, String.valueOf(Shop.item_type[Shop.SHOP_UDOCHKA]));
		FlurryAgent.logEvent(EVENT_SHOP_STATE, map);
				
		//	Goods bought
		refreshMap();
		// These counts are the ones accumulated through setGoodBuy and increaseGoodBuy.
		map.put(PARAM_GOOD_BUY_KATUSHKA, String.valueOf(shopGoodBuys[Shop.SHOP_KATUSHKA]));
		map.put(PARAM_GOOD_BUY_KORM, String.valueOf(shopGoodBuys[Shop.SHOP_KORM]));
		map.put(PARAM_GOOD_BUY_LESKA, String.valueOf(shopGoodBuys[Shop.SHOP_LESKA]));
		map.put(PARAM_GOOD_BUY_LODKA, String.valueOf(shopGoodBuys[Shop.SHOP_LODKA]));
		map.put(PARAM_GOOD_BUY_NAJIVKA, String.valueOf(shopGoodBuys[Shop.SHOP_NAJIVKA]));
		map.put(PARAM_GOOD_BUY_PODSACHEK, String.valueOf(shopGoodBuys[Shop.SHOP_PODSACHEK]));
		map.put(PARAM_GOOD_BUY_RADAR, String.valueOf(shopGoodBuys[Shop.SHOP_RADAR]));
		map.put(PARAM_GOOD_BUY_UDOCHKA, String.valueOf(shopGoodBuys[Shop.SHOP_UDOCHKA]));
		FlurryAgent.logEvent(EVENT_SHOP_BUY, map);
		
		//	Pay events
		refreshMap();
		map.put(PARAM_PAY_REGISTER, String.valueOf(payEvents[PAY_EVENT_REGISTER]));
		map.put(PARAM_PAY_10000, String.valueOf(payEvents[PAY_EVENT_10000]));
		map.put(PARAM_PAY_35000, String.valueOf(payEvents[PAY_EVENT_35000]));
		// Reports the Shop.money balance as it stands when logging happens, not a counter.
		map.put(PARAM_PAY_MONEY, String.valueOf(Shop.money));
		FlurryAgent.logEvent(EVENT_PAY, map);
	}
	
	/**
	 * An index outside the array is ignored without any error. With nine locations, for example,
	 * location 9 or -1 changes nothing.
	 */
	public static void setPlayedInLocation(int location, int value){
		if (location < playedInLocation.length && location > -1)
			playedInLocation[location] = value;
	}
	
	public static void increasePlayedInLocation(int location){
		if (location < playedInLocation.length && location > -1)
			++playedInLocation[location];
	}
	
	/**
	 * goodId is expected to be one of the Shop slot constants that logGameStats reads back.
	 */
	public static void setGoodBuy(int goodId, int value){
		if (goodId < shopGoodBuys.length && goodId > -1)
			shopGoodBuys[goodId] = value;
	}
	
	public static void increaseGoodBuy(int goodId){
		if (goodId < shopGoodBuys.length && goodId > -1)
			++shopGoodBuys[goodId];
	}
	
	/**
	 * These index payEvents, so GCanvas.SHOP_ITEMS must have at least three entries or
	 * logGameStats throws when it reads them.
	 */
	private static final int PAY_EVENT_REGISTER = 0;
	private static final int PAY_EVENT_10000 = 1;
	private static final int PAY_EVENT_35000 = 2;
	
	public static void setPayEvent(int eventId, int value){
		if (eventId < payEvents.length && eventId > -1)
			payEvents[eventId] = value;
	}
	
	/**
	 * Out-of-range ids are ignored, as in the other counter methods.
	 */
	public static void increasePayEvent(int eventId){
		if (eventId < payEvents.length && eventId > -1)
			++payEvents[eventId];
	}
	
	/**
	 * Clearing the map instead of allocating a new one keeps a single instance for every event.
	 */
	private static void refreshMap(){
		if (map == null)
			map = new HashMap<String, String>();
		else
			map.clear();
	}
}
