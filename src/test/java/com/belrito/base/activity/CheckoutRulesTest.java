package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.fragment.CommonShippingFragment;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The rules of the native checkout's address and rate steps (the store's web checkout off for signed-in customers). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {
    /**
     * Runs once for the whole class, so every test here shares one set of servers.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    /**
     * Runs once, after the last test of the class.
     */
    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** A signed-in customer's Next needs an address; the form follows the country picked, refuses an empty required field, then a name without a last name;
     * a place picked fills the city from its locality, not from the region after it. */
    @Test
    public void addressRequiredFieldsAndLastName() throws Exception {
        CommonChooseAdressActivity address = CheckoutTry.addressScreen("sam@example.com").get();
        // Nothing is chosen on a fresh screen, so Next must stop at the required-fields warning
        // and not open the review.
        address.nextButton.performClick();
        assertEquals("[WARNING, Please fill in all required fields., OK]", AccountTry.dialog());

        address.addNewLayout.performClick();
        CommonShippingFragment form = (CommonShippingFragment) CheckoutTry.next(address, CommonCheckoutActivity.class)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        // The country is set before the fields are filled, because the form follows the country
        // picked.
        form.countryPicker.setCountryForNameCode("CA");
        assertEquals("Canada", form.countryText.getText().toString());
        // The last field (the postcode, "04101" below) is empty, so Save must stop at the
        // all-fields warning.
        CheckoutTry.fill(form, "Sam Lee", "1 Harbor Road", "Portland", "");
        form.saveButton.performClick();
        assertEquals("[WARNING, Please fill in all fields., OK]", AccountTry.dialog());
        // Every field is filled but the name is one word, so only the last-name check can refuse
        // it.
        CheckoutTry.fill(form, "Sam", "1 Harbor Road", "Portland", "04101");
        form.saveButton.performClick();
        assertEquals("[WARNING, Please enter a last name., OK]", AccountTry.dialog());
        // A refused form must leave no shipping address behind.
        assertEquals(null, BelritoApplication.instance.shippingAddress);
        // The locality comes before the region in the place's components; the city must take
        // "Bath", never "England".
        new app.checkout2.CountrySelectionHandler(form, 0).onSuccess(new FetchPlaceResponse(new Place(new AddressComponents(List.of(
                new AddressComponent("Bath", "Bath", List.of("locality")), new AddressComponent("England", "ENG", List.of("administrative_area_level_1")))))));
        assertEquals("Bath", form.cityText.getText().toString());
    }

    /** The offline dialog that the shipping steps show: its cancel runs the action it is given. */
    @Test
    public void theOfflineDialogsCancelRunsItsAction() throws Exception {
        // A bare FragmentActivity is enough to host the dialog, with no checkout behind it.
        android.app.Activity screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<String> ran = new java.util.ArrayList<>();
        // The retry action also records into the list, so "[cancel]" proves only the cancel action
        // ran.
        new app.checkout.AlertDialogHelper(screen).showNoInternetDialog(() -> ran.add("try again"), true, () -> ran.add("cancel"));
        AccountTry.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "CANCEL");
        assertEquals("[cancel]", ran.toString());
    }

    /** Loading the cart while no checkout exists is reported as failed. */
    @Test
    public void aCartLoadWithoutACheckoutIsReportedAsFailed() {
        // With no checkout the load takes its failure path.
        BelritoApplication.instance.checkout = null;
        List<Boolean> answers = new java.util.ArrayList<>();
        app.shopify.api.ShopifyRequests.loadCartAndCheckout(BelritoApplication.instance, (success, args) -> answers.add(success));
        // Exactly one answer, false: the callback still runs once and is not skipped.
        assertEquals("[false]", answers.toString());
    }

    /** A shipping answer that comes after the form is left is dropped. */
    @Test
    public void aShippingAnswerAfterTheFormIsLeftIsDropped() {
        // A fragment never attached plays one the user has left.
        CommonShippingFragment left = new CommonShippingFragment();
        // Neither callback may touch the fragment's views; the test passes by throwing nothing.
        new app.checkout2.ShippingStateCallback(left, null, 0).onResult(true, new Object[0]);
        new app.callbacks.ServiceResultCallback(left, "", null, "", null).onResult(true, new Object[0]);
    }

    /** Rates come for an address only: a review before the checkout has one shows the no-shipping alert. */
    @Test
    public void noRatesWithoutAddress() throws Exception {
        CommonBasketActivity basket = BasketTest.openBasket(BasketTest.JACKET);
        // With "from" set to "basket" the review opens directly, so the checkout has no address
        // when rates are asked for.
        Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("from", "basket")).setup();
        AppRun.settle(2000);
        assertEquals("[WARNING, No shipping method is available for this address., OK]", AccountTry.dialog());
    }

    /** The account's address book lists the customer's saved addresses; a new one is saved to the account, so a fresh load lists it too;
     * a deleted one is gone; an edited one is saved with the change. */
    @Test
    public void accountAddressBookSavesToTheAccount() throws Exception {
        // Jane's book starts with one saved address.
        org.robolectric.android.controller.ActivityController<CommonChooseAdressActivity> controller = CheckoutTry.janesAddressBook();
        CommonChooseAdressActivity book = controller.get();
        assertEquals(1, book.addressRecycler.getAdapter().getItemCount());
        assertEquals("12 Market St", book.chosenAddress().n());

        book.addNewLayout.performClick();
        CommonCheckoutActivity addScreen = CheckoutTry.next(book, CommonCheckoutActivity.class);
        CommonShippingFragment form = (CommonShippingFragment) addScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        CheckoutTry.fill(form, "Jane Doe", "9 Elm St", "Springfield", "62702");
        form.saveButton.performClick();
        AppRun.settle(2000);
        assertTrue(addScreen.isFinishing()); // the first address saved closes the form
        // Emptying the cache makes the restart reload from the account, so the count of 2 cannot
        // come from the local list.
        com.belrito.base.util.CacheManager.getInstance().addresses.clear();
        // This sequence replays leaving the screen and coming back, which reloads the list.
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
        CommonChooseAdressActivity.AddressAdapter list = (CommonChooseAdressActivity.AddressAdapter) book.addressRecycler.getAdapter();
        assertEquals(2, list.getItemCount());
        // The new address is listed after the one already saved.
        assertEquals("9 Elm St", ((com.shopify.buy3.b_2.g5_2) list.addresses.get(1)).n());

        ((android.view.ViewGroup) book.addressRecycler.getChildAt(1)).getChildAt(1).performClick();
        AppRun.settle(2000);
        assertEquals(1, book.addressRecycler.getAdapter().getItemCount());

        ((android.view.ViewGroup) book.addressRecycler.getChildAt(0)).getChildAt(2).performClick();
        CommonCheckoutActivity editScreen = CheckoutTry.next(book, CommonCheckoutActivity.class);
        form = (CommonShippingFragment) editScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("12 Market St", form.address1Input.getText().toString());
        form.address1Input.setText("14 Market St");
        form.saveButton.performClick();
        AppRun.settle(2000);
        assertTrue(editScreen.isFinishing());
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
        assertEquals("14 Market St", book.chosenAddress().n());
    }
}
