package com.branora.fishing_b;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Static facade over one lazily created instance; players is sized to MUSIC_NAME, so every index
 * passed to play must be below 7 and match MUSIC_NAME and MUSIC_TYPE.
 */
public class PNSound
{   private PNSound() { players=new MediaPlayer[MUSIC_NAME.length]; }
   //создаем музыкальный движок
   static void create()
   { if (SOUND==null) SOUND=new PNSound();
   }
   //включен ли звук
   static boolean isEnable()
   { return volume!=0;
   }
   /**
    * Throws on an index outside 0 to 6; also throws once release has cleared players.
    */
   static boolean isPlayed( int indx)
   { return (players[indx]!=null)?players[indx].isPlaying():false;
   }
   static void enable()
   { volume= DEF_VOLUME;
   }
   static void disable()
   { PNSound.stop();
    // Stopped before volume drops to zero, since play ignores calls while volume is 0.
    volume=0;
   }
   //останавливаем музыкальный движок
   public static void stop()
   { if (SOUND!=null) SOUND._stop();
   }
   //старт воспроизведения-index - номер музыкального файла
   public static void play( int index)
   { if (SOUND!=null && volume>0) SOUND._play( index);
   }
   //возобновляем воспроизведение музыки
   public static void resume()
   { if (SOUND!=null) SOUND._resume();
   }
   //освобождаем ресурсы
   public static void release()
   { if (SOUND!=null)
      {SOUND._clear();
       // Dropping the instance lets create build a new one.
       SOUND=null;
      }
   }
   private static Context context;           //контекст
   public static void setContext( Context ctx) { context=ctx; }
   //ссылка на аппарат вибровызова
   private static Vibrator vibrator;
   public static void setVibrator( Vibrator vibro)
   { vibrator=vibro;
   }
   //расширения музыкальных файлов
   private static final String[] MUSIC_EXT=
   { ".mid",                                     //MIDI
     ".wav",                                     //WAVE
   };
   //имена музыкальных файлов
   private static final String[] MUSIC_NAME=new String[]
   { "s1",
     "s2",
     "s3",
     "s4",
     "s5",
     "s6",
     "s7",
   };
   //типы музыкальых файлов
   private static final int MIDI=0;                   //midi
   private static final int WAVE=1;                   //wav
   //типы музыкальных файлов
   private static final int[] MUSIC_TYPE=new int[]
   {
  	    MIDI,
  	    MIDI,
  	    MIDI,
  	    MIDI,
  	    MIDI,
  	    MIDI,
  	    MIDI,
   };
   //пакет музыкальных файлов для воспроизведения
   private static MediaPlayer[] players;
   public static final int MENU=0;               //меню игры
   public static final int SHOP=1;               //магазин
   public static final int SAILING=2;            //плавание
   public static final int FISHING=3;            //рыбалка
   public static final int BITE_EDIT=4;          //редактор поклевки
   public static final int CATCH=5;              //сообщение о поимке рыбы
   public static final int LOSE=6;               //сообщение о неудаче
   //сам музыкальный движок
   public static PNSound SOUND=null;
   //текущий индекс исполняемого музыкального файла (-1)-ошибка
   private int indx=-1;
   private static int volume=90;                 //громкость воспроизведения
   private static final int DEF_VOLUME=90;       //громкость по умолчанию
   private static int resumeIndex=-1;            //для возобновления воспроизведения мозыки
   //---------------------------------------------------------------------
   //воспроизводим
   private void _play( int index)
   {  if (players==null) return;
      try
      {  if (indx==index) players[index].start();
         else
         {  _stop();
      	    // Cleared before opening so a failed open leaves no stale current index.
      	    indx=-1;
            //первые пять мелодий зацикливаются (-1)
            players[index]=openSounds(
                        MUSIC_NAME[index],
                        MUSIC_TYPE[index],
                        (index==MENU||index==SHOP||index==SAILING||index==FISHING||index==BITE_EDIT)?-1:1
                               );
            indx=index;
            // openSounds can return null; the resulting exception lands in the catch and resets
            // indx.
            if (volume>0) players[index].start();
         }
      }
      catch (Exception e) { indx=-1; e.printStackTrace(); }
   }
   //останавливаем воспроизведение
   private void _stop()
   { if (players==null || indx<0) return;
     try
     { resumeIndex=indx;                     //запоминаем номер возобновляемого файла
       //некорректный индекс исключен
       players[indx].stop();
       // The player is released, not paused, so resume always reopens the resource from the start.
       players[indx].release();
       players[indx]=null;
       indx=-1;
     }
     catch (Exception e) { e.printStackTrace(); }
   }
   //создаем и инициализируем соотв.воспроизводящий аппарат
   private final MediaPlayer openSounds( String name, int type, int Loop) //когда ошибка - возвр.null
   {  //будем выбирать файл из ресурсов
      // setContext must be called before the first play, otherwise context is null here.
      Resources res=context.getResources();
   	  int resourceID=res.getIdentifier(
   	                 context.getPackageName()+":raw/" +
   	                 name, null, null
   	                 );
   	  MediaPlayer p;
      try
      {  p=MediaPlayer.create( context,
                               resourceID
                             );
   	     // Any Loop value other than -1 means play once.
   	     p.setLooping( Loop==-1);
      }
      catch(Exception e)
      { System.out.println("wrong sound:"+name);
   	    e.printStackTrace();
   	    p=null;
   	  }
      return p;
   }
   //продолжило воспроизведение звука
   private void _resume()
   { if (players!=null&&resumeIndex>=0) _play( resumeIndex);
   }
   //освобождаем ресурсы
   private void _clear()
   {  if (players==null) return;
      // After _clear players stays null, so a later create does not allocate it again and play
      // returns early.
      for (int i=0; i<players.length; i++)
      {  if (players[i]!=null)
         {  try { players[i].release(); } catch (Exception e) {}
            players[i]=null;
         }
      }
      players=null;
   }
   // время вибровызова - постоянно
   private static final int VIBRA_DURATION=300;
   //вибровызов
   static void vibra()
   { if (vibrator==null) return;
     // делаем защиту
     try { vibrator.vibrate( VIBRA_DURATION); }
     catch (Exception ex) { ex.printStackTrace(); }
   }
   //останов вибры всегда
   static void vibraOff()
   { if (vibrator==null) return;
     try { vibrator.cancel(); }
     catch (Exception ex) { ex.printStackTrace(); }
   }
}
