/*
 * Payment-channel picker dialog. The constructor inflates the layout and sets up each channel row
 * with its name as tag and this dialog as click listener. onClick dismisses first, then passes the
 * tag to onPaySelected, which a subclass can override to send the name elsewhere.
 */
package com.ixvirio.mall.classes.street.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;

/**
 * Asks how to pay: Alipay, WeChat or UnionPay. A tap on a channel closes the sheet and hands the
 * channel name ("alipay", "wx", "upmp") to the listener.
 */
public class PayDialog extends Dialog implements View.OnClickListener {

	public interface OrderPayNameListener {
		void onPayNameSelected(String name);
	}

	private OrderPayNameListener listener;

	public PayDialog(Context context, OrderPayNameListener listener) {
		super(context, R.style.CommonDialog);
		this.listener = listener;
		setContentView(R.layout.mall_order_pay_dialog);
		addChannel(R.id.pay_alipay_item, R.string.mall_order_pay_zhifubao, 0, "alipay");
		addChannel(R.id.pay_weixin_item, R.string.mall_order_pay_weixin, 0, "wx");
		addChannel(R.id.pay_yinlian_item, R.string.mall_order_pay_yinlian, R.string.mall_order_pay_yinlian_sub, "upmp");
	}

	/**
	 * Has to run after setContentView, because findViewById searches the inflated layout. A
	 * subtitle of 0 means none, so setTexts gets null.
	 */
	private void addChannel(int id, int title, int subtitle, String name) {
		StreetPayListItemView item = (StreetPayListItemView) findViewById(id);
		item.setTexts(getContext().getString(title), subtitle == 0 ? null : getContext().getString(subtitle));
		item.setTag(name);
		item.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// The tag is the channel name set by addChannel, e.g. "wx" for the WeChat row.
		onPaySelected((String) v.getTag());
	}

	protected void onPaySelected(String name) {
		if (listener != null) {
			listener.onPayNameSelected(name);
		}
	}
}
