/*
 * Maps names to fixed int values, one public static final int field per name, with no methods, no
 * instance state and no logic. The values come from one narrow band, 2131820544 through
 * 2131821860, and look-alike names always get separate numbers. Within most prefix groups a name
 * sorts next to its neighbours and its value is next to theirs, but the file lists the fields in
 * two runs: the first is in name order, and the second, starting with the abc_list_press_type
 * fields, holds names whose values fill holes left in the first run. Code outside the class only
 * ever reads these fields; nothing in it changes at run time.
 */
package com.pelleren.libs.v2;

/**
 * Final and with no declared constructor, so Java supplies a public no-argument one and the class
 * cannot be subclassed; an instance would carry no state, since every member is static. Each field
 * is a constant variable: a primitive, static and final, with a literal initializer. Java copies
 * such a value into every class that reads it, so a reader built earlier keeps the old number
 * until it is rebuilt. The same rule lets these names serve as switch case labels, where two equal
 * values in one switch would be rejected.
 */
public final class R$string {
    /**
     * The lowest value in the class; every other field holds a larger number, the largest being
     * 2131821860 on zxing_msg_default_status. The spread is therefore 1316 above this base. Code
     * that keeps one of these values in a narrower type, such as a short, would lose it, because
     * even this smallest value is far above a short's range.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    /**
     * abc_capital_off is 2131820550 and abc_capital_on, just below, is 2131820551. The next field
     * in this run, abc_menu_alt_shortcut_label, jumps to 2131820608. The 56 values in between,
     * 2131820552 to 2131820607, belong to the abc_list_press_type fields in the second run, two
     * for each number from 01 to 28.
     */
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * The menu shortcut labels run without a gap from 2131820608 (alt) to 2131820616 (sym), and
     * abc_prepend_shortcut_label follows at 2131820617. A name's value tracks its place in sorted
     * order, so adding a label here would mean renumbering its neighbours, not just appending it.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820608;
    public static final int abc_menu_ctrl_shortcut_label = 2131820609;
    public static final int abc_menu_delete_shortcut_label = 2131820610;
    public static final int abc_menu_enter_shortcut_label = 2131820611;
    public static final int abc_menu_function_shortcut_label = 2131820612;
    public static final int abc_menu_meta_shortcut_label = 2131820613;
    public static final int abc_menu_shift_shortcut_label = 2131820614;
    public static final int abc_menu_space_shortcut_label = 2131820615;
    public static final int abc_menu_sym_shortcut_label = 2131820616;
    public static final int abc_prepend_shortcut_label = 2131820617;
    public static final int abc_search_hint = 2131820618;
    public static final int abc_searchview_description_clear = 2131820619;
    public static final int abc_searchview_description_query = 2131820620;
    public static final int abc_searchview_description_search = 2131820621;
    public static final int abc_searchview_description_submit = 2131820622;
    public static final int abc_searchview_description_voice = 2131820623;
    public static final int abc_shareactionprovider_share_with = 2131820624;
    public static final int abc_shareactionprovider_share_with_application = 2131820625;
    public static final int abc_toolbar_collapse_description = 2131820626;
    /**
     * action_settings is 2131820630, but the field before it, abc_toolbar_collapse_description, is
     * 2131820626. No field in this class holds 2131820627, 2131820628 or 2131820629. Adding an
     * offset to a neighbour's value can therefore land on a number no field holds.
     */
    public static final int action_settings = 2131820630;
    /**
     * alert_baht_less_than is 2131820636 and alert_dialog_gps_message is 2131820643. Of the values
     * between them, only 2131820642 is used here, by alert_current_password_incorrect in the
     * second run. A search for every alert_ name has to cover both runs.
     */
    public static final int alert_baht_less_than = 2131820636;
    public static final int alert_dialog_gps_message = 2131820643;
    /**
     * alert_duplicated_get_stamp (2131820644) and stamp_alert_duplicated_get_stamp (2131821531)
     * share most of their name but are different numbers. Passing one where the other was meant
     * still yields a valid value, but it is a different entry.
     */
    public static final int alert_duplicated_get_stamp = 2131820644;
    public static final int alert_internet = 2131820665;
    public static final int alert_mobile_format = 2131820679;
    public static final int alert_money_not_enough = 2131820681;
    /**
     * alert_otp_format is 2131820685, and the next number, 2131820686, is alert_otp_server_format
     * in the second run; alert_money_not_enough at 2131820681 comes just before. The two OTP names
     * differ by one, so a mix-up shows no visible jump in value.
     */
    public static final int alert_otp_format = 2131820685;
    public static final int app_close = 2131820708;
    /**
     * app_name (2131820724) and app_name_survey (2131820725) are separate constants. Code that
     * needs the survey form has to name app_name_survey; nothing here derives one from the other.
     */
    public static final int app_name = 2131820724;
    public static final int app_name_survey = 2131820725;
    public static final int app_picker_name = 2131820726;
    public static final int appbar_scrolling_view_behavior = 2131820727;
    public static final int baht = 2131820728;
    public static final int bar_code = 2131820729;
    public static final int bookmark_picker_name = 2131820732;
    public static final int bottom_sheet_behavior = 2131820733;
    public static final int btn_retry = 2131820735;
    public static final int button_add_calendar = 2131820736;
    public static final int button_add_contact = 2131820737;
    public static final int button_back = 2131820738;
    public static final int button_book_search = 2131820739;
    public static final int button_cancel = 2131820740;
    public static final int button_custom_product_search = 2131820741;
    public static final int button_dial = 2131820742;
    public static final int button_done = 2131820743;
    public static final int button_email = 2131820744;
    public static final int button_get_directions = 2131820745;
    public static final int button_google_shopper = 2131820746;
    public static final int button_mms = 2131820747;
    public static final int button_ok = 2131820748;
    public static final int button_open_browser = 2131820749;
    public static final int button_product_search = 2131820750;
    public static final int button_search_book_contents = 2131820751;
    public static final int button_share_app = 2131820752;
    public static final int button_share_bookmark = 2131820753;
    public static final int button_share_by_email = 2131820754;
    public static final int button_share_by_sms = 2131820755;
    public static final int button_share_clipboard = 2131820756;
    public static final int button_share_contact = 2131820757;
    public static final int button_show_map = 2131820758;
    public static final int button_sms = 2131820759;
    public static final int button_web_search = 2131820760;
    public static final int button_wifi = 2131820761;
    /**
     * The two campaign_redeem_error fields are 2131820762 and 2131820763. The next field,
     * character_counter_content_description, is 2131820784, and no field in this class holds a
     * value from 2131820764 to 2131820783.
     */
    public static final int campaign_redeem_error_point_not_enough = 2131820762;
    public static final int campaign_redeem_error_soldout = 2131820763;
    public static final int character_counter_content_description = 2131820784;
    public static final int character_counter_overflowed_content_description = 2131820785;
    public static final int character_counter_pattern = 2131820786;
    public static final int chip_text = 2131820787;
    public static final int clear_text_end_icon_content_description = 2131820788;
    /**
     * The com_facebook_ fields form a solid block of 23 values, 2131820790 through 2131820812, one
     * for each consecutive name. common_google_play_services_enable_button then continues at
     * 2131820813 with no gap.
     */
    public static final int com_facebook_device_auth_instructions = 2131820790;
    public static final int com_facebook_image_download_unknown_error = 2131820791;
    public static final int com_facebook_internet_permission_error_message = 2131820792;
    public static final int com_facebook_internet_permission_error_title = 2131820793;
    public static final int com_facebook_like_button_liked = 2131820794;
    public static final int com_facebook_like_button_not_liked = 2131820795;
    public static final int com_facebook_loading = 2131820796;
    public static final int com_facebook_loginview_cancel_action = 2131820797;
    public static final int com_facebook_loginview_log_in_button = 2131820798;
    public static final int com_facebook_loginview_log_in_button_continue = 2131820799;
    public static final int com_facebook_loginview_log_in_button_long = 2131820800;
    public static final int com_facebook_loginview_log_out_action = 2131820801;
    public static final int com_facebook_loginview_log_out_button = 2131820802;
    public static final int com_facebook_loginview_logged_in_as = 2131820803;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820804;
    public static final int com_facebook_send_button_text = 2131820805;
    public static final int com_facebook_share_button_text = 2131820806;
    public static final int com_facebook_smart_device_instructions = 2131820807;
    public static final int com_facebook_smart_device_instructions_or = 2131820808;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131820809;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820810;
    public static final int com_facebook_smart_login_confirmation_title = 2131820811;
    public static final int com_facebook_tooltip_default = 2131820812;
    /**
     * The common_google_play_services_ fields run from 2131820813 to 2131820827, followed by
     * common_open_on_phone and the two sign-in labels up to 2131820830. The contents_ fields in
     * the second run pick up at 2131820831, so this stretch has no holes up to cr_sl_n at
     * 2131820839.
     */
    public static final int common_google_play_services_enable_button = 2131820813;
    public static final int common_google_play_services_enable_text = 2131820814;
    public static final int common_google_play_services_enable_title = 2131820815;
    public static final int common_google_play_services_install_button = 2131820816;
    public static final int common_google_play_services_install_text = 2131820817;
    public static final int common_google_play_services_install_title = 2131820818;
    public static final int common_google_play_services_notification_channel_name = 2131820819;
    public static final int common_google_play_services_notification_ticker = 2131820820;
    public static final int common_google_play_services_unknown_issue = 2131820821;
    public static final int common_google_play_services_unsupported_text = 2131820822;
    public static final int common_google_play_services_update_button = 2131820823;
    public static final int common_google_play_services_update_text = 2131820824;
    public static final int common_google_play_services_update_title = 2131820825;
    public static final int common_google_play_services_updating_text = 2131820826;
    public static final int common_google_play_services_wear_update_text = 2131820827;
    public static final int common_open_on_phone = 2131820828;
    public static final int common_signin_button_text = 2131820829;
    public static final int common_signin_button_text_long = 2131820830;
    /**
     * dialog_badge_desc is 2131820843, four above cr_sl_n's 2131820839; 2131820840 to 2131820842
     * are held by no field here. dialog_badge_mission_congrats follows at 2131820844, then
     * dialog_mission_desc jumps to 2131820851.
     */
    public static final int dialog_badge_desc = 2131820843;
    public static final int dialog_badge_mission_congrats = 2131820844;
    public static final int dialog_mission_desc = 2131820851;
    public static final int dialog_msg_address = 2131820852;
    public static final int dialog_new_serial_expire = 2131820853;
    public static final int dialog_new_serial_label_button_registration = 2131820854;
    public static final int dialog_new_serial_show_redeemed_on = 2131820855;
    public static final int dialog_new_serial_show_time = 2131820856;
    /**
     * dialog_new_serial_tv1 is 2131820857, and dialog_stamp_hine_enter_phone_no follows at
     * 2131820858. Its partner, dialog_stamp_hint_enter_otp, takes 2131820859, so the two input
     * hints are adjacent in value even though their names are spelled differently.
     */
    public static final int dialog_new_serial_tv1 = 2131820857;
    public static final int dialog_stamp_hine_enter_phone_no = 2131820858;
    public static final int dialog_stamp_hint_enter_otp = 2131820859;
    /**
     * dialog_stamp_txt_description is 2131820863 and the _otp variant is 2131820864; nothing here
     * holds 2131820860 to 2131820862. dialog_stamp_txt_resend_otp then skips 2131820866 and lands
     * on 2131820867.
     */
    public static final int dialog_stamp_txt_description = 2131820863;
    public static final int dialog_stamp_txt_description_otp = 2131820864;
    public static final int dialog_stamp_txt_header = 2131820865;
    public static final int dialog_stamp_txt_resend_otp = 2131820867;
    public static final int dialog_title_address = 2131820868;
    /**
     * empty_title is 2131820902. The next two numbers, 2131820903 and 2131820904, go to
     * error_action_code_10000 and error_action_code_4004 in the second run; only then does
     * error_auth_login_400 take 2131820905.
     */
    public static final int empty_title = 2131820902;
    /**
     * The error_auth_login_ values interleave with the second run. 400 is 2131820905 and
     * alreadybeentaken is 2131820906, then duplicate_email, invalidusernameorpassword and
     * password_not_match take 2131820907 to 2131820909. Unauthorized and usernotfound follow at
     * 2131820910 and 2131820911, then 403 at 2131820912 and 409_100000 at 2131820913.
     */
    public static final int error_auth_login_400 = 2131820905;
    public static final int error_auth_login_401_alreadybeentaken = 2131820906;
    public static final int error_auth_login_401_password_not_match = 2131820909;
    public static final int error_auth_login_403 = 2131820912;
    /**
     * error_auth_register_ runs from 2131820914 (400) to 2131820920 (409_401). 409_2089 sits in
     * the second run at 2131820918, between 403 (2131820917) and 409_2091 (2131820919).
     * error_auth_wallet_stamp_1201 follows at 2131820921.
     */
    public static final int error_auth_register_400 = 2131820914;
    public static final int error_auth_register_401_thisusernamehasalreadybeentaken = 2131820915;
    public static final int error_auth_register_401_unauthorized = 2131820916;
    public static final int error_auth_register_403 = 2131820917;
    public static final int error_auth_register_409_2091 = 2131820919;
    public static final int error_auth_register_409_401 = 2131820920;
    /**
     * error_forget_400 is 2131820922 and error_forget_404_notfound is 2131820924. The value
     * between, 2131820923, is error_forget_404_conflict in the second run, so conflict sorts
     * before notfound.
     */
    public static final int error_forget_400 = 2131820922;
    public static final int error_forget_404_notfound = 2131820924;
    public static final int error_icon_content_description = 2131820925;
    /**
     * error_profile_update_400 and _401 are 2131820929 and 2131820930. _403, _404 and _409_1423
     * continue from the second run at 2131820931 to 2131820933, and error_redeem_400 follows at
     * 2131820934.
     */
    public static final int error_profile_update_400 = 2131820929;
    public static final int error_profile_update_401 = 2131820930;
    /**
     * error_redeem_401 is 2131820935, between error_redeem_400 (2131820934) and error_redeem_409_1
     * (2131820936), both in the second run. The error_redeem_ names fill 2131820934 through
     * 2131820955 with no gap.
     */
    public static final int error_redeem_401 = 2131820935;
    /**
     * error_redeem_409_2091 is 2131820951, between 409_2090 (2131820950) and 409_2093
     * (2131820952). The trailing digits order the values as text, not as numbers: 409_2 is
     * 2131820947, after 409_1905 (2131820946) and before 409_2076 (2131820948).
     */
    public static final int error_redeem_409_2091 = 2131820951;
    /**
     * exposed_dropdown_menu_content_description is 2131820957. expand in the second run takes
     * 2131820956, just before it, and the two fab_transformation_ fields follow at 2131820958 and
     * 2131820959.
     */
    public static final int exposed_dropdown_menu_content_description = 2131820957;
    public static final int fab_transformation_scrim_behavior = 2131820958;
    public static final int fab_transformation_sheet_behavior = 2131820959;
    /**
     * hello_world is 2131821021, while facebook_app_id in the second run is 2131820960. No field
     * in this class holds a value from 2131820961 to 2131821020.
     */
    public static final int hello_world = 2131821021;
    public static final int hide_bottom_view_on_scroll_behavior = 2131821022;
    public static final int hint_enter_mobile_number = 2131821023;
    public static final int hint_enter_otp_code = 2131821024;
    public static final int history_clear_one_history_text = 2131821026;
    public static final int history_clear_text = 2131821027;
    public static final int history_email_title = 2131821030;
    public static final int history_empty = 2131821031;
    public static final int history_empty_detail = 2131821032;
    public static final int history_send = 2131821039;
    public static final int history_title = 2131821045;
    public static final int icon_content_description = 2131821046;
    public static final int loading_label = 2131821058;
    /**
     * The login_alert_ fields are not contiguous: branch and brand are 2131821065 and 2131821066,
     * then password jumps to 2131821072 and terminal and username follow at 2131821073 and
     * 2131821074.
     */
    public static final int login_alert_branch = 2131821065;
    public static final int login_alert_brand = 2131821066;
    public static final int login_alert_password = 2131821072;
    public static final int login_alert_terminal = 2131821073;
    public static final int login_alert_username = 2131821074;
    public static final int login_allow_use_false = 2131821076;
    public static final int login_any_problem = 2131821077;
    public static final int login_button_caption = 2131821078;
    public static final int login_caption = 2131821079;
    public static final int login_caption_branch_id = 2131821080;
    public static final int login_caption_brand_id = 2131821081;
    public static final int login_caption_terminal_id = 2131821082;
    public static final int login_dialog_loadding = 2131821083;
    public static final int login_forgot_password = 2131821085;
    public static final int login_has_new_version_true = 2131821086;
    public static final int login_hint_password = 2131821087;
    public static final int login_hint_username = 2131821088;
    public static final int login_problem_tel = 2131821096;
    public static final int login_save = 2131821098;
    public static final int login_save_success = 2131821099;
    public static final int login_specify_branch_data = 2131821102;
    public static final int lorem_ipsum = 2131821107;
    public static final int main_any_problem = 2131821108;
    public static final int main_branch_caption = 2131821112;
    public static final int main_problem_tel = 2131821116;
    public static final int main_username_caption = 2131821117;
    /**
     * menu_account is 2131821192, and the menu_ fields run without a gap to menu_stamp at
     * 2131821204. The msg_ fields continue at 2131821205, so from menu_account through the mtrl_
     * block every value up to 2131821266 is taken.
     */
    public static final int menu_account = 2131821192;
    public static final int menu_branchid = 2131821193;
    public static final int menu_customerid = 2131821194;
    public static final int menu_encode_mecard = 2131821195;
    public static final int menu_encode_vcard = 2131821196;
    public static final int menu_help = 2131821197;
    public static final int menu_history = 2131821198;
    public static final int menu_logout = 2131821199;
    public static final int menu_payment = 2131821200;
    public static final int menu_redeem = 2131821201;
    public static final int menu_report = 2131821202;
    public static final int menu_share = 2131821203;
    public static final int menu_stamp = 2131821204;
    /**
     * The msg_ block fills 2131821205 through 2131821232, one value per name in sorted order.
     * msg_sure is 2131821231 and msg_unmount_usb is 2131821232, directly before
     * mtrl_badge_numberless_content_description at 2131821233.
     */
    public static final int msg_bulk_mode_scanned = 2131821205;
    public static final int msg_camera_framework_bug = 2131821206;
    public static final int msg_default_format = 2131821207;
    public static final int msg_default_meta = 2131821208;
    public static final int msg_default_mms_subject = 2131821209;
    public static final int msg_default_status = 2131821210;
    public static final int msg_default_time = 2131821211;
    public static final int msg_default_type = 2131821212;
    public static final int msg_encode_contents_failed = 2131821213;
    public static final int msg_google_books = 2131821214;
    public static final int msg_google_product = 2131821215;
    public static final int msg_google_shopper_missing = 2131821216;
    public static final int msg_install_google_shopper = 2131821217;
    public static final int msg_intent_failed = 2131821218;
    public static final int msg_redirect = 2131821219;
    public static final int msg_sbc_book_not_searchable = 2131821220;
    public static final int msg_sbc_failed = 2131821221;
    public static final int msg_sbc_no_page_returned = 2131821222;
    public static final int msg_sbc_page = 2131821223;
    public static final int msg_sbc_results = 2131821224;
    public static final int msg_sbc_searching_book = 2131821225;
    public static final int msg_sbc_snippet_unavailable = 2131821226;
    public static final int msg_sbc_unknown_page = 2131821227;
    public static final int msg_share_explanation = 2131821228;
    public static final int msg_share_subject_line = 2131821229;
    public static final int msg_share_text = 2131821230;
    public static final int msg_sure = 2131821231;
    public static final int msg_unmount_usb = 2131821232;
    /**
     * From mtrl_badge_numberless_content_description (2131821233) to
     * mtrl_picker_toggle_to_year_selection (2131821266), the 34 mtrl_ fields take 34 consecutive
     * values. Inserting a name in the middle of this block would shift every later value by one.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821233;
    public static final int mtrl_chip_close_icon_content_description = 2131821234;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821235;
    public static final int mtrl_picker_a11y_next_month = 2131821236;
    public static final int mtrl_picker_a11y_prev_month = 2131821237;
    public static final int mtrl_picker_announce_current_selection = 2131821238;
    public static final int mtrl_picker_cancel = 2131821239;
    public static final int mtrl_picker_confirm = 2131821240;
    public static final int mtrl_picker_date_header_selected = 2131821241;
    public static final int mtrl_picker_date_header_title = 2131821242;
    public static final int mtrl_picker_date_header_unselected = 2131821243;
    public static final int mtrl_picker_day_of_week_column_header = 2131821244;
    public static final int mtrl_picker_invalid_format = 2131821245;
    public static final int mtrl_picker_invalid_format_example = 2131821246;
    public static final int mtrl_picker_invalid_format_use = 2131821247;
    public static final int mtrl_picker_invalid_range = 2131821248;
    public static final int mtrl_picker_navigate_to_year_description = 2131821249;
    public static final int mtrl_picker_out_of_range = 2131821250;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821251;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821252;
    public static final int mtrl_picker_range_header_selected = 2131821253;
    public static final int mtrl_picker_range_header_title = 2131821254;
    public static final int mtrl_picker_range_header_unselected = 2131821255;
    public static final int mtrl_picker_save = 2131821256;
    public static final int mtrl_picker_text_input_date_hint = 2131821257;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821258;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821259;
    public static final int mtrl_picker_text_input_day_abbr = 2131821260;
    public static final int mtrl_picker_text_input_month_abbr = 2131821261;
    public static final int mtrl_picker_text_input_year_abbr = 2131821262;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821263;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821264;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821265;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821266;
    /**
     * password_toggle_content_description is 2131821293, and the four path_password_ fields follow
     * at 2131821294 to 2131821297. The notification_lable_time_ fields in the second run sit just
     * below, at 2131821281 to 2131821289.
     */
    public static final int password_toggle_content_description = 2131821293;
    public static final int path_password_eye = 2131821294;
    public static final int path_password_eye_mask_strike_through = 2131821295;
    public static final int path_password_eye_mask_visible = 2131821296;
    public static final int path_password_strike_through = 2131821297;
    /**
     * The preferences_ fields form one unbroken block of 34 values, 2131821300 (actions_title) to
     * 2131821333 (vibrate_title). Within it, preferences_decode_1D_title, _Data_Matrix_ and _QR_
     * take 2131821307, 2131821308 and 2131821309 in the order of their mixed-case names.
     */
    public static final int preferences_actions_title = 2131821300;
    public static final int preferences_auto_focus_title = 2131821301;
    public static final int preferences_bulk_mode_summary = 2131821302;
    public static final int preferences_bulk_mode_title = 2131821303;
    public static final int preferences_copy_to_clipboard_title = 2131821304;
    public static final int preferences_custom_product_search_summary = 2131821305;
    public static final int preferences_custom_product_search_title = 2131821306;
    public static final int preferences_decode_1D_title = 2131821307;
    public static final int preferences_decode_Data_Matrix_title = 2131821308;
    public static final int preferences_decode_QR_title = 2131821309;
    public static final int preferences_device_bug_workarounds_title = 2131821310;
    public static final int preferences_disable_continuous_focus_summary = 2131821311;
    public static final int preferences_disable_continuous_focus_title = 2131821312;
    public static final int preferences_disable_exposure_title = 2131821313;
    public static final int preferences_front_light_auto = 2131821314;
    public static final int preferences_front_light_off = 2131821315;
    public static final int preferences_front_light_on = 2131821316;
    public static final int preferences_front_light_summary = 2131821317;
    public static final int preferences_front_light_title = 2131821318;
    public static final int preferences_general_title = 2131821319;
    public static final int preferences_invert_scan_summary = 2131821320;
    public static final int preferences_invert_scan_title = 2131821321;
    public static final int preferences_name = 2131821322;
    public static final int preferences_play_beep_title = 2131821323;
    public static final int preferences_remember_duplicates_summary = 2131821324;
    public static final int preferences_remember_duplicates_title = 2131821325;
    public static final int preferences_result_title = 2131821326;
    public static final int preferences_scanning_title = 2131821327;
    public static final int preferences_search_country = 2131821328;
    public static final int preferences_supplemental_summary = 2131821329;
    public static final int preferences_supplemental_title = 2131821330;
    public static final int preferences_try_bsplus = 2131821331;
    public static final int preferences_try_bsplus_summary = 2131821332;
    public static final int preferences_vibrate_title = 2131821333;
    /**
     * The pugnotification_ fields run from 2131821398 to 2131821405, eight consecutive values. The
     * two voice_reply fields come first, at 2131821398 and 2131821399, ahead of the text_ entries.
     */
    public static final int pugnotification_key_voice_reply = 2131821398;
    public static final int pugnotification_label_voice_reply = 2131821399;
    public static final int pugnotification_text_description_image_background = 2131821400;
    public static final int pugnotification_text_description_image_icon = 2131821401;
    public static final int pugnotification_text_message = 2131821402;
    public static final int pugnotification_text_notification = 2131821403;
    public static final int pugnotification_text_notification_custom = 2131821404;
    public static final int pugnotification_text_title = 2131821405;
    /**
     * purchasing_this_serial_is_expired is 2131821426 and qr_code is 2131821427. The result_
     * fields start later, at 2131821461.
     */
    public static final int purchasing_this_serial_is_expired = 2131821426;
    public static final int qr_code = 2131821427;
    /**
     * The result_ fields take 2131821461 through 2131821471, and sbc_name follows at 2131821472.
     * screen_type, from the second run, is 2131821476, and search_menu_title comes after it at
     * 2131821481.
     */
    public static final int result_address_book = 2131821461;
    public static final int result_calendar = 2131821462;
    public static final int result_email_address = 2131821463;
    public static final int result_geo = 2131821464;
    public static final int result_isbn = 2131821465;
    public static final int result_product = 2131821466;
    public static final int result_sms = 2131821467;
    public static final int result_tel = 2131821468;
    public static final int result_text = 2131821469;
    public static final int result_uri = 2131821470;
    public static final int result_wifi = 2131821471;
    public static final int sbc_name = 2131821472;
    public static final int search_menu_title = 2131821481;
    public static final int section_format = 2131821483;
    /**
     * The five settlement_menu_ fields take 2131821484 to 2131821488. The sheet_name_ fields that
     * follow are spread out: 2131821491, 2131821495, 2131821505, 2131821506, 2131821509,
     * 2131821518, then 2131821519 to 2131821522.
     */
    public static final int settlement_menu_payment = 2131821484;
    public static final int settlement_menu_redeem = 2131821485;
    public static final int settlement_menu_refund = 2131821486;
    public static final int settlement_menu_settlement = 2131821487;
    public static final int settlement_menu_stamp = 2131821488;
    public static final int sheet_name_app = 2131821491;
    public static final int sheet_name_dialog_stamp = 2131821495;
    public static final int sheet_name_login = 2131821505;
    public static final int sheet_name_main = 2131821506;
    public static final int sheet_name_menu = 2131821509;
    public static final int sheet_name_settlement_menu = 2131821518;
    public static final int sheet_name_stamp = 2131821519;
    public static final int sheet_name_stamp_button = 2131821520;
    public static final int sheet_name_stampdetail = 2131821521;
    public static final int sheet_name_stamplist = 2131821522;
    /**
     * stamp_alert_duplicated_get_stamp is 2131821531; the stamp_button_ fields start at
     * 2131821534. shrink, from the second run, takes 2131821528, just below this group.
     */
    public static final int stamp_alert_duplicated_get_stamp = 2131821531;
    public static final int stamp_button_activate = 2131821534;
    public static final int stamp_button_all_reward = 2131821535;
    public static final int stamp_button_get_stamp = 2131821536;
    public static final int stamp_button_renew = 2131821537;
    public static final int stamp_button_request_otp = 2131821538;
    /**
     * The stamp_txt_ fields are not contiguous. activate_card_now and alert_gps are 2131821545 and
     * 2131821546, card jumps to 2131821548, and other_card is 2131821554 while other_promotion is
     * 2131821555.
     */
    public static final int stamp_txt_activate_card_now = 2131821545;
    public static final int stamp_txt_alert_gps = 2131821546;
    public static final int stamp_txt_card = 2131821548;
    public static final int stamp_txt_distance = 2131821549;
    public static final int stamp_txt_expire_date = 2131821550;
    public static final int stamp_txt_my_stamp = 2131821551;
    public static final int stamp_txt_no_activate_card = 2131821552;
    public static final int stamp_txt_other_card = 2131821554;
    public static final int stamp_txt_other_promotion = 2131821555;
    public static final int stamp_txt_progress_stamp = 2131821557;
    public static final int stamp_txt_renew = 2131821558;
    public static final int stamp_txt_renew_card = 2131821559;
    public static final int stamp_txt_renew_card_description = 2131821560;
    public static final int stamp_txt_stamp = 2131821561;
    public static final int stamp_txt_stamps = 2131821562;
    public static final int stamp_txt_total = 2131821563;
    public static final int stamp_txt_view_all = 2131821564;
    public static final int stamp_txt_view_location = 2131821565;
    /**
     * status_bar_notification_info_overflow is 2131821568. survey_validate_error_upload, from the
     * second run, takes 2131821569, so it precedes survey_validate_except_default at 2131821570.
     */
    public static final int status_bar_notification_info_overflow = 2131821568;
    /**
     * The survey_validate_ fields here run from 2131821570 to 2131821583. Together with
     * error_upload at 2131821569, they cover 2131821569 through 2131821583 with no gap.
     */
    public static final int survey_validate_except_default = 2131821570;
    public static final int survey_validate_exclusive = 2131821571;
    public static final int survey_validate_format_email = 2131821572;
    public static final int survey_validate_format_mobile = 2131821573;
    public static final int survey_validate_format_nationalid = 2131821574;
    public static final int survey_validate_items = 2131821575;
    public static final int survey_validate_items_items = 2131821576;
    public static final int survey_validate_minimum = 2131821577;
    public static final int survey_validate_pleaseanswer = 2131821578;
    public static final int survey_validate_pleaseinput = 2131821579;
    public static final int survey_validate_watchvdo = 2131821580;
    public static final int survey_validate_wrong = 2131821581;
    public static final int survey_validate_wrong_maximum = 2131821582;
    public static final int survey_validate_wrong_tryagain = 2131821583;
    /**
     * text_connected is 2131821606 and text_disconnected is 2131821610; text_empty and text_error
     * follow at 2131821611 and 2131821615. try_again is 2131821635, and the txt_ fields start at
     * 2131821636.
     */
    public static final int text_connected = 2131821606;
    public static final int text_disconnected = 2131821610;
    public static final int text_empty = 2131821611;
    public static final int text_error = 2131821615;
    public static final int try_again = 2131821635;
    /**
     * The txt_ fields fill 2131821636 through 2131821707 with no gap, 72 values in all. One of
     * them, txt_please_wait at 2131821683, comes from the second run and sits between
     * txt_permission_deny (2131821682) and txt_point (2131821684).
     */
    public static final int txt_active_now = 2131821636;
    public static final int txt_ads_msg_thank_enjoy = 2131821637;
    public static final int txt_alert_next_redeem_date = 2131821638;
    public static final int txt_alert_send_otp = 2131821639;
    public static final int txt_all = 2131821640;
    public static final int txt_balance_earn = 2131821641;
    public static final int txt_cancel = 2131821642;
    public static final int txt_cannot_click_stamp = 2131821643;
    public static final int txt_cannot_do_survey = 2131821644;
    public static final int txt_card = 2131821645;
    public static final int txt_check_status = 2131821646;
    public static final int txt_close = 2131821647;
    public static final int txt_code = 2131821648;
    /**
     * txt_coin and txt_coins are 2131821649 and 2131821650, two independent constants. txt_point
     * and txt_points (2131821684, 2131821685) and txt_stamp and txt_stamps (2131821694,
     * 2131821695) follow the same pattern: the singular value is always one less than the plural.
     */
    public static final int txt_coin = 2131821649;
    public static final int txt_coins = 2131821650;
    public static final int txt_confirm = 2131821651;
    public static final int txt_congrats1 = 2131821652;
    public static final int txt_congrats2 = 2131821653;
    public static final int txt_congrats_title = 2131821654;
    public static final int txt_content_confirm_otp = 2131821655;
    public static final int txt_content_otp = 2131821656;
    public static final int txt_default_thank_you = 2131821657;
    public static final int txt_dialog_success = 2131821658;
    public static final int txt_draw_no_result = 2131821659;
    public static final int txt_draw_result_no_winner = 2131821660;
    public static final int txt_draw_result_winner = 2131821661;
    public static final int txt_empty = 2131821662;
    public static final int txt_enter_code = 2131821663;
    public static final int txt_every = 2131821664;
    public static final int txt_expire_date = 2131821665;
    public static final int txt_finish = 2131821666;
    public static final int txt_finish_survey = 2131821667;
    public static final int txt_first_question_title = 2131821668;
    public static final int txt_get_image = 2131821669;
    public static final int txt_get_location = 2131821670;
    public static final int txt_get_stamp_now = 2131821671;
    public static final int txt_next = 2131821672;
    public static final int txt_no = 2131821673;
    public static final int txt_of = 2131821674;
    public static final int txt_ok = 2131821675;
    public static final int txt_one_time_password_otp = 2131821676;
    public static final int txt_open_gallery = 2131821677;
    public static final int txt_other_card = 2131821678;
    public static final int txt_other_promotion = 2131821679;
    public static final int txt_page = 2131821680;
    public static final int txt_per_stamp = 2131821681;
    public static final int txt_permission_deny = 2131821682;
    public static final int txt_point = 2131821684;
    public static final int txt_points = 2131821685;
    public static final int txt_receive_otp = 2131821686;
    public static final int txt_ref_code = 2131821687;
    public static final int txt_request_otp = 2131821688;
    public static final int txt_resend_otp = 2131821689;
    public static final int txt_send = 2131821690;
    public static final int txt_setting = 2131821691;
    public static final int txt_skip = 2131821692;
    public static final int txt_so = 2131821693;
    public static final int txt_stamp = 2131821694;
    public static final int txt_stamps = 2131821695;
    public static final int txt_submit = 2131821696;
    public static final int txt_survey_confirm_exit = 2131821697;
    public static final int txt_take_picture = 2131821698;
    public static final int txt_thank_for_join = 2131821699;
    public static final int txt_time_left = 2131821700;
    public static final int txt_validate_stamp_number = 2131821701;
    public static final int txt_view_stamp = 2131821702;
    public static final int txt_yes = 2131821703;
    public static final int txt_you_choose = 2131821704;
    public static final int txt_you_earn = 2131821705;
    public static final int txt_you_get = 2131821706;
    public static final int txt_you_location = 2131821707;
    /**
     * The three wifi_ fields take 2131821757 to 2131821759. The zxing_ fields that close this run
     * start at 2131821857.
     */
    public static final int wifi_changing_network = 2131821757;
    public static final int wifi_ssid_label = 2131821758;
    public static final int wifi_type_label = 2131821759;
    /**
     * The zxing_ fields take 2131821857 to 2131821860. zxing_msg_default_status is the largest
     * value anywhere in the class, including the second run below.
     */
    public static final int zxing_app_name = 2131821857;
    public static final int zxing_button_ok = 2131821858;
    public static final int zxing_msg_camera_framework_bug = 2131821859;
    public static final int zxing_msg_default_status = 2131821860;
    /**
     * Each number n from 01 to 28 has two abc_list_press_type fields. The first suffix gets
     * 2131820552 + 2(n − 1) and the second gets one more. For n = 28, the first is 2131820552 + 54
     * = 2131820606 and the second is 2131820607, just below abc_menu_alt_shortcut_label at
     * 2131820608.
     */
    public static final int abc_list_press_type_01_2015_2018 = 2131820552;
    public static final int abc_list_press_type_01_2018_2021 = 2131820553;
    public static final int abc_list_press_type_02_2015_2018 = 2131820554;
    public static final int abc_list_press_type_02_2018_2021 = 2131820555;
    public static final int abc_list_press_type_03_2015_2018 = 2131820556;
    public static final int abc_list_press_type_03_2018_2021 = 2131820557;
    public static final int abc_list_press_type_04_2015_2018 = 2131820558;
    public static final int abc_list_press_type_04_2018_2021 = 2131820559;
    public static final int abc_list_press_type_05_2015_2018 = 2131820560;
    public static final int abc_list_press_type_05_2018_2021 = 2131820561;
    public static final int abc_list_press_type_06_2015_2018 = 2131820562;
    public static final int abc_list_press_type_06_2018_2021 = 2131820563;
    public static final int abc_list_press_type_07_2015_2018 = 2131820564;
    public static final int abc_list_press_type_07_2018_2021 = 2131820565;
    public static final int abc_list_press_type_08_2015_2018 = 2131820566;
    public static final int abc_list_press_type_08_2018_2021 = 2131820567;
    public static final int abc_list_press_type_09_2015_2018 = 2131820568;
    public static final int abc_list_press_type_09_2018_2021 = 2131820569;
    public static final int abc_list_press_type_10_2015_2018 = 2131820570;
    public static final int abc_list_press_type_10_2018_2021 = 2131820571;
    public static final int abc_list_press_type_11_2015_2018 = 2131820572;
    public static final int abc_list_press_type_11_2018_2021 = 2131820573;
    public static final int abc_list_press_type_12_2015_2018 = 2131820574;
    public static final int abc_list_press_type_12_2018_2021 = 2131820575;
    public static final int abc_list_press_type_13_2015_2018 = 2131820576;
    public static final int abc_list_press_type_13_2018_2021 = 2131820577;
    public static final int abc_list_press_type_14_2015_2018 = 2131820578;
    public static final int abc_list_press_type_14_2018_2021 = 2131820579;
    public static final int abc_list_press_type_15_2015_2018 = 2131820580;
    public static final int abc_list_press_type_15_2018_2021 = 2131820581;
    public static final int abc_list_press_type_16_2015_2018 = 2131820582;
    public static final int abc_list_press_type_16_2018_2021 = 2131820583;
    public static final int abc_list_press_type_17_2015_2018 = 2131820584;
    public static final int abc_list_press_type_17_2018_2021 = 2131820585;
    public static final int abc_list_press_type_18_2015_2018 = 2131820586;
    public static final int abc_list_press_type_18_2018_2021 = 2131820587;
    public static final int abc_list_press_type_19_2015_2018 = 2131820588;
    public static final int abc_list_press_type_19_2018_2021 = 2131820589;
    public static final int abc_list_press_type_20_2015_2018 = 2131820590;
    public static final int abc_list_press_type_20_2018_2021 = 2131820591;
    public static final int abc_list_press_type_21_2015_2018 = 2131820592;
    public static final int abc_list_press_type_21_2018_2021 = 2131820593;
    public static final int abc_list_press_type_22_2015_2018 = 2131820594;
    public static final int abc_list_press_type_22_2018_2021 = 2131820595;
    public static final int abc_list_press_type_23_2015_2018 = 2131820596;
    public static final int abc_list_press_type_23_2018_2021 = 2131820597;
    public static final int abc_list_press_type_24_2015_2018 = 2131820598;
    public static final int abc_list_press_type_24_2018_2021 = 2131820599;
    public static final int abc_list_press_type_25_2015_2018 = 2131820600;
    public static final int abc_list_press_type_25_2018_2021 = 2131820601;
    public static final int abc_list_press_type_26_2015_2018 = 2131820602;
    public static final int abc_list_press_type_26_2018_2021 = 2131820603;
    public static final int abc_list_press_type_27_2015_2018 = 2131820604;
    public static final int abc_list_press_type_27_2018_2021 = 2131820605;
    public static final int abc_list_press_type_28_2015_2018 = 2131820606;
    public static final int abc_list_press_type_28_2018_2021 = 2131820607;
    /**
     * alert_current_password_incorrect, at 2131820642, fills the gap in the first run between
     * alert_baht_less_than (2131820636) and alert_dialog_gps_message (2131820643).
     * alert_otp_server_format, at 2131820686, sits right after alert_otp_format.
     */
    public static final int alert_current_password_incorrect = 2131820642;
    public static final int alert_otp_server_format = 2131820686;
    /**
     * The six contents_ fields take 2131820831 to 2131820836, continuing directly after
     * common_signin_button_text_long at 2131820830.
     */
    public static final int contents_contact = 2131820831;
    public static final int contents_email = 2131820832;
    public static final int contents_location = 2131820833;
    public static final int contents_phone = 2131820834;
    public static final int contents_sms = 2131820835;
    public static final int contents_text = 2131820836;
    /**
     * cr_b, cr_e and cr_sl_n take 2131820837, 2131820838 and 2131820839, directly after
     * contents_text at 2131820836.
     */
    public static final int cr_b = 2131820837;
    public static final int cr_e = 2131820838;
    public static final int cr_sl_n = 2131820839;
    /**
     * error_action_code_10000 (2131820903) comes before error_action_code_4004 (2131820904)
     * because the digits order as text. Both sit between empty_title and error_auth_login_400 in
     * the first run.
     */
    public static final int error_action_code_10000 = 2131820903;
    public static final int error_action_code_4004 = 2131820904;
    /**
     * These error_ fields fill the holes in the error_auth_, error_forget_, error_profile_update_
     * and error_redeem_ ranges of the first run. For example, error_auth_login_401_usernotfound is
     * 2131820911 and error_auth_login_403 in the first run is 2131820912.
     */
    public static final int error_auth_login_401_duplicate_email = 2131820907;
    public static final int error_auth_login_401_invalidusernameorpassword = 2131820908;
    public static final int error_auth_login_401_unauthorized = 2131820910;
    public static final int error_auth_login_401_usernotfound = 2131820911;
    public static final int error_auth_login_409_100000 = 2131820913;
    public static final int error_auth_register_409_2089 = 2131820918;
    public static final int error_auth_wallet_stamp_1201 = 2131820921;
    public static final int error_forget_404_conflict = 2131820923;
    public static final int error_incorrect_otp = 2131820926;
    public static final int error_not_found_ewallet_2100 = 2131820927;
    public static final int error_player = 2131820928;
    public static final int error_profile_update_403 = 2131820931;
    public static final int error_profile_update_404 = 2131820932;
    public static final int error_profile_update_409_1423 = 2131820933;
    /**
     * error_redeem_409_1416 is 2131820941 and error_redeem_409_1416_versionexpired is 2131820942.
     * The longer name shares the shorter one's prefix but has its own number, one higher.
     */
    public static final int error_redeem_400 = 2131820934;
    public static final int error_redeem_409_1 = 2131820936;
    public static final int error_redeem_409_1202 = 2131820937;
    public static final int error_redeem_409_1406 = 2131820938;
    public static final int error_redeem_409_1409 = 2131820939;
    public static final int error_redeem_409_1410 = 2131820940;
    public static final int error_redeem_409_1416 = 2131820941;
    public static final int error_redeem_409_1416_versionexpired = 2131820942;
    public static final int error_redeem_409_1417 = 2131820943;
    public static final int error_redeem_409_1422 = 2131820944;
    public static final int error_redeem_409_1424 = 2131820945;
    public static final int error_redeem_409_1905 = 2131820946;
    public static final int error_redeem_409_2 = 2131820947;
    public static final int error_redeem_409_2076 = 2131820948;
    public static final int error_redeem_409_2078 = 2131820949;
    public static final int error_redeem_409_2090 = 2131820950;
    public static final int error_redeem_409_2093 = 2131820952;
    public static final int error_redeem_409_2118 = 2131820953;
    public static final int error_redeem_409_3 = 2131820954;
    public static final int error_redeem_409_4025 = 2131820955;
    /**
     * expand (2131820956) is one below exposed_dropdown_menu_content_description in the first run.
     */
    public static final int expand = 2131820956;
    /**
     * facebook_app_id holds the int 2131820960, like every field here. Any text the name suggests
     * has to be looked up through this number; it cannot be read from the field itself.
     */
    public static final int facebook_app_id = 2131820960;
    /**
     * The nine notification_lable_time_ fields are consecutive: time_k equals 2131821281 + k for k
     * from 0 to 8, ending at 2131821289 for time_8. For k = 9, 2131821290 is held by no field in
     * this class.
     */
    public static final int notification_lable_time_0 = 2131821281;
    public static final int notification_lable_time_1 = 2131821282;
    public static final int notification_lable_time_2 = 2131821283;
    public static final int notification_lable_time_3 = 2131821284;
    public static final int notification_lable_time_4 = 2131821285;
    public static final int notification_lable_time_5 = 2131821286;
    public static final int notification_lable_time_6 = 2131821287;
    public static final int notification_lable_time_7 = 2131821288;
    public static final int notification_lable_time_8 = 2131821289;
    /**
     * screen_type (2131821476) falls between sbc_name (2131821472) and search_menu_title
     * (2131821481) in the first run.
     */
    public static final int screen_type = 2131821476;
    /**
     * shrink (2131821528) falls between sheet_name_stamplist (2131821522) and
     * stamp_alert_duplicated_get_stamp (2131821531).
     */
    public static final int shrink = 2131821528;
    /**
     * survey_validate_error_upload (2131821569) is one below survey_validate_except_default in the
     * first run.
     */
    public static final int survey_validate_error_upload = 2131821569;
    /**
     * txt_please_wait (2131821683) fills the only hole in the txt_ block of the first run, between
     * txt_permission_deny (2131821682) and txt_point (2131821684).
     */
    public static final int txt_please_wait = 2131821683;
}
