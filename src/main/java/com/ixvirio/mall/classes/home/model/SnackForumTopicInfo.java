/*
 * Holds one forum topic read from a JSON object. The constructor keeps the raw JSON text and then
 * passes the object to fromJson, using the annotation's table that pairs each JSON key with a
 * property name. Setters for nested values take raw JSON and build model objects: a JSONObject for
 * author and share info, a JSON array string for images. Plain counters and strings are stored as
 * given.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;
import com.ixvirio.mall.classes.common.share.ShareInfo;
import com.ixvirio.mall.classes.street.model.ImageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JsonParser(elements = { @JsonElement(property = "Created", jsonKey = "created_at"),
		@JsonElement(property = "Extinfo", jsonKey = "ext_info"),
		@JsonElement(property = "FavCount", jsonKey = "favor_count"),
		@JsonElement(property = "Id", jsonKey = "id"),
		@JsonElement(property = "Title", jsonKey = "title"),
		@JsonElement(property = "VisitCount", jsonKey = "visit_count"),
		@JsonElement(property = "Author", jsonKey = "author"),
		@JsonElement(property = "IsFavor", jsonKey = "is_favor"),
		@JsonElement(property = "City", jsonKey = "city"),
		@JsonElement(property = "Url", jsonKey = "url"),
		@JsonElement(property = "ShareCount", jsonKey = "share_count"),
		@JsonElement(property = "PostCount", jsonKey = "post_count"),
		@JsonElement(property = "ShareInfo", jsonKey = "share_info"), })
public class SnackForumTopicInfo extends JsonBean {

	// Stays -1 when no id is ever set, so it differs from any real non-negative id.
	private long id = -1;

	private long created;

	// Starts as an empty string rather than null until a title is set.
	private String title = "";

	private ImageInfo[] extinfo;

	private AuthorEntity author;

	// Raw text of the source JSON, set only by the JSONObject constructor; stays null after the
	// no-argument constructor.
	private String mJsonObject;

	private String city;

	private int visitCount;

	private int favCount;

	private boolean isFavor;
	
	private String url;
	
	private int shareCount;
	
	private int postCount;

	private ShareInfo shareInfo;
	
	public SnackForumTopicInfo() {

	}

	// obj must not be null, since toString runs first. A parse failure is printed and swallowed,
	// leaving fields at their defaults or partly filled.
	public SnackForumTopicInfo(JSONObject obj) {
		mJsonObject = obj.toString();
		try {
			fromJson(SnackForumTopicInfo.class, obj, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AuthorEntity getAuthor() {
		return author;
	}

	// A null object leaves any earlier author in place instead of clearing it.
	public void setAuthor(JSONObject obj) {
		if (obj != null) {
			this.author = new AuthorEntity(obj);
		}
	}

	public String getJsonObject() {
		return mJsonObject;
	}

	public long getCreated() {
		return created;
	}

	public void setCreated(long created) {
		this.created = created;
	}

	public ImageInfo[] getExtinfo() {
		return extinfo;
	}

	// Malformed text or an empty array is logged or ignored and leaves extinfo unchanged. Entries
	// that are not objects leave null slots at their index, so the array [{...}, 5] gives two
	// slots with the second null.
	public void setExtinfo(String extinfo) {
		JSONArray arr = null;
		try {
			arr = new JSONArray(extinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (arr != null && arr.length() > 0) {
			ImageInfo[] _extinfo = new ImageInfo[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.optJSONObject(i);
				if (o != null) {
					_extinfo[i] = new ImageInfo(o);
				}
			}
			this.extinfo = _extinfo;
		}
	}

	// Only the value 1 counts as favourited; 0, 2 and -1 all give false.
	public void setIsFavor(int isFavor) {
		this.isFavor = isFavor == 1;
	}

	public boolean getIsFavor() {
		return isFavor;
	}

	public int getFavCount() {
		return favCount;
	}

	public void setFavCount(int favCount) {
		this.favCount = favCount;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getPostCount() {
		return postCount;
	}

	public void setPostCount(int postCount) {
		this.postCount = postCount;
	}

	public ShareInfo getShareInfo() {
		return shareInfo;
	}

	// Always replaces shareInfo, even when obj is null, unlike setAuthor.
	public void setShareInfo(JSONObject obj) {
		this.shareInfo = new ShareInfo(obj);
	}
}
