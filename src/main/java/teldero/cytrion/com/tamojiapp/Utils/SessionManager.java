/*
 * Wraps the app's private preferences file, storing a GPS flag and an image count; each setter
 * commits synchronously so the value is saved before it returns, and the getters fall back to
 * false and 0 when a key is absent.
 */
package teldero.cytrion.com.tamojiapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREF_NAME = "Tamoji";

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Context _context;

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public boolean getgpsflag(){
        return pref.getBoolean("gpsflag", false);
    }

    public void setgpsflag(boolean flagvalue){
        editor.putBoolean("gpsflag", flagvalue);
        editor.commit();
    }

    public int getimagescount(){
        return pref.getInt("imagescount", 0);
    }

    public void setimagescount(int count){
        editor.putInt("imagescount", count);
        editor.commit();
    }

    /**
     * Committing a clear removes every stored key, including both values above.
     */
    public void clearManager() {
        editor.clear();
        editor.commit();
        editor.remove("mydailygymPref");
    }

}
