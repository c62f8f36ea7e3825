/*
 * Gives each named app resource a fixed int constant, with one nested holder class per resource
 * kind. Code elsewhere reads the constants by qualified name, such as
 * ResourceIds.StringIds.app_name. There are no methods, and the only values that could change at
 * run time are the contents of the StyleableIds arrays. Each holder class has its own numeric
 * block, and the file lists the blocks from the highest value to the lowest. Inside a block,
 * values rise by exactly one per entry in ASCII order of the names. StyleableIds reuses the
 * AttrIds values and adds positions into them, so those two classes must be kept in step.
 */
package cc.com.zenvidex.mame4droid;

/**
 * Serves only as a namespace for the nested holders, so nothing ever needs an instance of it. The
 * same simple name can appear in more than one holder with a different number, so the holder class
 * always has to be written out. Every field is a static final int or int array set from a literal,
 * so the int values are compile-time constants. A class that reads one keeps the value it was
 * built with. After a number here changes, those readers must be rebuilt as well.
 */
public final class ResourceIds {

    /**
     * Has a single entry. Its value, 2131623936, is 131072 above the StyleIds start of 2131492864,
     * which is two block widths of 65536. Every other pair of neighbouring blocks is only one
     * width apart. So no block start can be worked out by adding 65536 to the block below it; each
     * value has to be read from its literal.
     */
    public final static class XmlIds {
        public static final int userpreferences = 2131623936;
    }

    /**
     * Holds two kinds of member. The int arrays list attribute IDs, and every value in them equals
     * one of the AttrIds constants. The ints named Group_Group_attr are positions into the array
     * named by their prefix, not IDs. When such an array is passed to Android's
     * obtainStyledAttributes, the returned TypedArray is indexed in the same order. A position
     * constant therefore reads the attribute found at that slot of its array.
     */
    public final static class StyleableIds {
        /**
         * Positions 0 to 2 cover all three slots of the CustomTagsGridView array. For example,
         * item_full = 1 picks the value 2130837505, which equals
         * AttrIds.CustomTagsGridView_item_full. A position of 3 or more would lie past the end of
         * that array.
         */
        public static final int CustomTagsGridView_CustomTagsGridView_horizontalSpacing = 0;
        public static final int CustomTagsGridView_CustomTagsGridView_item_full = 1;
        public static final int CustomTagsGridView_CustomTagsGridView_verticalSpacing = 2;
        /**
         * Its array has a single element, so 0 is the only valid position. That position yields
         * 2130837507, the value of AttrIds.RatioColorFilterImageView_color.
         */
        public static final int RatioColorFilterImageView_RatioColorFilterImageView_color = 0;
        /**
         * X and Y take positions 0 and 1 in the two-element RatioImageView array. Tracing Y:
         * position 1 gives the value 2130837509, which equals AttrIds.RatioImageView_Y, one above
         * X's 2130837508.
         */
        public static final int RatioImageView_RatioImageView_X = 0;
        public static final int RatioImageView_RatioImageView_Y = 1;
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_IsRefresh = 0;
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_LeftBottom = 1;
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_LeftTop = 2;
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_Radius = 3;
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_RightBottom = 4;
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_RightTop = 5;
        /**
         * These positions index the com_admob_android_ads_AdView array. Its five entries,
         * 2130837516 to 2130837520, equal the AttrIds constants backgroundColor through
         * secondaryTextColor. In AttrIds those names carry no group prefix. refreshInterval = 3,
         * for instance, picks slot 3, which holds 2130837519, the value of
         * AttrIds.refreshInterval.
         */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 1;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 2;
        public static final int com_admob_android_ads_AdView_refreshInterval = 3;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 4;
        /**
         * The order of values in each array must stay in line with the position constants above.
         * If an array is reordered without renumbering its positions, each position reads a
         * different attribute than its name says. Adding a value means adding a position for it,
         * and lengths must match: 3, 1, 2, 6 and 5 entries for the five groups.
         */
        public static final int[] CustomTagsGridView = {2130837504, 2130837505, 2130837506};
        public static final int[] RatioColorFilterImageView = {2130837507};
        public static final int[] RatioImageView = {2130837508, 2130837509};
        public static final int[] RoundedCornersIconView = {2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515};
        public static final int[] com_admob_android_ads_AdView = {2130837516, 2130837517, 2130837518, 2130837519, 2130837520};
    }

    /**
     * Twelve consecutive values, from 2131492864 to 2131492875. Theme_MAME4droid_TitleBar is one
     * above Theme_MAME4droid because it extends that name. The lowercase dlg_ styles sort after
     * all the names that begin with a capital.
     */
    public final static class StyleIds {
        public static final int ListText = 2131492864;
        public static final int ListTextSmall = 2131492865;
        public static final int Theme_MAME4droid = 2131492866;
        public static final int Theme_MAME4droid_TitleBar = 2131492867;
        public static final int dlg_archive_layout = 2131492868;
        public static final int dlg_archive_load_btn = 2131492869;
        public static final int dlg_combo_btn = 2131492870;
        public static final int dlg_combo_grid_btn = 2131492871;
        public static final int dlg_content_layout = 2131492872;
        public static final int dlg_layout = 2131492873;
        public static final int dlg_net_play_create_content = 2131492874;
        public static final int dlg_title = 2131492875;
    }

