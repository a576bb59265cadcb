package com.ixvirio.mall;

/**
 * Generated resource ids: styleable attribute groups, styles and strings.
 */
public final class R {

    /**
     * Styleable attribute arrays and the offsets of their attributes.
     */
    public static final class styleable {
        /** Attributes that can be used with a CustomTheme. */
        public static final int[] CustomThemeAttrs = {
            2130772014
        };
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        /** Attributes that can be used with a GifMoviewView. */
        public static final int[] GifMoviewViewAttrs = {
            2130772012, 2130772013
        };
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;
        /** Attributes that can be used with a HomeTopBar. */
        public static final int[] HomeTopBarAttrs = {
            2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140,
            2130772141, 2130772142, 2130772143, 2130772144,
            2130772145
        };
        public static final int HomeTopBar_left_drawble = 0;
        public static final int HomeTopBar_right_drawble = 1;
        public static final int HomeTopBar_title = 2;
        public static final int HomeTopBar_left_text_string = 3;
        public static final int HomeTopBar_title_drawble = 4;
        public static final int HomeTopBar_left_button_textSize = 6;
        public static final int HomeTopBar_left_button_margin_left = 5;
        public static final int HomeTopBar_left_button_textColor = 7;
        public static final int HomeTopBar_hide_left_icon = 8;
        public static final int HomeTopBar_hide_right_botton = 9;
        public static final int HomeTopBar_left_text_drawable_left = 10;
        public static final int ListItemView_itemTitle = 1;
        public static final int ListItemView_itemSubTitle = 2;
        public static final int ListItemView_hasNewFlag = 3;
        /** Attributes that can be used with a Mall. */
        public static final int[] MallAttrs = {
            2130772118
        };
        public static final int Mall_productInfoType = 0;

        /** Attributes that can be used with a Progress. */
        public static final int[] ProgressViewAttrs = {
            2130771987
        };
        public static final int ProgressView_ProgressColor = 0;
        /** Attributes that can be used with a PullToRefresh. */
        public static final int[] PullToRefreshAttrs = {
            2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973,
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
            2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
            2130771984, 2130771985, 2130771986
        };
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        /** Attributes that can be used with a Avatar. */
        public static final int[] AvatarAttrAttrs = {
            2130771998
        };
        public static final int AvatarAttr_avatarCover=0;  

        /** Attributes that can be used with an Emojicon. */
        public static final int[] EmojiconAttrs = {
            2130772044
        };
        public static final int Emojicon_emojiconSize=0;    
        /** Attributes that can be used with a SwitchButton. */
        public static final int[] MySwitchAttrs = {
        	2130772015,
        	2130772016,
        	2130772017,
        	2130772018,
        	2130772019,
        	2130772020,
        	2130772021,
        	2130772022,
        	2130772023,
        	2130772024,
        	2130772025,
        	2130772026,
        	2130772027,
        	2130772028,
        	2130772029,
        	2130772030,
        	2130772031,
        	2130772032,
        	2130772033
        };
        public static final int MySwitch_thumb=0x00000000;
        public static final int MySwitch_track=0x00000001;
        public static final int MySwitch_textOn=0x00000002;
        public static final int MySwitch_textOff=0x00000003;
        public static final int MySwitch_drawableOn=0x00000004;
        public static final int MySwitch_drawableOff=0x00000005;
        public static final int MySwitch_pushStyle=0x00000006;
        public static final int MySwitch_textOnThumb=0x00000007;
        public static final int MySwitch_thumbExtraMovement=0x00000008;
        public static final int MySwitch_thumbTextPadding=0x00000009;
        public static final int MySwitch_trackTextPadding=0x0000000a;
        public static final int MySwitch_switchTextAppearanceAttrib=0x0000000b;
        public static final int MySwitch_switchMinWidth=0x0000000c;
        public static final int MySwitch_switchMinHeight=0x0000000d;
        public static final int MySwitch_switchPadding=0x0000000e;
        public static final int MySwitch_orientation=0x0000000f;
        public static final int MySwitch_leftBackground=0x00000010;
        public static final int MySwitch_rightBackground=0x00000011;
        public static final int MySwitch_backgroundMask=0x00000012;
        
        /** Attributes that can be used with a switchButtonTextAppearanceAttrib. */
        public static final int[] MySwitchTextAppearanceAttribAttrs = {
        	2130772034,
        	2130772035,
        	2130772036,
        	2130772037,
        	2130772038,
        	2130772039,	
        	2130772040,
        	2130772041
        }; 
        public static final int mySwitchTextAppearanceAttrib_textColor=0x00000000;
        public static final int mySwitchTextAppearanceAttrib_textSize=0x00000001;
        public static final int mySwitchTextAppearanceAttrib_textStyle=0x00000002;
        public static final int mySwitchTextAppearanceAttrib_switch_typeface=0x00000003;
        public static final int mySwitchTextAppearanceAttrib_textColorHighlight=0x00000004;
        public static final int mySwitchTextAppearanceAttrib_textColorHint=0x00000005;	
        public static final int mySwitchTextAppearanceAttrib_textColorLink=0x00000006;
        public static final int mySwitchTextAppearanceAttrib_textAllCaps=0x00000007;

        /** Attributes that can be used with a Ads. */
        public static final int[] AdsAttrs = {
            2130772114
        };
        public static final int Ads_type=0x00000000;  
        
        
        /** Attributes that can be used with a RoundedImageView. */
        public static final int[] RoundedImageViewAttrs = {
            2130772126,
            2130772127,
            2130772128,
            2130772129
        };
        public static final int RoundedImageView_topLeftRadius = 0;
        public static final int RoundedImageView_topRightRadius = 1;
        public static final int RoundedImageView_bottomLeftRadius = 2;
        public static final int RoundedImageView_bottomRightRadius = 3;


        /** Attributes that can be used with a ExpandableTextView. */
        public static final int[] ExpandableTextViewAttrs = {
            2130772043
        };
        public static final int ExpandableTextView_trimLength=0x00000000;


        /** Attributes that can be used with a ListItemViewEx. */
        public static final int[] ListItemViewExAttrs = {
                2130772119,
                2130772120,
                2130772121,
                2130772122,
                2130772123,
                2130772124,
                2130772125
        };
        public static final int list_item_view_ex_linePositon=0x00000000;
        public static final int list_item_view_ex_topLineShortDirection=0x00000001;
        public static final int list_item_view_ex_bottomLineShortDirection=0x00000002;
        public static final int list_item_view_ex_isTopLineShort=0x00000003;
        public static final int list_item_view_ex_isBottomLineShort=0x00000004;
        public static final int list_item_view_ex_isShowArrow=0x00000005;
        public static final int list_item_view_ex_shortMargin=0x00000006;


        /** Attributes that can be used with a HorizontalListView; the first three are framework attributes. */
        public static final int[] HorizontalListViewAttrs = {
                16842976,
                16843049,
                16843685,
                2130772130
        };
        public static final int HorizontalListView_android_fadingEdgeLength = 0x00000000;
        public static final int HorizontalListView_android_divider = 0x00000001;
        public static final int HorizontalListView_android_requiresFadingEdge = 0x0000002;
        public static final int HorizontalListView_dividerWidth = 0x0000003;

        public static final int[] ThemeListItemAttrs = {
                2130772003,
                2130772004,
                2130772005,
                2130772006,
                2130772007
        };
        public static final int ThemeListItem_themePosition = 0x0000000;
        public static final int ThemeListItem_themeImage = 0x0000001;
        public static final int ThemeListItem_themeTitle = 0x0000002;
        public static final int ThemeListItem_themeSelected = 0x0000003;
        public static final int ThemeListItem_themeVip = 0x0000004;

        public static final int[] ShareListItemAttrs = {
                2130772008,
                2130772009,
                2130772010,
                2130772011
        };
        public static final int ShareListItem_sharePosition = 0x0000000;
        public static final int ShareListItem_shareIcon = 0x0000001;
        public static final int ShareListItem_shareTitle = 0x0000002;
        public static final int ShareListItem_shareIsBind = 0x0000003;

        /** Attributes that can be used with a topBar. */
        public static final int[] TopBarAttrs = {
                2130771988,
                2130771989,
                2130771990,
                2130771991,
                2130771992,
                2130771993,
                2130771994,
                2130771995,
                2130771996,
                2130771997
        };
        public static final int TopBar_barStyle = 0x00000000;
        public static final int TopBar_topbarTitle = 0x00000001;
        public static final int TopBar_topbarTitleAlign = 0x00000002;
        public static final int TopBar_titleBackground = 0x00000003;

        public static final int TopBar_leftButtonDrawable = 0x00000004;
        public static final int TopBar_leftButtonText = 0x00000005;
        public static final int TopBar_leftButtonLeftDrawable = 0x00000006;
        public static final int TopBar_rightButtonDrawable = 0x00000007;
        public static final int TopBar_rightButtonText = 0x00000008;
        public static final int TopBar_rightButtonRightDrawable = 0x00000009;

        /** Attributes that can be used with a StepPointView. */
        public static final int[] StepPointViewAttrs = {
                2130772131,
                2130772132,
                2130772133,
                2130772134
        };
        public static final int StepPointView_step_counts = 0x00000000;
        public static final int StepPointView_visity_image = 0x00000001;
        public static final int StepPointView_invisity_image = 0x00000002;
        public static final int StepPointView_step_spaceing = 0x00000003;


        /** Attributes that can be used with a SwipeBackLayout. */
        public static final int[] SwipeBackLayoutAttrs = {
                2130772045,
                2130772046,
                2130772047,
                2130772048,
                2130772049
        };
        public static final int SwipeBackLayout_edge_size = 0x00000000;
        public static final int SwipeBackLayout_edge_flag = 0x00000001;
        public static final int SwipeBackLayout_shadow_left = 0x00000002;
        public static final int SwipeBackLayout_shadow_right = 0x00000003;
        public static final int SwipeBackLayout_shadow_bottom = 0x00000004;

        /**  Attributes that can be used with a SwipeLayout. */
        public static final int SwipeLayout[] = {
                2130772051,
                2130772052
        };
        public static final int SwipeLayout_drag_edge = 0x00000000;
        public static final int SwipeLayout_show_mode = 0x00000001;

        /**  Attributes that can be used with a ListItemView. */
        public static final int ListItemView[] = {
                2130771999,
                2130772000,
                2130772001,
                2130772002
        };
        public static final int ListItemView_itemPosition = 0x0000000;

        /**  Attributes that can be used with a mallBaseItemView. */
        public static final int MallBaseItemView[] = {
                2130772115,
                2130772116,
                2130772117
        };
        public static final int mall_base_item_view_position = 0x0000000;
        public static final int mall_base_item_view_isTopShortLine = 0x0000001;
        public static final int mall_base_item_view_isBottomShortLine = 0x0000002;

        /** Attributes that can be used with a ForumCardLayout. */
        public static final int[] ForumCardLayoutAttrs = {
                2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082,
                2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088,
                2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094
        };
        public static final int ForumCardLayout_cardType = 0;
        public static final int ForumCardLayout_forum_top_bg = 1;
        public static final int ForumCardLayout_forum_card_title_text_color = 2;
        public static final int ForumCardLayout_forum_card_content_text_color = 3;
        public static final int ForumCardLayout_forum_card_time_text_color = 4;
        public static final int ForumCardLayout_forum_card_bg = 5;
        public static final int ForumCardLayout_forum_card_reply_count_text_color = 6;
        public static final int ForumCardLayout_forum_card_reply_count_img = 7;
        public static final int ForumCardLayout_forum_card_nickname_text_color = 8;
        public static final int ForumCardLayout_forum_card_padding_color = 9;
        public static final int ForumCardLayout_forum_register_title_color = 10;
        public static final int ForumCardLayout_forum_register_hint_color = 11;
        public static final int ForumCardLayout_forum_register_tips_color = 12;
        public static final int ForumCardLayout_forum_register_text_color = 13;
        public static final int ForumCardLayout_forum_register_divider_color = 14;
        public static final int ForumCardLayout_forum_bg = 15;
        public static final int ForumCardLayout_forum_register_text_bg_color = 16;
        public static final int ForumCardLayout_forum_register_edit_text_bg = 17;
    }

    /**
     * style resource
     */
    public static final class style
    {
        public static final int AppBaseTheme=2131296256;
        public static final int AppTheme=2131296257;
        public static final int AppTheme_Light=2131296258;
        public static final int AppTheme_Night=2131296259;
        public static final int launcherTheme=2131296260;

        public static final int CommonDialog=2131296261;
        public static final int ListViewCommonStyle=2131296262;
        public static final int facekeyboardbox=2131296264;
        public static final int facekeyboardrow=2131296263;
        public static final int facekeyboardbutton=2131296265;
        public static final int forumPullToRefreshListView=2131296266;
        public static final int setting_divider=2131296268;
        public static final int setting_help=2131296267;

        public static final int Widget_GifMoviewView = 2131296269;
        public static final int Theme_funny_Transparent = 2131296270;
        
        public static final int animationPopup = 2131296271;
        public static final int SwipeBackLayout = 2131296272;
        public static final int Animation_Activity_Translucent_Style = 2131296273;
        
        public static final int GameTheme =2131296274;
        public static final int ChatTheme =2131296275;
        public static final int NomalTextViewStyle=2131296276;
        public static final int RightDrawableTextView =2131296277;
        
    }
    
    /**
     * String resource
     *
     */
    public static final class string {
        public static final int app_name=2131230726;
        public static final int app_name_full=2131230734;
        public static final int app_recommender_name = 2131231056;
        public static final int app_recommender_own = 2131231058;
        public static final int app_recommender_title = 2131231057;
        public static final int alert_tip=2131232100;
        public static final int alert_title=2131232097;
        public static final int alert_item_sound=2131232098;
        public static final int alert_item_vibrate=2131232099;
        public static final int back=2131230761;
        public static final int cancel=2131230740;               
        public static final int clear=2131230754;
        public static final int clear_are_you_sure=2131230755;

        //about

        public static final int about_title=2131232128;
        public static final int about_update_now=2131232129;
        public static final int about_update_later=2131232130;
        public static final int about_check_failed=2131232131;
        public static final int about_version=2131232132;
        public static final int about_version_android=2131232133;
        public static final int about_update_app1=2131232134;
        public static final int about_update_app2=2131232135;
        public static final int about_update_app3=2131232136;
        public static final int about_user_protocol=2131232137;
        public static final int about_reviews=2131232138;
        public static final int about_recommended=2131232139;
        public static final int about_recommended_others=2131232140;
        public static final int about_attention=2131232141;
        public static final int about_website=2131232142;
        public static final int about_update_msg=2131232143;
        public static final int about_update_check=2131232144;
        public static final int about_access_offcial_website=2131232148;
        public static final int about_follow_success_tips=2131232149;
        public static final int about_follow_fail_tips=2131232150;


        // album
        public static final int album=2131230884;
        public static final int album_empty_tips=2131231061;
        public static final int album_delete_photo_success=2131231069;
        public static final int album_delete_photo_waiting=2131231070;
        public static final int album_delete_photo_confirm=2131231071;
        public static final int album_status=2131231068;
        public static final int album_upgrade=2131231067;
        public static final int album_upgrading=2131231074;
        public static final int album_upgrade_success=2131231075;
        public static final int album_lack_of_diamond_tip=2131231079;
        public static final int album_lack_of_diamond_title=2131231076;
        public static final int album_level_bought=2131231078;
        public static final int album_level_diamonds=2131231077;
        public static final int album_upgrade_confirm_tips=2131231080;
        public static final int album_upgrade_already_max=2131231081;
        public static final int album_max_select=2131231082;
        public static final int album_title=2131231059;
        public static final int album_select_photo=2131231060;
        public static final int album_no_select_tips=2131231062;
        public static final int album_upload_photo=2131231063;
        public static final int album_upload_success=2131231064;
        public static final int album_upload_fail=2131231065;
        public static final int album_upload_success2=2131231066;
        
        // chat
        public static final int chat_history=2131230891;
        public static final int chat_connecting=2131230967;
        public static final int chat_disconnected=2131230968;
        public static final int chat_connected=2131230969;
        public static final int chat_message_status_read=2131230971;
        public static final int chat_message_status_unread=2131230972;
        public static final int chat_input_plus_photo=2131230973;
        public static final int chat_input_plus_camera=2131230974;
        public static final int chat_input_plus_video_phone=2131230975;
        public static final int chat_input_plus_status=2131230976;
        public static final int chat_input_plus_location=2131230977;
        public static final int chat_input_plus_sensor=2131230978;
        public static final int chat_input_plus_cards=2131230979;
        public static final int chat_resend=2131230980;
        public static final int chat_delete_comfirm=2131230981;
        public static final int chat_add_2_album=2131230982;
        public static final int chat_save_2_sdcard=2131230983;
        public static final int chat_empty_tips1=2131230984;
        public static final int chat_empty_tips2=2131230985;
        public static final int chat_input_overlength=2131230987;

        public static final int chat_voice_press_to_speech = 2131230988;
        public static final int chat_voice_release_send = 2131230989;
        public static final int chat_voice_move_cancel = 2131230990;
        public static final int chat_voice_release_cancel = 2131230991;
        public static final int chat_voice_too_short = 2131230992;
        public static final int chat_voice_recorder_error = 2131230993;
        public static final int chat_voice_recorder_timeout = 2131230994;
        public static final int chat_voice_play_error = 2131230995;
        public static final int chat_voice_audio_mode_tips = 2131230996;
        public static final int chat_voice_download_fail = 2131230997;
        public static final int chat_voice_downloading = 2131230998;

        public static final int chat_receive_new_msg = 2131230986;

        public static final int chat_status_manage=2131230999;
        public static final int chat_status_delete_confirm=2131231002;
        public static final int chat_status_add=2131231000;
        public static final int chat_status_edit=2131231001;
        public static final int chat_status_want_love=2131231009 ;
        public static final int chat_status_lababa=2131231008 ;
        public static final int chat_addstatus_title=2131231003;
        public static final int chat_addstatus_too_words=2131231004;
        public static final int chat_addstatus_hint=2131231006;
        public static final int chat_addstatus_text_max=2131231005;
        public static final int chat_addstatus_exist=2131231007;
        public static final int chat_menu_video_phone=2131231010;
        public static final int chat_menu_theme=2131231011;
        public static final int chat_menu_history=2131231012;
        public static final int chat_menu_show_notify=2131231013;
        public static final int chat_menu_hide_notify=2131231014;
        public static final int chat_menu_change_bg=2131231015;
        public static final int chat_menu_change_text_size=2131231016;
        public static final int chat_menu_clear=2131231017;
        public static final int chat_menu_clear_hint=2131231018;

        public static final int chat_bg_title=2131231019;
        public static final int chat_bg_select_from_album=2131231020;
        public static final int chat_bg_promote=2131231021;
        public static final int chat_bg_setting_success=2131231022;

        public static final int cant_use_without_lover = 2131230897;

