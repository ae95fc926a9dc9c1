/*
 * Runs the app's main screen: on first layout it copies the five bundled category databases from
 * assets into internal storage, makes sure a favorites database and two settings files exist, then
 * shows the menu layout. Five menu buttons load a list layout and fill a list view with a title
 * and bitmap row per database row. A tap fills four stream address fields and starts the player
 * activity, and a long press copies the row into the favorites database. The static _page records
 * the screen on view and picks both the database and what Back does. Lifecycle callbacks forward
 * to processBA, and creation waits until the layout has a nonzero width.
 */
package seven.zero.eltv;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance in front; set in onCreate and onResume, cleared in onPause unless dontPause, and
	 * compared by WaitForLayout, afterFirstLayout and ResumeMessage so work for a replaced
	 * instance does nothing.
	 */
	public static main mostCurrent;
	/**
	 * Reset by each onCreate and set once WaitForLayout finds a measured layout, which stops any
	 * further polling for that create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first create in the process; passed to the activity_create event, then
	 * cleared.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module process globals once per process; settings
     * reaches the same method by reflection, so the flag covers both entry points.
     */
    public static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps this instance current and not
     * marked paused.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is static, so it is built only on the first create in the process; later
        // creates reuse it and finish the older instance instead.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "seven.zero.eltv", "seven.zero.eltv.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // Stays marked paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Creation needs a measured layout, so it is deferred to WaitForLayout; the same runnable
        // goes to startFromActivity, and it is also posted after 5 ms only when that call returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the layout has a nonzero width, then runs the deferred creation once;
     * for example a first run at width 0 reposts itself and a later run at width 1080 proceeds.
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
            // Pins the measured size into the layout params so later layout changes start from the
            // real size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Order matters: process globals come before globals and both before activity_create, because
     * _activity_create uses _sql from _process_globals and the list view from _globals.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "seven.zero.eltv", "seven.zero.eltv.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter before this instance loads any layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "seven.zero.eltv.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create handler may have replaced this instance; in that case no resume event is
        // raised here.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection so the menu is
        // rebuilt with items added during create; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
    /**
     * Collects items until onCreateOptionsMenu turns them into real menu entries; the list is made
     * on first use.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists,
            // through reflection for older API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no collected items no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The listener keeps the lowercased event name, so an item with event name Refresh
			// raises refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item is handled here; every other item goes to the default handling.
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
       // Forwarded only when a handler exists, so focus changes cost nothing otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return main.class;
	}
    /**
     * Cache whether the key handlers exist; each is looked up once, on the first matching key
     * event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back on API 18 and later is posted and reported as handled at once, so the handler
            // runs after onKeyDown returns; other keys run directly and fall through to the
            // default when the handler returns false.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.keyCode = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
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
			// A null or true result from the keyup handler consumes the key.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later reads see the latest one instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses for an instance that never finished creation or is no longer current are ignored.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause reports whether the activity is finishing, that is, closed rather than
        // moved to the back.
        if (main.mostCurrent != null)
            processBA.raiseEvent2(main.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised here so it runs after onResume returns; it is
        	// skipped while activityBA is still null because afterFirstLayout raises it then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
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
     * Raises one activity_permissionresult event per permission with its name and a granted flag;
     * grantResults is read at the same index, so both arrays must have the same length.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * The flag is set before the calls, so a module whose process globals throw is not retried;
     * the exception is wrapped unchecked.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                player._process_globals();
                favlist._process_globals();
                settings._process_globals();
                simpleplayer._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * A null or true handler result consumes the key; a false result on Back finishes the
     * activity, and on any other key returns false so onKeyDown falls through.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
 * _ur, _lo, _hd and _fhd hold the four stream addresses _listview1_itemclick builds just before it
 * starts the player activity.
 */
public static String  _ur = "";
public static String  _lo = "";
public static String  _hd = "";
public static String  _fhd = "";
/**
 * Title of the last tapped row.
 */
public static String  _tit = "";
/**
 * Page code at the time of the tap.
 */
public static int  _n = 0;
/**
 * List position of the tapped row.
 */
public static int  _cu = 0;
public static int  _ad = 0;
public static String  _favflag = "";
/**
 * 0 is the menu, 1 to 5 a category list and -1 the about layout; it picks the database in _dbname
 * and the Back behaviour.
 */
public static int  _page = 0;
/**
 * One shared handle, opened and closed again inside each method that uses it.
 */
public static anywheresoftware.b4a.sql.SQL  _sql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _cursor = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public seven.zero.eltv.player _player = null;
public seven.zero.eltv.favlist _favlist = null;
public seven.zero.eltv.settings _settings = null;
/**
 * Runs on every create; existing files are not overwritten, so copied databases and chosen
 * settings survive restarts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_copydb("sp.db");
_copydb("mo.db");
_copydb("se.db");
_copydb("ki.db");
_copydb("wt.db");
// The favorites table uses the same three columns as the category tables, so a long press can copy
// a row as is.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.db",anywheresoftware.b4a.keywords.Common.True);
_sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS table1 (col1 TEXT, col2 TEXT, col3 BLOB)");
_sql.Close();
// Defaults are the first server and FIT, written only when the file is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server2.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server2.txt","0");
 }
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt","FIT");
 }
_showmenu();
return "";
}
/**
 * A true result consumes Back; a false result on the menu lets HandleKeyDelayed finish the
 * activity, so Back on page 3 returns to the menu while Back on page 0 closes the screen.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back on a list or on about returns to the menu; on the menu it leaves.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && _page!=0) { 
_showmenu();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Each of the five category buttons loads its own layout and page code 1 to 5, which later picks
 * sp.db through wt.db.
 */
