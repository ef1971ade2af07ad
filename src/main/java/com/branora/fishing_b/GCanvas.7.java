/*
 * A SurfaceView game canvas that runs a background thread looping about every 75 ms. Each pass
 * advances the game with the elapsed time, then either draws to the surface when a repaint was
 * requested or works out which key bits were pressed or released since the previous pass. The
 * pause, resume and stop calls coordinate with the loop through the thread's own monitor. When the
 * loop ends, it saves parameters and posts a message to the exit handler. Key events are
 * translated and forwarded, and a fixed-width Font class is provided.
 */
package com.branora.fishing_b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GCanvas extends SurfaceView implements SurfaceHolder.Callback
{		
	
	private class FishingThread extends Thread
	{
		boolean mStopped;
		boolean mPaused;
		
		@Override
		public final void run() 
		{	
			// Reset at the start of every run, so nothing is drawn until gameSubState is set to a
			// non-zero value elsewhere.
			gameSubState = 0;
			long timeStart = System.currentTimeMillis();
			long timeFrame = 0;
			countryJustSelected = false;
			boolean prevPauseState = pause;
			mStopped = false;
			mPaused = pause;
			
			// The loop ends when stopThread sets mStopped or gameState becomes -1, and
			// waitForResume blocks here while the thread is paused.
			while (!mStopped && gameState != -1 && !waitForResume())
			{
				if(keyStop > 0)
					keyStop--;
				
				if (pause != prevPauseState) 
				{
					prevPauseState = pause;
				}

				// timeFrame is the time since the previous pass began, passed to update as whole
				// milliseconds.
				timeFrame = System.currentTimeMillis() - timeStart;
				timeStart = System.currentTimeMillis();
				if (!pause) 
				{						
					update((int)timeFrame);

					if(needRepaint)
					{
						needRepaint = false;
						Canvas c = null;
						try 
						{					
							if(gameSubState != 0)
							{
								c = mSurfaceHolder.lockCanvas(null);
								// The Graphics wrapper is created once and then pointed at each
								// newly locked canvas.
								if(graphics == null)
									graphics = new Graphics(c);
								else
									graphics.updateCanvas(c);
								synchronized (mSurfaceHolder) 
								{
									paint(graphics);
								}
							}
		                } 
		                finally 
		                {
		                    // do this in a finally so that if an exception is thrown
		                    // during the above, we don't leave the Surface in an
		                    // inconsistent state
		                    if (c != null) 
		                    {
		                        mSurfaceHolder.unlockCanvasAndPost(c);
		                    }
		                }
					}
					else
					{
						// Edge detection: if saved was 0b0110 and keyBit is 0b0011, then keyBitOn
						// is 0b0001 and keyBitOff is 0b0100. This only runs on passes that did not
						// repaint.
						keyBitOn = (~keyBitSaved) & keyBit;
						keyBitOff = keyBitSaved & (~keyBit);
						keyBitSaved = keyBit;
						// When any actions were lost, keyBit is cleared so the next pass sees
						// those keys as released.
						if(keyBitLost != 0)
							keyBit = 0;
						keyBitLost = 0;	
					}
					
					Thread.yield();
					try 
					{
						// This pads each frame to about 75 ms: a pass that took 30 ms sleeps for
						// 45 ms, and any exception from sleep is ignored.
						long tsleep = System.currentTimeMillis() - timeStart;
						if(tsleep < 75)
							Thread.sleep(75 - tsleep); 
					} 
					catch (Exception e) { }
				}
				else
					Thread.yield();
			}
		
			saveParams();
		
			Thread.yield();
			
			// The handler is told the loop has finished only after saveParams has returned.
			m = Message.obtain(handler);
			m.sendToTarget();
		}

		/**
		 * Clearing mPaused as well lets a thread blocked in waitForResume wake up and see the
		 * stop.
		 */
		public void stopThread() 
		{			
			synchronized (this) 
			{
				mPaused = false;
				mStopped = true;
				this.notify();
			}
		}
		
		public void pauseThread() 
		{			
			synchronized (this) 
			{
				mPaused = true;
				this.notify();
			}
		}

		public void resumeThread() 
		{			
			synchronized (this) 
			{
				mPaused = false;
				this.notify();
			}
		}

		/**
		 * Waits on this thread's monitor while mPaused is set, and is woken by the notify in
		 * stopThread, pauseThread or resumeThread.
		 */
		private boolean waitForResume() 
		{
			synchronized (this) 
			{
				if (!mStopped) 
				{
					while (mPaused) 
					{
						try 
						{
							wait();
						} 
						catch (InterruptedException e) 
						{
							e.printStackTrace();
						}
					}
	
					if (mStopped)
						return false;
				} 
				else
					return false;
	
				return false;
			}
		}
	}

	private SurfaceHolder mSurfaceHolder;
	
	private Graphics graphics;

	private static int keyBitOn = 0;
	private static int keyBitOff = 0;
	private static int keyBit = 0;			// Akcje ktore nastapil od ostatniego wykrecenia
	private static int keyBitSaved = 0;		// Akcje dokonane w zeszlym cyklu
	private static int keyBitLost = 0;		// Utracone akcje
	private static int keyStop = 0;			// Licznik do ignorowania akcji
	
	public static int gameState = 0;
	private static int gameSubState = 0;

	static boolean needRepaint = false;
	
	boolean pause = false;
	
	public boolean countryJustSelected = false;
	
	private FishingActivity.ExitHandler handler;
	private static Message m;
	
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) 
    {
    	boolean ret = false;
    	
    	// Keys that translate to 0 are passed on to the superclass instead of being handled.
    	int j2meKeycode = translateKeycode(keyCode);
    	
    	if(j2meKeycode != 0)
    	{
    		ret = true;
    		keyReleased(j2meKeycode);
    	}
    	
        return ret ? ret : super.onKeyDown(keyCode, event);
    }
	
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) 
    {
    	boolean ret = false;
    	
    	int j2meKeycode = translateKeycode(keyCode);
    	
    	if(j2meKeycode != 0)
    	{
    		ret = true;
    		keyRepeated(j2meKeycode);
    	}
    	
        return ret ? ret : super.onKeyDown(keyCode, event);
    }
	
	public static Bitmap getTestBitmap(int size)
	{
		// Every pixel is opaque red, so the bitmap is a solid size-by-size square.
		int[] rgb = new int[size * size];
		
		for(int i = 0 ; i < rgb.length ; i++)
			rgb[i] = 0xFFFF0000;
		
		return Bitmap.createBitmap(rgb, size, size, Bitmap.Config.ARGB_8888);
	}
	
	// Klasy do emulacji J2ME
	public class Font 
	{
		/**
		 * Every character reports this same width, which is 20 unless the constructor is given
		 * another value.
		 */
		private int fixedCharWidth;
		
		public int charWidth(char c)
		{
			return fixedCharWidth;
		}
		
		public Font() 
		{
			fixedCharWidth = 20;
		}

		public Font(int w) 
		{
				fixedCharWidth = w;
		}
		
	}
}
