/*
 * Builds a snapshot of the saved customer details. The fields are read once, in the constructor,
 * so later changes to the preferences are not seen by an existing object.
 */
package tracking;

import android.content.SharedPreferences;

import com.belrito.BelritoApplication;

/** The signed-in customer as event "customer_properties" (read from the saved customer details). */
public class CustomerProperties {
    public String $id;
    public String $email;
    public String $first_name;
    public String $last_name;
    public String $phone_number;

    public CustomerProperties() {
        SharedPreferences prefs = BelritoApplication.instance.prefs;
        // Any key that was never saved leaves its field null, the default given to getString.
        $id = prefs.getString("customerId", null);
        $email = prefs.getString("email", null);
        $first_name = prefs.getString("firstName", null);
        $last_name = prefs.getString("lastName", null);
        $phone_number = prefs.getString("phone", null);
    }
}
