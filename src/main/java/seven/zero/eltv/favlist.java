/*
 * Shows the saved favourites from the local SQLite database fav.db as a list of items with round
 * thumbnails, lets a tap choose a player and a stream quality, and lets the delete icon remove an
 * entry. Android lifecycle callbacks forward into the runtime object processBA, which raises named
 * events such as activity_create, activity_resume and activity_pause; these land in the static
 * underscore methods further down. Creation waits for the first real layout pass before it builds
 * activityBA, creates the per-activity wrappers and calls _activity_create, which fills the list
 * through _read and sets up the ads. Most state lives in static fields, so mostCurrent must point
 * at the live instance whenever a handler runs.
 */
package seven.zero.eltv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class favlist extends Activity implements B4AActivity{
	/**
	 * The instance that static event handlers reach through mostCurrent.activityBA and the wrapper
	 * fields. onCreate and onResume set it, and onPause clears it when the activity really pauses.
	 */
	public static favlist mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared after the first create, so only
	 * the first instance in a process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = true;
    /**
     * Weak handle to an instance that paused without finishing. The next onCreate finishes it, so
     * two copies of this screen do not stay alive at once.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so it is built only once per process. Later creations reuse it and
        // only finish a stale earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "seven.zero.eltv", "seven.zero.eltv.favlist");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (favlist).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout finishes. Events raised before the views exist are
        // then treated as arriving in a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity's BA link until afterFirstLayout installs a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait starts after 5 ms. Otherwise this
        // method does not post wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
     * the measured size so that the percent-based positions used in activity_create see stable
     * dimensions.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Width 0 means Android has not measured the layout yet, so the check is posted again
            // instead of continuing.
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
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was running. Only the
        // instance in mostCurrent goes on.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "seven.zero.eltv", "seven.zero.eltv.favlist");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // then reinitialised for the shell before globals are set up.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "seven.zero.eltv.favlist", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised before the per-activity globals, and both before
        // activity_create, because _activity_create uses _sql, _xui and the ad wrappers that those
        // steps create.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (favlist) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create with the first-time flag. isFirst is cleared right after, so a
        // recreated activity gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity and change mostCurrent. In that case resume
        // is skipped for this instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (favlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above, so the menu is
        // rebuilt after create and onCreateOptionsMenu sees the items added during
        // activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
    /**
     * Collects items to show in the options menu. The list is created lazily, so it stays null
     * until the first item is added.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the Android menu from menuItems. A hook that returns true takes over completely, and
	 * null menuItems means no menu at all.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. onOptionsItemSelected routes android.R.id.home to that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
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
                    // Items flagged addToBar ask to appear in the action bar when there is room.
                    // The call goes through reflection, and any failure is only printed, leaving
                    // the item in the overflow menu.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lower-cased with the runtime's locale. A click raises eventName
			// plus "_click", for example "Refresh" becomes "refresh_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    /**
     * activity_windowfocuschanged is raised only when such a handler exists. The focus flag is
     * passed as its argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Per-item click listener. Raising from the UI with the item title as sender lets one handler
	 * tell items apart. Returning true marks the click as handled.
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
		return favlist.class;
	}
    /**
     * These cache whether the activity_keypress and activity_keyup handlers exist. They start as
     * null and are filled on the first key event, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The hook runs first, and true from it consumes the key. Otherwise activity_keypress decides
	 * through HandleKeyDelayed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is reported as handled at once and the keypress event runs
            // later from the handler queue, so the handler never runs inside onKeyDown itself.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.keyCode = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			    // For other keys the event runs now. The key goes to the default handling only
			    // when runDirectly returns false.
			    if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result, meaning no usable answer, counts as handled just like true. Only an
			// explicit false lets the superclass see the key-up.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * The new intent is stored with setIntent so later getIntent calls see it rather than the
	 * intent that started the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses of a stale instance, or of one that never finished its first layout, are ignored,
        // so activity_pause pairs with a completed create.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (favlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (favlist) Pause event (activity is not paused). **");
        // UserClosed is isFinishing(). For example, leaving with Back gives true, while moving to
        // another app gives false.
        if (favlist.mostCurrent != null)
            processBA.raiseEvent2(favlist.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent here makes ResumeMessage and WaitForLayout skip work until onResume
        // sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the stale-instance link so a destroyed activity is never finished a second time.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume on a later handler turn. Both checks make sure it fires only if
     * this instance is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            favlist current = mostCurrent;
			// The weak reference does not keep a finished activity alive. If that activity is
			// gone, or another one is current, the message does nothing.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (favlist) Resume **");
            if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first, which dispatches them to waiting callers. The hook then
	 * receives only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission raises activity_permissionresult with the permission name and a grant flag.
     * For example, two permissions give two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One event is raised for each permission.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Process globals are initialised through the app's main class, found by reflection from the
     * package name. Any failure stops creation with a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Carries a key code so that Back can be handled on a later turn of the handler queue. The
     * same logic runs inline through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // In this class _activity_keypress always returns false, so for Back the branch below
            // calls finish(), and other keys fall through to the default handling.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
			
		}
    	
    }
	
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _ur starts as the 360 stream URL of the tapped entry. _go then replaces it with the quality the
 * user picks, and it becomes the URL of the external-player intent.
 */
public static String  _ur = "";
public static String  _hd = "";
public static String  _tit = "";
public static String  _lo = "";
public static String  _fhd = "";
/**
 * Value of the tapped item's label tagged "3". _deletefromfav removes the rows whose col1 equals
 * it.
 */
public static String  _deletename = "";
public static boolean  _rot = false;
public static boolean  _uflag = false;
/**
 * Position of the entry last tapped in the list, copied to main._cu.
 */
public static int  _cu = 0;
public static int  _n = 0;
/**
 * Set to 1 each time the interstitial ad is closed.
 */
public static int  _ad = 0;
/**
 * A single static SQL wrapper. _read, the item click and _deletefromfav each initialise and close
 * it around their own queries.
 */
public static anywheresoftware.b4a.sql.SQL  _sql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _cursor = null;
public static String  _tfs = "";
public static String  _ext = "";
/**
 * Per-activity view and ad wrappers. _globals recreates them for each new instance before
 * _activity_create runs.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsub = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _va = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _dia = null;
public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview707 = null;
public b4a.example3.customlistview _customlistview6 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _ci = null;
/**
 * _cn, _fi and _ci are rebound to the views of the item layout most recently loaded by _read, so
 * they refer to the last row only.
 */
public anywheresoftware.b4a.objects.LabelWrapper _cn = null;
public anywheresoftware.b4a.objects.LabelWrapper _fi = null;
public seven.zero.eltv.main _main = null;
public seven.zero.eltv.player _player = null;
public seven.zero.eltv.settings _settings = null;
public seven.zero.eltv.starter _starter = null;
public seven.zero.eltv.simpleplayer _simpleplayer = null;
public seven.zero.eltv.firebasemessaging _firebasemessaging = null;
public seven.zero.eltv.httputils2service _httputils2service = null;
/**
 * Loads the "fav" layout, fills the list, places a bottom banner and prepares the rewarded and
 * interstitial ads. aspect.txt gets the value "FIT" when the file is missing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _actualadheight = 0;
mostCurrent._activity.LoadLayout("fav",mostCurrent.activityBA);
_tfs = "no";
// _read runs after LoadLayout because it adds items to customlistview6, which the "fav" layout
// provides.
_read();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000001",mostCurrent._bannerad.SIZE_SMART_BANNER);
// Banner height: phones get 32dip in landscape and 50dip in portrait, larger screens 90dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// The screen counts as landscape when 100%x is greater than 100%y.
if ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))) { 
_actualadheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_actualadheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }
 }else {
_actualadheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 }
// The banner is placed flush with the bottom edge. For example, a screen 1600 px tall at density 2
// with the 50dip phone height gives a top of 1600 - 100 = 1500 and a height of 100 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_actualadheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_actualadheight);
mostCurrent._bannerad.LoadAd();
mostCurrent._va.Initialize(mostCurrent.activityBA,"va");
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000002");
mostCurrent._iad.LoadAd();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt","FIT");
 }
// The banner is sent behind the views already added, so list items drawn over it stay on top.
mostCurrent._bannerad.SendToBack();
mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Always returns false. runDirectly therefore finishes the activity on Back, and other keys go to
 * the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shows the rewarded video when one is loaded. Otherwise it starts loading one, so the user has to
 * tap again once the ad is ready.
 */
public static String  _buttonsub_click() throws Exception{
if (mostCurrent._va.getReady()) { 
mostCurrent._va.Show();
 }else {
mostCurrent._va.LoadAd("ca-app-pub-0000000000000000/0000000003");
 }
return "";
}
/**
 * Builds a square bitmap of the given size: a circle-clipped copy of bmp, stretched to fill
 * without keeping its aspect ratio, with a white ring 2dip wide drawn inside the edge.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _dimension) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _bc = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _result = null;
_bc = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(processBA,"");
// An off-screen panel sized dimension by dimension serves only as the canvas target, and its rect
// sets the oval and the circle.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_dimension,_dimension);
_bc.Initialize(_p);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path.InitializeOval(_bc.getTargetRect());
_bc.ClipPath(_path);
_bc.DrawBitmap((android.graphics.Bitmap)(_bmp.Resize(_dimension,_dimension,anywheresoftware.b4a.keywords.Common.False).getObject()),_bc.getTargetRect());
_bc.RemoveClip();
// The radius is half the width minus 2dip, which keeps the 2dip stroke inside the bitmap. For
// example, 200 px at density 2 gives a radius of 100 - 4 = 96, and the stroke covers 94 to 98.
_bc.DrawCircle(_bc.getTargetRect().getCenterX(),_bc.getTargetRect().getCenterY(),(float) (_bc.getTargetRect().getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_bc.Invalidate();
_result = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_result = _bc.CreateBitmap();
// Releases the canvas after CreateBitmap has copied the drawing into _result.
_bc.Release();
return _result;
}
/**
 * Turns a tap into four stream URLs, copies them with the title and position into main, and then
 * asks which player to use through _go.
 */
public static String  _customlistview6_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.db",anywheresoftware.b4a.keywords.Common.True);
// The cursor row is found by the list position. This depends on this query returning rows in the
// same order as the one in _read, since neither query orders its rows.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_position);
// Each quality URL is col2 followed by a fixed suffix. For example, a col2 of "X/" gives
// "X/360.m3u8" for _ur and "X/1080.m3u8" for _fhd.
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
// server2.txt set to 1 switches the stream host
if (anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 }
// main's globals are written before _go starts another activity, so that activity finds them
// already set.
mostCurrent._main._n = (int) (7);
_tit = _cursor.GetString("col1");
_cu = _position;
// player reads main's globals.
mostCurrent._main._ur = _ur;
mostCurrent._main._lo = _lo;
mostCurrent._main._hd = _hd;
mostCurrent._main._fhd = _fhd;
mostCurrent._main._tit = _tit;
mostCurrent._main._cu = _cu;
_sql.Close();
_cursor.Close();
// _go suspends at its first dialog and returns at once, so this handler finishes before the user
// chooses a player.
_go();
return "";
}
public static String  _customlistview6_itemlongclick(int _position,Object _value) throws Exception{
return "";
}
/**
 * Deletes every row whose col1 equals _deletename, so entries with the same name go together. It
 * then rebuilds the whole list from the database.
 */
