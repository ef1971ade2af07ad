/*
 * Runs a shop screen with eight item slots, each offered at one of three levels priced in
 * price_all. Ownership is static and shared by every instance: item_type holds the owned level per
 * slot (-1 for none), item_defect holds wear, and money holds the balance. draw lays out the
 * screen and records hit rectangles, which update then uses to turn taps into changes of col
 * (slot) and row (level, -1 meaning sell), so draw must run before touches can be mapped. Each
 * change calls refreshInfo to rebuild the strings, the net cost and the soft keys, while
 * getLevelTools, getLevelFood, getTypeBoat and defect expose the owned state.
 */
package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Rect;

class Shop
{
    /**
     * Slot indexes into the columns of price_all, item_type and item_defect; slot 6 (above
     * SHOP_UDOCHKA and not SHOP_LODKA) is the only one that starts unowned and can be sold back to
     * none.
     */
    static final int
			SHOP_KATUSHKA	= 0,
			SHOP_LESKA		= 1,
			SHOP_KORM		= 2,
			SHOP_NAJIVKA	= 3,
			
			SHOP_PODSACHEK	= 4,
			SHOP_UDOCHKA	= 5,
			
			SHOP_RADAR	= 6,
			SHOP_LODKA	= 7,
			
			ACTIVE_ITEM	= SHOP_NAJIVKA;
	
    /**
     * Rebuilt by refreshInfo: the plain set describes the level chosen in the shop, the My set
     * describes the owned level of the same slot.
     */
    GString			strInfo0, strInfo1, strPrice;
    GString			strMyInfo0, strMyInfo1, strMyPrice;
    GString			strCost;
    GString			strMoney;
    /**
     * Set by draw when the last press falls inside the cell of the currently chosen level.
     */
    boolean			touchSel = false;
	/**
	 * col is the chosen slot, 0 to MAX_ITEMS-1; row is the chosen level 0 to 2, or -1 to sell on
	 * slots that allow it.
	 */
	int				col = 0, row = 0;
	/**
	 * Net price from refreshInfo; positive means the player pays, negative means a refund.
	 */
	int				cost = 0;
    boolean			tingovDialog = false;
	
	/**
	 * Shared by all instances, loaded lazily by the constructor and dropped by clear.
	 */
	static Bitmap 	imgBg, imgItems,
					imgArrow, imgArrow2, imgLabel,
					imgTable, imgTableUp, imgMoney,
					imgItemEmpty, imgSelector;
	
	/**
	 * Hit areas written by draw each frame and read by update; they stay zero until the first
	 * draw.
	 */
	int ARR_UPDOWN_X = 0, ARR_UPDOWN_Y = 0, ARR_UPDOWN_W = 0, ARR_UPDOWN_H = 0;
	int ARR_LEFTRIGHT_X = 0, ARR_LEFTRIGHT_Y = 0;
	int ITEM_SHOP_X = 0, ITEM_SHOP_Y = 0, ITEM_USER_X = 0, ITEM_USER_Y = 0,
		ITEM_W = 0, ITEM_H = 0;
	
	 /**
	  * Rows are levels 0 to 2 and columns are slots, e.g. price_all[1][SHOP_LESKA] is 3500.
	  */
	 static final int[][] price_all =
	{
		{ 1500, 500, 1500, 500, 500,    500, 5000, 10000 },
		{ 5500, 3500, 8500, 1500, 1500, 2500, 10000, 50000 },
		{ 25000, 10000, 50000, 3000, 5000,  15000, 50000, 250000 },
	};
	
	/**
	 * Eight slots, taken from the width of the first price row.
	 */
	static final int MAX_ITEMS = price_all[0].length;
	
	/**
	 * item_type holds the owned level or -1; item_defect holds wear, capped at 99 by defect.
	 */
	static int[] item_type	 = new int[MAX_ITEMS];
	static int[] item_defect = new int[MAX_ITEMS];
	
	/**
	 * Spendable balance; money() adds the registered amounts on top of it.
	 */
	static int money = 0;	
	
