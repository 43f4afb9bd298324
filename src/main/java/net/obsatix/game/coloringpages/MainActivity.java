package net.obsatix.game.coloringpages;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.weodnger.huihuasdj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

import net.obsatix.biz.AbstractBizActivity;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Main colouring screen. Shared state sits in static fields so that PuzzleView, the listeners and
 * the timer task can read it without holding a reference to this activity.
 */
public class MainActivity extends AbstractBizActivity {

	static PuzzleView puzzleView;
	public static Button langButton;
	public static Button col1Button;
	public static Button col2Button;
	public static Button col3Button;
	public static Button colorButton;
	public static Bitmap shareIcon;
	public static Bitmap saveIcon;
	private Timer tickTimer;	
	Button modeButton;
	private Button imagesButton;
	private Button undoButton;
	public static int pageIndex = 0;
	public static boolean imageChanged;
	Configuration currentConfig;
	public static int selectedTool;
	static Bitmap savedBitmap;
	public static String savedImagePath;
	int countdown = 5;
	private final int buttonSizeDivisor = 8;	
	public static int colorIndex = 0;
	public static int elapsedSeconds = 0;
	public static int viewState = 0;
	public static boolean exitRequested = false;

	/**
	 * pageIndex indexes this array, so reordering or inserting entries changes which picture each
	 * index opens.
	 */
	public static Integer[] rawResourceIds = {
											R.raw.val1,
											R.raw.val2,
											R.raw.val3,
											R.raw.val5,
											R.raw.val6,
											R.raw.val7,
											R.raw.val8,
											R.raw.val9,
											R.raw.val10,
											R.raw.val11,
											R.raw.val12,
											R.raw.val13,
											R.raw.val15,
											R.raw.val16,
											R.raw.val17,
											R.raw.val18,
											R.raw.val19,
											R.raw.val21,
											R.raw.val22,
											R.raw.val23,
											R.raw.val25,
											R.raw.val26,
											R.raw.val27,
											R.raw.thanksgiving1, R.raw.thanksgiving2,R.raw.thanksgiving3, R.raw.thanksgiving4, R.raw.thanksgiving5, 
											R.raw.thanksgiving6, R.raw.thanksgiving7, R.raw.thanksgiving8, R.raw.thanksgiving9, 
											R.raw.thanksgiving10, R.raw.thanksgiving11, R.raw.thanksgiving12, R.raw.thanksgiving13,
											R.raw.halloween1, R.raw.halloween2,R.raw.halloween3, R.raw.halloween4, R.raw.halloween5, 
											R.raw.halloween6, R.raw.halloween7, R.raw.halloween8, R.raw.halloween9, 
											R.raw.halloween10, R.raw.halloween11, R.raw.halloween12,
											R.raw.animals1,  R.raw.animals2,  R.raw.animals3,  R.raw.animals4,  R.raw.animals5, 
											R.raw.animals6, R.raw.animals7,  R.raw.animals8,  R.raw.animals9,  R.raw.animals10, 
											R.raw.animals11,  R.raw.animals12,  R.raw.animals13,  R.raw.animals14, R.raw.animals15,
											R.raw.easter1,  R.raw.easter2,  R.raw.easter3,  R.raw.easter4,  R.raw.easter5, 
											R.raw.easter6, 									
											R.raw.bird1, R.raw.bird2, R.raw.bird3, R.raw.bird4, R.raw.bird5, 
											R.raw.bird6, R.raw.bird7, R.raw.bird8, R.raw.bird9, R.raw.bird10,
											R.raw.bird11, R.raw.bird12, 
											R.raw.car1, R.raw.car2, R.raw.car3, R.raw.car4, R.raw.car5, R.raw.car6,
											R.raw.car7, R.raw.car8, R.raw.car9, R.raw.car10, 
											R.raw.car12, R.raw.car13, R.raw.car14, R.raw.car15, 
											R.raw.castle1, R.raw.castle2, R.raw.castle3, R.raw.castle4, R.raw.castle5, R.raw.castle6,
											R.raw.castle7, R.raw.castle8, R.raw.castle9, 
											R.raw.cat1, R.raw.cat2, R.raw.cat3, R.raw.cat4, R.raw.cat5, R.raw.cat6,
											R.raw.cat7, R.raw.cat8, R.raw.cat9, R.raw.cat10, 
											R.raw.cat11,
											R.raw.dino1, R.raw.dino2, R.raw.dino3, R.raw.dino4, R.raw.dino5, 
											R.raw.dino6, R.raw.dino7, R.raw.dino8, R.raw.dino9, R.raw.dino10,
											R.raw.dino11, 
											R.raw.dog1, R.raw.dog2, R.raw.dog3, R.raw.dog4, R.raw.dog5, 
											R.raw.dog6, R.raw.dog7, R.raw.dog8, R.raw.dog9,
											R.raw.dog10, R.raw.dog11, 
											R.raw.fish1, R.raw.fish2, R.raw.fish3, R.raw.fish4, R.raw.fish5, 
											R.raw.fish6, R.raw.fish7, R.raw.fish8, R.raw.fish9, R.raw.fish10,
											R.raw.flower1, R.raw.flower2, R.raw.flower3, R.raw.flower4, R.raw.flower5, 
											R.raw.flower6, R.raw.flower7, R.raw.flower8, R.raw.flower9, R.raw.flower10, R.raw.flower11,
											R.raw.fly1, R.raw.fly2,
											R.raw.fruit1, R.raw.fruit2, R.raw.fruit3, R.raw.fruit4, R.raw.fruit5, 
											R.raw.fruit6, R.raw.fruit7, R.raw.fruit8, R.raw.fruit9,
											R.raw.fruit10,
											R.raw.princess18, R.raw.princess19, R.raw.princess20, R.raw.princess21, R.raw.princess22, 
											R.raw.princess23, R.raw.princess24, R.raw.princess25, R.raw.princess26, R.raw.princess27,
											R.raw.rabbit1, R.raw.rabbit2, R.raw.rabbit3, R.raw.rabbit4, R.raw.rabbit5, 
											R.raw.rabbit6, R.raw.rabbit7, R.raw.rabbit8, R.raw.rabbit9,
											R.raw.ship1, R.raw.ship2, R.raw.ship3, R.raw.ship4,
											R.raw.other1, R.raw.other2, R.raw.other3
									};
			