    /**
     * There are 87 entries, from 2131427328 to 2131427414. Several names also appear in other
     * holders with different numbers. For example, dlg_net_play_create here is 2131427359, but in
     * LayoutIds it is 2131165205. A constant from the wrong holder passes a number from another
     * block where a resource of this kind is expected.
     */
    public final static class StringIds {
        public static final int app_name = 2131427328;
        public static final int connection = 2131427329;
        public static final int disconnect = 2131427330;
        public static final int dlg_archive_about = 2131427331;
        public static final int dlg_archive_about_2 = 2131427332;
        public static final int dlg_archive_action_cancel = 2131427333;
        public static final int dlg_archive_action_del = 2131427334;
        public static final int dlg_archive_action_load = 2131427335;
        public static final int dlg_archive_action_save = 2131427336;
        public static final int dlg_archive_action_sure = 2131427337;
        public static final int dlg_archive_click_to_save = 2131427338;
        public static final int dlg_archive_create = 2131427339;
        public static final int dlg_archive_ignore = 2131427340;
        public static final int dlg_archive_item_text = 2131427341;
        public static final int dlg_archive_notice = 2131427342;
        public static final int dlg_archive_title = 2131427343;
        public static final int dlg_cheat_notice = 2131427344;
        public static final int dlg_cheat_title = 2131427345;
        public static final int dlg_exists_game = 2131427346;
        /**
         * The dlg_key_set_ entries run from 2131427347 to 2131427352. The combo, mul_hit, reset
         * and size names sort before dlg_main_archive, so the dlg_main_ group starts right after
         * them at 2131427353.
         */
        public static final int dlg_key_set_combo = 2131427347;
        public static final int dlg_key_set_mul_hit = 2131427348;
        public static final int dlg_key_set_mul_hit_title = 2131427349;
        public static final int dlg_key_set_reset = 2131427350;
        public static final int dlg_key_set_reset_notice = 2131427351;
        public static final int dlg_key_set_size = 2131427352;
        public static final int dlg_main_archive = 2131427353;
        public static final int dlg_main_exists = 2131427354;
        public static final int dlg_main_help = 2131427355;
        public static final int dlg_main_key_set = 2131427356;
        public static final int dlg_main_net_play = 2131427357;
        public static final int dlg_main_title = 2131427358;
        public static final int dlg_net_play_create = 2131427359;
        public static final int dlg_net_play_create_notice_1 = 2131427360;
        public static final int dlg_net_play_create_notice_2 = 2131427361;
        public static final int dlg_net_play_create_notice_3 = 2131427362;
        public static final int dlg_net_play_create_title = 2131427363;
        public static final int dlg_net_play_disconnect = 2131427364;
        public static final int dlg_net_play_join = 2131427365;
        public static final int dlg_net_play_join_content_hint = 2131427366;
        public static final int dlg_net_play_join_title = 2131427367;
        public static final int dlg_net_play_notice = 2131427368;
        public static final int dlg_net_play_title = 2131427369;
        public static final int don_t_bother = 2131427370;
        public static final int join_peer_game = 2131427371;
        public static final int menu_options = 2131427372;
        public static final int menu_quit = 2131427373;
        public static final int menu_quit_game = 2131427374;
        /**
         * The six menu_vkey_ strings and menu_vkeys take 2131427375 to 2131427381. ViewIds lists
         * vkey_A to vkeys in the same order at 2131099714 to 2131099720. Each string is therefore
         * exactly 327661 above its view counterpart.
         */
        public static final int menu_vkey_A = 2131427375;
        public static final int menu_vkey_B = 2131427376;
        public static final int menu_vkey_MENU = 2131427377;
        public static final int menu_vkey_SELECT = 2131427378;
        public static final int menu_vkey_X = 2131427379;
        public static final int menu_vkey_Y = 2131427380;
        public static final int menu_vkeys = 2131427381;
        public static final int netplay = 2131427382;
        public static final int start_game = 2131427383;
        public static final int text_activity_init = 2131427384;
        public static final int text_emu_adjust_notice = 2131427385;
        public static final int text_game_notice_content = 2131427386;
        public static final int text_game_notice_title = 2131427387;
        public static final int text_loading_game_notice = 2131427388;
        public static final int text_loading_game_notice_fail = 2131427389;
        public static final int toast_archive_cover_fail = 2131427390;
        public static final int toast_archive_cover_success = 2131427391;
        public static final int toast_archive_del_fail = 2131427392;
        public static final int toast_archive_del_success = 2131427393;
        public static final int toast_archive_load_fail = 2131427394;
        public static final int toast_archive_load_success = 2131427395;
        public static final int toast_archive_save_fail = 2131427396;
        public static final int toast_archive_save_success = 2131427397;
        public static final int toast_copy_qq_group_success = 2131427398;
        public static final int toast_create_net_error = 2131427399;
        public static final int toast_create_net_success = 2131427400;
        public static final int toast_input_ip_format = 2131427401;
        public static final int toast_join_net_error = 2131427402;
        public static final int toast_join_net_ing = 2131427403;
        public static final int toast_join_net_success = 2131427404;
        public static final int toast_load_game = 2131427405;
        public static final int toast_must_grant_permission = 2131427406;
        public static final int toast_net_bind_error = 2131427407;
        public static final int toast_net_disconnect = 2131427408;
        public static final int toast_net_game_no_found = 2131427409;
        public static final int toast_net_play_disconnect = 2131427410;
        public static final int toast_net_play_not_use_cheat = 2131427411;
        public static final int toast_net_send_error = 2131427412;
        public static final int toast_network_is_not_wifi = 2131427413;
        /**
         * Comes last in the block because w sorts after every other first letter used in these
         * string names.
         */
        public static final int wifiTIP = 2131427414;
    }