	/**
	 * Ensures default ownership exists before any static getter runs.
	 */
	static
	{
		resetItems();
	}
	
    /**
     * The null checks keep a reopened shop from reloading bitmaps; refreshInfo must run before
     * draw because draw reads its strings, and ARR_UPDOWN_W/H feed the arrow hit test in update.
     */
    Shop()
	{
		tingovDialog = false;
		selectedPos = -1;
		
		if(imgBg == null)
			imgBg = GCanvas.loadBitmap(RBase.OFF_SHOP_BG, RBase.SZ_SHOP_BG, 4);
		if(imgItems == null)
			imgItems = GCanvas.loadBitmap(RBase.OFF_SHOP_ITEMS, RBase.SZ_SHOP_ITEMS, 4);
		if(imgArrow == null)
			imgArrow = GCanvas.loadBitmap(RBase.OFF_SHOP_ARROW, RBase.SZ_SHOP_ARROW, 4);
		if(imgArrow2 == null)
			imgArrow2 = GCanvas.loadBitmap(RBase.OFF_SHOP_ARROW2, RBase.SZ_SHOP_ARROW2, 4);
		if(imgTable == null)
			imgTable = GCanvas.loadBitmap(RBase.OFF_SHOP_BG_TABLE, RBase.SZ_SHOP_BG_TABLE, 4);
		if(imgTableUp == null)
			imgTableUp = GCanvas.loadBitmap(RBase.OFF_SHOP_BG_TABLE_UP, RBase.SZ_SHOP_BG_TABLE_UP, 4);
		if(imgItemEmpty == null)
			imgItemEmpty = GCanvas.loadBitmap(RBase.OFF_SHOP_ITEMS_EMPTY, RBase.SZ_SHOP_ITEMS_EMPTY, 4);
		if(imgSelector == null)
			imgSelector = GCanvas.loadBitmap(RBase.OFF_SHOP_ITEMS_SELECTED, RBase.SZ_SHOP_ITEMS_SELECTED, 4);
		if(imgLabel == null)
			imgLabel = GCanvas.loadBitmap(RBase.OFF_SHOP_LABEL, RBase.SZ_SHOP_LABEL, 4);
		if(imgMoney == null)
			imgMoney = GCanvas.loadBitmap(RBase.OFF_SHOP_MONEY, RBase.SZ_SHOP_MONEY, 4);
		
		refreshInfo();
		
		ARR_UPDOWN_W = imgArrow2.getWidth();
		ARR_UPDOWN_H = imgArrow2.getHeight();
	}
    
    /**
     * Slots 0 to 5 and 7 get level 0 and slot 6 gets -1, all with zero wear.
     */
    static void resetItems()
	{
        for(int i = 0; i < item_type.length; i ++)
            item_type[i] = (i > SHOP_UDOCHKA && i != SHOP_LODKA) ? -1 : 0;
		
        for(int i = 0; i < item_defect.length; i ++)
            item_defect[i] = 0;
	}
    /**
     * Clamps the unowned value -1 to level 0.
     */
    static int getTypeBoat()
	{
		return Math.max(0, item_type[SHOP_LODKA]);
	}
    /**
     * Sums (level+1)*(100-wear) over four slots, then scales; four new level-0 items give
     * 400*100/250/4 = 40, and four new level-2 items give 1200*100/250/4 = 120.
     */
    static int getLevelTools()
	{
		return Math.max(0,
               ((item_type[SHOP_KATUSHKA] + 1) * (100 - item_defect[SHOP_KATUSHKA])) +
			   ((item_type[SHOP_LESKA] + 1) * (100 - item_defect[SHOP_LESKA])) +
			   ((item_type[SHOP_UDOCHKA] + 1) * (100 - item_defect[SHOP_UDOCHKA])) +
			   ((item_type[SHOP_PODSACHEK] + 1) * (100 - item_defect[SHOP_PODSACHEK]))
            		) * 100 / 250 / 4;
	}
    /**
     * Same scheme with divisor 300; an unowned slot (-1) contributes zero, so the initial state
     * gives 300*100/300/4 = 25.
     */
    static int getLevelFood()
	{
		return Math.max(0,
			((item_type[SHOP_KORM]		+ 1) * (100 - item_defect[SHOP_KORM]))		+
			((item_type[SHOP_NAJIVKA]	+ 1) * (100 - item_defect[SHOP_NAJIVKA]))	+
			((item_type[SHOP_RADAR]		+ 1) * (100 - item_defect[SHOP_RADAR]))		+
			((item_type[SHOP_LODKA]	+ 1) * (100 - item_defect[SHOP_LODKA]))
		) * 100 / 300 / 4;
	}
    
