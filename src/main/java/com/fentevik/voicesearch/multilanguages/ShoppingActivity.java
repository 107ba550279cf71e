/*
 * Lets the user pick one of four shopping targets by tapping its image, then captures a spoken
 * query in the stored language through the platform speech recognizer. Each tap stores the
 * target's label in currentoption before launching recognition. When the result for request code
 * 100 comes back, the recognized phrases and that label go to SugestionActivity. A banner ad is
 * loaded into the layout's banner container at start-up.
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
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class ShoppingActivity extends AppCompatActivity {
    String languageCode="en";
    /**
     * Empty until a target is tapped; onActivityResult sends whatever value it holds at that
     * moment.
     */
    String currentoption="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code comes from the shared "MY_PREFS" file, defaulting to "en", and is
        // handed to ChangeLanguage before the layout is set.
        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        String restoredText = prefs.getString("languageCode", "en");
        new ChangeLanguage(this,restoredText);
        languageCode = prefs.getString("languageCode", "en");
        setContentView(R.layout.shopping_layout);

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

        getSupportActionBar().hide();
        // The views are looked up inline and not kept in fields, because only their click handlers
        // need them; each handler sets its label and then starts recognition.
        findViewById(R.id.ebay_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentoption=getString(R.string.ebay);
                startVoiceInput();
            }
        });
        findViewById(R.id.amazon_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentoption=getString(R.string.amazon);
                startVoiceInput();
            }
        });
        findViewById(R.id.aliexpress_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentoption=getString(R.string.aliexpress);
                startVoiceInput();
            }
        });
        findViewById(R.id.alibaba_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentoption=getString(R.string.alibaba);
                startVoiceInput();
            }
        });
    }

    /**
     * Request code 100 here must match the check in onActivityResult. If no recognizer app is
     * available, the exception is only logged and the screen is left unchanged.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognition language follows the stored preference read in onCreate.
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

        // The result code is not consulted, so any non-null intent returned for code 100 is
        // forwarded; a null intent ends the flow here.
        if ((requestCode == 100) && intent != null) {
            ArrayList<String> parts = intent.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);


            Intent suggestionIntent = new Intent(this, SugestionActivity.class);
            // SugestionActivity reads these two extras under the same keys.
            suggestionIntent.putExtra("data", parts);
            suggestionIntent.putExtra("option",currentoption);
            startActivity(suggestionIntent);

        }

    }


}