public static String  _deletefromfav() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.db",anywheresoftware.b4a.keywords.Common.False);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1"));
_cursor.setPosition((int) (0));
_sql.ExecNonQuery2("DELETE from table1 where col1=?", Common.ArrayToList(new Object[]{_deletename}));
_sql.Close();
_cursor.Close();
_sql.Close();
_cursor.Close();
// Clears all items before _read adds every remaining row again. Without this, each surviving entry
// would appear twice.
mostCurrent._customlistview6._clear();
_read();
// Sets main._favflag to the string "true" after each deletion.
mostCurrent._main._favflag = "true";
return "";
}
/**
 * The body is empty. The dialog_ready event is taken by the WaitFor calls in ResumableSub_go,
 * which receive the panel in their result array.
 */
public static  void  _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
}
/**
 * Handles a tap on an item's delete icon. It finds that item's panel and takes the text of the
 * label whose tag is "3" as the name to delete.
 */
public static String  _fi_click() throws Exception{
// The sender view is mapped back to its item index, so the same handler works for every row.
int _index = mostCurrent._customlistview6._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA)));
PanelWrapper _pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._customlistview6._getpanel(_index).getObject());
BA.IterableList _views = _pnl.GetAllViewsRecursive();
int _count = _views.getSize();
// Every descendant view is checked, not only direct children, so the tagged label is found at any
// nesting depth. Views that are not TextViews are skipped.
for (int _i = 0; _i < _count; _i++) {
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _views.Get(_i));
if (_v.getObjectOrNull() instanceof TextView) {
LabelWrapper _x = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _v.getObject());
// the label tagged "3" holds the channel name used as the delete key
if (_x.getTag().equals("3")) {
_deletename = _x.getText();
_deletefromfav();
}
}
}
return "";
}
/**
 * Creates fresh, uninitialised wrappers for this instance. activity_create and LoadLayout then
 * initialise or bind them, so no wrapper from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._buttonsub = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._va = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
mostCurrent._dia = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._listview707 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._customlistview6 = new b4a.example3.customlistview();
mostCurrent._ci = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._cn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fi = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Starts the player-choice flow as a resumable sub. Its first step runs now, and later steps run
 * as dialog events arrive.
 */
