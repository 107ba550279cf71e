/*
 * Offers four social targets. Tapping one records its label and starts speech recognition in the
 * saved language, and the recognized phrases plus that label are then passed to SugestionActivity.
 * The click handlers and onActivityResult communicate only through currentoption, while
 * startVoiceInput and onActivityResult are linked by request code 100. On creation the stored
 * language is applied, the action bar is hidden and a banner ad is loaded.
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

public class SocialActivity extends AppCompatActivity {
    ImageView linked_image,youtube_image,facebook_image,twitter_image;
    /**
     * Has no initializer, so it is null until a target is tapped; in that case the "option" extra
     * carries null.
     */
    String currentoption;
    int flag;
    /**
     * Overwritten in onCreate from the "languageCode" preference and used as the recognizer
     * language.
     */
    String languageCode="en";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        String restoredText = prefs.getString("languageCode", "en");
        // Applied before setContentView, so ChangeLanguage has run before the layout is inflated.
        new ChangeLanguage(this,restoredText);
        languageCode = prefs.getString("languageCode", "en");
        setContentView(R.layout.social_apps_layout);
        getSupportActionBar().hide();
        final AdView adView = new AdView(this, getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90);


        // The ad view built above is attached to the layout's banner_container before the ad
        // request is made.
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
        linked_image=findViewById(R.id.linked_image);
        linked_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startVoiceInput because onActivityResult reads this field, not the
                // tapped view.
                currentoption =   getString(R.string.linkedin) ;

                startVoiceInput();

            }
        });
        youtube_image=findViewById(R.id.youtube_image);
        youtube_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =   getString(R.string.youtube) ;

                startVoiceInput();

            }
        });
        facebook_image=findViewById(R.id.facebook_image);
        facebook_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =   getString(R.string.facebook) ;

                startVoiceInput();

            }
        });
        twitter_image=findViewById(R.id.twitter_image);
        twitter_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =   getString(R.string.twitter) ;


                        startVoiceInput();

            }
        });
    }
    /**
     * Sends a free-form recognition request in the stored language. If no recognizer is available,
     * ActivityNotFoundException is caught and only logged, so the tap does nothing visible.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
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

        // Both request code 100 and a non-null intent are required; the result code is not looked
        // at.
        if ((requestCode == 100) && intent != null) {
            ArrayList<String> parts = intent.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);


            Intent suggestionIntent = new Intent(this, SugestionActivity.class);
            // The recognized phrases and the chosen label are handed on under the "data" and
            // "option" keys.
            suggestionIntent.putExtra("data", parts);
            suggestionIntent.putExtra("option",currentoption);
            startActivity(suggestionIntent);

        }

    }
}
