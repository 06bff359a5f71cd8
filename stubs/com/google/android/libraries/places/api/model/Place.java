package com.google.android.libraries.places.api.model;

/** Stand-in for the Places SDK place: its address components (null when unknown). */
public final class Place {
    private final AddressComponents addressComponents;

    public Place(AddressComponents addressComponents) {
        this.addressComponents = addressComponents;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
