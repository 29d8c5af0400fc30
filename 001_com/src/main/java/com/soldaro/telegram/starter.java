/*
 * A bare service with no state; it refuses binding by returning null from onBind.
 */
package com.soldaro.telegram;

public class starter extends android.app.Service {
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
