/*
 * Holds one interstitial ad and shows it before or alongside navigation. The constructor starts
 * loading an ad at once, and each dismissal or miss requests a fresh one, so a later call can find
 * one ready. The three show variants differ in what follows the ad: starting an intent, starting
 * an intent for a result with request code 100, or nothing at all. In the last case, flag records
 * whether an ad was available, for getFlag to report.
 */
package com.fentevik.voicesearch.multilanguages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FbAddsClass{
    /**
     * Replaced by a new instance on every requestInterstitialAd call; each show method checks
     * isAdLoaded on whichever instance is current.
     */
    private InterstitialAd interstitialAd;
    String TAG;
    /**
     * 1 when the last single-argument showAdd found a loaded ad, 0 when it did not; the
     * constructor sets 1 and the other show methods leave it untouched.
     */
    int flag;


    public FbAddsClass(Context context) {
        requestInterstitialAd(context);
        TAG="***FBADDS";
        Log.e(TAG,"constructor called");
        flag=1;
    }

    private void requestInterstitialAd(Context context) {
        Log.e(TAG,"first load call");
        // A new ad object is created for each request instead of reloading the old one, so a
        // listener set on the previous object does not carry over to it.
        interstitialAd=new InterstitialAd(context,context.getResources().getString(R.string.interstitial_ad_id));
        interstitialAd.loadAd();
        Log.e(TAG,"load call");

    }
    /**
     * With a loaded ad, the intent starts on dismissal, or on onError if the shown ad reports one
     * instead. Without one, a reload begins and the intent starts at once.
     */
    public void showAdd(final Context context, final Intent intent){
        Log.e(TAG,"first add show");
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
            Log.e(TAG,"add showed");
            // The listener is attached after show(); navigation waits for onInterstitialDismissed,
            // which also requests the next ad before starting the intent.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG,"Error called");
                    context.startActivity(intent);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG,"on add loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e(TAG,"on add clicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e(TAG,"on add impression");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG,"Add displayed");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG,"add dismissed");
                    requestInterstitialAd(context);
                    context.startActivity(intent);


                }
            });
        }
        else
        {
            Log.e(TAG,"else side called");
            // No ad ready: request one for the next call and navigate right away so the user is
            // not held up.
            requestInterstitialAd(context);
            context.startActivity(intent);
        }
    }
    /**
     * Shows an ad without navigating; the caller starts its own activity. It updates flag for
     * getFlag.
     */
    public void showAdd(final Context context){
        Log.e(TAG,"first add show");
        if (interstitialAd.isAdLoaded()){
            flag=1;
            interstitialAd.show();
            Log.e(TAG,"add showed");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG,"Error called");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG,"on add loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e(TAG,"on add clicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e(TAG,"on add impression");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG,"Add displayed");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG,"add dismissed");
                    requestInterstitialAd(context);


                }
            });
        }
        else
        {
            // Zero tells getFlag callers that nothing was shown; MainActivity uses it to decide on
            // a toast.
            flag=0;
            Log.e(TAG,"else side called");
            requestInterstitialAd(context);

        }
    }
    /**
     * Like the two-argument showAdd, but launches the intent with startActivityForResult and
     * request code 100, so the result returns to the calling activity's onActivityResult. context
     * must be an Activity, since each path casts it.
     */
    public void showAddSecond(final Context context,final Intent intent){
        if (interstitialAd.isAdLoaded()){
            interstitialAd.show();
            Log.e(TAG,"add showed");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG,"Error called");
                    ((Activity)context).startActivityForResult(intent,100);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG,"on add loaded");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e(TAG,"on add clicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e(TAG,"on add impression");
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG,"Add displayed");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG,"add dismissed");
                    requestInterstitialAd(context);
                    ((Activity)context).startActivityForResult(intent,100);


                }
            });
        }
        else
        {
            Log.e(TAG,"else side called");
            requestInterstitialAd(context);
            ((Activity)context).startActivityForResult(intent,100);
        }
    }
    /**
     * Reflects only the most recent single-argument showAdd call, so read it right after that
     * call.
     */
    public int getFlag(){
        return flag;
    }
}
