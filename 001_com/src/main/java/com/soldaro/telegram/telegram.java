/*
 * Bridges Android lifecycle callbacks into the B4A event system and implements a file cleaner for
 * a few fixed app packages. onCreate builds the process-wide BA only once and installs a BALayout.
 * WaitForLayout then polls until that layout has a width, and afterFirstLayout creates activityBA
 * and the ActivityWrapper, runs the globals subs and raises activity_create. That handler defers
 * ac_start, which loads the layout and starts the splash timer. A package button stores the chosen
 * package and name in static fields and fills count labels through showappinfo; the cleanup
 * buttons read those labels back to decide how many files to delete, setting operationrunning,
 * which the back-key handler checks.
 */
package com.soldaro.telegram;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class telegram extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static event sub below
	 * dereferences it, so they assume a created, current instance.
	 */
	public static telegram mostCurrent;
	/**
	 * Reset to false by each onCreate and set once WaitForLayout sees a measured layout, so
	 * afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout raises activity_create; onCreate uses it to build
	 * processBA once per process, and later creates take the previousOne branch instead.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and kept across activity recreation; every event, hook and sub lookup in this
	 * class goes through it.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance's layout and left null until afterFirstLayout, which is what onResume
	 * tests before posting a resume event.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; while null no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * False, so onCreate requests FEATURE_NO_TITLE before setContentView.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Written by the three package buttons and read by showappinfo, the cache path in button9 and
     * the store link; _globals resets both selection fields to empty.
     */
    public static String _selectedpackage = "";
public static String _selectedappname = "";
/**
 * True while the details panel is shown in place of the main panel; the back key uses it to swap
 * the panels back.
 */
public static boolean _panel2visible = false;
public Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
public anywheresoftware.b4a.objects.AnimationWrapper _animation = null;
public anywheresoftware.b4a.objects.Timer _splashtimer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button11 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _regularfont = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _boldfont = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logoclr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button13 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
/**
 * True while a delete loop runs; the back key is swallowed with a toast while it is set, and it is
 * reset after a loop ends normally and in _globals.
 */
public static boolean _operationrunning = false;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.soldaro.telegram.main _mainpage = null;
public com.soldaro.telegram.about _aboutpage = null;
public com.soldaro.telegram.ersalmail _sendmailpage = null;
public com.soldaro.telegram.i_behine _i_behine = null;
public com.soldaro.telegram.i_faalsazi _i_faalsazi = null;
public com.soldaro.telegram.i_share _i_share = null;
public com.soldaro.telegram.khandan1 _khandan1page = null;
public com.soldaro.telegram.khandan2 _khandan2page = null;
public com.soldaro.telegram.m3 _m3page = null;
public com.soldaro.telegram.bsonesignalreceiver _onesignalreceiver = null;
public com.soldaro.telegram.starter _starterservice = null;
public com.soldaro.telegram.idyyab _idpage = null;
public com.soldaro.telegram.download _downloadpage = null;
public com.soldaro.telegram.list _listpage = null;
public com.soldaro.telegram.welvarix _chargepage = null;
public com.soldaro.telegram.basteh_page _basteh_page = null;
public com.soldaro.telegram.code _codepage = null;
public com.soldaro.telegram.listbasteh _listbastehpage = null;
public com.soldaro.telegram.diamondteam _diamondteampage = null;
public com.soldaro.telegram.soft_about _soft_about = null;
public com.soldaro.telegram.slidepage _slidepage = null;

/**
 * Returned class serves as the target module for CallSubDelayed in _activity_create.
 */
