/*
 * Plays one stream URL full screen in a video view, inside an Activity driven by the BA event
 * runtime. onCreate builds the process-wide BA once, finishes an older paused instance, installs a
 * BALayout, and then WaitForLayout polls every 5 ms until the layout has a width. afterFirstLayout
 * then builds the activity BA, runs the globals subs and raises activity_create and
 * activity_resume. _activity_create adds the video view at full size and starts playback of
 * favlist's _ur. The static mostCurrent marks the live instance: callbacks check it before raising
 * events, and lifecycle, menu, key and permission callbacks are forwarded to processBA as hooks or
 * named events.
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

public class simpleplayer extends Activity implements B4AActivity{
	/**
	 * The instance that currently receives events. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set; WaitForLayout, ResumeMessage and the subs at the end all
	 * read it.
	 */
	public static simpleplayer mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out view. Each onCreate resets it, so every
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed to that sub as its
	 * first-time flag and then set false.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Shared by every instance in the process: created by the first onCreate that finds it null,
	 * and reused afterwards.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout, and onResume relies on that null to tell a create in
	 * progress from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem; while it is null, onCreateOptionsMenu returns false and
     * shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that was paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance of the process builds processBA, loads the subs and records the
        // screen density that BALayout scales by.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "seven.zero.eltv", "seven.zero.eltv.simpleplayer");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (simpleplayer).");
                previous.finish();
            }
        }
        // Events are held as paused until afterFirstLayout clears the flag after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before content is added, so the no-title and full-screen
        // flags come before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the previous activity BA reference; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Reposts itself every 5 ms until the layout has a nonzero width, then calls afterFirstLayout
     * once. It stops silently if that already happened or if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the first layout pass has not happened yet.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the measured pixel size before any sub adds views.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; only the current
        // one continues.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "seven.zero.eltv", "seven.zero.eltv.simpleplayer");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids for this instance are counted again from 0.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "seven.zero.eltv.simpleplayer", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, and then this module's globals, must run before activity_create,
        // because _activity_create uses the _videoview1 that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (simpleplayer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The create sub can lead to this instance being paused or replaced; in that case the
        // resume half is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (simpleplayer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only from API 11 on; a failure is
        // only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		// Items are shown in the order they were added.
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // When a hook handles the menu, the items are not added.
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
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// Each item raises its lower-cased event name plus "_click"; if addToBar is set, it is
			// shown in the action bar when there is room.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button becomes the activity_actionbarhomeclick event, and the click is consumed.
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
       // The event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus "_click" with the menu item's title as sender, and always reports the
	 * click as handled.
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
		return simpleplayer.class;
	}
    /**
     * Caches of subExists for the key subs, filled on the first key event and then reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true takes the key before any sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up, Back is consumed at once and the sub runs on the next handler
            // turn; if it then returns false, runDirectly finishes the activity.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.keyCode = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			    // Other keys run the sub at once, and its result decides whether the system
			    // default runs.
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
			// A null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised while create is still waiting for layout (_activity null) or when a
        // newer instance is current.
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (simpleplayer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (simpleplayer) Pause event (activity is not paused). **");
        // The UserClosed argument is isFinishing, which is true when the activity is closing
        // rather than only going to the background.
        if (simpleplayer.mostCurrent != null)
            processBA.raiseEvent2(simpleplayer.mostCurrent._activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a new onCreate can finish it.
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
        // During create, afterFirstLayout raises activity_resume itself; here the resume is posted
        // so that it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Weakly holds the instance it was posted for and does nothing unless that instance is still
     * mostCurrent when it runs; otherwise it unpauses processBA and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            simpleplayer current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (simpleplayer) Resume **");
            if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the result with its data; the hook gets only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, with its name and a granted flag;
     * grantResults is read at the same index as permissions.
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
    public static void initializeProcessGlobals() {
        try {
            // Runs main's initializeProcessGlobals through reflection; any failure is rethrown as
            // a RuntimeException and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Runs activity_keypress for one key, either at once through runDirectly or later as a posted
     * Runnable.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result from the sub consumes the key; false for Back finishes the
		 * activity and still consumes it; false for any other key returns false so the default
		 * handling runs.
		 */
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
 * Created anew by _globals for each instance, before _activity_create initializes it.
 */
public anywheresoftware.b4a.objects.VideoViewWrapper _videoview1 = null;
public seven.zero.eltv.favlist _favlist = null;
/**
 * Initializes the view with the event prefix videoview1 and adds it at 0,0 with 100% of the
 * current width and height; the first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._videoview1.Initialize(mostCurrent.activityBA,"videoview1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._videoview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// favlist's _ur holds the quality chosen in its dialog.
mostCurrent._videoview1.LoadVideo("http",mostCurrent._favlist._ur);
// Playback starts as soon as the URL is loaded, with no wait for a prepared event.
mostCurrent._videoview1.Play();
return "";
}
/**
 * Runs from initializeGlobals before each activity_create, so each instance gets a fresh,
 * uninitialized wrapper.
 */
public static String  _globals() throws Exception{
mostCurrent._videoview1 = new anywheresoftware.b4a.objects.VideoViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
