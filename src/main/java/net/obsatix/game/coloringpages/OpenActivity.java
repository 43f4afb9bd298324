package net.obsatix.game.coloringpages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import addon.core.entry.runtime.Bootstrap;

import net.obsatix.biz.AbstractBizActivity;

/**
 * Start-up screen: records screen size and preferences, then starts a loading task that opens
 * MainActivity.
 */
public class OpenActivity extends AbstractBizActivity {
	
	DisplayMetrics metrics;
	public static int screenHeightRes;
	public static int screenWidthRes;	
	LoadTask loadTask;
	
	/**
	 * Held in static fields so that other classes can read and write the preferences.
	 */
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor;
	
	Configuration currentConfig;

	// Called from the loading task once it has finished
	static void startMain(OpenActivity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged( newConfig);
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		addon.host.context.init.ContextInit.attach(this);
		Bootstrap.run();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		currentConfig = getResources().getConfiguration();
		prefs = getSharedPreferences("HalloweenPackPrefs", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
    	metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        screenHeightRes = metrics.heightPixels;
        // On this model 20 px are taken off the height, e.g. 600 becomes 580.
        if ("Kindle Fire".equals(Build.MODEL))
        	screenHeightRes = metrics.heightPixels - 20;
        	
        
        screenWidthRes = metrics.widthPixels;
        
        loadTask = new LoadTask(this);
		loadTask.execute("");	
        Bootstrap.run();
	}
	
	@Override
	public void onResume() {

    		super.onResume();
    		// Reached again when MainActivity finishes after an exit; killing the process also
    		// drops all static state.
    		if (MainActivity.exitRequested){
    			this.finish();
    			android.os.Process.killProcess(android.os.Process.myPid());    			
    		}    	    	
   
	}
}