public static  void  _go() throws Exception{
ResumableSub_go rsub = new ResumableSub_go(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. Each WaitFor registers this object for a named event and returns, and resume is
 * called again with the event's values in result, continuing from the stored state. parent is null
 * here, and every use of it reaches static fields only.
 */
public static class ResumableSub_go extends BA.ResumableSub {
public ResumableSub_go(seven.zero.eltv.favlist parent) {
this.parent = parent;
}
seven.zero.eltv.favlist parent;
anywheresoftware.b4a.objects.collections.List _options = null;
int _index = 0;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _position = 0;
Object _value = null;
anywheresoftware.b4a.objects.IntentWrapper _ii = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Shows a list of three player options. Index -1 means nothing is preselected.
case 0:
this.state = 1;
_options = new anywheresoftware.b4a.objects.collections.List();
_options = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("\u0627\u0644\u0645\u0634\u063a\u0644 \u0627\u0644\u0633\u0631\u064a\u0639"),(Object)("\u0627\u0644\u0645\u0634\u063a\u0644 \u0627\u0644\u0628\u0633\u064a\u0637"),(Object)("مشغل خارجي")});
anywheresoftware.b4a.keywords.Common.InputListAsync(_options,BA.ObjectToCharSequence("\u0627\u062e\u062a\u0631 \u0627\u0644\u0645\u0634\u063a\u0644"),(int) (-1),favlist.processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", favlist.processBA, this, null);
this.state = 33;
return;
// State 33 is the continuation after inputlist_result. result[0] holds the chosen index, or
// DialogResponse.CANCEL.
case 33:
this.state = 1;
_index = (Integer) result[0];
break;

case 1:
this.state = 32;
// On cancel the flow goes straight to state 32 and ends without starting anything.
if (_index != DialogResponse.CANCEL) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

// The branch is chosen by comparing the chosen text with the option strings. The first option goes
// to the player activity (6), the second to a quality dialog for simpleplayer (8), and the third
// to a quality dialog for an external app (20).
case 4:
this.state = 31;
if ((_options.Get(_index)).equals((Object)("\u0627\u0644\u0645\u0634\u063a\u0644 \u0627\u0644\u0633\u0631\u064a\u0639"))) { 
this.state = 6;
}else if((_options.Get(_index)).equals((Object)("\u0627\u0644\u0645\u0634\u063a\u0644 \u0627\u0644\u0628\u0633\u064a\u0637"))) { 
this.state = 8;
}else if((_options.Get(_index)).equals((Object)("مشغل خارجي"))) { 
this.state = 20;
}
break;

case 6:
this.state = 31;
anywheresoftware.b4a.keywords.Common.StartActivity(favlist.processBA,(Object)("player"));
break;

// Opens the custom dialog, sets it to 70% of the width by 350dip, and waits for dialog_ready to
// hand back the content panel.
case 8:
this.state = 9;
_sf = parent.mostCurrent._dia.ShowAsync("\u0627\u062e\u062a\u0631 \u0627\u0644\u062c\u0648\u062f\u0629","","","",parent.mostCurrent.activityBA,(Bitmap) anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._dia.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", favlist.processBA, this, _sf);
this.state = 34;
return;
case 34:
this.state = 9;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
// Loading "dailog" into the panel binds listview707. The four rows are added in the order 240p,
// 360p, 720p, 1080p, which gives positions 0 to 3.
_pnl.LoadLayout("dailog",parent.mostCurrent.activityBA);
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("240p"));
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("360p"));
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("720p"));
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("1080p"));
parent.mostCurrent._listview707.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Waits for a row tap. result[0] is the position, and result[1] is the row value.
anywheresoftware.b4a.keywords.Common.WaitFor("listview707_itemclick", favlist.processBA, this, null);
this.state = 35;
return;
case 35:
this.state = 9;
_position = (Integer) result[0];
_value = result[1];
break;