public static Class<?> getObject() {
		return telegram.class;
	}
	/**
	 * Lazily cached: null until the first key event, then whether the activity_keypress sub
	 * exists, so the lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (onKeySubExist == null) {
    		onKeySubExist = processBA.subExists("activity_keypress");
    	}
    	if (onKeySubExist) {
    		// On API 18 and above back is posted to the handler and consumed at once; the posted
    		// HandleKeyDelayed later asks the sub and finishes the activity if the sub returns
    		// false.
    		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.kc = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			// Other keys, and back below API 18, are raised synchronously so the sub's answer
    			// decides whether super.onKeyDown still sees the key.
    			if (new HandleKeyDelayed().runDirectly(keyCode))
    				return true;
    		}
    	}
		return super.onKeyDown(keyCode, event);	
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null) {
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	}
    	if (onKeyUpSubExist) {
    		// A null or true result consumes the key; only an explicit false lets super.onKeyUp
    		// handle it.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Carries the key code across the handler post; runDirectly is shared by the posted and the
	 * synchronous path in onKeyDown.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			
			runDirectly(kc);
			
		}
		public boolean runDirectly(int keyCode) {
			// Null or true means handled; false for back finishes the activity, and false for any
			// other key returns false so onKeyDown falls through to super. For example, back on
			// the main panel with nothing running makes _activity_keypress return false, so
			// finish() runs.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
                return true;
            }
    		else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the new intent instead of
		// the launch one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override 
	public void onPause() {
		super.onPause();
		// _activity is still null if the activity pauses before the first layout pass finished, so
		// there is nothing to report to the subs.
		if (_activity == null)
			return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (telegram) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The UserClosed argument of activity_pause is isFinishing, so it is true only when the
        // activity is really closing.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any queued ResumeMessage or WaitForLayout for this instance a
        // no-op.
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so a replacement onCreate
        // can finish it.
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
        // activityBA stays null until the first layout pass has run
        if (activityBA != null) {
        	// The resume event is posted rather than raised here; the message captures this
        	// instance and checks it is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

	/**
	 * Holds the activity weakly so a queued message does not keep a finished activity alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// Skips the event if the activity paused again or was replaced between posting and
			// running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (telegram) Resume **");
	        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Unlike the key handlers, the sub lookup is repeated on every focus change instead of
       // being cached.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// Raises eventName_click with the item title as the sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // Reflection enables the action bar home button only when an
                // activity_actionbarhomeclick sub exists; any failure, such as no action bar, is
                // only printed.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu and the B4A items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// Returning false with no items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Show-as-action is only attempted on API 11 and above and only for items flagged
            // addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The method is looked up by reflection only on API 11 and above.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
			}
            }
			// The event name is lowercased with BA.cul so the raised event matches the lowercase
			// sub names used throughout this class.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	 
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item raises activity_actionbarhomeclick; other items fall to super, since items
    // added in onCreateOptionsMenu carry their own click listeners.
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
 @Override
 protected void onActivityResult(int requestCode, int resultCode, 
      android.content.Intent data) {
      // processBA receives the full result first; the hook then gets only the request and result
      // codes, not the data intent.
      processBA.onActivityResult(requestCode, resultCode, data);
      processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
      }
 private static void initializeGlobals() {
 // Raising globals runs _globals, which creates fresh wrapper objects on mostCurrent for this
 // instance.
 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
 }
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}

public static void initializeProcessGlobals() {
             try {
                // Invokes the static initializeProcessGlobals of the package's main class by
                // reflection; any failure is rethrown unchecked and aborts the layout step.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

/**
 * Polls every 5 ms until the layout has a nonzero width, then pins its layout params to the
 * measured size and runs afterFirstLayout on the current instance.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		// Stops an old poller once the first layout has been handled, so afterFirstLayout is not
		// run twice.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured height and width into the layout params, so the layout keeps the
		// pixel size it had at its first measure.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A poller may fire for an instance that has since been replaced; only the current one builds
    // its BA.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.soldaro.telegram", "com.soldaro.telegram.telegram");
    // The shared process BA sees this activity's BA only through a weak reference, cleared again
    // in the next onCreate.
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    // Resets the view id counter so ids assigned while loading this activity's layout start again
    // from zero.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    // In shell mode, SHELL is raised only on the first create, then CREATE receives the context
    // objects and the wrapper is reinitialized for the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.soldaro.telegram.telegram", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals run before activity globals, and both before activity_create, so the
    // wrappers exist when create and ac_start use them.
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (telegram) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared after the first create so later recreations take the non-first path in onCreate and
	// activity_create gets false.
	isFirst = false;
	// Rechecked after activity_create; if another instance has become current by then, no resume
	// is raised for this one.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (telegram) Resume **");
    // The first resume is raised directly here because onResume skipped posting a ResumeMessage
    // while activityBA was still null.
    processBA.raiseEvent(null, "activity_resume");
    if (Build.VERSION.SDK_INT >= 11) {
		try {
			// invalidateOptionsMenu is invoked by reflection on API 11 and above so the menu is
			// rebuilt with any items added during create.
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isFirst) {
        // Only the first create in the process builds processBA from the application context,
        // loads the sub table and sets the device scale.
        processBA = new BA(this.getApplicationContext(), null, null, "com.soldaro.telegram", "com.soldaro.telegram.telegram");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    } else if (previousOne != null) {
        Activity p = previousOne.get();
        if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (telegram).");
            p.finish();
        }
    }
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        // requestFeature must come before setContentView, which follows below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    mostCurrent = this;
    // Cleared until afterFirstLayout publishes this instance's BA.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    // onResume runs before the layout is measured, so create and resume events wait for this poll
    // to succeed.
    BA.handler.postDelayed(new WaitForLayout(), 5);
}

/**
 * Runs through CallSubDelayed after activity_create returns. It loads the teleg layout, which
 * binds the view fields created in _globals, starts a 2000 ms timer with event prefix ti whose
 * tick is _ti_tick, and applies the fonts loaded in _globals: bold for label1 and label10, regular
 * for the others and for the four cleanup buttons.
 */
