/*
 * A SurfaceView acts as the game's screen and holds in static fields the screen size, key bit
 * masks, touch position, and game state and sub-state that the rest of the game reads and writes.
 * The surface callbacks record the screen size and start, resume or pause a FishingThread. The
 * update methods for the invite, language and country screens advance gameSubState one step per
 * call, read keyBitOn and the touch helpers, and set needRepaint. The matching draw methods render
 * the current step. The keypad layout comes from getKeyRect, which depends on KEYBOARD_TOP, so a
 * draw must set that value before touches can be mapped to keys.
 */
package com.branora.fishing_b;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback{    
	
	/**
	 * Zero until surfaceChanged first runs; every layout calculation below scales from these
	 * values.
	 */
	public static int WIDTH;
	public static int HEIGHT; 
	
	public static int HALF_HEIGHT;
	public static int HALF_WIDTH;
	/**
	 * Screen width less 20 pixels, set together with the other sizes in surfaceChanged.
	 */
	static int PARSE_WIDTH;

	/**
	 * When this equals 3, drawRegister takes its own branch, where sub-state 3 shows the money
	 * list; -1 means not set.
	 */
	public static int providerID=-1;
	

	/**
	 * Bit mask of pressed keys tested by the update methods: 0x20 is checked together with
	 * touchCANCEL, 0x1090 or 0x10 together with touchOK, 0x100 to 0x10000 are digits 1 to 9,
	 * 0x20000 is digit 0, and 0xC0000 deletes a character.
	 */
	private static int keyBitOn=0;   
	private static int keyBit=0;
	
	
	public static int gameState=0;

	private static Context context;
	/**
	 * Every update method treats 0 as its setup pass and moves this value forward as the screen
	 * advances.
	 */
	private static int gameSubState=0;
	static boolean needRepaint=false;
	
	public static String countryList;
	public static Vector mccVector;
	static GString strTmp, strMoney; 
	static GString[]  listItem;
	static int selItem;
	
	
	static GString[]  scrollText;
	
	/**
	 * Entries are parallel to strLangMenuHeader, so the header can be shown in whichever language
	 * is currently highlighted.
	 */
	private static String[] strLangMenu={
		"English",
		"Deutsch",
		"Français",
		"Español",
		"Italiano"
	};

	private static String[] strLangMenuHeader={
		"Select Language",
		"Sprache wählen",
		"Choisir langue",
		"Elegir idioma",
		"Scegli lingua"
	};
		
	/**
	 * Set from mccVector at index COUNTRY_NUM when a country is confirmed, then saved by
	 * saveParams.
	 */
	private static String mcc=null;
	
	static int playerLevel=0;
	
	
	/**
	 * Running total of invite bonuses; it sets which bonus tier updateInvait applies.
	 */
	public static int REGISTERED_MONEY_FRIEND=0;
	
	static int SCROLL_SIZE=0;

	/**
	 * -1 means nothing has been chosen yet; the country menu turns this into row 0 with Math.max.
	 */
	static int COUNTRY_NUM=-1;
	static int LANGUAGE_NUM=-1;
	// touch
	static int PRESS_X=-1;
	/**
	 * -1 on both axes means no touch is waiting; updateInvait resets them after it handles a
	 * keypad hit.
	 */
	static int PRESS_Y=-1;
	/**
	 * HEIGHT is still 0 when the class is loaded, so this starts at 0. drawRegister or drawInvait
	 * overwrite it before the keypad rectangles are used.
	 */
	private static int KEYBOARD_TOP=HEIGHT*3/5;
	GString gsKeyTitle;
	GString gsKeyboard;
	GString[] gsRegKey;
	GString gsErrorCode;
	GString gsPhoneTitle;
	GString gsPhoneInvait;
	public boolean countryJustSelected=false;
	boolean send_sms=false;
	/**
	 * Phone number being typed for the invite; it starts as "+" and is limited to 16 characters.
	 */
	String strPhoneInvait="+";
	int countryMenuItem=0;
	int langMenuItem=0;
	

	void drawRegister(Graphics g){
		drawTextBackground(g);
		if(providerID==3){
			switch(gameSubState){
			case 3:
				int y=RBase.MENU_TOP_Y+(Shop.imgMoney.getHeight()/3);
				if(Shop.imgMoney!=null) g.drawBitmap(Shop.imgMoney, HALF_WIDTH, y, 17);
				y+=Shop.imgMoney.getHeight();
				strMoney.draw(g, HALF_WIDTH, y, 17);
				y+=strMoney.getHeight();
				// The list fills the space from just below the money text down to 80 pixels above
				// the bottom edge.
				drawListItem(g, y, HEIGHT - 40 - 40);
				break;
			default:
				drawTextScreen(g);
			}
		}
		else{
			if(gameSubState==1){
				int y=RBase.MENU_TOP_Y+(Shop.imgMoney.getHeight()/3);
				if(Shop.imgMoney!=null) g.drawBitmap(Shop.imgMoney, HALF_WIDTH, y, 17);
				y+=Shop.imgMoney.getHeight();
				strMoney.draw(g, HALF_WIDTH, y, 17);
				y+=strMoney.getHeight();
				drawListItem(g, y, HEIGHT - 40 - 40);				

			}
			else if(gameSubState==5){//REGISTER

				int curY = RBase.CODE_TITLE_TOP;
				int keyLeft;
				int keyTop;
				
				int letterHeight = GString.getHeight(0);
				int keyCodeHeight1 = letterHeight + 2;
				// Wide enough for 16 digit characters plus 8 pixels; the loop below divides it
				// into four equal cells, one for each key group.
				int keyCodeWidth1 = 16 * GString.charWidth('0', 0) + 6 + 2;
				keyTop = curY;
				keyLeft = HALF_WIDTH - keyCodeWidth1/2 - 2;
				gsKeyTitle.draw(g,keyLeft, keyTop, 20);
				curY += gsKeyTitle.getHeight() + 5;
				
				for( int i = 0; i < 4; i++ ){			
					// draw rect
					g.setColor(0xFF2B3652);
					g.fillRect(keyLeft, curY, keyCodeWidth1 / 4 - 2, keyCodeHeight1 + 2);
					g.setColor(0xFF186185);
					g.drawRect(keyLeft, curY, keyCodeWidth1 / 4 - 2, keyCodeHeight1 + 2);
					// Anchor 17 centres each group; the offset of one eighth of the total width is
					// half a cell.
					gsRegKey[i].draw(g, keyLeft + keyCodeWidth1/8 - 1, curY + 2, 17);
					keyLeft += keyCodeWidth1 / 4;
				}
				

				curY += keyCodeHeight1*2 - 14;

				if( gsErrorCode.length() != 0 ){	
					keyLeft = HALF_WIDTH - keyCodeWidth1/2 - 2;
					// draw rect
					g.setColor(0xFF2B3652);
					g.fillRect(keyLeft, curY, keyCodeWidth1, keyCodeHeight1 + 2);
					g.setColor(0xFF186185);
					g.drawRect(keyLeft, curY, keyCodeWidth1, keyCodeHeight1 + 2);
					gsErrorCode.draw(g, HALF_WIDTH, curY, 17);
				}
				curY += keyCodeHeight1*2 - 6;

				int wChar=GString.charWidth('4',0)*2;

				int keyboardLeft=HALF_WIDTH-gsKeyboard.length()*wChar/2;
				// Saved so that getKeyRect lays out, and hit-tests, the keypad at the row where it
				// was drawn.
				KEYBOARD_TOP=curY;
				for (int i = 0; i < gsKeyboard.length(); i++) {
					Rect area=getKeyRect(i);
					
					g.setColor(0xFF404060);
					// Each key is filled 1 pixel in from the sides and extends 1 pixel above and
					// below its cell.
					g.fillRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
					g.setColor(0xFF186185);
					g.drawRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
					
					gsKeyboard.drawChar(g, i, area.centerX(), area.centerY()-gsKeyboard.getHeight()/2, 17);
				}

			}
			else{
			    drawTextScreen(g);
			}
		}
		
	}
	
	/**
	 * Sub-states: 0 builds the intro text, 1 waits for OK or cancel, 2 edits the number, 3 sends
	 * the SMS, and 4 shows the result. Cancel from any step calls setState(2).
	 */
	void updateInvait(){
		if(gameSubState==0){
			makeScrollText(Lang.str[174],Lang.str[137]);
			setSoftKeyLR(Lang.str[125], Lang.str[122]);
			needRepaint=true;
			++gameSubState;
		}
		else {
			up_down(scrollText, SCROLL_SIZE);
			if(gameSubState==1){
				if((keyBitOn&0x20)!=0 || touchCANCEL()) {
					FishingActivity fishActiv=FishingActivity.fishActiv;
					FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","cancel 1", playerLevel+1);
					setState(2, null, null);
				}
				else if((keyBitOn&0x1090)!=0 || touchOK()){	
					gsPhoneTitle= new GString(Lang.str[140],0);
					strPhoneInvait="+";
					gsPhoneInvait=new GString(strPhoneInvait,0);
					++gameSubState;
					needRepaint=true;
					clearPressed();
				}
			}
			else if(gameSubState==2){
				// delete last character
				if((keyBitOn&0xC0000)!=0){
					if(strPhoneInvait.length()>0){
						strPhoneInvait=strPhoneInvait.substring(0, strPhoneInvait.length()-1);
						needRepaint=true;	
					}
				}

				// digit keys
				if(strPhoneInvait.length()<16 && (keyBitOn&0x3FF00)!=0){
					if((keyBitOn&0x20000)!=0){
						if(strPhoneInvait.length()==0){
							strPhoneInvait+='+';
						}
						else{
							strPhoneInvait+='0';
						}
					}
					else{
						if((keyBitOn&0x100)!=0) strPhoneInvait+='1';
						else if((keyBitOn&0x200)!=0) strPhoneInvait+='2';
						else if((keyBitOn&0x400)!=0) strPhoneInvait+='3';
						else if((keyBitOn&0x800)!=0) strPhoneInvait+='4';
						else if((keyBitOn&0x1000)!=0) strPhoneInvait+='5';
						else if((keyBitOn&0x2000)!=0) strPhoneInvait+='6';
						else if((keyBitOn&0x4000)!=0) strPhoneInvait+='7';
						else if((keyBitOn&0x8000)!=0) strPhoneInvait+='8';
						else if((keyBitOn&0x10000)!=0) strPhoneInvait+='9';
					}
					needRepaint=true;
				}
				
				
				
				// Touch keys 0 to 9 append a digit and key 10 erases. A touch erase keeps at least
				// one character, so "+" stays "+", while key deletion can empty the string.
				int keyId=getKeyIdByCoords(PRESS_X, PRESS_Y);
				if(keyId>-1){
					if(keyId<=9 && strPhoneInvait.length()<16){
						if(strPhoneInvait.length()==0 && keyId==0){
							strPhoneInvait+="+";
						}
						else{
							strPhoneInvait+=keyId;
						}
					}
					else if(keyId>9 && strPhoneInvait.length()>1){
						strPhoneInvait=strPhoneInvait.substring(0, strPhoneInvait.length()-1);
					}
					PRESS_X=-1;
					PRESS_Y=-1;
					needRepaint=true;
					clearPressed();
				}
				// The displayed GString is refreshed only on passes that flagged a repaint.
				if(needRepaint )gsPhoneInvait.setString(strPhoneInvait);
				if( (keyBitOn&0x20)!=0  || touchCANCEL()){
					FishingActivity fishActiv=FishingActivity.fishActiv;
					FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","cancel 2", playerLevel+1);

					setState(2, null, null);
				}else if(strPhoneInvait.length()>0  && ((keyBitOn&0x10)!=0 || touchOK())){
					makeScrollText(Lang.str[174],Lang.str[144]);
					++gameSubState;
					needRepaint=true;
					clearPressed();
				}
			}
			else if(gameSubState==3){
				if(!send_sms){
					send_sms=true;
					if(FishingActivity.sendTo(strPhoneInvait, Lang.str[138]+FishingActivity.SMS_INVITE_URL)){
						makeScrollText(Lang.str[174],Lang.str[139]);
						// Bonus tiers: 100 until the total reaches 1000, then 10 until 1100, then
						// 1 until 1200, then nothing. For example, totals of 990, 1090 and 1100
						// become 1090, 1100 and 1101.
						if(REGISTERED_MONEY_FRIEND<1000){
							REGISTERED_MONEY_FRIEND+=100;
							Shop.money+=100;
						}
						else if(REGISTERED_MONEY_FRIEND<1100){
							REGISTERED_MONEY_FRIEND+=10;
							Shop.money+=10;
						}
						else if(REGISTERED_MONEY_FRIEND<1200){
							REGISTERED_MONEY_FRIEND+=1;
							Shop.money+=1;
						}
						FishingActivity fishActiv=FishingActivity.fishActiv;
						FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","complete", playerLevel+1);

					}
					else {
						FishingActivity fishActiv=FishingActivity.fishActiv;
						FishingActivity.reportAnalytics("Navigation", "GS_INVAIT","failed", playerLevel+1);
                        makeScrollText(Lang.str[174],Lang.str[146]);
					}
					send_sms=false;
					needRepaint=true;
					setSoftKeyLR(null, Lang.str[133]);
					// Moves to sub-state 4, where only cancel is handled, so the SMS is sent at
					// most once for each pass through sub-state 3.
					++gameSubState;
					clearPressed();
				}
			}
			else if(gameSubState==4){
				if( (keyBitOn & 0x20)!=0 || touchCANCEL()){
					setState(2, null, null);
				}
			}
		}
		
		
	}
	/**
	 * Linear scan that returns the first key whose rectangle contains the point, or -1 if none
	 * does.
	 */
	int getKeyIdByCoords(int x,int y){
		Rect area;
		int idKey=-1;
		for (int i = 0; i < gsKeyboard.length(); i++) {
			area = getKeyRect(i);
			if (area.contains(x, y)) {
				return i;
			}
		}			
		return idKey;
	}
	
	/**
	 * Keys are square, with side round(0.99*WIDTH/6), five to a row, centred on the screen. Keys 0
	 * to 4 form the first row, 5 to 9 the second, and 10 sits alone at the left of a third row 2
	 * pixels lower. With WIDTH 480 the side is 79 and the left edge is 240-197=43, so key 7 sits
	 * at left 201, top KEYBOARD_TOP+79. Any other id gets the corner (-1,-1).
	 */
	Rect getKeyRect(int keyId) {

		int letterHeight = GString.getHeight(0);
		int keyCodeHeight = letterHeight + 2;
		int keyCodeWidth = 16 * GString.charWidth('0', 0) + 6 + 2;
		int keyLeft = HALF_WIDTH - keyCodeWidth/2 - 2;
		int wChar = (int) Math.round(0.99 * WIDTH / 6);
		int hChar=wChar;
		int keyboardLeft=HALF_WIDTH - hChar * 5 / 2;
		int keyboardTop=KEYBOARD_TOP;
		int keyboardRowCount=2;
		int keyboardRowCell=5;
		int left;
		int top;
		
		if (keyId < keyboardRowCell) {
			left = keyboardLeft + keyId * hChar;
			top = keyboardTop;
		} else if (keyId >= keyboardRowCell && keyId < keyboardRowCount
				* keyboardRowCell) {
			left = keyboardLeft + (keyId - keyboardRowCell) * hChar;
			top = keyboardTop + hChar;
		} else if (keyId==keyboardRowCount*keyboardRowCell) {
			left = keyboardLeft;
			top = hChar*keyboardRowCount+keyboardTop+2;
		}
		else {
			left = -1;
			top = -1;
		}
		return new Rect(left, top, left + hChar, top + hChar);
	}
	void drawInvait(Graphics g){
		drawTextBackground(g);
		if(gameSubState==2)
		{
			int x0,y0;
			int wKeyboard;
			int hKeyboard;
			
			int CODE_HEIGHT = GString.getHeight(0) + 2;
			
			
			// The number field is two thirds of this height, which gives it the same height as one
			// text line plus 2 pixels.
			hKeyboard=(GString.getHeight(0) + 2)*5/3;
			wKeyboard=GString.charWidth('0', 0) * 16 + 6 + 2;
			
			x0 = HALF_WIDTH - wKeyboard/2 - 2;
			// Screen type 3 starts the block higher, at one seventh of the height instead of one
			// third.
			if(FishingActivity.screenType==3)
				y0=HEIGHT / 7;
			else
				y0=HEIGHT / 3;
			
			gsPhoneTitle.draw(g,x0, y0, 36);
			
			y0+=gsPhoneTitle.getHeight()+5;
			
			g.setClip(0, 0, WIDTH, HEIGHT);
			// phone rect
			g.setColor(0xFF404060);
			g.fillRect(x0,y0,wKeyboard-2,hKeyboard*2/3);
			g.setColor(0xFF186185);
			g.drawRect(x0,y0,wKeyboard-2,hKeyboard*2/3);
			// phone text
			gsPhoneInvait.draw(g,x0+1,y0+2,20);

			// Places the keypad 15 pixels under the number field. This must happen before
			// getKeyRect is called here and in the hit test in updateInvait.
			KEYBOARD_TOP=y0+(hKeyboard*2/3+15);
			Rect area;
			g.setClip(0, 0, WIDTH, HEIGHT);
			for (int i = 0; i < gsKeyboard.length(); i++) {
				area = getKeyRect(i);
	
				g.setColor(0xFF404060);
				g.fillRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
				g.setColor(0xFF186185);
				g.drawRect(area.left+1,area.top-1,area.width()-2,area.height()+2);
				
				gsKeyboard.drawChar(g, i, area.centerX(), area.centerY()-gsKeyboard.getHeight()/2, 17);
			}				

		
		}
		

		else{
		    drawTextScreen(g);
		}

		
	}
	/**
	 * Appends bytes up to LF or end of stream, drops CR and casts each byte to a char without
	 * decoding. It returns the same buffer, which the caller must clear before reading the next
	 * line.
	 */
	private StringBuffer readLine(DataInputStream in,StringBuffer s)throws IOException
	{
		int c;
		for (c=in.read();c!=0x0A&&c!=-1;c=in.read()) if(c!=0x0D) s.append((char)c);
		return s;
	}
	
	/**
	 * Loads the raw resource of the given name. Each line is split on its first five ';' into six
	 * fields, and an empty line or end of stream stops the loop. A line with fewer than five
	 * separators makes substring throw, and any exception returns null instead of a partial
	 * Vector.
	 */
	private Vector loadShortCode(String fileName){
		Vector<String[]> vector=null;

		try {
			vector=new Vector<String[]>(60);
			String[] infoShortCode;
			StringBuffer sbufString=new StringBuffer();
			String strLine;
			String strTmp;
            
            Resources res = context.getResources();
            int resId = res.getIdentifier(context.getPackageName()+":raw/"+fileName, null, null);
            InputStream is = res.openRawResource(resId);
            DataInputStream dis = new DataInputStream(is);
            
			// each line holds six fields separated by ';'
			while(readLine(dis,sbufString).length()>0){
				infoShortCode=new String[6];
				
				strLine=sbufString.toString();
				int idx1=0;
				int idx2=strLine.indexOf(";", idx1);
				
				for(int ii=0;ii<5;++ii){
					strTmp=strLine.substring(idx1, idx2);
					infoShortCode[ii]=strTmp;
					idx1=idx2+1;
					idx2=strLine.indexOf(";", idx1);
				}
				infoShortCode[5]=strLine.substring(idx1);
				vector.addElement(infoShortCode);
				sbufString.delete(0, sbufString.length());
			}
			
			dis.close();
		} catch (Exception e) {
			vector=null;
		}
		return vector;
	}


	void updateSelectLanguage()
	{
		// Sound is stopped and disabled on every pass while this menu is open.
		PNSound.stop();
		PNSound.disable();
		if(gameSubState==0){
			langMenuItem=0;
			gameSubState++;
			// The header follows the highlighted row, so it appears in that row's language.
			strTmp=new GString(strLangMenuHeader[langMenuItem],1);
			makeListItem(strLangMenu,langMenuItem);
			setSoftKeyLR("OK", null);
			keyBitOn=0;
			keyBit=0;
		}
		else{
			scrollListItem();
			
			if(langMenuItem!=selItem){
				langMenuItem=selItem;
				strTmp=new GString(strLangMenuHeader[langMenuItem],1);
				needRepaint=true;
			}
			
			boolean touchDirectItem=false;
			int touchI=touchItem();
			// Tapping a row selects it and confirms it immediately.
			if(touchI>=0 && touchI<listItem.length){
				selItem=touchI;
				touchDirectItem=true;
			}
			
			if( ((keyBitOn&0x1090)!=0 || touchOK()) || touchDirectItem){
				
				GCanvas.LANGUAGE_NUM=langMenuItem=selItem;
				// The chosen pack must be loaded before setState(0) switches to the next screen.
				loadLanguagePack();

				setState(0);
				needRepaint=true;
			}
			
		}
	}
	void drawSelectLanguage(Graphics g){
		drawSubMenuScreen(g);
	}
	
	void updateSelectCountry(){
		countryJustSelected=true;
		if (gameSubState == 0) {
			System.out.println("before splitting: countryList = " + countryList);
			// Menu rows come from countryList split on '|', and mccVector is indexed in the same
			// order.
			Vector countriesVector = splitValue(countryList, '|');
			String[] strCntrMenu = new String[countriesVector.size()];
			countriesVector.copyInto(strCntrMenu);
			
			countryMenuItem = 0;
			gameSubState++;
			strTmp = new GString(Lang.str[169], 0);
			makeListItem(strCntrMenu, countryMenuItem);
			// The highlight opens on the previously chosen country, or on row 0 if none was
			// chosen.
			selItem = Math.max(0, COUNTRY_NUM);
			setSoftKeyLR(Lang.str[120], null);
			keyBitOn = 0;
			keyBit = 0;
		}
		else{
			scrollListItem();			
			if(countryMenuItem!=selItem){
				countryMenuItem=selItem;
				needRepaint=true;
				clearPressed();
			}
			
			boolean touchDirectItem=false;
			int touchI=touchItem();
			if(touchI>=0 && touchI<listItem.length){
				selItem=touchI;
				// Here a tap only moves the selection; OK is still needed to confirm.
				touchDirectItem=false;
			}
			
			if( ((keyBitOn&0x1090)!=0 || touchOK()) || touchDirectItem){
				
				GCanvas.COUNTRY_NUM=langMenuItem=selItem;
				mcc=(String)mccVector.elementAt(COUNTRY_NUM);
				saveParams();
				setState(0, null, null);
				needRepaint=true;
			}
			
		}
	}
	
	void drawSelectCountry(Graphics g){
		drawSubMenuScreen(g);
	}
	
	void loadLanguagePack()
	{
		try {
			Lang.setContext(context);

			// Indices 0 to 4 load "lng0" to "lng4" and anything else loads "lng". On IOException
			// the trace is printed and no new pack is loaded.
			switch(GCanvas.LANGUAGE_NUM)
			{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				Lang.load("lng"+GCanvas.LANGUAGE_NUM);
				break;
			default:
				Lang.load("lng");
				break;
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	
	}

    @Override
    public void surfaceChanged(SurfaceHolder holder, 
                               int format, 
                               int width, 
                               int height) {
    	WIDTH=width;
    	HALF_WIDTH=WIDTH/2;
    	HEIGHT=height;
    	HALF_HEIGHT=HEIGHT/2;
    	// Leaves 20 pixels out of the full width.
    	PARSE_WIDTH=WIDTH-16-4;
    	
    }
	public FishingThread thread;
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	// One thread lives across surface recreation: it is created and started on the first
    	// surface, resumed on later ones, and paused in surfaceDestroyed.
    	if(thread==null){
	        thread = new FishingThread();
	        thread.start();
    	}else{
    		thread.resumeThread();
    	}
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	thread.pauseThread();
    }
    
	public void killThread(){
		if(thread!=null){
			thread.stopThread();
		}
	}
    

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventHandled = false;
        int x = (int) event.getX(); //touch location in pixels
        int y = (int) event.getY();

        // Down, move and up go to the pointer handlers. Cancel is consumed with no action, and any
        // other action returns false.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	pointerPressed(x, y);
            eventHandled = true;
            break;
        case MotionEvent.ACTION_MOVE:
        	pointerDragged(x, y);
            eventHandled = true;
            break;
        case MotionEvent.ACTION_UP:
        	pointerReleased(x, y);
            eventHandled = true;
            break;
        case MotionEvent.ACTION_CANCEL:
            eventHandled = true;
            break;
        }


        return eventHandled;
    }
    
    // maps Android key codes to J2ME-style key codes, 0 if unmapped
    public int translateKeycode(int kc){
		// Digits map to their character codes (KEYCODE_5 becomes 53) and the D-pad maps to -1 to
		// -5. Every other key returns 0.
		int val = 0;
		switch (kc) {
		case KeyEvent.KEYCODE_0:
			val = 48;
			break;
		case KeyEvent.KEYCODE_1:
			val = 49;
			break;
		case KeyEvent.KEYCODE_2:
			val = 50;
			break;
		case KeyEvent.KEYCODE_3:
			val = 51;
			break;
		case KeyEvent.KEYCODE_4:
			val = 52;
			break;
		case KeyEvent.KEYCODE_5:
			val = 53;
			break;
		case KeyEvent.KEYCODE_6:
			val = 54;
			break;
		case KeyEvent.KEYCODE_7:
			val = 55;
			break;
		case KeyEvent.KEYCODE_8:
			val = 56;
			break;
		case KeyEvent.KEYCODE_9:
			val = 57;
			break;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			val = -5;
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			val = -2;
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			val = -3;
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			val = -4;
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			val = -1;
			break;
		}
		
		return val;
    }

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent keyevent){
		boolean eventHandled = true;
		switch(keyCode)
		{
		// Back goes from state 0 to 29 after a country has been picked, otherwise to -1. It goes
		// from 2 to 10, from 28 to -1 and from 29 to 28. Any other state is treated as a cancel
		// touch.
		case KeyEvent.KEYCODE_BACK:
			switch(gameState){
			case 0:{
				if(countryJustSelected)
					setState(29);
				else{
					setState(-1);
				}
			}break;
			case 2:
				setState(10);
				break;
			case 28:
				setState(-1);
				break;
			case 29:
				setState(28);
				break;
			default:
				pressTouchCANCEL();
				
				break;
			}
			break;
		default:
			int j2meKeycode = translateKeycode(keyCode);
			// Keys that translate to 0 are passed to the SurfaceView default handling, which
			// decides the return value.
			if(j2meKeycode != 0)
				keyPressed(j2meKeycode);
			else
				eventHandled = super.onKeyDown(keyCode, keyevent);
			break;
		}
	
		return eventHandled;
	}
}