	boolean firstRun = true;
	public static final int COLORING_FILL = 1; 
	public static final int PEN_DRAW1 = 2;
	public static final int PEN_DRAW2 = 3;
	public static final int PEN_DRAW3 = 4;
	/**
	 * Marks the highest tool value (PEN_DRAW3, 4), so it must move if a tool constant is added
	 * after it.
	 */
	public static final int LAST_ACCSESORIES = PEN_DRAW3; 
	public static DisplayMetrics displayMetrics;
	
	public final void showColorDialog(){
		// The picker opens on the palette entry that is currently selected, and the chosen colour
		// goes to ColorPickedListener.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, paletteColors[colorIndex], new ColorPickedListener(this));
		dialog.show();				

	}
	
	Runnable uiUpdater = new RefreshRunnable(this);	 
 
	/**
	 * colorIndex indexes this array and must stay within 0..2.
	 */
	public static int[] paletteColors = {Color.RED, Color.GREEN, Color.BLUE};

	// Called from the timer task to run the UI updater on the main thread
	static void postUiUpdate(MainActivity activity) {
		// The timer runs on its own thread and views may only be touched on the main thread, so
		// the updater is posted there.
		activity.runOnUiThread(activity.uiUpdater);
	}
	
	/**
	 * Returns false when writing the file fails, else true, including when there is no image.
	 */
	public final boolean saveImage(String destName, boolean silent){
		if (PuzzleView.currentImage == null)
			return true;
		FileOutputStream out = null;
		try {
			File outDir = new File(Environment.getExternalStorageDirectory().getPath() + "/ColoringImages");
			outDir.mkdirs();
			// The millisecond suffix keeps each save from overwriting an earlier one, e.g.
			// "ColorPage" plus the current millisecond count plus ".png".
			String fileName = destName + System.currentTimeMillis();
			// This path is set before the file is written, so it still holds the new path if
			// compressing fails.
			savedImagePath =  outDir.toString() + "/"+ fileName + ".png";
			out = new FileOutputStream(outDir.toString() + "/"+ fileName + ".png");       
			
			savedBitmap = Bitmap.createBitmap(PuzzleView.imageWidth,PuzzleView.imageHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(savedBitmap);
			
			// The drawing is copied unscaled at the origin, so anything beyond imageWidth by
			// imageHeight is cut off.
			canvas.drawBitmap(PuzzleView.drawingBitmap, 0, 0, null);
			
		    // PNG is lossless, so the quality value of 100 has no effect.
		    if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
		    	return false;
		    //save file
		    out.flush();
			
			// Silent saves, as used by sharing, show no toast and ask for no media scan.
			if (! silent){
				Toast.makeText(getBaseContext(), this.getString(R.string.img_saved), Toast.LENGTH_SHORT).show();
				MediaScannerConnection.scanFile(this, new String[] {savedImagePath}, null, null);
			}
			
		} catch (Exception e) {
		     e.printStackTrace();
		      return false;
		    } finally {
		        // The stream is closed on success and on failure alike.
		        try {
		        	if (out != null){
		        		out.close();
		        	}
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		    }
		return true;
		
	}
	
	
	
	public final void shareImage(){

	    // Saves silently first so that savedImagePath names a freshly written file.
	    if (!saveImage("ColorPage", true))
	    	return;
	    
		Uri uri = Uri.fromFile(new File(savedImagePath));
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(share, ""));

		
	}
	
	public final void exitApp(){
		// OpenActivity.onResume reads this flag and ends the process once this screen has
		// finished.
		exitRequested = true;
		super.finish();
	}

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged( newConfig);
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		currentConfig = getResources().getConfiguration();
		
		// Prompts collection before the bitmaps below are decoded.
		System.gc();

    	displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Static fields outlive the activity within the process, so each new instance resets them
		// here.
		elapsedSeconds = 0;
		tickTimer = new Timer();
		// Fires immediately and then once per second, until onDestroy cancels it.
		tickTimer.schedule(new TickTask(this), 0, 1000);
		
		pageIndex = 0;
		imageChanged = false;
		countdown = 5;
		colorIndex = 0;

		viewState = COLORING_FILL;	
		
		setContentView(R.layout.main);
		
		puzzleView = findViewById(R.id.puzzle);
		
		col1Button  = findViewById(R.id.col1);
		col2Button  = findViewById(R.id.col2);
		col3Button  = findViewById(R.id.col3);
		imagesButton  = findViewById(R.id.images);
		undoButton  = findViewById(R.id.undo);
		langButton = findViewById(R.id.lang);
		modeButton = findViewById(R.id.mode);
		colorButton = findViewById(R.id.color);
		
		MainActivity.displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);		
		
