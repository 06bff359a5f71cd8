package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Stand-in for the Places SDK session token: a random id. */
public final class AutocompleteSessionToken {
    public final String id = UUID.randomUUID().toString();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
