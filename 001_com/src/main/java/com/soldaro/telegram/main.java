/*
 * Runs the app's entry screen on the B4A runtime. On first launch onCreate builds a process-wide
 * BA, installs a BALayout and polls every 5 ms until the layout has a real size. afterFirstLayout
 * then creates the activity BA, runs the process and activity globals, and raises activity_create
 * followed by activity_resume. Android lifecycle, key, menu and result callbacks are forwarded to
 * processBA as named events or hooks, which reach the static underscore-prefixed subs at the end.
 * Those subs build a sliding drawer with a menu list, toggle a button and label from an auto-sync
 * status, and start other screens. The static mostCurrent points at the live instance and is
 * cleared on pause.
 */
package com.soldaro.telegram;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs, WaitForLayout and
	 * ResumeMessage reach the live instance only through this field, so while it is null they
	 * either bail out or would fail.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in every onCreate and set to true by WaitForLayout once the layout has been
	 * measured. Once true, any later queued poll returns at once, so afterFirstLayout runs a
	 * single time per layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout completes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create and to the SHELL event.
	 */
	static boolean isFirst = true;
    /**
     * Guard read and written only by initializeProcessGlobals, so every module's _process_globals
     * runs at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only on the isFirst path of onCreate and kept across instances. Every later onCreate,
	 * and every callback in this class, depends on it already existing.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Written in onPause when the activity is not finishing, and cleared in onDestroy. The next
     * non-first onCreate finishes the instance it still points to, unless that instance is the new
     * one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tracks the last state the drawer fully reached. It is written only by the fully-open and
     * fully-closed callbacks and read by _btnmenu_click.
     */
    public static boolean _draweropen = false;
    

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On first launch this creates the process BA, loads the event subs of this class into it
        // and records the screen density for BALayout scaling. Later launches reuse that BA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.soldaro.telegram", "com.soldaro.telegram.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already be cleared, or may point back to this same object;
			// only a different, still-alive instance gets finished.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The oncreate hook runs before the title feature is requested and before any content view
        // is set.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, which comes a few lines
        	// below, so this step must stay ahead of it.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
		// Clears the shared weak reference to the old activity BA. Nothing can then reach the
		// previous instance's BA until afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is reset before the first poll is queued. A poll still left over from an
		// earlier instance that sees the new, unmeasured layout reposts itself, because
		// mostCurrent is already this instance.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the current layout reports a width. It then
	 * copies the measured height and width into the layout params and hands over to
	 * afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been measured yet, so the poll reschedules
			// itself instead of building views against a zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured pixel size into the layout params so later child placement works
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting. This stale instance
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.soldaro.telegram", "com.soldaro.telegram.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime first receives SHELL (first launch only) and CREATE with the
        // process and activity objects, and the activity wrapper is then reinitialized against
        // them.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.soldaro.telegram.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);		
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals run once per process, then _globals allocates the
        // view wrappers, and only then is activity_create raised, because it dereferences those
        // wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that sub still sees true on the very first
		// creation.
		isFirst = false;
		// activity_create can hand control to another instance, for example by starting an
		// activity. The resume event is then skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and later. Any failure is printed
        // rather than thrown, so creation still completes.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
    /**
     * Items are kept in insertion order, and duplicates are allowed. The list is created lazily
     * and read only by onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists. Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the hook reports that it handled the menu, the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items ever added, false is returned, and Android shows no options menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Each item raises its event name, lowercased, plus "_click", with the item title as
			// sender. An item named "mnuSave" would therefore raise "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
         // The home button raises its event and is consumed. Every other item goes to the default
         // handling, because menu items added above use their own click listeners.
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
         // The hook's return value is ignored, and true is always returned, so the menu is always
         // shown.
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
       // The event is raised only when the sub exists, which avoids dispatching focus changes
       // nobody handles.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu item to its lowercased event name and reports every click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class, which _activity_create passes to the sidebar so it can find the drawer
     * callback subs here.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * A null value means the lookup has not happened yet. The first key event fills in the cached
	 * result, and later events reuse it.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			// On API 18 and later, the back key is consumed at once, and the keypress sub runs
			// later from the handler. Its return value therefore cannot change what onKeyDown
			// returns for that key.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub synchronously. Only a false or otherwise unhandled result
				// falls through to the default Android handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress counts as handled. A false result for the
		 * back key finishes the activity, and a false result for any other key returns false.
		 * Because _activity_keypress below always returns true, its back press goes to
		 * _exit_click, not to this finish branch.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// This follows the same rule as key down. A null or true result consumes the event,
    		// and only false reaches the default handling.
    		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
    	}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent lets later getIntent calls see the newest launch intent, not
		// the original one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when pause arrives before the first layout finished, and no
        // pause event is raised in that case.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed, so the sub can tell a finishing activity apart from
        // one merely leaving the foreground.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent is cleared so static code and pending runnables see no foreground instance.
        // A pause that is not finishing is remembered so that the next onCreate can finish this
        // instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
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
        // activity_resume is posted, not raised inline, and only after creation. During the first
        // creation activityBA is still null, and afterFirstLayout raises the resume event itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly. The event is skipped if that activity is gone or is no
     * longer mostCurrent by the time the handler runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result data goes to processBA first, and the hook then receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals below and allocates fresh view wrappers for
	 * the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Returns true if any of the 18 listed classes currently has a non-null mostCurrent. The
 * non-short-circuit | evaluates every check.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
vis = vis | (ersalmail.mostCurrent != null);
vis = vis | (i_behine.mostCurrent != null);
vis = vis | (i_faalsazi.mostCurrent != null);
vis = vis | (i_share.mostCurrent != null);
vis = vis | (khandan1.mostCurrent != null);
vis = vis | (khandan2.mostCurrent != null);
vis = vis | (m3.mostCurrent != null);
vis = vis | (idyyab.mostCurrent != null);
vis = vis | (download.mostCurrent != null);
vis = vis | (list.mostCurrent != null);
vis = vis | (welvarix.mostCurrent != null);
vis = vis | (basteh_page.mostCurrent != null);
vis = vis | (telegram.mostCurrent != null);
vis = vis | (listbasteh.mostCurrent != null);
vis = vis | (diamondteam.mostCurrent != null);
vis = vis | (soft_about.mostCurrent != null);
		return vis;}

public static void initializeProcessGlobals() {
    // The flag is set before the calls run, so a nested call returns at once. If one of the calls
    // throws, the flag stays set, and the remaining globals are not run by a later call.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
		main._process_globals();
		about._process_globals();
		ersalmail._process_globals();
		i_behine._process_globals();
		i_faalsazi._process_globals();
		i_share._process_globals();
		khandan1._process_globals();
		khandan2._process_globals();
		m3._process_globals();
		bsonesignalreceiver._process_globals();
		starter._process_globals();
		idyyab._process_globals();
		download._process_globals();
		list._process_globals();
		welvarix._process_globals();
		basteh_page._process_globals();
		code._process_globals();
		telegram._process_globals();
		listbasteh._process_globals();
		diamondteam._process_globals();
		soft_about._process_globals();
		slidepage._process_globals();
		
        } catch (Exception e) {
			// Checked exceptions from any module's globals are rethrown unchecked, which ends
			// onCreate's layout step with that failure.
			throw new RuntimeException(e);
		}
    }
}

/**
 * The instance fields below are reached through mostCurrent from the static subs. They stay null
 * until _globals allocates them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public autosyncelib.auto _autosync = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapoff = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public com.soldaro.telegram.clsslidingsidebar _sidebar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bottomshadow = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulist = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _rightshadow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _rightedgeshadow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _menuimage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _primarypanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _secondarypanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _headerlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _footerlabel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logoimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _actionbutton = null;
public com.maximussoft.materialmenu.MSMaterialMenu _materialmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenu = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.soldaro.telegram.about _aboutpage = null;
public com.soldaro.telegram.ersalmail _mailpage = null;
public com.soldaro.telegram.i_behine _i_behine = null;
public com.soldaro.telegram.i_faalsazi _i_faalsazi = null;
public com.soldaro.telegram.i_share _i_share = null;
public com.soldaro.telegram.khandan1 _khandanonepage = null;
public com.soldaro.telegram.khandan2 _khandantwopage = null;
public com.soldaro.telegram.m3 _m3page = null;
public com.soldaro.telegram.bsonesignalreceiver _onesignalreceiver = null;
public com.soldaro.telegram.starter _starterservice = null;
public com.soldaro.telegram.idyyab _idyyabpage = null;
public com.soldaro.telegram.download _downloadpage = null;
public com.soldaro.telegram.list _listpage = null;
public com.soldaro.telegram.welvarix _sharjpage = null;
public com.soldaro.telegram.basteh_page _basteh_page = null;
public com.soldaro.telegram.code _codemodule = null;
public com.soldaro.telegram.telegram _telegrampage = null;
public com.soldaro.telegram.listbasteh _listbastehpage = null;
public com.soldaro.telegram.diamondteam _diamondteampage = null;
public com.soldaro.telegram.soft_about _soft_about = null;
public com.soldaro.telegram.slidepage _slidepage = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Sets up the drawer over the activity's own view group with a width of 80% of the activity width,
// about 576 px on a 720 px wide screen.
mostCurrent._sidebar._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(80f,mostCurrent.activityBA),(byte) (1),(byte) (0),(int) (400),(int) (400));
mostCurrent._sidebar.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (238),(int) (238)));
// The listener names are strings. The sidebar resolves them against main's class, and they land in
// _drawer_onfullyopen, _drawer_onfullyclosed and _drawer_onmove.
mostCurrent._sidebar.SetDrawerListeners(main.getObject(),"Drawer_onFullyOpen","Drawer_onFullyClosed","Drawer_onMove");
mostCurrent._sidebar.getDrawerView().LoadLayout("aval",mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (44),(int) (130),(int) (201)));
// The "MMenu" prefix names the events of the animated menu icon. Its drawable becomes btnmenu's
// background two lines down, so the burger/arrow animation shows on that button.
mostCurrent._materialmenu.Initialize(processBA,"MMenu");
mostCurrent._materialmenu.setScaleAndStroke(processBA,2,2);
mostCurrent._materialmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._materialmenu.animateState("BURGER_ARROW");
mostCurrent._btnmenu.setBackground((android.graphics.drawable.Drawable)(mostCurrent._materialmenu.getDrawable()));
mostCurrent._menuimage.Initialize(mostCurrent.activityBA,"imagemenu");
mostCurrent._menuimage.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"safhe.png").getObject()));
mostCurrent._menuimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The header image sits at 2% from the left and top, 76% wide and 30% tall, so it ends at 32% of
// the height. That leaves a gap above the list, which starts at 35%.
mostCurrent._sidebar.getPanel().AddView((android.view.View)(mostCurrent._menuimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(2f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(76f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(30f,mostCurrent.activityBA));
mostCurrent._menulist.Initialize(mostCurrent.activityBA,"lvMenu");
// The seven items are added in a fixed order. Positions 0 to 6 here are the positions
// _lvmenu_itemclick maps to its seven cases, so reordering these lines changes what each tap
// opens.
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"             \u0627\u0641\u0632\u0627\u06cc\u0634 \u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645","");
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"             \u0627\u0641\u0632\u0627\u06cc\u0634 \u0639\u0645\u0644\u06a9\u0631\u062f \u0633\u0631\u0639\u062a \u062a\u0644\u06af\u0631\u0627\u0645","");
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"            \u062f\u0648\u0633\u062a\u06cc\u0627\u0628\u06cc \u0633\u0631\u06cc\u0639 \u062a\u0644\u06af\u0631\u0627\u0645   ","");
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"             \u0631\u0641\u0639 \u0631\u06cc\u067e\u0648\u0631\u062a \u0634\u062f\u0646 \u062a\u0644\u06af\u0631\u0627\u0645   ","");
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"             \u0645\u0648\u062f\u0645 \u0647\u0645\u0631\u0627\u0647 \u062a\u0644\u06af\u0631\u0627\u0645","");
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"             \u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627","");
mostCurrent._codemodule._addlistitemwithimage(mostCurrent.activityBA,"apps",mostCurrent._menulist,"             \u0627\u0631\u0633\u0627\u0644 \u0645\u0634\u06a9\u0644","");
mostCurrent._menulist.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._menulist.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._menulist.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._menulist.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)));
mostCurrent._menulist.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The list runs from 35% down with a height of 65%, which fills the panel to its bottom edge.
mostCurrent._sidebar.getPanel().AddView((android.view.View)(mostCurrent._menulist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(2f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(35f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(76f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(65f,mostCurrent.activityBA));
mostCurrent._bottomshadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._bottomshadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._sidebar.LoadDrawable("code_lock_bottom")));
// a width or height of -1 fills the parent
mostCurrent._sidebar.getPanel().AddView((android.view.View)(mostCurrent._bottomshadow.getObject()),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
mostCurrent._rightshadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._rightshadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._codemodule._getdrawablebyname(mostCurrent.activityBA,"right_shadow")));
// This shadow starts at 100% of the width, just past the right edge, and is 10 dip wide and full
// height. _drawer_onmove slides it into view.
mostCurrent._sidebar.getPanel().AddView((android.view.View)(mostCurrent._rightshadow.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (-1));
mostCurrent._rightedgeshadow.Initialize(mostCurrent.activityBA,"");
mostCurrent._rightedgeshadow.setBackground((android.graphics.drawable.Drawable)(mostCurrent._codemodule._getdrawablebyname(mostCurrent.activityBA,"right_shadow")));
// The left edge is width minus 20%, which is the right edge of the 80%-wide drawer: 720 - 144 =
// 576 px on a 720 px screen.
mostCurrent._sidebar.getPanel().AddView((android.view.View)(mostCurrent._rightedgeshadow.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent(20f,mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (-1));
// Swiping is enabled from an edge zone 10% of the width wide, 72 px on a 720 px screen.
mostCurrent._sidebar.setSwipeEnabled(true,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(byte) (1));
mostCurrent._bitmapon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"turnon.png");
mostCurrent._bitmapoff.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"turnoff.png");
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf"));
mostCurrent._label1.setTextSize((float) (18));
// The initial look follows the auto-sync status. True shows the on bitmap with red text, and false
// shows the off bitmap with green text (0, 166, 81). _button1_click uses the same pairs when it
// flips the status.
if (mostCurrent._autosync.status()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._button1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmapon.getObject()));
mostCurrent._label1.setText("\u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645 \u0634\u0645\u0627 \u062e\u06cc\u0644\u06cc \u067e\u0627\u06cc\u06cc\u0646 \u0627\u0633\u062a");
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else {
mostCurrent._button1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmapoff.getObject()));
mostCurrent._label1.setText("\u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645 \u0634\u0645\u0627 \u0627\u0641\u0632\u0627\u06cc\u0634 \u06cc\u0627\u0641\u062a");
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (166),(int) (81)));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key opens the exit dialog. Other keys are also consumed but do nothing, so volume and
// other keys never reach default handling while this sub exists.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exit_click();
 };
// every key press is reported as handled
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnmenu_click() throws Exception{
// The drawer is toggled from the flag the callbacks keep. A drawer opened by swiping is therefore
// also closed by the next tap, once it has fully opened.
if (main._draweropen==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sidebar.OpenDrawer();
 }else if(main._draweropen==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._sidebar.CloseDrawer();
 };
return "";
}
public static String  _button1_click() throws Exception{
// Reads the current status and writes the opposite. When the status is true, the off image and
// green text are shown and on_off(False) is called; otherwise the on image and red text are shown
// and on_off(True) is called. The display then matches what _activity_create would show for the
// new status.
if (mostCurrent._autosync.status()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._button1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmapoff.getObject()));
mostCurrent._label1.setText("\u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645 \u0634\u0645\u0627 \u0627\u0641\u0632\u0627\u06cc\u0634 \u06cc\u0627\u0641\u062a");
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (166),(int) (81)));
mostCurrent._autosync.on_off(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0633\u0627\u0645\u0627\u0646\u0647 \u0641\u0639\u0627\u0644 \u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._button1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmapon.getObject()));
mostCurrent._label1.setText("\u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645 \u0634\u0645\u0627 \u062e\u06cc\u0644\u06cc \u067e\u0627\u06cc\u06cc\u0646 \u0627\u0633\u062a");
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._autosync.on_off(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0633\u0627\u0645\u0627\u0646\u0647 \u063a\u064a\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _button2_click() throws Exception{
// Shows a one-button information dialog and ignores its result.
anywheresoftware.b4a.keywords.Common.Msgbox2("\u0632\u0645\u0627\u0646\u06cc \u0643\u0647 \u0633\u0627\u0645\u0627\u0646\u0647 \u0631\u0627 \u0641\u0639\u0627\u0644 \u0645\u06cc \u0646\u0645\u0627\u064a\u064a\u062f \u062a\u0645\u0627\u0645\u06cc \u0647\u0645\u06af\u0627\u0645 \u0633\u0627\u0632\u06cc \u0647\u0627\u060c\u0627\u0631\u062a\u0628\u0627\u0637\u0627\u062a \u063a\u064a\u0631\u0636\u0631\u0648\u0631\u06cc \u0627\u0646\u062f\u0631\u0648\u064a\u062f \u0648 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0628\u0637\u0648\u0631 \u0645\u062e\u0641\u06cc\u0627\u0646\u0647 \u0627\u0632 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u067e\u0648\u0634\u06cc \u0634\u0645\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u06cc\u06a9\u0646\u0646\u062f\u060c \u063a\u064a\u0631\u0641\u0639\u0627\u0644 \u0634\u062f\u0647 \u0648\u0627\u064a\u0646 \u0645\u0648\u0636\u0648\u0639 \u0628\u0627\u0639\u062b \u0627\u0641\u0632\u0627\u064a\u0634 \u0633\u0631\u0639\u062a \u0633\u0631\u0648\u0631\u0647\u0627\u06cc \u062a\u0644\u06af\u0631\u0627\u0645 \u0648 \u0647\u0645\u0686\u0646\u064a\u0646 \u0643\u0627\u0647\u0634 \u0645\u064a\u0632\u0627\u0646 \u0645\u0635\u0631\u0641  \u0627\u064a\u0646\u062a\u0631\u0646\u062a \u0645\u06cc \u0634\u0648\u062f","\u0631\u0627\u0647\u0646\u0645\u0627","\u062a\u0627\u064a\u064a\u062f","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
return "";
}
public static String  _drawer_onfullyclosed() throws Exception{
// The flag is cleared only when the drawer is fully closed, and the menu icon animates back to the
// burger shape.
main._draweropen = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Log("FULLY CLOSED");
mostCurrent._materialmenu.animatePressedState("BURGER");
return "";
}
public static String  _drawer_onfullyopen() throws Exception{
main._draweropen = anywheresoftware.b4a.keywords.Common.True;
// Places the edge shadow so that its right edge sits at 1% of the width, left = PerX(1) - width.
// On a 720 px screen with 15 px of shadow this is 7 - 15 = -8. The sliding shadow is hidden at the
// same time.
mostCurrent._rightedgeshadow.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)-mostCurrent._rightedgeshadow.getWidth()));
mostCurrent._rightedgeshadow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rightshadow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._materialmenu.animatePressedState("ARROW");
return "";
}
public static String  _drawer_onmove(boolean _open) throws Exception{
// While the drawer moves, the shadow's left is width minus 20% plus the drawer view's current
// left, so it keeps a fixed offset from the moving drawer edge.
mostCurrent._rightshadow.setLeft((int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+mostCurrent._sidebar.getDrawerView().getLeft()));
mostCurrent._rightshadow.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _exit_click() throws Exception{
// Msgbox2 blocks until a button is chosen. The positive button, labelled "no", matches neither
// branch below, so the dialog just closes and the app keeps running.
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2("are you want to the left?","\u062e\u0631\u0648\u062c","no","yes","left",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulb.png").getObject()),mostCurrent.activityBA);
// the "yes" (cancel) and "left" (negative) buttons both quit the app
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else if(_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
public static String  _globals() throws Exception{
// Runs through the globals event on every creation, before activity_create. Each new instance gets
// fresh wrapper objects rather than the previous instance's views.
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._autosync = new autosyncelib.auto();
mostCurrent._bitmapon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitmapoff = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sidebar = new com.soldaro.telegram.clsslidingsidebar();
mostCurrent._bottomshadow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menulist = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._rightshadow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._rightedgeshadow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._menuimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._primarypanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._secondarypanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._headerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._footerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._logoimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._actionbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._materialmenu = new com.maximussoft.materialmenu.MSMaterialMenu();
mostCurrent._btnmenu = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _lvmenu_itemclick(int _position,Object _value) throws Exception{
// The drawer closes before the choice is handled, including for the dialog case.
mostCurrent._sidebar.CloseDrawer();
// switchObjectToInt returns the index of the matching value, so position 3 gives 4, then index 3,
// then case 3. A position outside 0 to 6 goes to default and does nothing.
switch (BA.switchObjectToInt(_position+1,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._i_behine.getObject()));
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._telegrampage.getObject()));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._idyyabpage.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._m3page.getObject()));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._i_share.getObject()));
 break; }
case 5: {
// The sixth item shows an information dialog with the bulb icon instead of starting an activity.
anywheresoftware.b4a.keywords.Common.Msgbox2("progerammer: Example Team"+anywheresoftware.b4a.keywords.Common.CRLF+"tester: Test Crew"+anywheresoftware.b4a.keywords.Common.CRLF+"Example Team","\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627","okey!","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bulb.png").getObject()),mostCurrent.activityBA);
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._mailpage.getObject()));
 break; }
default: {
 break; }
 }
;
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process from initializeProcessGlobals, so the drawer flag starts false before any
// instance is created.
main._draweropen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
