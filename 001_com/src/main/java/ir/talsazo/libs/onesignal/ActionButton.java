/*
 * Reads one push action button from its JSON object and keeps its id and text unchanged, offering
 * them read-only.
 */
package ir.talsazo.libs.onesignal;

import anywheresoftware.b4a.BA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One button of a push, as the payload's JSON gives it: its id (the "actionSelected" of a tap on
 * it) and its text.
 */
@BA.ShortName("ActionButton")
public class ActionButton {
    private String id;
    private String text;

    /**
     * Both keys are required: getString throws JSONException if either is missing, so no
     * half-filled button is built.
     */
    public ActionButton(JSONObject jo) throws JSONException {
        id = jo.getString("id");
        text = jo.getString("text");
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
