package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface: stock Robolectric hands out no canvas from lockCanvas, so this holder keeps
 * the callbacks and draws into a real bitmap of the size fired.
 */
@Implements(SurfaceView.class)
public class SurfaceShadow extends ShadowSurfaceView {
    final BitmapHolder holder = new BitmapHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** Creates the surface and reports its size, as the platform does when the view shows. */
    void fire(int width, int height) {
        holder.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceChanged(holder, 0, width, height);
    }

    /** A copy of what was last drawn; the game draws while holding the holder's lock. */
    Bitmap screen() {
        synchronized (holder) {
            return holder.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    static class BitmapHolder extends FakeSurfaceHolder {
        Bitmap bitmap;

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }
}
