// Replacement for the Contacts library's Query (com.github.tamir7.contacts), which no registry
// serves: finds the device's contacts with their phone numbers through ContactsContract.
package com.github.tamir7.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    private final ContentResolver resolver;
    private boolean hasPhoneNumber;

    Query(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** Keeps only the contacts that have at least one phone number. */
    public Query hasPhoneNumber() {
        hasPhoneNumber = true;
        return this;
    }

    public List<Contact> find() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                hasPhoneNumber ? ContactsContract.Contacts.HAS_PHONE_NUMBER + "=?" : null,
                hasPhoneNumber ? new String[]{"1"} : null, null);
        try {
            while (cursor.moveToNext()) {
                contacts.put(cursor.getLong(0), new Contact(cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        Cursor phones = resolver.query(Phone.CONTENT_URI, new String[]{Phone.CONTACT_ID, Phone.NUMBER},
                null, null, null);
        try {
            while (phones.moveToNext()) {
                Contact contact = contacts.get(phones.getLong(0));
                if (contact != null) {
                    contact.getPhoneNumbers().add(new PhoneNumber(phones.getString(1)));
                }
            }
        } finally {
            phones.close();
        }
        return new ArrayList<>(contacts.values());
    }
}