    /**
     * Five consecutive values, from 2131361792 to 2131361796. The four controller_ names come
     * first, and files, starting with f, follows them.
     */
    public final static class MiscIds {
        public static final int controller_landscape = 2131361792;
        public static final int controller_landscape_16_9 = 2131361793;
        public static final int controller_portrait = 2131361794;
        public static final int controller_portrait_full = 2131361795;
        public static final int files = 2131361796;
    }

    /**
     * Holds one value, the start of its block, 2131296256. The next block up, MiscIds, starts
     * 65536 higher.
     */
    public final static class MipmapIds {
        public static final int icon = 2131296256;
    }

    /**
     * Holds one value, 2131230720, which is the start of its block. The neighbouring MipmapIds
     * block starts 65536 above it.
     */
    public final static class MenuIds {
        public static final int menu = 2131230720;
    }

    /**
     * There are 31 entries, from 2131165184 to 2131165214. dlg_arhive is 2131165192 and follows
     * dlg_archive_notice (2131165191): both begin dlg_ar, and the next letter is c in one and h in
     * the other. dlg_archive_item here is 2131165190, while ViewIds has the same name at
     * 2131099680.
     */
    public final static class LayoutIds {
        public static final int activity_game = 2131165184;
        public static final int activity_game_notice = 2131165185;
        public static final int activity_init = 2131165186;
        public static final int activity_loading = 2131165187;
        public static final int activity_request_activity = 2131165188;
        public static final int bar = 2131165189;
        public static final int dlg_archive_item = 2131165190;
        public static final int dlg_archive_notice = 2131165191;
        public static final int dlg_arhive = 2131165192;
        public static final int dlg_cheat = 2131165193;
        public static final int dlg_cheat_item_radio = 2131165194;
        public static final int dlg_cheat_item_radio_item = 2131165195;
        public static final int dlg_cheat_item_switch = 2131165196;
        public static final int dlg_key_btn = 2131165197;
        public static final int dlg_key_combo = 2131165198;
        public static final int dlg_key_mul_hint = 2131165199;
        public static final int dlg_key_set = 2131165200;
        public static final int dlg_main = 2131165201;
        public static final int dlg_main_item = 2131165202;
        public static final int dlg_main_line = 2131165203;
        public static final int dlg_net_play = 2131165204;
        public static final int dlg_net_play_create = 2131165205;
        public static final int dlg_net_play_join = 2131165206;
        /**
         * The three emuview_ entries run from 2131165207 to 2131165209. emuview_gl_ext sits
         * between emuview_gl and emuview_sw because it extends the shorter name and g sorts before
         * s.
         */
        public static final int emuview_gl = 2131165207;
        public static final int emuview_gl_ext = 2131165208;
        public static final int emuview_sw = 2131165209;
        public static final int main = 2131165210;
        public static final int main_fullscreen = 2131165211;
        public static final int netplayview = 2131165212;
        public static final int webhelp = 2131165213;
        public static final int wifiwarnview = 2131165214;
    }