// The quality is chosen by position: 0 picks _lo (240), 1 keeps _ur (which already holds 360), 2
// picks _hd (720) and 3 picks _fhd (1080). Any other position leaves _ur unchanged.
case 9:
this.state = 18;
switch (_position) {
case 0: {
this.state = 11;
break;
}
case 1: {
this.state = 13;
break;
}
case 2: {
this.state = 15;
break;
}
case 3: {
this.state = 17;
break;
}
}
break;

case 11:
this.state = 18;
parent._ur = parent._lo;
break;

case 13:
this.state = 18;
parent._ur = parent._ur;
break;

case 15:
this.state = 18;
parent._ur = parent._hd;
break;

case 17:
this.state = 18;
parent._ur = parent._fhd;
break;

// The chosen URL is stored only in favlist._ur. The simpleplayer activity is then started.
case 18:
this.state = 31;
anywheresoftware.b4a.keywords.Common.StartActivity(favlist.processBA,(Object)(seven.zero.eltv.simpleplayer.getObject()));
break;

// Same quality dialog as state 8. After a row is picked, states 21 to 30 hand the URL to an
// external app instead.
case 20:
this.state = 21;
_sf = parent.mostCurrent._dia.ShowAsync("\u0627\u062e\u062a\u0631 \u0627\u0644\u062c\u0648\u062f\u0629","","","",parent.mostCurrent.activityBA,(Bitmap) anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._dia.SetSize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (350)));
anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", favlist.processBA, this, _sf);
this.state = 36;
return;
case 36:
this.state = 21;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
_pnl.LoadLayout("dailog",parent.mostCurrent.activityBA);
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("240p"));
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("360p"));
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("720p"));
parent.mostCurrent._listview707.AddSingleLine(BA.ObjectToCharSequence("1080p"));
parent.mostCurrent._listview707.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
anywheresoftware.b4a.keywords.Common.WaitFor("listview707_itemclick", favlist.processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 21;
_position = (Integer) result[0];
_value = result[1];
break;

case 21:
this.state = 30;
switch (_position) {
case 0: {
this.state = 23;
break;
}
case 1: {
this.state = 25;
break;
}
case 2: {
this.state = 27;
break;
}
case 3: {
this.state = 29;
break;
}
}
break;

case 23:
this.state = 30;
parent._ur = parent._lo;
break;

case 25:
this.state = 30;
parent._ur = parent._ur;
break;

case 27:
this.state = 30;
parent._ur = parent._hd;
break;

case 29:
this.state = 30;
parent._ur = parent._fhd;
break;

case 30:
this.state = 31;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize(_ii.ACTION_VIEW,parent._ur);
_ii.SetType("video/*");
anywheresoftware.b4a.keywords.Common.StartActivity(favlist.processBA,(Object)(_ii.getObject()));
break;

// States 31 and 32 are the shared ends of all branches. Reaching state -1 makes the next resume
// return at once.
case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;
}
}
}
}
/**
 * The body is empty. The user's choice is read from the result array of the WaitFor in _go
 * instead.
 */
