/*
 * Static helpers for network checks and list images, used as a code module: getObject refuses to
 * return an instance. isNetworkAvailable initializes the static server socket from
 * _process_globals on first use. It then decides from the socket's reported IPs and the phone's
 * data state. _addlistitemwithimage resolves a drawable by name through _getdrawablebyname and
 * adds a two-line list row only when that drawable is a bitmap.
 */
package com.soldaro.telegram;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class code {
    private static code mostCurrent = new code();
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static boolean  isNetworkAvailable(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _conn = null;
boolean _available = false;
_conn = new anywheresoftware.b4a.phone.Phone();
if (_serversocket.IsInitialized()==false) {
// Port 0 and an empty name; the socket is set up only so its IP getters can be queried. It uses
// the caller's processBA when one exists.
_serversocket.Initialize(_ba.processBA == null ? _ba : _ba.processBA,(int) (0),"");};
try {
anywheresoftware.b4a.keywords.Common.Log("mobile data state: "+_conn.GetDataState()+" wifi_on: "+_conn.GetSettings("wifi_on")+" server ip: "+_serversocket.GetMyIP()+"\nwifi ip: "+_serversocket.GetMyWifiIP());
// Only the loopback address means there is no network interface up
if ((_serversocket.GetMyIP()).equals("127.0.0.1")) {
_available = false;
} else {
if (anywheresoftware.b4a.keywords.Common.Not((_conn.GetDataState()).equalsIgnoreCase("CONNECTED")) && (_serversocket.GetMyWifiIP()).equals("127.0.0.1")) {
return false;
}
_available = true;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_available = false;
}
return _available;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _serversocket = null;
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
public com.soldaro.telegram.bsonesignalreceiver _bsonesignalreceiver = null;
public com.soldaro.telegram.starter _starter = null;
public com.soldaro.telegram.idyyab _idyyab = null;
public com.soldaro.telegram.download _download = null;
public com.soldaro.telegram.list _list = null;
public com.soldaro.telegram.welvarix _welvarix = null;
public com.soldaro.telegram.basteh_page _basteh_page = null;
public com.soldaro.telegram.telegram _telegram = null;
public com.soldaro.telegram.listbasteh _listbasteh = null;
public com.soldaro.telegram.diamondteam _diamondteam = null;
public com.soldaro.telegram.soft_about _soft_about = null;
public com.soldaro.telegram.slidepage _slidepage = null;
public static String  _process_globals() throws Exception{
_serversocket = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
return "";
}
public static String  _addlistitemwithimage(anywheresoftware.b4a.BA _ba,String _imagename,anywheresoftware.b4a.objects.ListViewWrapper _lv,String _title,String _dtitle) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Non-bitmap drawables are skipped without adding a row; the name is resolved twice, once for the
// type test and once for the cast.
if ((_getdrawablebyname(_ba,_imagename)) instanceof android.graphics.drawable.BitmapDrawable) { 
_bmp.setObject((android.graphics.drawable.BitmapDrawable)(_getdrawablebyname(_ba,_imagename)));
_lv.AddTwoLinesAndBitmap(_title,_dtitle,(android.graphics.Bitmap)(_bmp.getBitmap()));
 };
return "";
}
public static Object  _getdrawablebyname(anywheresoftware.b4a.BA _ba,String _drawablename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Resolve the resource id from the app's R$drawable class by field name
_id = (int)(anywheresoftware.b4a.BA.ObjectToNumber(_r.GetStaticField(anywheresoftware.b4a.BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawablename)));
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
// Calls Resources.getDrawable(int) reflectively, passing the id as a string together with its
// primitive type name.
return _r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
}
}
