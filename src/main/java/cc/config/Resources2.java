/*
 * Holds integer resource identifiers as compile-time constants, split into nested holder classes
 * by resource group, so callers write a qualified name such as Resources2.ColorIds.color_red
 * instead of a raw number. Nothing here computes anything: each member is a static final int with
 * a literal value, a static final int[] table, or a private constructor that blocks instantiation.
 * The groups meet in one place. Each StyleableIds table lists AttrIds values in order, and the
 * StyleableIds index constants give each attribute's position in its table. In each identifier
 * group, values rise with the names sorted as plain strings. Apart from the StyleableIds tables
 * and their small indexes, no value appears in two groups.
 */
package cc.config;

/**
 * Serves only as a namespace: being final with a private constructor, it can be neither subclassed
 * nor instantiated, and its members are reached through the nested class names.
 */
public final class Resources2 {

    private Resources2() {

    }

    /**
     * Twelve consecutive values, 2130837504 through 2130837515. The StyleableIds tables repeat
     * these numbers as literals rather than referring to these fields, so a changed value here
     * must also be changed by hand in the matching table entry.
     */
    public static final class AttrIds {


        /**
         * Like every int field outside the StyleableIds tables, this is a constant expression. It
         * can label a switch case, and javac copies the number into each class that uses it, so a
         * changed value reaches those classes only when they are recompiled.
         */
        public static final int CustomTagsGridView_horizontalSpacing = 2130837504;


        /**
         * Entry 1 of StyleableIds.CustomTagsGridView, whose position is named by
         * StyleableIds.CustomTagsGridView_CustomTagsGridView_item_full.
         */
        public static final int CustomTagsGridView_item_full = 2130837505;


        public static final int CustomTagsGridView_verticalSpacing = 2130837506;


        public static final int RatioColorFilterImageView_color = 2130837507;


        /**
         * RatioImageView_X and RatioImageView_Y, 2130837508 and 2130837509, make up the two-entry
         * StyleableIds.RatioImageView table in this order.
         */
        public static final int RatioImageView_X = 2130837508;


        public static final int RatioImageView_Y = 2130837509;


        /**
         * These six values, 2130837510 to 2130837515, form StyleableIds.RoundedCornersIconView in
         * exactly this order, from IsRefresh at index 0 to RightTop at index 5.
         */
        public static final int RoundedCornersIconView_Round_IsRefresh = 2130837510;


        public static final int RoundedCornersIconView_Round_LeftBottom = 2130837511;


        public static final int RoundedCornersIconView_Round_LeftTop = 2130837512;


        public static final int RoundedCornersIconView_Round_Radius = 2130837513;


        public static final int RoundedCornersIconView_Round_RightBottom = 2130837514;


        public static final int RoundedCornersIconView_Round_RightTop = 2130837515;


        private AttrIds() {

        }

    }

    /**
     * Fifty-two values running without a gap from 2130903043 (color_bg) to 2130903094
     * (common_gray).
     */
    public static final class ColorIds {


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


        /**
         * Upper-case letters sort before lower-case ones, so color_text_BBBBBB (2130903072) and
         * color_text_CFCFCF (2130903073) come before color_text_c (2130903074).
         */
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


        /**
         * Sorts after every color_ name because "common" follows "color" at its third letter,
         * which is why it holds the group's highest value.
         */
        public static final int common_gray = 2130903094;


        private ColorIds() {

        }

    }

    /**
     * Thirty-one gap-free values from 2130968576 to 2130968606. Numeric suffixes are ordered as
     * text, not as numbers.
     */
    public static final class DimenIds {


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


        /**
         * Example of that text order: common_margin_5 holds 2130968591, right after
         * common_margin_23 at 2130968590, not before common_margin_10.
         */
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


        /**
         * Highest value in the group, coming after common_text_24 because the character 9 sorts
         * after 2 as text.
         */
        public static final int common_text_9 = 2130968606;


        private DimenIds() {

        }

    }

    /**
     * 130 values between 2131034152 and 2131034294 that do not form one run, so code must not step
     * from one constant to the next by adding one.
     */
    public static final class DrawableIds {


        public static final int dlg_close = 2131034152;


        /**
         * Nothing in this group holds 2131034153 to 2131034161, the values between dlg_close and
         * this field.
         */
        public static final int drawable_selector_check = 2131034162;


        public static final int drawable_selector_combo_btn = 2131034163;


        public static final int drawable_selector_combo_value_bg = 2131034164;


        public static final int drawable_selector_dlg_archive_about = 2131034165;