    /**
     * There are 74 entries, from 2131099648 to 2131099721. The eight names that begin with a
     * capital come first, from DisconnectBtn to StartGameBtn (2131099648 to 2131099655), because
     * capitals sort before lowercase letters in ASCII. webView comes last at 2131099721.
     */
    public final static class ViewIds {
        public static final int DisconnectBtn = 2131099648;
        public static final int EmulatorFrame = 2131099649;
        public static final int EmulatorViewGL = 2131099650;
        public static final int EmulatorViewSW = 2131099651;
        public static final int InputView = 2131099652;
        public static final int JoinPeerGameBtn = 2131099653;
        public static final int LinearLayout01 = 2131099654;
        public static final int StartGameBtn = 2131099655;
        public static final int activity_game_cheat = 2131099656;
        public static final int activity_game_control = 2131099657;
        public static final int activity_game_hide = 2131099658;
        public static final int activity_game_layout = 2131099659;
        public static final int activity_game_menu = 2131099660;
        public static final int activity_game_show = 2131099661;
        public static final int activity_init_qq_group = 2131099662;
        public static final int activity_loading_exit = 2131099663;
        public static final int activity_loading_fail_notice_layout = 2131099664;
        public static final int activity_loading_point = 2131099665;
        public static final int activity_loading_point_layout = 2131099666;
        public static final int activity_loading_progress = 2131099667;
        public static final int activity_loading_qq_group = 2131099668;
        public static final int activity_loading_retry = 2131099669;
        public static final int activity_request_activity_cancel = 2131099670;
        public static final int activity_request_activity_content = 2131099671;
        public static final int activity_request_activity_icon = 2131099672;
        public static final int activity_request_activity_progress = 2131099673;
        public static final int activity_request_activity_progress_point = 2131099674;
        public static final int activity_request_activity_sure = 2131099675;
        public static final int activity_request_activity_title = 2131099676;
        public static final int dlg_archive_helper = 2131099677;
        public static final int dlg_archive_helper_ignore = 2131099678;
        public static final int dlg_archive_helper_layout = 2131099679;
        /**
         * Shares its name with LayoutIds.dlg_archive_item (2131165190) but has the value
         * 2131099680. Code that looks up a view by this name must use this holder, not the layout
         * one.
         */
        public static final int dlg_archive_item = 2131099680;
        public static final int dlg_archive_list = 2131099681;
        public static final int dlg_archive_notice_cancel = 2131099682;
        public static final int dlg_archive_notice_layout = 2131099683;
        public static final int dlg_archive_notice_sure = 2131099684;
        public static final int dlg_archive_notice_title = 2131099685;
        public static final int dlg_cheat_content_layout = 2131099686;
        public static final int dlg_cheat_item_radio_group = 2131099687;
        public static final int dlg_cheat_item_radio_text = 2131099688;
        public static final int dlg_cheat_item_switch_check = 2131099689;
        public static final int dlg_cheat_item_switch_text = 2131099690;
        public static final int dlg_cheat_scroll = 2131099691;
        public static final int dlg_key_combo_key_content = 2131099692;
        public static final int dlg_key_combo_notice = 2131099693;
        public static final int dlg_key_combo_value_content = 2131099694;
        public static final int dlg_key_mul_hint_content = 2131099695;
        public static final int dlg_key_set_content = 2131099696;
        public static final int dlg_main_content = 2131099697;
        public static final int dlg_net_play_content = 2131099698;
        public static final int dlg_net_play_create_1 = 2131099699;
        public static final int dlg_net_play_create_2 = 2131099700;
        public static final int dlg_net_play_create_3 = 2131099701;
        public static final int dlg_net_play_create_layout = 2131099702;
        public static final int dlg_net_play_join_btn = 2131099703;
        public static final int dlg_net_play_join_input = 2131099704;
        public static final int dlg_net_play_join_layout = 2131099705;
        public static final int dontbotherCBox = 2131099706;
        public static final int menu_options_option = 2131099707;
        public static final int menu_quit_game_option = 2131099708;
        public static final int menu_quit_option = 2131099709;
        public static final int netplay_layout = 2131099710;
        public static final int netplay_view = 2131099711;
        public static final int seekbar = 2131099712;
        public static final int value = 2131099713;
        /**
         * vkeys (2131099720) follows vkey_Y (2131099719) because the underscore, code 95, sorts
         * before s, code 115.
         */
        public static final int vkey_A = 2131099714;
        public static final int vkey_B = 2131099715;
        public static final int vkey_MENU = 2131099716;
        public static final int vkey_SELECT = 2131099717;
        public static final int vkey_X = 2131099718;
        public static final int vkey_Y = 2131099719;
        public static final int vkeys = 2131099720;
        public static final int webView = 2131099721;
    }

