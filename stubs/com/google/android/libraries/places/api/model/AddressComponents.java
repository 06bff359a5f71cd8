package com.google.android.libraries.places.api.model;

import java.util.List;

/** Stand-in for the Places SDK list of address components. */
public final class AddressComponents {
    private final List<AddressComponent> list;

    public AddressComponents(List<AddressComponent> list) {
        this.list = list;
    }

    public List<AddressComponent> asList() {
        return list;
    }
}
