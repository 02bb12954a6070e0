/*
 * Drives the shipping-address screens end to end against the stub ShopServer: the list screen
 * opened from the My tab, the add or edit form it starts, and the server's addresses rows. Each
 * test creates its own user and opens the list through openAddresses. It pauses the list with
 * leave before a form starts and resumes it with back after the form finishes, and the list's
 * refresh is checked only after that resume. Adapter position 0 holds the add row, so addresses
 * start at position 1, and row reads them after forcing a rebind.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.heelscrush.pumps.R;

import org.junit.Test;

import java.util.List;

import app.CheckoutTestCase;
import app.binding.ShippingAddressItemBinding;
import stubs.server.ShopServer;

/** Job 28: the shipping addresses, reached from the "My" tab. */
public class ShippingAddressActivityTest extends CheckoutTestCase {

    @Test
    public void anAddressIsAddedWithTheCountryAndStatePickers() {
        int user = ShopServer.newUser("address28@example.com", "secret17");
        ShippingAddressActivity list = openAddresses("address28@example.com");
        // With no addresses the adapter still holds one item, the add row that is tapped at
        // position 0 below.
        waitFor("the empty list", () -> list.binding.addressList.getAdapter().getItemCount() == 1);

        leave(list);
        tap(list.binding.addressList.findViewHolderForAdapterPosition(0).itemView);
        AddingShippingAdressActivity form = open(nextStarted());
        tap(form.binding.addText);
        // The submit button and the state field both refuse to act before a country is chosen,
        // each showing the same toast.
        assertEquals("Please choose a country", latestToast());
        tap(form.binding.zoneLayout);
        assertEquals("Please choose a country", latestToast());

        // Country wheel position 0 is expected to give the United States with its +1 prefix; zone
        // wheel position 2 then gives Texas.
        pick(form, form.binding.countryLayout, 0);
        assertEquals("United States", form.binding.countryText.getText().toString());
        assertEquals("+1", form.binding.areaNumText.getText().toString());
        pick(form, form.binding.zoneLayout, 2);
        assertEquals("Texas", form.binding.zoneText.getText().toString());
        fillContact(form, "5550199", "5 Main St", "77001", "Houston");
        tap(form.binding.addText);
        waitFor("the saved form closing", form::isFinishing);

        // Resuming the paused list is what brings the saved address in; the wait polls the
        // activity's addresses list rather than the adapter.
        back(list);
        waitFor("the new address", () -> list.addresses.size() == 1);
        // Position 1 because position 0 is the add row. The name line joins first and last name
        // with prefix and mobile, and the detail line runs street, city, post code, state,
        // country.
        ShippingAddressItemBinding row = row(list, 1);
        assertEquals("Ann Lee +15550199", row.nameText.getText().toString());
        assertEquals("5 Main St, Houston, 77001, Texas, United States", row.detailText.getText().toString());
        // The first address a user adds is shown as the default although the form's default switch
        // was never touched.
        assertEquals(View.VISIBLE, row.defaultText.getVisibility());
        // The state picked at zone wheel position 2 is stored on the server as state_id 3.
        assertEquals("3", ShopServer.rowsOf("addresses", user).get(0).get("state_id").getAsString());
    }

    @Test
    public void anAddressIsEditedIntoTheDefaultAndAnotherDeleted() {
        int user = ShopServer.newUser("address28b@example.com", "secret17");
        // Two addresses, one from addAddress and a non-default one seeded second, so on the list
        // they sit at positions 1 and 2.
        addAddress(user);
        ShopServer.addRow("addresses", "user_id", user, "first_name", "Ann", "last_name", "Lee", "country_id", 2, "state_id", 4,
                "city", "London", "address", "2 High St", "post_code", "N1 1AA", "phone", "2070000000", "is_default", "0");
        ShippingAddressActivity list = openAddresses("address28b@example.com");
        waitFor("the addresses", () -> list.addresses.size() == 2);

        leave(list);
        tap(row(list, 2).editImage);
        AddingShippingAdressActivity form = open(nextStarted());
        // The edit form must look the stored country and state ids up in its own lists before it
        // can show the state name; zoneIndex reaching 0 is taken as the sign that the lookup has
        // run.
        waitFor("the address's country and state looked up", () -> zoneIndex(form) == 0);
        assertEquals("London", form.binding.cityEdit.getText().toString());
        assertEquals("England", form.binding.zoneText.getText().toString());
        form.binding.cityEdit.setText("Manchester");
        // Turning the default switch on for the second address must move the default flag off the
        // first one on the server.
        form.binding.onButton.setChecked(true);
        tap(form.binding.addText);
        waitFor("the saved form closing", form::isFinishing);

        List<JsonObject> saved = ShopServer.rowsOf("addresses", user);
        // Rows are read in insertion order: index 0 is the addAddress row, index 1 the edited one,
        // which keeps state_id 4 while its city changes.
        assertEquals("0", saved.get(0).get("is_default").getAsString());
        assertEquals("1", saved.get(1).get("is_default").getAsString());
        assertEquals("Manchester", saved.get(1).get("city").getAsString());
        assertEquals("4", saved.get(1).get("state_id").getAsString());

        back(list);
        waitFor("the new default shown", () -> row(list, 2).defaultText.getVisibility() == View.VISIBLE);
        // Deleting the address at position 1 leaves the edited one, which then moves up to
        // position 1.
        tap(row(list, 1).deleteImage);
        waitFor("the deletion", () -> ShopServer.rowsOf("addresses", user).size() == 1);
        waitFor("one row left", () -> list.addresses.size() == 1);
        assertTrue(row(list, 1).detailText.getText().toString().startsWith("2 High St, Manchester"));
    }

