package com.ixvirio.mall;

public final class R {

	public static final class string {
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
	}
}