        public static final int anniversary = 2131230889;
        public static final int anniversary_title = 2131231109;
        public static final int anniversary_loving_description = 2131231111;
        public static final int anniversary_edit_loving_description = 2131231112;
        public static final int anniversary_count_down = 2131231110;
        public static final int anniversary_add_title = 2131231114;
        public static final int anniversary_edit_title = 2131231115;
        public static final int anniversary_row1_hint = 2131231116;
        public static final int anniversary_row2_hint = 2131231117;
        public static final int anniversary_save = 2131231118;
        public static final int anniversary_done = 2131231119;
        public static final int anniversary_del = 2131231120;
        public static final int anniversary_saving = 2131231121;
        public static final int anniversary_deleting = 2131231122;
        public static final int anniversary_content_error = 2131231123;
        public static final int anniversary_date_error = 2131231124;
        public static final int anniversary_edit_hint = 2131231125;
        public static final int anniversary_day = 2131231113;
        public static final int anniversary_today = 2131231126;
        public static final int anniversary_description_1 = 2131231127;
        public static final int anniversary_description_2 = 2131231128;
        public static final int anniversary_out_of_capacity = 2131231129;
        public static final int anniversary_delete_btn = 2131231130;
        public static final int anniversary_repeat = 2131231131;
        public static final int anniversary_not_repeat = 2131231132;
        public static final int anniversary_every_week = 2131231133;
        public static final int anniversary_every_month = 2131231134;
        public static final int anniversary_every_year = 2131231135;
        public static final int anniversary_solar = 2131231136;
        public static final int anniversary_lunar = 2131231137;
        public static final int anniversary_tomorrow = 2131231138;
        public static final int anniversary_lover_days_tips = 2131231139;
        public static final int anniversary_love_date = 2131231140;

        public static final int and=2131230796;
        
        public static final int before_btn=2131231193;
        public static final int after_btn=2131231194;
        public static final int after_history_date=2131231195;

        public static final int check_sign_failed=2131231245;

        public static final int changepassword_item_old_pass = 2131232117;
        public static final int changepassword_item_old_pass_hint = 2131232118;
        public static final int changepassword_item_new_pass = 2131232119;
        public static final int changepassword_item_new_pass_hint = 2131232120;
        public static final int changepassword_item_new_pass_again = 2131232121;
        public static final int changepassword_item_new_pass_again_hint = 2131232122;
        public static final int changepassword_hint1 = 2131232123;
        public static final int changepassword_hint2 = 2131232124;
        public static final int changepassword_hint3 = 2131232125;
        public static final int changepassword_hint4 = 2131232126;
        public static final int changepassword_title = 2131232115;
        public static final int changepassword_title_button_right = 2131232116;
        public static final int changepassword_success = 2131232127;

        public static final int buy = 2131230788;
        public static final int auth_login_title= 2131231454;
        public static final int auth_login_ing= 2131231455;
        public static final int auth_need_login = 2131231456;
        public static final int auth_retry = 2131231457;
        public static final int auth_login_error = 2131231458;
        
        public static final int buy_diamond_des_top= 2131231257;
        public static final int buy_diamond_des_bottom= 2131231258;
        public static final int buy_cancel_tips= 2131231259;
        public static final int buy_error_tips= 2131231260;
        public static final int auth_failed= 2131230759;