public static String  _ac_start() throws Exception{
mostCurrent._activity.LoadLayout("teleg",mostCurrent.activityBA);
mostCurrent._splashtimer.Initialize(processBA,"ti",(long)(2000));
mostCurrent._splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._boldfont.getObject()));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label4.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label5.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label6.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label7.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label8.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label9.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._button9.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._button10.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._button11.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._button12.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
mostCurrent._label10.setTypeface((android.graphics.Typeface)(mostCurrent._boldfont.getObject()));
mostCurrent._label11.setTypeface((android.graphics.Typeface)(mostCurrent._regularfont.getObject()));
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Deferring ac_start means the layout loads only after activity_create has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,(Object)(telegram.getObject()),"ac_start");
return "";
}
/**
 * Its result feeds HandleKeyDelayed.runDirectly: true consumes the key, false on back finishes the
 * activity. While a delete runs, back shows a toast and returns true; while the details panel is
 * shown it swaps panels and returns true; otherwise false is returned, so back on the main panel
 * closes the activity and other keys get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// back is swallowed while a cleanup runs, and closes the details panel when it is shown
if (_operationrunning==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا تا پایان عملیات صبر کنید",anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_panel2visible==anywheresoftware.b4a.keywords.Common.True) { 
// The panels fade in opposite directions, panel1 from alpha 0 to 1 and panel2 from 1 to 0, over
// 500 ms each, before their visibility flags are set.
_startalphaanimation("panel1out",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel1.getObject()))));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_startalphaanimation("panel2in",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel2.getObject()))));
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_panel2visible = anywheresoftware.b4a.keywords.Common.False;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Reinitializes the single shared _animation on every call with the given event prefix and alpha
 * range, where 0 is transparent and 1 opaque, sets the duration in milliseconds, and starts it on
 * the wrapped view.
 */
