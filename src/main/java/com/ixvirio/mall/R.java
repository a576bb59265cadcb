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

    }
}
