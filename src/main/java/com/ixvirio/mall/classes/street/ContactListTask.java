/*
 * Applies a contact list response. It ends the list's refresh. When success is true, it parses the
 * data array into contacts, gives them to the adapter, and then calls onContactListLoaded with the
 * full response.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.model.Contact;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 联系人列表获取
 */
class ContactListTask implements Runnable {

    final AddressListRequest     owner;

    final JSONObject             response;

    ContactListTask(AddressListRequest owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.listView.onRefreshComplete();
        if (response.optBoolean("success")) {
            ArrayList contactList = Contact.getContactList(response.optJSONArray("data"));
            owner.activity.adapter.setContacts(contactList);
            owner.activity.onContactListLoaded(response);
        }
    }

}
