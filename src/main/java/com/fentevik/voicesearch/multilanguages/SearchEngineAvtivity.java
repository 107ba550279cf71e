/*
 * Shows a grid of search targets. Tapping one records its label in currentoption and launches the
 * platform speech recognizer in the user's stored language. When recognition returns under request
 * code 100, the recognized phrases and the stored label are forwarded to SugestionActivity as the
 * "data" and "option" extras. currentoption is the only state shared between the click handlers
 * and onActivityResult, so the label sent is whichever target was tapped last before the result
 * arrived. A banner ad is added to the layout's banner container on creation.
 */
package com.fentevik.voicesearch.multilanguages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class SearchEngineAvtivity extends AppCompatActivity
{
    ImageView images,weather,duck,bing,translator,yahoo,google,startpage,persnal,books;
    /**
     * Defaults to "en"; onCreate overwrites it from the "languageCode" preference, and
     * startVoiceInput passes it as the recognizer language.
     */
    String languageCode="en";
    /**
     * Holds the label of the most recently tapped target, which onActivityResult reads; it stays
     * empty if a result arrives before any tap in this instance.
     */
    String currentoption="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same "MY_PREFS" file and key as the other screens, so one stored code drives
        // every screen; an absent key falls back to "en".
        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        String restoredText = prefs.getString("languageCode", "en");
        // Runs before setContentView, so whatever ChangeLanguage applies to this activity is in
        // place when the layout is inflated.
        new ChangeLanguage(this,restoredText);
        languageCode = prefs.getString("languageCode", "en");
        setContentView(R.layout.search_engine_layout);
        getSupportActionBar().hide();
        // The placement id comes from the banner_ad_id string resource; the view is built in code
        // and attached to banner_container below before the ad is requested.
        final AdView adView = new AdView(this, getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90);


        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);
// Request an ad
        adView.loadAd();


        findViewById(R.id.backcall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        images=findViewById(R.id.image_image);
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler stores its label before starting recognition, because
                // startVoiceInput carries no target of its own and the result callback reads only
                // this field.
                currentoption=getString(R.string.images);
                startVoiceInput();
            }
        });

        weather=findViewById(R.id.wether_image);
        weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.weather);
                startVoiceInput();

            }
        });

        duck=findViewById(R.id.duck_image);
        duck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.duckDuckGo);
                startVoiceInput();

            }
        });

        bing=findViewById(R.id.bing_image);
        bing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.bing);
                startVoiceInput();

            }
        });

        translator=findViewById(R.id.tranlator_image);
        translator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.translator);
                startVoiceInput();

            }
        });

        yahoo=findViewById(R.id.yahoo_image);
        yahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.yahoo);
                startVoiceInput();

            }
        });

        google=findViewById(R.id.google_image);
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.google);
                startVoiceInput();

            }
        });

        startpage=findViewById(R.id.start_page_image);
        startpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.startpage);
                startVoiceInput();

            }
        });

        persnal=findViewById(R.id.persnal_image);
        persnal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.personal);
                startVoiceInput();

            }
        });

        books=findViewById(R.id.books_image);
        books.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption=getString(R.string.books);
                startVoiceInput();

            }
        });


    }

    /**
     * Builds a free-form speech recognition request. Request code 100 is what onActivityResult
     * matches on, so the two must change together. If no recognizer activity is installed, the
     * ActivityNotFoundException is only logged and the screen stays as it is.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        // The prompt shown by the recognizer reuses the splashTitle string.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.splashTitle));
        try {
            startActivityForResult(intent, 100);
        }
        catch (ActivityNotFoundException a) {
            a.printStackTrace();
        }
        catch (Exception s)
        {
            s.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int result, @Nullable Intent intent) {
        super.onActivityResult(requestCode, result, intent);

        // Only request code 100 with a non-null intent is handled; the result code is not
        // consulted, so any returned intent is forwarded.
        if ((requestCode == 100) && intent != null) {
            // EXTRA_RESULTS holds the recognizer's candidate phrases in the order the recognizer
            // returned them.
            ArrayList<String> parts = intent.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);


            Intent suggestionIntent = new Intent(this, SugestionActivity.class);
            // The keys "data" and "option" must match the ones SugestionActivity reads from its
            // extras.
            suggestionIntent.putExtra("data", parts);
            suggestionIntent.putExtra("option",currentoption);
            startActivity(suggestionIntent);

        }

    }
}
