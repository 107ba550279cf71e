// Replacement for the Contacts library's PhoneNumber (com.github.tamir7.contacts), which no
// registry serves: one phone number of a contact.
package com.github.tamir7.contacts;

public class PhoneNumber {
    private final String number;

    PhoneNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