public static String  _button1_click() throws Exception{
_showlist("list",(int) (1));
return "";
}
public static String  _button2_click() throws Exception{
_showlist("list1",(int) (2));
return "";
}
public static String  _button3_click() throws Exception{
_showlist("list2",(int) (3));
return "";
}
public static String  _button4_click() throws Exception{
_showlist("list3",(int) (4));
return "";
}
public static String  _button5_click() throws Exception{
_showlist("list4",(int) (5));
return "";
}
public static String  _button6_click() throws Exception{
// Favorites and settings are separate activities, so _page is left unchanged.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._favlist.getObject()));
return "";
}
public static String  _button7_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._settings.getObject()));
return "";
}
public static String  _button8_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("about",mostCurrent.activityBA);
// Page -1 makes Back return to the menu.
_page = (int) (-1);
return "";
}
/**
 * Copies only when the file is absent, so a file already in internal storage is kept even if the
 * asset differs.
 */
public static String  _copydb(String _name) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name);
 }
return "";
}
public static String  _dbname() throws Exception{
// Category codes: 1 sport, 2 movies, 3 series, 4 kids, 5 others.
if (true) return (new String[]{"","sp.db","mo.db","se.db","ki.db","wt.db"})[_page];
return "";
}
public static String  _globals() throws Exception{
// A new wrapper for each activity instance, made before activity_create loads any layout.
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
/**
 * The list position is used as the cursor row, so this relies on the query returning rows in the
 * order _showlist added them.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_n = _page;
_cu = _position;
_tit = BA.ObjectToString(_value);
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname(),anywheresoftware.b4a.keywords.Common.True);
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2")+"360.m3u8";
_lo = _cursor.GetString("col2")+"240.m3u8";
_hd = _cursor.GetString("col2")+"720.m3u8";
_fhd = _cursor.GetString("col2")+"1080.m3u8";
_sql.Close();
_cursor.Close();
// When server2.txt holds 1, the host prefix of all four addresses is swapped for the second host;
// any other content leaves them unchanged.
if (anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"server2.txt").equals(BA.NumberToString(1))) { 
_ur = _ur.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_lo = _lo.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_hd = _hd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
_fhd = _fhd.replace("http://stream.shabakaty.com:6001","http://stream.elcld.com:6001");
 }
// Started only after every address field is set.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._player.getObject()));
return "";
}
/**
 * Copies all three columns of the tapped row into fav.db; nothing checks for an existing copy, so
 * each long press adds another row.
 */
public static String  _listview1_itemlongclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL _fav = null;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname(),anywheresoftware.b4a.keywords.Common.True);
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1 "));
_cursor.setPosition(_position);
_fav = new anywheresoftware.b4a.sql.SQL();
_fav.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fav.db",anywheresoftware.b4a.keywords.Common.True);
_fav.ExecNonQuery2("INSERT INTO table1 VALUES (?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cursor.GetString("col1")),(Object)(_cursor.GetString("col2")),(Object)(_cursor.GetBlob("col3"))}));
_fav.Close();
_cursor.Close();
_sql.Close();
// A short toast confirms the copy.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تمت الاضافة الى المفضلة"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets every static; _sql and _cursor become fresh objects that later methods initialize before
 * use.
 */
public static String  _process_globals() throws Exception{
_ur = "";
_lo = "";
_hd = "";
_fhd = "";
_tit = "";
_n = 0;
_cu = 0;
_ad = 0;
_favflag = "false";
_page = 0;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static String  _showlist(String _layout,int _code) throws Exception{
byte[] _bb = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout(_layout,mostCurrent.activityBA);
// _page is set before _dbname is called, because _dbname reads it.
_page = _code;
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname(),anywheresoftware.b4a.keywords.Common.True);
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql.ExecQuery("SELECT * FROM table1"));
_cursor.setPosition((int) (0));
// Advances by hand until the position reaches the row count; with 3 rows positions 0, 1 and 2 are
// added, and at 3 the loop stops.
while (_cursor.getPosition()!=_cursor.getRowCount()) {
_bb = _cursor.GetBlob("col3");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The whole blob is decoded as the row's bitmap, and the stream is closed once the bitmap is
// built.
_in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2((java.io.InputStream)(_in.getObject()));
_in.Close();
// The second line is left empty; only the title and bitmap show.
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_bmp.getObject()));
_cursor.setPosition((int) (_cursor.getPosition()+1));
 }
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Swaps in the menu layout and sets page 0 so Back leaves the activity.
 */
public static String  _showmenu() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
_page = (int) (0);
return "";
}
}
