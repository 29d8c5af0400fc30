/*
 * A module with no state or behaviour beyond an empty globals setup.
 */
package com.soldaro.telegram;

public class slidepage {
public static String  _process_globals() throws Exception{
return "";
}
}
