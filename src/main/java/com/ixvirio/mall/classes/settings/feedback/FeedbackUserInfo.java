/*
 * Process-wide holder for the feedback contact's name and avatar url, read by feedback text rows;
 * both start as empty strings.
 */
package com.ixvirio.mall.classes.settings.feedback;

public class FeedbackUserInfo {


    private static String userName = "";

    private static String avatarUrl = "";

    public static void setUserName(String s){
        userName = s;
    }

    public static String getUserName(){
        return userName;
    }

    public static void setAvatarUrl(String s){
        avatarUrl = s;
    }

    public static String getAvatarUrl()
    {
        return avatarUrl;
    }
}
