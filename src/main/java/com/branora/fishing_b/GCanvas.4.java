package com.branora.fishing_b;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Calendar;
import java.util.Date;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback {

	public static int WIDTH;
	public static int HEIGHT;
	public static int HALF_WIDTH;
	public static int HALF_HEIGHT;
	
	// Dynamic key press state vector
	private static int keyBitOn = 0; 
	private static int keyBitOff = 0;
	private static int keyBit = 0;
	
	// State of current subgame
	private static int gameSubState = 0;
	
	static boolean needRepaint = false;
	public static boolean russianVersion = false;
		
	// ONLINE STATISTICS ----------------------------------------------
	public static int STATISTIC_ID    = -1;
	public static int STATISTIC_RANGE = 9999999;
	public static String STATISTIC_NAME  = "USER00";
	public static int STATISTIC_TOTAL_SCORE = 0;
	// ----------------------------------------------------------------

	// STATISTICS -----------------------------------------------------
	static	int scrollPos = 0;
	static	int SCROLL_SIZE = 0;
	static  int[]  stat_scores = new int [10];
	static  int[]  stat_names = new int [10];
	static  long[] stat_date = new long [10];

	static  GString[] scrollText;
	static  GString[] strFish;
	static  GString[] strVeight;
	static  GString[] scrDate;
	static  Bitmap[] imgFish;
	static  GString strTmp;
	
	static int PRESS_X = -1;
	static int PRESS_Y = -1;
	
	private static Message m;

	GString gsLoginTitle, gsLogin;
	GString gsResultTitle, gsResult;

	GMap map;
	Shop shop;

	/* Display a sub menu list below the title	*/
	private final void drawSubMenuScreen(Graphics g) {
		drawBackground(g);
		drawTitleStr(g);
		int y0 = GString.getHeight(0) * 3;
		int y1 = HEIGHT - getSKeyHeight() * 2 + 2;
		drawListItem(g, y0, y1);
	}
	
	/* Update the item store state 		*/
	private final void updateShop() {
		switch(gameSubState) {
		/* Prepare menu bitmaps 		*/
		case 0:
			clearMenuBitmaps();
			setSoftKeyLR(Lang.str[161], Lang.str[122]);
			shop = new Shop();
			needRepaint = true;
			PNSound.play(1);
			gameSubState++;
			
			if(FishingActivity.fishActiv.hasInterstitial("GItem Store")) {
				FishingActivity.fishActiv.showInterstitial("GItem Store");
			}
			else {
				FishingActivity.fishActiv.casheInterstitial("GItem Store");
			}
			
			break;
		/* Read commands while in modal regime		*/
		default:
			needRepaint = true;
			shop.update(keyBit, keyBitOn, keyBitOff);
			/* Leave the store	*/
			if (  (keyBitOn  & 0x20 ) != 0 || touchCANCEL()) {
				PNSound.stop();
				PNSound.play (0);
				setState(17, Lang.str[120], null );
				/* Delete bitmaps 			*/ 
                shop.clear(); shop = null;                    
                System.gc(); Thread.yield();

			}
		}
	}
	
	/* Display the item store			*/
	private final void drawShop(Graphics g) {
		if(shop != null) shop.draw(g);
	}

	private final void updateMap(int timeFrame) {
		switch(gameSubState) {
		/* Prepare menu bitmaps 		*/
		case 0:
			clearMenuBitmaps();
			setSoftKeyLR(Lang.str[  1], Lang.str[122]);
			map = new GMap();
			needRepaint = true;
			PNSound.play(2);
			gameSubState++;
			break;
		/* Read commands while in modal regime		*/
		default:
			needRepaint = true;
			map.update (timeFrame, keyBit,keyBitOn,keyBitOff);
			/* Leave the map	*/
			if ((keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				PNSound.stop();
				setState(17, Lang.str[120], null);
				PNSound.play (0);
                map.clear ();
                map=null;
                System.gc();  Thread.yield(); 
			}
			/* Start the game at the selected place	*/
			else if ( (((keyBitOn  & 0x1090) != 0  || 
					touchOK()) && map.isEnabled() ) || map.startGame ) {
				PNSound.stop();
				setState(3, null, null);
				map.clear ();
				map=null;
				System.gc();  Thread.yield(); 
			}		
		}
	}
	/* Display the map			*/
	private final void drawMap(Graphics g) {
		if(map != null) map.draw(g);
	}

	// ********************************************* More Games

	private final void updateMoreGames() {
		
		m = Message.obtain(FishingActivity.browserHandlerMore);
		m.sendToTarget();
		setState(2);
	}
	
	private final void drawMoreGames(Graphics g) {
		drawTextScreen(g);
	}

	// ********************************************* Online Statistics
	
	boolean connect_to_server = false;
	PNhttp onlineServer = null;
	
	void makeStatStringsOnline(String[] strFish1,
	                           String[] strVeight1) {
		scrollText = new GString [strFish1.length];
		strFish  = new GString [strFish1.length];
		strVeight  = new GString [strFish1.length];
		scrDate  = new GString [strFish1.length];
		for( int i =0; i < stat_scores.length; i++ ) {
			scrollText[i] = new GString(""+(i+1)+".", 0);
			strFish[i]    = new GString (strFish1[i], 0);
			strVeight[i]  = new GString (strVeight1[i], 0);
			scrDate[i]    = new GString ("", 1);
		}
	}
	
	void makeStatStringsLocal() {
		scrollText = new GString [stat_scores.length];
		strFish  = new GString [stat_scores.length];
		strVeight  = new GString [stat_scores.length];
		scrDate  = new GString [stat_scores.length];
		for( int i =0; i < stat_scores.length; i++ ) {
			scrollText[i] = new GString (""+(i+1)+".", 1);
			strFish[i]    = new GString (Lang.str[stat_names[i] + 97] , 0);
			strVeight[i]  = new GString (""+stat_scores[i], 1);
			scrDate[i]    = new GString (getStrDateFromLong(stat_date[i]), 1);
		}
	}
	
	
	int celChar = 0;
	int itemX0  = 0; 
	int itemY0  = 0; 
	int itemDX  = 0; 
	int itemH   = 0;
	
	int tPressed = 0;
	int TPRESSED = 300;
	
	/* Display the player name editor	*/
	void drawEnterName(Graphics g) {
		
		drawTextBackground(g);
		
		int width = 0;
		
		if (russianVersion == true) width = GString.charWidth('Ы', 0) * RBase.digitKeyMult/RBase.digitKeyDiv;
		else                        width = GString.charWidth('W', 0) * RBase.digitKeyMult/RBase.digitKeyDiv;
		
		int cells = 6;
		int cellW = width+4;
		int cellH = GString.getHeight(0) * RBase.digitKeyMult/RBase.digitKeyDiv + 2;
		int poleH = cells*cellW;
		
		int xnum = HALF_WIDTH - poleH/2;
		int yposition = HALF_HEIGHT/2;
		
		gsLoginTitle.draw (g, HALF_WIDTH-1, yposition-cellH/2, 33 );
		
		itemX0 = xnum;
		itemY0 = yposition;
		itemDX = cellW;
		itemH  = cellH;
		
		// Display the result and the name cells
		g.setClip(0,0,WIDTH,HEIGHT);
		gsResultTitle.draw (g, HALF_WIDTH-1, yposition+HALF_HEIGHT/4+20, 17);
		gsResult.draw (g, HALF_WIDTH-1, yposition+HALF_HEIGHT/4+20+cellH, 17);
		for( int i=0; i<cells; i++ ) {
			g.setColor	(-13945262);
			g.fillRect  (xnum-1, yposition-1, width+2, cellH+2);
			if( i == celChar ) {
				drawOneArrow(g, xnum+width/2, yposition-15, 0);
				drawOneArrow(g, xnum+width/2, yposition+cellH+15, 1);				
				
				g.setColor(-1);
			}
			else {
				g.setColor(-15179387);
			}
			g.drawRect(xnum-1, yposition-1, width+2, cellH+2);
			
			gsLogin.drawChar(g, i, xnum+width/2, yposition+cellH/4, 17);
			xnum += cellW;
		}
	}
	
	private final void updateStatisticsOnline ( int timeFrame ) {
		String sURL = "";

		switch( gameSubState ) {
		case 0:
			// Show input message
			if ( STATISTIC_RANGE != 9999999 && STATISTIC_TOTAL_SCORE > 0 ) {
				makeScrollText ( Lang.str[ 6] , Lang.str[44]+" "+STATISTIC_TOTAL_SCORE+"\n"+"\n"+Lang.str[45]+" "+STATISTIC_RANGE ); 
			}
			else {
				makeScrollText ( Lang.str[ 6] , Lang.str[44]+" "+STATISTIC_TOTAL_SCORE+"\n"+"\n"+Lang.str[45]+" ---" ); 
			}
			setSoftKeyLR(Lang.str[47], Lang.str[122]);
			gameSubState++;
			needRepaint = true;
			break;
		case 1:
			up_down(scrollText, SCROLL_SIZE);
			if ( (keyBitOn & 0x1090) != 0 || touchOK() ) {
				gsLoginTitle = new GString (Lang.str[48] , 0);
				gsLogin = new GString (STATISTIC_NAME , 0);
				gsResultTitle = new GString (Lang.str[49] , 0);
				
				if ( STATISTIC_TOTAL_SCORE > 1000 ) {
					gsResult = new GString (STATISTIC_TOTAL_SCORE/1000+" kg "+ STATISTIC_TOTAL_SCORE%1000+" g", 0);
				}
				else {
					gsResult = new GString (STATISTIC_TOTAL_SCORE+" g ", 0);
				}
				
				
				setSoftKeyLR( Lang.str[128], Lang.str[122]);
				
				gameSubState++;
				
				clearPressed();
			}
			// Cancel statistics view	
			if ( (keyBitOn  & 0x20 ) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[120], null );
			}
			break;
		case 2:
			boolean changePosition = true;
			boolean selectUp       = false;
			boolean selectDown     = false;
			
			if ( PRESS_X != -1 || PRESS_Y != -1 )
				changePosition = false;
			
			if ( PRESS_Y < HEIGHT - getSKeyHeight() ) {
				int new_celChar = (PRESS_X-itemX0)/itemDX;
				
				// Clamp to the name length
				new_celChar=Math.max(0 ,new_celChar);
				new_celChar=Math.min(STATISTIC_NAME.length()-1 ,new_celChar);
				
				if ( celChar != new_celChar ) {
					celChar = new_celChar;
				}
				else {
					if ( PRESS_Y < itemY0 ) {selectUp   = true; }
					else
					if ( PRESS_Y > itemY0+itemH ) {selectDown = true;}
				}
			}
			
			if ( keyBitOn != 0 ||
					keyBit   != 0 || !changePosition ) {
				tPressed+=timeFrame;
				
				// Prev - Next Position
				if ( (keyBitOn & 0x804) != 0 ) {
					int newPos = --celChar;
					if ( newPos  < 0  ) { celChar = STATISTIC_NAME.length()-1; }
				} 
				if ( (keyBitOn & 0x2008) != 0 ) {
					int newPos = ++celChar;
					if ( newPos  >  STATISTIC_NAME.length()-1  ) { celChar = 0; }            		
				}
				
				// Cycle the selected character
				if ( selectUp   && tPressed > TPRESSED ||
						( keyBitOn & 0x201 ) != 0 || 
						( keyBit   & 0x201 ) != 0 && tPressed > TPRESSED ) {
					char[] s_array = STATISTIC_NAME.toCharArray();
					s_array[celChar] = GString.prevAlphabet(s_array[celChar]);
					STATISTIC_NAME = new String(s_array);
					gsLogin.setString(STATISTIC_NAME);
					tPressed = 0;
					if ( TPRESSED > 100 ) {
						TPRESSED-=20;
					}
				}else
				if ( selectDown && tPressed > TPRESSED    || 
						( keyBitOn & 0x8002 ) != 0 || 
						( keyBit   & 0x8002 ) != 0 && tPressed > TPRESSED ) {
					char[] s_array = STATISTIC_NAME.toCharArray();
					s_array[celChar] = GString.nextAlphabet(s_array[celChar]);
					STATISTIC_NAME = new String(s_array);
					gsLogin.setString(STATISTIC_NAME);
					tPressed = 0;
					if ( TPRESSED > 100 ) {
						TPRESSED-=20;
					}
				}
			}
			else {
				// Nothing pressed: reset the key repeat and wait
				tPressed = 0;
				TPRESSED = 300;
				break;
			}
			
			// If FIRE
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				// Start show loading message
				clearScrollText();
				makeScrollText ( Lang.str[50] , Lang.str[51] ); 
				setSoftKeyLR( null, Lang.str[121] );
				// Start and send stats
				// Connect HTTP

				if ( russianVersion == true ) {
					sURL = "http://www.stats-server.example/script/getstat.php?";
				}
				else {
					sURL = "http://www.stats-server.example/script/getstat_en.php?";
				}
				sURL += "id="+STATISTIC_ID+"&name="+java.net.URLEncoder.encode(STATISTIC_NAME)+"&score="+STATISTIC_TOTAL_SCORE;
				connect_to_server = true;
				onlineServer = new PNhttp(sURL);
				// Start
				onlineServer.start();
				gameSubState++;
				
				clearPressed();
			}
			// Cancel
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[120], null);
			}
			
			needRepaint = true;
			break;
			// Wait 
		case 3:
			// Update
			needRepaint = true;
			
			if ( onlineServer.isAlive() ) {
				Thread.yield();
				// Cancel the request
				if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
					onlineServer = null;
					connect_to_server = false;
					clearScrollText();
					setState(25, Lang.str[120], null);
				}
			}
			else {
				connect_to_server = false;
				if ( onlineServer   != null && 
						onlineServer.error() == false  ) {
					String s = onlineServer.getResponse();
					String	strID			= "";
					String	strRange		= "";
					String[] strName		= new String [10];
					String[] strScore		= new String [10];
					boolean errParse = true;
					
					int paramStat = 0;
					try {
						// GET INFO //
						if ( s.startsWith ("FISHSTAT~"))
						{
							int ls = s.length(), pos, begpos;
							String buffer ="";
							pos  = "FISHSTAT~".length();
							// ID
							begpos = pos;
							pos = s.indexOf('~', pos);
							buffer = s.substring (begpos, pos);
							strID = buffer;
							// Range
							begpos = pos+1;
							pos = s.indexOf('~', begpos);
							buffer = s.substring (begpos, pos);
							strRange = buffer;
							// statistics
							for( paramStat=0; ; paramStat++) {
								// Name
								begpos = pos+1;
								pos = s.indexOf('~', begpos);
								buffer = s.substring (begpos, pos);
								strName[paramStat] = buffer;
								// Score
								begpos = pos+1;
								pos = s.indexOf('~', begpos);
								buffer = s.substring (begpos, pos);
								strScore[paramStat] = buffer;
								
								int latestPos = s.lastIndexOf ('~', ls-1); if ( latestPos <= pos ) break;
							}
							errParse = false;
						}
					}
					catch(Exception e) { 
					}
					clearScrollText();
					if ( errParse == false ) {
						STATISTIC_RANGE = Integer.parseInt (strRange);
						STATISTIC_ID    = Integer.parseInt (strID);
						makeScrollText ( Lang.str[ 6] , Lang.str[44]+"\n"+Lang.str[45]+" "+strRange); 
						
						makeStatStringsOnline(strName, strScore);
						// Exit or Update stats
						setSoftKeyLR( Lang.str[128], Lang.str[121]);
						gameSubState+=2;    							
					}
					else {
						makeScrollText ( Lang.str[54] , Lang.str[152] ); 
						gameSubState++;
					}

				}
				else {
					clearScrollText();
					makeScrollText ( Lang.str[52] , Lang.str[53] ); 
					gameSubState++;
				}
				onlineServer = null;
			}


			break;
		case 4:
			needRepaint = true;
			up_down(scrollText, SCROLL_SIZE);
			
			// Cancel
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[120], null);
			}
			break;
		case 5:
			needRepaint = true;

			up_down(scrollText, SCROLL_SIZE);
			
			// Cancel
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
				setState(25, Lang.str[120], null);
			}
			// Send again
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				gameSubState = 0;
			}			
			break;
		}
	}

	public final void drawStatisticsOnline(Graphics g) {
		switch( gameSubState ) {
		/* Display dialog				*/
		case 1:
			drawTextScreen(g);
			break;
		case 2:
			drawEnterName(g);
			break;
		case 3:
		case 4:
			drawTextScreen(g);
			break;
		case 5:
			drawStatTable(g, 1);
			break;
		}
	}
	
	
	
	
	// ********************************************* Local Statistics
	private static void loadFishImages() {
		/* Load missing fish images		*/
		for( int i =0; i < 23; i++ )  {
			if(imgFish[i] == null) imgFish[i] = Fishing.loadScaledFishImage(i); 
		}
	}

	/* Creates scroll text			*/
	private final void makeStatisticsLocal() {
		loadFishImages();
		clearScrollText();
		strTmp = new GString (Lang.str[5], 0);
		makeStatStringsLocal();
		
		scrollPos = 0;
		SCROLL_SIZE = 0;
	}

	private final void updateStatistics ( ) {
		switch( gameSubState ) {
		/* Show statistics				*/
		case 0:
			makeStatisticsLocal();
			setSoftKeyLR(Lang.str[164], Lang.str[122]);
			gameSubState++;
            needRepaint = true;  
			break;
		case 1:
			up_down(scrollText, SCROLL_SIZE);
			/* Show dialog	about resetting	*/
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				clearScrollText ();
				makeScrollText(Lang.str[165], Lang.str[152] );
				setSoftKeyLR(Lang.str[125], Lang.str[126]);
				gameSubState++;
				
				clearPressed();
			}
			/* Cancel statistics view	*/
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				clearScrollText();
		  		setState(25, (String) null, (String) null);				
			}
			break;
		case 2:
			/* Confirm resetting	*/
			if ( (keyBitOn  & 0x1090) != 0 || touchOK() ) {
				setSoftKeyLR(Lang.str[164], Lang.str[122]);
				gameSubState = 0; 
				STATISTIC_TOTAL_SCORE = 0;
				for( int i =0; i < stat_scores.length; i++ ) {
					stat_scores[i] = 0;
					stat_names[i] = 0;
					stat_date[i] = 0;
				}
				
				// Reset Shop 
				Shop.resetItems();
				Shop.money=0;
				
                makeStatStringsLocal();
                saveParams();
                
                clearPressed();
			}
			/* Cancel resetting	*/
			if ( (keyBitOn  & 0x20) != 0 || touchCANCEL() ) {
				setSoftKeyLR(Lang.str[164], Lang.str[122]);
				clearScrollText();
				gameSubState = 0;
			}
			break;
		}
	}

	String getStrDateFromLong(long lDate) {
		Calendar c = Calendar.getInstance();
		
		Date dateI = new Date();
		dateI.setTime(lDate);
		c.setTime(dateI);
		
		int year    = c.get(Calendar.YEAR);
		// Calendar months are zero-based
		int month   = c.get(Calendar.MONTH) + 1;
		int day    = c.get(Calendar.DATE);
		
		return (day+"."+month+"."+year);
	}
	
	/* Display stats screen			*/
	public final void drawStatTable  ( Graphics g, int ST_ ) {
		int  TEXT_DY     = 0;
		int  TEXT_SPACE_Y= 3;
		
		g.setClip(0,0,WIDTH,HEIGHT);
		if ( scrollText == null || 
				scrollText[0] == null )
		{
			return;
		}

		loadFishImages();
		/* Display title & sky key	*/
		drawTextBackground(g);
		drawSKey  	   (g);		
		// Display the scroll array 

		// Set the global parameters
		int x0 = 4, xr = WIDTH-x0, minY = RBase.MENU_TOP_Y+4, maxY = HEIGHT-getSKeyHeight()-8;
		// Set the text position
		int y0 , dy;

		g.setClip(0,0,WIDTH,HEIGHT);
		// Define scroll the height		
		if ( ST_ == 1 ) {
			TEXT_DY = (scrollText[0].getHeight()*3)/2 + TEXT_SPACE_Y;
		}
		else {
			TEXT_DY = scrollText[0].getHeight()*5    + TEXT_SPACE_Y;
		}
		if ( SCROLL_SIZE == 0  ){
			SCROLL_SIZE = (maxY -minY+TEXT_SPACE_Y)/TEXT_DY;
		}
		// Set the text height
		TEXT_DY = (maxY -minY+TEXT_SPACE_Y)/SCROLL_SIZE;
		// dY
		dy= (maxY -minY-SCROLL_SIZE*TEXT_DY+TEXT_SPACE_Y)>>1;
		// Set begin position
		y0 = minY+dy;
		if ( scrollText.length < SCROLL_SIZE ) {
			y0+=(SCROLL_SIZE-scrollText.length)*TEXT_DY/2;
		}

		// Redraw text lines
		int i,j = 0;
		g.setClip(0,0,WIDTH,HEIGHT);
		for( i= scrollPos;	i < scrollText.length && j < SCROLL_SIZE; i++) {
			g.setClip(0,0,WIDTH,HEIGHT);
			g.setColor(-13421722);
			g.setClip(0,0,WIDTH,HEIGHT);
			g.drawRect(8    , y0-3 ,   WIDTH-16    , TEXT_DY-1);
			g.setColor(-14987916);
			g.setClip(0,0,WIDTH,HEIGHT);
			g.fillRect(8+1, y0-3+1, WIDTH-16-2, TEXT_DY-3);
			if ( scrollText[i] != null ) {
				scrollText[i].draw(g, 8  , y0, 20);
			}
			if (ST_ == 1 ){
				// Draw data
				strFish[i].draw(g, scrollText[i].getWidth()+WIDTH/5, y0, 20);
				strVeight[i].draw(g, xr-4  , y0, 24);
			}
			else
			if ( stat_scores[i] > 0 ) {
				// Draw data
				strFish[i].draw(g, scrollText[i].getWidth()+WIDTH/5, y0, 20);
				strVeight[i].draw(g, xr-4  , y0, 24);
				scrDate[i].draw(g, 8          , y0+TEXT_DY-TEXT_SPACE_Y, 36);
				if ( stat_names[i] >= 0 ){
					g.setClip(0,0,WIDTH,HEIGHT);
					g.drawBitmap(imgFish[stat_names[i]],HALF_WIDTH, TEXT_DY/2+y0, 3);
				}
			}
			y0 += TEXT_DY;
			j++;
      }
      // Draw scroll arrows
      drawArrows (g, ( scrollPos > 0  ), ( scrollPos  >=0 && scrollPos < scrollText.length-SCROLL_SIZE ), 3 );
  }

  public final void drawStatistics(Graphics g) {
		switch( gameSubState ) {
		/* Display statistics table				*/
		case 1:
			drawStatTable(g, 0);
			break;
		/* Display dialog				*/
		case 2:
			drawTextScreen(g);
			break;
		}
  }

  static int lastScores() {
	  return stat_scores[stat_scores.length-1];
  }
  
  static int getMaxWeight ( final int fish_name ) {
	  int weight = 0;
	  for( int i = 0; i < stat_names.length; i++ ) {
		  if ( stat_names[i] == fish_name &&
			   stat_scores[i] > weight )
		  {
			  weight = stat_scores[i];
		  }
	  }
	  return weight;
  }
}