    /**
     * There are 194 entries, from 2131034112 to 2131034305. A _press entry is not always one above
     * its base name. button_a is 2131034115, but button_a_press is 2131034118, because
     * button_a_old and button_a_old_press sort between them.
     */
    public final static class DrawableIds {
        public static final int back_portrait = 2131034112;
        public static final int border_shape = 2131034113;
        public static final int border_view = 2131034114;
        public static final int button_a = 2131034115;
        public static final int button_a_old = 2131034116;
        public static final int button_a_old_press = 2131034117;
        public static final int button_a_press = 2131034118;
        public static final int button_b = 2131034119;
        public static final int button_b_old = 2131034120;
        public static final int button_b_old_press = 2131034121;
        public static final int button_b_press = 2131034122;
        public static final int button_c = 2131034123;
        public static final int button_c_press = 2131034124;
        public static final int button_coin = 2131034125;
        public static final int button_coin_press = 2131034126;
        public static final int button_d = 2131034127;
        public static final int button_d_press = 2131034128;
        public static final int button_e = 2131034129;
        public static final int button_e_press = 2131034130;
        public static final int button_exit = 2131034131;
        public static final int button_exit_press = 2131034132;
        public static final int button_f = 2131034133;
        public static final int button_f_press = 2131034134;
        public static final int button_l1 = 2131034135;
        public static final int button_l1_press = 2131034136;
        public static final int button_option = 2131034137;
        public static final int button_option_press = 2131034138;
        public static final int button_r1 = 2131034139;
        public static final int button_r1_press = 2131034140;
        public static final int button_start = 2131034141;
        public static final int button_start_press = 2131034142;
        public static final int button_x = 2131034143;
        public static final int button_x_press = 2131034144;
        public static final int button_y = 2131034145;
        public static final int button_y_press = 2131034146;
        public static final int crt_1 = 2131034147;
        public static final int crt_2 = 2131034148;
        public static final int directory_icon = 2131034149;
        public static final int directory_icon2 = 2131034150;
        public static final int directory_up = 2131034151;
        public static final int dlg_close = 2131034152;
        /**
         * The nine dpad_ entries run from 2131034153 to 2131034161. dpad_none falls between
         * dpad_left and dpad_right because n sorts between l and r.
         */
        public static final int dpad_down = 2131034153;
        public static final int dpad_down_left = 2131034154;
        public static final int dpad_down_right = 2131034155;
        public static final int dpad_left = 2131034156;
        public static final int dpad_none = 2131034157;
        public static final int dpad_right = 2131034158;
        public static final int dpad_up = 2131034159;
        public static final int dpad_up_left = 2131034160;
        public static final int dpad_up_right = 2131034161;
        public static final int drawable_selector_check = 2131034162;
        public static final int drawable_selector_combo_btn = 2131034163;
        public static final int drawable_selector_combo_value_bg = 2131034164;
        public static final int drawable_selector_dlg_archive_about = 2131034165;
        public static final int drawable_selector_dlg_red_btn = 2131034166;
        public static final int drawable_selector_exit = 2131034167;
        public static final int drawable_selector_goto_game = 2131034168;
        public static final int drawable_selector_transparent = 2131034169;
        public static final int file_icon = 2131034170;
        public static final int icon_adjust_indicator = 2131034171;
        public static final int icon_adjust_indicator_notice = 2131034172;
        public static final int icon_adjust_progress = 2131034173;
        public static final int icon_archive_cover = 2131034174;
        public static final int icon_archive_del = 2131034175;
        public static final int icon_archive_load = 2131034176;
        public static final int icon_bg = 2131034177;
        public static final int icon_btn_bg = 2131034178;
        /**
         * The 38 icon_btn_blue_ entries are a to z plus f1 to f12, at 2131034179 to 2131034216.
         * Numbers sort as text, so f10 (2131034186) sits between f1 (2131034185) and f2
         * (2131034189). The icon_btn_show_ group uses the same 38 suffixes in the same order, so
         * each show entry is its blue entry plus 38; for example, show_z 2131034254 is blue_z
         * 2131034216 plus 38.
         */
        public static final int icon_btn_blue_a = 2131034179;
        public static final int icon_btn_blue_b = 2131034180;
        public static final int icon_btn_blue_c = 2131034181;
        public static final int icon_btn_blue_d = 2131034182;
        public static final int icon_btn_blue_e = 2131034183;
        public static final int icon_btn_blue_f = 2131034184;
        public static final int icon_btn_blue_f1 = 2131034185;
        public static final int icon_btn_blue_f10 = 2131034186;
        public static final int icon_btn_blue_f11 = 2131034187;
        public static final int icon_btn_blue_f12 = 2131034188;
        public static final int icon_btn_blue_f2 = 2131034189;
        public static final int icon_btn_blue_f3 = 2131034190;
        public static final int icon_btn_blue_f4 = 2131034191;
        public static final int icon_btn_blue_f5 = 2131034192;
        public static final int icon_btn_blue_f6 = 2131034193;
        public static final int icon_btn_blue_f7 = 2131034194;
        public static final int icon_btn_blue_f8 = 2131034195;
        public static final int icon_btn_blue_f9 = 2131034196;
        public static final int icon_btn_blue_g = 2131034197;
        public static final int icon_btn_blue_h = 2131034198;
        public static final int icon_btn_blue_i = 2131034199;
        public static final int icon_btn_blue_j = 2131034200;
        public static final int icon_btn_blue_k = 2131034201;
        public static final int icon_btn_blue_l = 2131034202;
        public static final int icon_btn_blue_m = 2131034203;
        public static final int icon_btn_blue_n = 2131034204;
        public static final int icon_btn_blue_o = 2131034205;
        public static final int icon_btn_blue_p = 2131034206;
        public static final int icon_btn_blue_q = 2131034207;
        public static final int icon_btn_blue_r = 2131034208;
        public static final int icon_btn_blue_s = 2131034209;
        public static final int icon_btn_blue_t = 2131034210;
        public static final int icon_btn_blue_u = 2131034211;
        public static final int icon_btn_blue_v = 2131034212;
        public static final int icon_btn_blue_w = 2131034213;
        public static final int icon_btn_blue_x = 2131034214;
        public static final int icon_btn_blue_y = 2131034215;
        public static final int icon_btn_blue_z = 2131034216;
        public static final int icon_btn_show_a = 2131034217;
        public static final int icon_btn_show_b = 2131034218;
        public static final int icon_btn_show_c = 2131034219;
        public static final int icon_btn_show_d = 2131034220;
        public static final int icon_btn_show_e = 2131034221;
        public static final int icon_btn_show_f = 2131034222;
        public static final int icon_btn_show_f1 = 2131034223;
        public static final int icon_btn_show_f10 = 2131034224;
        public static final int icon_btn_show_f11 = 2131034225;
        public static final int icon_btn_show_f12 = 2131034226;
        public static final int icon_btn_show_f2 = 2131034227;
        public static final int icon_btn_show_f3 = 2131034228;
        public static final int icon_btn_show_f4 = 2131034229;
        public static final int icon_btn_show_f5 = 2131034230;
        public static final int icon_btn_show_f6 = 2131034231;
        public static final int icon_btn_show_f7 = 2131034232;
        public static final int icon_btn_show_f8 = 2131034233;
        public static final int icon_btn_show_f9 = 2131034234;
        public static final int icon_btn_show_g = 2131034235;
        public static final int icon_btn_show_h = 2131034236;
        public static final int icon_btn_show_i = 2131034237;
        public static final int icon_btn_show_j = 2131034238;
        public static final int icon_btn_show_k = 2131034239;
        public static final int icon_btn_show_l = 2131034240;
        public static final int icon_btn_show_m = 2131034241;
        public static final int icon_btn_show_n = 2131034242;
        public static final int icon_btn_show_o = 2131034243;
        public static final int icon_btn_show_p = 2131034244;
        public static final int icon_btn_show_q = 2131034245;
        public static final int icon_btn_show_r = 2131034246;
        public static final int icon_btn_show_s = 2131034247;
        public static final int icon_btn_show_t = 2131034248;
        public static final int icon_btn_show_u = 2131034249;
        public static final int icon_btn_show_v = 2131034250;
        public static final int icon_btn_show_w = 2131034251;
        public static final int icon_btn_show_x = 2131034252;
        public static final int icon_btn_show_y = 2131034253;
        public static final int icon_btn_show_z = 2131034254;
        public static final int icon_cc_logo = 2131034255;
        public static final int icon_cheat = 2131034256;
        public static final int icon_check = 2131034257;
        public static final int icon_checked = 2131034258;
        public static final int icon_coin = 2131034259;
        public static final int icon_combo_btn = 2131034260;
        public static final int icon_combo_btn_pre = 2131034261;
        public static final int icon_control = 2131034262;
        public static final int icon_control_bg = 2131034263;
        public static final int icon_exit = 2131034264;
        public static final int icon_exit_pre = 2131034265;
        public static final int icon_goto_game = 2131034266;
        public static final int icon_goto_game_pre = 2131034267;
        public static final int icon_header = 2131034268;
        public static final int icon_hide = 2131034269;
        public static final int icon_init_bg = 2131034270;
        public static final int icon_loading_exit = 2131034271;
        public static final int icon_loading_retry = 2131034272;
        public static final int icon_logo = 2131034273;
        public static final int icon_menu = 2131034274;
        public static final int icon_num_1 = 2131034275;
        public static final int icon_num_2 = 2131034276;
        public static final int icon_num_3 = 2131034277;
        public static final int icon_num_4 = 2131034278;
        public static final int icon_num_5 = 2131034279;
        public static final int icon_reset = 2131034280;
        public static final int icon_save = 2131034281;
        public static final int icon_sb = 2131034282;
        public static final int icon_show = 2131034283;
        public static final int icon_start = 2131034284;
        public static final int scanline_1 = 2131034285;
        public static final int scanline_2 = 2131034286;
        public static final int shape_dlg_bg = 2131034287;
        public static final int shape_dlg_combo_value_bg = 2131034288;
        public static final int shape_dlg_combo_value_btn_bg = 2131034289;
        public static final int shape_dlg_combo_value_btn_bg_pre = 2131034290;
        public static final int shape_dlg_input = 2131034291;
        public static final int shape_dlg_red_btn = 2131034292;
        public static final int shape_dlg_red_btn_pre = 2131034293;
        public static final int shape_progress = 2131034294;
        /**
         * stick_inner and stick_outer sort in among the direction names. stick_inner (2131034298)
         * sits between stick_down_right and stick_left, and stick_outer (2131034301) sits between
         * stick_none and stick_right.
         */
        public static final int stick_down = 2131034295;
        public static final int stick_down_left = 2131034296;
        public static final int stick_down_right = 2131034297;
        public static final int stick_inner = 2131034298;
        public static final int stick_left = 2131034299;
        public static final int stick_none = 2131034300;
        public static final int stick_outer = 2131034301;
        public static final int stick_right = 2131034302;
        public static final int stick_up = 2131034303;
        public static final int stick_up_left = 2131034304;
        public static final int stick_up_right = 2131034305;
    }