        public static final int drawable_selector_dlg_red_btn = 2131034166;


        public static final int drawable_selector_exit = 2131034167;


        public static final int drawable_selector_goto_game = 2131034168;


        public static final int drawable_selector_transparent = 2131034169;


        /**
         * The value 2131034170, between drawable_selector_transparent and this field, is
         * unassigned here.
         */
        public static final int icon_adjust_indicator = 2131034171;


        public static final int icon_adjust_indicator_notice = 2131034172;


        public static final int icon_adjust_progress = 2131034173;


        public static final int icon_archive_cover = 2131034174;


        public static final int icon_archive_del = 2131034175;


        public static final int icon_archive_load = 2131034176;


        public static final int icon_bg = 2131034177;


        public static final int icon_btn_bg = 2131034178;


        /**
         * icon_btn_blue_a to icon_btn_blue_z plus f1 to f12 make 38 consecutive values, 2131034179
         * to 2131034216. The icon_btn_show series repeats the same suffixes in the same order, so
         * as listed, each blue value plus 38 gives its show counterpart: icon_btn_blue_a
         * 2131034179 pairs with icon_btn_show_a 2131034217. The file does not enforce that offset.
         */
        public static final int icon_btn_blue_a = 2131034179;


        public static final int icon_btn_blue_b = 2131034180;


        public static final int icon_btn_blue_c = 2131034181;


        public static final int icon_btn_blue_d = 2131034182;


        public static final int icon_btn_blue_e = 2131034183;


        public static final int icon_btn_blue_f = 2131034184;


        public static final int icon_btn_blue_f1 = 2131034185;


        /**
         * Sits at 2131034186, directly after f1 and ahead of f2 at 2131034189, because the names
         * are ordered as text.
         */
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


        /**
         * Same text order as the blue series: icon_btn_show_f10 is 2131034224, between f1 at
         * 2131034223 and f2 at 2131034227.
         */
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


        /**
         * The value 2131034282, between icon_save and this field, is unassigned here.
         */
        public static final int icon_show = 2131034283;


        public static final int icon_start = 2131034284;


        /**
         * The values 2131034285 and 2131034286, after icon_start, are unassigned here.
         */
        public static final int shape_dlg_bg = 2131034287;


        public static final int shape_dlg_combo_value_bg = 2131034288;


        public static final int shape_dlg_combo_value_btn_bg = 2131034289;


        public static final int shape_dlg_combo_value_btn_bg_pre = 2131034290;


        public static final int shape_dlg_input = 2131034291;


        public static final int shape_dlg_red_btn = 2131034292;


        public static final int shape_dlg_red_btn_pre = 2131034293;


        /**
         * Highest value in the group; no drawable identifier here exceeds 2131034294.
         */
        public static final int shape_progress = 2131034294;


        private DrawableIds() {

        }

    }

    /**
     * Single-member group. Its value, 2130771968, is the lowest identifier in the file, below
     * AttrIds' 2130837504, and falls inside no other group's range.
     */
    public static final class IntegerIds {


        public static final int emu_combo = 2130771968;


        private IntegerIds() {

        }

    }

    /**
     * Fifty gap-free values from 2131099656 to 2131099705. Some names also occur in other groups
     * with different numbers, so the enclosing class must be written out. With on-demand static
     * imports of two such groups, the shared simple name becomes ambiguous wherever it is used.
     */
    public static final class ItemIds {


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
         * Shares its name with LayoutIds.dlg_archive_item, but this one is 2131099680 and that one
         * is 2131165190.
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


        /**
         * dlg_net_play_create_1 to dlg_net_play_create_3 are consecutive, 2131099699 to
         * 2131099701, followed by dlg_net_play_create_layout at 2131099702.
         */
        public static final int dlg_net_play_create_1 = 2131099699;


        public static final int dlg_net_play_create_2 = 2131099700;


        public static final int dlg_net_play_create_3 = 2131099701;


        public static final int dlg_net_play_create_layout = 2131099702;


        public static final int dlg_net_play_join_btn = 2131099703;


        public static final int dlg_net_play_join_input = 2131099704;


        public static final int dlg_net_play_join_layout = 2131099705;


        private ItemIds() {

        }

    }

    /**
     * 22 values from 2131165184 to 2131165206, with one hole at 2131165189 between
     * activity_request_activity and dlg_archive_item.
     */
    public static final class LayoutIds {


        public static final int activity_game = 2131165184;


        public static final int activity_game_notice = 2131165185;


        public static final int activity_init = 2131165186;


        public static final int activity_loading = 2131165187;


        public static final int activity_request_activity = 2131165188;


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


