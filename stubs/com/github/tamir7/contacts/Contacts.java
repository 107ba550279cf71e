// Replacement for the Contacts library (com.github.tamir7.contacts), which no registry serves: it
// reads the device's contacts through the ContentResolver and ContactsContract.
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        return new Query(context.getContentResolver());
    }
}
