/*
 * Shows a full-screen splash and applies the stored language. After a five-second background wait,
 * it either requests the INTERNET permission or moves straight to MainActivity. Both routes end
 * the same way: MainActivity is started, FbAddsClass.showAdd is called and the splash finishes.
 * hasPermissions decides which route is taken, and request code 150 links the permission request
 * to onRequestPermissionsResult.
 */
package com.fentevik.voicesearch.multilanguages;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SplashActivity extends AppCompatActivity {

    /**
     * These permissions are checked by hasPermissions and requested with code 150 if any are
     * missing.
     */
    String[] PERMISSIONS = {
            Manifest.permission.INTERNET
    };
    FbAddsClass fbAdds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        String restoredText = prefs.getString("languageCode", "en");
        new ChangeLanguage(this,restoredText);

        setContentView(R.layout.activity_splash);
        // Created before the thread starts, because both exit paths call showAdd on it.
        fbAdds=new FbAddsClass(this);
        getSupportActionBar().hide();
        Thread thread=new Thread(){
            @Override
            public void run() {

                try {
                    // Waits 5000 ms (five seconds) off the UI thread so the splash layout stays
                    // visible.
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // This is inside finally, so the app still moves on even if the sleep is
                    // interrupted, unless the user has already left the splash screen with back.
                    if (isFinishing()) {
                        return;
                    }
                    if (!hasPermissions(SplashActivity.this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(SplashActivity.this, PERMISSIONS, 150);
                    } else {

                                Intent intent=new Intent(SplashActivity.this,MainActivity.class);
                                startActivity(intent);
                                fbAdds.showAdd(SplashActivity.this);
                                finish();


                    }
                }
            }
        };
        thread.start();


    }

    /**
     * Returns true without checking when running below API 23 (M) or when context or permissions
     * is null. Otherwise it returns false at the first permission not granted, so an empty array
     * also yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 150: {
                // grantResults is not read, so MainActivity opens whether the permission was
                // granted or denied.
                startActivity(new Intent(this, MainActivity.class));
                fbAdds.showAdd(this);
                finish();
            }

        }
    }
}
