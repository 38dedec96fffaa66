/*
 * Robolectric tests of the about screen inside MainActivity. Each sibling-app button must show a
 * coloured icon when that package has a launcher activity and a greyscale one otherwise. A tap
 * first plays an animation, then shows a toast and, for an installed sibling, opens it. The terms
 * and website buttons must open VIEW intents, and the spring interpolator's end points are checked
 * as well.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.TextView;

import animation.SpringInterpolator;
import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
    /**
     * Package name of the sibling app that the second test installs.
     */
    private static final String EDU = "id.talmenix.dmeducorner";

    private static Activity start() {
        // setup drives the activity through create, start and resume, so the fragment and its
        // icons are in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AboutFragment about(Activity a) {
        return (AboutFragment) ((MainActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_about);
    }

    private static int icon(ImageView v) {
        // The drawable resource id the image was created from, used to tell the coloured icon from
        // the greyscale one.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Taps, checks no toast before the bounce ends, then returns the toast shown after it. */
    private static String bounce(Activity a, ImageView v) {
        // Reset so a toast left from an earlier tap cannot be mistaken for this one.
        ShadowToast.reset();
        v.performClick();
        // Right after the tap, an animation is attached, but neither a toast nor an activity start
        // has happened yet.
        assertNotNull(v.getAnimation());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Running the main looper forward one second lets the bounce end and its delayed work run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertView(Activity a, TextView b, String url) {
        b.performClick();
        // getNextStartedActivity consumes the intent, so each call sees only this click's start.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void notInstalledScreen() {
        Activity a = start();
        AboutFragment f = about(a);
        // Without the sibling packages their icons are greyscale, while the button for this app
        // itself stays coloured.
        assertEquals(R.drawable.ic_round_educorner_greyscale, icon(f.eduCornerButton));
        assertEquals(R.drawable.ic_round_nutriassist_greyscale, icon(f.nutriAssistButton));
        assertEquals(R.drawable.ic_round_mdassist, icon(f.mdAssistButton));
        assertEquals(a.getString(R.string.educorner_not_installed), bounce(a, f.eduCornerButton));
        assertEquals(a.getString(R.string.nutriassist_not_installed), bounce(a, f.nutriAssistButton));
        // Tapping this app's own button reports it as already installed.
        assertEquals(a.getString(R.string.mdassist_already_installed), bounce(a, f.mdAssistButton));
        // None of the three taps started an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertView(a, f.termsButton, "https://www.health-apps.example/terms-and-conditions");
        assertView(a, f.websiteButton, "https://health-apps.example");
        SpringInterpolator s = new SpringInterpolator(0.2, 20);
        // The spring curve starts at exactly 0 and ends within 0.01 of 1.
        assertEquals(0f, s.getInterpolation(0), 0f);
        assertEquals(1f, s.getInterpolation(1), 0.01f);
    }

    @Test
    public void installedSiblingIsColouredAndLaunched() {
        PackageInfo p = new PackageInfo();
        p.packageName = EDU;
        ComponentName c = new ComponentName(EDU, EDU + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The package and its MAIN/LAUNCHER activity are registered before the activity is built,
        // since the icons are checked straight after setup.
        pm.installPackage(p);
        pm.addActivityIfNotPresent(c);
        pm.addIntentFilterForActivity(c, filter);
        Activity a = start();
        assertNotNull(a.getPackageManager().getLaunchIntentForPackage(EDU));
        AboutFragment f = about(a);
        assertEquals(R.drawable.ic_round_educorner, icon(f.eduCornerButton));
        assertEquals(R.drawable.ic_round_nutriassist_greyscale, icon(f.nutriAssistButton));
        assertEquals(a.getString(R.string.educorner_already_installed), bounce(a, f.eduCornerButton));
        // The launch comes only after the bounce and goes to the installed package.
        assertEquals(EDU, shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }
}
