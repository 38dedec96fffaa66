/*
 * Robolectric tests of start-up pieces. They check that a default FirebaseApp already exists with
 * the expected project id and hands out one shared RemoteConfigHolder, how DataCollectionPrefs
 * picks its data-collection setting, and AuthToken's value semantics.
 */
package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.prefs.AuthToken;
import app.prefs.DataCollectionPrefs;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void startCreatesDefaultAppAndOneHolder() {
        // The test calls getInstance without initializing anything, so the default app must be
        // created during the application's own start.
        FirebaseApp app = FirebaseApp.getInstance();
        assertEquals("placeholder-project", app.getOptions().getProjectId());
        RemoteConfigHolder holder = app.get(RemoteConfigHolder.class);
        assertNotNull(holder);
        // A second lookup must return the same object, not a new holder.
        assertSame(holder, app.get(RemoteConfigHolder.class));
    }

    @Test
    public void dataCollectionPrefersStoredThenManifestThenTrue() {
        Application context = RuntimeEnvironment.getApplication();
        // With no manifest flag and nothing stored, collection defaults to true.
        assertTrue(new DataCollectionPrefs(context, "none", null).dataCollectionEnabled);

        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // Sets the manifest meta-data flag to false through the shadow package manager, so
        // instances built afterwards see it.
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionPrefs(context, "manifest", null).dataCollectionEnabled);

        // Stores true in the device-protected preferences file whose name ends in ":stored", the
        // name the next instance is built with; the stored value must win over the manifest's
        // false.
        ContextCompat.createDeviceProtectedStorageContext(context)
                .getSharedPreferences("com.google.firebase.common.prefs:stored", 0).edit()
                .putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new DataCollectionPrefs(context, "stored", null).dataCollectionEnabled);
    }

    @Test
    public void authTokensCompareByToken() {
        // Equality and hash code depend only on the token string, and toString shows the token
        // even when it is null.
        assertEquals(new AuthToken("abc"), new AuthToken("abc"));
        assertEquals(new AuthToken("abc").hashCode(), new AuthToken("abc").hashCode());
        assertNotEquals(new AuthToken("abc"), new AuthToken("abd"));
        assertEquals("AuthToken{token=abc}", new AuthToken("abc").toString());
        assertEquals("AuthToken{token=null}", new AuthToken(null).toString());
    }
}
