/*
 * Runs a full-screen video player screen that plays HLS channel streams through an ExoPlayer
 * wrapper, lists the channels of one category from a local SQLite database, and overlays tap and
 * key controls for play/pause, next/previous channel, quality, resize, orientation, screen lock
 * and copying the stream link. Android lifecycle callbacks are routed into the BA event system,
 * which then calls the underscore-prefixed subs such as _activity_create, _activity_keypress and
 * the view click handlers. State lives in static fields, some shared with the main class: main._n
 * picks the category, main._cu the start row, and main._ur and its siblings the first URLs.
 * Because of this, the subs assume mostCurrent is the live instance. Channel changes go through
 * _links, which refreshes the four quality URLs for _current from the category database and
 * restarts playback, while timers hide the overlay, watch buffering and show ads.
 */
package seven.zero.eltv;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.util.BClipboard;

import com.stevel05.LvOnScroll;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class player extends Activity implements B4AActivity{
	/**
	 * The instance currently in front, set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. Every static sub reaches the views through it, so those subs need it to be
	 * non-null.
	 */
	public static player mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, so the script sees firstTime as true
	 * only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Held weakly when the activity pauses without finishing, so that a later onCreate can finish
     * the older instance instead of leaving two alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = true;
   	
public static Phone.PhoneWakeState _p = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * _state is true while playback runs. Each play/pause toggle reads it to pick its branch and then
 * flips it.
 */
public static boolean _state = false;
/**
 * _first stays true from activity_create until the first channel change in _links. While it is
 * true, quality switches and link copying use the URLs stored in main; afterwards they use the
 * ones in this class.
 */
public static boolean _first = false;
/**
 * While _lock is true, the overlay shows only a few controls and activity_keypress swallows the
 * back, home and menu keys.
 */
public static boolean _lock = false;
/**
 * _screen records the resize mode chosen by _label4_click: false means the next tap sets FILL, and
 * true means it sets FIT.
 */
public static boolean _screen = false;
/**
 * _resu becomes true only after activity_create has set up the views and the player. Before that,
 * resume, the overlay timer, the playback poll and the reward toast do nothing.
 */
public static boolean _resu = false;
/**
 * Overlay timer. Every interaction disables and then re-enables it, which restarts the 3333 ms
 * countdown; _timer1_tick then hides the overlay.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Per-quality stream URLs for row _current, filled by the *list subs: _ur holds 360p, _lo 240p,
 * _hd 720p and _fhd 1080p.
 */
public static String _ur = "";
public static String _hd = "";
public static String _lo = "";
public static String _fhd = "";
/**
 * Zero-based row index, used both for the list view and for the category table, that selects the
 * current channel.
 */
public static int _current = 0;
/**
 * _tm polls the player state once a second, and _adtimer shows an interstitial on a long period.
 */
public static anywheresoftware.b4a.objects.Timer _tm = null;
public static anywheresoftware.b4a.objects.Timer _adtimer = null;
/**
 * A single SQL handle and cursor reused by every database sub; each sub opens, reads and closes
 * them in turn.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public b4a.util.BClipboard _c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public com.stevel05.LvOnScroll _sv = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _va = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsub = null;
public seven.zero.eltv.b4xloadingindicator _progressbar1 = null;
public seven.zero.eltv.main _main = null;
public seven.zero.eltv.settings _settings = null;
public seven.zero.eltv.starter _starter = null;
public seven.zero.eltv.simpleplayer _simpleplayer = null;
public seven.zero.eltv.firebasemessaging _firebasemessaging = null;
public seven.zero.eltv.favlist _favlist = null;
public seven.zero.eltv.httputils2service _httputils2service = null;

/**
 * Calls main.initializeProcessGlobals by reflection so the app's process globals exist before this
 * activity's events run. Any failure is rethrown as an unchecked exception.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }

public Common __c = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds the process-wide BA, loads its event subs and
		// records the display density used for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "seven.zero.eltv", "seven.zero.eltv.player");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (player).");
				p.finish();
			}
		}
        // The process stays marked paused until the layout has been measured and activity_create
        // has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // No-title and full-screen must be requested before setContentView below, because Android
        // rejects window features requested after content is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared so that nothing reaches the old activity BA while the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout setup waits for the first measure pass. When startFromActivity returns true, the
        // first poll is posted here 5 ms later.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size so later views are placed against fixed dimensions, and runs
	 * afterFirstLayout once. It stops early if the layout was already handled or no activity is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, wraps the activity and initializes process and activity globals.
	 * It then raises activity_create, followed at once by activity_resume. It returns early if
	 * another instance has become current, checking both on entry and after create, since the
	 * create event may change mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "seven.zero.eltv", "seven.zero.eltv.player");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, the debugger shell receives the CREATE event with this activity's objects
        // before the activity wrapper is reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "seven.zero.eltv.player", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (player) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so that later instances receive firstTime as false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (player) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is invalidated by reflection so that items added
        // during create appear. Errors are printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
  @Override
 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
 }
@Override
 public void onPause() {
	super.onPause();
    // Skips the pause logic for an instance that never finished creating or has already been
    // replaced.
    if (_activity == null || this != mostCurrent)
        return;
	// Any open message box is dismissed before the script's pause event runs.
	Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (player) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (player) Pause event (activity is not paused). **");
	if (mostCurrent != null)
	    processBA.raiseEvent2(_activity, true, "activity_pause", false, (activityBA.activity.isFinishing()));		
	// Only a real pause marks the process paused and clears mostCurrent, after which the static
	// subs no longer reach this instance.
	if (!dontPause) {
        processBA.setActivityPaused(true);
		mostCurrent = null;
	}

    // The instance is kept only when it is not finishing, so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}

@Override
 public void onDestroy() {
    super.onDestroy();
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
 public void onResume() {
    super.onResume();
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
     	// Resume is posted rather than raised directly, so it runs after this callback returns.
     	// ResumeMessage checks again that this instance is still current.
     	ResumeMessage rm = new ResumeMessage(mostCurrent);
     	BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
 /**
  * Raises activity_resume on a later handler turn, but only if the captured activity is still
  * mostCurrent. If a newer instance took over or a pause happened in between, the message is
  * dropped.
  */
 private static class ResumeMessage implements Runnable {
 	private final WeakReference<Activity> activity;
 	public ResumeMessage(Activity activity) {
 		this.activity = new WeakReference<Activity>(activity);
 	}
    public void run() {
		player mc = mostCurrent;
		if (mc == null || mc != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (player) Resume **");
        if (mc != mostCurrent)
            return;
	    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to BA so the code that started the intent receives it; hooks receive
        // only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which creates fresh view wrappers before the layout is loaded.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
		    // The action bar home button is enabled by reflection only if the script handles
		    // activity_actionbarhomeclick. Errors are printed and ignored.
		    if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                this.getClass().getMethod("getActionBar").invoke(this), true);
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely. If no items were collected, false
        // is returned and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click is raised as <eventName>_click, with the event name lower-cased using the
			// BA locale.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; other items go through the click listeners set in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the sub exists; here that sub re-applies the system UI flags.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Forwards a menu click to the item's event sub, passing the item title as sender, and always
 * consumes the click.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return player.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event of each kind; null means the
     * lookup has not happened yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before the script sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and the script event runs on the next
			// handler turn.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously so the script's return value can decide whether
				// Android also handles the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A true or missing result consumes the key; a false result finishes
	 * the activity for back and otherwise lets default handling run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(
					_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a true or missing result consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Each permission is raised with a granted flag.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, 
                    "activity_permissionresult", true, o);
		}
			
	}

/**
 * Starts the resumable create sub; processBA continues it after each Sleep.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * State machine for activity_create. State 0 resets flags and sleeps 390 ms. State 38 then fixes
 * the activity size, loads the player layout and starts the first stream. States 1 to 14 size and
 * place the banner, states 15 to 27 fill the list from the category database, and states 28 to 37
 * style the list, adapt to orientation and start the timers. Sleep stores the next state and
 * returns, and the runtime calls resume again to continue.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(seven.zero.eltv.player parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
seven.zero.eltv.player parent;
boolean _firsttime;
LayoutValues _lv = null;
JavaObject _jo333 = null;
int _height = 0;
JavaObject _jo = null;
JavaObject _jo2 = null;
ColorDrawable _cdpressed = null;
ColorDrawable _cdnormal = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// _resu is false during the sleep. As a result, the activity_resume raised right after create, and
// any timer tick, changes nothing until setup ends.
player._screen = false;
player._resu = false;
Common.Sleep(player.mostCurrent.activityBA,this,390);
this.state = 38;
return;
case 1:
//if
this.state = 14;
// Banner height. Screens under 6 inches get 32 dip in landscape (100%x greater than 100%y) and 50
// dip in portrait; larger screens get 90 dip. For example, a 5-inch phone held sideways gets 32
// dip.
if (Common.GetDeviceLayoutValues(player.mostCurrent.activityBA).getApproximateScreenSize()<6.0) { 
this.state = 3;
}else {
this.state = 13;
}break;

case 3:
//C
this.state = 4;
break;

case 4:
//if
this.state = 11;
if (Common.PerXToCurrent(100.0F,player.mostCurrent.activityBA)>Common.PerYToCurrent(100.0F,player.mostCurrent.activityBA)) { 
this.state = 6;
}else {
this.state = 8;
}break;

case 6:
//C
this.state = 11;
_height = Common.DipToCurrent(32);
break;

case 8:
//C
this.state = 11;
_height = Common.DipToCurrent(50);
break;

case 11:
//C
this.state = 14;
break;

case 13:
//C
this.state = 14;
_height = Common.DipToCurrent(90);
break;

case 14:
//C
this.state = 15;
// The banner sits flush with the bottom edge, since top = 100%y minus the height. For example, a
// 1080 px tall screen with a 100 px banner places it at 980.
player.mostCurrent._activity.AddView(player.mostCurrent._bannerad.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100.0F,player.mostCurrent.activityBA)-_height,Common.PerXToCurrent(100.0F,player.mostCurrent.activityBA),_height);
player.mostCurrent._bannerad.LoadAd();
player.mostCurrent._va.Initialize(player.mostCurrent.activityBA,"va");
player.mostCurrent._iad.Initialize(player.mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
player.mostCurrent._iad.LoadAd();
player._state = true;
// The overlay timer starts disabled; the interaction handlers enable it so the overlay hides after
// 3333 ms.
player._timer1.Initialize(player.processBA,"Timer1",3333L);
player._timer1.setEnabled(false);
player.mostCurrent._label2.setText(BA.ObjectToCharSequence(main._tit));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), player.mostCurrent._label3.getObject());
// Sound effects are turned off on the label3 and label2 tap targets.
_jo.RunMethod("setSoundEffectsEnabled",new Object[]{false});
_jo2 = new JavaObject();
_jo2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), player.mostCurrent._label2.getObject());
_jo2.RunMethod("setSoundEffectsEnabled",new Object[]{false});
// Adding the entries in this order gives indexes 0=240p, 1=360p, 2=720p and 3=1080p, which the
// DPAD-left cycle relies on. 360p is preselected to match the first stream, which is prepared from
// main._ur.
player.mostCurrent._spinner1.Clear();
player.mostCurrent._spinner1.Add("240p");
player.mostCurrent._spinner1.Add("360p");
player.mostCurrent._spinner1.Add("720p");
player.mostCurrent._spinner1.Add("1080p");
player.mostCurrent._spinner1.setSelectedIndex(1);
player.mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(Colors.White);
player.mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(Colors.White);
// Keeping _first true means quality switches use main's URLs until the user changes channel.
// _current starts at main._cu so the list row and database row match the stream prepared in state
// 38.
player._first = true;
player._lock = false;
player._current = main._cu;
break;

case 15:
//if
this.state = 28;
if (main._n==1) { 
this.state = 17;
}else if(main._n==2) { 
this.state = 19;
}else if(main._n==3) { 
this.state = 21;
}else if(main._n==5) { 
this.state = 23;
}else if(main._n==4) { 
this.state = 25;
}else if(main._n==7) { 
this.state = 27;
}break;

case 17:
//C
this.state = 28;
player._sport();
break;

case 19:
//C
this.state = 28;
player._movies();
break;

case 21:
//C
this.state = 28;
player._series();
break;

case 23:
//C
this.state = 28;
player._others();
break;

case 25:
//C
this.state = 28;
player._kids();
break;

case 27:
//C
this.state = 28;
player._fav();
break;

case 28:
//C
this.state = 29;
// The pressed and normal drawables share one colour, so the scroll helper shows no change on
// press.
player.mostCurrent._player1.setVolume(100.0F);
_cdpressed = new ColorDrawable();
_cdnormal = new ColorDrawable();
_cdpressed.Initialize(Colors.RGB(255,75,77),0);
_cdnormal.Initialize(Colors.RGB(255,75,77),0);
player.mostCurrent._sv.Initialize(player.processBA,(ListViewWrapper.SimpleListView) player.mostCurrent._listview1.getObject(),"ListView1",_cdpressed.getObject(),_cdnormal.getObject());
// From this point on, resume, the timers and reward handling take effect.
player._resu = true;
// Each row grows by 20 px and its bitmap by 20 px in each direction.
player.mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent(200));
player.mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(player.mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight()+20);
player.mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(player.mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.getHeight()+20);
player.mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(player.mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.getWidth()+20);
break;

case 29:
//if
this.state = 34;
// Landscape (wider than tall) hides the list and uses 33-size text with the resize mode read from
// aspect.txt. Portrait shows the list and uses 23-size text with FILL.
if (Common.GetDeviceLayoutValues(player.mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(player.mostCurrent.activityBA).Height) { 
this.state = 31;
}else {
this.state = 33;
}break;

case 31:
//C
this.state = 34;
player.mostCurrent._bannerad.SendToBack();
player.mostCurrent._simpleexoplayerview1.setResizeMode(File.GetText(File.getDirInternal(),"aspect.txt"));
player.mostCurrent._listview1.setVisible(false);
player.mostCurrent._label1.setTextSize(33.0F);
player.mostCurrent._label6.setTextSize(33.0F);
player.mostCurrent._label7.setTextSize(33.0F);
player.mostCurrent._label8.setTextSize(33.0F);
player.mostCurrent._label4.setTextSize(33.0F);
player.mostCurrent._label9.setTextSize(33.0F);
player.mostCurrent._label10.setTextSize(33.0F);
player.mostCurrent._label11.setTextSize(33.0F);
player.mostCurrent._spinner1.setTextSize(33.0F);
player.mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent(500));
break;

case 33:
//C
this.state = 34;
player.mostCurrent._bannerad.BringToFront();
player.mostCurrent._listview1.setVisible(true);
player.mostCurrent._label1.setTextSize(23.0F);
player.mostCurrent._label6.setTextSize(23.0F);
player.mostCurrent._label7.setTextSize(23.0F);
player.mostCurrent._label8.setTextSize(23.0F);
player.mostCurrent._label4.setTextSize(23.0F);
player.mostCurrent._label9.setTextSize(23.0F);
player.mostCurrent._label10.setTextSize(23.0F);
player.mostCurrent._label11.setTextSize(23.0F);
player.mostCurrent._spinner1.setTextSize(23.0F);
player.mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent(100));
player.mostCurrent._simpleexoplayerview1.setResizeMode("FILL");
break;

case 34:
//if
this.state = 37;
// Playback polling starts only above API 20.
if (Phone.getSdkVersion()>20) { 
this.state = 36;
}break;

case 36:
//C
this.state = 37;
player._tm.Initialize(player.processBA,"tm",1000L);
player._tm.setEnabled(true);
break;

case 37:
//C
this.state = -1;
// Sets a 1 dip divider in the list colour. The adtimer period of 24,000,000 ms equals 400 minutes.
player._setdivider(player.mostCurrent._listview1,Colors.RGB(180,53,55),Common.DipToCurrent(1));
player._adtimer.Initialize(player.processBA,"adtimer",24000000L);
player._adtimer.setEnabled(true);
// This runs in both orientations, so the row label ends at 100 dip even after the landscape branch
// set it to 500.
player.mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent(100));
player.mostCurrent._bannerad.SendToBack();
break;

case 38:
//C
this.state = 1;
// Re-applies the system UI flags first. The activity is then sized to the real display size from
// _getrealsize before the layout is loaded.
player._activity_windowfocuschanged(true);
_lv = player._getrealsize();
_jo333 = new JavaObject();
_jo333 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), player.mostCurrent._activity.getObject());
_jo333.RunMethod("setBottom",new Object[]{_lv.Height});
_jo333.RunMethod("setRight",new Object[]{_lv.Width});
player.mostCurrent._activity.setHeight(_lv.Height);
player.mostCurrent._activity.setWidth(_lv.Width);
player.mostCurrent._activity.LoadLayout("player",player.mostCurrent.activityBA);
player.mostCurrent._player1.Initialize(player.processBA,"player");
// The first stream is the 360p URL held in main._ur.
player.mostCurrent._player1.Prepare(player.mostCurrent._player1.CreateHLSSource(main._ur));
player.mostCurrent._player1.Play();
player.mostCurrent._simpleexoplayerview1.setPlayer(player.mostCurrent._player1);
// Keeps the screen on while playing; _activity_pause releases it.
Phone.PhoneWakeState.KeepAlive(player.processBA,true);
player.mostCurrent._bannerad.Initialize2(player.mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",AdViewWrapper.SIZE_SMART_BANNER);
// Reset here, before the sizing branches in states 6, 8 and 13 assign it.
_height = 0;
break;
            }
        }
    }
}
/**
 * Script side of activity_keypress. Returning true consumes the key; returning false lets the key
 * wrapper fall back, which finishes the activity for back and runs default handling for other
 * keys. Unmatched keys reach the final return false, as do branches that do not return, such as
 * DPAD right.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (_lock) { 
if (true) return true;
 };
if (!_lock) { 
// Unlocked back deletes stat.txt and finishes. The false result also makes the key wrapper call
// finish.
mostCurrent._activity.Finish();
File.Delete(File.getDirInternal(),"stat.txt");
if (true) return false;
 };
 }else if(_keycode==KeyCodes.KEYCODE_HOME) { 
if (_lock) { 
if (true) return true;
 };
if (!_lock) { 
if (true) return false;
 };
 }else if(_keycode==KeyCodes.KEYCODE_MENU) { 
if (_lock) { 
if (true) return true;
 };
if (!_lock) { 
if (true) return false;
 };
 }else if(_keycode==KeyCodes.KEYCODE_MEDIA_NEXT) { 
// Next channel. At the last row the key changes nothing, and the next-arrow label is hidden once
// the last item is reached.
if (_current==mostCurrent._listview1.getSize()-1) { 
if (true) return true;
 };
// Moving forward always makes the previous-channel arrow (label11) available again.
mostCurrent._label11.setVisible(true);
_current = (int) (_current+1);
_links();
if (_current==mostCurrent._listview1.getSize()-1) { 
mostCurrent._label10.setVisible(false);
 };
mostCurrent._listview1.SetSelection(_current);
// Disabling and then enabling the timer restarts the 3333 ms overlay countdown.
_timer1.setEnabled(false);
_timer1.setEnabled(true);
if (true) return true;
 }else if(_keycode==KeyCodes.KEYCODE_MEDIA_PREVIOUS) { 
// Previous channel. At index 0 the key changes nothing, and the previous-arrow label is hidden
// once index 0 is reached.
if (_current==0) { 
if (true) return true;
 };
mostCurrent._label10.setVisible(true);
_current = (int) (_current-1);
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(false);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(false);
_timer1.setEnabled(true);
if (true) return true;
 }else if(_keycode==KeyCodes.KEYCODE_MEDIA_PLAY_PAUSE) { 
// Play/pause toggle. label1 gets one character when paused and another when playing, and the
// overlay countdown restarts.
if (_state) { 
mostCurrent._player1.Pause();
_state = false;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61515)));
_timer1.setEnabled(false);
_timer1.setEnabled(true);
if (true) return true;
 };
if (!_state) { 
mostCurrent._player1.Play();
_state = true;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61516)));
_timer1.setEnabled(false);
_timer1.setEnabled(true);
 };
if (true) return true;
 }else if(_keycode==KeyCodes.KEYCODE_DPAD_RIGHT) { 
// Landscape only: toggles the channel list, bringing it forward and focusing it when it is shown.
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
if (mostCurrent._listview1.getVisible()) { 
mostCurrent._listview1.setVisible(false);
 }else if(!mostCurrent._listview1.getVisible()) { 
mostCurrent._listview1.BringToFront();
mostCurrent._listview1.setVisible(true);
mostCurrent._listview1.RequestFocus();
 };
 };
 }else if(_keycode==KeyCodes.KEYCODE_ENTER) { 
// Same play/pause toggle as the media key.
if (_state) { 
mostCurrent._player1.Pause();
_state = false;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61515)));
_timer1.setEnabled(false);
_timer1.setEnabled(true);
if (true) return true;
 };
if (!_state) { 
mostCurrent._player1.Play();
_state = true;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61516)));
_timer1.setEnabled(false);
_timer1.setEnabled(true);
 };
if (true) return true;
 }else if(_keycode==KeyCodes.KEYCODE_DPAD_UP) { 
if (!mostCurrent._listview1.getVisible()) { 
// Already at the last (or, for down, the first) item, the key changes nothing and returns false.
if (_current==mostCurrent._listview1.getSize()-1) { 
if (true) return false;
 };
mostCurrent._label11.setVisible(true);
_current = (int) (_current+1);
_links();
// The check happens after the channel has already changed. On reaching the last (or first) item,
// the method hides that end's arrow and returns false without updating the list selection or
// showing the toast.
if (_current==mostCurrent._listview1.getSize()-1) { 
mostCurrent._label10.setVisible(false);
if (true) return false;
 };
mostCurrent._listview1.SetSelection(_current);
// The toast shows the new channel title, which _links has just put on label2.
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._label2.getText()),false);
if (true) return true;
 };
 }else if(_keycode==KeyCodes.KEYCODE_DPAD_DOWN) { 
if (!mostCurrent._listview1.getVisible()) { 
if (_current==0) { 
if (true) return false;
 };
mostCurrent._label10.setVisible(true);
_current = (int) (_current-1);
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(false);
if (true) return false;
 };
mostCurrent._listview1.SetSelection(_current);
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._label2.getText()),false);
if (true) return true;
 };
 }else if(_keycode==KeyCodes.KEYCODE_DPAD_LEFT) { 
// cycles the quality 360p -> 720p -> 1080p -> 240p -> 360p
if (mostCurrent._spinner1.getSelectedIndex()==1) { 
mostCurrent._spinner1.setSelectedIndex((int) (2));
// Before the first channel change the URLs come from main; afterwards they come from this class's
// fields.
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_hd));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._hd));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
// A short toast reports the new quality.
Common.ToastMessageShow(BA.ObjectToCharSequence("الجودة 720"),false);
if (true) return true;
 }else if(mostCurrent._spinner1.getSelectedIndex()==2) { 
mostCurrent._spinner1.setSelectedIndex((int) (3));
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_fhd));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._fhd));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
Common.ToastMessageShow(BA.ObjectToCharSequence("الجودة 1080"),false);
if (true) return true;
 }else if(mostCurrent._spinner1.getSelectedIndex()==3) { 
mostCurrent._spinner1.setSelectedIndex((int) (0));
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_lo));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._lo));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
Common.ToastMessageShow(BA.ObjectToCharSequence("الجودة 240"),false);
if (true) return true;
 }else if(mostCurrent._spinner1.getSelectedIndex()==0) { 
mostCurrent._spinner1.setSelectedIndex((int) (1));
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_ur));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._ur));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
Common.ToastMessageShow(BA.ObjectToCharSequence("الجودة 360"),false);
if (true) return true;
 };
 };
return false;
}
/**
 * Pauses playback and marks it stopped. It enables timer1 so the overlay hides after 3333 ms, and
 * releases the screen-on lock.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._player1.Pause();
_state = false;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61515)));
_timer1.setEnabled(true);
Phone.PhoneWakeState.ReleaseKeepAlive();
return "";
}
/**
 * Acts only after setup (_resu). It restarts playback, hides the play button and title, leaves
 * timer1 stopped, keeps the screen on and loads a rewarded video ad. On the resume that directly
 * follows create, _resu is still false, so nothing happens.
 */
public static String  _activity_resume() throws Exception{
if (_resu) { 
mostCurrent._player1.Play();
_state = true;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61516)));
_timer1.setEnabled(true);
mostCurrent._label1.SendToBack();
mostCurrent._label2.SendToBack();
mostCurrent._label1.setVisible(false);
mostCurrent._label2.setVisible(false);
_timer1.setEnabled(false);
Phone.PhoneWakeState.KeepAlive(processBA,true);
mostCurrent._va.LoadAd("YOUR_REWARDED_AD_UNIT_ID");
 };