    /**
     * There are 31 entries, from 2130968576 to 2130968606. Numeric suffixes sort as text, not by
     * size. common_margin_5 (2130968591) follows common_margin_23, and common_text_9 (2130968606)
     * comes after common_text_24 as the last entry.
     */
    public final static class DimenIds {
        public static final int common_dlg_radius = 2130968576;
        public static final int common_game_icon = 2130968577;
        public static final int common_input_47 = 2130968578;
        public static final int common_input_big = 2130968579;
        public static final int common_line = 2130968580;
        public static final int common_line_5 = 2130968581;
        public static final int common_line_large = 2130968582;
        public static final int common_line_small = 2130968583;
        public static final int common_margin = 2130968584;
        public static final int common_margin_10 = 2130968585;
        public static final int common_margin_11 = 2130968586;
        public static final int common_margin_15 = 2130968587;
        public static final int common_margin_18 = 2130968588;
        public static final int common_margin_20 = 2130968589;
        public static final int common_margin_23 = 2130968590;
        public static final int common_margin_5 = 2130968591;
        public static final int common_tag_margin_left = 2130968592;
        public static final int common_text_10 = 2130968593;
        public static final int common_text_11 = 2130968594;
        public static final int common_text_12 = 2130968595;
        public static final int common_text_13 = 2130968596;
        public static final int common_text_14 = 2130968597;
        public static final int common_text_15 = 2130968598;
        public static final int common_text_16 = 2130968599;
        public static final int common_text_17 = 2130968600;
        public static final int common_text_18 = 2130968601;
        public static final int common_text_19 = 2130968602;
        public static final int common_text_21 = 2130968603;
        public static final int common_text_22 = 2130968604;
        public static final int common_text_24 = 2130968605;
        public static final int common_text_9 = 2130968606;
    }

