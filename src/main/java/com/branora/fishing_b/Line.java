/*
 * Models a fishing line as eleven 3D nodes and moves them each frame through a state machine. Node
 * 0 follows the rod tip (rod node 10), and node 10 is the free end. The to_ methods switch state
 * and set flight targets; update runs the current state's step and then projects every node to
 * screen coordinates for draw. The length L is static, so all Line objects share it, and the
 * methods that change it also move node 10.
 */
package com.branora.fishing_b;

import android.graphics.Rect;

class Line {
	
	private Rect screenRect=new Rect(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
	
	Rod rod;
	static int MAX_LEN=8000;
	/**
	 * Current line length, shared by all instances and starting at the maximum; decLine and
	 * setLength never leave it below Rod.L/3.
	 */
	static int L=MAX_LEN;
	 int[] x = new int[NODE];
	 int[] y = new int[NODE];
	 int[] z = new int[NODE];
	 int[] xScr = new int[NODE];
	 int[] yScr = new int[NODE];
	 
	 Line(Rod rod)
	 {
		 this.rod=rod;	 
		 }
	 
	 static final int L_PREPARE = 0;
	 static final int L_SHOOT = 1;
	 static final int L_WAIT = 2;
	 static final int L_BITE = 3;
	 static final int L_PROCESS = 4;
	 static final int L_WIN = 5;

	 static final int NODE = 11;
	 
	 int state = L_PREPARE;
	 
	 boolean shooting = false;
	 int time_shooting = 0;
	 int targetX, targetY, targetZ;
	 int vX,vY,vZ;
	 static final int TIME_SHOOT = 1500; 
	 
	 boolean bite = false;
	 
	 int time_win = 0;
	 boolean wining = true;
	 static final int TIME_WIN = 500;
	 
	 void to_shoot() 
	 {
	  Roller.roller.setLineLength(Roller.MAX_LENGTH);
	  
	  state = L_SHOOT;
	  shooting = true;
	  
	  targetX = x[0] * 14;
	  
	  // ось Y
	  targetY = 0;
	  y[10] += Rod.L;
	  
	  targetZ = L;
	  
	  
	  // Fixed-point speeds with 16 fraction bits per unit of dt; the subtraction binds tighter
	  // than <<, so the difference is shifted. Example: z from 0 to 8000 gives 524288000/1500 =
	  // 349525, and a step of 20 adds 349525*20 >> 16 = 106.
	  vX = (targetX - x[0] << 16)/TIME_SHOOT;
	  vY = (targetY - y[0] << 16)/TIME_SHOOT; 
	  vZ = (targetZ - z[0] << 16)/TIME_SHOOT;
	  
	  time_shooting = 0;
	  
	 }
	 
	 void to_wait()
	 {
	  state = L_WAIT;
	  bite = false;
	 }
	 
	 void to_process()
	 { 
	  state = L_PROCESS;
	 }
	 
	 void to_prepare()
	 {
		 Roller.roller.setLineLength(Roller.MAX_LENGTH);
	  state = L_PREPARE;
	  shooting = false;
	  time_shooting = 0;
	  // отсоединяем рыбу
	  bite = false;
	  
	  update_prepare();
	 }

	 void to_win()
	 {
	  state = L_WIN;
	  
	  // точка куда прилетает
	  targetX = 0;
	  targetY = Rod.L*3/5;
	  targetZ = Rod.L;
	  
	  vX = (targetX - x[0] << 16)/TIME_WIN;
	  vY = (targetY - y[0] << 16)/TIME_WIN; 
	  vZ = (targetZ - z[0] << 16)/TIME_WIN;
	  
	  time_win = 0;
	  wining = true;
	  
	 }

	 void incLine(int dt)
	 {
		int oldLength=L;
		
		L+=dt>>1;
		if(L>MAX_LEN)
			L=MAX_LEN;
		
		z[10]=L;
	 }
	 
	 void decLine(int dt)
	 { 
		int oldLength=L;
		
		// Reeling is faster on a long line: 2*dt above half of MAX_LEN, dt above a quarter, and
		// dt/2 below that.
		if(L>MAX_LEN/2) 
			L-=dt<<1; 
		else if(L>MAX_LEN/4)
			L-=dt;
		else
			L-=dt>>1;
		if(L<Rod.L/3)
			L=Rod.L/3;
		
		z[10]=L;
		// Pulls the end toward node 0 in x by the fraction of length removed: going from 8000 to
		// 7960 with x[10]=1000 and x[0]=0 gives 1000 - 1000*40/8000 = 995.
		x[10]=x[10]+(x[0]-x[10])*(oldLength-L)/oldLength;
	 }

	 void setLength(int new_length)
	 {
		int oldLength=L;
		
		L=new_length;
		if(L<Rod.L/3)
			L=Rod.L/3;
		z[10]=L;
		x[10]=x[10]+(x[0]-x[10])*(oldLength-L)/oldLength;
	 }

	 void toScreen()
	 {
	  for(int i = 0 ; i < NODE;i ++)
	  {
	   xScr[i] = Screen.pX(x[i], z[i]);
	   yScr[i] = Screen.pY(y[i], z[i]);
	  }
	 }
	 
	 int endX()
	 { 
	  return x[10];
	 }

	 int endY()
	 {
	  return y[10];
	 }
	 
	 int endZ()
	 {
	  return z[10];
	 }

	 int endXScr()
	 {
	  return xScr[10];
	 }

	 int endYScr()
	 {
	  return yScr[10];
	 }
	 
	 public final void update(int dt, int keyBit,int keyBitOn,int keyBitOff,int dyBoat)
	 {
	  switch(state)
	  {
	   case L_PREPARE: update_prepare(); break;
	   case L_SHOOT: update_shoot(dt); break;
	   case L_WAIT: update_wait(); break;
	   case L_PROCESS: update_process(dt); break;
	   case L_WIN: update_win(dt);
	  }
	  toScreen(); 
	 }
	 
	 final int COLOR_LESKA = 0xFFECECEC;

	 void update_prepare()
	 {
		 int k=4;
		 int maxprogib=NODE/2;
		 int i=maxprogib*20;
	  for(int j=0;j<NODE;j++)
	  {
		  // j1 runs from -5 to 5, so the offset j1*j1*4 - 100 is 0 at both ends and -100 at the
		  // middle node; the rod's nodes are taken in reverse order.
		  int j1=j-NODE/2;
		  x[j]=rod.x[10-j];
		 y[j]=rod.y[10-j]-100+j1*j1*k;
		 z[j]=rod.z[10-j];
	  
	  }
	  
	 }
	 
	 void update_process(final int dt)
	 {
		 x[0]=rod.x[10];
		 y[0]=rod.y[10];
		 z[0]=rod.z[10];
		 
	 }
	 
	 void update_shoot(final int dt)
	 {
	      x[0]=rod.x[10];
	      y[0]=rod.y[10];
	      z[0]=rod.z[10];
	      
	  time_shooting += dt;
	  
	  if(time_shooting >= TIME_SHOOT)
	  {
	   x[10] = targetX;
	   y[10] = targetY;
	   z[10] = targetZ;
	   shooting = false;
	  }
	  else
	  {
	   x[10] = x[10] + (vX * dt >> 16);
	   y[10] = y[10] + (vY * dt >> 16);
	   z[10] = z[10] + (vZ * dt >> 16);
	  }
	  
	  // хвост
	  for(int i = 1 ; i < 10;i ++)
	  {
	   // Nodes 1 to 9 lie at i/11 along the straight segment, so node 9 sits at 9/11. The y offset
	   // starts at 30 and shrinks to 0 as time_shooting reaches TIME_SHOOT.
	   x[i] = x[0] + ((x[10] - x[0]) * i / NODE);
	   y[i] = y[0] + ((y[10] - y[0]) * i / NODE);
	   // искуственно подвешиваем хвост
	   y[i] -= (TIME_SHOOT-time_shooting)/50;
	   z[i] = z[0] + ((z[10] - z[0]) * i / NODE);
	   
	  }
	  
	 }
	 
	 void update_wait()
	 {
	      x[0]=rod.x[10];
	      y[0]=rod.y[10];
	      z[0]=rod.z[10];
		 
	  int end_x = x[NODE-1];
	  // y лески, чем выше тем больше провис
	  int k = 50 - (y[0]*(80)/(L));
	  if( k < 10 ) k = 10;
	  else if( k > 50 ) k = 50;
	  
	  // The x divisor falls to 1 at i=10, so the last node lands exactly on end_x, and z grows by
	  // L/11 per node.
	  for(int i = 1 ; i < NODE;i ++)
	  {
	   // тут происходит наклон лески по оси X
	   x[i] = x[i-1] + (end_x - x[i-1])/( NODE-i);
	   
	   // тут провисание самой лески
	   y[i] = y[i-1] - (y[i-1]*k)/100;
	   y[i] = Math.max(y[i], 0);
	   
	   z[i] = z[i-1] + ((L) / NODE); 
	  }	 
		 
	 }
	 
	 boolean endSoot(){return time_shooting >= TIME_SHOOT;}
	 
	 void update_win(final int dt)
	 {
	      x[0]=rod.x[10];
	      y[0]=rod.y[10];
	      z[0]=rod.z[10];

	  time_win += dt;
	  
	  if(time_win >= TIME_WIN)
	  {
	   x[10] = targetX;
	   y[10] = targetY;
	   z[10] = targetZ;
	   wining = false;
	  }
	  else
	  {
	   x[10] = x[10] + (vX * dt >> 16);
	   y[10] = y[10] + (vY * dt >> 16);
	   z[10] = z[10] + (vZ * dt >> 16);
	  }
	  
	  // хвост
	  for(int i = 1 ; i < 10;i ++)
	  {
	   x[i] = x[0] + ((x[10] - x[0]) * i / NODE);
	   y[i] = y[0] + ((y[10] - y[0]) * i / NODE);
	   // искуственно подвешиваем хвост
	   y[i] -= (TIME_WIN-time_win)/50;
	   z[i] = z[0] + ((z[10] - z[0]) * i / NODE);
	   
	  }
	  
	 }
	  
	 public final static int WIN_LENGTH = 300;
	 
	 
	 public final void draw(Graphics g)
	  {
	  if(state == L_WIN) return;
	  
	  g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
	  
	  if(!bite && state!=L_PROCESS && state!=L_WIN){
		// nextInt()%2 is -1, 0 or 1, so dy is 0 or 1 and the two-pixel float at the end jitters by
		// one pixel.
		int dy=Math.abs(Game.rnd.nextInt()%2);
	  g.setColor(0xffffffff);
	  g.fillRect(xScr[NODE-1], yScr[NODE-1]-dy, 1, 1);
	  g.setColor(0xffff0000);
	  g.fillRect(xScr[NODE-1], yScr[NODE-1]-dy-1, 1, 1);
	  }
	  
	  g.setColor(COLOR_LESKA);

	  if(state==L_PROCESS)
	  {
		g.drawLine(xScr[0]
		       , yScr[0]
		       , xScr[NODE-1]
		       , yScr[NODE-1]);  
	  }
	  else if(state==L_PROCESS) 
	  {
		g.drawLine(xScr[0]
		       , yScr[0]
		       , xScr[NODE-1]
		       , yScr[NODE-1]);  
	  }
	  else
	  for(int i = NODE - 1 ; i > 0;i --)
	  {
	   g.drawLine(xScr[i]
	        , yScr[i]
	        , xScr[i-1]
	        , yScr[i-1]);
	  }
	 }
	 
	 public final void draw( Graphics g,int y )
	 {
		 g.setClip(0, 0, GCanvas.WIDTH, GCanvas.HEIGHT);
		  
		  g.setColor(COLOR_LESKA);
		  
		 
		 // One straight segment from the rod's projected tip to the horizontal centre at the given
		 // y.
		 g.drawLine(rod.xScr[NODE-1]
			       ,  rod.yScr[NODE-1]
			       , GCanvas.HALF_WIDTH
			       , y);  
		 
	 }
}