return "";
}
/**
 * Starts the resumable focus sub; it is also called directly from activity_create with true.
 */
public static void _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
new ResumableSub_Activity_WindowFocusChanged(null,_hasfocus).resume(processBA, null);
}
/**
 * After gaining focus, waits 300 ms and then sets the activity view's system UI flags. Losing
 * focus does nothing. Any exception in that path is recorded with setLastException and dropped.
 */
public static class ResumableSub_Activity_WindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_WindowFocusChanged(seven.zero.eltv.player parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
seven.zero.eltv.player parent;
boolean _hasfocus;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
break;

case 1:
//if
this.state = 10;
if (_hasfocus) { 
this.state = 3;
}break;

case 3:
//C
this.state = 4;
break;

case 4:
//try
this.state = 9;
// catchState 8 routes exceptions from states 6 and 11 to the branch that records them and ends the
// sub.
this.catchState = 8;
this.state = 6;
break;

case 6:
//C
this.state = 9;
this.catchState = 8;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), player.mostCurrent._activity.getObject());
// The JavaObject is kept in a field so that state 11 can still use it after the sleep.
Common.Sleep(player.mostCurrent.activityBA,this,300);
this.state = 11;
return;
case 8:
//C
this.state = 9;
this.catchState = 0;
break;

case 9:
//C
this.state = 10;
this.catchState = 0;
break;

