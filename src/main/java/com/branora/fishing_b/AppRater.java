/*
 * Decides when to show two prompts and builds both dialogs in code: one asks the user to rate this
 * app, the other offers 5000 coins for installing another game. State lives in two
 * SharedPreferences files, "apprater" for launch count, first-launch time and opt-out, and
 * "appcross" for the other game's flag and the first time it was offered. app_cros_lanched stores
 * the language value in the static rateLang that both dialogs read, so it must run before either
 * dialog for English text to appear. Each caller passes its own preferences editor into the
 * dialog, which may write to it again when a button is pressed.
 */
package com.branora.fishing_b;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class AppRater {
    private final static String APP_TITLE = "Russian Fishing";
    private final static String APP_PNAME = "com.branora.fishing_b";
    
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 7;    
    /**
     * -1, the default, selects the Russian texts in both dialogs and any other value selects
     * English; only app_cros_lanched assigns it.
     */
    private static int rateLang = -1;
    
    /**
     * The flag is set either when the other game is found among launcher apps or when the user
     * declines the coin dialog, so true does not always mean that game is installed.
     */
    public static boolean is_installed(Context mContext){
      SharedPreferences prefs = mContext.getSharedPreferences("appcross", 0);    	
    	return prefs.getBoolean(FLIER_INSTALLED, false);      
      
    }
    
    final static String FLIER_APK = "com.branora.thenightflier";
    final static String FLIER_INSTALLED = "flier_installed";
    /**
     * Returns true only on the call that first detects the other game's package; once the flag is
     * stored, every later call returns false at once.
     */
    public static boolean app_cros_lanched(Context mContext,int lang){
    	rateLang = lang;
    	SharedPreferences prefs = mContext.getSharedPreferences("appcross", 0);
    	if(prefs.getBoolean(FLIER_INSTALLED, false) == true) return false;
      SharedPreferences.Editor editor = prefs.edit();
    	PackageManager pm = mContext.getPackageManager();
    	Intent intent = new Intent(Intent.ACTION_MAIN, null);
    	intent.addCategory(Intent.CATEGORY_LAUNCHER);

    	// Lists the launcher activities of every installed app; a package name equal to FLIER_APK
    	// counts as installed.
    	List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
      boolean installed = false;
      for(ResolveInfo rInfo: list){
     
      		if(rInfo.activityInfo.applicationInfo.packageName.compareTo(FLIER_APK) == 0){
      			// The flag and the coin credit happen together, and the early return above skips
      			// this loop once the flag is stored, so the 5000 coins are credited once per
      			// stored flag.
      			editor.putBoolean(FLIER_INSTALLED, Boolean.valueOf(true));
      			Shop.addTapjoyCoins(5000);      			
      			installed = true;
      			break;
      		}
      	}
      	if(installed == false){
      		// The first call without a stored time stamps now and shows the offer at once; after
      		// that the offer shows on every call once 3 days (3 * 24 * 60 * 60 * 1000 =
      		// 259,200,000 ms) have passed since that stamp.
      		Long date_Launch = prefs.getLong("date_launch", 0);
      		if(date_Launch == 0){
      			editor.putLong("date_launch", System.currentTimeMillis());
      			showFlierDialog(mContext,editor);
      		}else{
      			if(System.currentTimeMillis() >= date_Launch + (DAYS_UNTIL_PROMPT * 24L * 60L * 60L * 1000L)){
      				showFlierDialog(mContext,editor);
      			}
      		}
      	}
          // Commits the stamp or flag now; a dialog button that writes to the same editor commits
          // again on its own later.
          editor.commit();
      return installed;
      }  
  /**
   * The lang argument is not stored here, so the rate dialog's language depends on whether
   * app_cros_lanched ran earlier.
   */
  public static void app_launched(Context mContext,int lang) {
        
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
        
        SharedPreferences.Editor editor = prefs.edit();
        
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Both limits must hold: a 7th launch within the first 3 days shows nothing, and from
            // the first launch after that it shows on every launch until "dontshowagain" is
            // stored.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24L * 60L * 60L * 1000L)) {
                showRateDialog(mContext, editor);
            }
        }
        
        editor.commit();
    }   
    
   
   /**
    * Three buttons: open the store page, dismiss only, or store the opt-out and dismiss; only the
    * third stops future prompts.
    */
   public static void showRateDialog(final Context mContext,final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        if(rateLang == -1) dialog.setTitle("Рейтинг " + APP_TITLE);
        else dialog.setTitle("Rate " + APP_TITLE);

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        if(rateLang == -1) tv.setText("Если Вам нравится " + APP_TITLE + ", пожалуйста найдите минутку чтобы поголосовать за игру. Спасибо за поддержку!");
        else tv.setText("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        tv.setGravity(Gravity.CENTER);
        ll.addView(tv);        
        
        
        Button b1 = new Button(mContext);
        if(rateLang == -1) b1.setText("Поставить 5 звёзд");
        else b1.setText("Rate " + APP_TITLE);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { 
                // If no app can handle the store link, the exception is swallowed and the dialog
                // is still dismissed; rating does not set "dontshowagain", so the prompt can
                // return.
                try { mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME))); } catch (ActivityNotFoundException e) { }
                dialog.dismiss();
            }
        });        
        ll.addView(b1);

        Button b2 = new Button(mContext);
        if(rateLang == -1) b2.setText("Напомнить позже");
        else b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        if(rateLang == -1) b3.setText("Нет, спасибо");
        else b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callers in this class always pass an editor; a null one just shows the
                // dialog without saving the opt-out.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        ll.addView(b3);        

        dialog.setContentView(ll);        
        dialog.show();        
    }
   
   
   /**
    * Same layout as the rate dialog; "No, thanks" stores FLIER_INSTALLED, which ends future offers
    * without crediting any coins.
    */
   public static void showFlierDialog(final Context mContext,final SharedPreferences.Editor editor) {
       final Dialog dialog = new Dialog(mContext);
       if(rateLang == -1) dialog.setTitle("Получите 5000 монет");
       else dialog.setTitle("Get 5000 coins");

       LinearLayout ll = new LinearLayout(mContext);
       ll.setOrientation(LinearLayout.VERTICAL);

       TextView tv = new TextView(mContext);
       if(rateLang == -1) tv.setText("Установите бесплатную игру 'Ночной Летун' и получите 5000 игровых монет!");
       else tv.setText("Install the free game 'The Night Flier' and you will get 5000 coins!");
       tv.setWidth(240);
       tv.setPadding(4, 0, 4, 10);
       tv.setGravity(Gravity.CENTER);
       ll.addView(tv);        
       
       
       Button b1 = new Button(mContext);
       if(rateLang == -1) b1.setText("Получить 5000 монет");
       else b1.setText("Get 5000 coins");
       b1.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) { 
               try { mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.branora.thenightflier"))); } catch (ActivityNotFoundException e) { }
               dialog.dismiss();
           }
       });        
       ll.addView(b1);

       Button b2 = new Button(mContext);
       if(rateLang == -1) b2.setText("Напомнить позже");
       else b2.setText("Remind me later");
       b2.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               dialog.dismiss();
           }
       });
       ll.addView(b2);

       Button b3 = new Button(mContext);
       if(rateLang == -1) b3.setText("Нет, спасибо");
       else b3.setText("No, thanks");
       b3.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               if (editor != null) {
                   editor.putBoolean(FLIER_INSTALLED, Boolean.valueOf(true));
                   editor.commit();
               }
               dialog.dismiss();
           }
       });
       ll.addView(b3);        

       dialog.setContentView(ll);        
       dialog.show();        
   }     
}
