package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * J2ME-style drawing over an android.graphics.Canvas: one current colour, anchors for bitmaps,
 * and a clip that setClip replaces. Rectangles take x, y, width, height as in J2ME; clipRect takes
 * left, top, right, bottom as Canvas does.
 */
public class Graphics {
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;

    private Canvas canvas;
    /** Save count of the canvas with none of our clips applied; REPLACE restores to it. */
    private int base;
    private final Paint fill = new Paint();
    private final Paint stroke = new Paint();

    public Graphics(Canvas c) {
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(0);
        setColor(0);
        canvas = c;
        base = c.getSaveCount();
    }

    /**
     * Points this wrapper at the canvas of a new frame. A canvas seen before is restored to the
     * state it had without our clip, so saves do not pile up from frame to frame.
     */
    public void updateCanvas(Canvas c) {
        if (c == canvas) {
            c.restoreToCount(base);
        } else {
            base = c.getSaveCount();
        }
        canvas = c;
    }

    /** Sets the colour for lines and rectangles; the alpha byte is ignored, as in J2ME. */
    public void setColor(int rgb) {
        fill.setColor(rgb | 0xff000000);
        stroke.setColor(rgb | 0xff000000);
    }

    /** Replaces the clip with the box x..x+w-1, y..y+h-1. */
    public void setClip(int x, int y, int w, int h) {
        replaceClip(x, y, x + w, y + h);
    }

    /** Intersects the clip with left, top, right, bottom. */
    public void clipRect(float left, float top, float right, float bottom) {
        canvas.clipRect(left, top, right, bottom);
    }

    /**
     * Clips to left, top, right, bottom with op. REPLACE, which Canvas refuses from SDK 28 on, is
     * done by going back to the saved unclipped state and clipping there.
     */
    public void clipRect(float left, float top, float right, float bottom, Region.Op op) {
        if (op == Region.Op.REPLACE) {
            replaceClip(left, top, right, bottom);
        } else {
            canvas.clipRect(left, top, right, bottom, op);
        }
    }

    private void replaceClip(float left, float top, float right, float bottom) {
        canvas.restoreToCount(base);
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
    }

    public Rect getClipBounds() {
        return canvas.getClipBounds();
    }

    /** Draws bmp with its anchor point at x, y; anchor 0 means TOP | LEFT. */
    public void drawBitmap(Bitmap bmp, float x, float y, int anchor) {
        if ((anchor & HCENTER) != 0) {
            x -= bmp.getWidth() >> 1;
        } else if ((anchor & RIGHT) != 0) {
            x -= bmp.getWidth();
        }
        if ((anchor & VCENTER) != 0) {
            y -= bmp.getHeight() >> 1;
        } else if ((anchor & BOTTOM) != 0) {
            y -= bmp.getHeight();
        }
        canvas.drawBitmap(bmp, x, y, null);
    }

    /** Draws the src part of bmp scaled into dst. */
    public void drawBitmap(Bitmap bmp, Rect src, Rect dst) {
        canvas.drawBitmap(bmp, src, dst, null);
    }

    public void drawBitmap(Bitmap bmp, Rect src, Rect dst, Paint paint) {
        canvas.drawBitmap(bmp, src, dst, paint);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1, y1, x2, y2, stroke);
    }

    /** Outlines the box x..x+w, y..y+h (w+1 by h+1 pixels, as in J2ME). */
    public void drawRect(int x, int y, int w, int h) {
        if (w < 0 || h < 0) {
            return;
        }
        fillRect(x, y, w + 1, 1);
        fillRect(x, y + h, w + 1, 1);
        fillRect(x, y + 1, 1, h - 1);
        fillRect(x + w, y + 1, 1, h - 1);
    }

    public void drawRect(RectF r, Paint paint) {
        canvas.drawRect(r, paint);
    }

    /** Fills the box x..x+w-1, y..y+h-1. */
    public void fillRect(int x, int y, int w, int h) {
        if (w > 0 && h > 0) {
            canvas.drawRect(x, y, x + w, y + h, fill);
        }
    }

    /** Outlines a rounded box x..x+w, y..y+h; arcW and arcH are corner diameters, as in J2ME. */
    public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        drawRoundRect(x, y, w, h, arcW, arcH, stroke);
    }

    /** Draws the rounded box x, y, x+w, y+h with the caller's paint (its style and colour). */
    public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH, Paint paint) {
        canvas.drawRoundRect(x, y, x + w, y + h, arcW / 2f, arcH / 2f, paint);
    }

    /** Fills a rounded box x..x+w-1, y..y+h-1. */
    public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
        drawRoundRect(x, y, w, h, arcW, arcH, fill);
    }
}