public static String  _startalphaanimation(String _eventname,float _from,float _to,long _duration,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
mostCurrent._animation.InitializeAlpha(mostCurrent.activityBA,_eventname,_from,_to);
mostCurrent._animation.setDuration(_duration);
mostCurrent._animation.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Deletes saved images from the images folder under the external root, showing progress on panel4.
 * The count comes from label7 as filled by showappinfo, not from a fresh listing.
 */
public static String  _button10_click() throws Exception{
int _numofimages = 0;
anywheresoftware.b4a.objects.collections.List _listoffiles = null;
int _i = 0;
int _percent = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تا پایان عملیات منتظر بمانید",anywheresoftware.b4a.keywords.Common.True);
try {
_operationrunning = anywheresoftware.b4a.keywords.Common.True;
_startalphaanimation("proin",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_numofimages = 0;
_percent = 0;
// the count shown on the label decides how many files get deleted
_numofimages = (int)(Double.parseDouble(mostCurrent._label7.getText()));
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
// Files are taken in the order ListFiles returns them and the first count entries are deleted.
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Telegram/Telegram Images/");
{
final int step = 1;
final int limit = (int) (_numofimages-1);
// step is the constant 1, so only the first half of the condition applies: i runs from 0 to count
// minus 1 inclusive, and a count of 0 gives limit -1 and no iterations.
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step))) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Telegram/Telegram Images/"+BA.ObjectToString(_listoffiles.Get(_i)));
// The formula reduces to 100 times i over count. With count 4 and i 2, 100 - ((0.5 - 1) * 100 *
// -1) = 100 - 50 = 50; the last pass, i 3, gives 75.
_percent = (int) (100-((_i/(double)_numofimages)-1)*100*-1);
// Shown as percent, three spaces, then count/i; for count 4 the final text is 75%   4/3.
mostCurrent._label11.setText(BA.NumberToString(_percent)+"%"+"   "+BA.NumberToString(_numofimages)+"/"+BA.NumberToString(_i));
mostCurrent._progressbar1.setProgress(_percent);
// DoEvents lets the label and bar redraw between deletions, since the loop runs on the main
// thread.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_startalphaanimation("proout",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پاکسازی با موفقیت انجام شد",anywheresoftware.b4a.keywords.Common.True);
// Refreshes all counts and buttons for the selected app after the deletion.
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_operationrunning = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e){
			// Any exception is stored, shown with its LastException text in a message box, and
			// then the application exits.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("عملیات نا موفق!"+anywheresoftware.b4a.keywords.Common.CRLF+"به سازنده اطلاع دهید"+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),"",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Same flow as button10 for the video folder, with the count taken from label8.
 */
public static String  _button11_click() throws Exception{
int _numofvideos = 0;
anywheresoftware.b4a.objects.collections.List _listoffiles = null;
int _i = 0;
int _percent = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تا پایان عملیات منتظر بمانید",anywheresoftware.b4a.keywords.Common.True);
try {
_operationrunning = anywheresoftware.b4a.keywords.Common.True;
_startalphaanimation("proin",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_numofvideos = 0;
_percent = 0;
// Non-numeric text in label8 throws here and ends in the catch below.
_numofvideos = (int)(Double.parseDouble(mostCurrent._label8.getText()));
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Telegram/Telegram Video/");
{
final int step = 1;
final int limit = (int) (_numofvideos-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step))) {
// Each deleted name is taken from the listing, so the count from label8 must not exceed the
// listing size.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Telegram/Telegram Video/"+BA.ObjectToString(_listoffiles.Get(_i)));
_percent = (int) (100-((_i/(double)_numofvideos)-1)*100*-1);
mostCurrent._label11.setText(BA.NumberToString(_percent)+"%"+"   "+BA.NumberToString(_numofvideos)+"/"+BA.NumberToString(_i));
mostCurrent._progressbar1.setProgress(_percent);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_startalphaanimation("proout",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پاکسازی با موفقیت انجام شد",anywheresoftware.b4a.keywords.Common.True);
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_operationrunning = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e){
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("عملیات نا موفق!"+anywheresoftware.b4a.keywords.Common.CRLF+"به سازنده اطلاع دهید"+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),"",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Same flow as button10 for the audio folder, with the count taken from label9.
 */
public static String  _button12_click() throws Exception{
int _numofaudio = 0;
anywheresoftware.b4a.objects.collections.List _listoffiles = null;
int _i = 0;
int _percent = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تا پایان عملیات منتظر بمانید",anywheresoftware.b4a.keywords.Common.True);
try {
_operationrunning = anywheresoftware.b4a.keywords.Common.True;
_startalphaanimation("proin",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_numofaudio = 0;
_percent = 0;
// Non-numeric text in label9 throws here and ends in the catch below.
_numofaudio = (int)(Double.parseDouble(mostCurrent._label9.getText()));
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Telegram/Telegram Audio/");
{
final int step = 1;
final int limit = (int) (_numofaudio-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step))) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Telegram/Telegram Audio/"+BA.ObjectToString(_listoffiles.Get(_i)));
_percent = (int) (100-((_i/(double)_numofaudio)-1)*100*-1);
mostCurrent._label11.setText(BA.NumberToString(_percent)+"%"+"   "+BA.NumberToString(_numofaudio)+"/"+BA.NumberToString(_i));
mostCurrent._progressbar1.setProgress(_percent);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_startalphaanimation("proout",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پاکسازی با موفقیت انجام شد",anywheresoftware.b4a.keywords.Common.True);
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_operationrunning = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e){
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("عملیات نا موفق!"+anywheresoftware.b4a.keywords.Common.CRLF+"به سازنده اطلاع دهید"+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),"",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Shows a fixed descriptive text in a message box with empty title and button texts and no icon.
 */
public static String  _button13_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2("برنامه تلگرام یکی از بهترین برنامه های چت در کل دنیا میباشد ولی مشکل اساسی که دارد این است که اطلاعات قدیمی و اضافه برای همیشه در قسمتی که نام آن کش هست ذخیره میشوند . مزیت این برنامه این است که در هنگام پاک کردن اطلاعات اضافی تلگرام شما به طور دقیق آمار و گزارشاتی را به شما میدهد و این برنامه به طور تخصصی در زمینه سرعت بخشیدن به انواع تلگرام فعالیت میکند. همچنین با بستن دیگر برنامه هایی که از اینترنت استفاده میکند باعث میشود تا سرعت سرورهای تلگرام افزایش یابد ","","","","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),telegram.mostCurrent.activityBA);
return "";
}
/**
 * Selects a fixed package and name. GetApplicationIntent yields an uninitialized intent when the
 * package has no launch intent, so that case counts as not installed. When installed, counts are
 * filled through showappinfo, panel1 fades out and panel2 in, and panel2visible is set for the
 * back key; otherwise the user is asked whether to open a store details URI for the package.
 */
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _app = new anywheresoftware.b4a.objects.IntentWrapper();
String _anyprogram = "";
mostCurrent._selectedpackage = "org.telegram.messenger";
mostCurrent._selectedappname = "تلگرام (رسمی)";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_app = new anywheresoftware.b4a.objects.IntentWrapper();
_app = _pm.GetApplicationIntent(mostCurrent._selectedpackage);
if (_app.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_startalphaanimation("panel1in",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel1.getObject()))));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_startalphaanimation("panel2remove",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel2.getObject()))));
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panel2visible = anywheresoftware.b4a.keywords.Common.True;
 }else {
// not installed: offer to open the app's store page
_anyprogram = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2("شما برنامه "+mostCurrent._selectedappname+" را روی گوشی خود ندارید!","","دریافت برنامه","انصراف","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
// Msgbox2 returns an int, and it is compared as a string with DialogResponse.POSITIVE turned into
// a string the same way.
if ((_anyprogram).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("bazaar://details?id="+mostCurrent._selectedpackage)));
 };
 };
return "";
}
/**
 * Same flow as _button3_click with a different fixed package and display name.
 */
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _app = new anywheresoftware.b4a.objects.IntentWrapper();
String _anyprogram = "";
mostCurrent._selectedpackage = "ir.persianfox.messenger";
mostCurrent._selectedappname = "تلگرام فارسی";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_app = new anywheresoftware.b4a.objects.IntentWrapper();
_app = _pm.GetApplicationIntent(mostCurrent._selectedpackage);
if (_app.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_startalphaanimation("panel1in",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel1.getObject()))));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_startalphaanimation("panel2remove",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel2.getObject()))));
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panel2visible = anywheresoftware.b4a.keywords.Common.True;
 }else {
_anyprogram = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2("شما برنامه "+mostCurrent._selectedappname+" را روی گوشی خود ندارید!","","دریافت برنامه","انصراف","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if ((_anyprogram).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("bazaar://details?id="+mostCurrent._selectedpackage)));
 };
 };
