/*
 * Binds one Contact into an address row: setContact and setHideDefault set state, then bind writes
 * the name, phone, joined address and default marker into the holder it is given. setItemLine
 * works instead on the holder passed to the constructor and picks the separator lines by list
 * position.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.classes.street.model.Contact;
import com.ixvirio.mall.classes.street.widget.StreetAddressItemView;
import com.ixvirio.mall.utils.LogUtil;

public class AddressBinder extends AddressActions {

    private Contact contact = null;
    private StreetAddressItemView.AddressViewHolder views = null;
    private boolean hideDefault = false;

    public AddressBinder(StreetAddressItemView.AddressViewHolder viewHolder) {
        views = viewHolder;
    }

    public void setHideDefault(boolean hide) {
        hideDefault = hide;
    }

    public void setContact(Contact data) {
        contact = data;
    }

    /**
     * Requires setContact first, since every line reads contact. Commas are stripped from the
     * region part before the street address is appended, so "A,B,C" plus "D" shows "ABCD".
     */
    public void bind(StreetAddressItemView.AddressViewHolder holder) {
        holder.nameText.setText(contact.getReceiver());
        holder.phoneText.setText(contact.getPhone());
        String content = contact.getProvinceCityZone().replace(",", "") + contact.getAddress();
        holder.contentText.setText(content);
        // hideDefault wins over the contact's own flag: when set, the marker stays hidden even for
        // the default address.
        if(hideDefault){
            holder.selectorIcon.setVisibility(View.GONE);
        }else{

            if (contact.isDefault()) {
                holder.selectorIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectorIcon.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Both lines are switched on first, so only position 2 ends with them hidden, whatever an
     * earlier call set. Position 2 uses style 0, position 1 uses style 1, and positions 0 and 3
     * onward use style 2.
     */
    public void setItemLine(int position){
        LogUtil.debug("===setItemLine   positon=======" + position);
        views.itemLayout.setTopLineVisible(true);
        views.itemLayout.setBottomLineVisible(true);
        if(position == 0){
            views.itemLayout.setLineStyle(2);
        }else if(position == 1){
            views.itemLayout.setLineStyle(1);
        }else if(position == 2){
            views.itemLayout.setTopLineVisible(false);
            views.itemLayout.setBottomLineVisible(false);
            views.itemLayout.setLineStyle(0);
        }else{
            views.itemLayout.setLineStyle(2);
        }
    }

}