case 10:
//C
this.state = -1;
break;

case 11:
//C
this.state = 9;
// immersive sticky full screen with hidden navigation and status bars
_jo.RunMethod("setSystemUiVisibility",new Object[]{5894});
break;
            }
            
        }
		catch (Exception e0) {
			
if (catchState == 0)
    throw e0;
else {
    state = catchState;
player.processBA.setLastException(e0);}
            }
        }
    }
}
/**
 * Fires every 400 minutes. It shows the interstitial, loads the next one and restarts the period.
 * If the ad is not initialized, it does nothing and the timer keeps running.
 */
public static String  _adtimer_tick() throws Exception{
if (mostCurrent._iad.IsInitialized()) { 
mostCurrent._iad.Show();
mostCurrent._iad.LoadAd();
_adtimer.setEnabled(false);
_adtimer.setEnabled(true);
 };
return "";
}
/**
 * Shows the rewarded video if the wrapper is initialized; _va_rewarded reacts when the reward is
 * granted.
 */
public static String  _buttonsub_click() throws Exception{
if (mostCurrent._va.IsInitialized()) { 
mostCurrent._va.Show();
 };
return "";
}
/**
 * Fills the list from fav.db, with one row per table1 record: col1 as the title, an empty second
 * line and col3 decoded as the bitmap. List positions must equal row positions, because _favlistp
 * reruns the same query and positions the cursor with _current.
 */