		ViewGroup.LayoutParams tempPrams;
		
		tempPrams = col1Button.getLayoutParams();
		// Every button is made square with a side of one eighth of the screen width, e.g. 720 px
		// wide gives 90 px.
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		
		tempPrams = col2Button.getLayoutParams();	
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		
		tempPrams = col3Button.getLayoutParams();
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
				
		tempPrams = modeButton.getLayoutParams();
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		
		tempPrams = colorButton.getLayoutParams();
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;

		tempPrams = imagesButton.getLayoutParams();
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;

		tempPrams = undoButton.getLayoutParams();
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		
		tempPrams = langButton.getLayoutParams();
		tempPrams.width = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
		tempPrams.height = MainActivity.displayMetrics.widthPixels/buttonSizeDivisor;
				
		// tempPrams still refers to langButton, whose side equals every other button's, so the
		// icons are scaled to match.
		shareIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.share), tempPrams.width, tempPrams.width, true);
		saveIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.save), tempPrams.width, tempPrams.width, true);
				
		col1Button.setOnClickListener(new Col1ClickListener(this));
		col2Button.setOnClickListener(new Col2ClickListener(this));
		col3Button.setOnClickListener(new Col3ClickListener(this));
		
		colorButton.setOnClickListener(new ColorClickListener(this));
		modeButton.setOnClickListener(new ModeClickListener(this));
		imagesButton.setOnClickListener(new ImagesClickListener(this));
		undoButton.setOnClickListener(new UndoClickListener(this));
		langButton.setOnClickListener(new LangClickListener(this));

	
		// Static state is set up before the view, and the pen colour is taken from palette entry
		// colorIndex, which was reset to 0 above.
		PuzzleView.initStatic();
		puzzleView.initView();
		PuzzleView.paint.setColor(MainActivity.paletteColors[MainActivity.colorIndex]);		
	}

	
	
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the timer thread would keep ticking after the activity is gone.
        tickTimer.cancel();        
	}
	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back is consumed here and only asks for confirmation; every other key goes to the
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			// set dialog message
				alertDialogBuilder
					.setMessage(getString(R.string.exit_msg_coloring))
					.setPositiveButton(getString(R.string.yes_msg), new ExitYesListener(this))
					.setNegativeButton(getString(R.string.no_msg), new ExitNoListener(this));

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();
					// show it
					alertDialog.show();
			return true;
		}
			
			return super.onKeyDown(keyCode, event);
	}
	
}
