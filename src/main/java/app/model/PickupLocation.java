/*
 * Plain holder for a pick-up location; city, country and phone have no getters and are read
 * through the public fields.
 */
package app.model;

/**
 * A store location offered for local pick-up.
 */
public class PickupLocation {
    public String id;
    public String name;
    public String address;
    public String city;
    public String country;
    public String phone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