    /**
     * Wear per call shrinks with higher level and slot index and is capped at 9, with the total
     * capped at 99; for weight 12000, slot 0 at level 0 gets min(9, 12) = 9 and slot 3 at level 1
     * gets 12000/8/1000 = 1; unowned slots are skipped.
     */
    static void defect(int weight)
	{
		for(int i = 0; i < item_type.length; i ++)
		{
			if(item_type[i] < 0) continue;
			
			int defect = Math.min(9, weight / ((item_type[i] + 1) * (i + 1)) / 1000);
			item_defect[i] = Math.min(item_defect[i] + defect, 99);
		}
	}
	
    static int money()
	{
		return money + GCanvas.REGISTERED_MONEY1 + GCanvas.REGISTERED_MONEY3;
	}
	
	/**
	 * Adds to the spendable balance and reports the amount to analytics.
	 */
	static void addTapjoyCoins(int money)
	{
		Shop.money += money;
		FishingActivity.reportAnalytics("Shop", "TapJoy money", "add", money);
	}
	/**
	 * Lets other screens get the money icon without constructing a Shop.
	 */
	static void loadImgMoney()
	{
		if(imgMoney == null)
			imgMoney = GCanvas.loadBitmap(RBase.OFF_SHOP_MONEY, RBase.SZ_SHOP_MONEY, 4);
	}
    
    /**
     * Releases the shared bitmaps so the next constructor loads them again.
     */
    public final void clear()
	{
        imgArrow = imgArrow2 = imgBg = null;
		imgTable = null;
		imgTableUp = null;
		imgItems = null;
		imgSelector = null;
		imgLabel = null;
		imgMoney = null;
	}
    