public static String  _fav() throws Exception{
_sql.Initialize(File.getDirInternal(),"fav.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition((int) (0));
// The cursor advances until its position equals getRowCount, so an empty table adds nothing.
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _bb = _cursor.GetBlob("col3");
File.InputStreamWrapper _in = new File.InputStreamWrapper();
// The blob bytes are wrapped in an in-memory stream so the bitmap can be decoded from them.
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Builds the four quality URLs for row _current of fav.db by appending a fixed suffix to col2. For
 * example, col2 "base/" gives "base/360.m3u8" for _ur and "base/1080.m3u8" for _fhd.
 */
public static String  _favlistp() throws Exception{
_sql.Initialize(File.getDirInternal(),"fav.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
// _current must lie within the row count of the same query that filled the list.
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
// server2.txt holding "1" selects the alternate stream host
if (File.GetText(File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
// Only the scheme, host and port prefix is swapped; the path and the quality suffix stay the same.
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 };
return "";
}
/**
 * Returns the usable screen size in pixels. From API 17 it takes the full display size, then
 * subtracts the visible frame's left inset in landscape or its top inset in portrait; older
 * versions use 100%x by 100%y. Scale is pixels per dip, so density 2 gives DipToCurrent(100) = 200
 * and a Scale of 2.0.
 */
public static anywheresoftware.b4a.keywords.LayoutValues  _getrealsize() throws Exception{
LayoutValues _lv = null;
JavaObject _context = null;
JavaObject _display = null;
JavaObject _size = null;
CanvasWrapper.RectWrapper _rect = null;
_lv = new LayoutValues();
if (Phone.getSdkVersion()>=17) { 
_context = new JavaObject();
_context.InitializeContext(processBA);
_display = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _context.RunMethodJO("getSystemService",new Object[]{"window"}).RunMethod("getDefaultDisplay",(Object[]) Common.Null));
_size = new JavaObject();
_size.InitializeNewInstance("android.graphics.Point",(Object[]) Common.Null);
_display.RunMethod("getRealSize",new Object[]{_size.getObject()});
_lv.Width = (int)(BA.ObjectToNumber(_size.GetField("x")));
_lv.Height = (int)(BA.ObjectToNumber(_size.GetField("y")));
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
// getWindowVisibleDisplayFrame writes its result into the rect passed in.
_context.RunMethodJO("getWindow",(Object[]) Common.Null).RunMethodJO("getDecorView",(Object[]) Common.Null).RunMethodJO("getWindowVisibleDisplayFrame",new Object[]{_rect.getObject()});
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
_lv.Width = (int) (_lv.Width-_rect.getLeft());
 }else {
_lv.Height = (int) (_lv.Height-_rect.getTop());
 };
 }else {
_lv.Width = Common.PerXToCurrent(100.0F,mostCurrent.activityBA);
_lv.Height = Common.PerYToCurrent(100.0F,mostCurrent.activityBA);
 };
_lv.Scale = (float) (Common.DipToCurrent(100)/100.0);
return _lv;
}
/**
 * Creates new wrappers for each activity instance; LoadLayout in activity_create binds the views
 * of the player layout to them.
 */
public static String  _globals() throws Exception{
mostCurrent._player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
mostCurrent._c = new b4a.util.BClipboard();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sv = new com.stevel05.LvOnScroll();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._va = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonsub = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new seven.zero.eltv.b4xloadingindicator();
return "";
}
/**
 * Next-channel tap on label10. It advances _current, switches the stream through _links, hides
 * label10 at the last row, selects the row and restarts the overlay countdown. It checks no upper
 * bound of its own; the handlers hide label10 once the last index is reached.
 */
public static String  _label10_click() throws Exception{
mostCurrent._label11.setVisible(true);
_current = (int) (_current+1);
_links();
if (_current==mostCurrent._listview1.getSize()-1) { 
mostCurrent._label10.setVisible(false);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(false);
_timer1.setEnabled(true);
return "";
}
/**
 * Previous-channel tap on label11, the mirror of _label10_click. It has no lower-bound check of
 * its own and hides label11 on reaching row 0.
 */
public static String  _label11_click() throws Exception{
mostCurrent._label10.setVisible(true);
_current = (int) (_current-1);
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(false);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(false);
_timer1.setEnabled(true);
return "";
}
/**
 * Fills the list from ki.db using the same row layout as _fav.
 */
public static String  _kids() throws Exception{
_sql.Initialize(File.getDirInternal(),"ki.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition((int) (0));
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _bb = _cursor.GetBlob("col3");
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Builds the quality URLs for row _current of ki.db, the same way as _favlistp.
 */
public static String  _kidslist() throws Exception{
_sql.Initialize(File.getDirInternal(),"ki.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
if (File.GetText(File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 };
return "";
}
/**
 * A tap on label1 toggles play/pause the same way as the media key does.
 */
public static String  _label1_click() throws Exception{
if (_state) { 
mostCurrent._player1.Pause();
_state = false;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61515)));
_timer1.setEnabled(false);
_timer1.setEnabled(true);
 }else if(!_state) { 
mostCurrent._player1.Play();
_state = true;
mostCurrent._label1.setText(BA.ObjectToCharSequence(Common.Chr(61516)));
_timer1.setEnabled(false);
_timer1.setEnabled(true);
 };
return "";
}
/**
 * A tap on the title hides the whole overlay and stops its countdown.
 */
public static String  _label2_click() throws Exception{
mostCurrent._label1.SendToBack();
mostCurrent._label2.SendToBack();
mostCurrent._label1.setVisible(false);
mostCurrent._label2.setVisible(false);
mostCurrent._spinner1.SendToBack();
mostCurrent._label10.SendToBack();
mostCurrent._label11.SendToBack();
mostCurrent._spinner1.setVisible(false);
mostCurrent._label11.setVisible(false);
mostCurrent._label10.setVisible(false);
_timer1.setEnabled(false);
mostCurrent._label5.setVisible(false);
mostCurrent._label5.SendToBack();
mostCurrent._label6.SendToBack();
mostCurrent._label6.setVisible(false);
mostCurrent._label7.SendToBack();
mostCurrent._label7.setVisible(false);
mostCurrent._label8.SendToBack();
mostCurrent._label8.setVisible(false);
mostCurrent._label4.SendToBack();
mostCurrent._label4.setVisible(false);
mostCurrent._label9.SendToBack();
mostCurrent._label9.setVisible(false);
return "";
}
/**
 * A tap on label3 shows the overlay. When unlocked, it hides the landscape list, shows every
 * control and sets the arrows for _current, then starts the 3333 ms countdown; at row 0 the next
 * arrow appears only when the list has more than one row. When locked, only label2, label8 and
 * label4 appear.
 */
public static String  _label3_click() throws Exception{
if (!_lock) { 
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height && mostCurrent._listview1.getVisible()) { 
mostCurrent._listview1.setVisible(false);
mostCurrent._listview1.SendToBack();
 };
mostCurrent._label2.BringToFront();
mostCurrent._label1.BringToFront();
mostCurrent._label1.setVisible(true);
mostCurrent._label2.setVisible(true);
mostCurrent._spinner1.BringToFront();
mostCurrent._label10.BringToFront();
mostCurrent._label11.BringToFront();
mostCurrent._spinner1.setVisible(true);
if (_current==0) { 
mostCurrent._label11.setVisible(false);
mostCurrent._label10.setVisible(mostCurrent._listview1.getSize()>1);
 }else if(_current==mostCurrent._listview1.getSize()-1) { 
mostCurrent._label10.setVisible(false);
mostCurrent._label11.setVisible(true);
 }else {
mostCurrent._label11.setVisible(true);
mostCurrent._label10.setVisible(true);
 };
_timer1.setEnabled(true);
mostCurrent._label5.setVisible(true);
mostCurrent._label5.BringToFront();
mostCurrent._listview1.SendToBack();
mostCurrent._label6.BringToFront();
mostCurrent._label6.setVisible(true);
mostCurrent._label7.BringToFront();
mostCurrent._label7.setVisible(true);
mostCurrent._label8.BringToFront();
mostCurrent._label8.setVisible(true);
mostCurrent._label4.BringToFront();
mostCurrent._label4.setVisible(true);
mostCurrent._label9.BringToFront();
mostCurrent._label9.setVisible(true);
 }else if(_lock) { 
mostCurrent._label2.BringToFront();
mostCurrent._label2.setVisible(true);
mostCurrent._label8.BringToFront();
mostCurrent._label8.setVisible(true);
mostCurrent._label4.BringToFront();
mostCurrent._label4.setVisible(true);
 };
return "";
}
/**
 * Toggles the player view between FILL and FIT using _screen.
 */
public static String  _label4_click() throws Exception{
if (!_screen) { 
mostCurrent._simpleexoplayerview1.setResizeMode("FILL");
_screen = true;
 }else if(_screen) { 
mostCurrent._simpleexoplayerview1.setResizeMode("FIT");
_screen = false;
 };
return "";
}
/**
 * Shows the channel list on top of the other views.
 */
public static String  _label5_click() throws Exception{
mostCurrent._listview1.BringToFront();
mostCurrent._listview1.setVisible(true);
return "";
}
/**
 * Deletes stat.txt from internal storage and closes the player.
 */
public static String  _label6_click() throws Exception{
File.Delete(File.getDirInternal(),"stat.txt");
mostCurrent._activity.Finish();
return "";
}
/**
 * Copies the stream URL for the quality shown in the spinner, falling back to 360p for an unknown
 * item. As elsewhere, main's URLs are used until the first channel change. A toast confirms the
 * copy and the overlay countdown restarts.
 */
public static String  _label7_click() throws Exception{
BClipboard.clrText(mostCurrent.activityBA);
if (mostCurrent._spinner1.getSelectedItem().equals("240p")) { 
if (!_first) { 
BClipboard.setText(mostCurrent.activityBA,_lo);
 }else if(_first) { 
BClipboard.setText(mostCurrent.activityBA,main._lo);
 };
 }else if(mostCurrent._spinner1.getSelectedItem().equals("360p")) { 
if (!_first) { 
BClipboard.setText(mostCurrent.activityBA,_ur);
 }else if(_first) { 
BClipboard.setText(mostCurrent.activityBA,main._ur);
 };
 }else if(mostCurrent._spinner1.getSelectedItem().equals("720p")) { 
if (!_first) { 
BClipboard.setText(mostCurrent.activityBA,_hd);
 }else if(_first) { 
BClipboard.setText(mostCurrent.activityBA,main._hd);
 };
 }else if(mostCurrent._spinner1.getSelectedItem().equals("1080p")) { 
if (!_first) { 
BClipboard.setText(mostCurrent.activityBA,_fhd);
 }else if(_first) { 
BClipboard.setText(mostCurrent.activityBA,main._fhd);
 };
 }else {
if (!_first) { 
BClipboard.setText(mostCurrent.activityBA,_ur);
 }else if(_first) { 
BClipboard.setText(mostCurrent.activityBA,main._ur);
 };
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("تم نسخ رابط القناة الى الحافظة"),false);
_timer1.setEnabled(false);
_timer1.setEnabled(true);
return "";
}
/**
 * Lock toggle. Locking hides every control except label2, label8 and label4, and the _lock flag
 * then changes how label3 taps and the back, home and menu keys behave. Unlocking restores the
 * controls and the arrows for _current. label8's text changes with the state.
 */
public static String  _label8_click() throws Exception{
if (!_lock) { 
_lock = true;
mostCurrent._label8.setText(BA.ObjectToCharSequence(Common.Chr(61475)));
mostCurrent._label1.SendToBack();
mostCurrent._label1.setVisible(false);
mostCurrent._spinner1.SendToBack();
mostCurrent._label10.SendToBack();
mostCurrent._label11.SendToBack();
mostCurrent._spinner1.setVisible(false);
mostCurrent._label10.setVisible(false);
mostCurrent._label11.setVisible(false);
mostCurrent._label5.setVisible(false);
mostCurrent._label5.SendToBack();
mostCurrent._label6.SendToBack();
mostCurrent._label6.setVisible(false);
mostCurrent._label7.SendToBack();
mostCurrent._label7.setVisible(false);
mostCurrent._label9.SendToBack();
mostCurrent._label9.setVisible(false);
 }else if(_lock) { 
_lock = false;
mostCurrent._label8.setText(BA.ObjectToCharSequence(Common.Chr(61758)));
mostCurrent._label2.BringToFront();
mostCurrent._label1.BringToFront();
mostCurrent._label1.setVisible(true);
mostCurrent._label2.setVisible(true);
mostCurrent._spinner1.BringToFront();
mostCurrent._label10.BringToFront();
mostCurrent._label11.BringToFront();
mostCurrent._spinner1.setVisible(true);
if (_current==0) { 
mostCurrent._label11.setVisible(false);
 }else if(_current==mostCurrent._listview1.getSize()-1) { 
mostCurrent._label10.setVisible(false);
 }else {
mostCurrent._label11.setVisible(true);
mostCurrent._label10.setVisible(true);
 };
mostCurrent._label5.setVisible(true);
mostCurrent._label5.BringToFront();
mostCurrent._listview1.SendToBack();
mostCurrent._label6.BringToFront();
mostCurrent._label6.setVisible(true);
mostCurrent._label7.BringToFront();
mostCurrent._label7.setVisible(true);
mostCurrent._label8.BringToFront();
mostCurrent._label8.setVisible(true);
mostCurrent._label4.BringToFront();
mostCurrent._label4.setVisible(true);
mostCurrent._label9.setVisible(true);
mostCurrent._label9.BringToFront();
 };
return "";
}
/**
 * Switches to portrait when the screen is wider than tall, and to landscape otherwise, deleting
 * stat.txt first in both cases.
 */
public static String  _label9_click() throws Exception{
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
File.Delete(File.getDirInternal(),"stat.txt");
Phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
 }else {
File.Delete(File.getDirInternal(),"stat.txt");
Phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
 };
return "";
}
/**
 * Switches to channel _current. It counts channel changes in main._ad; when the count exceeds 6
 * and the interstitial is initialized, it shows the ad and resets the count to 1. For example,
 * starting at 6, the next change makes 7 and the one after shows the ad. It then sets the title,
 * ends the _first phase, refreshes the URLs from the database chosen by main._n and plays the 360p
 * stream.
 */
public static String  _links() throws Exception{
// shows an interstitial after every few channel changes
if (main._ad>6) { 
if (mostCurrent._iad.IsInitialized()) { 
mostCurrent._iad.Show();
mostCurrent._iad.LoadAd();
main._ad = (int) (1);
mostCurrent._bannerad.LoadAd();
 };
 }else {
main._ad = (int) (main._ad+1);
 };
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._listview1.GetItem(_current)));
_first = false;
// main._ur and main._hd receive this class's values before the refresh below, so they hold the
// URLs of the channel being left.
main._ur = _ur;
main._hd = _hd;
if (main._n==1) { 
_sportlist();
 }else if(main._n==2) { 
_movieslist();
 }else if(main._n==3) { 
_serieslist();
 }else if(main._n==5) { 
_otherslist();
 }else if(main._n==4) { 
_kidslist();
 }else if(main._n==7) { 
_favlistp();
 };
// Playback always restarts at 360p, whatever the spinner shows.
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_ur));
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
mostCurrent._bannerad.LoadAd();
return "";
}
/**
 * A list tap plays the tapped row and sets both arrows for the new position, using the same rule
 * as label3.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_current = _position;
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(false);
mostCurrent._label10.setVisible(mostCurrent._listview1.getSize()>1);
 }else if(_current==mostCurrent._listview1.getSize()-1) { 
mostCurrent._label10.setVisible(false);
mostCurrent._label11.setVisible(true);
 }else {
mostCurrent._label11.setVisible(true);
mostCurrent._label10.setVisible(true);
 };
return "";
}
/**
 * Fills the list from mo.db using the same row layout as _fav.
 */