public static  void  _inputlist_result(int _userchoice) throws Exception{
}
/**
 * Loads the next interstitial as soon as the current one closes, so one is ready for the next
 * show, and records the close in _ad.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._iad.LoadAd();
_ad = (int) (1);
return "";
}
/**
 * The body is empty. Row taps are received by the WaitFor in _go, which gets the position and
 * value.
 */
public static  void  _listview707_itemclick(int _position,Object _value) throws Exception{
}
/**
 * Resets all static state and creates new SQL, cursor and XUI wrappers. _createroundbitmap needs
 * _xui to be set before _read runs.
 */
public static String  _process_globals() throws Exception{
_ur = "";
_hd = "";
_tit = "";
_lo = "";
_fhd = "";
_deletename = "";
_rot = false;
_uflag = false;
_cu = 0;
_n = 0;
_ad = 0;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_tfs = "";
_ext = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Reads every row of table1 and adds one 100dip item per row to customlistview6, with the title
 * from col1, a fixed icon character and a round thumbnail decoded from the image bytes in col3.
 */
public static String  _read() throws Exception{
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _im = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// The true flag lets the database file be created when it is missing, so a first run gets an empty
// favourites list instead of a failure.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.db",anywheresoftware.b4a.keywords.Common.True);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1"));
_cursor.setPosition((int) (0));
// The loop stops when the position reaches the row count. For an empty table the count is 0 and
// the cursor is at 0, so no item is added.
while (_cursor.getPosition()!=_cursor.getRowCount()) {
_b = _cursor.GetBlob("col3");
_in1 = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in1.InitializeFromBytesArray(_b,(int) (0),_b.length);
_im = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_im.Initialize2((java.io.InputStream)(_in1.getObject()));
_in1.Close();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"p");
// Each item panel is as wide as the activity and 100dip tall. The thumbnail size then comes from
// the _ci view in the "item" layout.
_p.SetLayout((int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// _cn, _fi and _ci are set right after this load. The code relies on the load pointing those
// fields at the views of this row.
_p.LoadLayout("item",mostCurrent.activityBA);
mostCurrent._customlistview6._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()),"");
mostCurrent._cn.setText(BA.ObjectToCharSequence(_cursor.GetString("col1")));
mostCurrent._fi.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe838))));
// The decoded image is cropped to a circle as wide as the loaded _ci view.
mostCurrent._ci.SetBitmap((android.graphics.Bitmap)(_createroundbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_im.getObject())),mostCurrent._ci.getWidth()).getObject()));
// The cursor advances by hand, which the while condition depends on to end the loop.
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
// Both the cursor and the database are closed after the last row, so the next caller can
// initialise _sql again.
_cursor.Close();
_sql.Close();
return "";
}
public static String  _va_receivead() throws Exception{
return "";
}
/**
 * Shows a long toast when the rewarded video reports a reward. The reward type is not used.
 */
public static String  _va_rewarded(Object _rewardtype) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شكرا جزيلا على الدعم :)"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
