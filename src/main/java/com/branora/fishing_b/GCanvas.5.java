package com.branora.fishing_b;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Calendar;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback {
	
	public static int providerID = -1;
	
	public static int HALF_WIDTH;
	public static int WIDTH;
	public static int HEIGHT;
	
	static GString strTmp;
	static GString gsKeyLeft, gsKeyRight;
	private static int minSKWidth;
		
	private static int
	keyBitOn = 0, gameSubState = 0;

	static boolean needRepaint = false;
	
	static int ROW_DY;	// разстояние между строками
	
	static GString[] listItem;	// строки для показа в списке
	static int selItem; 		// выбранный пункт в списке 
	static String strMoneyMenu[];
	static int moneymenuItem;
	static GString strMoney;

	public static int
	INTERNAL_ID = 0,
	REGISTERED_CODE = 1,
	REGISTERED_MONEY1 = 0,
	REGISTERED_MONEY3 = 0,
	REGISTERED_MONEY_SMS_1 = 0,
	REGISTERED_MONEY_SMS_3 = 0,
	STATISTIC_TOTAL_SCORE = 0;
	
	static int[]
	stat_scores = new int[10],
	stat_names = new int[stat_scores.length];

	static long
	stat_date[] = new long[stat_scores.length];

	static int SCROLL_SIZE = 0;
	static GString[] scrollText;		// GString для скорлинга 

	static void updateScores(final int name, final int score, final int money) {
		Shop.money += money; // записываем добычу
		for (int i = 0; i < stat_scores.length; i++) {
			if (stat_scores[i] < score) {
				for (int j = stat_scores.length - 1; j > i; j--) {
					stat_scores[j] = stat_scores[j - 1];
					stat_names[j] = stat_names[j - 1];
					stat_date[j] = stat_date[j - 1];
				}
				stat_scores[i] = score;
				stat_names[i] = name;
				stat_date[i] = Calendar.getInstance().getTime().getTime();
				break;
			}
		}
		STATISTIC_TOTAL_SCORE = stat_scores[0] + stat_scores[1] + stat_scores[2];
		saveParams();
	}	
	static String SMS_PHONE = "", SMS_COST = "";
	static int FIRST_ITEM = 0, MIN_ITEM_Y = 0, MAX_ITEM_Y = HEIGHT;
	
	static int PRESS_X = -1, PRESS_Y = -1, DRAGG_X = -1, DRAGG_Y = -1;
	static int currentProductNumber = 0;
	
	public static boolean longPress = false;
	
	private boolean MONETIZATION;
	private boolean REGISTRATION;
	
	int touchItem() {
		if (PRESS_X >= 0 && PRESS_Y >= 0) {
			if (PRESS_Y >= MIN_ITEM_Y && PRESS_Y <= MAX_ITEM_Y) {
				return (PRESS_Y - MIN_ITEM_Y - ROW_DY / 2) / ROW_DY
						+ FIRST_ITEM;
			}
		}
		return -1;
	}
	
	protected void pointerPressed(int x, int y) {
		PRESS_X = x;
		PRESS_Y = y;
	}

	protected void pointerReleased(int x, int y) {
		PRESS_X = PRESS_Y = DRAGG_X = DRAGG_Y = -1;
		longPress = false;
	}

	protected void pointerDragged(int x, int y) {
		DRAGG_X = x;
		DRAGG_Y = y;
	}
	
	static boolean touchAny() { 
		return (PRESS_X >= 0) && (PRESS_Y >= 0);
	}
	
	static boolean touchOK() {
		int skeyHeight = GCanvas.getSKeyHeight();
		int skw = gsKeyLeft == null ? WIDTH/3 : Math.max(gsKeyLeft.getWidth(), minSKWidth);
		return (PRESS_X >= 0) && (PRESS_X < skw) && (PRESS_Y > HEIGHT - skeyHeight);
	}
	
	static boolean touchCANCEL() {
		int skeyHeight = GCanvas.getSKeyHeight();
		int skw = gsKeyRight == null ? WIDTH/3 : Math.max(gsKeyRight.getWidth(), minSKWidth) ;
		return (PRESS_X >= WIDTH - skw) && (PRESS_X <= WIDTH) && (PRESS_Y > HEIGHT - skeyHeight);
	}
	
	static void pressTouchCANCEL() {
		PRESS_X = WIDTH;
		PRESS_Y = HEIGHT;
	}
	
	static void pressTouchOK() {
		PRESS_X = 0;
		PRESS_Y = HEIGHT;
	}
	
	static void clearPressed() {
		PRESS_X = PRESS_Y = DRAGG_X = DRAGG_Y = -1;		
	}
	
    public static int crc16(String data){
        int crc = -1;

        for(int i = 0; i < data.length(); i++)
        {
            int x = (crc >> 8 ^ data.charAt(i)) & 0xff;
            x ^= x >> 4;
            crc = ((crc << 8) ^ (x << 12) ^ (x << 5) ^ x) & 0xffff;
        }
        return crc;
    }
    
    GString gsKeyTitle;
    GString gsKeyboard;
    GString gsRegKey[];
    GString gsErrorCode;
    String strKey;
    String strErrorCode = "";
    String smsText;
    String smsParamText = "";
    boolean send_sms = false;
    int TO_REGISTERED_MONEY_SMS = 0;
    
    public void processBuying(int productNumber) {
    	  switch (currentProductNumber) {
		case 0:
			REGISTERED_CODE = 1;
			break;
		case 1:
			REGISTERED_MONEY1 += 10000;
			break;
		case 2:
			REGISTERED_MONEY1 += 25000;
			break;
		case 3:
			REGISTERED_MONEY1 += 50000;
			break;
		default:
			break;
		}
    	saveParams();
    }
    
	void updateRegister() {
		register:
		switch (providerID) {		
		case 3:
			switch (gameSubState) {
			case 0:
				makeScrollText(Lang.str[50], Lang.str[51]);
				gameSubState = 1;
				needRepaint = true;
				break;
			case 1:
				//update Money menu
				TO_REGISTERED_MONEY_SMS = 0;
				Shop.loadImgMoney();
				strTmp = new GString(Lang.str[27], 0);
				strMoney = new GString(Lang.str[58] + " " + (Shop.money + REGISTERED_MONEY1 + REGISTERED_MONEY3) + "("
						+ (REGISTERED_MONEY1 + REGISTERED_MONEY3) + ")", 1);
				gsErrorCode = new GString("", 0);

				int i = 0;
				if (REGISTERED_CODE == 0) {
					strMoneyMenu = new String[4];
					strMoneyMenu[i++] = Lang.str[20];
				} else {
					strMoneyMenu = new String[3];
				}
				strMoneyMenu[i++] = "+ " + Lang.str[21];
				strMoneyMenu[i++] = "+ " + Lang.str[22];
				strMoneyMenu[i++] = "+ " + Lang.str[23];
				makeListItem(strMoneyMenu, moneymenuItem);

				setSoftKeyLR(Lang.str[120], Lang.str[122]);
				needRepaint = true;
				gameSubState = 3;
				break;
			case 2:
				if ((keyBitOn & 0x20) != 0 || touchCANCEL()) { // Back
					setState(2, null, null);
					Shop.imgMoney = null;
					strMoney = null;
				}

				break;
			case 3:
			{
				scrollListItem();
				boolean touchDirectItem = false;
				// Touch select item
				if (!touchDirectItem) {
					int touchI = touchItem();
					if (touchI >= 0 && touchI < listItem.length) {
						selItem = touchI;
						touchDirectItem = true;
					}
				}

				// select Money menu
				if (((keyBitOn & 0x1090) != 0) || touchOK() || touchDirectItem) { // Select
					moneymenuItem = selItem;
					currentProductNumber = REGISTERED_CODE == 0 ? moneymenuItem
							: (moneymenuItem + 1); 
					needRepaint = true;
					clearPressed();
					if (FishingActivity.fishActiv != null)
						FishingActivity.fishActiv.purchaseItem(currentProductNumber);
				}
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
					setState(2);
				}
				needRepaint = true;
				break;
			}
			case 4:
				GCanvas.up_down(scrollText, SCROLL_SIZE);
				
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
                    gameSubState = 0;
                    clearPressed();
				} else 
				if (((keyBitOn & 0x1090) != 0) || touchOK()) {
					makeScrollText(Lang.str[50], Lang.str[144]);
					gameSubState = 5;
					needRepaint = true;
					clearPressed();
				}

				break;
			case 5:
				makeScrollText(null, Lang.str[52]);
				setSoftKeyLR(Lang.str[128], null);
				gameSubState = 6;
				break;
			case 6:
				if ((keyBitOn & 0x1090) != 0 || touchOK()) {
					gameSubState = 0;
					clearPressed();
				}
				break;
				
			default:
				break;
			}
		break;
		default:
			if (gameSubState == 0) {
				//update Money menu
				TO_REGISTERED_MONEY_SMS = 0;
				Shop.loadImgMoney();
				strTmp = new GString(Lang.str[27], 0);
				strMoney = new GString(Lang.str[58] + " " + (Shop.money + REGISTERED_MONEY1 + REGISTERED_MONEY3) + "("
						+ (REGISTERED_MONEY1 + REGISTERED_MONEY3) + ")", 1);
				gsErrorCode = new GString("", 0);

				int i = 0;
				if (REGISTERED_CODE == 0 && !REGISTRATION) {
					strMoneyMenu = new String[2];
					strMoneyMenu[i++] = Lang.str[20];
					strMoneyMenu[i++] = Lang.str[24];
				} else if (MONETIZATION) {
					strMoneyMenu = new String[1];
					strMoneyMenu[i++] = Lang.str[24];
				} else {
					strMoneyMenu = new String[0];
				}
				makeListItem(strMoneyMenu, moneymenuItem);

				setSoftKeyLR(Lang.str[120], Lang.str[122]);
				needRepaint = true;
				gameSubState++;
			}
			
			switch (gameSubState) {
			case 1:
			{
				scrollListItem();
				boolean touchDirectItem = false;
				// Touch select item
				if (!touchDirectItem) {
					int touchI = touchItem();
					if (touchI >= 0 && touchI < listItem.length) {
						selItem = touchI;
						touchDirectItem = true;
					}
				}

				// select Money menu
				if (((keyBitOn & 0x1090) != 0) || touchOK() || touchDirectItem) { // Select
					moneymenuItem = selItem;

					String smsPropertyText = Lang.str[57];
					smsText = smsParamText;
					int FUNC_CODE = (REGISTERED_CODE == 0 ? moneymenuItem : (moneymenuItem + 1));
					if  (FUNC_CODE >= 2) {
						//enter code				
						strKey = "";
						gsRegKey = new GString[4];
						for (int i = 0; i < gsRegKey.length; i++)
							gsRegKey[i] = new GString(strKey, 0);

						gsKeyTitle = new GString(Lang.str[30], 0);

						setSoftKeyLR(null, Lang.str[122]);
						gameSubState = 5;	
						needRepaint = true;
						break register;
					}
					FishingActivity.SMS_NO_3 = FishingActivity.SMS_NO_1 = FishingActivity.SMS_NO_0 = FishingActivity.SMS_NO = SMS_PHONE;
					smsPropertyText += "\n" + SMS_COST;

					if (FUNC_CODE > 1) FUNC_CODE = 3;
					TO_REGISTERED_MONEY_SMS = FUNC_CODE;
					FishingActivity.SMS_TXT = smsText;

					needRepaint = true;
					makeScrollText(null, smsPropertyText);
					setSoftKeyLR(Lang.str[160], Lang.str[133]);
					gameSubState++;
					clearPressed();
				}
				needRepaint = true;
				break;
			}
			case 2:
				GCanvas.up_down(scrollText, SCROLL_SIZE);
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
					gameSubState = 0;
					clearPressed();
					break register;
				}
				if (((keyBitOn & 0x1090) != 0) || touchOK()) {
					makeScrollText(null, Lang.str[144]);
					gameSubState++;
					needRepaint = true;
					clearPressed();
				}
				break;
			case 3:
				if (!send_sms) {
					send_sms = true;
					if (FishingActivity.send(TO_REGISTERED_MONEY_SMS)) {
						makeScrollText(null, Lang.str[145]);
						if (TO_REGISTERED_MONEY_SMS == 1) {
							REGISTERED_MONEY_SMS_1++;
							System.out.println("+20000 monetok");
							REGISTERED_MONEY1 += 20000;
						} else if (TO_REGISTERED_MONEY_SMS == 3) {
							REGISTERED_MONEY_SMS_3++;
							System.out.println("SMS_3");
						} else {
							// register
							System.out.println("Zaregistrirovano! )) ");
							INTERNAL_ID = 1;
							REGISTERED_CODE = 1;
						}
						saveParams();
					} else {
						//SMS not send
						makeScrollText(null, Lang.str[146]);
					}
					send_sms = false;
					needRepaint = true;
					setSoftKeyLR(null, Lang.str[133]);
					gameSubState++;
				}
				break;
			case 4:
				GCanvas.up_down(scrollText, SCROLL_SIZE);	
				break;
			case 5:
				if (((keyBitOn & 0x20) != 0) || touchCANCEL()) { // Back
					gameSubState = 0;
					clearPressed();
					break register;
				}
									
				if (strErrorCode.length() != 0 && (((keyBitOn & 0x1090) != 0) || touchOK())) { //Ok again 
					strKey = ""; 
					gsRegKey[0].setString(strKey);
					gsRegKey[1].setString(strKey);
					gsRegKey[2].setString(strKey);
					gsRegKey[3].setString(strKey);
					strErrorCode = "";
					gsErrorCode.setString(strErrorCode);
					setSoftKeyLR(null, Lang.str[122]);
					needRepaint = true;
					clearPressed();
					break register;
				}
				
				//Add key
				if (((keyBitOn & 0xc0000) != 0 ) && strKey.length() > 0 ) {
					strKey = strKey.substring(0, strKey.length() - 1);
					needRepaint = true;
				}
				
				// any digit key
				if (strKey.length() < 16 && (keyBitOn & 0x3ff00) != 0) {
					if ((keyBitOn & 0x20000) != 0)
						strKey+="0";
					else if ((keyBitOn & 0x100) != 0)
						strKey+="1";
					else if ((keyBitOn & 0x200) != 0)
						strKey+="2";
					else if ((keyBitOn & 0x400) != 0)
						strKey+="3";
					else if ((keyBitOn & 0x800) != 0)
						strKey+="4";
					else if ((keyBitOn & 0x1000) != 0)
						strKey+="5";
					else if ((keyBitOn & 0x2000) != 0)
						strKey+="6";
					else if ((keyBitOn & 0x4000) != 0)
						strKey+="7";
					else if ((keyBitOn & 0x8000) != 0)
						strKey+="8";
					else if ((keyBitOn & 0x10000) != 0)
						strKey+="9";
					needRepaint = true;
				}
				
				if (PRESS_X != -1 && PRESS_Y != -1 && PRESS_Y < HEIGHT - getSKeyHeight()) {
					int offsetX = GString.charWidth('4', 0) * 2;
					int posX1 = HALF_WIDTH	- gsKeyboard.length() * offsetX / 2;
					int posY1 = HEIGHT * 3 / 4;
					if (PRESS_X >= posX1
							&& PRESS_X <= posX1	+ gsKeyboard.length() * offsetX
							&& (PRESS_Y >= posY1 && PRESS_Y <= posY1 + gsKeyboard	.getHeight())) {
						int dX = PRESS_X - posX1;
						int chr = Math.max(0, dX / offsetX);
						if (chr <= 9 && strKey.length() < 16) {
							strKey += chr;
						} else if (chr > 9 && strKey.length() > 0){
							strKey = strKey.substring(0, strKey.length()-1);
						}
						PRESS_X = PRESS_Y = -1;
						needRepaint = true;
					}
					clearPressed();
				}
				if (needRepaint) {
					int lenS = strKey.length();
					setSoftKeyLR(lenS == 16 ? Lang.str[128] : null, Lang.str[122]);
					
					gsRegKey[0].setString(strKey.substring(0, Math.min(lenS, 4))); 
					gsRegKey[1].setString(strKey.substring(Math.min(lenS, 4), Math.min(lenS, 8))); 
					gsRegKey[2].setString(strKey.substring(Math.min(lenS, 8), Math.min(lenS, 12))); 
					gsRegKey[3].setString(strKey.substring(Math.min(lenS, 12), Math.min(lenS, 16))); 
					break register; 
				}
				
				if (strKey.length() == 16 && (((keyBitOn & 0x1090) != 0) || touchOK())) { //Ok again 
					try {
						// checksum of the internal id and the unique key must match the key's last five digits
                        int CRC_16 = Integer.parseInt(strKey.substring(11, 16));
                        int uniq_key = Integer.parseInt(strKey.substring(1, 11));

                        String strHidenumber = Integer.toHexString(INTERNAL_ID);

                        while (strHidenumber.length() < 10)
                            strHidenumber = "0"+strHidenumber;

                        String strUniq_key = Integer.toHexString(uniq_key);

                        while (strUniq_key.length() < 8)
                            strUniq_key = "0"+strUniq_key;

                        String skey = strHidenumber+strUniq_key;
                        int key10 = Integer.parseInt(strUniq_key.substring(0, 1));
                        
                        int crc = crc16(skey.toUpperCase())-CRC_16+key10;
                        switch (crc) {
                        case 0:
                        	REGISTERED_CODE = uniq_key;
                        	strErrorCode = Lang.str[56];
                        	break;
                        case 1:
                        	// 20000 Money
                        	if (REGISTERED_MONEY_SMS_1 > 0) {
                        		REGISTERED_MONEY_SMS_1--;
                        		REGISTERED_MONEY1 += 20000;
                        	}
                        	strErrorCode = Lang.str[56];
                        	break;
                        case 3:
                        	if (REGISTERED_MONEY_SMS_3 > 0) {
                        		REGISTERED_MONEY_SMS_3--;
                        		REGISTERED_MONEY3 += 20000;
                        	}
                        	strErrorCode = Lang.str[56];
                        	break;

                        default:
                        	if (strErrorCode.length() == 0)
                        		strErrorCode = Lang.str[55];
                        	break;
                        }
                    }
					catch (Exception e) {
						if (strErrorCode.length() == 0)
							strErrorCode = Lang.str[55];
					}
					saveParams();
					gsErrorCode.setString(strErrorCode);
					needRepaint = true;
				}
				break;
			default:
				break;
			}
			if ((keyBitOn & 0x20) != 0 || touchCANCEL()) { // Back
				setState(2, null, null);
				Shop.imgMoney = null;
				strMoney = null;
			}
			break;
		}
	}

}