return "";
}
/**
 * Same flow as _button3_click with a third fixed package and display name.
 */
public static String  _button5_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _app = new anywheresoftware.b4a.objects.IntentWrapper();
String _anyprogram = "";
mostCurrent._selectedpackage = "com.hanista.mobogram";
mostCurrent._selectedappname = "موبو گرام";
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_app = new anywheresoftware.b4a.objects.IntentWrapper();
_app = _pm.GetApplicationIntent(mostCurrent._selectedpackage);
if (_app.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_startalphaanimation("panel1in",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel1.getObject()))));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_startalphaanimation("panel2remove",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel2.getObject()))));
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_panel2visible = anywheresoftware.b4a.keywords.Common.True;
 }else {
_anyprogram = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2("شما برنامه "+mostCurrent._selectedappname+" را روی گوشی خود ندارید!","","دریافت برنامه","انصراف","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if ((_anyprogram).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("bazaar://details?id="+mostCurrent._selectedpackage)));
 };
 };
return "";
}
/**
 * Clears the selected app's cache folder under Android/data. The path is built from
 * _selectedpackage and the count from label6, so a package button must have run showappinfo first.
 */
public static String  _button9_click() throws Exception{
int _numofpic = 0;
anywheresoftware.b4a.objects.collections.List _listoffiles = null;
int _i = 0;
int _percent = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تا پایان عملیات منتظر بمانید",anywheresoftware.b4a.keywords.Common.True);
try {
_operationrunning = anywheresoftware.b4a.keywords.Common.True;
_startalphaanimation("proin",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_numofpic = 0;
_percent = 0;
// The no-data text in label6 is not numeric and makes parseDouble throw into the catch below.
_numofpic = (int)(Double.parseDouble(mostCurrent._label6.getText()));
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
// With an empty selected package the listing is taken from Android/data//cache/.
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/data/"+mostCurrent._selectedpackage+"/cache/");
{
final int step = 1;
final int limit = (int) (_numofpic-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit) ; _i = ((int)(0 + _i + step))) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/data/"+mostCurrent._selectedpackage+"/cache/"+BA.ObjectToString(_listoffiles.Get(_i)));
// Same percentage formula as in _button10_click; with 10 files and i 5 it gives 50.
_percent = (int) (100-((_i/(double)_numofpic)-1)*100*-1);
mostCurrent._label11.setText(BA.NumberToString(_percent)+"%"+"   "+BA.NumberToString(_numofpic)+"/"+BA.NumberToString(_i));
mostCurrent._progressbar1.setProgress(_percent);
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_startalphaanimation("proout",(float) (1),(float) (0),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel4.getObject()))));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("پاکسازی با موفقیت انجام شد",anywheresoftware.b4a.keywords.Common.True);
_showappinfo(mostCurrent._selectedappname,mostCurrent._selectedpackage);
_operationrunning = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e){
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("عملیات نا موفق!"+anywheresoftware.b4a.keywords.Common.CRLF+"به سازنده اطلاع دهید"+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),"",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Raised by initializeGlobals on every afterFirstLayout and creates fresh wrappers on mostCurrent,
 * which LoadLayout in ac_start later binds to views. It also loads both fonts from assets and
 * resets the selection and both flags.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._animation = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._splashtimer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button11 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._regularfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The fonts are only loaded here; ac_start applies them to the labels and buttons once the layout
// exists.
mostCurrent._regularfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mirza.ttf")));
mostCurrent._boldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._boldfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("mirzabold.ttf")));
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
// Resetting here means that after a recreation the selection is empty until a package button is
// pressed again.
mostCurrent._selectedpackage = "";
mostCurrent._selectedappname = "";
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._logoclr = new anywheresoftware.b4a.objects.ImageViewWrapper();
_panel2visible = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button13 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
_operationrunning = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * panel4 is the progress overlay shown during deletions; a click on it only repeats the wait
 * toast.
 */
