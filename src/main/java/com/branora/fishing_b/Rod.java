/*
 * Models a fishing rod as 11 nodes in 3D, bends and swings it, and projects it for drawing.
 * toScreen places node 0 at (aX, aY plus the boat offset, aZ) and steps each later node one
 * segment along an angle that starts at alpha and grows with curve. It then maps the nodes through
 * Screen into xScr and yScr, which draw reads. Geometry, limits and alpha are static, so all
 * instances share them. update steers aX, updateCurve animates the bend, and to_prepare, to_shoot
 * and update_shoot run a throw by swinging alpha.
 */
package com.branora.fishing_b;

class Rod 
{
    public static int targetAX = 0;
    
    static int L = 190;
    static int alpha = 51471;
    static int aX = 0;
    static int aY = 75;
    static int aZ = 55;
    static int AX_MAX = 50;
    static int AX_MIN = -50;
    static final int CURVE_MIN = 0;
    static final int CURVE_MAX = 10;
    static final int CURVE_SPEED_UP = 20;
    static final int CURVE_SPEED_DOWN = -10;
    static final int ALPHA_MIN = -12867;
    static final int ALPHA_MAX = 102943;

    static final int NODE = 11;

    int[] x = new int[NODE];
    int[] y = new int[NODE];
    int[] z = new int[NODE];

    int[] xScr = new int[NODE];
    int[] yScr = new int[NODE];

    /**
     * Throw angular speed per time unit: negative while the rod swings back, positive on the way
     * forward.
     */
    int vAlpha = -128;
    
    int curve = 0;
    int curveSpeed = CURVE_SPEED_UP;
    
    /**
     * Copies geometry and side limits from RBase into the shared statics, resets the throw pose
     * and computes the screen points once, so draw has coordinates before the first update.
     */
    Rod()
    {  
    	L = RBase.rodL;
    	aY = RBase.rodAY;
    	aZ = RBase.rodAZ;
    	AX_MAX = RBase.rodAxMax;
    	AX_MIN = RBase.rodAxMin;
    	to_prepare();
        toScreen(0);
    }

    void toScreen(int boat_dy) {
        // Integer division: L = 190 gives 17, so the ten segments reach 170 units, not 190.
        int DL = L / NODE;
        x[0] = aX;
        y[0] = aY + boat_dy;
        z[0] = aZ;
        int alpa_full = alpha;
        int i;
        for ( i = 1; i < NODE; i++) {
            x[i] = x[i-1];
            // The shift by 16 undoes the fixed-point scale of the Cos and Sin results.
            y[i] = y[i-1] + (PNFixed.Cos( alpa_full ) * DL >> 16);
            z[i] = z[i-1] + (PNFixed.Sin( alpa_full ) * DL >> 16);
			// The angle grows after node i is placed, so the change bends the next segment. It
			// scales with i and doubles for i above 7: curve 5 adds 5 * 33 = 165 after node 3 but
			// 10 * 88 = 880 after node 8.
			alpa_full += ( i > (NODE-4) ? curve*2 : curve) * (i * 11);
        }
        for (i=0;i<NODE;i++) {
            xScr[i] = Screen.pX(x[i], z[i]);
            yScr[i] = Screen.pY(y[i], z[i]);
        }
    }

    void endCurve()
    {        
    	curve = 0;
    }

    void updateCurve( int timeFrame ) {
        // timeFrame is divided by 4 first, so a frame shorter than 4 leaves curve unchanged.
        curve += curveSpeed * (timeFrame >> 2);
        // The bend limit shrinks as alpha rises: alpha 51471 gives 10 * 51472 / 102943 = 5, while
        // ALPHA_MIN gives 11.
        final int CURVE_MAX_ANGLE = 10 * (ALPHA_MAX-alpha) / ALPHA_MAX; 
        if (curveSpeed > 0) {
            if (curve > CURVE_MAX_ANGLE) {
                curve = CURVE_MAX_ANGLE;
            	curveSpeed = CURVE_SPEED_DOWN;
            }
        } else {
            if (curve < CURVE_MIN) {
                curve = CURVE_MIN;
                curveSpeed = CURVE_SPEED_UP;
            }
        }
    }