    @Test
    public void aZonePickedRightAfterAnotherCountryIsOneOfThatCountrysZones() {
        int user = ShopServer.newUser("address28c@example.com", "secret17");
        ShippingAddressActivity list = openAddresses("address28c@example.com");
        waitFor("the empty list", () -> list.binding.addressList.getAdapter().getItemCount() == 1);
        leave(list);
        tap(list.binding.addressList.findViewHolderForAdapterPosition(0).itemView);
        AddingShippingAdressActivity form = open(nextStarted());
        pick(form, form.binding.countryLayout, 0);
        pick(form, form.binding.zoneLayout, 2);
        assertEquals("Texas", form.binding.zoneText.getText().toString());

        // the United Kingdom, and the zone row at once, before the kingdom's states are in
        View decor = form.getWindow().getDecorView();
        tap(form.binding.countryLayout);
        ConfirmOrderActivityTest.wheels(decor).get(0).setCurrentItem(1);
        withText(decor, "Confirm").performClick();
        // The zone field is pressed straight after the country confirm; pick below then finds a
        // wheel already open and does not tap again.
        form.binding.zoneLayout.performClick();
        pick(form, form.binding.zoneLayout, 9); // the wheel's last row
        // Position 9 must name a zone of the newly chosen country, and the saved row pairs
        // country_id 2 with state_id 5, so zones left over from the first country would fail
        // either check.
        assertEquals("Scotland", form.binding.zoneText.getText().toString());
        fillContact(form, "7700900", "3 Rose St", "EH2 2PR", "Edinburgh");
        tap(form.binding.addText);
        waitFor("the saved form closing", form::isFinishing);
        JsonObject saved = ShopServer.rowsOf("addresses", user).get(0);
        assertEquals("2", saved.get("country_id").getAsString());
        assertEquals("5", saved.get("state_id").getAsString());
    }

    // ---- helpers ----

    static ShippingAddressActivity openAddresses(String email) {
        // Signs in, switches to tab index 4, the My tab, and taps its shipping-address item; the
        // started intent is opened as the list activity.
        MainActivity main = startSignedIn(email);
        tapTab(main, 4);
        tap(main.findViewById(R.id.item_shipping_address));
        return open(nextStarted());
    }

    /** Fills the form's text fields for Ann Lee. */
    static void fillContact(AddingShippingAdressActivity form, String mobile, String street, String zip, String city) {
        form.binding.contactNameEdit.setText("Ann");
        form.binding.lastNameEdit.setText("Lee");
        form.binding.mobileEdit.setText(mobile);
        form.binding.streetEdit.setText(street);
        form.binding.zipEdit.setText(zip);
        form.binding.cityEdit.setText(city);
    }

    /** Opens a picker by tapping its field, turns its wheel to the position and confirms. */
    static void pick(AddingShippingAdressActivity form, View field, int position) {
        View decor = form.getWindow().getDecorView();
        // The field is tapped again on each poll until a wheel appears in the window's decor view,
        // so a press that opens nothing is retried, and an open picker is not tapped again.
        waitFor("the picker", () -> {
            if (ConfirmOrderActivityTest.wheels(decor).isEmpty()) tap(field);
            return !ConfirmOrderActivityTest.wheels(decor).isEmpty();
        });
        // Turning the first wheel and then pressing the Confirm text is what commits the choice to
        // the form.
        ConfirmOrderActivityTest.wheels(decor).get(0).setCurrentItem(position);
        tap(withText(decor, "Confirm"));
    }

    /** The state the form has matched in its list (it keeps this to itself). */
    static int zoneIndex(AddingShippingAdressActivity form) {
        try {
            // Reads the private field by reflection; a missing field becomes an AssertionError, so
            // the test fails with the cause attached.
            java.lang.reflect.Field f = AddingShippingAdressActivity.class.getDeclaredField("zoneIndex");
            f.setAccessible(true);
            return f.getInt(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static ShippingAddressItemBinding row(ShippingAddressActivity list, int position) {
        // Rebinding the whole list makes the rows reflect the activity's current addresses; the
        // wait, whose condition holds at once, stands for the layout pass its message names, since
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        list.binding.addressList.getAdapter().notifyDataSetChanged();
        waitFor("the list laid out", () -> true);
        return ShippingAddressItemBinding.bind(list.binding.addressList.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The list screen goes to the background while another screen is on top... */
    static void leave(ShippingAddressActivity list) {
        // Pausing by hand stands in for the form covering the list; the matching resume in back is
        // what the tests rely on to see new data.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
    }

    /** ... and comes back when that one closes. */
    static void back(ShippingAddressActivity list) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
    }
}