		public static final int history_get_diamond = 0x7f0801d3;
		public static final int history_lack_of_diamond = 0x7f0801d2;
		public static final int history_recovery = 0x7f0801cd;
		public static final int history_review = 0x7f0801cc;
		public static final int history_select_item = 0x7f0801cf;
		public static final int history_select_title = 0x7f0801d0;
		public static final int history_tips = 0x7f0801c8;
		public static final int history_tips1 = 0x7f0801c9;
		public static final int history_tips2 = 0x7f0801ca;
		public static final int home_chat = 0x7f0800b0;
		public static final int home_discover = 0x7f0800ec;
		public static final int home_discover_forum_update_count = 0x7f0800ed;
		public static final int home_discover_lovepet_warn = 0x7f0800db;
		public static final int home_discover_showff_none_count = 0x7f0800f1;
		public static final int home_discover_showff_update_count = 0x7f0800f0;
		public static final int home_discover_space_none_count = 0x7f0800ef;
		public static final int home_discover_space_update_count = 0x7f0800ee;
		public static final int home_divider_loved_days = 0x7f0800dc;
		public static final int home_divider_tips1 = 0x7f0800d9;
		public static final int home_divider_tips2 = 0x7f0800da;
		public static final int home_ensure_exit = 0x7f0800eb;
		public static final int home_finding_search = 0x7f0800e1;
		public static final int home_input_hint = 0x7f0800d8;
		public static final int home_invite = 0x7f0800e4;
		public static final int home_invite_share_title = 0x7f0800e5;
		public static final int home_mode_action_alarm = 0x7f0800bb;
		public static final int home_mode_action_enter = 0x7f0800bd;
		public static final int home_mode_action_hong = 0x7f0800ba;
		public static final int home_mode_action_resend = 0x7f0800bc;
		public static final int home_mode_angry = 0x7f0800b6;
		public static final int home_mode_angry_hint = 0x7f0800cd;
		public static final int home_mode_angry_nomore = 0x7f0800ca;
		public static final int home_mode_angry_time1 = 0x7f0800cb;
		public static final int home_mode_angry_time2 = 0x7f0800cc;
		public static final int home_mode_angrying = 0x7f0800c0;
		public static final int home_mode_dialog_angry_hint1 = 0x7f0800d2;
		public static final int home_mode_dialog_angry_hint2 = 0x7f0800d3;
		public static final int home_mode_dialog_sleep_hint1 = 0x7f0800ce;
		public static final int home_mode_dialog_sleep_hint2 = 0x7f0800cf;
		public static final int home_mode_dialog_sleep_hint3 = 0x7f0800d0;
		public static final int home_mode_icon_color = 0x7f0800b9;
		public static final int home_mode_lover_angrying = 0x7f0800c1;
		public static final int home_mode_lover_sleeping = 0x7f0800bf;
		public static final int home_mode_send_alarm_success = 0x7f0800d1;
		public static final int home_mode_sleep = 0x7f0800b5;
		public static final int home_mode_sleep_permit_alarm = 0x7f0800c8;
		public static final int home_mode_sleep_time = 0x7f0800c4;
		public static final int home_mode_sleep_time2 = 0x7f0800c5;
		public static final int home_mode_sleep_time3 = 0x7f0800c6;
		public static final int home_mode_sleeped = 0x7f0800c7;
		public static final int home_mode_sleeping = 0x7f0800be;
		public static final int home_mode_sleeping_title = 0x7f0800c3;
		public static final int home_mode_upload_couple = 0x7f0800b7;
		public static final int home_mode_upload_couple_success = 0x7f0800b8;
		public static final int home_mode_wake_now = 0x7f0800c9;
		public static final int home_my_id = 0x7f0800d7;
		public static final int home_request_cancel = 0x7f0800e0;
		public static final int home_request_sended = 0x7f0800df;
		public static final int home_search_id_empty = 0x7f0800dd;
		public static final int home_search_lover_tips = 0x7f0800de;
		public static final int home_search_note = 0x7f0800f2;
		public static final int home_setting_mine = 0x7f0800f3;
		public static final int home_single = 0x7f0800e2;
		public static final int home_single_share_title = 0x7f0800e3;
		public static final int home_sleeping_state = 0x7f0800c2;
		public static final int home_user_coins = 0x7f0800d6;
		public static final int home_user_diamonds = 0x7f0800d5;
		public static final int home_user_online = 0x7f0800d4;
		public static final int hour = 0x7f08003a;
		public static final int image_choose_album = 0x7f080278;
		public static final int image_max_selected = 0x7f080276;
		public static final int image_no_selected = 0x7f080277;
		public static final int image_picker_preview = 0x7f080273;
		public static final int image_picker_title = 0x7f080272;
		public static final int image_upload = 0x7f080279;
		public static final int image_upload_error = 0x7f080274;
		public static final int image_upload_origin_error = 0x7f08027a;
		public static final int image_uploading = 0x7f080275;
		public static final int interval_error = 0x7f08027c;
		public static final int kaixin = 0x7f0805a5;
		public static final int linkedin = 0x7f0805ae;
		public static final int load_failed = 0x7f08001f;
		public static final int loading = 0x7f0801dc;
		public static final int loading_data = 0x7f080020;
		public static final int loading_data_error = 0x7f080021;
		public static final int lock_forget_password = 0x7f08016b;
		public static final int lock_forget_password_hint = 0x7f080170;
		public static final int lock_input_password = 0x7f08016c;
		public static final int lock_input_password_again = 0x7f08016d;
		public static final int lock_open_success = 0x7f08016f;
		public static final int lock_password_error = 0x7f080171;
		public static final int lock_password_not_match = 0x7f08016e;
		public static final int lock_setting_button_close = 0x7f080175;
		public static final int lock_setting_button_open = 0x7f080173;
		public static final int lock_setting_close_err_tip = 0x7f080178;
		public static final int lock_setting_close_tip = 0x7f080176;
		public static final int lock_setting_close_title = 0x7f080177;
		public static final int lock_setting_open_input_title = 0x7f08017a;
		public static final int lock_setting_open_input_title_again = 0x7f08017b;
		public static final int lock_setting_open_input_title_again_help = 0x7f08017c;
		public static final int lock_setting_open_msg_input_msg = 0x7f08017d;
		public static final int lock_setting_open_tip = 0x7f080174;
		public static final int lock_setting_open_title = 0x7f080179;
		public static final int lock_setting_title = 0x7f080172;
		public static final int login = 0x7f08008f;
		public static final int login_forgotpass_tip = 0x7f080096;
		public static final int login_input_error_hint = 0x7f080098;
		public static final int login_item_email_hint = 0x7f080093;
		public static final int login_item_password_dialog_hint = 0x7f080095;
		public static final int login_item_password_hint = 0x7f080094;
		public static final int login_noinput_hint = 0x7f080097;
		public static final int login_or = 0x7f080091;
		public static final int login_password_email_find = 0x7f08009b;
		public static final int login_password_email_input_hint = 0x7f08054b;
		public static final int login_password_email_input_tips = 0x7f08054c;
		public static final int login_password_error = 0x7f080092;
		public static final int login_password_error_tips = 0x7f0800a1;
		public static final int login_password_find = 0x7f080099;
		public static final int login_password_phone_find = 0x7f08009c;
		public static final int login_password_phone_find_tips = 0x7f08054e;
		public static final int login_password_phone_input_hint = 0x7f080555;
		public static final int login_password_phone_input_tips = 0x7f080556;
		public static final int login_password_phone_unregistered = 0x7f08054f;
		public static final int login_password_reset = 0x7f08009a;
		public static final int login_password_reset_tips1 = 0x7f080550;
		public static final int login_password_reset_tips2 = 0x7f080551;
		public static final int login_password_send_email_success = 0x7f08054d;
		public static final int login_title = 0x7f080090;
		public static final int login_upgrading = 0x7f08009d;
		public static final int login_upgrading_failed = 0x7f08009f;
		public static final int login_upgrading_failed_title = 0x7f08009e;
		public static final int login_upgrading_ok = 0x7f0800a0;
		public static final int loverpets = 0x7f0800a8;
		public static final int main = 0x7f0800a3;
		public static final int mall = 0x7f08042c;
		public static final int mall_add_address = 0x7f0804a0;
		public static final int mall_address = 0x7f08042f;
		public static final int mall_address_consignee = 0x7f0804a2;
		public static final int mall_address_del_error = 0x7f0804c2;
		public static final int mall_address_detail = 0x7f0804a5;
		public static final int mall_address_detail_Illegal_character_error = 0x7f0804ac;
		public static final int mall_address_detail_empty_error = 0x7f0804ab;
		public static final int mall_address_detail_length_error = 0x7f0804ad;
		public static final int mall_address_isDefault = 0x7f0804a6;
		public static final int mall_address_name_Illegal_character_error = 0x7f0804aa;
		public static final int mall_address_name_hint = 0x7f0804a7;
		public static final int mall_address_name_length_error = 0x7f0804a9;
		public static final int mall_address_phone = 0x7f0804a3;
		public static final int mall_address_phone_hint = 0x7f0804a8;
		public static final int mall_address_province_city = 0x7f0804a4;
		public static final int mall_address_province_empty_error = 0x7f0804ae;
		public static final int mall_amount = 0x7f080441;
		public static final int mall_apply_exchange_goods = 0x7f0804bb;
		public static final int mall_apply_refund = 0x7f0804af;
		public static final int mall_apply_refund_sales_return = 0x7f0804b8;
		public static final int mall_cart_checkout = 0x7f0804c7;
		public static final int mall_cart_select_all = 0x7f0804c5;
		public static final int mall_cart_snapping = 0x7f0804c3;
		public static final int mall_cart_title = 0x7f0804c4;
		public static final int mall_cart_total = 0x7f0804c6;
		public static final int mall_comment = 0x7f0804bd;
		public static final int mall_comment_content_empty_error = 0x7f0804bf;
		public static final int mall_comment_detail_title = 0x7f0804bc;
		public static final int mall_comment_edit_hint = 0x7f0804be;
		public static final int mall_comment_success = 0x7f0804c1;
		public static final int mall_cooperation = 0x7f080431;
		public static final int mall_cur_order = 0x7f080470;
		public static final int mall_delivery_id = 0x7f080490;
		public static final int mall_delivery_received = 0x7f080492;
		public static final int mall_delivery_state = 0x7f080491;
		public static final int mall_delivery_track_title = 0x7f080493;
		public static final int mall_discover_descripe = 0x7f08042d;
		public static final int mall_exchange_goods = 0x7f0804b9;
		public static final int mall_exchange_goods_tip = 0x7f0804ba;
		public static final int mall_good_status = 0x7f0804b0;
		public static final int mall_good_status_hint = 0x7f0804b1;
		public static final int mall_help = 0x7f080430;
		public static final int mall_history_order = 0x7f080471;
		public static final int mall_modify_address_title = 0x7f0804a1;
		public static final int mall_no_pay_order = 0x7f080481;
		public static final int mall_order = 0x7f08042e;
		public static final int mall_order_ask_selling = 0x7f08049f;
		public static final int mall_order_check_logistics = 0x7f08047c;
		public static final int mall_order_close_btn = 0x7f080478;
		public static final int mall_order_closed = 0x7f080483;
		public static final int mall_order_completed = 0x7f080486;
		public static final int mall_order_confirm_address = 0x7f08044c;
		public static final int mall_order_confirm_btn = 0x7f08047b;
		public static final int mall_order_confirm_close_order_title = 0x7f08048f;
		public static final int mall_order_confirm_comments = 0x7f080450;
		public static final int mall_order_confirm_default_address = 0x7f080453;
		public static final int mall_order_confirm_default_name = 0x7f080452;
		public static final int mall_order_confirm_fail = 0x7f08049c;
		public static final int mall_order_confirm_order_title = 0x7f08048e;
		public static final int mall_order_confirm_product_intro = 0x7f08044d;
		public static final int mall_order_confirm_remind_lover = 0x7f08044e;
		public static final int mall_order_confirm_remind_lover_detail = 0x7f08044f;
		public static final int mall_order_confirm_time_intro = 0x7f080451;
		public static final int mall_order_confirm_title = 0x7f08044b;
		public static final int mall_order_consignment = 0x7f080485;
		public static final int mall_order_contact_server = 0x7f080479;
		public static final int mall_order_create_time = 0x7f08049a;
		public static final int mall_order_del_btn = 0x7f080477;
		public static final int mall_order_del_title = 0x7f08048d;
		public static final int mall_order_detail_closed = 0x7f080495;
		public static final int mall_order_detail_completed = 0x7f080498;
		public static final int mall_order_detail_pay_action = 0x7f08048c;
		public static final int mall_order_detail_sended = 0x7f080497;
		public static final int mall_order_detail_title = 0x7f08048b;
		public static final int mall_order_detail_wait_for_paying = 0x7f080494;
		public static final int mall_order_detail_wait_for_sending = 0x7f080496;
		public static final int mall_order_id = 0x7f080499;
		public static final int mall_order_left_pay_time = 0x7f080475;
		public static final int mall_order_logistics_product_title = 0x7f08048a;
		public static final int mall_order_logistics_title = 0x7f080489;
		public static final int mall_order_num_title = 0x7f080473;
		public static final int mall_order_paied = 0x7f080484;
		public static final int mall_order_pay_btn = 0x7f080476;
		public static final int mall_order_pay_fail = 0x7f08049b;
		public static final int mall_order_pay_title = 0x7f080454;
		public static final int mall_order_pay_upmp_error = 0x7f080462;
		public static final int mall_order_pay_weixin = 0x7f080456;
		public static final int mall_order_pay_wx_error = 0x7f080461;
		public static final int mall_order_pay_yinlian = 0x7f080457;
		public static final int mall_order_pay_yinlian_sub = 0x7f080458;
		public static final int mall_order_pay_zhifubao = 0x7f080455;
		public static final int mall_order_private = 0x7f080474;
		public static final int mall_order_refund = 0x7f08049d;
		public static final int mall_order_remind = 0x7f080459;
		public static final int mall_order_remind_detail = 0x7f08045c;
		public static final int mall_order_remind_pay = 0x7f08045e;
		public static final int mall_order_remind_paydetail_1 = 0x7f08045f;
		public static final int mall_order_remind_paydetail_2 = 0x7f080460;
		public static final int mall_order_remind_return = 0x7f08045d;
		public static final int mall_order_remind_success = 0x7f08045a;
		public static final int mall_order_remind_wait = 0x7f08045b;
		public static final int mall_order_return = 0x7f08049e;
		public static final int mall_order_rollbacked = 0x7f080488;
		public static final int mall_order_rollbacking = 0x7f080487;
		public static final int mall_order_title = 0x7f08046e;
		public static final int mall_order_title_single = 0x7f08046f;
		public static final int mall_order_total_price = 0x7f080472;
		public static final int mall_order_wait_for_consignment = 0x7f08047a;
		public static final int mall_order_wait_for_paying = 0x7f080482;
		public static final int mall_paied_order = 0x7f08047d;
		public static final int mall_presale = 0x7f080433;
		public static final int mall_product_argu = 0x7f080443;
		public static final int mall_product_booking = 0x7f08043c;
		public static final int mall_product_booking_notification_msg = 0x7f080440;
		public static final int mall_product_booking_notify = 0x7f08043e;
		public static final int mall_product_buy_button_text = 0x7f08043a;
		public static final int mall_product_buy_count = 0x7f080467;
		public static final int mall_product_cancel_booking = 0x7f08043d;
		public static final int mall_product_cancel_booking_notify = 0x7f08043f;
		public static final int mall_product_close_count = 0x7f080437;
		public static final int mall_product_close_time = 0x7f080438;
		public static final int mall_product_ctl_count = 0x7f080436;
		public static final int mall_product_detail = 0x7f080442;
		public static final int mall_product_detail_more = 0x7f08044a;
		public static final int mall_product_do_select_item = 0x7f080465;
		public static final int mall_product_dollar = 0x7f080446;
		public static final int mall_product_done_select_item = 0x7f080466;
		public static final int mall_product_favorites_fault = 0x7f080448;
		public static final int mall_product_favorites_like = 0x7f080449;
		public static final int mall_product_favorites_sucess = 0x7f080447;
		public static final int mall_product_full_detial = 0x7f080444;
		public static final int mall_product_item_limit = 0x7f08046d;
		public static final int mall_product_memo = 0x7f080464;
		public static final int mall_product_next = 0x7f08046a;
		public static final int mall_product_order_chance = 0x7f08043b;
		public static final int mall_product_permit_count = 0x7f080468;
		public static final int mall_product_remaining_time = 0x7f080469;
		public static final int mall_product_review = 0x7f080445;
		public static final int mall_product_selling_count = 0x7f080435;
		public static final int mall_product_selling_time = 0x7f080439;
		public static final int mall_product_store_count = 0x7f08046b;
		public static final int mall_product_store_count_notenough = 0x7f08046c;
		public static final int mall_product_tyle = 0x7f080463;
		public static final int mall_received_order = 0x7f08047f;
		public static final int mall_refund_explain = 0x7f0804b2;
		public static final int mall_refund_explain_hint = 0x7f0804b3;
		public static final int mall_refund_sales_return = 0x7f0804b6;
		public static final int mall_refund_sales_return_tip = 0x7f0804b7;
		public static final int mall_report_success = 0x7f0804c0;
		public static final int mall_request_error = 0x7f080432;
		public static final int mall_sended_order = 0x7f08047e;
		public static final int mall_service_choose = 0x7f0804b5;
		public static final int mall_soldout = 0x7f080434;
		public static final int mall_submit_apply_btn = 0x7f0804b4;
		public static final int mall_whole_order = 0x7f080480;
		public static final int menses_continue_days = 0x7f0801b1;
		public static final int menses_days = 0x7f0801b7;
		public static final int menses_interval = 0x7f0801b2;
		public static final int menses_last_date = 0x7f0801b0;
		public static final int menses_message_female1 = 0x7f0801ac;
		public static final int menses_message_female2 = 0x7f0801ad;
		public static final int menses_message_male1 = 0x7f0801ae;
		public static final int menses_message_male2 = 0x7f0801af;
		public static final int menses_message_male_noti_come = 0x7f0801a9;
		public static final int menses_message_male_noti_coming = 0x7f0801aa;
		public static final int menses_message_male_noti_normal = 0x7f0801ab;
		public static final int menses_message_male_noti_set = 0x7f0801a8;
		public static final int menses_name = 0x7f0801a5;
		public static final int menses_noti_msg_come = 0x7f0801c4;
		public static final int menses_notify_pers = 0x7f0801c2;
		public static final int menses_save_fault = 0x7f0801ba;
		public static final int menses_save_success = 0x7f0801b9;
		public static final int menses_saving = 0x7f0801b8;
		public static final int menses_select_date = 0x7f0801b3;
		public static final int menses_select_days = 0x7f0801b4;
		public static final int menses_send_btn_text = 0x7f0801be;
		public static final int menses_send_btntext_come = 0x7f0801c5;
		public static final int menses_send_btntext_coming = 0x7f0801c6;
		public static final int menses_send_btntext_leave = 0x7f0801c7;
		public static final int menses_send_fault = 0x7f0801bd;
		public static final int menses_send_success = 0x7f0801bc;
		public static final int menses_sending = 0x7f0801bb;
		public static final int menses_setting = 0x7f0801a7;
		public static final int menses_title = 0x7f0801a6;
		public static final int menses_top_day = 0x7f0801c0;
		public static final int menses_top_minute = 0x7f0801c1;
		public static final int menses_top_text_come = 0x7f0801c3;
		public static final int menses_top_text_leave = 0x7f0801bf;
		public static final int menses_update_sex = 0x7f0801b5;
		public static final int menses_update_sex_success = 0x7f0801b6;
		public static final int minute = 0x7f08003b;
		public static final int monday = 0x7f08003d;
		public static final int month = 0x7f080038;
		public static final int more = 0x7f080049;
		public static final int neteasemicroblog = 0x7f0805aa;
		public static final int network_error = 0x7f080016;
		public static final int next = 0x7f080032;
		public static final int no = 0x7f08004b;
		public static final int nomore = 0x7f0803f3;
		public static final int none = 0x7f08000f;
		public static final int not_official_version = 0x7f0800b2;
		public static final int notification_name = 0x7f0802db;
		public static final int notification_shop = 0x7f0802dd;
		public static final int notify_count_more = 0x7f080271;
		public static final int notify_name = 0x7f080270;
		public static final int ok = 0x7f080012;
		public static final int operation_failed = 0x7f080017;
		public static final int out_of_memory = 0x7f080047;
		public static final int pay_alipay_check_env = 0x7f08020e;
		public static final int pay_balance = 0x7f08022d;
		public static final int pay_buy_viaweb_title = 0x7f080218;
		public static final int pay_coin = 0x7f080224;
		public static final int pay_coin_btn_text = 0x7f08022c;
		public static final int pay_coin_exchange = 0x7f080229;
		public static final int pay_coin_exchange_dialog_tips = 0x7f080227;
		public static final int pay_coin_exchange_dialog_title = 0x7f080226;
		public static final int pay_coin_exchange_tips = 0x7f08022a;
		public static final int pay_coin_nums = 0x7f080228;
		public static final int pay_coin_tab = 0x7f080225;
		public static final int pay_exchange_lack_of_diamond_tip = 0x7f08022b;
		public static final int phone_call_connect_error = 0x7f080240;
		public static final int phone_call_continue = 0x7f08023d;
		public static final int phone_call_hangup = 0x7f080242;
		public static final int phone_call_hangup_tip = 0x7f080241;
		public static final int phone_calling_back = 0x7f080238;
		public static final int phone_calling_state = 0x7f080230;
		public static final int phone_calling_who = 0x7f080243;
		public static final int phone_connecting_state = 0x7f08022f;
		public static final int phone_disconnect_tips = 0x7f08023b;
		public static final int phone_diswifi_tips = 0x7f08023c;
		public static final int phone_free_call = 0x7f080239;
		public static final int phone_free_video = 0x7f08023a;
		public static final int phone_hand_free_state = 0x7f080233;
		public static final int phone_mute_state = 0x7f080232;
		public static final int phone_not_support = 0x7f080244;
		public static final int phone_register_cancel_to_back = 0x7f08008d;
		public static final int phone_register_head_empty_error = 0x7f08008e;
		public static final int phone_register_item_phone_hint = 0x7f080083;
		public static final int phone_register_setting_password_tip1 = 0x7f08008b;
		public static final int phone_register_submit_btn = 0x7f080086;
		public static final int phone_register_tip1 = 0x7f080084;
		public static final int phone_register_tip2 = 0x7f080085;
		public static final int phone_register_title = 0x7f080082;
		public static final int phone_register_verify_code_count_down_tip1 = 0x7f080089;
		public static final int phone_register_verify_code_count_down_tip2 = 0x7f08008a;
		public static final int phone_register_verify_code_success = 0x7f08008c;
		public static final int phone_register_verify_tips1 = 0x7f080087;
		public static final int phone_register_verify_tips2 = 0x7f080088;
		public static final int phone_request_call_state = 0x7f080231;
		public static final int phone_reset_password_title = 0x7f0800a2;
		public static final int phone_talk_with = 0x7f08023e;
		public static final int phone_talk_with_else = 0x7f08023f;
		public static final int phone_version_error = 0x7f080245;
		public static final int phone_version_myself_error = 0x7f080246;
		public static final int phone_video_answer_request_state = 0x7f080235;
		public static final int phone_video_answer_state = 0x7f080237;
		public static final int phone_video_refuse_state = 0x7f080236;
		public static final int phone_video_waiting_state = 0x7f080234;
		public static final int photo_already_in_sdcard = 0x7f08002e;
		public static final int post_more = 0x7f08027e;
		public static final int post_new_content_hint = 0x7f0803b9;
		public static final int post_new_content_hint2 = 0x7f0803ba;
		public static final int post_new_title_hint = 0x7f0803b8;
		public static final int post_reply = 0x7f08027f;
		public static final int post_talk = 0x7f080280;
		public static final int pre=0x7f080033;
		public static final int preparing = 0x7f080019;
		public static final int pull_to_refresh_pull_label=0x7f080000;
		public static final int pull_to_refresh_release_label=0x7f080001;
		public static final int pull_to_refresh_refreshing_label=0x7f080002;
		public static final int pull_to_refresh_from_bottom_pull_label =0x7f080003;
		public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f080005;
		public static final int pull_to_refresh_from_bottom_release_label=0x7f080004;
		public static final int pull_to_refresh_tap_label=0x7f0803f2;
		public static final int pull_to_refresh_footer_release_label=0x7f0803ef;
		public static final int pull_to_refresh_footer_pull_label=0x7f0803f0;
		public static final int pull_to_refresh_footer_refreshing_label=0x7f0803f1;
		public static final int qq=0x7f0805b1;
		public static final int qq_client_inavailable=0x7f08059c;
		public static final int qzone=0x7f08059f;
		public static final int received_invite_hint=0x7f0800e9;
		public static final int received_release_hint=0x7f0800ea;
		public static final int recovery = 0x7f0801d8;
		public static final int recovery_lack_diamond_title =0x7f0801df;
		public static final int recovery_success = 0x7f0801dd;
		public static final int recovery_tips1 = 0x7f0801d5;
		public static final int recovery_tips2 =0x7f0801d6;
		public static final int recovery_tips3 = 0x7f0801d7;
		public static final int recovery_title = 0x7f0801d4;
		public static final int recovery_waiting = 0x7f0801de;
		public static final int refresh=0x7f08001b;
		public static final int refreshing=0x7f08001c;
		public static final int register_avatar_tip = 0x7f08006f;
		public static final int register_confirm =0x7f080077;
		public static final int register_enter_correct_email = 0x7f08007e;
		public static final int register_enter_email =0x7f08007d;
		public static final int register_enter_password_again = 0x7f08007b;
		public static final int register_item_email= 0x7f080070;
		public static final int register_item_email_hint =0x7f080071;
		public static final int register_item_password = 0x7f080072;
		public static final int register_item_password_again= 0x7f080074;
		public static final int register_item_password_again_hint =0x7f080075;
		public static final int register_item_password_hint =0x7f080073;
		public static final int register_no_avatar_hint =0x7f08007f;
		public static final int register_now =0x7f080081;
		public static final int register_password_less_6 = 0x7f08007a;
		public static final int register_password_not_match_last = 0x7f08007c;
		public static final int register_setting_avatar =0x7f080078;
		public static final int register_tip =0x7f080076;
		public static final int register_title = 0x7f08006e;
		public static final int register_upload_now=0x7f080080;
		public static final int register_waiting =0x7f080079;
		public static final int remote_call_failed =0x7f080209;
		public static final int renren = 0x7f0805a4;
		public static final int reply = 0x7f080025;
		public static final int reset_watting = 0x7f08028f;
		public static final int reward= 0x7f0800ae;
		public static final int reward_in_progress = 0x7f080248;
		public static final int reward_notification_msg = 0x7f08024d;
		public static final int reward_progress_text =0x7f08024c;
		public static final int reward_receive = 0x7f080249;
		public static final int reward_received =0x7f08024a;
		public static final int reward_title_name = 0x7f080247;
		public static final int rewarding_text =0x7f08024b;
		public static final int saturday = 0x7f080042;
		public static final int save= 0x7f080034;
		public static final int saving = 0x7f08002a;
		public static final int sdcard_unmounted_tip =0x7f08002b;
		public static final int sdcard_unmounted_tip2 = 0x7f08002c;
		public static final int sdcard_unmounted_tip3 = 0x7f08002d;
		public static final int second = 0x7f08003c;
		public static final int send = 0x7f0800fa;
		public static final int sending =0x7f080018;
		public static final int sending_success= 0x7f08001a;
		public static final int service_download_failed = 0x7f080593;
		public static final int service_downloaded =0x7f080592;
		public static final int service_update =0x7f080591;
		public static final int setting_account_bind_phone =0x7f080535;
		public static final int setting_account_relation =0x7f08056c;
		public static final int setting_account_safe =0x7f08050a;
		public static final int setting_account_safe_high =0x7f08050d;
		public static final int setting_account_safe_low = 0x7f08050b;
		public static final int setting_account_safe_middle =0x7f08050c;
		public static final int setting_account_safe_super =0x7f08050e;
		public static final int setting_button_logout = 0x7f0804e9;
		public static final int setting_button_logout_positive =0x7f0804eb;
		public static final int setting_buy_detail_paid =0x7f08021e;
		public static final int setting_buy_detail_select = 0x7f08021f;
		public static final int setting_buy_detail_title =0x7f08021d;
		public static final int setting_buy_detail_viaNative =0x7f080222;
		public static final int setting_buy_detail_viaNative_tips =0x7f080223;
		public static final int setting_buy_detail_viaweb =0x7f080220;
		public static final int setting_buy_detail_viaweb_tips = 0x7f080221;
		public static final int setting_clearcache_ing = 0x7f0804df;
		public static final int setting_clearcache_tips =0x7f0804de;
		public static final int setting_dialog_logout_dialog_title = 0x7f0804ea;
		public static final int setting_disconnect_help1 =0x7f08056e;
		public static final int setting_disconnect_help2 =0x7f08056f;
		public static final int setting_email_dialog_tips =0x7f080528;
		public static final int setting_email_input_empty_hint = 0x7f080522;
		public static final int setting_email_input_hint =0x7f080521;
		public static final int setting_email_input_tips =0x7f080524;
		public static final int setting_email_modify = 0x7f080520;
		public static final int setting_email_modify_tips =0x7f080526;
		public static final int setting_email_resend_verify = 0x7f080523;
		public static final int setting_email_unbind_dialog_tips = 0x7f080529;
		public static final int setting_email_unverify_tips = 0x7f080525;
		public static final int setting_email_verified_tips =0x7f080527;
		public static final int setting_feedback_error = 0x7f0804fa;
		public static final int setting_feedback_error_tips = 0x7f0804f9;
		public static final int setting_feedback_input_tips = 0x7f0804f7;
		public static final int setting_feedback_ok =0x7f0804f8;
		public static final int setting_feedback_resend =0x7f0804fb;
		public static final int setting_feedback_send_photo =0x7f0804fc;
		public static final int setting_feedback_title = 0x7f0804f6;
		public static final int setting_listitem_announcements= 0x7f0804da;
		public static final int setting_listitem_appconfig =0x7f0804d1;
		public static final int setting_listitem_audio = 0x7f0804dc;
		public static final int setting_listitem_clear = 0x7f0804dd;
		public static final int setting_listitem_clear_success =0x7f0804e0;
		public static final int setting_listitem_english= 0x7f0804e5;
		public static final int setting_listitem_feedback =0x7f0804d8;
		public static final int setting_listitem_half = 0x7f0804cd;
		public static final int setting_listitem_halfaccount = 0x7f0804ce;
		public static final int setting_listitem_issue = 0x7f0804d9;
		public static final int setting_listitem_japanese = 0x7f0804e6;
		public static final int setting_listitem_joinus = 0x7f0804cf;
		public static final int setting_listitem_korean =0x7f0804e7;
		public static final int setting_listitem_lang_auto =0x7f0804e2;
		public static final int setting_listitem_language = 0x7f0804e1;
		public static final int setting_listitem_lock = 0x7f0804d2;
		public static final int setting_listitem_lock_off = 0x7f0804d4;
		public static final int setting_listitem_lock_on = 0x7f0804d3;
		public static final int setting_listitem_manage= 0x7f0804db;
		public static final int setting_listitem_me =0x7f0804cb;
		public static final int setting_listitem_msgnotify =0x7f0804d5;
		public static final int setting_listitem_msgnotify_off= 0x7f0804d7;
		public static final int setting_listitem_msgnotify_on =0x7f0804d6;
		public static final int setting_listitem_myaccount = 0x7f0804cc;
		public static final int setting_listitem_newversion =
				0x7f0804e8;
		public static final int setting_listitem_share = 0x7f0804d0;
		public static final int setting_listitem_simple_cn= 0x7f0804e3;
		public static final int setting_listitem_tw_cn =0x7f0804e4;
		public static final int setting_loading = 0x7f0804f5;
		public static final int setting_no_weixin = 0x7f080560;
		public static final int setting_password_set = 0x7f080552;
		public static final int setting_password_success = 0x7f080554;
		public static final int setting_password_unset =0x7f080553;
		public static final int setting_person_avatar_success = 0x7f080519;
		public static final int setting_person_avatar_uploading = 0x7f080518;
		public static final int setting_person_binded = 0x7f080512;
		public static final int setting_person_cannot_bind_tips = 0x7f08055f;
		public static final int setting_person_item_avatar =
				0x7f0804ff;
		public static final int setting_person_item_email = 0x7f080504;
		public static final int setting_person_item_name =0x7f080500;
		public static final int setting_person_item_password = 0x7f080507;
		public static final int setting_person_item_password_msg = 0x7f080508;
		public static final int setting_person_item_username= 0x7f080503;
		public static final int setting_person_modify_password = 0x7f08051c;
		public static final int setting_person_name_empty = 0x7f080501;
		public static final int setting_person_no_info =
				0x7f080510;
		public static final int setting_person_phone =0x7f08050f;
		public static final int setting_person_qq =0x7f080506;
		public static final int setting_person_qq_bind = 0x7f080557;
		public static final int setting_person_qq_bind_suc = 0x7f080559;
		public static final int setting_person_qq_unbind= 0x7f080558;
		public static final int setting_person_qq_unbind_suc =0x7f08055a;
		public static final int setting_person_qq_unbind_tips1 = 0x7f08055b;
		public static final int setting_person_qq_unbind_tips2 = 0x7f08055c;
		public static final int setting_person_release_bind = 0x7f080514;
		public static final int setting_person_release_bind_success = 0x7f080515;
		public static final int setting_person_save_success = 0x7f08051a;
		public static final int setting_person_saving =0x7f08051b;
		public static final int setting_person_title =0x7f0804fd;
		public static final int setting_person_title_button_right = 0x7f0804fe;
		public static final int setting_person_to_release_bind = 0x7f080513;
		public static final int setting_person_unbind = 0x7f080511;
		public static final int setting_person_unmodify = 0x7f080516;
		public static final int setting_person_unverify = 0x7f080517;
		public static final int setting_person_wechat = 0x7f080505;
		public static final int setting_person_wechat_unbind_tips2 = 0x7f08055d;
		public static final int setting_person_weibo_unbind_tips2 = 0x7f08055e;
		public static final int setting_personal_avatar =
				0x7f080509;
		public static final int setting_personal_nickname_hint = 0x7f080502;
		public static final int setting_phone_bind_now =0x7f080536;
		public static final int setting_phone_bind_tips1 = 0x7f080538;
		public static final int setting_phone_bind_tips2 = 0x7f080539;
		public static final int setting_phone_bind_tips3 =0x7f08053a;
		public static final int setting_phone_binded =0x7f080537;
		public static final int setting_phone_binding_tips= 0x7f08053b;
		public static final int setting_phone_cancel_to_wait_btn_text = 0x7f080549;
		public static final int setting_phone_cancel_to_wait_code = 0x7f080548;
		public static final int setting_phone_code_title =
				0x7f080547;
		public static final int setting_phone_confirm_reget_code = 0x7f080544;
		public static final int setting_phone_confirm_to_get_code = 0x7f080545;
		public static final int setting_phone_confirm_to_get_code_tips = 0x7f080546;
		public static final int setting_phone_confirm_to_unbind = 0x7f08054a;
		public static final int setting_phone_get_verify_code = 0x7f08053f;
		public static final int setting_phone_input_cn =
				0x7f08053e;
		public static final int setting_phone_input_hint =0x7f08053c;
		public static final int setting_phone_input_not_num =0x7f08053d;
		public static final int setting_phone_input_verify_hint = 0x7f080541;
		public static final int setting_phone_reget_verify_code = 0x7f080540;
		public static final int setting_phone_send_success = 0x7f080543;
		public static final int setting_phone_verify_error = 0x7f080542;
		public static final int setting_release = 0x7f08056d;
		public static final int setting_release_dialog_tips= 0x7f080571;
		public static final int setting_release_password = 0x7f080570;
		public static final int setting_release_password_tips = 0x7f080572;
		public static final int setting_reset_no_email_tips =
				0x7f08051f;
		public static final int setting_reset_password_viamail = 0x7f08051e;
		public static final int setting_reset_password_viaphone = 0x7f08051d;
		public static final int setting_share_bind = 0x7f0804ed;
		public static final int setting_share_bind_failed = 0x7f0804f4;
		public static final int setting_share_qq_weibo= 0x7f0804f0;
		public static final int setting_share_qzone =0x7f0804f1;
		public static final int setting_share_renren =0x7f0804f2;
		public static final int setting_share_sina_weibo =0x7f0804ef;
		public static final int setting_share_title =0x7f0804ec;
		public static final int setting_share_unbind = 0x7f0804ee;
		public static final int setting_title =0x7f0804ca;
		public static final int setting_unbind_description =
				0x7f0804f3;
		public static final int setting_username_confirm_tips =
				0x7f080534;
		public static final int setting_username_dialog_tips =
				0x7f08052c;
		public static final int setting_username_edit_hint =
				0x7f08052b;
		public static final int setting_username_less_6 =
				0x7f08052f;
		public static final int setting_username_not_legal_char =
				0x7f080530;
		public static final int setting_username_not_support =
				0x7f080532;
		public static final int setting_username_not_support_tips =
				0x7f080533;
		public static final int setting_username_start_letter =
				0x7f080531;
		public static final int setting_username_tips =
				0x7f08052e;
		public static final int setting_username_tips1 =
				0x7f08052d;
		public static final int setting_username_title =
				0x7f08052a;
		public static final int settings = 0x7f0800a6;
		public static final int settings_phone_ubind_error_tips =
				0x7f08027b;
		public static final int share =
				0x7f080046;
		public static final int share_content_title =0x7f08060b;
		public static final int share_failed =0x7f0800e7;
		public static final int share_no_weixin =0x7f080609;
		public static final int share_null = 0x7f0800e8;
		public static final int share_space_tips =0x7f08060a;
		public static final int share_success = 0x7f0800e6;
		public static final int share_text_qq =0x7f080067;
		public static final int share_text_qq_notify = 0x7f08006c;
		public static final int share_text_qzone =
				0x7f080068;
		public static final int share_text_renren =0x7f080069;
		public static final int share_text_sinaweibo =0x7f080065;
		public static final int share_text_sms =0x7f08006a;
		public static final int share_text_sms_notify = 0x7f08006d;
		public static final int share_text_tweibo =0x7f080066;
		public static final int share_text_wechat = 0x7f080063;
		public static final int share_text_wechat_friend = 0x7f080064;
		public static final int share_text_wechat_notify =0x7f08006b;
		public static final int share_to_qzone =
				0x7f0805b2;
		public static final int shop_charge = 0x7f08017e;
		public static final int shortmessage = 0x7f0805a7;
		public static final int sinaweibo =
				0x7f08059d;
		public static final int snack_about = 0x7f080295;
		public static final int snack_add_attention_store =
				0x7f0802b2;
		public static final int snack_add_attentioned_store = 0x7f0802b3;
		public static final int snack_all_order =
				0x7f080290;
		public static final int snack_attention_store_Failed =0x7f0802b0;
		public static final int snack_attention_store_success =0x7f0802af;
		public static final int snack_cancel = 0x7f0802c9;
		public static final int snack_cancel_attention_store =
				0x7f0802b1;
		public static final int snack_cart = 0x7f080291;
		public static final int snack_cart_order_invalid = 0x7f0802d2;
		public static final int snack_city_choose_tips =
				0x7f0802b9;
		public static final int snack_city_choose_title =0x7f0802b8;
		public static final int snack_confirm = 0x7f0802c8;
		public static final int snack_delete_invalid_order_title = 0x7f0802c7;
		public static final int snack_delete_order_title =0x7f0802c6;
		public static final int snack_delete_reply = 0x7f0802cd;
		public static final int snack_delete_reply_failed =0x7f0802cf;
		public static final int snack_delete_reply_success = 0x7f0802ce;
		public static final int snack_delete_reply_tips = 0x7f0802c5;
		public static final int snack_fast_register = 0x7f080289;
		public static final int snack_favourites = 0x7f080293;
		public static final int snack_forum_all_talk= 0x7f0802bf;
		public static final int snack_forum_fav_Error =0x7f0802be;
		public static final int snack_forum_fav_cancel_success = 0x7f0802bd;
		public static final int snack_forum_fav_success =0x7f0802bc;
		public static final int snack_forum_notify_count = 0x7f0802b6;
		public static final int snack_forum_post_failed =0x7f0802c3;
		public static final int snack_forum_post_success = 0x7f0802c1;
		public static final int snack_forum_reply_delete_tips = 0x7f0802d0;
		public static final int snack_forum_reply_failed =0x7f0802c2;
		public static final int snack_forum_reply_success = 0x7f0802c0;
		public static final int snack_forum_shared =0x7f0802ba;
		public static final int snack_forum_title = 0x7f0802bb;
		public static final int snack_go_store =0x7f0802b5;
		public static final int snack_has_new_message = 0x7f08027d;
		public static final int snack_help_and_reply =0x7f080294;
		public static final int snack_home_look_more = 0x7f08029c;
		public static final int snack_home_page = 0x7f0802cc;
		public static final int snack_home_rusher_title =
				0x7f08029a;
		public static final int snack_home_specials_title =
				0x7f08029b;
		public static final int snack_hot_city = 0x7f0802dc;
		public static final int snack_left_botton_text= 0x7f0802b7;
		public static final int snack_login_account_fast_register_success = 0x7f0802a8;
		public static final int snack_login_account_hint =
				0x7f080282;
		public static final int snack_login_account_setting_hint = 0x7f0802a5;
		public static final int snack_login_account_setting_resetpassword =
				0x7f0802a6;
		public static final int snack_login_account_setting_resetpassword_title =
				0x7f0802a7;
		public static final int snack_login_in =0x7f080287;
		public static final int snack_login_in_now = 0x7f080285;
		public static final int snack_login_in_tips =
				0x7f080296;
		public static final int snack_login_out_now = 0x7f080286;
		public static final int snack_login_password_hind= 0x7f080283;
		public static final int snack_login_verify_tip =
				0x7f080288;
		public static final int snack_logout_tips =
				0x7f0802ca;
		public static final int snack_message_is_empty = 0x7f0802d1;
		public static final int snack_messge_verify_hint =
				0x7f08028a;
		public static final int snack_my_order =0x7f080298;
		public static final int snack_no_login_in_tips = 0x7f080297;
		public static final int snack_noti_reply_list = 0x7f0802cb;
		public static final int snack_now_register = 0x7f08028c;
		public static final int snack_order_apply_after_sale =
				0x7f0802d5;
		public static final int snack_order_apply_after_sale_success = 0x7f0802d6;
		public static final int snack_order_apply_refund =
				0x7f0802d3;
		public static final int snack_order_apply_refund_progress =
				0x7f0802d4;
		public static final int snack_order_cancel_after_sale = 0x7f0802d9;
		public static final int snack_order_check_after_sale_progress =0x7f0802d7;
		public static final int snack_order_contact_service = 0x7f0802d8;
		public static final int snack_order_submit_logistics_info = 0x7f0802da;
		public static final int snack_post = 0x7f080299;
		public static final int snack_post_age = 0x7f0802ad;
		public static final int snack_product_detail = 0x7f080292;
		public static final int snack_product_detail_choose =
				0x7f08029d;
		public static final int snack_product_detail_info = 0x7f0802aa;
		public static final int snack_product_detail_server =0x7f0802a0;
		public static final int snack_product_detail_store =
				0x7f08029f;
		public static final int snack_product_detail_talk =
				0x7f08029e;
		public static final int snack_product_detail_talk_detail =
				0x7f0802a1;
		public static final int snack_product_detail_to_talk =
				0x7f0802a2;
		public static final int snack_product_image_text_detail =
				0x7f0802a9;
		public static final int snack_regist_password_hint =
				0x7f080284;
		public static final int snack_register =0x7f08028b;
		public static final int snack_register_phone_no_match = 0x7f08028d;
		public static final int snack_register_verify_not_match = 0x7f08028e;
		public static final int snack_store_desc_compare =0x7f0802ae;
		public static final int snack_store_detail = 0x7f0802b4;
		public static final int snack_store_logistics_compare =
				0x7f0802ab;
		public static final int snack_store_server_compare = 0x7f0802ac;
		public static final int snack_user_setting =
				0x7f0802a3;
		public static final int snack_user_setting_nickName =
				0x7f0802a4;
		public static final int snack_watch_older_message =
				0x7f0802c4;
		public static final int socket_failed =
				0x7f080028;
		public static final int sohumicroblog =
				0x7f0805a8;
		public static final int sohusuishenkan =
				0x7f0805a9;
		public static final int space =
				0x7f0800a5;
		public static final int space_bid =0x7f0805f8;
		public static final int space_bid_confirm_dialog_text =
				0x7f080604;
		public static final int space_bid_confirm_dialog_title = 0x7f080603;
		public static final int space_bid_cur_price_count = 0x7f0805fc;
		public static final int space_bid_cur_price_tips = 0x7f0805fb;
		public static final int space_bid_myCoins =
				0x7f0805fd;
		public static final int space_bid_success = 0x7f080602;
		public static final int space_bid_success_tips =0x7f080605;
		public static final int space_bid_tips =
				0x7f0805f9;
		public static final int space_bid_tips_current = 0x7f0805fa;
		public static final int space_comment_button = 0x7f0805c7;
		public static final int space_comment_del_des = 0x7f0805f4;
		public static final int space_comment_description = 0x7f0805c6;
		public static final int space_comment_send_button = 0x7f0805c8;
		public static final int space_comment_text_length_hint = 0x7f080606;
		public static final int space_couple_photo_like =0x7f0805bd;
		public static final int space_couple_photo_visits_count = 0x7f0805be;
		public static final int space_error_message1 = 0x7f0805f0;
		public static final int space_error_message2 = 0x7f0805f1;
		public static final int space_expire_time = 0x7f0805e3;
		public static final int space_favor_list_subtitle =
				0x7f0805ee;
		public static final int space_favor_list_title =
				0x7f0805ef;
		public static final int space_first_hint =
				0x7f0805b3;
		public static final int space_first_hint_button =
				0x7f0805b5;
		public static final int space_first_hint_title =
				0x7f0805b4;
		public static final int space_focus = 0x7f0805fe;
		public static final int space_focus_time =0x7f080600;
		public static final int space_goto_setting = 0x7f0805f2;
		public static final int space_guide_sure = 0x7f080617;
		public static final int space_guide_tips1 = 0x7f080615;
		public static final int space_guide_title = 0x7f080616;
		public static final int space_loading =0x7f0805c0;
		public static final int space_login_first= 0x7f0805f5;
		public static final int space_manage = 0x7f08060c;
		public static final int space_manage_photos =0x7f08060f;
		public static final int space_name = 0x7f0805b6;
		public static final int space_name_empty = 0x7f0805b8;
		public static final int space_name_full =0x7f0805b7;
		public static final int space_name_short =0x7f0805ba;
		public static final int space_name_short2 = 0x7f0805bb;
		public static final int space_our_house = 0x7f0805b9;
		public static final int space_photo_del_cancel = 0x7f0805cb;
		public static final int space_photo_del_hint =0x7f0805c9;
		public static final int space_photo_del_ok = 0x7f0805ca;
		public static final int space_photo_description = 0x7f0805c5;
		public static final int space_photo_edit = 0x7f0805c3;
		public static final int space_photo_ok = 0x7f0805c4;
		public static final int space_private_description = 0x7f0805f3;
        public static final int server_url = 0x7f080618;
        public static final int theme_listitem_title_azure = 0x7f080619;
        public static final int theme_listitem_title_canglan = 0x7f08061a;
        public static final int theme_listitem_title_coolblack = 0x7f08061b;
        public static final int theme_listitem_title_crimson = 0x7f08061c;
        public static final int theme_listitem_title_default = 0x7f08061d;
        public static final int error_code_10003 = 0x7f08061e;
        public static final int error_code_default = 0x7f08061f;
        public static final int download_done = 0x7f080620;
        public static final int download_failed = 0x7f080621;
    }