    public final void draw(Graphics g) {               
        g.setClip( 0, 0, GCanvas.WIDTH, GCanvas.HEIGHT );   
        for ( int i = 1; i < NODE; i++)
        {
            // Points above the top edge are clamped to row 0; a segment with both ends clamped is
            // skipped.
            int y0 = Math.max(yScr[i-1], 0);
            int y1 = Math.max(yScr[i], 0);
            if (y0 == 0 && y1 == 0)
            {               
            } else {
            	// Segments 1 and 2 use five lines for a thick butt, middle segments use three, and
            	// the last segment narrows its side lines into the tip point.
            	if (i <= 2)
            	{
	            	g.setColor(0xFF666666);
                    g.drawLine( xScr[i-1] - 2, y0, xScr[i] - (i<2?2:1), y1);
                    g.drawLine( xScr[i-1] + 2, y0, xScr[i] + (i<2?2:1), y1);
	            	g.setColor(0xFF999999);
                    g.drawLine( xScr[i-1] - 1, y0, xScr[i] - 1, y1);
                    g.drawLine( xScr[i-1] + 1, y0, xScr[i] + 1, y1);
                    g.setColor(0xFFCCCCCC);
                    g.drawLine( xScr[i-1], y0, xScr[i], y1);
            	} else if( i < (NODE - 1) ) {                    
                    g.setColor(0xFF969090);
                    g.drawLine( xScr[i-1] - 1, y0, xScr[i] - 1, y1);
                    g.drawLine( xScr[i-1] + 1, y0, xScr[i] + 1, y1);
                    g.setColor(0xFFCCCCCC);
                    g.drawLine( xScr[i-1], y0, xScr[i], y1);
            	} else {
	            	g.setColor(0xFF999999);
                    g.drawLine( xScr[i-1] - 1, y0, xScr[i], y1);
                    g.drawLine( xScr[i-1] + 1, y0, xScr[i], y1);
                    g.setColor(0xFFCCCCCC);
                    g.drawLine( xScr[i-1], y0, xScr[i], y1);
                    
            	}
            }
        }
    	g.setColor(0xFFFFFF);
          g.fillRect( xScr[NODE - 1], yScr[NODE - 1], 1, 1 );
    }
    
    public final void update( final int timeFrame, int keyBit, int keyBitOn, int keyBitOff, int dyBoat ) 
    {
        if (targetAX < aX) {
            // The step is ((timeFrame >> 1) * 2) / 7, so timeFrame 35 gives 4 and anything below 8
            // gives 0. The step is not limited by targetAX, so aX can overshoot it, and the second
            // check may move aX back in the same call.
            aX -= ((timeFrame >> 1) * 2) / 7;
            if (aX < AX_MIN) 
            {
                aX = AX_MIN;
            }
        }    
        if (targetAX > aX) {
            aX += ((timeFrame >> 1) * 2) / 7;
            if (aX > AX_MAX) 
            {
                aX = AX_MAX;
            }
        }
        toScreen(dyBoat);
    }

       
    // rod throw
    
    void to_prepare() {      
        alpha = 51471;
        aX = AX_MAX / 2;
        curve = CURVE_MIN;
    }
    
    void to_shoot(){
        vAlpha = -128;
    }
    
    boolean shoot_out(){
        return vAlpha > 0;
    }

    void update_shoot( final int timeFrame )
    {
        if (vAlpha < 0)
        {
            // Back swing: alpha falls by 128 * timeFrame per call until it reaches ALPHA_MIN,
            // where vAlpha flips sign. With timeFrame 50, it takes 11 calls to get from 51471 to
            // -12867.
            alpha += vAlpha * timeFrame;
            if ( alpha <= ALPHA_MIN)
            {
                vAlpha = -vAlpha;
                alpha = ALPHA_MIN;
            }
        }
        else
        {
            // The forward swing runs at twice that rate and stops at 51471; shoot_out reports true
            // from the flip onward.
            alpha += vAlpha * 2 * timeFrame;
            if ( alpha > 51471)
            {
                alpha = 51471; 
            }
        }
    }

}
