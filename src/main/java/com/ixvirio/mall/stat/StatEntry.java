/*
 * Every field goes into a Parcel in one fixed order and is read back in the same order, so
 * writeToParcel and the Parcel constructor must list the same fields with the same types in step,
 * or each later value lands in the wrong field. The JSON mapping in @JsonParser covers thirteen
 * fields, and id has no entry there.
 */
package com.ixvirio.mall.stat;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

/**
 * One stat log line: filled by StatEntryFiller, kept in db/StatCache (id is its row id) and sent
 * by StatUploader as JSON under the keys below.
 */
@JsonParser(elements = {
		@JsonElement(field = "logId", key = "log_id"),
		@JsonElement(field = "deviceId", key = "device_id"),
		@JsonElement(field = "uid", key = "uid"),
		@JsonElement(field = "net", key = "net"),
		@JsonElement(field = "initate", key = "initate"),
		@JsonElement(field = "timestamp", key = "timestamp"),
		@JsonElement(field = "status", key = "status"),
		@JsonElement(field = "refer", key = "refer"),
		@JsonElement(field = "page", key = "page"),
		@JsonElement(field = "follow", key = "follow"),
		@JsonElement(field = "expId", key = "exp_id"),
		@JsonElement(field = "event", key = "event"),
		@JsonElement(field = "expand", key = "expand")
})
public class StatEntry extends JsonBean implements Parcelable {
	// Android finds this static CREATOR when it rebuilds a StatEntry from a Parcel.
	public static final Parcelable.Creator CREATOR = new StatEntryCreator();

	private long id;
	private int logId;
	private String deviceId;
	private long uid;
	private String net;
	private long initate;
	private long timestamp;
	private int status;
	private String refer;
	private String page;
	private String follow;
	private int expId;
	private String event;
	private String expand;

	// Leaves every number at 0 and every string null until the setters fill it.
	public StatEntry() {
	}

	// Reads in exactly the order writeToParcel writes, long, int, String, long and so on, and a
	// single swap shifts every value after it.
	StatEntry(Parcel in) {
		id = in.readLong();
		logId = in.readInt();
		deviceId = in.readString();
		uid = in.readLong();
		net = in.readString();
		initate = in.readLong();
		timestamp = in.readLong();
		status = in.readInt();
		refer = in.readString();
		page = in.readString();
		follow = in.readString();
		expId = in.readInt();
		event = in.readString();
		expand = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// This sequence is the format the Parcel constructor expects, so a field added here must
		// be read at the same place there.
		out.writeLong(id);
		out.writeInt(logId);
		out.writeString(deviceId);
		out.writeLong(uid);
		out.writeString(net);
		out.writeLong(initate);
		out.writeLong(timestamp);
		out.writeInt(status);
		out.writeString(refer);
		out.writeString(page);
		out.writeString(follow);
		out.writeInt(expId);
		out.writeString(event);
		out.writeString(expand);
	}

	@Override
	public int describeContents() {
		// The entry holds no file descriptors, so there are no special contents to report.
		return 0;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getLogId() {
		return logId;
	}

	public void setLogId(int logId) {
		this.logId = logId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getNet() {
		return net;
	}

	public void setNet(String net) {
		this.net = net;
	}

	public long getInitate() {
		return initate;
	}

	public void setInitate(long initate) {
		this.initate = initate;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRefer() {
		return refer;
	}

	public void setRefer(String refer) {
		this.refer = refer;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getFollow() {
		return follow;
	}

	public void setFollow(String follow) {
		this.follow = follow;
	}

	public int getExpId() {
		return expId;
	}

	public void setExpId(int expId) {
		this.expId = expId;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getExpand() {
		return expand;
	}

	public void setExpand(String expand) {
		this.expand = expand;
	}
}