    public static final class layout {
		public static final int activity_about_and_replpy=0x7f030000;
		public static final int activity_snack_forum_city_choose=0x7f030001;
		public static final int activity_snack_reply_detail=0x7f030002;
		public static final int activity_snack_talk_detail=0x7f030003;
		public static final int agments_item_layout=0x7f030004;
		public static final int album_photo_activity=0x7f030005;
		public static final int album_photo_detail_fragment=0x7f030006;
		public static final int album_photo_fragment=0x7f030007;
		public static final int album_photo_item=0x7f030008;
		public static final int chat_activity=0x7f030009;
		public static final int chat_addstatus_activity=0x7f03000a;
		public static final int chat_change_bg_activity=0x7f03000b;
		public static final int chat_change_bg_item=0x7f03000c;
		public static final int chat_gif_activity=0x7f03000d;
		public static final int chat_gif_msg_layout=0x7f03000e;
		public static final int chat_history_activity=0x7f03000f;
		public static final int chat_history_date=0x7f030010;
		public static final int chat_input_face_preview=0x7f030011;
		public static final int chat_input_faces_bigface=0x7f030012;
		public static final int chat_input_faces_bigface_page=0x7f030013;
		public static final int chat_input_faces_bigface_page_item=0x7f030014;
		public static final int chat_input_faces_bottombar=0x7f030015;
		public static final int chat_input_faces_classic=0x7f030016;
		public static final int chat_input_faces_classic_page=0x7f030017;
		public static final int chat_input_faces_fragment=0x7f030018;
		public static final int chat_input_fragment=0x7f030019;
		public static final int chat_input_keyboard_fragment=0x7f03001a;
		public static final int chat_input_plus_fragment=0x7f03001b;
		public static final int chat_input_plus_status=0x7f03001c;
		public static final int chat_input_plus_status_item=0x7f03001d;
		public static final int chat_input_plus_status_page=0x7f03001e;
		public static final int chat_item_base=0x7f03001f;
		public static final int chat_item_loading_more=0x7f030020;
		public static final int chat_item_photo_message=0x7f030021;
		public static final int chat_item_status_message=0x7f030022;
		public static final int chat_item_text_message=0x7f030023;
		public static final int chat_item_tips=0x7f030024;
		public static final int chat_item_voice_message=0x7f030025;
		public static final int chat_menu_fragment=0x7f030026;
		public static final int chat_voice_panel_fragment=0x7f030027;
		public static final int city_choose_item_text_view=0x7f030028;
		public static final int common_3tab_switch_layout=0x7f030029;
		public static final int common_dialog_commondialg=0x7f03002a;
		public static final int common_dialog_confirmdialog=0x7f03002b;
		public static final int common_dialog_dropdowndialog=0x7f03002c;
		public static final int common_dialog_ex_wheelviewdialog=0x7f03002d;
		public static final int common_dialog_hintdialog=0x7f03002e;
		public static final int common_dialog_share_custom_panelview=0x7f03002f;
		public static final int common_dialog_share_panelview=0x7f030030;
		public static final int common_dialog_share_sendmsgshare=0x7f030031;
		public static final int common_dialog_wheelviewdialg=0x7f030032;
		public static final int common_dialog_xeadialog=0x7f030033;
		public static final int common_image_dir_item=0x7f030034;
		public static final int common_image_imagecroper=0x7f030035;
		public static final int common_image_imageviewpager=0x7f030036;
		public static final int common_image_imageviewpager_item=0x7f030037;
		public static final int common_image_picker=0x7f030038;
		public static final int common_image_picker_item=0x7f030039;
		public static final int date_picker_time_layout=0x7f03003a;
		public static final int dialog_snack_reply=0x7f03003b;
		public static final int extention_common_webview=0x7f03003c;
		public static final int extention_snack_webview=0x7f03003d;
		public static final int fast_register_activity=0x7f03003e;
		public static final int feedback_item_base=0x7f03003f;
		public static final int forum_activity=0x7f030040;
		public static final int forum_card_image_layout=0x7f030041;
		public static final int forum_card_layout=0x7f030042;
		public static final int forum_image_show_item=0x7f030043;
		public static final int forum_moment_content_layout=0x7f030044;
		public static final int forum_moment_fragment=0x7f030045;
		public static final int forum_notify_fragment=0x7f030046;
		public static final int forum_post_acticity=0x7f030047;
		public static final int forum_register_activity=0x7f030048;
		public static final int forum_showoff_activity=0x7f030049;
		public static final int forum_tab_indicator=0x7f03004a;
		public static final int forum_topic_activity=0x7f03004b;
		public static final int forum_topic_fragment=0x7f03004c;
		public static final int guide_intro_page=0x7f03004d;
		public static final int guide_new_version_intro=0x7f03004e;
		public static final int home_activity=0x7f03004f;
		public static final int home_bottom_bar=0x7f030050;
		public static final int home_bottom_bar_tab_button=0x7f030051;
		public static final int home_colorpicker_activity=0x7f030052;
		public static final int home_fragment=0x7f030053;
		public static final int home_gridicon_item=0x7f030054;
		public static final int home_guide_layout=0x7f030055;
		public static final int home_notification=0x7f030056;
		public static final int home_notification_item=0x7f030057;
		public static final int home_notify_ads_view=0x7f030058;
		public static final int home_recommend_item=0x7f030059;
		public static final int home_remind_button=0x7f03005a;
		public static final int home_tab_discover_fragment=0x7f03005b;
		public static final int home_tab_notify_fragment=0x7f03005c;
		public static final int home_tab_notify_item=0x7f03005d;
		public static final int home_tab_setting_fragment=0x7f03005e;
		public static final int home_userinfo_fragment=0x7f03005f;
		public static final int jpush_richpush_actionbar_layout=0x7f030060;
		public static final int login_activity=0x7f030061;
		public static final int login_password_resetbyemail=0x7f030062;
		public static final int login_password_resetbyphone=0x7f030063;
		public static final int login_password_resetpassword=0x7f030064;
		public static final int mall_cart_activity=0x7f030065;
		public static final int mall_cart_item_view=0x7f030066;
		public static final int mall_comment_layout=0x7f030067;
		public static final int mall_delivery_graph_item_layout=0x7f030068;
		public static final int mall_delivery_title_layout=0x7f030069;
		public static final int mall_order_fragment=0x7f03006a;
		public static final int mall_order_pay_dialog=0x7f03006b;
		public static final int mall_product_image_page=0x7f03006c;
		public static final int mall_product_pay_dialog=0x7f03006d;
		public static final int mall_product_state_item=0x7f03006e;
		public static final int mall_product_type_item_layout=0x7f03006f;
		public static final int mall_product_type_item_view=0x7f030070;
		public static final int mall_provincewheel=0x7f030071;
		public static final int mall_web_page_activity=0x7f030072;
		public static final int notification_activity=0x7f030073;
		public static final int notification_list_item_layout=0x7f030074;
		public static final int order_list_item_layout=0x7f030075;
		public static final int pay_alipay_web=0x7f030076;
		public static final int pay_buy_diamond=0x7f030077;
		public static final int pay_buy_diamond_list=0x7f030078;
		public static final int pay_payways=0x7f030079;
		public static final int phone_register_activity=0x7f03007a;
		public static final int phone_register_setting_password_activity=0x7f03007b;
		public static final int phone_register_verify_activity=0x7f03007c;
		public static final int pull_to_refresh_header_horizontal=0x7f03007d;
		public static final int pull_to_refresh_header_vertical=0x7f03007e;
		public static final int register_activity=0x7f03007f;
		public static final int rushes_view_item=0x7f030080;
		public static final int service_update=0x7f030081;
		public static final int setting_feedback_layout=0x7f030082;
		public static final int setting_web_viewpage=0x7f030083;
		public static final int settings_about=0x7f030084;
		public static final int settings_account_nameormail=0x7f030085;
		public static final int settings_account_phone_input=0x7f030086;
		public static final int settings_account_phone_setting=0x7f030087;
		public static final int settings_account_phone_verify=0x7f030088;
		public static final int settings_account_username=0x7f030089;
		public static final int settings_activity=0x7f03008a;
		public static final int settings_alert=0x7f03008b;
		public static final int settings_appconfig_activity=0x7f03008c;
		public static final int settings_changepassword=0x7f03008d;
		public static final int settings_help=0x7f03008e;
		public static final int settings_joinus=0x7f03008f;
		public static final int settings_personal_activity=0x7f030090;
		public static final int settings_release_activity=0x7f030091;
		public static final int settings_share_activity=0x7f030092;
		public static final int settings_theme_activity=0x7f030093;
		public static final int settings_theother=0x7f030094;
		public static final int settings_theother_password_dialog=0x7f030095;
		public static final int settings_update=0x7f030096;
		public static final int snack_cart_empty_view=0x7f030097;
		public static final int snack_cart_list__holder=0x7f030098;
		public static final int snack_forum_detail_activity=0x7f030099;
		public static final int snack_forum_detail_talk_view=0x7f03009a;
		public static final int snack_forum_fragment=0x7f03009b;
		public static final int snack_forum_notify_view=0x7f03009c;
		public static final int snack_forum_popup_manu=0x7f03009d;
		public static final int snack_forum_reply_view=0x7f03009e;
		public static final int snack_forum_talk_fragment=0x7f03009f;
		public static final int snack_forum_topic_header=0x7f0300a0;
		public static final int snack_forum_topic_item=0x7f0300a1;
		public static final int snack_forum_topic_item_img=0x7f0300a2;
		public static final int snack_forum_web_bottom_view=0x7f0300a3;
		public static final int snack_home_characteristic=0x7f0300a4;
		public static final int snack_home_mall_fragment=0x7f0300a5;
		public static final int snack_home_mall_recommend=0x7f0300a6;
		public static final int snack_home_mall_rush=0x7f0300a7;
		public static final int snack_home_product_popup_layout=0x7f0300a8;
		public static final int snack_home_recommend=0x7f0300a9;
		public static final int snack_home_top_bar_view=0x7f0300aa;
		public static final int snack_home_user_fragment=0x7f0300ab;
		public static final int snack_invalid_view=0x7f0300ac;
		public static final int snack_invalid_view_holder=0x7f0300ad;
		public static final int snack_mall_cart_list_item_view=0x7f0300ae;
		public static final int snack_notify_reply_holder=0x7f0300af;
		public static final int snack_notify_reply_view=0x7f0300b0;
		public static final int snack_order_detail_item_view=0x7f0300b1;
		public static final int snack_order_empty_view=0x7f0300b2;
		public static final int snack_order_list_item_view=0x7f0300b3;
		public static final int snack_product_comment_user_talk=0x7f0300b4;
		public static final int snack_product_comments_layout=0x7f0300b5;
		public static final int snack_product_detail_desc=0x7f0300b6;
		public static final int snack_product_detail_store=0x7f0300b7;
		public static final int snack_product_detail_topbar_right=0x7f0300b8;
		public static final int snack_reply_older_message_item=0x7f0300b9;
		public static final int snack_store_cart_view=0x7f0300ba;
		public static final int snack_top_viewpager=0x7f0300bb;
		public static final int space_share_activity=0x7f0300bc;
		public static final int startup_introduce=0x7f0300bd;
		public static final int startup_launcher=0x7f0300be;
		public static final int sticker_switch_layout=0x7f0300bf;
		public static final int street_add_address_view=0x7f0300c0;
		public static final int street_add_or_edit_address_activity=0x7f0300c1;
		public static final int street_address_item_view=0x7f0300c2;
		public static final int street_address_manager_activity=0x7f0300c3;
		public static final int street_aftersale_list_item_view=0x7f0300c4;
		public static final int street_aftersale_logistics_activity=0x7f0300c5;
		public static final int street_buy_product_layout=0x7f0300c6;
		public static final int street_buy_product_view=0x7f0300c7;
		public static final int street_cart_button=0x7f0300c8;
		public static final int street_cart_invalid_title=0x7f0300c9;
		public static final int street_comment_product_activity=0x7f0300ca;
		public static final int street_comments_avtivity=0x7f0300cb;
		public static final int street_countdown_layout=0x7f0300cc;
		public static final int street_customer_service_activity=0x7f0300cd;
		public static final int street_delivery_activity=0x7f0300ce;
		public static final int street_fav_empty=0x7f0300cf;
		public static final int street_favourite_activity=0x7f0300d0;
		public static final int street_favourite_fragment=0x7f0300d1;
		public static final int street_favourite_product_item_layout=0x7f0300d2;
		public static final int street_feedback_activity=0x7f0300d3;
		public static final int street_home_activity=0x7f0300d4;
		public static final int street_home_product_view=0x7f0300d5;
		public static final int street_home_topic_view=0x7f0300d6;
		public static final int street_home_topics_view=0x7f0300d7;
		public static final int street_image_viewpage=0x7f0300d8;
		public static final int street_logistics_writer_activity=0x7f0300d9;
		public static final int street_new_product_item_layout=0x7f0300da;
		public static final int street_order_activity=0x7f0300db;
		public static final int street_order_aftersale_activity=0x7f0300dc;
		public static final int street_order_detail_activity=0x7f0300dd;
		public static final int street_order_list_item_bottom=0x7f0300de;
		public static final int street_order_remind_activity=0x7f0300df;
		public static final int street_order_review_item_view=0x7f0300e0;
		public static final int street_order_reviews_activity=0x7f0300e1;
		public static final int street_order_reviews_layout=0x7f0300e2;
		public static final int street_pay_bottom_layout=0x7f0300e3;
		public static final int street_pay_list_item_view=0x7f0300e4;
		public static final int street_product_detail_activity=0x7f0300e5;
		public static final int street_product_detail_page=0x7f0300e6;
		public static final int street_product_list_activity=0x7f0300e7;
		public static final int street_product_order_activity=0x7f0300e8;
		public static final int street_product_order_address=0x7f0300e9;
		public static final int street_product_order_pay=0x7f0300ea;
		public static final int street_product_pay_dialog=0x7f0300eb;
		public static final int street_product_sku_view=0x7f0300ec;
		public static final int street_product_web_page=0x7f0300ed;
		public static final int street_profile_activity=0x7f0300ee;
		public static final int street_profile_content_layout=0x7f0300ef;
		public static final int street_profile_header_layout=0x7f0300f0;
		public static final int street_profile_order_category_layout=0x7f0300f1;
		public static final int street_reviews_grade_layout=0x7f0300f2;
		public static final int street_rush_list_activity=0x7f0300f3;
		public static final int street_rush_list_item_layout=0x7f0300f4;
		public static final int street_rush_section=0x7f0300f5;
		public static final int street_rushes_product_view=0x7f0300f6;
		public static final int street_rushes_view=0x7f0300f7;
		public static final int street_scene_btn_view=0x7f0300f8;
		public static final int street_scene_prodcut_item_layout=0x7f0300f9;
		public static final int street_scene_sub_btn_view=0x7f0300fa;
		public static final int street_scene_view=0x7f0300fb;
		public static final int street_service_choose_activity=0x7f0300fc;
		public static final int support_layout=0x7f0300fd;
		public static final int swipeback_layout=0x7f0300fe;
		public static final int verify_login_activity=0x7f0300ff;
		public static final int widget_pulltorefresh_footer=0x7f030100;
		public static final int widget_pulltorefresh_header=0x7f030101;
    }