    /**
     * Paints back to front: background, table tiles, money, owned-item strip, level column and
     * info boxes; it also records the hit areas that update reads.
     */
    public final void draw(Graphics g)
	{
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		
		// Background height scaled to the screen width, keeping its aspect ratio.
		int y = imgBg.getHeight() * GCanvas.WIDTH / imgBg.getWidth();
        
		g.drawBitmap(imgBg, new Rect(0, 0, imgBg.getWidth(), imgBg.getHeight()),
								new Rect(0, 0, GCanvas.WIDTH, y));
	
		for(int x = 0; x < GCanvas.WIDTH; x += imgTableUp.getWidth())
			g.drawBitmap(imgTableUp, x, y, Graphics.LEFT | Graphics.TOP);
		
		y += imgTableUp.getHeight();
		while(y < GCanvas.HEIGHT)
		{
			for(int x = 0; x < GCanvas.WIDTH; x += imgTable.getWidth())
				g.drawBitmap(imgTable, x, y, Graphics.LEFT | Graphics.TOP);
			
			y += imgTable.getHeight();
		}
	
        int x = imgMoney.getWidth() / 4;
        // Places the money icon and its number just above the soft-key bar.
        y = GCanvas.HEIGHT - GCanvas.getSKeyHeight() - imgMoney.getHeight() - strMoney.getHeight() - 4;
        g.drawBitmap(imgMoney, x, y, Graphics.LEFT | Graphics.TOP);
		
        x += imgMoney.getWidth() / 2;
        y += imgMoney.getHeight();
        strMoney.draw(g, x, y, Graphics.HCENTER | Graphics.TOP);
		
		// item sprites are square, three rows of levels in the sheet
		final int ITEMS_H = imgItems.getHeight() / 3;
		// Sprites are square.
		final int ITEMS_W = ITEMS_H;
		
		// Cells overlap by one pixel, so each step is ITEMS_W-1 and aOff centres the leftover;
		// with WIDTH 320 and ITEMS_W 41 this gives 7 cells and aOff 19.
		int items = ((GCanvas.WIDTH - 1) / (ITEMS_W - 1));
		int aOff = ((GCanvas.WIDTH - 1) % (ITEMS_W - 1)) / 2;
		
		y = GCanvas.HEIGHT - GCanvas.getSKeyHeight() - ITEMS_H - strMyInfo0.getHeight() * 3 - 4;
		x = aOff;
		int i0 = 0;
		// With too little room above for the four-cell level column, the first cell is skipped but
		// x still advances one step so positions stay aligned; otherwise the strip moves up by one
		// more text line.
		if(y < (ITEMS_W * 4) + imgLabel.getHeight())
		{
			i0 = 1;
			x += ITEMS_W - 1;
		}
		else
			y -= strMyInfo0.getHeight();
		for(int i = i0; i < Math.min(items, MAX_ITEMS); i ++)
		{
			// Keeps col at strip position 3; adding MAX_ITEMS keeps the modulo non-negative, e.g.
			// col 1 at i 0 gives (1-3+8)%8 = 6.
			int col_i = (col - 3 + MAX_ITEMS + i) % MAX_ITEMS;
			int row_i = item_type[col_i];
			
			// Clipping to one cell shows a single frame of the sheet, picked by shifting the sheet
			// left by slot and up by level.
			g.setClip(x, y, ITEMS_W, ITEMS_H);
			
			if(row_i < 0)
				g.drawBitmap(imgItemEmpty, x, y, 20);
			else
				g.drawBitmap(imgItems, x - (ITEMS_W - 1) * col_i, y - row_i * ITEMS_H, 20);
			
			x += ITEMS_W - 1;
		}
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		
		// Position 3 is always the chosen slot, so the selector frames it.
		x = aOff + (ITEMS_W - 1) * 3;
		g.drawBitmap(imgSelector, x - 1, y - 1, 20);
		
		// The owned-item box spans from strip position 2 to the right edge.
		final int WS	= GCanvas.WIDTH - aOff - (ITEMS_W - 1) * 2 - 2;
		final int HS	= (strInfo0.getHeight() * 3) + 4;
		final int XS	= aOff + (ITEMS_W - 1) * 2;
		final int YS	= y + ITEMS_H;
		
		g.setColor(0xff1b4d74);
		g.fillRoundRect(XS, YS, WS, HS, 3, 3);
		g.setColor(0x000000);
		g.drawRoundRect(XS, YS, WS, HS, 3, 3);
		g.setColor(0xff0b7a98);
		g.drawRoundRect(XS + 1, YS + 1, WS - 2, HS - 2, 2, 2);
        
		int xt = aOff + (ITEMS_W - 1) * 2 + 2 + strMyInfo0.getHeight() / 2;
        int yt = y + ITEMS_H + 2;
        strMyInfo0.draw(g, xt, yt, Graphics.LEFT | Graphics.TOP);
        yt += strInfo0.getHeight();
        strMyInfo1.draw(g, xt, yt, Graphics.LEFT | Graphics.TOP);
        yt += strInfo1.getHeight();
        strMyPrice.draw(g, xt, yt, Graphics.LEFT | Graphics.TOP);
        
		g.drawBitmap(imgArrow, XS + WS - 4, yt - strInfo0.getHeight() * 2 + 2, Graphics.RIGHT | Graphics.TOP);
		
		ITEM_W = ITEM_H = (ITEMS_W - 1);
        
		// x sits at position 3 here, so this is the left edge of strip position 0.
		ITEM_USER_X = x - ITEM_W * 3;
        ITEM_USER_Y = y;
        
		ARR_LEFTRIGHT_X = XS + WS - 4 - imgArrow.getWidth();
		ARR_LEFTRIGHT_Y = yt - strInfo0.getHeight() * 2 + 2;
		
		x = 1;
		// The level column sits four cells above the strip but no higher than just below the
		// label's height.
		y = Math.max(imgLabel.getHeight() + 1, y - ITEMS_H * 4 - 2);
		if(GCanvas.HEIGHT == 416){
			y = 32;
		}
		// Four cells tall: the top cell is the sell-to-none option and levels 0 to 2 follow, drawn
		// one cell down from column col of the sheet.
		g.setClip(x, y, ITEMS_W, ITEMS_H * 4);
		
		if(col > SHOP_UDOCHKA && col != SHOP_LODKA && item_type[col] >= 0)
			g.drawBitmap(imgItemEmpty, x, y, 20);
		
		g.drawBitmap(imgItems, x - col * ITEM_W, y + ITEMS_H, 20);
		g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		
		ITEM_SHOP_X = x;
		ITEM_SHOP_Y = y;
		
		x += ITEMS_W;
		// Moves y to the chosen level's cell; row -1 lands on the top cell.
		y += (row + 1) * ITEMS_H;
		
		// Info box for the chosen level, placed so its bottom lines up with the bottom of that
		// cell.
		int h = (strInfo0.getHeight() * 3) + 4;
		int h_y = y - h + ITEMS_H;
		int w = WS;
        
		g.setColor(0xff1b4d74);
		g.fillRoundRect(x, h_y, w, h, 3, 3);
		g.setColor(0x000000);
		g.drawRoundRect(x,		   h_y, w, h, 3, 3);
		g.setColor(0xff0b7a98);
		g.drawRoundRect(x + 1, 1 + h_y, w - 2, h - 2, 2, 2);
        
		g.drawBitmap(imgArrow2, x + w - ITEMS_W / 4, ITEMS_H / 4 + h_y, Graphics.RIGHT | Graphics.TOP);
		ARR_UPDOWN_X = x + w - ITEMS_W / 4 - imgArrow2.getWidth();
		ARR_UPDOWN_Y = ITEMS_H / 4 + h_y;
		
		if(GCanvas.PRESS_X > x - ITEMS_W && GCanvas.PRESS_X < x &&
		   GCanvas.PRESS_Y > y && GCanvas.PRESS_Y < y + ITEMS_H)
			touchSel = true;
		else
			touchSel = false;
		
        // The frame turns red when the net cost exceeds the balance.
        int color = 0xffffffff;
        if(cost > money())
            color = 0xffff0000;
        g.setColor(color);
		g.drawRoundRect(x - ITEMS_W, y, ITEMS_W - 1, ITEMS_H - 1, 2, 2);
		
		g.drawBitmap(imgLabel, x + ITEMS_W * 2, y - h + ITEMS_H, Graphics.BOTTOM | Graphics.HCENTER);
        strCost.draw(g, x + ITEMS_W * 2 - 5, y - imgLabel.getHeight() + 1 - h + ITEMS_H, Graphics.HCENTER | Graphics.TOP);
		
        xt = x + ITEMS_W / 2;
        yt = y + 2 - h + ITEMS_H;
        strInfo0.draw(g, xt, yt, Graphics.LEFT | Graphics.TOP);
        yt += strInfo0.getHeight();
        strInfo1.draw(g, xt, yt, Graphics.LEFT | Graphics.TOP);
        yt += strInfo1.getHeight();
        strPrice.draw(g, xt, yt, Graphics.LEFT | Graphics.TOP);
    }
    
