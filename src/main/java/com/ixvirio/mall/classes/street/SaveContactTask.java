/*
 * Applies a save-contact JSON response to the add-or-edit activity, building the saved Contact
 * from the fields kept on the request.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.model.Contact;

import org.json.JSONObject;

class SaveContactTask implements Runnable {
    final SaveContactRequest owner;
    final JSONObject response;

    SaveContactTask(SaveContactRequest saveContactRequest, JSONObject jSONObject) {
        this.owner = saveContactRequest;
        this.response = jSONObject;
    }

    @Override
    public void run() {
        // Finishing runs first, on success and failure alike.
        this.owner.activity.onRequestFinished();
        if (this.response.optBoolean("success")) {
            int contactId;
            int currentId = this.owner.activity.contact.getId();
            // Takes the id from data.contact_id when a data object is present, else the activity's
            // current contact id. For example, with no data and a current id of 7, the id is 7. If
            // data exists without contact_id, optInt gives 0.
            if (this.response.optJSONObject("data") != null) {
                contactId = this.response.optJSONObject("data").optInt("contact_id");
            } else {
                contactId = currentId;
            }
            // The default flag is carried over from the activity's existing contact.
            this.owner.activity.onContactSaved(new Contact(contactId, this.owner.name, this.owner.phone, this.owner.region, this.owner.address, this.owner.activity.contact.getDefault()));
            return;
        }
        // Any failure, including a missing success field, shows the response's error string.
        HintDialog.createErrorHint(this.owner.getContext(), this.response.optString("error"), 1500L);
    }
}
