/*
 * Draws and drives an on-screen reel that slides up from below the bottom edge, lets the user turn
 * its handle by dragging, and converts the turning into line length on a Line. update is the state
 * machine (hidden, moving in, shown, rotating, moving out); moveIn and moveOut only set the state.
 * update moves the reel and reads press and drag coordinates from GCanvas. While the reel rotates,
 * each angle change becomes a length change, and a 15-slot ring buffer of speeds feeds getSpeed.
 * The constructor stores itself in the static roller field, so the last reel built is the one
 * reachable there.
 */
package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.util.Log;

public class Roller {
    private static final int MOVE_SPEED = 800;
    private static final int LENGTH_PER_TURN = 500; // length unreeled per full turn
    private static final float START_ANGLE = 0.7853982f;
    /**
     * The negative margin pushes the handle outward: handleRadius becomes diameter / 2 -
     * handleSize / 2 + 5.
     */
    private static final int HANDLE_MARGINE = -5;
    private static final int
    HANDLE_LOST_MARGINE = 130;

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_MOVING_IN = 1;
    public static final int STATE_MOVING_OUT = 2;
    public static final int STATE_SHOWN = 3;
    public static final int STATE_ROTATE = 4;
  
    public static final int MAX_LENGTH = 8000;
    
    //xCenter same as screen center
   
    public static Roller roller = null;
    
    private int xCenter, yCenter; // center of roller on screen
    private Line line = null; // line passing through roller
    private int diameter;
    private Bitmap imgRoller, imgHandle, imgPoint;
    private int handleSize;
    private int lineLength; //length of line
    
    private double angle = START_ANGLE;
    private double prevAngle = START_ANGLE;
    private int state;

    private int handleRadius;
    private int handleXCenter, handleYCenter; // center of handle
    private int pointRadius;
    private int pointXCenter, pointYCenter; // center of point

    private int speed;
    private int[] lastSpeed; // for computing average speed
    private int lastSpeedIndex;


    public Roller(Line l) {
        loadImg();
        state = STATE_HIDDEN;
        // loadImg must run first because diameter comes from the reel image. The start center lies
        // half a diameter below the bottom edge, so the reel is just off screen.
        this.setCenter(GCanvas.HALF_WIDTH, GCanvas.HEIGHT + diameter / 2);
        line = l;
        line.setLength(MAX_LENGTH);
        roller = this;
        lastSpeed = new int[15];
        lastSpeedIndex = 0;
    }
 
  
      public void setCenter(int x, int y) 
    {
        xCenter = x;
        yCenter = y;
    }

    public void setYCenter(int y) 
    {        
        yCenter = y;
    }

    public void loadImg() {
        imgRoller = GCanvas.loadBitmap(RBase.OFF_ROLLER_1, RBase.SZ_ROLLER_1,2);
        imgHandle = GCanvas.loadBitmap(RBase.OFF_ROLLER_2, RBase.SZ_ROLLER_2,2);
        imgPoint = GCanvas.loadBitmap(RBase.OFF_ROLLER_3, RBase.SZ_ROLLER_3,2);
        handleSize = imgHandle.getHeight();
        diameter = imgRoller.getHeight();
        pointRadius = diameter / 8;
        handleRadius = (diameter / 2) - (handleSize / 2) - HANDLE_MARGINE;
        // The handle offset from the center is the cos and sin of angle; draw places a second
        // handle at the opposite offset.
        handleXCenter = Math.round((float) (handleRadius * Math.cos(angle)));
        handleYCenter = Math.round((float) (handleRadius * Math.sin(angle)));
    }

    public void moveIn() {
        state = STATE_MOVING_IN;
        // Clears the speed history so getSpeed does not average in samples from an earlier turn.
        for (int i = 0; i < lastSpeed.length; i++) {
            lastSpeed[i] = 0;
        }
    }

    public void moveOut() {
        state = STATE_MOVING_OUT;
    }

    public int getState() {
        return state;
    }

