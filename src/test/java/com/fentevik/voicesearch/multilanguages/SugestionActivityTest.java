/*
 * Opens the suggestion list with the extras the category screens send: the recognized phrases
 * under data and the option label under option. It then taps the list's rows. The open and row
 * helpers are also used by the call-by-voice tests. The tests cover the row text and option icon,
 * the intent each option's tap starts, and the back button with no extras at all.
 */
package com.fentevik.voicesearch.multilanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The suggestion list: its rows, what a tap on a row opens for each kind of option, and back. */
@RunWith(RobolectricTestRunner.class)
public class SugestionActivityTest {

    /**
     * option is a string resource id; the label text, not the id, goes into the intent.
     */
    static SugestionActivity open(int option, String... phrases) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SugestionActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(phrases)))
                .putExtra("option", RuntimeEnvironment.getApplication().getString(option));
        SugestionActivity activity = Robolectric.buildActivity(SugestionActivity.class, intent).setup().get();
        // Runs posted work on the main looper, so the list's rows exist before the caller looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(SugestionActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.suggestion_list);
        // The view holder is null when that position has no laid-out row, and then this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent tapFirst(int option, String phrase) {
        SugestionActivity activity = open(option, phrase);
        row(activity, 0).performClick();
        // Null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsEveryPhraseWithTheOptionsIconAndOpensTheTappedOne() {
        SugestionActivity activity = open(R.string.bing, "paris", "pairs");
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.suggestion_list)).getChildCount());
        View second = row(activity, 1);
        assertEquals("pairs", ((TextView) second.findViewById(R.id.textview)).getText().toString());
        ImageView icon = second.findViewById(R.id.imageview);
        // The row's icon must come from the option's drawable, here bing.
        assertEquals(R.drawable.bing, shadowOf(icon.getDrawable()).getCreatedFromResId());

        second.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.bing.com/search?q=pairs", search.getDataString());
    }

    @Test
    public void eachKindOfOptionOpensItsOwnService() {
        // Single-word phrases keep URL escaping out of these checks. Each result is the option's
        // own URL or URI with the phrase appended.
        assertEquals("google.navigation:q=oslo", tapFirst(R.string.maps, "oslo").getDataString());
        assertEquals("https://www.google.com/search?q=cats",
                tapFirst(R.string.google, "cats").getDataString());
        assertEquals("https://www.alibaba.com/trade/search?SearchText=lamp",
                tapFirst(R.string.alibaba, "lamp").getDataString());

        // SMS opens the messaging app by MIME type, with the phrase as the draft text in sms_body.
        Intent sms = tapFirst(R.string.sms, "hello");
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    @Test
    public void backGoesHomeAndNoExtrasDoNotCrash() {
        // Built without an intent, so there is no data and no option. The list gets no adapter,
        // and the screen must still open.
        SugestionActivity activity = Robolectric.buildActivity(SugestionActivity.class).setup().get();
        assertNull(((RecyclerView) activity.findViewById(R.id.suggestion_list)).getAdapter());

        activity.findViewById(R.id.backcall).performClick();
        // Back starts the home screen explicitly and closes the list.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
