package app.model;

import java.util.Date;

/**
 * The signed-in customer cached for the session: ids, access token and its expiry, the default
 * address id and the product the last order review points at.
 */
public class ShippingRequest extends t7.User {
    public String id;
    public String customerId;
    public String addressData;
    public String productId;
    public String firstName;
    public String lastName;
    public String phone;
    public Date tokenExpiry;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Date getTokenExpiry() {
        return tokenExpiry;
    }

    public String getAddressData() {
        return addressData;
    }

    public String getProductId() {
        return productId;
    }

    public void setTokenExpiry(Date tokenExpiry) {
        this.tokenExpiry = tokenExpiry;
    }

    /** The customer access token. */
    public String getToken() {
        // Returns the parent class's accessToken field. The expiry is not checked here, so callers
        // compare against tokenExpiry themselves.
        return accessToken;
    }

    /** The customer's storefront id (gid). */
    public String getRemoteId() {
        // Returns id, the same value that getId gives.
        return id;
    }
}
