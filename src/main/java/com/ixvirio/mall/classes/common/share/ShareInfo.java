/*
 * Share payload parsed from JSON by the JsonBean annotation parser and passed between screens as a
 * Parcelable. It holds text, image and link fields, the list of channel keys to show, and int
 * codes for the target platform, listener kind, share kind, task and origin. getShare_url falls
 * back to the redirect URL when no share URL is set. writeToParcel writes a fixed field order that
 * ShareInfoCreator must read back in the same order.
 */
package com.ixvirio.mall.classes.common.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 分享信息
 */
@JsonParser(elements = {@JsonElement(field = "Title", key = "title"),
        @JsonElement(field = "Content", key = "content"),
        @JsonElement(field = "ShortContent", key = "short_content"),
        @JsonElement(field = "ImageUrl", key = "image_url"),
        @JsonElement(field = "Share_url", key = "share_url"),
        @JsonElement(field = "Redirect_url", key = "redirect_url"),
        @JsonElement(field = "Show", key = "show")})
public class ShareInfo extends JsonBean implements Parcelable {

    /**
     * 新浪微博
     */
    public static final int TYPE_SINA_WEIBO = 0;

    /**
     * 微信好友
     */
    public static final int TYPE_WEIXIN_FRIEND = 1;

    /**
     * 微信朋友圈
     */
    public static final int TYPE_WEIXIN_ZONE = 2;

    /**
     * QQ空间
     */
    public static final int TYPE_QZONE = 3;

    // Origin code for forum shares; SHARE_FROM_NOMAL is the default origin.
    public static final int SHARE_FROM_FORUM = 1;

    /**
     * 来自普通分享
     */
    public static final int SHARE_FROM_NOMAL = 2;


    // Default channel keys, used until setShow or setShowList replaces them.
    public static final String[] DEFAULT_SHOW_LIST={"wxs", "wxt", "sinawb","qq","qzone"};

    public String[] getShowList() {
        return showList;
    }

    public void setShowList(String[] showList) {
        this.showList = showList;
    }

    private String title = "";
    private String content = "";
    private String imageUrl = "";
    private String shortContent = "";
    // thumbUrl has no JSON mapping, so only setThumbUrl sets it.
    private String thumbUrl = "";
    private String share_url = "";
    private String redirect_url = "";

    /**
     * 显示列表
     */
    private String[] showList = DEFAULT_SHOW_LIST;


    /**
     * 点击分享监听
     */
    public final static int LISTENER_DEFAULT = 1;

    public final static int LISTENER_SHARE = 2;

    /**
     * 点击分享为推荐好友监听
     */
    public final static int LISTENER_RECOMMEND = 3;

    /**
     * 分享监听
     */
    private int listen_type = LISTENER_DEFAULT;

    private int share_type = 0;
    // Starts at -1 until setTask_id is called.
    private int task_id = -1;
    private int share_from = SHARE_FROM_NOMAL;

    /**
     * 分享
     */
    private int type = 0;

    public ShareInfo() {

    }

    public ShareInfo(JSONObject json) {
        try {
            // Fills fields from json using the @JsonParser key mapping; a parse failure is
            // printed, and whatever was not yet set keeps its default.
            fromJson(ShareInfo.class, json, this);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getShare_url() {
        // A null or empty share_url lets the redirect URL stand in; for example, share_url "" with
        // a redirect URL set returns the redirect URL.
        if (share_url != null && share_url.length() > 0) {
            return share_url;
        }
        return getRedirect_url();
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }


    /**
     * 设置点击内容跳转地址
     *
     * @param redirect_url
     */
    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }





    /**
     * 设置分享显示列表，以逗号分隔
     */
    public void setShow(String show) {
        // A null show keeps the current list. For example, "wxs,qq" becomes [wxs, qq]; split keeps
        // spaces and drops trailing empty entries.
        if (show != null)
            this.showList = show.split(",");
    }

    /**
     * 获取监听类型
     *
     * @return
     */
    public int getListen_type() {
        return listen_type;
    }

    /**
     * 设置监听类型
     */
    public void setListen_type(int listen_type) {
        this.listen_type = listen_type;
    }

    /**
     * 获取分享类型
     *
     * @return
     */
    public int getShare_type() {
        return share_type;
    }

    /**
     * 设置分享类型
     *
     * @param share_type
     */
    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Codes match the TYPE_ constants, such as 3 for TYPE_QZONE, which
        // ShareButtonClickListener sets.
        this.type = type;
    }

    public int getShare_from() {
        return share_from;
    }

    public void setShare_from(int share_from) {
        this.share_from = share_from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(imageUrl);
        parcel.writeString(shortContent);
        parcel.writeString(thumbUrl);
        parcel.writeString(share_url);
        parcel.writeString(redirect_url);
        // The length is written before the array, so the reader must consume this int before
        // reading the array. showList must not be null here, since its length is read.
        parcel.writeInt(showList.length);
        parcel.writeStringArray(showList);
        parcel.writeInt(listen_type);
        parcel.writeInt(share_type);
        parcel.writeInt(task_id);
        parcel.writeInt(type);
        parcel.writeInt(share_from);

    }

    // Parcelable needs this static CREATOR; ShareInfoCreator rebuilds instances from the parcel.
    public static final Creator CREATOR=new ShareInfoCreator();


}
