/*
 * Runs one shared routine over the five category screens, one tile each. It checks that each
 * screen takes the stored locale and asks the recognizer in that language. It also checks that the
 * screen ignores a canceled result and passes recognized phrases and its tile's label on to the
 * suggestion list.
 */
package com.fentevik.voicesearch.multilanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** Voice search from each of the five category screens. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    /**
     * With French stored as the language, opens the screen (checking its locale), taps the tile,
     * checks that the recognizer is asked for French and answers it, first with no result intent and
     * then with two phrases; then checks the hand-off and back.
     */
    private static void voiceSearch(Class<? extends Activity> screen, int tile, int label) {
        // Stored before the screen is built, because the screen applies the stored language while
        // it is created. apply() updates the in-memory preferences at once, so the screen built
        // next reads fr.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Activity.MODE_PRIVATE)
                .edit().putString("languageCode", "fr").apply();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        activity.findViewById(tile).performClick();
        ShadowActivity.IntentForResult recognizer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
        // receiveResult below finds the request code through this same intent, so both results go
        // back as request 100.
        assertEquals(100, recognizer.requestCode);
        assertEquals("fr", recognizer.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Starting for a result also queues the recognizer intent among started activities.
        // Clearing it lets the null check below see only what the canceled result starts.
        shadowOf(activity).clearNextStartedActivities();
        // A canceled result with no data intent must start nothing and must not crash.
        shadowOf(activity).receiveResult(recognizer.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ArrayList<String> phrases = new ArrayList<>(Arrays.asList("paris", "pairs"));
        shadowOf(activity).receiveResult(recognizer.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, phrases));
        Intent suggestions = shadowOf(activity).getNextStartedActivity();
        assertEquals(SugestionActivity.class.getName(), suggestions.getComponent().getClassName());
        // The phrase list is passed on unchanged, order included.
        assertEquals(phrases, suggestions.getStringArrayListExtra("data"));
        // option carries the tapped tile's label text, the same value that
        // SugestionActivityTest.open sends.
        assertEquals(activity.getString(label), suggestions.getStringExtra("option"));

        activity.findViewById(R.id.backcall).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchEngineScreenRecognizesInTheStoredLanguage() {
        // Each test picks one tile and label pair per screen; the screen's other tiles are not
        // exercised here.
        voiceSearch(SearchEngineAvtivity.class, R.id.bing_image, R.string.bing);
    }

    @Test
    public void shoppingScreenRecognizesInTheStoredLanguage() {
        voiceSearch(ShoppingActivity.class, R.id.alibaba_image, R.string.alibaba);
    }

    @Test
    public void socialScreenRecognizesInTheStoredLanguage() {
        voiceSearch(SocialActivity.class, R.id.twitter_image, R.string.twitter);
    }

    @Test
    public void communicationScreenRecognizesInTheStoredLanguage() {
        voiceSearch(CommunincationActivity.class, R.id.cal_image, R.string.call);
    }

    @Test
    public void othersScreenRecognizesInTheStoredLanguage() {
        voiceSearch(OtherActivtity.class, R.id.maps_image, R.string.maps);
    }
}
