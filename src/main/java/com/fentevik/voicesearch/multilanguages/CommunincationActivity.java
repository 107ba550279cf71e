/*
 * Offers six communication targets as image buttons. Tapping one records that target's label and
 * launches the platform speech recognizer in the language saved under "languageCode" in
 * "MY_PREFS". When the recognizer returns, its spoken candidates and the recorded label go
 * together to SugestionActivity. The label waits in currentoption between the tap and
 * onActivityResult, so it must be set before startVoiceInput runs. A banner ad is added to the
 * layout's banner container on creation.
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

public class CommunincationActivity extends AppCompatActivity {
    ImageView flipboard,reditt,sms,news,wikipidia,call;
    String currentoption;
    String languageCode;
    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        // Falls back to "en" when no language has been chosen yet; the value is read only here, so
        // a change saved elsewhere takes effect on the next onCreate.
        languageCode=pref.getString("languageCode", "en");

        new ChangeLanguage(this,languageCode);
        // Starts empty; each button below overwrites it before recognition starts, and
        // onActivityResult forwards whatever it holds.
        currentoption="";
        setContentView(R.layout.communincation_layout);
        getSupportActionBar().hide();
        // The banner is built in code and placed into the layout's container, so setContentView
        // must come first for findViewById to find that container.
        AdView adView=new AdView(this,getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adConatiner=findViewById(R.id.banner_container);
        adConatiner.addView(adView);
        adView.loadAd();

        findViewById(R.id.backcall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.flipboard_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener stores its label first, because onActivityResult reads
                // currentoption to tell SugestionActivity which target was tapped.
                currentoption  =getString(R.string.flipboard);
                startVoiceInput();
            }
        });
        findViewById(R.id.redict_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption  =getString(R.string.reddit);
                startVoiceInput();
            }
        });
        findViewById(R.id.sms_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption = getString(R.string.sms);
                startVoiceInput();
            }
        });
        findViewById(R.id.news_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption = getString(R.string.news);
                startVoiceInput();
            }
        });
        findViewById(R.id.wiki_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption = getString(R.string.wikipedia);
                startVoiceInput();
            }
        });
        findViewById(R.id.cal_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentoption = getString(R.string.call);
                startVoiceInput();
            }
        });
    }


    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model asks for general dictation rather than short command phrases.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // languageCode is the stored preference, so recognition uses the language picked on the
        // home screen.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.splashTitle));
        try {
            // Request code 100 is the value onActivityResult matches; changing one means changing
            // the other.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException a) {
            a.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100: {
                // When the recognizer returns no data intent nothing happens; resultCode is not
                // examined, so any returned intent is forwarded.
                if (data!=null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent i=new Intent(this,SugestionActivity.class);
                    // The recognizer's candidate list goes under "data" and the tapped target's
                    // label under "option"; the list is null if the returned intent lacks
                    // EXTRA_RESULTS.
                    i.putExtra("data",result);
                    i.putExtra("option",currentoption);
                    startActivity(i);
                }
                break;
            }

        }
    }


}