	/**
	 * Last tapped cell of the level column, -1 for none; a second tap on the same cell sets
	 * doublePressed, which update handles like confirm.
	 */
	private static int selectedPos;
	private static boolean doublePressed;
    /**
     * Touches are handled first and the arrows are turned into key bits merged into keyBitOn, so
     * taps and keys share the handling below; the press is reset to -1 so one tap acts once.
     */
    public final void update(int keyBit, int keyBitOn, int keyBitOff)
	{
		if(GCanvas.PRESS_X >= 0 && GCanvas.PRESS_Y >= 0 &&
		   !GCanvas.touchOK() && !GCanvas.touchCANCEL())
		{
			if(GCanvas.PRESS_X >= ITEM_SHOP_X && GCanvas.PRESS_X <= ITEM_SHOP_X + ITEM_W &&
			   GCanvas.PRESS_Y - ITEM_SHOP_Y <= ITEM_H * 4)
			{
				// Cell 0 is the sell option and cells 1 to 3 are levels, so row = pos-1; cell 0 is
				// only accepted for slots that can be sold to none.
				int pos = (GCanvas.PRESS_Y - ITEM_SHOP_Y) / ITEM_H;
				if(pos >= 0 && pos < 4) {
					if(pos != 0 || (col > SHOP_UDOCHKA && col != SHOP_LODKA && item_type[col] >= 0))
						row = pos - 1;
				}
				
				// a second tap on the same slot buys it
				if(pos == selectedPos)
				{
					doublePressed = true;
				}
				else
				{
					selectedPos = pos;
					doublePressed = false;
				}
			}
			else if(GCanvas.PRESS_Y >= ITEM_USER_Y && GCanvas.PRESS_Y <= ITEM_USER_Y + ITEM_H)
			{
				// Maps a strip position back to a slot by offsetting by col-3 and wrapping, e.g.
				// with col 0 a tap on position 1 gives (1+0+8-3)%8 = 6.
				int pos = Math.max(0, (GCanvas.PRESS_X - ITEM_USER_X) / ITEM_W);
				pos += col + price_all[0].length - 3;
				while(pos < 0) pos += price_all[0].length;
				pos %= price_all[0].length;
				
				// Switching slot resets row to the owned level, or 0 when none is owned.
				if(col != pos)
				{
					col = pos;
					row = Math.max(0, item_type[col]);
				}
			}
			else if(GCanvas.PRESS_X >= ARR_UPDOWN_X && GCanvas.PRESS_X <= ARR_UPDOWN_X + ARR_UPDOWN_W &&
					GCanvas.PRESS_Y >= ARR_UPDOWN_Y && GCanvas.PRESS_Y <= ARR_UPDOWN_Y + ARR_UPDOWN_H)
			{
				if(GCanvas.PRESS_Y < ARR_UPDOWN_Y + ARR_UPDOWN_H / 2)
					keyBitOn |= 0x201; // up
				else keyBitOn |= 0x8002; // down
			}
			else if(GCanvas.PRESS_X >= ARR_LEFTRIGHT_X && GCanvas.PRESS_X <= ARR_LEFTRIGHT_X + ARR_UPDOWN_H &&
					GCanvas.PRESS_Y >= ARR_LEFTRIGHT_Y && GCanvas.PRESS_Y <= ARR_LEFTRIGHT_Y + ARR_UPDOWN_W)
			{
				if(GCanvas.PRESS_X < ARR_LEFTRIGHT_X + ARR_UPDOWN_W / 2)
					keyBitOn |= 0x804; // left
				else keyBitOn |= 0x2008; // right
			}
			refreshInfo();
			GCanvas.PRESS_X = GCanvas.PRESS_Y = -1;
		}
		
        // Right and left step col with wrap-around and reset row the same way as a strip tap.
        if((keyBitOn & 0x2008) != 0)
		{
			if(++ col >= price_all[0].length)
                col = 0;
			row = Math.max(0, item_type[col]);
            
            refreshInfo();
		}
		if((keyBitOn & 0x804) != 0)
		{
			if(-- col < 0)
                col = price_all[0].length - 1;
			row = Math.max(0, item_type[col]);
            refreshInfo();
		}
		if((keyBitOn & 0x201) != 0)
		{
			// Sellable slots cycle through -1, 0, 1, 2; other slots wrap from 0 to 2.
			if(col > SHOP_UDOCHKA && col != SHOP_LODKA && item_type[col] >= 0)
			{
				if(-- row < -1)
					row = price_all.length - 1;
			}
			else
			{
				if(-- row < 0)
					row = price_all.length - 1;
			}
            refreshInfo();
		}
		if((keyBitOn & 0x8002) != 0)
		{
			// Going down past level 2 wraps to -1 on sellable slots and to 0 otherwise.
			if(++ row >= price_all.length)
                row = col > SHOP_UDOCHKA && col != SHOP_LODKA && item_type[col] >= 0 ? -1 : 0;
            
            refreshInfo();
		}
		
		// Confirm comes from key bits, the OK touch or a double tap; when affordable, the player
		// pays cost (a negative cost adds money), row becomes the owned level (-1 removes the
		// item), and wear resets.
		if((keyBitOn & 0x1090) != 0 ||
		   GCanvas.touchOK() || doublePressed)
		{
			doublePressed = false;
			selectedPos = -1;
			GCanvas.clearPressed();
			if(cost <= money())
			{
				FishingActivity.reportAnalytics("Shop", "buy item " + col, "cost", cost);
				money -= cost;
				item_type[col] = row;
                item_defect[col] = 0;
				row = Math.max(0, item_type[col]);
			}
			refreshInfo();
		}
	}
	
