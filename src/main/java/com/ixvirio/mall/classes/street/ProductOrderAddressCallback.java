package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.Contact;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The address book, from which the order screen takes the default address (else the first).
 */
class ProductOrderAddressCallback extends NetworkErrorHandler {

    final StreetProductOrderActivity activity;

    ProductOrderAddressCallback(StreetProductOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        ArrayList contacts = Contact.getContactList(response.optJSONArray("data"));
        Contact chosen = contacts.isEmpty() ? null : (Contact) contacts.get(0);
        for (int i = 0; i < contacts.size(); i++) {
            if (((Contact) contacts.get(i)).isDefault()) {
                chosen = (Contact) contacts.get(i);
            }
        }
        // An address the user has chosen meanwhile stays.
        if (activity.contact == null) {
            activity.showContact(chosen);
        }
    }
}