    public static final class id {
		public static final int CommonDialogCancel = 0x7f0700fa;
		public static final int CommonDialogCustomContainer = 0x7f0700f9;
		public static final int CommonDialogLayout = 0x7f0700f7;
		public static final int CommonDialogTitle = 0x7f0700f8;
		public static final int ConfirmDialogButtonCancel = 0x7f0700fe;
		public static final int ConfirmDialogButtonOk = 0x7f0700ff;
		public static final int ConfirmDialogLayout = 0x7f0700fb;
		public static final int ConfirmDialogText = 0x7f0700fd;
		public static final int DialogWheelView = 0x7f070108;
		public static final int FeedbackSubitemDivider = 0x7f0702f7;
		public static final int HintDialogIcon = 0x7f07010b;
		public static final int HintDialogLayout = 0x7f070109;
		public static final int HintDialogProgressView = 0x7f07010a;
		public static final int HintDialogText = 0x7f07010c;
		public static final int SettingAppConfigAudio = 0x7f070303;
		public static final int SettingAppConfigBg = 0x7f070301;
		public static final int SettingAppConfigClear = 0x7f070304;
		public static final int SettingAppConfigMg = 0x7f070302;
		public static final int SettingAppConfigTheme = 0x7f070300;
		public static final int SettingBuyDiamondDetailButton = 0x7f0702b0;
		public static final int SettingBuyDiamondDetailPrice = 0x7f0702af;
		public static final int SettingItemViewAbout = 0x7f0702fa;
		public static final int SettingItemViewAnn = 0x7f0702f9;
		public static final int SettingItemViewFeedback = 0x7f0702f6;
		public static final int SettingItemViewIssue = 0x7f0702f8;
		public static final int SettingItemViewMsgNotify = 0x7f0702f3;
		public static final int SettingLayoutExit = 0x7f0702fb;
		public static final int SettingLayoutGeneral = 0x7f0702f4;
		public static final int SettingLayoutLock = 0x7f0702f1;
		public static final int SettingShareQQWeibo = 0x7f070336;
		public static final int SettingShareQzone = 0x7f070335;
		public static final int SettingShareRenren = 0x7f070337;
		public static final int SettingShareSinaWeibo = 0x7f070334;
		public static final int WheelViewDialogButtonCancel = 0x7f070106;
		public static final int WheelViewDialogButtonOk = 0x7f070107;
		public static final int aboutBtn = 0x7f0703a7;
		public static final int about_attention = 0x7f0702d6;
		public static final int about_icon_img = 0x7f0704d9;
		public static final int about_recommended = 0x7f0702d5;
		public static final int about_reviews = 0x7f0702d4;
		public static final int about_setting_debug = 0x7f0702da;
		public static final int about_setting_dev_ip = 0x7f0702de;
		public static final int about_setting_dev_ip_btn = 0x7f0702e0;
		public static final int about_setting_dev_ip_edit = 0x7f0702df;
		public static final int about_setting_exit = 0x7f0702dd;
		public static final int about_setting_textview_debug = 0x7f0702db;
		public static final int about_update_check = 0x7f0702d9;
		public static final int about_update_msg = 0x7f0702d8;
		public static final int about_website = 0x7f0702d7;
		public static final int account_remind_button = 0x7f07021d;
		public static final int actionbarLayoutId = 0x7f070242;
		public static final int add_imageview = 0x7f07028b;
		public static final int address_icon_img = 0x7f0704cb;
		public static final int address_textview = 0x7f070392;
		public static final int ads_avatar_view = 0x7f07000b;
		public static final int ads_content_img_view = 0x7f07000e;
		public static final int ads_des_view = 0x7f07000d;
		public static final int ads_divider_view = 0x7f07000a;
		public static final int ads_down_count_img_view = 0x7f07000f;
		public static final int ads_download_btn = 0x7f070010;
		public static final int ads_padding_view = 0x7f070009;
		public static final int ads_title_view = 0x7f07000c;
		public static final int agments_title = 0x7f070069;
		public static final int agments_value = 0x7f07006a;
		public static final int album_photo_select_btn = 0x7f07013c;
		public static final int album_photo_send_btn_layout = 0x7f07013e;
		public static final int album_preview_send_btn = 0x7f070142;
		public static final int all = 0x7f07004e;
		public static final int area = 0x7f07029a;
		public static final int argu_layout = 0x7f07049f;
		public static final int arguments_layout = 0x7f0704a2;
		public static final int arguments_root_layout = 0x7f0704a1;
		public static final int arraw = 0x7f070067;
		public static final int arrow = 0x7f070435;
		public static final int arrow1 = 0x7f07033d;
		public static final int arrow2 = 0x7f07030d;
		public static final int arrow3 = 0x7f070310;
		public static final int arrow4 = 0x7f07033e;
		public static final int audioModeTipView = 0x7f070080;
		public static final int avatarButton = 0x7f0702c5;
		public static final int avatarLayout = 0x7f070101;
		public static final int backBtn = 0x7f0700c3;
		public static final int backLayout = 0x7f0704c5;
		public static final int backgroundImg = 0x7f0704dc;
		public static final int backgroundView = 0x7f07007c;
		public static final int badgeView = 0x7f070089;
		public static final int balance_arrow = 0x7f070229;
		public static final int balance_remind_button = 0x7f070228;
		public static final int banner_view_pager = 0x7f07043e;
		public static final int bgThumbImage = 0x7f070088;
		public static final int bold = 0x7f070048;
		public static final int both = 0x7f070031;
		public static final int bottom = 0x7f070043;
		public static final int bottomBar = 0x7f0701bd;
		public static final int bottomLayout = 0x7f0700c2;
		public static final int bottomOnly = 0x7f070054;
		public static final int bottomView = 0x7f07027e;
		public static final int bottom_divider = 0x7f070432;
		public static final int bounceListView = 0x7f0701f0;
		public static final int btnContainer = 0x7f070130;
		public static final int btnDel = 0x7f070146;
		public static final int btnDown = 0x7f070145;
		public static final int btnLayout = 0x7f0700a0;
		public static final int btn_datetime_cancel = 0x7f070154;
		public static final int btn_datetime_sure = 0x7f070153;
		public static final int btn_layout = 0x7f0703ff;
		public static final int buttonClose = 0x7f070105;
		public static final int buttonDone = 0x7f0702c7;
		public static final int buttonLeft = 0x7f070131;
		public static final int buttonLogin = 0x7f070247;
		public static final int buttonLoginOut = 0x7f070330;
		public static final int buttonMid = 0x7f070132;
		public static final int buttonRegister = 0x7f070165;
		public static final int buttonRight = 0x7f070133;
		public static final int button_bindWechat = 0x7f07031e;
		public static final int button_bindemail = 0x7f070314;
		public static final int button_bindphone = 0x7f070319;
		public static final int button_bindqq = 0x7f070321;
		public static final int button_bindweibo = 0x7f070325;
		public static final int button_buy = 0x7f070492;
		public static final int button_cart = 0x7f070491;
		public static final int button_center = 0x7f070473;
		public static final int button_fast_register = 0x7f070249;
		public static final int button_left = 0x7f070474;
		public static final int button_next = 0x7f0704be;
		public static final int button_right = 0x7f070472;
		public static final int button_tip = 0x7f0701d0;
		public static final int buy_count_textview = 0x7f070287;
		public static final int cameraBtn = 0x7f0700bb;
		public static final int cancalBtn = 0x7f0700f3;
		public static final int cancelBtn = 0x7f07006c;
		public static final int cardsBtn = 0x7f0700bf;
		public static final int cart_icon_img = 0x7f0704ce;
		public static final int categoryView = 0x7f0704e0;
		public static final int center = 0x7f070040;
		public static final int changeBgBtn = 0x7f0700e7;
		public static final int changeBgMenu = 0x7f0700e6;
		public static final int changeBgText = 0x7f0700e8;
		public static final int changeThemeBtn = 0x7f0700ea;
		public static final int changeThemeText = 0x7f0700eb;
		public static final int chatHisRecoveryBtn = 0x7f070090;
		public static final int chat_gif_layout = 0x7f07008a;
		public static final int chat_gif_progress = 0x7f07008c;
		public static final int chat_gif_progress_layout = 0x7f07008b;
		public static final int chat_gif_view = 0x7f07008d;
        public static final int remind_imageView = 0x7f0704e1;
        public static final int remind_textView = 0x7f0704e2;
        public static final int confirmDialogTitle = 0x7f0704e3;
        public static final int dialogAvatar = 0x7f0704e4;
        public static final int mainLayout = 0x7f0704e5;
        public static final int messageText = 0x7f0704e6;
        public static final int titleText = 0x7f0704e7;
        public static final int topbar = 0x7f0704e8;
    }

    public static final class drawable {