    /**
     * There are 69 entries, from 2130903040 to 2130903108. color_text_BBBBBB (2130903072) and
     * color_text_CFCFCF (2130903073) come before color_text_c (2130903074) because capitals sort
     * before lowercase letters.
     */
    public final static class ColorIds {
        public static final int aqua = 2130903040;
        public static final int black = 2130903041;
        public static final int blue = 2130903042;
        public static final int color_bg = 2130903043;
        public static final int color_bg_80 = 2130903044;
        public static final int color_bg_light = 2130903045;
        public static final int color_black = 2130903046;
        public static final int color_black_deep = 2130903047;
        public static final int color_black_pre = 2130903048;
        public static final int color_blue = 2130903049;
        public static final int color_blue_80 = 2130903050;
        public static final int color_blue_down = 2130903051;
        public static final int color_blue_tag = 2130903052;
        public static final int color_c8c8c8 = 2130903053;
        public static final int color_common_white = 2130903054;
        public static final int color_common_white_pre = 2130903055;
        public static final int color_dlg_check_normal = 2130903056;
        public static final int color_dlg_content_bg = 2130903057;
        public static final int color_dlg_content_bg_pre = 2130903058;
        public static final int color_dlg_content_img_bg = 2130903059;
        public static final int color_dlg_content_img_bg_pre = 2130903060;
        public static final int color_dlg_content_input_hint = 2130903061;
        public static final int color_dlg_content_item_text = 2130903062;
        public static final int color_dlg_content_line = 2130903063;
        public static final int color_dlg_content_title = 2130903064;
        public static final int color_gray = 2130903065;
        public static final int color_line = 2130903066;
        public static final int color_line_pre = 2130903067;
        public static final int color_red = 2130903068;
        public static final int color_red_pre = 2130903069;
        public static final int color_ripple = 2130903070;
        public static final int color_text = 2130903071;
        public static final int color_text_BBBBBB = 2130903072;
        public static final int color_text_CFCFCF = 2130903073;
        public static final int color_text_c = 2130903074;
        public static final int color_text_dlg_gray = 2130903075;
        public static final int color_text_gray = 2130903076;
        public static final int color_text_gray_light = 2130903077;
        public static final int color_text_gray_light_10 = 2130903078;
        public static final int color_text_guide = 2130903079;
        public static final int color_text_main = 2130903080;
        public static final int color_text_search = 2130903081;
        public static final int color_translucence = 2130903082;
        public static final int color_translucence_40 = 2130903083;
        public static final int color_translucence_60 = 2130903084;
        public static final int color_transparent = 2130903085;
        public static final int color_transparent_10 = 2130903086;
        public static final int color_transparent_70 = 2130903087;
        public static final int color_transparent_deep = 2130903088;
        public static final int color_transparent_light = 2130903089;
        public static final int color_yellow = 2130903090;
        public static final int color_yellow_light = 2130903091;
        public static final int color_yellow_light_pre = 2130903092;
        public static final int color_yellow_pre = 2130903093;
        public static final int common_gray = 2130903094;
        public static final int emu_back_color = 2130903095;
        public static final int fuchsia = 2130903096;
        public static final int gray = 2130903097;
        public static final int green = 2130903098;
        public static final int lime = 2130903099;
        public static final int maroon = 2130903100;
        public static final int navy = 2130903101;
        public static final int olive = 2130903102;
        public static final int purple = 2130903103;
        public static final int red = 2130903104;
        public static final int silver = 2130903105;
        public static final int teal = 2130903106;
        public static final int white = 2130903107;
        public static final int yellow = 2130903108;
    }