public static String  _movies() throws Exception{
_sql.Initialize(File.getDirInternal(),"mo.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition((int) (0));
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _bb = _cursor.GetBlob("col3");
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Builds the quality URLs for row _current of mo.db, the same way as _favlistp.
 */
public static String  _movieslist() throws Exception{
_sql.Initialize(File.getDirInternal(),"mo.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
if (File.GetText(File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 };
return "";
}
/**
 * Fills the list from wt.db using the same row layout as _fav.
 */
public static String  _others() throws Exception{
_sql.Initialize(File.getDirInternal(),"wt.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition((int) (0));
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _bb = _cursor.GetBlob("col3");
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Builds the quality URLs for row _current of wt.db, the same way as _favlistp.
 */
public static String  _otherslist() throws Exception{
_sql.Initialize(File.getDirInternal(),"wt.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
if (File.GetText(File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 };
return "";
}
/**
 * Resets the process-wide state and creates the timers, the SQL handle and the cursor once per
 * process.
 */
public static String  _process_globals() throws Exception{
_p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_phone = new anywheresoftware.b4a.phone.Phone();
_state = false;
_first = false;
_lock = false;
_screen = false;
_resu = false;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_ur = "";
_hd = "";
_lo = "";
_fhd = "";
_current = 0;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_tm = new anywheresoftware.b4a.objects.Timer();
_adtimer = new anywheresoftware.b4a.objects.Timer();
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Fills the list from se.db using the same row layout as _fav.
 */
public static String  _series() throws Exception{
_sql.Initialize(File.getDirInternal(),"se.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition((int) (0));
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _bb = _cursor.GetBlob("col3");
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Builds the quality URLs for row _current of se.db, the same way as _favlistp.
 */
public static String  _serieslist() throws Exception{
_sql.Initialize(File.getDirInternal(),"se.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
if (File.GetText(File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 };
return "";
}
/**
 * Sets the list divider by reflection. It uses a ColorDrawable of the given colour with corner
 * radius 0, and a height in pixels passed as text, which the reflection helper converts to int.
 */
public static String  _setdivider(anywheresoftware.b4a.objects.ListViewWrapper _lv,int _color,int _dividerheight) throws Exception{
Reflection _r = null;
ColorDrawable _cd = null;
_r = new Reflection();
_r.Target = _lv.getObject();
_cd = new ColorDrawable();
_cd.Initialize(_color,0);
_r.RunMethod4("setDivider",new Object[]{_cd.getObject()},new String[]{"android.graphics.drawable.Drawable"});
_r.RunMethod2("setDividerHeight",BA.NumberToString(_dividerheight),"java.lang.int");
return "";
}
/**
 * Handles a spinner choice. It restarts the overlay countdown and plays the chosen quality, from
 * main's URLs before the first channel change or from this class's afterwards. An item that
 * matches none of the four names changes nothing.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_timer1.setEnabled(false);
_timer1.setEnabled(true);
if (mostCurrent._spinner1.GetItem(_position).equals("360p")) { 
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_ur));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._ur));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
 }else if(mostCurrent._spinner1.GetItem(_position).equals("240p")) { 
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_lo));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._lo));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
 }else if(mostCurrent._spinner1.GetItem(_position).equals("720p")) { 
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_hd));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._hd));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
 }else if(mostCurrent._spinner1.GetItem(_position).equals("1080p")) { 
if (!_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_fhd));
 }else if(_first) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(main._fhd));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
 };
return "";
}
/**
 * Fills the list from sp.db using the same row layout as _fav.
 */
public static String  _sport() throws Exception{
_sql.Initialize(File.getDirInternal(),"sp.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1"));
_cursor.setPosition((int) (0));
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _bb = _cursor.GetBlob("col3");
File.InputStreamWrapper _in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Builds the quality URLs for row _current of sp.db, the same way as _favlistp.
 */
public static String  _sportlist() throws Exception{
_sql.Initialize(File.getDirInternal(),"sp.db",true);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
if (File.GetText(File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 };
return "";
}
/**
 * One-shot after setup: hides the overlay and disables itself. Before _resu it does nothing and
 * stays enabled.
 */
public static String  _timer1_tick() throws Exception{
if (_resu) { 
mostCurrent._label1.SendToBack();
mostCurrent._label2.SendToBack();
mostCurrent._label1.setVisible(false);
mostCurrent._label2.setVisible(false);
mostCurrent._spinner1.SendToBack();
mostCurrent._label11.SendToBack();
mostCurrent._label10.SendToBack();
mostCurrent._spinner1.setVisible(false);
mostCurrent._label11.setVisible(false);
mostCurrent._label10.setVisible(false);
_timer1.setEnabled(false);
mostCurrent._label5.setVisible(false);
mostCurrent._label5.SendToBack();
mostCurrent._label6.SendToBack();
mostCurrent._label6.setVisible(false);
mostCurrent._label7.SendToBack();
mostCurrent._label7.setVisible(false);
mostCurrent._label8.SendToBack();
mostCurrent._label8.setVisible(false);
mostCurrent._label4.SendToBack();
mostCurrent._label4.setVisible(false);
mostCurrent._label9.SendToBack();
mostCurrent._label9.setVisible(false);
 };
return "";
}
/**
 * Runs once a second after setup. It reads the playback state of the ExoPlayer held in the
 * wrapper's player field and shows the loading indicator only while buffering.
 */
public static String  _tm_tick() throws Exception{
JavaObject _jo = null;
JavaObject _exoplayer = null;
if (_resu) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._player1);
_exoplayer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("player"));
// ExoPlayer playback states: 1 idle, 2 buffering, 3 ready, 4 ended
switch ((int) BA.ObjectToNumber(_exoplayer.RunMethod("getPlaybackState",(Object[]) Common.Null))) {
case 1: {
mostCurrent._progressbar1._hide();
 break; }
case 2: {
mostCurrent._progressbar1._show();
mostCurrent._label1.SendToBack();
 break; }
case 3: {
mostCurrent._progressbar1._hide();
 break; }
case 4: {
mostCurrent._progressbar1._hide();
// When playback ends, the same channel restarts at 360p from main's or this class's URL, depending
// on _first, and the banner reloads.
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_first ? main._ur : _ur));
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
mostCurrent._bannerad.LoadAd();
 break; }
default:
 break;
}
;
 };
return "";
}
/**
 * Loads the next rewarded video once one is closed.
 */
public static String  _va_adclosed() throws Exception{
mostCurrent._va.LoadAd("YOUR_REWARDED_AD_UNIT_ID");
return "";
}
public static String  _va_adopened() throws Exception{
return "";
}
/**
 * On a load failure, the wrapper is reinitialized and a new load is tried at once.
 */
public static String  _va_failedtoreceivead(String _errormessage) throws Exception{
mostCurrent._va.Initialize(mostCurrent.activityBA,"va");
mostCurrent._va.LoadAd("YOUR_REWARDED_AD_UNIT_ID");
return "";
}
public static String  _va_receivead() throws Exception{
if (_resu && Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
 };
return "";
}
/**
 * Shows a long thank-you toast, but only once setup has finished.
 */
public static String  _va_rewarded(Object _rewarditem) throws Exception{
if (_resu) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("شكرا جزيلا على الدعم :)"),true);
 };
return "";
}
}