    /**
     * Level descriptions sit in Lang.str at 65 + MAX_ITEMS*(level+1) + col, so slot 2 at level 1
     * reads index 83, while 65+col holds the slot's name.
     */
    void refreshInfo()
	{
		if(row >= 0)
		{
            strInfo0 = new GString(Lang.str[64 + 1 + col], 1);
			strInfo1 = new GString(Lang.str[64 + 1 + MAX_ITEMS * (row + 1) + col], 1);
		}
		else
		{
            strInfo0 = new GString(Lang.str[64 + 1 + col], 1);
			strInfo1 = new GString("-", 1);
		}
		
		if(item_type[col] >= 0)
		{
            strMyInfo0 = new GString(Lang.str[64 + 1 + col], 1);
			strMyInfo1 = new GString(Lang.str[64 + 1 + MAX_ITEMS * (item_type[col] + 1) + col], 1);
		}
		else
		{
            strMyInfo0 = new GString("-", 1);
			strMyInfo1 = new GString("", 1);
		}
		
        int price = 0, myprice = 0, myprice_defect = 0;
		if(row >= 0)
		{
			price = price_all[row][col];
			strPrice = new GString(Lang.str[Lang.STR_PRICE] + " " + price, 1);
		}
        else
            strPrice = new GString("", 1);
		
		if(item_type[col] >= 0)
		{
			myprice = price_all[item_type[col]][col];
            // Worn value is the price scaled by wear percent, e.g. 1500 at wear 20 gives 300.
            myprice_defect = myprice * item_defect[col] / 100;
			strMyPrice = new GString(Lang.str[Lang.STR_DEFECT] + " " + myprice_defect, 1);
		}
        else
            strMyPrice = new GString("", 1);
		
		// new item price minus the worn value of the owned one
        cost = price - (myprice - myprice_defect);
		// A positive cost shows with a minus sign as money spent; swapping a level-0 slot 0 at
		// wear 20 for level 1 gives 5500 - (1500 - 300) = 4300, shown as "-4300".
		strCost = new GString((cost > 0 ? "-" : "+") + Math.abs(cost), 1);
		
        strMoney = new GString(money() + "", 1);
		
        // The left soft key is hidden when unaffordable, and otherwise shows sell for row -1, buy
        // for an unowned slot, or exchange.
        if(cost > money())
            GCanvas.setSoftKeyLR(null, Lang.str[Lang.STR_BACK]);
        else if(row < 0)
			GCanvas.setSoftKeyLR(Lang.str[Lang.STR_SELL], Lang.str[Lang.STR_BACK]);
		else if(item_type[col] < 0)
            GCanvas.setSoftKeyLR(Lang.str[Lang.STR_BUY], Lang.str[Lang.STR_BACK]);
		else
            GCanvas.setSoftKeyLR(Lang.str[Lang.STR_EXCHANGE], Lang.str[Lang.STR_BACK]);
	}
}