    /**
     * There are 17 entries, from 2130837504 to 2130837520, and every value also appears in one of
     * the StyleableIds arrays. The first twelve carry their group name as a prefix, while the last
     * five do not. If a value here changes, the copy in the matching array has to change with it.
     */
    public final static class AttrIds {
        public static final int CustomTagsGridView_horizontalSpacing = 2130837504;
        public static final int CustomTagsGridView_item_full = 2130837505;
        public static final int CustomTagsGridView_verticalSpacing = 2130837506;
        public static final int RatioColorFilterImageView_color = 2130837507;
        public static final int RatioImageView_X = 2130837508;
        public static final int RatioImageView_Y = 2130837509;
        public static final int RoundedCornersIconView_Round_IsRefresh = 2130837510;
        public static final int RoundedCornersIconView_Round_LeftBottom = 2130837511;
        public static final int RoundedCornersIconView_Round_LeftTop = 2130837512;
        public static final int RoundedCornersIconView_Round_Radius = 2130837513;
        public static final int RoundedCornersIconView_Round_RightBottom = 2130837514;
        public static final int RoundedCornersIconView_Round_RightTop = 2130837515;
        /**
         * The position of each of these unprefixed values in
         * StyleableIds.com_admob_android_ads_AdView is its value minus 2130837516. For
         * backgroundColor that gives 0, which matches the position constant for that attribute.
         */
        public static final int backgroundColor = 2130837516;
        public static final int keywords = 2130837517;
        public static final int primaryTextColor = 2130837518;
        public static final int refreshInterval = 2130837519;
        public static final int secondaryTextColor = 2130837520;
    }

    /**
     * There are 46 entries, from 2130771968 to 2130772013. emu_combo and mode_items take the first
     * two values. The remaining 44 form 22 pref_ pairs. In each pair the _options name comes
     * straight before the _values name, so the values entry is always the options entry plus one,
     * as with pref_autofire at 2130771970 and 2130771971.
     */
    public final static class ArrayIds {
        public static final int emu_combo = 2130771968;
        public static final int mode_items = 2130771969;
        public static final int pref_autofire_options = 2130771970;
        public static final int pref_autofire_values = 2130771971;
        public static final int pref_automap_options = 2130771972;
        public static final int pref_automap_values = 2130771973;
        public static final int pref_buttons_size_options = 2130771974;
        public static final int pref_buttons_size_values = 2130771975;
        public static final int pref_controller_type_options = 2130771976;
        public static final int pref_controller_type_values = 2130771977;
        public static final int pref_dz_options = 2130771978;
        public static final int pref_dz_values = 2130771979;
        public static final int pref_frameskip_options = 2130771980;
        public static final int pref_frameskip_values = 2130771981;
        public static final int pref_global_video_render_options = 2130771982;
        public static final int pref_global_video_render_values = 2130771983;
        public static final int pref_input_external_options = 2130771984;
        public static final int pref_input_external_values = 2130771985;
        public static final int pref_low_norm_or_hight_options = 2130771986;
        public static final int pref_low_norm_or_hight_values = 2130771987;
        public static final int pref_navbar_options = 2130771988;
        public static final int pref_navbar_values = 2130771989;
        public static final int pref_netplay_delay_options = 2130771990;
        public static final int pref_netplay_delay_values = 2130771991;
        public static final int pref_numbuttons_options = 2130771992;
        public static final int pref_numbuttons_values = 2130771993;
        public static final int pref_overlay_intensity_options = 2130771994;
        public static final int pref_overlay_intensity_values = 2130771995;
        public static final int pref_px_options = 2130771996;
        public static final int pref_px_values = 2130771997;
        public static final int pref_resolution_options = 2130771998;
        public static final int pref_resolution_values = 2130771999;
        public static final int pref_scaleMode_options = 2130772000;
        public static final int pref_scaleMode_values = 2130772001;
        /**
         * pref_sound_engine comes before pref_sound because, after the shared pref_sound_ text, e
         * sorts before o. The sound_engine pair therefore takes 2130772002 and 2130772003, and the
         * sound pair follows at 2130772004 and 2130772005.
         */
        public static final int pref_sound_engine_options = 2130772002;
        public static final int pref_sound_engine_values = 2130772003;
        public static final int pref_sound_options = 2130772004;
        public static final int pref_sound_values = 2130772005;
        public static final int pref_speed_options = 2130772006;
        public static final int pref_speed_values = 2130772007;
        public static final int pref_stick_options = 2130772008;
        public static final int pref_stick_values = 2130772009;
        public static final int pref_tilt_neutralz_options = 2130772010;
        public static final int pref_tilt_neutralz_values = 2130772011;
        public static final int pref_vsync_options = 2130772012;
        public static final int pref_vsync_values = 2130772013;
    }
}
