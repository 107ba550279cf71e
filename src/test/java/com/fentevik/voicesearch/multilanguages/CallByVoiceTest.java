/*
 * Runs the call-by-voice path under Robolectric. A fake contacts provider is registered under the
 * contacts authority before each test. sayAndTap opens the suggestion list with the call option
 * and taps the first phrase. Without READ_CONTACTS the only thing that appears is a permission
 * request. With the permission, matching contacts are listed in a dialog and the picked one starts
 * a dial intent. When nothing matches, the not-found toast is shown.
 */
package com.fentevik.voicesearch.multilanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Call by voice: a phrase picked on the suggestion list is looked up in the device's contacts. */
@RunWith(RobolectricTestRunner.class)
public class CallByVoiceTest {

    /** The device's contacts provider, as ContactsContract describes its tables. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * In-memory database built in onCreate and read by query.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Table and column names match ContactsContract: Contacts._ID, DISPLAY_NAME and
            // HAS_PHONE_NUMBER, plus Phone.CONTACT_ID and Phone.NUMBER, which is data1.
            db.execSQL("CREATE TABLE contacts (_id INTEGER, display_name TEXT, has_phone_number INTEGER)");
            db.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT)");
            // Annika is flagged as having no phone and has no phones row. A search for ann should
            // therefore find only Anna and Joanne, in that order. Anna has two numbers and Joanne
            // has one.
            db.execSQL("INSERT INTO contacts VALUES (1, 'Anna', 1), (2, 'Joanne', 1), (3, 'Annika', 0),"
                    + " (4, 'Bob', 1)");
            db.execSQL("INSERT INTO phones VALUES (1, '555-0101'), (1, '555-0102'), (2, '555-0202'),"
                    + " (4, '555-0404')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                            String sortOrder) {
            // The last path segment picks the table: Contacts.CONTENT_URI ends in contacts and
            // Phone.CONTENT_URI ends in phones.
            return db.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null,
                    sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void registerContacts() {
        // Runs before each test, so every test reads the same four contacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    private static SugestionActivity sayAndTap(String phrase) {
        SugestionActivity activity = SugestionActivityTest.open(R.string.call, phrase);
        SugestionActivityTest.row(activity, 0).performClick();
        return activity;
    }

    @Test
    public void withoutThePermissionItOnlyAsksForIt() {
        SugestionActivity activity = sayAndTap("ann");
        // Request code 1 is the one expected for the contacts permission, and no dialog or toast
        // may appear until it is granted.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void matchingContactsAreOfferedAndThePickedOneIsDialled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Upper case on purpose: Anna and Joanne match only if the lookup ignores case and matches
        // inside names.
        SugestionActivity activity = sayAndTap("ANN");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Number to Call", shadowOf(dialog).getTitle().toString());
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Joanne", dialog.getListView().getAdapter().getItem(1));

        // Item 1 is Joanne, whose only number must end up in the tel: URI.
        shadowOf(dialog).clickOnItem(1);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0202", dial.getDataString());
    }

    @Test
    public void noMatchingContactShowsNotFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SugestionActivity activity = sayAndTap("zed");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.notFound), ShadowToast.getTextOfLatestToast());
    }
}
