/*
 * Gives static access to the default SharedPreferences, the same store GameView8 reads personagem
 * and roupa from.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's saved progress lives in the default SharedPreferences; the level views reach it here.
 */
public class PreferenceHelper {

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
