package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.pay.core.PayTask;
import com.ixvirio.mall.classes.street.widget.PayNameDialog;
import com.ixvirio.mall.utils.LogUtil;

/**
 * After the payer name is confirmed, walks the order groups selected for payment, collecting their
 * ids and summing their total prices. It then sets and starts a payment task with that name. For
 * example, groups priced 1200 and 800 give both ids and a price of 2000.
 */
class OrderPayNameListener implements PayNameDialog.OnNameListener
{
	final StreetOrderActivity activity;
	
	OrderPayNameListener(StreetOrderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onNameConfirmed(String name)
	{
		LogUtil.debug("name = " + name + " mOrderPayGroups = " + activity.payGroups);
		if (activity.payGroups != null)
		{
			LogUtil.debug("size = " + activity.payGroups.size());
			
			long[] ids = new long[activity.payGroups.size()];
			int price  = 0;
			for (int i = 0; i < activity.payGroups.size(); i ++)
			{
				ids[i] = ((OrderGroup) activity.payGroups.get(i)).getId();
				LogUtil.debug("order id = " + ((OrderGroup) activity.payGroups.get(i)).getId());
				price += ((OrderGroup) activity.payGroups.get(i)).getTotailPrice();
			}
			// A zero sum, which includes an empty group list, starts no task. A null list is
			// skipped earlier.
			if(price != 0)
			{
				PayTask task = new PayTask(activity, ids, name, price);
				activity.payManager.setTask(task);
				activity.payManager.start();
			}
		}
	}

}
