/*
 * Displays, as a list, the recognized phrases sent by the search screens, handing them and the
 * chosen target label to MyAdapter. It applies the stored language and loads a banner ad. Its back
 * control opens MainActivity instead of returning to the previous screen.
 */
package com.fentevik.voicesearch.multilanguages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class SugestionActivity extends AppCompatActivity {
    ArrayList<String> sugestions;
    String option;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        String restoredText = prefs.getString("languageCode", "en");
        new ChangeLanguage(this,restoredText);

        setContentView(R.layout.activity_sugestion);
        final AdView adView = new AdView(this, getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90);


        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);
// Request an ad
        adView.loadAd();
        getSupportActionBar().hide();
        findViewById(R.id.backcall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity and closes this screen rather than popping back to the screen
                // that launched it.
                Intent intent=new Intent(SugestionActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

       try {
           // If the intent has no extras, getExtras() returns null and the resulting exception is
           // caught below, leaving the list without an adapter.
           sugestions = (ArrayList<String>) getIntent().getExtras().get("data");
           option = (String) getIntent().getExtras().get("option");


           RecyclerView recyclerView=findViewById(R.id.suggestion_list);
           recyclerView.setLayoutManager(new LinearLayoutManager(this));
           // The adapter receives both the application context and this activity, along with the
           // phrases and the label.
           MyAdapter myAdapter=new MyAdapter(getApplicationContext(),this,sugestions,option);
           recyclerView.setAdapter(myAdapter);
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }

}