        /**
         * The same name appears in StringIds with the value 2131427359, so the unqualified name
         * alone does not say which number is meant.
         */
        public static final int dlg_net_play_create = 2131165205;


        public static final int dlg_net_play_join = 2131165206;


        private LayoutIds() {

        }

    }

    /**
     * Single-member group holding 2131296256, above every LayoutIds value and below every
     * StringIds value.
     */
    public static final class MipmapIds {


        public static final int icon = 2131296256;


        private MipmapIds() {

        }

    }

    /**
     * 70 values from 2131427328 to 2131427413, in three runs.
     */
    public static final class StringIds {


        public static final int app_name = 2131427328;


        /**
         * First value after app_name; 2131427329 and 2131427330 are unassigned here.
         */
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


        /**
         * Resumes after the hole from 2131427370 to 2131427383 that follows dlg_net_play_title at
         * 2131427369.
         */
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


        /**
         * Sorts after toast_net_send_error because "toast_net_" has an underscore where
         * "toast_netw" has a w, and the underscore character comes first.
         */
        public static final int toast_network_is_not_wifi = 2131427413;


        private StringIds() {

        }

    }

    /**
     * Holds two kinds of member: four int[] tables of AttrIds values, and index constants giving
     * each attribute's slot in its table. The indexes restart at 0 for each table, so the same
     * number recurs (four of them are 0) and is meaningful only with its own table. For example,
     * reading RatioImageView_RatioImageView_Y, which is 1, against the RoundedCornersIconView
     * table yields the LeftBottom value 2130837511.
     */
    public static final class StyleableIds {


        /**
         * Indexes 0, 1 and 2 follow the CustomTagsGridView table's order, which in turn follows
         * the AttrIds names alphabetically: horizontalSpacing, item_full, verticalSpacing.
         */
        public static final int CustomTagsGridView_CustomTagsGridView_horizontalSpacing = 0;


        public static final int CustomTagsGridView_CustomTagsGridView_item_full = 1;


        public static final int CustomTagsGridView_CustomTagsGridView_verticalSpacing = 2;


        /**
         * The only valid index into the one-entry RatioColorFilterImageView table; it selects
         * 2130837507.
         */
        public static final int RatioColorFilterImageView_RatioColorFilterImageView_color = 0;


        public static final int RatioImageView_RatioImageView_X = 0;


        public static final int RatioImageView_RatioImageView_Y = 1;


        /**
         * Indexes 0 to 5 line up one-to-one with the six-entry RoundedCornersIconView table.
         * Inserting an attribute at the front of that table without renumbering would shift every
         * lookup by one; Round_Radius at index 3 would then read the LeftTop value 2130837512.
         */
        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_IsRefresh = 0;


        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_LeftBottom = 1;


        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_LeftTop = 2;


        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_Radius = 3;


        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_RightBottom = 4;


        public static final int RoundedCornersIconView_RoundedCornersIconView_Round_RightTop = 5;


        /**
         * Built from literals, not from the AttrIds fields, so the two must be kept equal by hand.
         * An array is not a compile-time constant, so every caller reads this one shared instance
         * at run time, and its elements must stay unchanged for the index constants above to hold.
         */
        public static final int[] CustomTagsGridView = new int[]{
                2130837504, 2130837505, 2130837506
        };


        /**
         * One entry, so any index other than 0 throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] RatioColorFilterImageView = new int[]{
                2130837507
        };


        /**
         * X at index 0 is 2130837508 and Y at index 1 is 2130837509, matching
         * RatioImageView_RatioImageView_X and RatioImageView_RatioImageView_Y.
         */
        public static final int[] RatioImageView = new int[]{
                2130837508, 2130837509
        };


        /**
         * Length 6, so the RoundedCornersIconView index constants from 0 to 5 are its full valid
         * range.
         */
        public static final int[] RoundedCornersIconView = new int[]{
                2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515
        };


        private StyleableIds() {

        }

    }

    /**
     * Eight gap-free values from 2131492868 to 2131492875, the highest block in the file.
     */
    public static final class ViewIds {


        public static final int dlg_archive_layout = 2131492868;


        public static final int dlg_archive_load_btn = 2131492869;


        public static final int dlg_combo_btn = 2131492870;


        public static final int dlg_combo_grid_btn = 2131492871;


        public static final int dlg_content_layout = 2131492872;


        public static final int dlg_layout = 2131492873;


        public static final int dlg_net_play_create_content = 2131492874;


        public static final int dlg_title = 2131492875;


        private ViewIds() {

        }

    }

}
