/*
 * Drives the home screen, MainActivity, through Robolectric, with a fresh activity set up before
 * each test. Helpers press back to raise the exit dialog and tap one of its buttons by its visible
 * text. The tests check the tile-to-screen mapping and its single toast. They also check that the
 * language picker stores its choice in MY_PREFS and restarts the screen in that language, and what
 * the exit dialog's cancel, quit and feedback buttons do.
 */
package com.fentevik.voicesearch.multilanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its tiles, the language picker and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt for every test by openHome, so no test sees another test's started activities.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dialog's view whose text is the given string. */
    private static View withText(View view, String text) {
        // Depth-first search of the view tree; Button extends TextView, so dialog buttons are
        // found by their label. It returns the first match, or null when there is none, which
        // makes the caller's performClick throw a NullPointerException.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapInExitDialog(int text) {
        // Back raises the exit dialog. Calling this twice in one test checks that a second back
        // press raises the dialog again after the first tap closed it.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), main.getString(text)).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        main.findViewById(R.id.social_apps).performClick();
        assertEquals(SocialActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the ad stand-in serves no ad
        assertEquals("Add not avalible", ShadowToast.getTextOfLatestToast());

        // Tiles and screens pair by index, and each tap must start exactly its own screen.
        int[] tiles = {R.id.search_engine, R.id.shopping, R.id.coms_image, R.id.other_image};
        Class<?>[] screens = {SearchEngineAvtivity.class, ShoppingActivity.class,
                CommunincationActivity.class, OtherActivtity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Only the social tile's toast is counted, so the other four tiles must show none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void languagePickerStoresTheChoiceAndRestartsTheScreen() {
        main.findViewById(R.id.gloab).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With nothing stored, the picker lists 35 languages and preselects index 11.
        assertEquals(35, picker.getItems().size());
        assertEquals(11, picker.getSelectedIndex());

        // Index 13 is expected to map to the code fr, and both the index and the code are stored.
        picker.setSelectedIndex(13);
        picker.getActionButton(DialogAction.POSITIVE).performClick();
        SharedPreferences prefs = main.getSharedPreferences("MY_PREFS", MainActivity.MODE_PRIVATE);
        assertEquals(13, prefs.getInt("which", -1));
        assertEquals("fr", prefs.getString("languageCode", null));
        assertEquals(main.getIntent(), shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());

        // A new instance reads MY_PREFS afresh, so its locale and the picker's preselected index
        // both reflect the stored choice.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        restarted.findViewById(R.id.gloab).performClick();
        assertEquals(13, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
    }

    @Test
    public void quitGoesHomeAndCancelOnlyCloses() {
        // Cancel goes first: it must close the dialog without starting anything or finishing the
        // screen.
        tapInExitDialog(R.string.cancel);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        tapInExitDialog(R.string.quit);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackOpensTheStoreOnlyWhenSomeAppResolvesIt() {
        // With no app resolving the market link, feedback starts nothing.
        tapInExitDialog(R.string.feedback);
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.fentevik.voicesearch.multilanguages.free"));
        // Registers a store app for exactly this market intent, so the package manager resolves it
        // and feedback opens the link.
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Details";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, storeApp);
        tapInExitDialog(R.string.feedback);
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
        // Unlike quit, feedback leaves the home screen open.
        assertFalse(main.isFinishing());
    }
}
