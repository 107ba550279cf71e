/*
 * Shows a screen of service icons. Tapping one records the chosen service in currentoption and
 * starts speech recognition in the saved language. When recognition returns, the recognized
 * phrases and currentoption go to SugestionActivity under the keys data and option. currentoption
 * is the only state shared between the click handlers and onActivityResult, so the option sent is
 * the last icon tapped before the result came back.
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

public class OtherActivtity extends AppCompatActivity {
    /**
     * currentoption holds the resource text of the tapped service and starts empty. languageCode
     * is read once in onCreate, with en when nothing is saved.
     */
    String currentoption,languageCode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored "languageCode" preference goes both to recognition and to ChangeLanguage.
        SharedPreferences sharedPreferences=getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        languageCode = sharedPreferences.getString("languageCode", "en");
        // This runs before setContentView, so whatever it changes is already in place when the
        // layout is inflated.
        new ChangeLanguage(this,languageCode);
        currentoption ="";
        setContentView(R.layout.others_layout);

        // The banner is added to banner_container, so the layout must contain a LinearLayout with
        // that id.
        final AdView adView = new AdView(this, getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        getSupportActionBar().hide();
        
        
        
        // The backcall view does the same as the system back key.
        findViewById(R.id.backcall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        // Each icon handler sets currentoption before it starts recognition, because
        // onActivityResult reads that field later.
        findViewById(R.id.imbd_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 currentoption =getString(R.string.imdb);
                startVoiceInput();
            }
        });
        findViewById(R.id.maps_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =getString(R.string.maps);
                startVoiceInput();
            }
        });

        // voice_image sets the images option.
        findViewById(R.id.voice_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =getString(R.string.images);
                startVoiceInput();
            }
        });
        findViewById(R.id.playstore_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =getString(R.string.playstore);
                startVoiceInput();
            }
        });
        findViewById(R.id.places_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =getString(R.string.places);
                startVoiceInput();
            }
        });
        findViewById(R.id.apps_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption =getString(R.string.apps);
                startVoiceInput();
            }
        });



    }

    /**
     * Asks for free-form speech in languageCode, with the splashTitle text as the prompt. Request
     * code 100 links the answer back to onActivityResult. If no recognizer can be started, the
     * exception is printed and nothing else happens.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.splashTitle));

        try {
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            a.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {

                // A null data intent means no result came back, so nothing is launched.
                if (requestCode == 100 && data != null) {

                    // The recognizer's candidate phrases, best first, become the rows of the next
                    // screen.
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent intent = new Intent(OtherActivtity.this,SugestionActivity.class);
                    intent.putExtra("data",result);
                    intent.putExtra("option",currentoption);
                    startActivity(intent);


                }
                break;
            }

        }
}
}