    	public static final int emoji_1f4e9 = 0x7f0201e7;
    	public static final int emoji_1f4ec = 0x7f0201e8;
    	public static final int emoji_1f4ee = 0x7f0201e9;
    	public static final int emoji_1f4f1 = 0x7f0201ea;
    	public static final int emoji_1f4f2 = 0x7f0201eb;
    	public static final int emoji_1f4f3 = 0x7f0201ec;
    	public static final int emoji_1f4f4 = 0x7f0201ed;
    	public static final int emoji_1f4f6 = 0x7f0201ee;
    	public static final int emoji_1f4f7 = 0x7f0201ef;
    	public static final int emoji_1f4fa = 0x7f0201f0;
    	public static final int emoji_1f4fb = 0x7f0201f1;
    	public static final int emoji_1f4fc = 0x7f0201f2;
    	public static final int emoji_1f509 = 0x7f0201f3;
    	public static final int emoji_1f50d = 0x7f0201f4;
    	public static final int emoji_1f511 = 0x7f0201f5;
    	public static final int emoji_1f512 = 0x7f0201f6;
    	public static final int emoji_1f513 = 0x7f0201f7;
    	public static final int emoji_1f514 = 0x7f0201f8;
    	public static final int emoji_1f51d = 0x7f0201f9;
    	public static final int emoji_1f51e = 0x7f0201fa;
    	public static final int emoji_1f525 = 0x7f0201fb;
    	public static final int emoji_1f528 = 0x7f0201fc;
    	public static final int emoji_1f52b = 0x7f0201fd;
    	public static final int emoji_1f52d = 0x7f0201fe;
    	public static final int emoji_1f52f = 0x7f0201ff;
    	public static final int emoji_1f530 = 0x7f020200;
    	public static final int emoji_1f531 = 0x7f020201;
    	public static final int emoji_1f534 = 0x7f020202;
    	public static final int emoji_1f535 = 0x7f020203;
    	public static final int emoji_1f550 = 0x7f020204;
    	public static final int emoji_1f551 = 0x7f020205;
    	public static final int emoji_1f552 = 0x7f020206;
    	public static final int emoji_1f553 = 0x7f020207;
    	public static final int emoji_1f554 = 0x7f020208;
    	public static final int emoji_1f555 = 0x7f020209;
    	public static final int emoji_1f556 = 0x7f02020a;
    	public static final int emoji_1f557 = 0x7f02020b;
    	public static final int emoji_1f558 = 0x7f02020c;
    	public static final int emoji_1f559 = 0x7f02020d;
    	public static final int emoji_1f55a = 0x7f02020e;
    	public static final int emoji_1f55b = 0x7f02020f;
    	public static final int emoji_1f564 = 0x7f020210;
    	public static final int emoji_1f5fb = 0x7f020211;
    	public static final int emoji_1f5fc = 0x7f020212;
    	public static final int emoji_1f5fd = 0x7f020213;
    	public static final int emoji_1f601 = 0x7f020214;
    	public static final int emoji_1f602 = 0x7f020215;
    	public static final int emoji_1f603 = 0x7f020216;
    	public static final int emoji_1f604 = 0x7f020217;
    	public static final int emoji_1f607 = 0x7f020218;
    	public static final int emoji_1f609 = 0x7f020219;
    	public static final int emoji_1f60a = 0x7f02021a;
    	public static final int emoji_1f60b = 0x7f02021b;
    	public static final int emoji_1f60c = 0x7f02021c;
    	public static final int emoji_1f60d = 0x7f02021d;
    	public static final int emoji_1f60e = 0x7f02021e;
    	public static final int emoji_1f612 = 0x7f02021f;
    	public static final int emoji_1f613 = 0x7f020220;
    	public static final int emoji_1f614 = 0x7f020221;
    	public static final int emoji_1f616 = 0x7f020222;
    	public static final int emoji_1f618 = 0x7f020223;
    	public static final int emoji_1f619 = 0x7f020224;
    	public static final int emoji_1f61a = 0x7f020225;
    	public static final int emoji_1f61b = 0x7f020226;
    	public static final int emoji_1f61c = 0x7f020227;
    	public static final int emoji_1f61d = 0x7f020228;
    	public static final int emoji_1f61e = 0x7f020229;
    	public static final int emoji_1f620 = 0x7f02022a;
    	public static final int emoji_1f621 = 0x7f02022b;
    	public static final int emoji_1f622 = 0x7f02022c;
    	public static final int emoji_1f623 = 0x7f02022d;
    	public static final int emoji_1f624 = 0x7f02022e;
    	public static final int emoji_1f625 = 0x7f02022f;
    	public static final int emoji_1f628 = 0x7f020230;
    	public static final int emoji_1f62a = 0x7f020231;
    	public static final int emoji_1f62d = 0x7f020232;
    	public static final int emoji_1f630 = 0x7f020233;
    	public static final int emoji_1f631 = 0x7f020234;
    	public static final int emoji_1f632 = 0x7f020235;
    	public static final int emoji_1f633 = 0x7f020236;
    	public static final int emoji_1f634 = 0x7f020237;
    	public static final int emoji_1f637 = 0x7f020238;
    	public static final int emoji_1f645 = 0x7f020239;
    	public static final int emoji_1f646 = 0x7f02023a;
    	public static final int emoji_1f647 = 0x7f02023b;
    	public static final int emoji_1f64c = 0x7f02023c;
    	public static final int emoji_1f64f = 0x7f02023d;
    	public static final int emoji_1f680 = 0x7f02023e;
    	public static final int emoji_1f684 = 0x7f02023f;
    	public static final int emoji_1f686 = 0x7f020240;
    	public static final int emoji_1f687 = 0x7f020241;
    	public static final int emoji_1f689 = 0x7f020242;
    	public static final int emoji_1f68c = 0x7f020243;
    	public static final int emoji_1f68f = 0x7f020244;
    	public static final int emoji_1f691 = 0x7f020245;
    	public static final int emoji_1f692 = 0x7f020246;
    	public static final int emoji_1f693 = 0x7f020247;
    	public static final int emoji_1f695 = 0x7f020248;
    	public static final int emoji_1f697 = 0x7f020249;
    	public static final int emoji_1f699 = 0x7f02024a;
    	public static final int emoji_1f69a = 0x7f02024b;
    	public static final int emoji_1f6a2 = 0x7f02024c;
    	public static final int emoji_1f6a4 = 0x7f02024d;
    	public static final int emoji_1f6a5 = 0x7f02024e;
    	public static final int emoji_1f6a7 = 0x7f02024f;
    	public static final int emoji_1f6ac = 0x7f020250;
    	public static final int emoji_1f6ad = 0x7f020251;
    	public static final int emoji_1f6b2 = 0x7f020252;
    	public static final int emoji_1f6b6 = 0x7f020253;
    	public static final int emoji_1f6b9 = 0x7f020254;
    	public static final int emoji_1f6ba = 0x7f020255;
    	public static final int emoji_1f6bb = 0x7f020256;
    	public static final int emoji_1f6bc = 0x7f020257;
    	public static final int emoji_1f6bd = 0x7f020258;
    	public static final int emoji_1f6be = 0x7f020259;
    	public static final int emoji_1f6bf = 0x7f02025a;
    	public static final int emoji_1f6c0 = 0x7f02025b;
    	public static final int emoji_2122 = 0x7f02025c;
    	public static final int emoji_2196 = 0x7f02025d;
    	public static final int emoji_2197 = 0x7f02025e;
    	public static final int emoji_2198 = 0x7f02025f;
    	public static final int emoji_2199 = 0x7f020260;
    	public static final int emoji_23_20e3 = 0x7f020261;
    	public static final int emoji_23e9 = 0x7f020262;
    	public static final int emoji_23ea = 0x7f020263;
    	public static final int emoji_23f0 = 0x7f020264;
    	public static final int emoji_23f3 = 0x7f020265;
    	public static final int emoji_25b6 = 0x7f020266;
    	public static final int emoji_25c0 = 0x7f020267;
    	public static final int emoji_2600 = 0x7f020268;
    	public static final int emoji_2601 = 0x7f020269;
    	public static final int emoji_260e = 0x7f02026a;
    	public static final int emoji_2614 = 0x7f02026b;
    	public static final int emoji_2615 = 0x7f02026c;
    	public static final int emoji_261d = 0x7f02026d;
    	public static final int emoji_263a = 0x7f02026e;
    	public static final int emoji_2648 = 0x7f02026f;
    	public static final int emoji_2649 = 0x7f020270;
    	public static final int emoji_264a = 0x7f020271;
    	public static final int emoji_264b = 0x7f020272;
    	public static final int emoji_264c = 0x7f020273;
    	public static final int emoji_264d = 0x7f020274;
    	public static final int emoji_264e = 0x7f020275;
    	public static final int emoji_264f = 0x7f020276;
    	public static final int emoji_2650 = 0x7f020277;
    	public static final int emoji_2651 = 0x7f020278;
    	public static final int emoji_2652 = 0x7f020279;
    	public static final int emoji_2653 = 0x7f02027a;
    	public static final int emoji_2660 = 0x7f02027b;
    	public static final int emoji_2663 = 0x7f02027c;
    	public static final int emoji_2665 = 0x7f02027d;
    	public static final int emoji_2666 = 0x7f02027e;
    	public static final int emoji_2668 = 0x7f02027f;
    	public static final int emoji_267f = 0x7f020280;
    	public static final int emoji_2693 = 0x7f020281;
    	public static final int emoji_26a0 = 0x7f020282;
    	public static final int emoji_26a1 = 0x7f020283;
    	public static final int emoji_26ab = 0x7f020284;
    	public static final int emoji_26bd = 0x7f020285;
    	public static final int emoji_26be = 0x7f020286;
    	public static final int emoji_26c4 = 0x7f020287;
    	public static final int emoji_26ce = 0x7f020288;
    	public static final int emoji_26ea = 0x7f020289;
    	public static final int emoji_26f2 = 0x7f02028a;
    	public static final int emoji_26f5 = 0x7f02028b;
    	public static final int emoji_26fa = 0x7f02028c;
    	public static final int emoji_26fd = 0x7f02028d;
    	public static final int emoji_2702 = 0x7f02028e;
    	public static final int emoji_2708 = 0x7f02028f;
    	public static final int emoji_270a = 0x7f020290;
    	public static final int emoji_270b = 0x7f020291;
    	public static final int emoji_270c = 0x7f020292;
    	public static final int emoji_2712 = 0x7f020293;
    	public static final int emoji_2728 = 0x7f020294;
    	public static final int emoji_2733 = 0x7f020295;
    	public static final int emoji_2734 = 0x7f020296;
    	public static final int emoji_274c = 0x7f020297;
    	public static final int emoji_2753 = 0x7f020298;
    	public static final int emoji_2757 = 0x7f020299;
    	public static final int emoji_2764 = 0x7f02029a;
    	public static final int emoji_27a1 = 0x7f02029b;
    	public static final int emoji_27bf = 0x7f02029c;
    	public static final int emoji_2b05 = 0x7f02029d;
    	public static final int emoji_2b06 = 0x7f02029e;
    	public static final int emoji_2b07 = 0x7f02029f;
    	public static final int emoji_2b50 = 0x7f0202a0;
    	public static final int emoji_2b55 = 0x7f0202a1;
    	public static final int emoji_303d = 0x7f0202a2;
    	public static final int emoji_30_20e3 = 0x7f0202a3;
    	public static final int emoji_31_20e3 = 0x7f0202a4;
    	public static final int emoji_3297 = 0x7f0202a5;
    	public static final int emoji_3299 = 0x7f0202a6;
    	public static final int emoji_32_20e3 = 0x7f0202a7;
    	public static final int emoji_33_20e3 = 0x7f0202a8;
    	public static final int emoji_341 = 0x7f0202a9;
    	public static final int emoji_34_20e3 = 0x7f0202aa;
    	public static final int emoji_35_20e3 = 0x7f0202ab;
    	public static final int emoji_36_20e3 = 0x7f0202ac;
    	public static final int emoji_37_20e3 = 0x7f0202ad;
    	public static final int emoji_38_20e3 = 0x7f0202ae;
    	public static final int emoji_39_20e3 = 0x7f0202af;
    	public static final int emoji_a9 = 0x7f0202b0;
    	public static final int emoji_ae = 0x7f0202b1;

    	public static final int extention_anniversary_content_icon = 0x7f0202b2;
    	public static final int extention_anniversary_days = 0x7f0202b3;
    	public static final int extention_anniversary_item_bg_blue = 0x7f0202b4;
    	public static final int extention_anniversary_item_bg_orange = 0x7f0202b5;
    	public static final int extention_anniversary_repeat_icon = 0x7f0202b6;
    	public static final int extention_anniversary_time_icon = 0x7f0202b7;
    	public static final int extention_forum_bottombar_bg = 0x7f0202b8;
    	public static final int extention_forum_detai_flow_icon_bg = 0x7f0202b9;
    	public static final int extention_forum_divider = 0x7f0202ba;
    	public static final int extention_forum_exit_normal = 0x7f0202bb;
    	public static final int extention_forum_follow_normal = 0x7f0202bc;
    	public static final int extention_forum_follow_press = 0x7f0202bd;
    	public static final int extention_forum_girl = 0x7f0202be;
    	public static final int extention_forum_main_normal = 0x7f0202bf;
    	public static final int extention_forum_main_press = 0x7f0202c0;
    	public static final int extention_forum_man = 0x7f0202c1;
    	public static final int extention_forum_mine_normal = 0x7f0202c2;
    	public static final int extention_forum_mine_press = 0x7f0202c3;
    	public static final int extention_forum_rank_normal = 0x7f0202c4;
    	public static final int extention_forum_rank_press = 0x7f0202c5;
    	public static final int extention_forum_reponse = 0x7f0202c6;
    	public static final int extention_forum_unfollow = 0x7f0202c7;
    	public static final int extention_todo_delete = 0x7f0202c8;
    	public static final int extention_todo_mark = 0x7f0202c9;
    	public static final int extention_todo_next = 0x7f0202ca;
    	public static final int extention_todo_pre = 0x7f0202cb;
    	public static final int eye = 0x7f0202cc;
    	public static final int face001 = 0x7f0202cd;
    	public static final int face002 = 0x7f0202ce;
    	public static final int face003 = 0x7f0202cf;
    	public static final int face004 = 0x7f0202d0;
    	public static final int face005 = 0x7f0202d1;
    	public static final int face006 = 0x7f0202d2;
    	public static final int face007 = 0x7f0202d3;
    	public static final int face008 = 0x7f0202d4;
    	public static final int face009 = 0x7f0202d5;
    	public static final int face010 = 0x7f0202d6;
    	public static final int face011 = 0x7f0202d7;
    	public static final int face012 = 0x7f0202d8;
    	public static final int face013 = 0x7f0202d9;
    	public static final int face014 = 0x7f0202da;
    	public static final int face015 = 0x7f0202db;
    	public static final int face016 = 0x7f0202dc;
    	public static final int face017 = 0x7f0202dd;
    	public static final int face018 = 0x7f0202de;
    	public static final int face019 = 0x7f0202df;
    	public static final int face020 = 0x7f0202e0;
    	public static final int face021 = 0x7f0202e1;
    	public static final int face022 = 0x7f0202e2;
    	public static final int face023 = 0x7f0202e3;
    	public static final int face024 = 0x7f0202e4;
    	public static final int face025 = 0x7f0202e5;
    	public static final int face026 = 0x7f0202e6;
    	public static final int face027 = 0x7f0202e7;
    	public static final int face028 = 0x7f0202e8;
    	public static final int face029 = 0x7f0202e9;
    	public static final int face030 = 0x7f0202ea;
    	public static final int face031 = 0x7f0202eb;
    	public static final int face032 = 0x7f0202ec;
    	public static final int face033 = 0x7f0202ed;
    	public static final int face034 = 0x7f0202ee;
    	public static final int face035 = 0x7f0202ef;
    	public static final int face036 = 0x7f0202f0;
    	public static final int face037 = 0x7f0202f1;
    	public static final int face038 = 0x7f0202f2;
    	public static final int face039 = 0x7f0202f3;
    	public static final int face040 = 0x7f0202f4;
    	public static final int face041 = 0x7f0202f5;
    	public static final int face042 = 0x7f0202f6;
    	public static final int face043 = 0x7f0202f7;
    	public static final int face044 = 0x7f0202f8;
    	public static final int face045 = 0x7f0202f9;
    	public static final int face046 = 0x7f0202fa;
    	public static final int face047 = 0x7f0202fb;
    	public static final int face048 = 0x7f0202fc;
    	public static final int face049 = 0x7f0202fd;
    	public static final int face050 = 0x7f0202fe;
    	public static final int face051 = 0x7f0202ff;
    	public static final int face052 = 0x7f020300;
    	public static final int face053 = 0x7f020301;
    	public static final int face054 = 0x7f020302;
    	public static final int face055 = 0x7f020303;
    	public static final int face056 = 0x7f020304;
    	public static final int face057 = 0x7f020305;
    	public static final int face058 = 0x7f020306;
    	public static final int face059 = 0x7f020307;
    	public static final int face060 = 0x7f020308;
    	public static final int face061 = 0x7f020309;
    	public static final int face062 = 0x7f02030a;
    	public static final int face063 = 0x7f02030b;
    	public static final int face_weidenglu = 0x7f02030c;
    	public static final int forum_activity_btn_grey_bg = 0x7f02030d;
    	public static final int forum_activity_join_btn_bg = 0x7f02030e;
    	public static final int forum_activity_share_btn_bg = 0x7f02030f;
    	public static final int forum_activity_share_icon = 0x7f020310;
    	public static final int forum_add_image = 0x7f020311;
    	public static final int forum_common_more_op_btn = 0x7f020312;
    	public static final int forum_editor_text_icon = 0x7f020313;
    	public static final int forum_image_delete_btn = 0x7f020314;
    	public static final int forum_input_camera_btn_icon = 0x7f020315;
    	public static final int forum_input_image_btn_icon = 0x7f020316;
    	public static final int forum_input_push_btn_selector = 0x7f020317;
    	public static final int forum_input_push_nomal = 0x7f020318;
    	public static final int forum_input_push_pressed = 0x7f020319;
    	public static final int forum_input_sticker_btn_icon = 0x7f02031a;
    	public static final int forum_post_add_image_btn = 0x7f02031b;
    	public static final int forum_section_selector = 0x7f02031c;
    	public static final int forum_tab_selector = 0x7f02031d;
    	public static final int forum_toolbar_activity_btn_normal = 0x7f02031e;
    	public static final int forum_toolbar_activity_btn_pressed = 0x7f02031f;
    	public static final int forum_toolbar_activity_selector = 0x7f020320;
    	public static final int forum_toolbar_bg_nomal = 0x7f020321;
    	public static final int forum_toolbar_bg_pressed = 0x7f020322;
    	public static final int forum_toolbar_bg_selector = 0x7f020323;
    	public static final int forum_toolbar_btn_selector = 0x7f020324;
    	public static final int forum_toolbar_mine_btn_normal = 0x7f020325;
    	public static final int forum_toolbar_mine_btn_pressed = 0x7f020326;
    	public static final int forum_toolbar_mine_selector = 0x7f020327;
    	public static final int forum_toolbar_night_bg_selector = 0x7f020328;
    	public static final int forum_toolbar_notify_normal = 0x7f020329;
    	public static final int forum_toolbar_notify_red_point = 0x7f02032a;
    	public static final int forum_toolbar_notify_selected = 0x7f02032b;
    	public static final int forum_toolbar_notify_selector = 0x7f02032c;
    	public static final int forum_toolbar_post_btn_normal = 0x7f02032d;
    	public static final int forum_toolbar_post_btn_pressed = 0x7f02032e;
    	public static final int forum_toolbar_post_selector = 0x7f02032f;
    	public static final int forum_toolbar_text_selector = 0x7f020330;
    	public static final int forum_toolbar_vote_btn_normal = 0x7f020331;
    	public static final int forum_toolbar_vote_btn_pressed = 0x7f020332;
    	public static final int forum_toolbar_vote_selector = 0x7f020333;
    	public static final int forum_topic_img_loading = 0x7f020334;
    	public static final int forum_topic_toolbar_bg = 0x7f020335;
    	public static final int forum_topic_toolbar_comment_btn = 0x7f020336;
    	public static final int forum_topic_toolbar_followed_btn = 0x7f020337;
    	public static final int forum_topic_toolbar_share_btn = 0x7f020338;
    	public static final int forum_topic_toolbar_unfollow_btn = 0x7f020339;
    	public static final int guide_img1 = 0x7f02033a;
    	public static final int guide_img6 = 0x7f02033b;
    	public static final int guide_slide_page_check = 0x7f02033c;
    	public static final int guide_slide_page_uncheck = 0x7f02033d;
    	public static final int guide_sure_btn = 0x7f02033e;
    	public static final int home_ad_delete_btn = 0x7f02033f;
    	public static final int home_btn_bg = 0x7f020340;
    	public static final int home_color_picker_bg = 0x7f020341;
    	public static final int home_distance_icon = 0x7f020342;
    	public static final int home_guide_chat = 0x7f020343;
    	public static final int home_guide_chat_icon = 0x7f020344;
    	public static final int home_guide_couplephoto = 0x7f020345;
    	public static final int home_guide_discover = 0x7f020346;
    	public static final int home_guide_discover_icon = 0x7f020347;
    	public static final int home_guide_home = 0x7f020348;
    	public static final int home_guide_home_icon = 0x7f020349;
    	public static final int home_guide_icon = 0x7f02034a;
    	public static final int home_guide_mine_icon = 0x7f02034b;
    	public static final int home_guide_upload_icon = 0x7f02034c;
    	public static final int home_lover_search_note = 0x7f02034d;
    	public static final int home_lover_user_icon = 0x7f02034e;
    	public static final int home_menses_icon = 0x7f02034f;
    	public static final int home_mode_item_press = 0x7f0204f8;
    	public static final int home_mode_item_selector = 0x7f020350;
    	public static final int home_mode_mini = 0x7f020351;
    	public static final int home_mode_sleep_01 = 0x7f020352;
    	public static final int home_mode_sleep_02 = 0x7f020353;
    	public static final int home_mode_sleep_03 = 0x7f020354;
    	public static final int home_mode_sleep_04 = 0x7f020355;
    	public static final int home_mode_sleep_05 = 0x7f020356;
    	public static final int home_mode_sleep_anim = 0x7f020357;
    	public static final int home_mode_sleep_bg = 0x7f020358;
    	public static final int home_mode_sleep_bubble_01 = 0x7f020359;
    	public static final int home_mode_sleep_bubble_02 = 0x7f02035a;
    	public static final int home_mode_sleep_bubble_03 = 0x7f02035b;
    	public static final int home_mode_sleep_bubble_04 = 0x7f02035c;
    	public static final int home_mode_sleep_bubble_05 = 0x7f02035d;
    	public static final int home_mode_sleep_people = 0x7f02035e;
    	public static final int home_mode_sleep_wakebtn = 0x7f02035f;
    	public static final int home_mode_wake_bg = 0x7f0204f6;
    	public static final int home_mode_wakeup_btn_selector = 0x7f020360;
    	public static final int home_mode_wakeup_cloud = 0x7f020361;
    	public static final int home_mode_wakeup_cook_01 = 0x7f020362;
    	public static final int home_mode_wakeup_cook_02 = 0x7f020363;
    	public static final int home_mode_wakeup_tip = 0x7f020364;
    	public static final int home_mode_wakeup_wakebtn = 0x7f020365;
    	public static final int home_notify_anniversary_icon = 0x7f020366;
    	public static final int home_notify_bg = 0x7f020367;
    	public static final int home_notify_divider = 0x7f020368;
    	public static final int home_notify_new = 0x7f020369;
    	public static final int home_setting_balance_icon = 0x7f02036a;
    	public static final int home_setting_icon = 0x7f02036b;
    	public static final int home_setting_reward_icon = 0x7f02036c;
    	public static final int home_setting_shop_icon = 0x7f02036d;
    	public static final int home_setting_tips = 0x7f02036e;
    	public static final int home_setting_vip_icon = 0x7f02036f;
    	public static final int home_sleep_icon = 0x7f020370;
    	public static final int home_sleep_state_anim = 0x7f020371;
    	public static final int home_sleeping_icon = 0x7f020372;
    	public static final int home_tab_chat = 0x7f020373;
    	public static final int home_tab_chat_has_msg = 0x7f020374;
    	public static final int home_tab_discover = 0x7f020375;
    	public static final int home_tab_discover_pressed = 0x7f020376;
    	public static final int home_tab_discover_selector = 0x7f020377;
    	public static final int home_tab_home = 0x7f020378;
    	public static final int home_tab_home_pressed = 0x7f020379;
    	public static final int home_tab_home_selector = 0x7f02037a;
        public static final int widget_setting_bind = 2130838771;
        public static final int widget_setting_unbind = 2130838772;
        public static final int yes = 2130838773;
        public static final int topbar_bg_azure = 0x7f0204f9;
        public static final int topbar_bg_canglan = 0x7f0204fa;
        public static final int topbar_bg_coolblack = 0x7f0204fb;
        public static final int topbar_bg_crimson = 0x7f0204fc;
        public static final int topbar_bg_default = 0x7f0204fd;
        public static final int topbar_left_back = 0x7f0204fe;
        public static final int topbar_left_back_black = 0x7f0204ff;
        public static final int topbar_left_btn_bg = 0x7f020500;
        public static final int topbar_right_btn_bg = 0x7f020501;
        public static final int remind_button_circle_bg = 0x7f020502;
        public static final int theme_selected = 0x7f020503;
        public static final int widget_list_item_bg_selector = 0x7f020504;
        public static final int widget_list_item_text_color = 0x7f020505;
        public static final int common_dialog_btn_bottom = 0x7f020506;
        public static final int common_dialog_btn_center = 0x7f020507;
        public static final int common_dialog_btn_one = 0x7f020508;
        public static final int common_dialog_btn_top = 0x7f020509;
        public static final int common_dialog_hint_error = 0x7f02050a;
        public static final int common_dialog_hint_yes = 0x7f02050b;
        public static final int icon = 0x7f02050c;
        public static final int wheel_bg_street = 0x7f02050d;
        public static final int wheel_val_street = 0x7f02050e;
    }

