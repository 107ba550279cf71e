/*
 * Serves as the home screen: five category buttons each open their activity and then try to show
 * an interstitial over it, a globe button opens a language picker, and the back key opens a quit
 * dialog. The picker saves both the chosen list position and its language code in "MY_PREFS" and
 * recreates the screen. The stored code is read at the start of each onCreate here, and
 * CommunincationActivity reads the same "languageCode" key. A single FbAddsClass instance is
 * shared by all buttons, so the ad it loaded on creation serves whichever button is tapped first.
 */
package com.fentevik.voicesearch.multilanguages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class MainActivity extends AppCompatActivity {
    ImageView socialapps,search_engine,shoppimg,com_info,others;
    FbAddsClass fbAdds;
    String languageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field default; the picker overwrites it before saving, and a position with no mapping in
        // the picker leaves "en" in place.
        languageCode="en";
        SharedPreferences pref = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        // The stored code is applied before setContentView; the field above is not used here, as
        // it only holds the picker's pending choice.
        new ChangeLanguage(this,pref.getString("languageCode", "en"));

        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        // Created once per activity instance, so its constructor starts loading an interstitial as
        // soon as the screen opens.
        fbAdds=new FbAddsClass(this);


        AdView adView=new AdView(this,getResources().getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adConatiner=findViewById(R.id.banner_container);
        adConatiner.addView(adView);
        adView.loadAd();


        ImageView bt=findViewById(R.id.gloab);
        // The shake animation from resources runs on the globe button when the screen is created.
        Animation a=AnimationUtils.loadAnimation(this,R.anim.shake_animation);
        bt.startAnimation(a);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newdialoginflate();
            }
        });

        socialapps=findViewById(R.id.social_apps);
        search_engine=findViewById(R.id.search_engine);
        shoppimg=findViewById(R.id.shopping);
        com_info=findViewById(R.id.coms_image);
        others=findViewById(R.id.other_image);
         socialapps.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The target activity is started before the ad, so the interstitial appears over
                 // the new screen; the single-argument showAdd does no navigation of its own.
                 Intent i=new Intent(MainActivity.this,SocialActivity.class);
                 startActivity(i);
                 fbAdds.showAdd(MainActivity.this);
                 // getFlag reflects the showAdd call just made: if no ad was loaded yet, for
                 // example right after startup, it returns 0 and a toast says so.
                 if (fbAdds.getFlag()==0)
                     Toast.makeText(getApplicationContext(), "Add not avalible", Toast.LENGTH_SHORT).show();
             }
         });
        search_engine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,SearchEngineAvtivity.class);
                startActivity(i);
                fbAdds.showAdd(MainActivity.this);
            }

        });
        shoppimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,ShoppingActivity.class);
                startActivity(i);
                fbAdds.showAdd(MainActivity.this);
            }
        });
        com_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,CommunincationActivity.class);
                startActivity(i);
                fbAdds.showAdd(MainActivity.this);
            }
        });
        others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,OtherActivtity.class);
                startActivity(i);
                fbAdds.showAdd(MainActivity.this);
            }
        });
        findViewById(R.id.add_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows an interstitial with no navigation; when none is ready it only requests
                // one, and no toast is shown here.
                fbAdds.showAdd(MainActivity.this);

            }
        });

    }

    private void newdialoginflate() {

        // Builds a single-choice list from languagesArray with the stored position preselected.
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.change_language_title))
                .items(R.array.languagesArray)
                .itemsCallbackSingleChoice(
                        getSharedPreferences("MY_PREFS", MODE_PRIVATE).getInt("which",11), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog md, View v, int which, CharSequence text) {
                                // The list position maps to a language code, so this order must
                                // match R.array.languagesArray exactly; for example which=14 gives
                                // "de". Positions above 34 match nothing and leave languageCode as
                                // it was.
                                if(which==0)
                                    languageCode="sq";
                                else if(which==1)
                                    languageCode="ar";
                                else if(which==2)
                                    languageCode="hy";
                                else if(which==3)
                                    languageCode="be";
                                else if(which==4)
                                    languageCode="bn";
                                else if(which==5)
                                    languageCode="bg";
                                else if(which==6)
                                    languageCode="zh";
                                else if(which==7)
                                    languageCode="hr";
                                else if(which==8)
                                    languageCode="cs";
                                else if(which==9)
                                    languageCode="da";
                                else if(which==10)
                                    languageCode="nl";
                                else if(which==11)
                                    languageCode="en";
                                else if(which==12)
                                    languageCode="fi";
                                else if(which==13)
                                    languageCode="fr";
                                else if(which==14)
                                    languageCode="de";
                                else if(which==15)
                                    languageCode="el";
                                else if(which==16)
                                    languageCode="hi";
                                else if(which==17)
                                    languageCode="hu";
                                else if(which==18)
                                    languageCode="in";
                                else if(which==19)
                                    languageCode="it";
                                else if(which==20)
                                    languageCode="ja";
                                else if(which==21)
                                    languageCode="ko";
                                else if(which==22)
                                    languageCode="ms";
                                else if(which==23)
                                    languageCode="no";
                                else if(which==24)
                                    languageCode="pl";
                                else if(which==25)
                                    languageCode="pt";
                                else if(which==26)
                                    languageCode="ro";
                                else if(which==27)
                                    languageCode="ru";
                                else if(which==28)
                                    languageCode="sr";
                                else if(which==29)
                                    languageCode="es";
                                else if(which==30)
                                    languageCode="sv";
                                else if(which==31)
                                    languageCode="tr";
                                else if(which==32)
                                    languageCode="uk";
                                else if(which==33)
                                    languageCode="ur";
                                else if(which==34)
                                    languageCode="vi";


                                // Position and code are saved separately: the position preselects
                                // the list next time, and the code is what onCreate and
                                // CommunincationActivity read.
                                getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit().putInt("which", which).apply();
                                getSharedPreferences("MY_PREFS", MODE_PRIVATE)
                                        .edit()
                                        .putString("languageCode", languageCode)
                                        .apply();
                                // restart this screen so the new language is applied
                                startActivity(getIntent());
                                finish();
                                // Zero animations make the restart look like an in-place refresh
                                // instead of a screen transition.
                                overridePendingTransition(0, 0);
                                return true;
                            }
                        })
                .positiveText(getResources().getString(R.string.select))
                .negativeText(getResources().getString(R.string.cancel))
                .show();

    }

    @Override
    public void onBackPressed() {

           LovelyStandardDialog dialog=new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                    .setTopColorRes(R.color.colorPrimary)
                    .setPositiveButtonColor(getResources().getColor(android.R.color.black))
                    .setNegativeButtonColor(getResources().getColor(android.R.color.black))
                    .setNeutralButtonColor(getResources().getColor(R.color.colorPrimary))
                    .setIcon(R.drawable.smallicon)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(getResources().getString(R.string.lovely_dialog_message))
                    .setPositiveButton(getResources().getString(R.string.quit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Brings the home screen to the front as this activity finishes.
                            Intent a = new Intent(Intent.ACTION_MAIN);
                            a.addCategory(Intent.CATEGORY_HOME);
                            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(a);
                            finish();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setNeutralButton(getResources().getString(R.string.feedback), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the store listing for the fixed package id given here through
                            // the market: scheme.
                            Uri uri = Uri.parse("market://details?id=" + "com.fentevik.voicesearch.multilanguages.free");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Checks first that some app can handle the market: intent, since
                            // starting an unhandled intent throws ActivityNotFoundException; with
                            // none, the tap does nothing.
                            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                startActivity(intent);
                            }
                        }
                    });

        dialog.show();



    }

}
