/*
 * Checks the launch path in real time. The launcher intent resolves to SplashActivity, which after
 * at least 5 s opens MainActivity and finishes. The home screen then shows its ad banner and six
 * visible tiles. A second test leaves INTERNET ungranted and checks that the splash asks for it
 * with request code 150 and opens home whatever the answer.
 */
package com.fentevik.voicesearch.multilanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: the manifest's launcher activity, SplashActivity, waits 5 s and opens the home screen.
 * README's start command runs launcherOpensSplashThenHome.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Waits, up to 10 s, until the splash has finished or asked for a permission. */
    static void awaitSplash(Activity splash) throws InterruptedException {
        // 200 checks 50 ms apart give the 10 s cap. The loop stops early once the splash finishes
        // or has asked for a permission. If neither happens it returns silently, leaving the
        // caller's asserts to fail.
        for (int i = 0; i < 200 && !splash.isFinishing()
                && shadowOf(splash).getLastRequestedPermission() == null; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void launcherOpensSplashThenHome() throws Exception {
        // INTERNET is granted at install on a device; Robolectric grants nothing by itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Resolves through the merged manifest's launcher entry, so this checks that
        // SplashActivity is the launcher.
        Intent launch = packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Timed from before setup, so the 5 s check covers the splash's whole wait.
        long started = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        awaitSplash(splash);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(System.currentTimeMillis() - started >= 5000);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ViewGroup banner = main.findViewById(R.id.banner_container);
        // The banner's first child must be the ad view.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        StringBuilder tiles = new StringBuilder();
        for (int id : new int[]{R.id.gloab, R.id.social_apps, R.id.search_engine, R.id.shopping,
                R.id.coms_image, R.id.other_image}) {
            View tile = main.findViewById(id);
            // isShown also requires every ancestor to be visible and attached, so each tile is
            // really on screen, not merely present.
            assertTrue(tile.isShown());
            tiles.append(' ').append(tile.getContentDescription());
        }
        System.out.println("Started " + launch.getComponent().getShortClassName() + ", now on "
                + home.getComponent().getShortClassName() + " with the tiles:" + tiles);
    }

    @Test
    public void withoutInternetTheSplashAsksAndAnyAnswerOpensHome() throws Exception {
        // No permission is granted here, so the splash finds INTERNET missing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitSplash(splash);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(150, request.requestCode);
        assertFalse(splash.isFinishing());

        // Answers with a denial to show that even a refusal opens home.
        splash.onRequestPermissionsResult(150, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