    public static final class color {
        public static final int album_delete_btn_text = 2131427374;
        public static final int album_preview_btn_unable = 2131427372;
        public static final int album_send_btn_unable = 2131427373;
        public static final int album_upload_bg = 2131427375;
        public static final int black = 2131427329;
        public static final int common_bg_color = 2131427333;
        public static final int common_dialog_textcolor = 2131427341;
        public static final int feedback_msg_item_color = 2131427343;
        public static final int forum_bg_black = 2131427399;
        public static final int forum_black_text_color = 2131427344;
        public static final int forum_comment_text_color = 2131427381;
        public static final int forum_divider_bg_black = 2131427398;
        public static final int forum_floor_black = 2131427396;
        public static final int forum_grey_text_color = 2131427345;
        public static final int forum_ignore_black = 2131427394;
        public static final int forum_input_btn_divider_color = 2131427390;
        public static final int forum_input_btn_layout_color = 2131427389;
        public static final int forum_line_black = 2131427397;
        public static final int forum_list_divider_grey = 2131427406;
        public static final int forum_main_bg = 2131427346;
        public static final int forum_normal_black = 2131427393;
        public static final int forum_pink_text_color = 2131427388;
        public static final int forum_post_content_color = 2131427335;
        public static final int forum_post_title_color = 2131427334;
        public static final int forum_reply_name_black = 2131427395;
        public static final int forum_reply_txt_color = 2131427380;
        public static final int forum_title_black = 2131427392;
        public static final int forum_toolbar_black_selected = 2131427400;
        public static final int forum_top_black = 2131427391;
        public static final int forum_vote_color_1 = 2131427385;
        public static final int forum_vote_color_1_black = 2131427401;
        public static final int forum_vote_color_2 = 2131427386;
        public static final int forum_vote_color_2_black = 2131427402;
        public static final int forum_vote_color_3 = 2131427387;
        public static final int forum_vote_color_3_black = 2131427403;
        public static final int forum_vote_main_text_color_1 = 2131427383;
        public static final int forum_vote_main_text_color_2 = 2131427384;
        public static final int forum_vote_text_color_blue = 2131427382;
        public static final int game_text_color_gray = 2131427503;
        public static final int home_discover_bg = 2131427349;
        public static final int home_discover_item_divider_color = 2131427348;
        public static final int home_discover_item_sub_text = 2131427350;
        public static final int home_divider_color = 2131427347;
        public static final int home_mall_bg = 2131427504;
        public static final int mall_address_edit_hint_color = 2131427440;
        public static final int mall_address_edit_tip_color = 2131427438;
        public static final int mall_address_edit_txt_color = 2131427439;
        public static final int mall_bg_color = 2131427408;
        public static final int mall_cart_checkout_grey_color = 2131427453;
        public static final int mall_cart_divider_grey_color = 2131427451;
        public static final int mall_cart_invalid_grey_color = 2131427449;
        public static final int mall_cart_op_num_black_color = 2131427450;
        public static final int mall_cart_pink_color = 2131427446;
        public static final int mall_cart_specification_grey_color = 2131427448;
        public static final int mall_cart_title_black_color = 2131427447;
        public static final int mall_cart_total_grey_color = 2131427452;
        public static final int mall_center_divider_color = 2131427459;
        public static final int mall_customer_service_hint_color = 2131427444;
        public static final int mall_customer_service_text_bg = 2131427442;
        public static final int mall_customer_service_text_color = 2131427445;
        public static final int mall_customer_service_tip_color = 2131427443;
        public static final int mall_edge_divider_color = 2131427458;
        public static final int mall_image_bg_color = 2131427410;
        public static final int mall_logistics_arrived_txt_color = 2131427436;
        public static final int mall_op_divider_color = 2131427460;
        public static final int mall_order_bg_color = 2131427434;
        public static final int mall_order_confirm_edittext_color = 2131427421;
        public static final int mall_order_confirm_edittext_hint_color = 2131427422;
        public static final int mall_order_confirm_list_item_divider_color = 2131427419;
        public static final int mall_order_confirm_list_item_subtxt_color = 2131427418;
        public static final int mall_order_confirm_list_item_txt_color = 2131427417;
        public static final int mall_order_confirm_title_color = 2131427420;
        public static final int mall_order_detail_state_des_color = 2131427437;
        public static final int mall_order_grep_btn_color = 2131427430;
        public static final int mall_order_history_color = 2131427432;
        public static final int mall_order_left_time_color = 2131427433;
        public static final int mall_order_logistics_des_bg_color = 2131427435;
        public static final int mall_order_num_color = 2131427431;
        public static final int mall_order_pay_success_color = 2131427415;
        public static final int mall_order_pay_waiting_color = 2131427416;
        public static final int mall_order_price_color = 2131427461;
        public static final int mall_order_product_specification_color = 2131427429;
        public static final int mall_order_product_title_color = 2131427428;
        public static final int mall_pink_color = 2131427409;
        public static final int mall_product_detail_blue_color = 2131427413;
        public static final int mall_product_detail_green_color = 2131427414;
        public static final int mall_product_detial_arguments_color = 2131427411;
        public static final int mall_product_detial_button_disable_color = 2131427412;
        public static final int mall_product_name_txt_color = 2131427423;
        public static final int mall_product_next_divider_color = 2131427424;
        public static final int mall_profile_item_divider_color = 2131427425;
        public static final int mall_profile_item_subtxt_color = 2131427427;
        public static final int mall_profile_item_txt_color = 2131427426;
        public static final int menses_bg_color = 2131427365;
        public static final int menses_btn_text_color = 2131427367;
        public static final int menses_msg_text_color = 2131427366;
        public static final int menses_top_date_color = 2131427369;
        public static final int menses_top_text_blue = 2131427371;
        public static final int menses_top_text_color = 2131427368;
        public static final int menses_top_text_red = 2131427370;
        public static final int notification_bg = 2131427538;
        public static final int notification_sub_title_color = 2131427540;
        public static final int notification_time_color = 2131427541;
        public static final int notification_title_color = 2131427539;
        public static final int order_list_item_product_name_txt_color = 2131427543;
        public static final int order_list_item_red_txt_color = 2131427544;
        public static final int order_list_item_shop_name_txt_color = 2131427542;
        public static final int phone_code_text_color = 2131427376;
        public static final int phone_color_selected = 2131427337;
        public static final int phone_color_unselected = 2131427336;
        public static final int pink = 2131427331;
        public static final int province_line_border = 2131427441;
        public static final int red = 2131427332;
        public static final int reply_item_floor_txt_color = 2131427378;
        public static final int reply_item_name_txt_color = 2131427377;
        public static final int reply_item_time_txt_color = 2131427379;
        public static final int setting_divider = 2131427338;
        public static final int setting_item_textcolor = 2131427339;
        public static final int setting_tip_color = 2131427340;
        public static final int settings_btn_color_unbind = 2131427352;
        public static final int settings_item_divider_color = 2131427354;
        public static final int settings_item_text_color = 2131427353;
        public static final int settings_subitem_color = 2131427351;
        public static final int settings_subitem_divider_color = 2131427355;
        public static final int snack_bg = 2131427530;
        public static final int snack_black = 2131427506;
        public static final int snack_black_bg_divider = 2131427534;
        public static final int snack_black_bg_text_color = 2131427537;
        public static final int snack_cart_store_title_color = 2131427533;
        public static final int snack_common_bg = 2131427505;
        public static final int snack_common_text_color = 2131427507;
        public static final int snack_forum_diviver_bg = 2131427524;
        public static final int snack_forum_notify_reply_bg = 2131427526;
        public static final int snack_forum_reply_bg = 2131427525;
        public static final int snack_forum_talk_blue = 2131427527;
        public static final int snack_forum_talk_post_name = 2131427528;
        public static final int snack_forum_title_city = 2131427523;
        public static final int snack_home_bottom_bar_selector = 2131427545;
        public static final int snack_home_bottom_color = 2131427514;
        public static final int snack_home_popup_bg = 2131427531;
        public static final int snack_home_popup_txt = 2131427529;
        public static final int snack_home_title_text_color = 2131427513;
        public static final int snack_home_title_text_hint_color = 2131427515;
        public static final int snack_home_title_text_old_price_color = 2131427517;
        public static final int snack_home_title_text_time_color = 2131427516;
        public static final int snack_login_btn_yellow_bg = 2131427510;
        public static final int snack_login_hint_color = 2131427512;
        public static final int snack_login_verify = 2131427511;
        public static final int snack_mall_cart_title_color = 2131427532;
        public static final int snack_product_detail_bottom_desc = 2131427520;
        public static final int snack_product_detail_btn_bg_blue = 2131427521;
        public static final int snack_product_detail_btn_bg_green = 2131427522;
        public static final int snack_product_detail_title = 2131427519;
        public static final int snack_product_flags_color = 2131427518;
        public static final int snack_red = 2131427509;
        public static final int snack_top_divider = 2131427536;
        public static final int snack_white = 2131427508;
        public static final int snack_white_bg_divider = 2131427535;
        public static final int space_divider = 2131427342;
        public static final int street_cart_invalid_bg_grey_color = 2131427454;
        public static final int street_cart_invalid_txt_grey_color = 2131427455;
        public static final int street_countdown_color_green = 2131427498;
        public static final int street_countdown_color_grey = 2131427495;
        public static final int street_countdown_color_pink = 2131427497;
        public static final int street_countdown_color_write = 2131427496;
        public static final int street_empty_tips_color = 2131427407;
        public static final int street_favourite_txt_color_black = 2131427500;
        public static final int street_grade_edit_grey_color = 2131427457;
        public static final int street_green = 2131427467;
        public static final int street_grey = 2131427468;
        public static final int street_home_bg = 2131427482;
        public static final int street_home_divider_color_grey = 2131427483;
        public static final int street_home_product_sellingcount_color = 2131427486;
        public static final int street_home_product_title_color_black = 2131427485;
        public static final int street_home_rushes_price_color_grey = 2131427484;
        public static final int street_list_bg = 2131427502;
        public static final int street_new_bg = 2131427462;
        public static final int street_new_product_state_text_color = 2131427492;
        public static final int street_new_product_title_text_color = 2131427491;
        public static final int street_order_divider_grey_color = 2131427456;
        public static final int street_order_grey_divider_color = 2131427501;
        public static final int street_pay_product_count_text_color = 2131427481;
        public static final int street_pay_product_title_text_color = 2131427480;
        public static final int street_product_count_color = 2131427499;
        public static final int street_product_detail_blue = 2131427471;
        public static final int street_product_detail_buy_grey_color = 2131427476;
        public static final int street_product_detail_cart_grey_color = 2131427475;
        public static final int street_product_detail_center_grey_color = 2131427474;
        public static final int street_product_detail_fav_gray = 2131427473;
        public static final int street_product_detail_green = 2131427472;
        public static final int street_product_detail_outline_grey_color = 2131427477;
        public static final int street_product_detail_outline_substatus_grey_color = 2131427478;
        public static final int street_product_detail_outline_text_grey_color = 2131427479;
        public static final int street_product_detail_yellow = 2131427470;
        public static final int street_product_detial_arguments_color = 2131427469;
        public static final int street_product_item_bg = 2131427463;
        public static final int street_profile_item_text_color = 2131427493;
        public static final int street_profile_order_category_bg = 2131427494;
        public static final int street_rush_item_title = 2131427489;
        public static final int street_rush_original_price_color = 2131427490;
        public static final int street_rush_progress_grey = 2131427488;
        public static final int street_rush_progress_pink = 2131427487;
        public static final int street_scene_sub_color_normal = 2131427466;
        public static final int street_scene_sub_color_pressed = 2131427465;
        public static final int street_scene_text_color = 2131427464;
        public static final int title_bar_blue_color = 2131427358;
        public static final int title_bar_color = 2131427363;
        public static final int title_bar_dark_blue_color = 2131427362;
        public static final int title_bar_default_color = 2131427356;
        public static final int title_bar_light_blue_color = 2131427360;
        public static final int title_bar_pink_color = 2131427357;
        public static final int title_bar_purple_color = 2131427359;
        public static final int title_bar_red_color = 2131427361;
        public static final int title_bar_yellow_color = 2131427364;
        public static final int transparent = 2131427328;
        public static final int wheelViewDialog_bg = 2131427404;
        public static final int wheelViewDialog_button_txt_color = 2131427405;
        public static final int white = 2131427330;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099653;
        public static final int activity_vertical_margin = 2131099654;
        public static final int anniversary_item_days_size = 2131099703;
        public static final int big_face_size = 2131099665;
        public static final int chat_send_status_text_size = 2131099691;
        public static final int chat_status_text_size = 2131099690;
        public static final int common_btn_height = 2131099687;
        public static final int common_btn_textsize = 2131099688;
        public static final int common_dialog_margin_left = 2131099686;
        public static final int forum_card_avatar_size = 2131099713;
        public static final int forum_card_content_textsize = 2131099706;
        public static final int forum_card_count_textsize = 2131099709;
        public static final int forum_card_marginTop = 2131099711;
        public static final int forum_card_nickname_marginLeft = 2131099712;
        public static final int forum_card_nickname_textsize = 2131099708;
        public static final int forum_card_padding = 2131099710;
        public static final int forum_card_time_textsize = 2131099707;
        public static final int forum_card_title_textsize = 2131099705;
        public static final int forum_flow_margin_bottom = 2131099662;
        public static final int forum_flow_margin_right = 2131099663;
        public static final int forum_icon_width = 2131099689;
        public static final int forum_moment_btn_textsize = 2131099722;
        public static final int forum_moment_content_textsize = 2131099719;
        public static final int forum_moment_reply_textsize = 2131099720;
        public static final int forum_moment_rest_textsize = 2131099721;
        public static final int forum_moment_title_textsize = 2131099718;
        public static final int forum_register_button_textsize = 2131099717;
        public static final int forum_register_hint_textsize = 2131099715;
        public static final int forum_register_tips_textsize = 2131099716;
        public static final int forum_register_title_textsize = 2131099714;
        public static final int forum_tab_margin_bottom = 2131099661;
        public static final int game_describe_text_size = 2131099702;
        public static final int header_footer_left_right_padding = 2131099651;
        public static final int header_footer_top_bottom_padding = 2131099652;
        public static final int home_discover_item_marginLeft = 2131099672;
        public static final int home_discover_line_marginLeft = 2131099673;
        public static final int home_discover_name_text = 2131099670;
        public static final int home_discover_padding = 2131099669;
        public static final int home_discover_remind_margin_left = 2131099774;
        public static final int home_discover_sub_text = 2131099671;
        public static final int home_mode_view_width = 2131099666;
        public static final int home_single_Loving_ID_text = 2131099675;
        public static final int home_sleep_time = 2131099674;
        public static final int image_detail_pager_margin = 2131099664;
        public static final int indicator_corner_radius = 2131099649;
        public static final int indicator_internal_padding = 2131099650;
        public static final int indicator_right_padding = 2131099648;
        public static final int lock_btn_layout_margin_top = 2131099676;
        public static final int lover_search_btn = 2131099692;
        public static final int mall_address_edit_btn_txt_size = 2131099727;
        public static final int mall_address_edit_txt_size = 2131099726;
        public static final int mall_customer_service_txt_size = 2131099729;
        public static final int mall_order_padding_size = 2131099728;
        public static final int mall_service_choose_tip_txt_size = 2131099731;
        public static final int mall_service_choose_txt_size = 2131099730;
        public static final int menses_btn_margintop = 2131099697;
        public static final int menses_btn_textsize = 2131099699;
        public static final int menses_item_content_textsize = 2131099701;
        public static final int menses_item_margintop = 2131099696;
        public static final int menses_item_textsize = 2131099700;
        public static final int menses_layout_marginLeft = 2131099694;
        public static final int menses_layout_marginRight = 2131099695;
        public static final int menses_layout_margintop = 2131099693;
        public static final int menses_msg_textsize = 2131099698;
        public static final int order_list_item_btn_text_size = 2131099782;
        public static final int order_list_item_combined_text_size = 2131099781;
        public static final int order_list_item_header_paddingBottom = 2131099784;
        public static final int order_list_item_header_paddingLeft = 2131099785;
        public static final int order_list_item_header_paddingRight = 2131099786;
        public static final int order_list_item_header_paddingTop = 2131099783;
        public static final int order_list_item_product_count_text_size = 2131099780;
        public static final int order_list_item_product_name_text_size = 2131099776;
        public static final int order_list_item_product_paddingBottom = 2131099788;
        public static final int order_list_item_product_paddingLeft = 2131099789;
        public static final int order_list_item_product_paddingRight = 2131099790;
        public static final int order_list_item_product_paddingTop = 2131099787;
        public static final int order_list_item_product_price_text_size = 2131099779;
        public static final int order_list_item_product_status_text_size = 2131099778;
        public static final int order_list_item_shop_name_text_size = 2131099775;
        public static final int order_list_item_status_text_size = 2131099777;
        public static final int progress_height = 2131099704;
        public static final int setting_fragment_item_marginLeft = 2131099678;
        public static final int setting_fragment_line_marginLeft = 2131099677;
        public static final int setting_item_height = 2131099683;
        public static final int setting_item_marginLeft = 2131099679;
        public static final int setting_item_marginTop = 2131099681;
        public static final int setting_item_text_marginLeft = 2131099685;
        public static final int setting_item_textsize = 2131099682;
        public static final int setting_item_tip_textsize = 2131099684;
        public static final int setting_layout_marginTop = 2131099680;
        public static final int signin_btn_text_size = 2131099660;
        public static final int startip_page_startup_top_bg_height = 2131099659;
        public static final int startup_page_button_padding_bottom = 2131099655;
        public static final int startup_page_index_margin_bottom = 2131099656;
        public static final int startup_page_tip_size = 2131099658;
        public static final int startup_page_title_size = 2131099657;
        public static final int sticker_cover_height = 2131099668;
        public static final int sticker_cover_width = 2131099667;
        public static final int street_favourite_product_sale_price_txt_size = 2131099769;
        public static final int street_favourite_product_unit_txt_size = 2131099770;
        public static final int street_home_list_divider = 2131099771;
        public static final int street_home_list_item_divider = 2131099772;
        public static final int street_new_product_info_layout_padding = 2131099756;
        public static final int street_new_product_sale_price_txt_size = 2131099752;
        public static final int street_new_product_state_size = 2131099751;
        public static final int street_new_product_title_marginBottom = 2131099755;
        public static final int street_new_product_title_size = 2131099750;
        public static final int street_new_product_unit_marginLeft = 2131099754;
        public static final int street_new_product_unit_txt_size = 2131099753;
        public static final int street_order_category_count_txt_marginTop = 2131099767;
        public static final int street_order_category_item_marginLeft = 2131099763;
        public static final int street_order_category_item_marginRight = 2131099764;
        public static final int street_order_category_item_paddingBottom = 2131099766;
        public static final int street_order_category_item_paddingTop = 2131099765;
        public static final int street_order_category_item_text_marginTop = 2131099768;
        public static final int street_order_category_text_size = 2131099762;
        public static final int street_profile_item_text_size = 2131099761;
        public static final int street_rush_left_time_txt_size = 2131099773;
        public static final int street_scene_item_paddingBottom = 2131099758;
        public static final int street_scene_item_paddingLeft = 2131099759;
        public static final int street_scene_item_paddingTop = 2131099757;
        public static final int street_scene_item_title_marginLeft = 2131099760;
        public static final int street_snapping_item_origin_price_txt_size = 2131099737;
        public static final int street_snapping_item_paddingLeft = 2131099744;
        public static final int street_snapping_item_paddingTop = 2131099743;
        public static final int street_snapping_item_picture_size = 2131099749;
        public static final int street_snapping_item_price_marginBottom = 2131099748;
        public static final int street_snapping_item_progress_txt_size = 2131099739;
        public static final int street_snapping_item_sale_price_txt_size = 2131099736;
        public static final int street_snapping_item_state_txt_size = 2131099738;
        public static final int street_snapping_item_time_txt_size = 2131099734;
        public static final int street_snapping_item_title_marginBottom = 2131099747;
        public static final int street_snapping_item_title_marginLeft = 2131099746;
        public static final int street_snapping_item_title_marginTop = 2131099745;
        public static final int street_snapping_item_title_txt_size = 2131099733;
        public static final int street_snapping_item_unit_txt_size = 2131099735;
        public static final int street_snapping_section_marginLeft = 2131099740;
        public static final int street_snapping_section_paddingRight = 2131099742;
        public static final int street_snapping_section_paddingTop = 2131099741;
        public static final int street_snapping_section_txt_size = 2131099732;
        public static final int wheelViewDialog_btn_height = 2131099724;
        public static final int wheelViewDialog_btn_textsize = 2131099723;
        public static final int wheelViewDialog_btn_width = 2131099725;
    }