    public void update(int timeFrame) {
        if (state != STATE_HIDDEN) {
            if (state == STATE_MOVING_IN) {
                // The reel rises by timeFrame * 800 / 1000 per call (32 pixels for timeFrame 40)
                // until it is within diameter / 10 of its final place. It then snaps so its bottom
                // edge meets the screen's bottom edge.
                if (yCenter > GCanvas.HEIGHT - diameter / 2 - diameter / 10) {
                    yCenter -= (timeFrame * MOVE_SPEED) / 1000;
                } else {
                    yCenter = GCanvas.HEIGHT - diameter / 2;
                    state = STATE_SHOWN;
                }

            } else if (state == STATE_MOVING_OUT) {
                // The reel sinks at the same rate until its center is half a diameter below the
                // screen, then hides.
                if (yCenter < (GCanvas.HEIGHT + diameter / 2)) {
                    yCenter += (timeFrame * MOVE_SPEED) / 1000;
                } else {
                    state = STATE_HIDDEN;
                }

            } else {
                if (handleCaught()) {
                    state = STATE_ROTATE;
                }
                // The lost test runs after the caught test, so a negative press coordinate wins
                // and ends rotation.
                if (handleLost()) {
                    state = STATE_SHOWN;
                }
                if (state == STATE_ROTATE) {
                    int delta;
                    prevAngle = angle;
                    angle = Math.atan2(GCanvas.DRAGG_Y - yCenter, GCanvas.DRAGG_X - xCenter);
                    // atan2 jumps by 2π when the drag crosses the negative x axis. Shifting
                    // prevAngle across that seam keeps the difference small: prev 3.1 and new -3.1
                    // give about -0.08 instead of 6.2.
                    if ((angle >= Math.PI / 2) && (prevAngle < -Math.PI / 2)) {
                        prevAngle += 2 * Math.PI;
                    }
                    if ((prevAngle >= Math.PI / 2) && (angle < -Math.PI / 2)) {
                        prevAngle -= 2 * Math.PI;
                    }
                    // One full turn changes the length by 500. A drop of 0.1 radians adds
                    // round(500 * 0.1 / 2π) = 8, so a decreasing angle lengthens the line.
                    delta = (int) Math.round(((LENGTH_PER_TURN * (prevAngle - angle)) /
                                             Math.PI / 2.));
                    lineLength += delta;
                    // Speed uses the unclamped delta and divides by timeFrame, which must be
                    // non-zero; lengthening the line gives a negative speed.
                    speed = -(delta * 1000) / timeFrame;
                    lastSpeed[lastSpeedIndex] = speed;
                    lastSpeedIndex ++;
                    if (lastSpeedIndex >= lastSpeed.length) {
                        lastSpeedIndex = 0;
                    }
                                
                    // Clamping comes after the speed sample, so pushing past 0 or 8000 still
                    // records speed.
                    lineLength = Math.max(0, Math.min(MAX_LENGTH, lineLength));
                    line.setLength(lineLength);
                }
                // Handle offsets are refreshed in both the shown and rotating states. The point
                // sits pointRadius from the center, a quarter turn from the handle direction.
                handleXCenter = Math.round((float) (handleRadius * Math.cos(angle)));
                handleYCenter = Math.round((float) (handleRadius * Math.sin(angle)));
                pointXCenter = -handleYCenter * pointRadius / handleRadius;
                pointYCenter = handleXCenter * pointRadius / handleRadius;
            }
        }
    }

    public boolean isTurning() {
        // Because this uses the averaged speed, it can stay true for up to 15 rotating frames
        // after the angle stops changing.
        return ((state == STATE_ROTATE) && (getSpeed() != 0));
    }

    // anchor 3: centered horizontally and vertically
    public void draw(Graphics g) {
        if (state != STATE_HIDDEN) {
            g.drawBitmap(imgRoller, xCenter, yCenter, 3);
            g.drawBitmap(imgHandle, xCenter + handleXCenter, yCenter + handleYCenter, 3);
            g.drawBitmap(imgHandle, xCenter - handleXCenter, yCenter - handleYCenter, 3);
            g.drawBitmap(imgPoint, xCenter - pointXCenter, yCenter - pointYCenter, 3);
        }
    }

    private boolean handleCaught() {
        // The hit box is a square reaching handleSize each way around either handle center; its
        // edges are excluded.
        return (((GCanvas.PRESS_X > ((xCenter + handleXCenter) - handleSize)) &&
                 (GCanvas.PRESS_X < ((xCenter + handleXCenter) + handleSize)) &&
                 (GCanvas.PRESS_Y > ((yCenter + handleYCenter) - handleSize)) &&
                 (GCanvas.PRESS_Y < ((yCenter + handleYCenter) + handleSize))) ||
                ((GCanvas.PRESS_X > ((xCenter - handleXCenter) - handleSize)) &&
                 (GCanvas.PRESS_X < ((xCenter - handleXCenter) + handleSize)) &&
                 (GCanvas.PRESS_Y > ((yCenter - handleYCenter) - handleSize)) &&
                 (GCanvas.PRESS_Y < ((yCenter - handleYCenter) + handleSize))));
    }
    public void logState() {
        Log.v("Fishing_Example_Billing","Roller: xc = " +
                xCenter+",yc = "+yCenter+",hXC = "+handleXCenter+",hYC = "+handleYCenter+",angle="+angle+"state = "+state);
    }
    

    private boolean handleLost() {
        // A negative press coordinate counts as the handle being released.
        return ((GCanvas.PRESS_X < 0) || (GCanvas.PRESS_Y < 0));
    }

    public void setLineLength(int length) {                
        // Writes the static Line.L directly instead of calling line.setLength.
        lineLength = length;
        Line.L = length;
    }

    public int getLineLength() {
        return lineLength;
    }

    public int getSpeed() {
        if (state == STATE_ROTATE) {                        
                int sumSpeed = 0;
                for (int i : lastSpeed) {
                        sumSpeed += i;
                }
                // The average covers all 15 slots, zeros included: a single sample of 150 after
                // moveIn gives 150 / 15 = 10.
                return sumSpeed/lastSpeed.length;      
        }
        return 0;
    }
    public int getSize() {
        return diameter;
    }  
}
