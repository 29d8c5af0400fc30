/*
 * Runs as an Android service that turns push-notification intents into a browser launch. A static
 * nested broadcast receiver restarts each incoming broadcast as a start request for this service.
 * onCreate builds the shared process BA once, loads the handler methods and raises the create
 * event. Each start then looks up the "service_start" handler and passes it the forwarded intent.
 * _service_start reads the push payload's additional data as JSON and opens its "link" value in a
 * browser. It does this for both opened notifications and background data, relying on the static
 * _phoneintents created in _process_globals.
 */
package com.soldaro.telegram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class bsonesignalreceiver extends android.app.Service {
	/**
	 * Turns the broadcast into a service start, so the service sees the broadcast's intent under
	 * the "b4a_internal_intent" extra rather than as its own intent.
	 */
	public static class bsonesignalreceiver_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			android.content.Intent in = new android.content.Intent(context, bsonesignalreceiver.class);
			// A null broadcast intent still starts the service, just without the extra;
			// handleStart then wraps the bare service intent instead.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive.
     */
    static bsonesignalreceiver mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return bsonesignalreceiver.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // processBA is static, so process setup runs only for the first service instance in the
        // process; later instances reuse it and only rebind the service fields below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.soldaro.telegram", "com.soldaro.telegram.bsonesignalreceiver");
            try {
                // Calls initializeProcessGlobals on the package's main class by reflection; any
                // failure aborts creation with a RuntimeException rather than leaving globals half
                // set.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, the handler table that handleStart searches for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.soldaro.telegram.bsonesignalreceiver", processBA, _service);
        }
        BA.LogInfo("** Service (bsonesignalreceiver) Create **");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
	}
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        handleStart(intent);
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The service is not restarted by the system after being killed, so a pending push is
        // handled only if a new intent arrives.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (bsonesignalreceiver) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A handler that declares a parameter gets an IntentWrapper; when the start intent is
    		// null the wrapper is passed without an object set.
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    // Intents forwarded by the receiver carry the original intent as an extra
                    if (intent.hasExtra("b4a_internal_intent"))
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
    	}
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is only ever started.
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (bsonesignalreceiver) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        // Marks the shared BA paused so events are not treated as going to a live component after
        // destruction.
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.phone.Phone.PhoneIntents _phoneintents = null;
public httputils2service _httpservice = null;
public com.soldaro.telegram.main _main = null;
public com.soldaro.telegram.about _about = null;
public com.soldaro.telegram.ersalmail _sendmail = null;
public com.soldaro.telegram.i_behine _i_behine = null;
public com.soldaro.telegram.i_faalsazi _i_faalsazi = null;
public com.soldaro.telegram.i_share _i_share = null;
public com.soldaro.telegram.khandan1 _khandan1 = null;
public com.soldaro.telegram.khandan2 _khandan2 = null;
public com.soldaro.telegram.m3 _m3 = null;
public com.soldaro.telegram.starter _starter = null;
public com.soldaro.telegram.idyyab _idyyab = null;
public com.soldaro.telegram.download _download = null;
public com.soldaro.telegram.list _list = null;
public com.soldaro.telegram.welvarix _welvarix = null;
public com.soldaro.telegram.basteh_page _basteh_page = null;
public com.soldaro.telegram.code _code = null;
public com.soldaro.telegram.telegram _telegram = null;
public com.soldaro.telegram.listbasteh _listbasteh = null;
public com.soldaro.telegram.diamondteam _diamondteam = null;
public com.soldaro.telegram.soft_about _soft_about = null;
public com.soldaro.telegram.slidepage _slidepage = null;
public static String  _process_globals() throws Exception{
_phoneintents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
return "";
}
public static String  _service_create() throws Exception{
return "";
}

public static String  _service_destroy() throws Exception{
return "";
}

/**
 * Both branches parse the additional data as a JSON object and open its "link". Any parse or
 * launch failure is caught, stored as the last exception and logged, so it never escapes the
 * handler. Actions other than the two listed do nothing beyond initializing _osp.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ir.talsazo.libs.onesignal.BSOneSignalPush _osp = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_osp = new ir.talsazo.libs.onesignal.BSOneSignalPush();
// The push helper is initialized from the raw Android intent held by the wrapper, which
// handleStart already unwrapped from the receiver's extra.
_osp.Initialize(_startingintent.getObject());
// Opened notification and background data both open the "link" from the push payload
if ((_startingintent.getAction()).equals("ir.talsazo.libs.onesignal.ACTION_NOTIFICATION_OPEN")) { 
anywheresoftware.b4a.keywords.Common.Log("NOTIFICATION_click");
try {
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_osp.getAdditionalData());
_map1 = new anywheresoftware.b4a.objects.collections.Map();
// NextObject replaces the Map created on the line above; the result must be a JSON object for
// Get("link") to work.
_map1 = _json.NextObject();
anywheresoftware.b4a.keywords.Common.Log("link: "+BA.ObjectToString(_map1.Get((Object)("link"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phoneintents.OpenBrowser(BA.ObjectToString(_map1.Get((Object)("link"))))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 }else if((_startingintent.getAction()).equals("ir.talsazo.libs.onesignal.ACTION_BACKGROUND_DATA")) { 
anywheresoftware.b4a.keywords.Common.Log("background data receive");
try {
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_osp.getAdditionalData());
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _json.NextObject();
anywheresoftware.b4a.keywords.Common.Log("link: "+BA.ObjectToString(_map1.Get((Object)("link"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phoneintents.OpenBrowser(BA.ObjectToString(_map1.Get((Object)("link"))))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
 };
return "";
}
}
