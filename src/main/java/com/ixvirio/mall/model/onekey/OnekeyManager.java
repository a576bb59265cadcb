/*
 * Holds the quick-status choices as a singleton: seven built-in statuses created in code, then
 * user-added ones loaded from an OnekeyStore. User-added statuses get code "030" and are saved to
 * the store as they are added. The built-in statuses are never saved. syncFromJson passes incoming
 * data to a StatusSyncTask on a new thread, which adds any labels not already present.
 */
package com.ixvirio.mall.model.onekey;

import com.ixvirio.mall.classes.chat.messagelist.message.type.ChatMessageTypes;
import com.ixvirio.mall.db.OnekeyStore;

import java.util.Vector;

import org.json.JSONObject;

public class OnekeyManager {
	private static OnekeyManager instance = null;
	private OnekeyStore store;
	Vector statuses = null;

	private OnekeyManager() {
		init();
	}

	public static OnekeyManager getInstance() {
		if (instance == null) {
			synchronized (OnekeyManager.class) {
				instance = new OnekeyManager();
			}
		}
		return instance;
	}
	
	public static void clearInstance(){
		instance = null;
	}

	/**
	 * Only drops the singleton; the next getInstance rebuilds the built-ins and reloads the store.
	 */
	public static void clear() {
		clearInstance();
	}

	/**
	 * Built-ins are added before stored entries, so right after construction they fill positions 0
	 * to 6 of the vector.
	 */
	private void init() {
		statuses = new Vector();
		addDefaultStatuses();
		store = new OnekeyStore();
		loadStoredStatuses();
	}

	private void loadStoredStatuses() {
		statuses.addAll(store.getAll());
	}

	/**
	 * Each label comes from ChatMessageTypes for the type number matching its code, for example
	 * type 4 for code "004".
	 */
	private void addDefaultStatuses() {
		OnekeyStatus status = new OnekeyStatus();
        status.setCode("001");
		status.setLabel(ChatMessageTypes.getTypeName(1));
        statuses.add(status);

        status = new OnekeyStatus();
		status.setLabel(ChatMessageTypes.getTypeName(4));
        status.setCode("004");
        statuses.add(status);

        status = new OnekeyStatus();
		status.setLabel(ChatMessageTypes.getTypeName(6));
        status.setCode("006");
        statuses.add(status);
        
        status = new OnekeyStatus();
		status.setLabel(ChatMessageTypes.getTypeName(26));
        status.setCode("026");
        statuses.add(status);

        status = new OnekeyStatus();
		status.setLabel(ChatMessageTypes.getTypeName(10));
        status.setCode("010");
        statuses.add(status);

        status = new OnekeyStatus();
		status.setLabel(ChatMessageTypes.getTypeName(25));
        status.setCode("025");
        statuses.add(status);

        status = new OnekeyStatus();
		status.setLabel(ChatMessageTypes.getTypeName(27));
        status.setCode("027");
        statuses.add(status);
	}

	public void addCurrentStatus(String status) {
		addStatus(status, System.currentTimeMillis());
	}

	/**
	 * time is set on the status before it is saved. addCurrentStatus passes
	 * System.currentTimeMillis, and the sync task passes the server timestamp times 1000.
	 */
	public void addStatus(String label, long time) {
		OnekeyStatus status = new OnekeyStatus();
		status.setTime(time);
		status.setLabel(label);
		status.setCode("030");
		statuses.add(status);
		store.add(status);
	}

	public void removeStatus(OnekeyStatus status) {
		statuses.remove(status);
		store.remove(status);
	}
	
	/**
	 * The seven built-ins make the count start at 7, so the first added status brings it to 8 and
	 * the list counts as full.
	 */
	public boolean isFull() {
		return statuses.size() > 7;
	}

	public int getCount() {
		return statuses.size();
	}

	public Vector getStatuses() {
		return statuses;
	}

	public void syncFromJson(JSONObject jsonObject) {
		if (jsonObject.has("onekey_status")) {
			startSync(jsonObject);
		}
	}

	private void startSync(JSONObject jsonObject) {
		new Thread(new StatusSyncTask(this, jsonObject)).start();
	}

}