public static String  _panel4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("لطفا تا پایان عملیات صبر کنید",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets the title label and a logo loaded from the asset named after the package id plus .png, then
 * checks four folders. For each, an existing folder with more than one file shows the count on its
 * label and button and enables the button; one or no file shows 0 and disables it; a missing
 * folder shows the no-data text and disables it. For example, 5 files give label 5, while 1 file
 * gives 0.
 */
public static String  _showappinfo(String _appname,String _appid) throws Exception{
anywheresoftware.b4a.objects.collections.List _listoffiles = null;
mostCurrent._label1.setText(_appname);
mostCurrent._logoclr.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_appid+".png").getObject());
// app cache folder
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/data/"+_appid+"/cache/")) { 
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/data/"+_appid+"/cache/");
// The threshold is more than one, so a folder holding a single file is reported as 0 and its
// button stays disabled.
if (_listoffiles.getSize()>1) { 
// This number is what the cleanup handlers later parse as the count of files to delete.
mostCurrent._label6.setText(_listoffiles.getSize());
mostCurrent._button9.setText("پاک سازی فایل های مخرب("+BA.NumberToString(_listoffiles.getSize())+")");
mostCurrent._button9.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label6.setText("0");
mostCurrent._button9.setText("این برنامه پاک است");
mostCurrent._button9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._label6.setText("بدون اطلاعات");
mostCurrent._button9.setText("این برنامه پاک است");
mostCurrent._button9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Telegram/Telegram Audio/")) { 
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Telegram/Telegram Audio/");
if (_listoffiles.getSize()>1) { 
mostCurrent._label9.setText(_listoffiles.getSize());
mostCurrent._button12.setText("حذف صدا های ذخیره شده("+BA.NumberToString(_listoffiles.getSize())+")");
mostCurrent._button12.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label9.setText("0");
mostCurrent._button12.setText("صدایی موجود نیست");
mostCurrent._button12.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._label9.setText("بدون اطلاعات");
mostCurrent._button12.setText("صدایی موجود نیست");
mostCurrent._button12.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Telegram/Telegram Images/")) { 
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Telegram/Telegram Images/");
if (_listoffiles.getSize()>1) { 
mostCurrent._label7.setText(_listoffiles.getSize());
mostCurrent._button10.setText("حذف تصاویر ذخیره شده("+BA.NumberToString(_listoffiles.getSize())+")");
mostCurrent._button10.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label7.setText("0");
mostCurrent._button10.setText("تصویری موجود نیست");
mostCurrent._button10.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._label7.setText("بدون اطلاعات");
mostCurrent._button10.setText("تصویری موجود نیست");
mostCurrent._button10.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Telegram/Telegram Video/")) { 
_listoffiles = new anywheresoftware.b4a.objects.collections.List();
_listoffiles.Initialize();
_listoffiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Telegram/Telegram Video/");
if (_listoffiles.getSize()>1) { 
mostCurrent._label8.setText(_listoffiles.getSize());
mostCurrent._button11.setText("حذف فیلم های ذخیره شده("+BA.NumberToString(_listoffiles.getSize())+")");
mostCurrent._button11.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label8.setText("0");
mostCurrent._button11.setText("فیلمی موجود نیست");
mostCurrent._button11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._label8.setText("بدون اطلاعات");
mostCurrent._button11.setText("فیلمی موجود نیست");
mostCurrent._button11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// The toast appears only when all four labels read 0; a missing folder leaves the no-data text on
// its label, so no toast is shown then.
if ((mostCurrent._label6.getText()).equals(BA.NumberToString(0)) && (mostCurrent._label7.getText()).equals(BA.NumberToString(0)) && (mostCurrent._label8.getText()).equals(BA.NumberToString(0)) && (mostCurrent._label9.getText()).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("این برنامه به طور کلی پاک است و هیچ مشکلی ندارد",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Fires 2000 ms after ac_start starts the timer: the logo fades out over 200 ms, panel1 fades in
 * over 500 ms, and the timer is disabled so the splash switch happens only once.
 */
public static String  _ti_tick() throws Exception{
// splash timer: fade the logo out and the main panel in
_startalphaanimation("logof",(float) (1),(float) (0),(long) (200),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._logo.getObject()))));
mostCurrent._logo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_startalphaanimation("pp",(float) (0),(float) (1),(long) (500),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panel1.getObject()))));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._splashtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
