/*
 * Projects 3D points to pixels: x, and y minus the camera height camH, are scaled by dist / z
 * around (dx, dy); when z is 0, it multiplies by 1000 instead.
 */
package com.branora.fishing_b;

class Screen {
    static int dx = GCanvas.WIDTH / 2;
    static int dy = GCanvas.HEIGHT*7/12;

    static int dist = 150;
    static int camH = 150;
   
    static int pX( int x, int z ) {
    	int result;
    	if( z == 0 )
    		result = dx + dist * x*1000; // z == 0: scale instead of dividing
    	else    		
    		result = dx + dist * x / z;
    	return result;
    }
    static int pY( int y, int z ) {
    	int result;
    	if( z == 0 )
    		result = dy - dist * (y - camH)*1000; // z == 0: scale instead of dividing
    	else
    		result = dy - dist * (y - camH) / z;
        return result;
    }
}
