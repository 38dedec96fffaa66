/*
 * Holds whether data collection is on, decided once at construction from a private preferences
 * file keyed by persistenceKey. A value already stored in that file wins. Otherwise the app
 * manifest's meta-data entry of the same name is used, and if neither exists, collection defaults
 * to on.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Subscriber;

public class DataCollectionPrefs {
    private static final String DATA_COLLECTION_PREFS = "com.google.firebase.common.prefs:";

    public final Context context;
    public final SharedPreferences preferences;
    public final Subscriber subscriber;

    /**
     * Fixed at construction from getInitialDataCollectionStatus; nothing here writes it back to
     * the preferences.
     */
    public boolean dataCollectionEnabled;

    public DataCollectionPrefs(Context context, String persistenceKey, Subscriber subscriber) {
        // Use device-protected storage so the preferences are readable during direct boot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        // The file name joins the fixed prefix with persistenceKey, so each key gets its own
        // store.
        this.preferences = context.getSharedPreferences(DATA_COLLECTION_PREFS + persistenceKey, Context.MODE_PRIVATE);
        this.subscriber = subscriber;
        this.dataCollectionEnabled = getInitialDataCollectionStatus();
    }

    private boolean getInitialDataCollectionStatus() {
        // A stored preference takes priority over the manifest meta-data.
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            // Because contains returned true, the fallback true passed here does not come into
            // play for a stored boolean.
            return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                // Without GET_META_DATA, metaData is null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when there is no stored value, no package manager, no application info or no
        // meta-data key, so collection is on.
        return true;
    }
}