    public static final class attr {
		public static final int ProgressColor = 0x7f010013;
		public static final int SwipeBackLayoutStyle = 0x7f010052;
		public static final int avatarCover = 0x7f01001e;
		public static final int backgroundMask = 0x7f010041;
		public static final int barStyle = 0x7f010014;
		public static final int bottomLeftRadius = 0x7f0100a0;
		public static final int bottomLineShortDirection = 0x7f010099;
		public static final int bottomRightRadius = 0x7f0100a1;
		public static final int cardType = 0x7f01006d;
		public static final int dividerWidth = 0x7f0100a2;
		public static final int drag_edge = 0x7f010053;
		public static final int drawableOff = 0x7f010034;
		public static final int drawableOn = 0x7f010033;
		public static final int edge_flag = 0x7f01004e;
		public static final int edge_size = 0x7f01004d;
		public static final int emojiconSize = 0x7f01004c;
		public static final int forum_bg = 0x7f01007c;
		public static final int forum_black = 0x7f01005f;
		public static final int forum_card_bg = 0x7f010072;
		public static final int forum_card_content_text_color = 0x7f010070;
		public static final int forum_card_nickname_text_color = 0x7f010075;
		public static final int forum_card_padding_color = 0x7f010076;
		public static final int forum_card_reply_count_img = 0x7f010074;
		public static final int forum_card_reply_count_text_color = 0x7f010073;
		public static final int forum_card_time_text_color = 0x7f010071;
		public static final int forum_card_title_text_color = 0x7f01006f;
		public static final int forum_input_btn_divider_bg = 0x7f01005e;
		public static final int forum_input_btn_layout_bg = 0x7f01005d;
		public static final int forum_mine_info_bg = 0x7f010086;
		public static final int forum_mine_info_content_bg = 0x7f010087;
		public static final int forum_mine_info_text_color = 0x7f010089;
		public static final int forum_mine_info_tip_color = 0x7f010088;
		public static final int forum_mine_modi_editText_bg = 0x7f01008b;
		public static final int forum_mine_modi_tip_color = 0x7f01008a;
		public static final int forum_mine_modi_txt_color = 0x7f01008c;
		public static final int forum_mine_setting_item_bg = 0x7f01008f;
		public static final int forum_mine_setting_item_text_color = 0x7f01008e;
		public static final int forum_mine_setting_nickName_text_color = 0x7f01008d;
		public static final int forum_moment_bg = 0x7f01007f;
		public static final int forum_moment_btn_text_color = 0x7f010085;
		public static final int forum_moment_content_color = 0x7f010081;
		public static final int forum_moment_reply_count_color = 0x7f010082;
		public static final int forum_moment_reply_str_color = 0x7f010083;
		public static final int forum_moment_rest_days_color = 0x7f010084;
		public static final int forum_moment_title_color = 0x7f010080;
		public static final int forum_post_content_text_color = 0x7f01006c;
		public static final int forum_post_title_text_color = 0x7f01006b;
		public static final int forum_register_divider_color = 0x7f01007b;
		public static final int forum_register_edit_text_bg = 0x7f01007e;
		public static final int forum_register_hint_color = 0x7f010078;
		public static final int forum_register_text_bg_color = 0x7f01007d;
		public static final int forum_register_text_color = 0x7f01007a;
		public static final int forum_register_tips_color = 0x7f010079;
		public static final int forum_register_title_color = 0x7f010077;
		public static final int forum_toolbar_activity_selector = 0x7f010061;
		public static final int forum_toolbar_bg_selector = 0x7f010069;
		public static final int forum_toolbar_mine_selector = 0x7f010064;
		public static final int forum_toolbar_notify_selector = 0x7f010063;
		public static final int forum_toolbar_post_selector = 0x7f010060;
		public static final int forum_toolbar_text_selector = 0x7f01005c;
		public static final int forum_toolbar_vote_selector = 0x7f010062;
		public static final int forum_top_bg = 0x7f01006e;
		public static final int forum_topbar_bg = 0x7f01006a;
		public static final int forum_topic_bg = 0x7f010068;
		public static final int forum_topic_toolbar_btn_layout_bg = 0x7f010090;
		public static final int forum_topic_toolbar_btn_text_color = 0x7f010091;
		public static final int forum_topic_toolbar_comment_drawable = 0x7f010065;
		public static final int forum_topic_toolbar_follow_selector = 0x7f010066;
		public static final int forum_topic_toolbar_share_drawable = 0x7f010067;
		public static final int gif = 0x7f01002c;
		public static final int gifMoviewViewStyle = 0x7f01002e;
		public static final int hasNewFlag = 0x7f010022;
		public static final int hide_left_icon = 0x7f0100af;
		public static final int hide_right_botton = 0x7f0100b0;
		public static final int invisity_image = 0x7f0100a5;
		public static final int isBottomLineShort = 0x7f01009b;
		public static final int isBottomShortLine = 0x7f010095;
		public static final int isShowArrow = 0x7f01009c;
		public static final int isTopLineShort = 0x7f01009a;
		public static final int isTopShortLine = 0x7f010094;
		public static final int itemPosition = 0x7f01001f;
		public static final int itemSubTitle = 0x7f010021;
		public static final int itemTitle = 0x7f010020;
		public static final int leftBackground = 0x7f01003f;
		public static final int leftButtonDrawable = 0x7f010018;
		public static final int leftButtonLeftDrawable = 0x7f01001a;
		public static final int leftButtonText = 0x7f010019;
		public static final int left_button_margin_left = 0x7f0100ac;
		public static final int left_button_textColor = 0x7f0100ae;
		public static final int left_button_textSize = 0x7f0100ad;
		public static final int left_drawble = 0x7f0100a7;
		public static final int left_text_drawable_left = 0x7f0100b1;
		public static final int left_text_string = 0x7f0100aa;
		public static final int linePositon = 0x7f010097;
		public static final int mySwitchStyleAttr = 0x7f01004a;
		public static final int trimLength = 0x7f01004b;
		public static final int orientation = 0x7f01003e;
		public static final int paused = 0x7f01002d;
		public static final int position = 0x7f010093;
		public static final int productInfoType = 0x7f010096;
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
		public static final int pushStyle = 0x7f010035;
		public static final int reply_bg = 0x7f010055;
		public static final int reply_item_btn_divider = 0x7f01005b;
		public static final int reply_item_btn_text_color = 0x7f01005a;
		public static final int reply_item_content_text_color = 0x7f010059;
		public static final int reply_item_floor_text_color = 0x7f010056;
		public static final int reply_item_name_text_color = 0x7f010058;
		public static final int reply_item_time_text_color = 0x7f010057;
		public static final int rightBackground = 0x7f010040;
		public static final int rightButtonDrawable = 0x7f01001b;
		public static final int rightButtonRightDrawable = 0x7f01001d;
		public static final int rightButtonText = 0x7f01001c;
		public static final int right_drawble = 0x7f0100a8;
		public static final int shadow_bottom = 0x7f010051;
		public static final int shadow_left = 0x7f01004f;
		public static final int shadow_right = 0x7f010050;
		public static final int shareIcon = 0x7f010029;
		public static final int shareIsBind = 0x7f01002b;
		public static final int sharePosition = 0x7f010028;
		public static final int shareTitle = 0x7f01002a;
		public static final int shortMargin = 0x7f01009d;
		public static final int show_mode = 0x7f010054;
		public static final int step_counts = 0x7f0100a3;
		public static final int step_spaceing = 0x7f0100a6;
		public static final int switchMinHeight = 0x7f01003c;
		public static final int switchMinWidth = 0x7f01003b;
		public static final int switchPadding = 0x7f01003d;
		public static final int switchTextAppearanceAttrib = 0x7f01003a;
		public static final int switch_typeface = 0x7f010045;
		public static final int textAllCaps = 0x7f010049;
		public static final int textColor = 0x7f010042;
		public static final int textColorHighlight = 0x7f010046;
		public static final int textColorHint = 0x7f010047;
		public static final int textColorLink = 0x7f010048;
		public static final int textOff = 0x7f010032;
		public static final int textOn = 0x7f010031;
		public static final int textOnThumb = 0x7f010036;
		public static final int textSize = 0x7f010043;
		public static final int textStyle = 0x7f010044;
		public static final int themeImage = 0x7f010024;
		public static final int themePosition = 0x7f010023;
		public static final int themeSelected = 0x7f010026;
		public static final int themeTitle = 0x7f010025;
		public static final int themeVip = 0x7f010027;
		public static final int thumb = 0x7f01002f;
		public static final int thumbExtraMovement = 0x7f010037;
		public static final int thumbTextPadding = 0x7f010038;
		public static final int title = 0x7f0100a9;
		public static final int titleBackground = 0x7f010017;
		public static final int title_drawble = 0x7f0100ab;
		public static final int topLeftRadius = 0x7f01009e;
		public static final int topLineShortDirection = 0x7f010098;
		public static final int topRightRadius = 0x7f01009f;
		public static final int topbarTitle = 0x7f010015;
		public static final int topbarTitleAlign = 0x7f010016;
		public static final int track = 0x7f010030;
		public static final int trackTextPadding = 0x7f010039;
		public static final int type = 0x7f010092;
		public static final int visity_image = 0x7f0100a4;
    }

    public static final class array {
		public static final int emojiName = 0x7f0a0005;
		public static final int environment = 0x7f0a0006;
		public static final int facekeyboardarray = 0x7f0a0004;
		public static final int facenametoindexarray = 0x7f0a0002;
		public static final int facenametoindexarrayEnglish = 0x7f0a0003;
		public static final int snack_city_array = 0x7f0a0007;
		public static final int snack_city_array_type = 0x7f0a0008;
		public static final int statuscontentarray = 0x7f0a0001;
		public static final int statusiconarray = 0x7f0a0000;
    }

    public static final class anim {
		public static final int activity_close_enter = 0x7f040000;
		public static final int activity_close_exit = 0x7f040001;
		public static final int activity_open_enter = 0x7f040002;
		public static final int activity_open_exit = 0x7f040003;
		public static final int anim_voice_reading_left = 0x7f040004;
		public static final int anim_voice_reading_right = 0x7f040005;
		public static final int chat_face_send_in = 0x7f040006;
		public static final int chat_face_send_out = 0x7f040007;
		public static final int dialog_drop_down_anim = 0x7f040008;
		public static final int dialog_pull_up_anim = 0x7f040009;
		public static final int fade_in = 0x7f04000a;
		public static final int fade_out = 0x7f04000b;
		public static final int hold = 0x7f04000c;
		public static final int home_mode_sleep_bubble = 0x7f04000d;
		public static final int home_mode_wake_cook = 0x7f04000e;
		public static final int image_upload_down_in = 0x7f04000f;
		public static final int image_upload_up_out = 0x7f040010;
		public static final int mode_no_scale = 0x7f040011;
		public static final int mode_scale_in = 0x7f040012;
		public static final int mode_scale_out = 0x7f040013;
		public static final int progress_gif_anim = 0x7f040014;
		public static final int progress_view_grey_anim = 0x7f040015;
		public static final int progress_view_white_anim = 0x7f040016;
		public static final int push_down_in = 0x7f040017;
		public static final int push_down_out = 0x7f040018;
		public static final int push_left_in = 0x7f040019;
		public static final int push_left_out = 0x7f04001a;
		public static final int push_right_in = 0x7f04001b;
		public static final int push_right_out = 0x7f04001c;
		public static final int push_up_in = 0x7f04001d;
		public static final int push_up_out = 0x7f04001e;
		public static final int scale_in = 0x7f04001f;
		public static final int scale_out = 0x7f040020;
		public static final int slide_in_from_bottom = 0x7f040021;
		public static final int slide_in_from_top = 0x7f040022;
		public static final int slide_out_to_bottom = 0x7f040023;
		public static final int slide_out_to_top = 0x7f040024;
		public static final int space_heart_scale = 0x7f040025;
    }
}
