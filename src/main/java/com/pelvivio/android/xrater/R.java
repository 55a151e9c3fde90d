package com.pelvivio.android.xrater;

import androidx.annotation.IdRes;

public final class R {
    private R() {}

    public static final class color {
        public static final int _1E1E1E = 0x7f060000;
        public static final int _1E1E1E_night = 0x7f060001;
        public static final int _5D5C6A = 0x7f060002;
        public static final int _5D5C6A_night = 0x7f060003;
        public static final int _A4A7A6 = 0x7f060004;
        public static final int _A4A7A6_night = 0x7f060005;
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060006;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060007;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060008;
        public static final int abc_btn_colored_text_material = 0x7f060009;
        public static final int abc_color_highlight_material = 0x7f06000a;
        public static final int abc_hint_foreground_material_dark = 0x7f06000b;
        public static final int abc_hint_foreground_material_light = 0x7f06000c;
        public static final int abc_input_method_navigation_guard = 0x7f06000d;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000e;
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000f;
        public static final int abc_primary_text_material_dark = 0x7f060010;
        public static final int abc_primary_text_material_light = 0x7f060011;
        public static final int abc_search_url_text = 0x7f060012;
        public static final int abc_search_url_text_normal = 0x7f060013;
        public static final int abc_search_url_text_pressed = 0x7f060014;
        public static final int abc_search_url_text_selected = 0x7f060015;
        public static final int abc_secondary_text_material_dark = 0x7f060016;
        public static final int abc_secondary_text_material_light = 0x7f060017;
        public static final int abc_tint_btn_checkable = 0x7f060018;
        public static final int abc_tint_default = 0x7f060019;
        public static final int abc_tint_edittext = 0x7f06001a;
        public static final int abc_tint_seek_thumb = 0x7f06001b;
        public static final int abc_tint_spinner = 0x7f06001c;
        public static final int abc_tint_switch_track = 0x7f06001d;
        public static final int accent_material_dark = 0x7f06001e;
        public static final int accent_material_light = 0x7f06001f;
        public static final int addmoney_item_color_D8D8D8 = 0x7f060020;
        public static final int addmoney_item_color_D8D8D8_night = 0x7f060021;
        public static final int amber = 0x7f060022;
        public static final int amber_night = 0x7f060023;
        public static final int background_floating_material_dark = 0x7f060024;
        public static final int background_floating_material_light = 0x7f060025;
        public static final int background_material_dark = 0x7f060026;
        public static final int background_material_light = 0x7f060027;
        public static final int black = 0x7f060028;
        public static final int black_333333 = 0x7f060029;
        public static final int black_333333_night = 0x7f06002a;
        public static final int black_night = 0x7f06002b;
        public static final int black_text = 0x7f06002c;
        public static final int black_text_night = 0x7f06002d;
        public static final int blue = 0x7f06002e;
        public static final int blue_grey = 0x7f06002f;
        public static final int blue_grey_night = 0x7f060030;
        public static final int blue_night = 0x7f060031;
        public static final int bright_foreground_disabled_material_dark = 0x7f060032;
        public static final int bright_foreground_disabled_material_light = 0x7f060033;
        public static final int bright_foreground_inverse_material_dark = 0x7f060034;
        public static final int bright_foreground_inverse_material_light = 0x7f060035;
        public static final int bright_foreground_material_dark = 0x7f060036;
        public static final int bright_foreground_material_light = 0x7f060037;
        public static final int brown = 0x7f060038;
        public static final int brown_night = 0x7f060039;
        public static final int button_material_dark = 0x7f06003a;
        public static final int button_material_light = 0x7f06003b;
        public static final int calculation_bg = 0x7f06003c;
        public static final int calculation_bg_night = 0x7f06003d;
        public static final int cardview_dark_background = 0x7f06003e;
        public static final int cardview_light_background = 0x7f06003f;
        public static final int cardview_shadow_end_color = 0x7f060040;
        public static final int cardview_shadow_start_color = 0x7f060041;
        public static final int chart_color_34A9FF = 0x7f060042;
        public static final int chart_color_34A9FF_night = 0x7f060043;
        public static final int checkbox_themeable_attribute_color = 0x7f060044;
        public static final int colorAccent = 0x7f060045;
        public static final int colorAccent_night = 0x7f060046;
        public static final int colorPrimary = 0x7f060047;
        public static final int colorPrimaryDark = 0x7f060048;
        public static final int colorPrimaryDark_night = 0x7f060049;
        public static final int colorPrimary_night = 0x7f06004a;
        public static final int color_000000 = 0x7f06004b;
        public static final int color_000000_night = 0x7f06004c;
        public static final int color_001351 = 0x7f06004d;
        public static final int color_001351_night = 0x7f06004e;
        public static final int color_04000000 = 0x7f06004f;
        public static final int color_04000000_night = 0x7f060050;
        public static final int color_06000000 = 0x7f060051;
        public static final int color_06000000_night = 0x7f060052;
        public static final int color_08000000 = 0x7f060053;
        public static final int color_08000000_night = 0x7f060054;
        public static final int color_08ffffff = 0x7f060055;
        public static final int color_08ffffff_night = 0x7f060056;
        public static final int color_10000000 = 0x7f060057;
        public static final int color_10000000_night = 0x7f060058;
        public static final int color_10ffffff = 0x7f060059;
        public static final int color_10ffffff_night = 0x7f06005a;
        public static final int color_18ffffff = 0x7f06005b;
        public static final int color_18ffffff_night = 0x7f06005c;
        public static final int color_1B1825 = 0x7f06005d;
        public static final int color_1B1825_night = 0x7f06005e;
        public static final int color_20000000 = 0x7f06005f;
        public static final int color_20000000_night = 0x7f060060;
        public static final int color_20ffffff = 0x7f060061;
        public static final int color_20ffffff_night = 0x7f060062;
        public static final int color_24ffffff = 0x7f060063;
        public static final int color_24ffffff_night = 0x7f060064;
        public static final int color_25000000 = 0x7f060065;
        public static final int color_25000000_night = 0x7f060066;
        public static final int color_26000000 = 0x7f060067;
        public static final int color_26000000_night = 0x7f060068;
        public static final int color_293653 = 0x7f060069;
        public static final int color_293653_night = 0x7f06006a;
        public static final int color_30000000 = 0x7f06006b;
        public static final int color_30000000_night = 0x7f06006c;
        public static final int color_30ffffff = 0x7f06006d;
        public static final int color_30ffffff_night = 0x7f06006e;
        public static final int color_35000000 = 0x7f06006f;
        public static final int color_35000000_night = 0x7f060070;
        public static final int color_40000000 = 0x7f060071;
        public static final int color_40000000_night = 0x7f060072;
        public static final int color_444444 = 0x7f060073;
        public static final int color_444444_night = 0x7f060074;
        public static final int color_50000000 = 0x7f060075;
        public static final int color_50000000_night = 0x7f060076;
        public static final int color_50ffffff = 0x7f060077;
        public static final int color_50ffffff_night = 0x7f060078;
        public static final int color_58000000 = 0x7f060079;
        public static final int color_58000000_night = 0x7f06007a;
        public static final int color_60000000 = 0x7f06007b;
        public static final int color_60000000_night = 0x7f06007c;
        public static final int color_6384FF = 0x7f06007d;
        public static final int color_6384FF_night = 0x7f06007e;
        public static final int color_70000000 = 0x7f06007f;
        public static final int color_70000000_night = 0x7f060080;
        public static final int color_70ffffff = 0x7f060081;
        public static final int color_70ffffff_night = 0x7f060082;
        public static final int color_75000000 = 0x7f060083;
        public static final int color_75000000_night = 0x7f060084;
        public static final int color_80000000 = 0x7f060085;
        public static final int color_80000000_night = 0x7f060086;
        public static final int color_80666666 = 0x7f060087;
        public static final int color_80666666_night = 0x7f060088;
        public static final int color_80cccccc = 0x7f060089;
        public static final int color_80cccccc_night = 0x7f06008a;
        public static final int color_80ff40e8 = 0x7f06008b;
        public static final int color_80ff40e8_night = 0x7f06008c;
        public static final int color_80ffffff = 0x7f06008d;
        public static final int color_80ffffff_night = 0x7f06008e;
        public static final int color_82F5F6F7 = 0x7f06008f;
        public static final int color_82F5F6F7_night = 0x7f060090;
        public static final int color_90000000 = 0x7f060091;
        public static final int color_90000000_night = 0x7f060092;
        public static final int color_90ffffff = 0x7f060093;
        public static final int color_90ffffff_night = 0x7f060094;
        public static final int color_92ffffff = 0x7f060095;
        public static final int color_92ffffff_night = 0x7f060096;
        public static final int color_95ffffff = 0x7f060097;
        public static final int color_95ffffff_night = 0x7f060098;
        public static final int color_9FA7B3 = 0x7f060099;
        public static final int color_9FA7B3_night = 0x7f06009a;
        public static final int color_BBC2C9 = 0x7f06009b;
        public static final int color_BBC2C9_night = 0x7f06009c;
        public static final int color_D1D5DB = 0x7f06009d;
        public static final int color_D1D5DB_night = 0x7f06009e;
        public static final int color_D8D8D8 = 0x7f06009f;
        public static final int color_D8D8D8_night = 0x7f0600a0;
        public static final int color_F5E8DD = 0x7f0600a1;
        public static final int color_F5E8DD_night = 0x7f0600a2;
        public static final int color_F7FAFF = 0x7f0600a3;
        public static final int color_F7FAFF_night = 0x7f0600a4;
        public static final int color_bac0c5 = 0x7f0600a5;
        public static final int color_bac0c5_night = 0x7f0600a6;
        public static final int color_common_layout_bg = 0x7f0600a7;
        public static final int color_common_layout_bg_night = 0x7f0600a8;
        public static final int color_f5f6f7 = 0x7f0600a9;
        public static final int color_f5f6f7_night = 0x7f0600aa;
        public static final int color_ffffff = 0x7f0600ab;
        public static final int color_ffffff_night = 0x7f0600ac;
        public static final int color_transparent = 0x7f0600ad;
        public static final int color_transparent_night = 0x7f0600ae;
        public static final int common_black_color = 0x7f0600af;
        public static final int common_black_color_night = 0x7f0600b0;
        public static final int common_white = 0x7f0600b1;
        public static final int common_white_night = 0x7f0600b2;
        public static final int converter_add_bg = 0x7f0600b3;
        public static final int converter_add_bg_night = 0x7f0600b4;
        public static final int converter_add_color = 0x7f0600b5;
        public static final int converter_add_color_night = 0x7f0600b6;
        public static final int corner_color = 0x7f0600b7;
        public static final int corner_color_night = 0x7f0600b8;
        public static final int cyan = 0x7f0600b9;
        public static final int cyan_night = 0x7f0600ba;
        public static final int deep_orange = 0x7f0600bb;
        public static final int deep_orange_night = 0x7f0600bc;
        public static final int deep_purple = 0x7f0600bd;
        public static final int deep_purple_night = 0x7f0600be;
        public static final int deep_red = 0x7f0600bf;
        public static final int deep_red_night = 0x7f0600c0;
        public static final int design_bottom_navigation_shadow_color = 0x7f0600c1;
        public static final int design_box_stroke_color = 0x7f0600c2;
        public static final int design_dark_default_color_background = 0x7f0600c3;
        public static final int design_dark_default_color_error = 0x7f0600c4;
        public static final int design_dark_default_color_on_background = 0x7f0600c5;
        public static final int design_dark_default_color_on_error = 0x7f0600c6;
        public static final int design_dark_default_color_on_primary = 0x7f0600c7;
        public static final int design_dark_default_color_on_secondary = 0x7f0600c8;
        public static final int design_dark_default_color_on_surface = 0x7f0600c9;
        public static final int design_dark_default_color_primary = 0x7f0600ca;
        public static final int design_dark_default_color_primary_dark = 0x7f0600cb;
        public static final int design_dark_default_color_primary_variant = 0x7f0600cc;
        public static final int design_dark_default_color_secondary = 0x7f0600cd;
        public static final int design_dark_default_color_secondary_variant = 0x7f0600ce;
        public static final int design_dark_default_color_surface = 0x7f0600cf;
        public static final int design_default_color_background = 0x7f0600d0;
        public static final int design_default_color_error = 0x7f0600d1;
        public static final int design_default_color_on_background = 0x7f0600d2;
        public static final int design_default_color_on_error = 0x7f0600d3;
        public static final int design_default_color_on_primary = 0x7f0600d4;
        public static final int design_default_color_on_secondary = 0x7f0600d5;
        public static final int design_default_color_on_surface = 0x7f0600d6;
        public static final int design_default_color_primary = 0x7f0600d7;
        public static final int design_default_color_primary_dark = 0x7f0600d8;
        public static final int design_default_color_primary_variant = 0x7f0600d9;
        public static final int design_default_color_secondary = 0x7f0600da;
        public static final int design_default_color_secondary_variant = 0x7f0600db;
        public static final int design_default_color_surface = 0x7f0600dc;
        public static final int design_error = 0x7f0600dd;
        public static final int design_fab_shadow_end_color = 0x7f0600de;
        public static final int design_fab_shadow_mid_color = 0x7f0600df;
        public static final int design_fab_shadow_start_color = 0x7f0600e0;
        public static final int design_fab_stroke_end_inner_color = 0x7f0600e1;
        public static final int design_fab_stroke_end_outer_color = 0x7f0600e2;
        public static final int design_fab_stroke_top_inner_color = 0x7f0600e3;
        public static final int design_fab_stroke_top_outer_color = 0x7f0600e4;
        public static final int design_icon_tint = 0x7f0600e5;
        public static final int design_snackbar_background_color = 0x7f0600e6;
        public static final int dim_foreground_disabled_material_dark = 0x7f0600e7;
        public static final int dim_foreground_disabled_material_light = 0x7f0600e8;
        public static final int dim_foreground_material_dark = 0x7f0600e9;
        public static final int dim_foreground_material_light = 0x7f0600ea;
        public static final int error_color_material_dark = 0x7f0600eb;
        public static final int error_color_material_light = 0x7f0600ec;
        public static final int feed_back_et_bg = 0x7f0600ed;
        public static final int feed_back_et_bg_night = 0x7f0600ee;
        public static final int foreground_material_dark = 0x7f0600ef;
        public static final int foreground_material_light = 0x7f0600f0;
        public static final int gray_bg = 0x7f0600f1;
        public static final int gray_bg_night = 0x7f0600f2;
        public static final int gray_btn = 0x7f0600f3;
        public static final int gray_btn_night = 0x7f0600f4;
        public static final int gray_font = 0x7f0600f5;
        public static final int gray_font_night = 0x7f0600f6;
        public static final int gray_line = 0x7f0600f7;
        public static final int gray_line_night = 0x7f0600f8;
        public static final int gray_text = 0x7f0600f9;
        public static final int gray_text_night = 0x7f0600fa;
        public static final int green = 0x7f0600fb;
        public static final int green_11B57C = 0x7f0600fc;
        public static final int green_11B57C_night = 0x7f0600fd;
        public static final int green_night = 0x7f0600fe;

        public static final int grey = 0x7f0600ff;
        public static final int grey_night = 0x7f060100;
        public static final int highlighted_text_material_dark = 0x7f060101;
        public static final int highlighted_text_material_light = 0x7f060102;
        public static final int indigo = 0x7f060103;
        public static final int indigo_night = 0x7f060104;
        public static final int item_converter_line_check = 0x7f060105;
        public static final int item_converter_line_check_night = 0x7f060106;
        public static final int item_converter_line_normal = 0x7f060107;
        public static final int item_converter_line_normal_night = 0x7f060108;
        public static final int item_converter_tv = 0x7f060109;
        public static final int item_converter_tv_money = 0x7f06010a;
        public static final int item_converter_tv_money_night = 0x7f06010b;
        public static final int item_converter_tv_money_normal = 0x7f06010c;
        public static final int item_converter_tv_money_normal_night = 0x7f06010d;
        public static final int item_converter_tv_night = 0x7f06010e;
        public static final int item_converter_tv_title = 0x7f06010f;
        public static final int item_converter_tv_title_night = 0x7f060110;
        public static final int item_quotes_currency_title = 0x7f060111;
        public static final int item_quotes_currency_title_night = 0x7f060112;
        public static final int laser_color = 0x7f060113;
        public static final int laser_color_night = 0x7f060114;
        public static final int letter_blue = 0x7f060115;
        public static final int letter_blue_night = 0x7f060116;
        public static final int light_blue = 0x7f060117;
        public static final int light_blue_night = 0x7f060118;
        public static final int light_green = 0x7f060119;
        public static final int light_green_night = 0x7f06011a;
        public static final int lime = 0x7f06011b;
        public static final int lime_night = 0x7f06011c;
        public static final int line_DDDDDD = 0x7f06011d;
        public static final int line_DDDDDD_night = 0x7f06011e;
        public static final int listview_item_normal = 0x7f06011f;
        public static final int listview_item_normal_night = 0x7f060120;
        public static final int listview_item_pressed = 0x7f060121;
        public static final int listview_item_pressed_night = 0x7f060122;
        public static final int loan_count_red = 0x7f060123;
        public static final int loan_count_red_night = 0x7f060124;
        public static final int main_tab_color = 0x7f060125;
        public static final int main_tab_color_night = 0x7f060126;
        public static final int main_tab_line = 0x7f060127;
        public static final int main_tab_line_night = 0x7f060128;
        public static final int main_tab_transparent = 0x7f060129;
        public static final int main_tab_transparent_night = 0x7f06012a;
        public static final int material_blue_grey_800 = 0x7f06012b;
        public static final int material_blue_grey_900 = 0x7f06012c;
        public static final int material_blue_grey_950 = 0x7f06012d;
        public static final int material_deep_teal_200 = 0x7f06012e;
        public static final int material_deep_teal_500 = 0x7f06012f;
        public static final int material_grey_100 = 0x7f060130;
        public static final int material_grey_300 = 0x7f060131;
        public static final int material_grey_50 = 0x7f060132;
        public static final int material_grey_600 = 0x7f060133;
        public static final int material_grey_800 = 0x7f060134;
        public static final int material_grey_850 = 0x7f060135;
        public static final int material_grey_900 = 0x7f060136;
        public static final int material_on_background_disabled = 0x7f060137;
        public static final int material_on_background_emphasis_high_type = 0x7f060138;
        public static final int material_on_background_emphasis_medium = 0x7f060139;
        public static final int material_on_primary_disabled = 0x7f06013a;
        public static final int material_on_primary_emphasis_high_type = 0x7f06013b;
        public static final int material_on_primary_emphasis_medium = 0x7f06013c;
        public static final int material_on_surface_disabled = 0x7f06013d;
        public static final int material_on_surface_emphasis_high_type = 0x7f06013e;
        public static final int material_on_surface_emphasis_medium = 0x7f06013f;
        public static final int me_item_tv_color = 0x7f060140;
        public static final int me_item_tv_color_night = 0x7f060141;
        public static final int me_line = 0x7f060142;
        public static final int me_line_night = 0x7f060143;
        public static final int mian_tab_check = 0x7f060144;
        public static final int mian_tab_check_night = 0x7f060145;
        public static final int mian_tab_uncheck = 0x7f060146;
        public static final int mian_tab_uncheck_night = 0x7f060147;
        public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060148;
        public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060149;
        public static final int mtrl_bottom_nav_item_tint = 0x7f06014a;
        public static final int mtrl_bottom_nav_ripple_color = 0x7f06014b;
        public static final int mtrl_btn_bg_color_selector = 0x7f06014c;
        public static final int mtrl_btn_ripple_color = 0x7f06014d;
        public static final int mtrl_btn_stroke_color_selector = 0x7f06014e;
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06014f;
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f060150;
        public static final int mtrl_btn_text_color_disabled = 0x7f060151;
        public static final int mtrl_btn_text_color_selector = 0x7f060152;
        public static final int mtrl_btn_transparent_bg_color = 0x7f060153;
        public static final int mtrl_calendar_item_stroke_color = 0x7f060154;
        public static final int mtrl_calendar_selected_range = 0x7f060155;
        public static final int mtrl_card_view_foreground = 0x7f060156;
        public static final int mtrl_card_view_ripple = 0x7f060157;
        public static final int mtrl_chip_background_color = 0x7f060158;
        public static final int mtrl_chip_close_icon_tint = 0x7f060159;
        public static final int mtrl_chip_ripple_color = 0x7f06015a;
        public static final int mtrl_chip_surface_color = 0x7f06015b;
        public static final int mtrl_chip_text_color = 0x7f06015c;
        public static final int mtrl_choice_chip_background_color = 0x7f06015d;
        public static final int mtrl_choice_chip_ripple_color = 0x7f06015e;
        public static final int mtrl_choice_chip_text_color = 0x7f06015f;
        public static final int mtrl_error = 0x7f060160;
        public static final int mtrl_extended_fab_bg_color_selector = 0x7f060161;
        public static final int mtrl_extended_fab_ripple_color = 0x7f060162;
        public static final int mtrl_extended_fab_text_color_selector = 0x7f060163;
        public static final int mtrl_fab_ripple_color = 0x7f060164;
        public static final int mtrl_filled_background_color = 0x7f060165;
        public static final int mtrl_filled_icon_tint = 0x7f060166;
        public static final int mtrl_filled_stroke_color = 0x7f060167;
        public static final int mtrl_indicator_text_color = 0x7f060168;
        public static final int mtrl_navigation_item_background_color = 0x7f060169;
        public static final int mtrl_navigation_item_icon_tint = 0x7f06016a;
        public static final int mtrl_navigation_item_text_color = 0x7f06016b;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06016c;
        public static final int mtrl_outlined_icon_tint = 0x7f06016d;
        public static final int mtrl_outlined_stroke_color = 0x7f06016e;
        public static final int mtrl_popupmenu_overlay_color = 0x7f06016f;
        public static final int mtrl_scrim_color = 0x7f060170;
        public static final int mtrl_tabs_colored_ripple_color = 0x7f060171;
        public static final int mtrl_tabs_icon_color_selector = 0x7f060172;
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060173;
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060174;
        public static final int mtrl_tabs_ripple_color = 0x7f060175;
        public static final int mtrl_text_btn_text_color_selector = 0x7f060176;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f060177;
        public static final int mtrl_textinput_disabled_color = 0x7f060178;
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060179;
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06017a;
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06017b;
        public static final int notification_action_color_filter = 0x7f06017c;
        public static final int notification_icon_bg_color = 0x7f06017d;
        public static final int notification_material_background_media_default_color = 0x7f06017e;
        public static final int orange = 0x7f06017f;
        public static final int orange_night = 0x7f060180;
        public static final int personal_title = 0x7f060181;
        public static final int personal_title_night = 0x7f060182;
        public static final int pink = 0x7f060183;
        public static final int pink_night = 0x7f060184;
        public static final int primary_dark_material_dark = 0x7f060185;
        public static final int primary_dark_material_light = 0x7f060186;
        public static final int primary_material_dark = 0x7f060187;
        public static final int primary_material_light = 0x7f060188;
        public static final int primary_text_default_material_dark = 0x7f060189;
        public static final int primary_text_default_material_light = 0x7f06018a;
        public static final int primary_text_disabled_material_dark = 0x7f06018b;
        public static final int primary_text_disabled_material_light = 0x7f06018c;
        public static final int prompt_error = 0x7f06018d;
        public static final int prompt_success = 0x7f06018e;
        public static final int prompt_warning = 0x7f06018f;
        public static final int purple = 0x7f060190;
        public static final int purple_night = 0x7f060191;
        public static final int quotes_color_normal = 0x7f060192;
        public static final int quotes_color_normal_night = 0x7f060193;
        public static final int quotes_detail_blue = 0x7f060194;
        public static final int quotes_detail_blue_night = 0x7f060195;
        public static final int quotes_detail_bottom_bg = 0x7f060196;
        public static final int quotes_detail_bottom_bg_night = 0x7f060197;
        public static final int quotes_detail_chart_tab = 0x7f060198;
        public static final int quotes_detail_chart_tab_night = 0x7f060199;
        public static final int quotes_detail_chart_value = 0x7f06019a;
        public static final int quotes_detail_chart_value_night = 0x7f06019b;
        public static final int quotes_detail_favbtn_blue = 0x7f06019c;
        public static final int quotes_detail_favbtn_blue_night = 0x7f06019d;
        public static final int quotes_detail_tab_line = 0x7f06019e;
        public static final int quotes_detail_tab_line_night = 0x7f06019f;
        public static final int quotes_detail_top_bg = 0x7f0601a0;
        public static final int quotes_detail_top_bg_night = 0x7f0601a1;
        public static final int quotes_direction_00BD9A = 0x7f0601a2;
        public static final int quotes_direction_00BD9A_night = 0x7f0601a3;
        public static final int quotes_direction_D0021B = 0x7f0601a4;
        public static final int quotes_direction_D0021B_night = 0x7f0601a5;
        public static final int quotes_price_tv = 0x7f0601a6;
        public static final int quotes_price_tv_night = 0x7f0601a7;
        public static final int quotes_scroll_bg = 0x7f0601a8;
        public static final int quotes_scroll_bg_night = 0x7f0601a9;
        public static final int quotes_select_button_field = 0x7f0601aa;
        public static final int quotes_select_button_field_night = 0x7f0601ab;
        public static final int quotes_select_field_tv = 0x7f0601ac;
        public static final int quotes_select_field_tv_night = 0x7f0601ad;
        public static final int quotes_select_field_value = 0x7f0601ae;
        public static final int quotes_select_field_value_night = 0x7f0601af;
        public static final int read_theme_default = 0x7f0601b0;
        public static final int read_theme_default_night = 0x7f0601b1;
        public static final int read_theme_gray = 0x7f0601b2;
        public static final int read_theme_gray_night = 0x7f0601b3;
        public static final int read_theme_green = 0x7f0601b4;
        public static final int read_theme_green_night = 0x7f0601b5;
        public static final int read_theme_night = 0x7f0601b6;
        public static final int read_theme_night_night = 0x7f0601b7;
        public static final int read_theme_white = 0x7f0601b8;
        public static final int read_theme_white_night = 0x7f0601b9;
        public static final int read_theme_yellow = 0x7f0601ba;
        public static final int read_theme_yellow_night = 0x7f0601bb;
        public static final int red = 0x7f0601bc;
        public static final int red_night = 0x7f0601bd;
        public static final int result_point_color = 0x7f0601be;
        public static final int result_point_color_night = 0x7f0601bf;
        public static final int result_view = 0x7f0601c0;
        public static final int result_view_night = 0x7f0601c1;
        public static final int rippelColor = 0x7f0601c2;
        public static final int rippelColor_night = 0x7f0601c3;
        public static final int ripple_material_dark = 0x7f0601c4;
        public static final int ripple_material_light = 0x7f0601c5;
        public static final int secondary_text_default_material_dark = 0x7f0601c6;
        public static final int secondary_text_default_material_light = 0x7f0601c7;
        public static final int secondary_text_disabled_material_dark = 0x7f0601c8;
        public static final int secondary_text_disabled_material_light = 0x7f0601c9;
        public static final int splash_view_bg = 0x7f0601ca;
        public static final int splash_view_bg_night = 0x7f0601cb;
        public static final int switch_thumb_disabled_material_dark = 0x7f0601cc;
        public static final int switch_thumb_disabled_material_light = 0x7f0601cd;
        public static final int switch_thumb_material_dark = 0x7f0601ce;
        public static final int switch_thumb_material_light = 0x7f0601cf;
        public static final int switch_thumb_normal_material_dark = 0x7f0601d0;
        public static final int switch_thumb_normal_material_light = 0x7f0601d1;
        public static final int teal = 0x7f0601d2;
        public static final int teal_night = 0x7f0601d3;
        public static final int test_mtrl_calendar_day = 0x7f0601d4;
        public static final int test_mtrl_calendar_day_selected = 0x7f0601d5;
        public static final int text_blue = 0x7f0601d6;
        public static final int text_blue_night = 0x7f0601d7;
        public static final int tooltip_background_dark = 0x7f0601d8;
        public static final int tooltip_background_light = 0x7f0601d9;
        public static final int versionchecklib_theme_color = 0x7f0601da;
        public static final int viewfinder_frame = 0x7f0601db;
        public static final int viewfinder_frame_night = 0x7f0601dc;
        public static final int viewfinder_mask = 0x7f0601dd;
        public static final int viewfinder_mask_night = 0x7f0601de;
        public static final int white = 0x7f0601df;
        public static final int white_night = 0x7f0601e0;
        public static final int yellow = 0x7f0601e1;
        public static final int yellow_night = 0x7f0601e2;
        public static final int bsj = 0x7f0601e5;
        public static final int coffee_black = 0x7f0601e9;

        public static final int c_1a1a1a = 0x7f0601e7;
        public static final int c_1c1c1c = 0x7f0601e8;
        public static final int color_word_gray = 0x7f0601f0;
        public static final int text_color_gray = 0x7f0601f4;
        public static final int text_green = 0x7f0601f5;
        public static final int text_white_light = 0x7f0601f6;
        public static final int bg_color2 = 0x7f0601e3;
        public static final int bg_gray2 = 0x7f0601e4;
        public static final int c_0079ff = 0x7f0601e6;
        public static final int colorFavoriteBackground = 0x7f0601ea;
        public static final int colorFavoriteOffText = 0x7f0601eb;
        public static final int colorFavoriteOnText = 0x7f0601ec;
        public static final int colorMain = 0x7f0601ed;
        public static final int colorTextDark = 0x7f0601ee;
        public static final int colorTextLight = 0x7f0601ef;
        public static final int light = 0x7f0601f1;
        public static final int main_back_ground_color = 0x7f0601f2;
        public static final int statusBarManager = 0x7f0601f3;
        private color() {}
    }

    public static final class animator {
        public static final int scale_with_alpha = 0x7f030000;

        private animator() {}
    }

    public static final class attr {
        public static final int indicator_animator = 0x7f01000c;
        public static final int indicator_animator_reverse = 0x7f01000d;
        public static final int indicator_drawable_selected = 0x7f01000e;
        public static final int indicator_drawable_unselected = 0x7f01000f;
        public static final int indicator_gravity = 0x7f010010;
        public static final int indicator_height = 0x7f010011;
        public static final int indicator_margin = 0x7f010012;
        public static final int indicator_orientation = 0x7f010013;
        public static final int indicator_width = 0x7f010014;

        private attr() {}
    }

    public static final class drawable {
        public static final int toast_shape = 0x7f0800ac;
        public static final int white_radius = 0x7f0800ad;

        public static final int crude_list_divider = 0x7f0800a9;
        public static final int common_icon_checked = 0x7f0800a7;
        public static final int common_icon_unchecked = 0x7f0800a8;
        public static final int ic_default_header = 0x7f0800aa;
        public static final int icon_title_left_back = 0x7f0800ab;
        public static final int quotes_card_bg = 0x7f0800a6;
        private drawable() {}
    }

    public static final class id {
      /**
       * Each field is static final with a constant initializer, so Java copies the number itself into
       * every class compiled against it. After a value here changes, such a class keeps using
       * 2131296256 for ALT until it is recompiled. The same property is what lets these fields serve
       * as switch case labels.
       */
      @IdRes
      public static final int ALT = 2131296256;

      @IdRes
      public static final int BOTTOM_END = 2131296257;

      @IdRes
      public static final int BOTTOM_START = 2131296258;

      @IdRes
      public static final int BaseQuickAdapter_databinding_support = 2131296259;

      @IdRes
      public static final int BaseQuickAdapter_dragging_support = 2131296260;

      @IdRes
      public static final int BaseQuickAdapter_swiping_support = 2131296261;

      @IdRes
      public static final int BaseQuickAdapter_viewholder_support = 2131296262;

      @IdRes
      public static final int CTRL = 2131296263;

      @IdRes
      public static final int FUNCTION = 2131296264;

      @IdRes
      public static final int FixedBehind = 2131296265;

      @IdRes
      public static final int FixedFront = 2131296266;

      @IdRes
      public static final int META = 2131296267;

      @IdRes
      public static final int MatchLayout = 2131296268;

      @IdRes
      public static final int SHIFT = 2131296269;

      @IdRes
      public static final int SYM = 2131296270;

      /**
       * Scale sorts among the leading capitalised names, far from lower-case scale, because every
       * capital letter has a lower character code than any lower-case letter.
       */
      @IdRes
      public static final int Scale = 2131296271;

      @IdRes
      public static final int TOP_END = 2131296272;

      @IdRes
      public static final int TOP_START = 2131296273;

      @IdRes
      public static final int Translate = 2131296274;

      @IdRes
      public static final int accessibility_action_clickable_span = 2131296275;

      /**
       * accessibility_custom_action_0 through _31 are 32 separate IDs spanning 2131296276 to
       * 2131296307 (2131296307 - 2131296276 + 1 = 32). Their numeric order follows the text order of
       * the names: _0, _1, _10 … _19, _2, _20 …, and _9 is last.
       */
      @IdRes
      public static final int accessibility_custom_action_0 = 2131296276;

      @IdRes
      public static final int accessibility_custom_action_1 = 2131296277;

      @IdRes
      public static final int accessibility_custom_action_10 = 2131296278;

      @IdRes
      public static final int accessibility_custom_action_11 = 2131296279;

      @IdRes
      public static final int accessibility_custom_action_12 = 2131296280;

      @IdRes
      public static final int accessibility_custom_action_13 = 2131296281;

      @IdRes
      public static final int accessibility_custom_action_14 = 2131296282;

      @IdRes
      public static final int accessibility_custom_action_15 = 2131296283;

      @IdRes
      public static final int accessibility_custom_action_16 = 2131296284;

      @IdRes
      public static final int accessibility_custom_action_17 = 2131296285;

      @IdRes
      public static final int accessibility_custom_action_18 = 2131296286;

      @IdRes
      public static final int accessibility_custom_action_19 = 2131296287;

      /**
       * Suffixes sort as text, not as numbers, so accessibility_custom_action_2 is 2131296288, right
       * after _19 at 2131296287, while _10 is 2131296278. Computing one of these IDs as a base plus an
       * index picks the wrong field; refer to each one by its name.
       */
      @IdRes
      public static final int accessibility_custom_action_2 = 2131296288;

      @IdRes
      public static final int accessibility_custom_action_20 = 2131296289;

      @IdRes
      public static final int accessibility_custom_action_21 = 2131296290;

      @IdRes
      public static final int accessibility_custom_action_22 = 2131296291;

      @IdRes
      public static final int accessibility_custom_action_23 = 2131296292;

      @IdRes
      public static final int accessibility_custom_action_24 = 2131296293;

      @IdRes
      public static final int accessibility_custom_action_25 = 2131296294;

      @IdRes
      public static final int accessibility_custom_action_26 = 2131296295;

      @IdRes
      public static final int accessibility_custom_action_27 = 2131296296;

      @IdRes
      public static final int accessibility_custom_action_28 = 2131296297;

      @IdRes
      public static final int accessibility_custom_action_29 = 2131296298;

      @IdRes
      public static final int accessibility_custom_action_3 = 2131296299;

      @IdRes
      public static final int accessibility_custom_action_30 = 2131296300;

      @IdRes
      public static final int accessibility_custom_action_31 = 2131296301;

      @IdRes
      public static final int accessibility_custom_action_4 = 2131296302;

      @IdRes
      public static final int accessibility_custom_action_5 = 2131296303;

      @IdRes
      public static final int accessibility_custom_action_6 = 2131296304;

      @IdRes
      public static final int accessibility_custom_action_7 = 2131296305;

      @IdRes
      public static final int accessibility_custom_action_8 = 2131296306;

      @IdRes
      public static final int accessibility_custom_action_9 = 2131296307;

      @IdRes
      public static final int action0 = 2131296308;

      @IdRes
      public static final int action_bar = 2131296309;

      @IdRes
      public static final int action_bar_activity_content = 2131296310;

      @IdRes
      public static final int action_bar_container = 2131296311;

      @IdRes
      public static final int action_bar_root = 2131296312;

      @IdRes
      public static final int action_bar_spinner = 2131296313;

      @IdRes
      public static final int action_bar_subtitle = 2131296314;

      @IdRes
      public static final int action_bar_title = 2131296315;

      @IdRes
      public static final int action_container = 2131296316;

      @IdRes
      public static final int action_context_bar = 2131296317;

      @IdRes
      public static final int action_divider = 2131296318;

      @IdRes
      public static final int action_image = 2131296319;

      @IdRes
      public static final int action_menu_divider = 2131296320;

      @IdRes
      public static final int action_menu_presenter = 2131296321;

      @IdRes
      public static final int action_mode_bar = 2131296322;

      @IdRes
      public static final int action_mode_bar_stub = 2131296323;

      @IdRes
      public static final int action_mode_close_button = 2131296324;

      @IdRes
      public static final int action_text = 2131296325;

      @IdRes
      public static final int actions = 2131296326;

      @IdRes
      public static final int activity_chooser_view_content = 2131296327;

      @IdRes
      public static final int activity_main = 2131296328;

      @IdRes
      public static final int add = 2131296329;

      @IdRes
      public static final int add_money_cancel = 2131296330;

      @IdRes
      public static final int add_money_letter_search = 2131296331;

      @IdRes
      public static final int add_money_list = 2131296332;

      @IdRes
      public static final int add_money_title = 2131296333;

      @IdRes
      public static final int alertTitle = 2131296334;

      @IdRes
      public static final int all = 2131296335;

      @IdRes
      public static final int always = 2131296336;

      @IdRes
      public static final int aqf_title = 2131296337;

      @IdRes
      public static final int async = 2131296338;

      @IdRes
      public static final int auto = 2131296339;

      @IdRes
      public static final int auto_focus = 2131296340;

      @IdRes
      public static final int barrier = 2131296341;

      @IdRes
      public static final int beginning = 2131296342;

      @IdRes
      public static final int blocking = 2131296343;

      @IdRes
      public static final int bottom = 2131296344;

      /**
       * btn0 through btn9 and btn_0 through btn_9 are two separate sets of ten IDs; the underscore is
       * part of the name. Within this set single digits sort in numeric order, so btnN is 2131296345 +
       * N (btn9 = 2131296354).
       */
      @IdRes
      public static final int btn0 = 2131296345;

      @IdRes
      public static final int btn1 = 2131296346;

      @IdRes
      public static final int btn2 = 2131296347;

      @IdRes
      public static final int btn3 = 2131296348;

      @IdRes
      public static final int btn4 = 2131296349;

      @IdRes
      public static final int btn5 = 2131296350;

      @IdRes
      public static final int btn6 = 2131296351;

      @IdRes
      public static final int btn7 = 2131296352;

      @IdRes
      public static final int btn8 = 2131296353;

      @IdRes
      public static final int btn9 = 2131296354;

      @IdRes
      public static final int btnCancel = 2131296355;

      @IdRes
      public static final int btnOK = 2131296356;

      /**
       * btn_N is 2131296357 + N (btn_9 = 2131296366). btnCancel and btnOK sit between the two digit
       * sets, so btn_N differs from btnN by 12 only because of where those two names fall in the
       * listing. A mapping built for one set does not carry over to the other.
       */
      @IdRes
      public static final int btn_0 = 2131296357;

      @IdRes
      public static final int btn_1 = 2131296358;

      @IdRes
      public static final int btn_2 = 2131296359;

      @IdRes
      public static final int btn_3 = 2131296360;

      @IdRes
      public static final int btn_4 = 2131296361;

      @IdRes
      public static final int btn_5 = 2131296362;

      @IdRes
      public static final int btn_6 = 2131296363;

      @IdRes
      public static final int btn_7 = 2131296364;

      @IdRes
      public static final int btn_8 = 2131296365;

      @IdRes
      public static final int btn_9 = 2131296366;

      @IdRes
      public static final int btn_del = 2131296367;

      @IdRes
      public static final int btn_dot = 2131296368;

      @IdRes
      public static final int btn_layout = 2131296369;

      @IdRes
      public static final int buttonPanel = 2131296370;

      @IdRes
      public static final int calculator_title = 2131296371;

      @IdRes
      public static final int cancel_action = 2131296372;

      @IdRes
      public static final int cancel_button = 2131296373;

      @IdRes
      public static final int center = 2131296374;

      @IdRes
      public static final int center_horizontal = 2131296375;

      @IdRes
      public static final int center_vertical = 2131296376;

      @IdRes
      public static final int chains = 2131296377;

      @IdRes
      public static final int chart1 = 2131296378;

      @IdRes
      public static final int checkbox = 2131296379;

      @IdRes
      public static final int checked = 2131296380;

      @IdRes
      public static final int chip = 2131296381;

      @IdRes
      public static final int chip_group = 2131296382;

      @IdRes
      public static final int chronometer = 2131296383;

      @IdRes
      public static final int circle_iamge = 2131296384;

      @IdRes
      public static final int cityName = 2131296385;

      @IdRes
      public static final int clear_text = 2131296386;

      @IdRes
      public static final int clip_horizontal = 2131296387;

      @IdRes
      public static final int clip_vertical = 2131296388;

      @IdRes
      public static final int collapseActionView = 2131296389;

      @IdRes
      public static final int common_refresh_layout = 2131296390;

      @IdRes
      public static final int common_setting_recycler = 2131296391;

      @IdRes
      public static final int common_title = 2131296392;

      @IdRes
      public static final int confirm_button = 2131296393;

      @IdRes
      public static final int contact_progress = 2131296394;

      @IdRes
      public static final int contact_title = 2131296395;

      @IdRes
      public static final int contact_web_view = 2131296396;

      @IdRes
      public static final int container = 2131296397;

      @IdRes
      public static final int content = 2131296398;

      @IdRes
      public static final int contentPanel = 2131296399;

      @IdRes
      public static final int converter_add_add = 2131296400;

      @IdRes
      public static final int converter_card = 2131296401;

      @IdRes
      public static final int converter_currency_content = 2131296402;

      @IdRes
      public static final int converter_hint_rl = 2131296403;

      @IdRes
      public static final int coordinator = 2131296404;

      @IdRes
      public static final int custom = 2131296405;

      @IdRes
      public static final int customPanel = 2131296406;

      @IdRes
      public static final int cut = 2131296407;

      @IdRes
      public static final int dataBinding = 2131296408;

      @IdRes
      public static final int date_picker_actions = 2131296409;

      @IdRes
      public static final int decode = 2131296410;

      @IdRes
      public static final int decode_failed = 2131296411;

      @IdRes
      public static final int decode_succeeded = 2131296412;

      @IdRes
      public static final int decor_content_parent = 2131296413;

      @IdRes
      public static final int default_activity_button = 2131296414;

      @IdRes
      public static final int design_bottom_sheet = 2131296415;

      @IdRes
      public static final int design_menu_item_action_area = 2131296416;

      @IdRes
      public static final int design_menu_item_action_area_stub = 2131296417;

      @IdRes
      public static final int design_menu_item_text = 2131296418;

      @IdRes
      public static final int design_navigation_view = 2131296419;

      @IdRes
      public static final int dialog_button = 2131296420;

      @IdRes
      public static final int dialog_star_circle_img_cancel = 2131296421;

      @IdRes
      public static final int dialog_star_circle_img_logo = 2131296422;

      @IdRes
      public static final int dialog_star_circle_root_view = 2131296423;

      @IdRes
      public static final int dialog_star_circle_tv_confirm = 2131296424;

      @IdRes
      public static final int dialog_star_circle_tv_content = 2131296425;

      @IdRes
      public static final int dialog_star_circle_tv_title = 2131296426;

      @IdRes
      public static final int dialog_star_circle_view_content = 2131296427;

      @IdRes
      public static final int dimensions = 2131296428;

      @IdRes
      public static final int direct = 2131296429;

      @IdRes
      public static final int disableHome = 2131296430;

      @IdRes
      public static final int doubleRipple = 2131296431;

      @IdRes
      public static final int dropdown_menu = 2131296432;

      @IdRes
      public static final int edit_query = 2131296433;

      @IdRes
      public static final int encode_failed = 2131296434;

      @IdRes
      public static final int encode_succeeded = 2131296435;

      @IdRes
      public static final int end = 2131296436;

      @IdRes
      public static final int end_padder = 2131296437;

      @IdRes
      public static final int enterAlways = 2131296438;

      @IdRes
      public static final int enterAlwaysCollapsed = 2131296439;

      @IdRes
      public static final int et_code = 2131296440;

      /**
       * et_code1 through et_code4 run 2131296441 to 2131296444, so et_codeN equals et_code
       * (2131296440) + N. This holds only because et_code is listed directly before them; et_code is
       * its own ID, not an alias of any of the four.
       */
      @IdRes
      public static final int et_code1 = 2131296441;

      @IdRes
      public static final int et_code2 = 2131296442;

      @IdRes
      public static final int et_code3 = 2131296443;

      @IdRes
      public static final int et_code4 = 2131296444;

      @IdRes
      public static final int exitUntilCollapsed = 2131296445;

      @IdRes
      public static final int expand_activities_button = 2131296446;

      @IdRes
      public static final int expanded_menu = 2131296447;

      @IdRes
      public static final int fade = 2131296448;

      @IdRes
      public static final int feed_back_title = 2131296449;

      @IdRes
      public static final int feedback_commit_btn = 2131296450;

      @IdRes
      public static final int feedback_et = 2131296451;

      @IdRes
      public static final int feedback_et_email = 2131296452;

      @IdRes
      public static final int feedback_et_email_hint = 2131296453;

      @IdRes
      public static final int fill = 2131296454;

      @IdRes
      public static final int fillRipple = 2131296455;

      @IdRes
      public static final int fill_horizontal = 2131296456;

      @IdRes
      public static final int fill_vertical = 2131296457;

      @IdRes
      public static final int filled = 2131296458;

      @IdRes
      public static final int filter_chip = 2131296459;

      @IdRes
      public static final int fitToContents = 2131296460;

      @IdRes
      public static final int fixed = 2131296461;

      @IdRes
      public static final int fl_cannel = 2131296462;

      @IdRes
      public static final int fl_select = 2131296463;

      @IdRes
      public static final int forever = 2131296464;

      @IdRes
      public static final int fragment = 2131296465;

      @IdRes
      public static final int ghost_view = 2131296466;

      @IdRes
      public static final int ghost_view_holder = 2131296467;

      @IdRes
      public static final int glide_custom_view_target_tag = 2131296468;

      @IdRes
      public static final int gone = 2131296469;

      @IdRes
      public static final int group_divider = 2131296470;

      @IdRes
      public static final int groups = 2131296471;

      @IdRes
      public static final int hideable = 2131296472;

      @IdRes
      public static final int home = 2131296473;

      @IdRes
      public static final int homeAsUp = 2131296474;

      @IdRes
      public static final int horizontal = 2131296475;

      @IdRes
      public static final int icon = 2131296476;

      @IdRes
      public static final int icon_group = 2131296477;

      @IdRes
      public static final int ifRoom = 2131296478;

      @IdRes
      public static final int im_concern_right = 2131296479;

      @IdRes
      public static final int image = 2131296480;

      @IdRes
      public static final int info = 2131296481;

      @IdRes
      public static final int infoRowContainer = 2131296482;

      @IdRes
      public static final int invisible = 2131296483;

      @IdRes
      public static final int italic = 2131296484;

      @IdRes
      public static final int item_add_money_content = 2131296485;

      @IdRes
      public static final int item_add_money_del = 2131296486;

      @IdRes
      public static final int item_add_money_header = 2131296487;

      @IdRes
      public static final int item_add_money_iv = 2131296488;

      @IdRes
      public static final int item_add_money_left = 2131296489;

      @IdRes
      public static final int item_add_money_more = 2131296490;

      @IdRes
      public static final int item_add_money_select = 2131296491;

      @IdRes
      public static final int item_add_money_sub_title = 2131296492;

      @IdRes
      public static final int item_add_money_title = 2131296493;

      @IdRes
      public static final int item_address_img = 2131296494;

      @IdRes
      public static final int item_address_tv = 2131296495;

      @IdRes
      public static final int item_common_setting_content = 2131296496;

      @IdRes
      public static final int item_common_setting_select = 2131296497;

      @IdRes
      public static final int item_common_setting_title = 2131296498;

      @IdRes
      public static final int item_common_setting_view = 2131296499;

      @IdRes
      public static final int item_converter_currency = 2131296500;

      @IdRes
      public static final int item_converter_currency_address = 2131296501;

      @IdRes
      public static final int item_converter_currency_iv = 2131296502;

      @IdRes
      public static final int item_converter_currency_left = 2131296503;

      @IdRes
      public static final int item_converter_currency_money = 2131296504;

      @IdRes
      public static final int item_converter_currency_sub_title = 2131296505;

      @IdRes
      public static final int item_converter_currency_title = 2131296506;

      @IdRes
      public static final int item_quotes = 2131296507;

      @IdRes
      public static final int item_quotes_change = 2131296508;

      @IdRes
      public static final int item_quotes_collection_change = 2131296509;

      @IdRes
      public static final int item_quotes_collection_content = 2131296510;

      @IdRes
      public static final int item_quotes_collection_price = 2131296511;

      @IdRes
      public static final int item_quotes_collection_title = 2131296512;

      @IdRes
      public static final int item_quotes_content = 2131296513;

      @IdRes
      public static final int item_quotes_favorites = 2131296514;

      @IdRes
      public static final int item_quotes_favorites_change = 2131296515;

      @IdRes
      public static final int item_quotes_favorites_content = 2131296516;

      @IdRes
      public static final int item_quotes_favorites_price = 2131296517;

      @IdRes
      public static final int item_quotes_favorites_sub_title = 2131296518;

      @IdRes
      public static final int item_quotes_favorites_title = 2131296519;

      @IdRes
      public static final int item_quotes_iv = 2131296520;

      @IdRes
      public static final int item_quotes_price = 2131296521;

      @IdRes
      public static final int item_quotes_price_iv = 2131296522;

      @IdRes
      public static final int item_quotes_price_tv_name = 2131296523;

      @IdRes
      public static final int item_quotes_price_tv_price = 2131296524;

      @IdRes
      public static final int item_quotes_sub_title = 2131296525;

      @IdRes
      public static final int item_quotes_title = 2131296526;

      @IdRes
      public static final int item_sort_content = 2131296527;

      @IdRes
      public static final int item_sort_root = 2131296528;

      @IdRes
      public static final int item_touch_helper_previous_elevation = 2131296529;

      @IdRes
      public static final int labeled = 2131296530;

      @IdRes
      public static final int largeLabel = 2131296531;

      @IdRes
      public static final int launch_product_query = 2131296532;

      @IdRes
      public static final int left = 2131296533;

      @IdRes
      public static final int left_image = 2131296534;

      @IdRes
      public static final int left_layout = 2131296535;

      @IdRes
      public static final int left_text = 2131296536;

      @IdRes
      public static final int line = 2131296537;

      @IdRes
      public static final int line1 = 2131296538;

      @IdRes
      public static final int line3 = 2131296539;

      @IdRes
      public static final int listMode = 2131296540;

      @IdRes
      public static final int list_item = 2131296541;

      @IdRes
      public static final int ll = 2131296542;

      @IdRes
      public static final int ll_ac = 2131296543;

      @IdRes
      public static final int ll_clear = 2131296544;

      @IdRes
      public static final int ll_code = 2131296545;

      @IdRes
      public static final int ll_contact_email = 2131296546;

      @IdRes
      public static final int ll_contact_phone = 2131296547;

      @IdRes
      public static final int ll_del = 2131296548;

      @IdRes
      public static final int ll_down = 2131296549;

      @IdRes
      public static final int ll_more = 2131296550;

      @IdRes
      public static final int ll_remainder = 2131296551;

      @IdRes
      public static final int ll_setting_contact = 2131296552;

      @IdRes
      public static final int ll_setting_website = 2131296553;

      @IdRes
      public static final int ll_settings_amount = 2131296554;

      @IdRes
      public static final int ll_settings_decimal = 2131296555;

      @IdRes
      public static final int ll_settings_language = 2131296556;

      @IdRes
      public static final int ll_settings_theme = 2131296557;

      @IdRes
      public static final int load_more = 2131296558;

      @IdRes
      public static final int load_more_load_end_view = 2131296559;

      @IdRes
      public static final int load_more_load_fail_view = 2131296560;

      @IdRes
      public static final int load_more_loading_view = 2131296561;

      @IdRes
      public static final int load_more_view = 2131296562;

      @IdRes
      public static final int loading_progress = 2131296563;

      @IdRes
      public static final int loading_text = 2131296564;

      /**
       * loopView1 through loopView3 (2131296565 to 2131296567) are separate from picker_two_loopView1
       * and picker_two_loopView2 (2131296653 and 2131296654). A matching number suffix does not mean a
       * matching value.
       */
      @IdRes
      public static final int loopView1 = 2131296565;

      @IdRes
      public static final int loopView2 = 2131296566;

      @IdRes
      public static final int loopView3 = 2131296567;

      @IdRes
      public static final int main_calculation = 2131296568;

      @IdRes
      public static final int main_tab_img_icon = 2131296569;

      @IdRes
      public static final int main_tab_tv_name = 2131296570;

      @IdRes
      public static final int manager_iv_delete = 2131296571;

      @IdRes
      public static final int manager_iv_detail = 2131296572;

      @IdRes
      public static final int marker_price = 2131296573;

      @IdRes
      public static final int marker_time = 2131296574;

      @IdRes
      public static final int masked = 2131296575;

      @IdRes
      public static final int me_about = 2131296576;

      @IdRes
      public static final int me_feedback = 2131296577;

      @IdRes
      public static final int me_guide = 2131296578;

      @IdRes
      public static final int me_rate = 2131296579;

      @IdRes
      public static final int me_setting = 2131296580;

      @IdRes
      public static final int me_share = 2131296581;

      @IdRes
      public static final int me_title = 2131296582;

      @IdRes
      public static final int me_tv_about_label = 2131296583;

      @IdRes
      public static final int me_tv_feedback_label = 2131296584;

      @IdRes
      public static final int me_tv_personal_home = 2131296585;

      @IdRes
      public static final int me_tv_rate_label = 2131296586;

      @IdRes
      public static final int me_tv_setting_label = 2131296587;

      @IdRes
      public static final int me_tv_share_label = 2131296588;

      @IdRes
      public static final int media_actions = 2131296589;

      @IdRes
      public static final int message = 2131296590;

      @IdRes
      public static final int middle = 2131296591;

      @IdRes
      public static final int mini = 2131296592;

      @IdRes
      public static final int month_grid = 2131296593;

      @IdRes
      public static final int month_navigation_bar = 2131296594;

      @IdRes
      public static final int month_navigation_fragment_toggle = 2131296595;

      @IdRes
      public static final int month_navigation_next = 2131296596;

      @IdRes
      public static final int month_navigation_previous = 2131296597;

      @IdRes
      public static final int month_title = 2131296598;

      @IdRes
      public static final int mtrl_calendar_day_selector_frame = 2131296599;

      @IdRes
      public static final int mtrl_calendar_days_of_week = 2131296600;

      @IdRes
      public static final int mtrl_calendar_frame = 2131296601;

      @IdRes
      public static final int mtrl_calendar_main_pane = 2131296602;

      @IdRes
      public static final int mtrl_calendar_months = 2131296603;

      @IdRes
      public static final int mtrl_calendar_selection_frame = 2131296604;

      @IdRes
      public static final int mtrl_calendar_text_input_frame = 2131296605;

      @IdRes
      public static final int mtrl_calendar_year_selector_frame = 2131296606;

      @IdRes
      public static final int mtrl_card_checked_layer_id = 2131296607;

      @IdRes
      public static final int mtrl_child_content_container = 2131296608;

      @IdRes
      public static final int mtrl_internal_children_alpha_tag = 2131296609;

      @IdRes
      public static final int mtrl_picker_fullscreen = 2131296610;

      @IdRes
      public static final int mtrl_picker_header = 2131296611;

      @IdRes
      public static final int mtrl_picker_header_selection_text = 2131296612;

      @IdRes
      public static final int mtrl_picker_header_title_and_selection = 2131296613;

      @IdRes
      public static final int mtrl_picker_header_toggle = 2131296614;

      @IdRes
      public static final int mtrl_picker_text_input_date = 2131296615;

      @IdRes
      public static final int mtrl_picker_text_input_range_end = 2131296616;

      @IdRes
      public static final int mtrl_picker_text_input_range_start = 2131296617;

      @IdRes
      public static final int mtrl_picker_title_text = 2131296618;

      @IdRes
      public static final int multiply = 2131296619;

      @IdRes
      public static final int my_recycler_view = 2131296620;

      @IdRes
      public static final int navigation_header_container = 2131296621;

      @IdRes
      public static final int net_error_img = 2131296622;

      @IdRes
      public static final int net_error_txt = 2131296623;

      @IdRes
      public static final int never = 2131296624;

      @IdRes
      public static final int noScroll = 2131296625;

      @IdRes
      public static final int no_more_view = 2131296626;

      @IdRes
      public static final int none = 2131296627;

      @IdRes
      public static final int normal = 2131296628;

      @IdRes
      public static final int notdata_imgshow = 2131296629;

      @IdRes
      public static final int notdata_ll = 2131296630;

      @IdRes
      public static final int notdata_tvshow = 2131296631;

      @IdRes
      public static final int notdata_viewgroup_confirm = 2131296632;

      @IdRes
      public static final int notification_background = 2131296633;

      @IdRes
      public static final int notification_main_column = 2131296634;

      @IdRes
      public static final int notification_main_column_container = 2131296635;

      @IdRes
      public static final int off = 2131296636;

      @IdRes
      public static final int official_x5_wv = 2131296637;

      @IdRes
      public static final int on = 2131296638;

      @IdRes
      public static final int onAttachStateChangeListener = 2131296639;

      @IdRes
      public static final int onDateChanged = 2131296640;

      @IdRes
      public static final int outline = 2131296641;

      @IdRes
      public static final int packed = 2131296642;

      @IdRes
      public static final int parallax = 2131296643;

      @IdRes
      public static final int parent = 2131296644;

      @IdRes
      public static final int parentPanel = 2131296645;

      @IdRes
      public static final int parent_matrix = 2131296646;

      @IdRes
      public static final int password_toggle = 2131296647;

      @IdRes
      public static final int pb = 2131296648;

      @IdRes
      public static final int peekHeight = 2131296649;

      @IdRes
      public static final int percent = 2131296650;

      @IdRes
      public static final int pickerTimer_Hour = 2131296651;

      @IdRes
      public static final int pickerTimer_Minute = 2131296652;

      @IdRes
      public static final int picker_two_loopView1 = 2131296653;

      @IdRes
      public static final int picker_two_loopView2 = 2131296654;

      @IdRes
      public static final int pile_view = 2131296655;

      @IdRes
      public static final int pin = 2131296656;

      @IdRes
      public static final int progress = 2131296657;

      @IdRes
      public static final int progress_circular = 2131296658;

      @IdRes
      public static final int progress_horizontal = 2131296659;

      @IdRes
      public static final int quit = 2131296660;

      @IdRes
      public static final int quotes_detail_bottom_ll = 2131296661;

      @IdRes
      public static final int quotes_detail_bottom_tv = 2131296662;

      @IdRes
      public static final int quotes_detail_bottom_view = 2131296663;

      @IdRes
      public static final int quotes_detail_br_rl = 2131296664;

      @IdRes
      public static final int quotes_detail_br_tv = 2131296665;

      @IdRes
      public static final int quotes_detail_br_view = 2131296666;

      @IdRes
      public static final int quotes_detail_cbr_rl = 2131296667;

      @IdRes
      public static final int quotes_detail_cbr_tv = 2131296668;

      @IdRes
      public static final int quotes_detail_cbr_view = 2131296669;

      @IdRes
      public static final int quotes_detail_chart = 2131296670;

      @IdRes
      public static final int quotes_detail_chart_1m_rl = 2131296671;

      @IdRes
      public static final int quotes_detail_chart_1m_tv = 2131296672;

      @IdRes
      public static final int quotes_detail_chart_1m_view = 2131296673;

      @IdRes
      public static final int quotes_detail_chart_1y_rl = 2131296674;

      @IdRes
      public static final int quotes_detail_chart_1y_tv = 2131296675;

      @IdRes
      public static final int quotes_detail_chart_1y_view = 2131296676;

      @IdRes
      public static final int quotes_detail_chart_3m_rl = 2131296677;

      @IdRes
      public static final int quotes_detail_chart_3m_tv = 2131296678;

      @IdRes
      public static final int quotes_detail_chart_3m_view = 2131296679;

      @IdRes
      public static final int quotes_detail_chart_6m_rl = 2131296680;

      @IdRes
      public static final int quotes_detail_chart_6m_tv = 2131296681;

      @IdRes
      public static final int quotes_detail_chart_6m_view = 2131296682;

      @IdRes
      public static final int quotes_detail_chart_7d_rl = 2131296683;

      @IdRes
      public static final int quotes_detail_chart_7d_tv = 2131296684;

      @IdRes
      public static final int quotes_detail_chart_7d_view = 2131296685;

      @IdRes
      public static final int quotes_detail_chart_avg = 2131296686;

      @IdRes
      public static final int quotes_detail_chart_avg_value = 2131296687;

      @IdRes
      public static final int quotes_detail_chart_highest = 2131296688;

      @IdRes
      public static final int quotes_detail_chart_highest_value = 2131296689;

      @IdRes
      public static final int quotes_detail_chart_lowest = 2131296690;

      @IdRes
      public static final int quotes_detail_chart_lowest_value = 2131296691;

      @IdRes
      public static final int quotes_detail_converter_iv = 2131296692;

      @IdRes
      public static final int quotes_detail_converter_left = 2131296693;

      @IdRes
      public static final int quotes_detail_converter_right = 2131296694;

      @IdRes
      public static final int quotes_detail_csr_rl = 2131296695;

      @IdRes
      public static final int quotes_detail_csr_tv = 2131296696;

      @IdRes
      public static final int quotes_detail_csr_view = 2131296697;

      @IdRes
      public static final int quotes_detail_favbtn = 2131296698;

      @IdRes
      public static final int quotes_detail_favbtn_iv = 2131296699;

      @IdRes
      public static final int quotes_detail_favbtn_tv = 2131296700;

      @IdRes
      public static final int quotes_detail_left_iv = 2131296701;

      @IdRes
      public static final int quotes_detail_left_tv = 2131296702;

      @IdRes
      public static final int quotes_detail_mr_rl = 2131296703;

      @IdRes
      public static final int quotes_detail_mr_tv = 2131296704;

      @IdRes
      public static final int quotes_detail_mr_view = 2131296705;

      @IdRes
      public static final int quotes_detail_price = 2131296706;

      @IdRes
      public static final int quotes_detail_quotes_change = 2131296707;

      @IdRes
      public static final int quotes_detail_quotes_change_iv = 2131296708;

      @IdRes
      public static final int quotes_detail_recycler = 2131296709;

      @IdRes
      public static final int quotes_detail_right_iv = 2131296710;

      @IdRes
      public static final int quotes_detail_right_tv = 2131296711;

      @IdRes
      public static final int quotes_detail_sr_rl = 2131296712;

      @IdRes
      public static final int quotes_detail_sr_tv = 2131296713;

      @IdRes
      public static final int quotes_detail_sr_view = 2131296714;

      @IdRes
      public static final int quotes_detail_title = 2131296715;

      @IdRes
      public static final int quotes_favorites_ll = 2131296716;

      @IdRes
      public static final int quotes_head_indicator = 2131296717;

      @IdRes
      public static final int quotes_head_recycler = 2131296718;

      @IdRes
      public static final int quotes_head_recycler_rl = 2131296719;

      @IdRes
      public static final int quotes_img = 2131296720;

      @IdRes
      public static final int quotes_recycler = 2131296721;

      @IdRes
      public static final int quotes_scroll = 2131296722;

      @IdRes
      public static final int quotes_scroll_content = 2131296723;

      @IdRes
      public static final int quotes_select_base_currency_hint = 2131296724;

      @IdRes
      public static final int quotes_select_base_currency_tab = 2131296725;

      @IdRes
      public static final int quotes_select_button_field = 2131296726;

      @IdRes
      public static final int quotes_select_currency_ll = 2131296727;

      @IdRes
      public static final int quotes_select_ll = 2131296728;

      @IdRes
      public static final int quotes_select_rl = 2131296729;

      @IdRes
      public static final int quotes_title = 2131296730;

      @IdRes
      public static final int radio = 2131296731;

      @IdRes
      public static final int rectangle = 2131296732;

      @IdRes
      public static final int recyclerView = 2131296733;

      @IdRes
      public static final int refresh_layout = 2131296734;

      @IdRes
      public static final int reload_btn = 2131296735;

      @IdRes
      public static final int reset_loading_img = 2131296736;

      @IdRes
      public static final int restart_preview = 2131296737;

      @IdRes
      public static final int return_scan_result = 2131296738;

      @IdRes
      public static final int right = 2131296739;

      @IdRes
      public static final int right_icon = 2131296740;

      @IdRes
      public static final int right_image = 2131296741;

      @IdRes
      public static final int right_layout = 2131296742;

      @IdRes
      public static final int right_side = 2131296743;

      @IdRes
      public static final int right_text = 2131296744;

      @IdRes
      public static final int right_txt = 2131296745;

      @IdRes
      public static final int root = 2131296746;

      @IdRes
      public static final int rounded = 2131296747;

      @IdRes
      public static final int save_non_transition_alpha = 2131296748;

      @IdRes
      public static final int save_overlay_view = 2131296749;

      @IdRes
      public static final int scale = 2131296750;

      @IdRes
      public static final int scanner_toolbar_back = 2131296751;

      @IdRes
      public static final int scanner_toolbar_title = 2131296752;

      @IdRes
      public static final int screen = 2131296753;

      @IdRes
      public static final int scroll = 2131296754;

      @IdRes
      public static final int scrollIndicatorDown = 2131296755;

      @IdRes
      public static final int scrollIndicatorUp = 2131296756;

      @IdRes
      public static final int scrollView = 2131296757;

      @IdRes
      public static final int scrollable = 2131296758;

      @IdRes
      public static final int search_badge = 2131296759;

      @IdRes
      public static final int search_bar = 2131296760;

      @IdRes
      public static final int search_book_contents_failed = 2131296761;

      @IdRes
      public static final int search_book_contents_succeeded = 2131296762;

      @IdRes
      public static final int search_button = 2131296763;

      @IdRes
      public static final int search_cancel = 2131296764;

      @IdRes
      public static final int search_close_btn = 2131296765;

      @IdRes
      public static final int search_edit_frame = 2131296766;

      @IdRes
      public static final int search_edt = 2131296767;

      @IdRes
      public static final int search_go_btn = 2131296768;

      @IdRes
      public static final int search_mag_icon = 2131296769;

      @IdRes
      public static final int search_plate = 2131296770;

      @IdRes
      public static final int search_src_text = 2131296771;

      @IdRes
      public static final int search_voice_btn = 2131296772;

      @IdRes
      public static final int sectionTextView = 2131296773;

      @IdRes
      public static final int select_dialog_listview = 2131296774;

      @IdRes
      public static final int select_money_letter_search = 2131296775;

      @IdRes
      public static final int select_money_list = 2131296776;

      @IdRes
      public static final int select_money_title = 2131296777;

      @IdRes
      public static final int selected = 2131296778;

      @IdRes
      public static final int settings_gps_switch = 2131296779;

      @IdRes
      public static final int settings_up_green_switch = 2131296780;

      @IdRes
      public static final int shortcut = 2131296781;

      @IdRes
      public static final int showCustom = 2131296782;

      @IdRes
      public static final int showHome = 2131296783;

      @IdRes
      public static final int showTitle = 2131296784;

      @IdRes
      public static final int simpleRipple = 2131296785;

      @IdRes
      public static final int skipCollapsed = 2131296786;

      @IdRes
      public static final int slide = 2131296787;

      @IdRes
      public static final int smallLabel = 2131296788;

      @IdRes
      public static final int snackbar_action = 2131296789;

      @IdRes
      public static final int snackbar_text = 2131296790;

      @IdRes
      public static final int snap = 2131296791;

      @IdRes
      public static final int snapMargins = 2131296792;

      @IdRes
      public static final int sort_list = 2131296793;

      @IdRes
      public static final int sort_title = 2131296794;

      @IdRes
      public static final int spacer = 2131296795;

      @IdRes
      public static final int splash_btn_done = 2131296796;

      @IdRes
      public static final int splash_iv = 2131296797;

      @IdRes
      public static final int split_action_bar = 2131296798;

      @IdRes
      public static final int spread = 2131296799;

      @IdRes
      public static final int spread_inside = 2131296800;

      @IdRes
      public static final int src_atop = 2131296801;

      @IdRes
      public static final int src_in = 2131296802;

      @IdRes
      public static final int src_over = 2131296803;

      @IdRes
      public static final int srl_classics_arrow = 2131296804;

      @IdRes
      public static final int srl_classics_center = 2131296805;

      @IdRes
      public static final int srl_classics_progress = 2131296806;

      @IdRes
      public static final int srl_classics_title = 2131296807;

      @IdRes
      public static final int srl_classics_update = 2131296808;

      @IdRes
      public static final int standard = 2131296809;

      @IdRes
      public static final int start = 2131296810;

      @IdRes
      public static final int start_img = 2131296811;

      @IdRes
      public static final int status_bar_latest_event_content = 2131296812;

      @IdRes
      public static final int statusbarutil_fake_status_bar_view = 2131296813;

      @IdRes
      public static final int statusbarutil_translucent_view = 2131296814;

      @IdRes
      public static final int stretch = 2131296815;

      @IdRes
      public static final int strokeRipple = 2131296816;

      @IdRes
      public static final int submenuarrow = 2131296817;

      @IdRes
      public static final int submit_area = 2131296818;

      @IdRes
      public static final int tabLayout = 2131296819;

      @IdRes
      public static final int tabLayout_ll = 2131296820;

      @IdRes
      public static final int tabMode = 2131296821;

      @IdRes
      public static final int table_num = 2131296822;

      @IdRes
      public static final int tag_accessibility_actions = 2131296823;

      @IdRes
      public static final int tag_accessibility_clickable_spans = 2131296824;

      @IdRes
      public static final int tag_accessibility_heading = 2131296825;

      @IdRes
      public static final int tag_accessibility_pane_title = 2131296826;

      @IdRes
      public static final int tag_screen_reader_focusable = 2131296827;

      @IdRes
      public static final int tag_transition_group = 2131296828;

      @IdRes
      public static final int tag_unhandled_key_event_manager = 2131296829;

      @IdRes
      public static final int tag_unhandled_key_listeners = 2131296830;

      @IdRes
      public static final int test_checkbox_android_button_tint = 2131296831;

      @IdRes
      public static final int test_checkbox_app_button_tint = 2131296832;

      @IdRes
      public static final int text = 2131296833;

      @IdRes
      public static final int text2 = 2131296834;

      @IdRes
      public static final int textEnd = 2131296835;

      @IdRes
      public static final int textSpacerNoButtons = 2131296836;

      @IdRes
      public static final int textSpacerNoTitle = 2131296837;

      @IdRes
      public static final int textStart = 2131296838;

      @IdRes
      public static final int textWatcher = 2131296839;

      @IdRes
      public static final int text_input_end_icon = 2131296840;

      @IdRes
      public static final int text_input_start_icon = 2131296841;

      @IdRes
      public static final int textinput_counter = 2131296842;

      @IdRes
      public static final int textinput_error = 2131296843;

      @IdRes
      public static final int textinput_helper_text = 2131296844;

      @IdRes
      public static final int theme_setting_dark_iv = 2131296845;

      @IdRes
      public static final int theme_setting_dark_ll = 2131296846;

      @IdRes
      public static final int theme_setting_light_iv = 2131296847;

      @IdRes
      public static final int theme_setting_light_ll = 2131296848;

      @IdRes
      public static final int time = 2131296849;

      @IdRes
      public static final int title = 2131296850;

      @IdRes
      public static final int titleDividerNoCustom = 2131296851;

      @IdRes
      public static final int title_template = 2131296852;

      @IdRes
      public static final int toolbar = 2131296853;

      @IdRes
      public static final int top = 2131296854;

      @IdRes
      public static final int topPanel = 2131296855;

      @IdRes
      public static final int touch_outside = 2131296856;

      @IdRes
      public static final int transition_current_scene = 2131296857;

      @IdRes
      public static final int transition_layout_save = 2131296858;

      @IdRes
      public static final int transition_position = 2131296859;

      @IdRes
      public static final int transition_scene_layoutid_cache = 2131296860;

      @IdRes
      public static final int transition_transform = 2131296861;

      @IdRes
      public static final int tvNow = 2131296862;

      /**
       * tv_code1 through tv_code4 run 2131296863 to 2131296866. The value just below, 2131296862,
       * belongs to tvNow, an unrelated name, so there is no base field to add an index to.
       */
      @IdRes
      public static final int tv_code1 = 2131296863;

      @IdRes
      public static final int tv_code2 = 2131296864;

      @IdRes
      public static final int tv_code3 = 2131296865;

      @IdRes
      public static final int tv_code4 = 2131296866;

      @IdRes
      public static final int tv_progress = 2131296867;

      @IdRes
      public static final int tv_prompt = 2131296868;

      @IdRes
      public static final int tx_add = 2131296869;

      @IdRes
      public static final int tx_divide = 2131296870;

      @IdRes
      public static final int tx_equle = 2131296871;

      @IdRes
      public static final int tx_multiply = 2131296872;

      @IdRes
      public static final int tx_num_point = 2131296873;

      @IdRes
      public static final int tx_result = 2131296874;

      @IdRes
      public static final int tx_settings_amount = 2131296875;

      @IdRes
      public static final int tx_settings_decimal = 2131296876;

      @IdRes
      public static final int tx_settings_language = 2131296877;

      @IdRes
      public static final int tx_settings_theme = 2131296878;

      @IdRes
      public static final int tx_subtraction = 2131296879;

      @IdRes
      public static final int tx_sure = 2131296880;

      @IdRes
      public static final int tx_version_code = 2131296881;

      @IdRes
      public static final int unchecked = 2131296882;

      @IdRes
      public static final int uniform = 2131296883;

      @IdRes
      public static final int unlabeled = 2131296884;

      @IdRes
      public static final int up = 2131296885;

      @IdRes
      public static final int useLogo = 2131296886;

      @IdRes
      public static final int v1 = 2131296887;

      @IdRes
      public static final int v2 = 2131296888;

      @IdRes
      public static final int v3 = 2131296889;

      @IdRes
      public static final int v4 = 2131296890;

      @IdRes
      public static final int version_update_dialog = 2131296891;

      @IdRes
      public static final int version_update_img = 2131296892;

      @IdRes
      public static final int version_update_tv_msg = 2131296893;

      @IdRes
      public static final int version_update_tv_title = 2131296894;

      @IdRes
      public static final int versionchecklib_failed_dialog_cancel = 2131296895;

      @IdRes
      public static final int versionchecklib_failed_dialog_retry = 2131296896;

      @IdRes
      public static final int versionchecklib_loading_dialog_cancel = 2131296897;

      @IdRes
      public static final int versionchecklib_version_dialog_cancel = 2131296898;

      @IdRes
      public static final int versionchecklib_version_dialog_commit = 2131296899;

      @IdRes
      public static final int vertical = 2131296900;

      @IdRes
      public static final int view_offset_helper = 2131296901;

      @IdRes
      public static final int visible = 2131296902;

      @IdRes
      public static final int vp_guide = 2131296903;

      @IdRes
      public static final int vp_guide_fl = 2131296904;

      @IdRes
      public static final int wavelayout_iv = 2131296905;

      @IdRes
      public static final int withText = 2131296906;

      @IdRes
      public static final int wrap = 2131296907;

      /**
       * wrap_content holds the largest of the first values, 2131296908, and the ids after it follow
       * on from there. wrap, just before it, is a distinct ID at 2131296907.
       */
      @IdRes
      public static final int wrap_content = 2131296908;

      @IdRes
      public static final int text_date = 2131296948;

      @IdRes
      public static final int text_last_rate = 2131296949;

      @IdRes
      public static final int UpMarketDiv = 2131296909;

      @IdRes
      public static final int chan_name = 2131296911;

      @IdRes
      public static final int coinName = 2131296912;

      @IdRes
      public static final int country_icon = 2131296913;

      @IdRes
      public static final int currencyIso = 2131296914;

      @IdRes
      public static final int img_address = 2131296915;

      @IdRes
      public static final int img_channel_logo = 2131296916;

      @IdRes
      public static final int img_detela = 2131296917;

      @IdRes
      public static final int img_edit = 2131296918;

      @IdRes
      public static final int img_logo = 2131296919;

      @IdRes
      public static final int img_select = 2131296920;

      @IdRes
      public static final int img_string_select = 2131296921;

      @IdRes
      public static final int ivLogo = 2131296925;

      @IdRes
      public static final int ivSelect = 2131296926;


      @IdRes
      public static final int ll_delete_selected = 2131296930;

      @IdRes
      public static final int ll_main = 2131296931;

      @IdRes
      public static final int ll_quotes_item = 2131296932;

      @IdRes
      public static final int main_layout = 2131296933;

      @IdRes
      public static final int mian_btn = 2131296934;

      @IdRes
      public static final int money = 2131296935;

      @IdRes
      public static final int move_top = 2131296936;

      @IdRes
      public static final int nationalName = 2131296937;

      @IdRes
      public static final int price = 2131296938;

      @IdRes
      public static final int quotes_change = 2131296939;

      @IdRes
      public static final int quotes_price = 2131296940;

      @IdRes
      public static final int simpleName = 2131296943;

      @IdRes
      public static final int sml_swipe_layout = 2131296944;

      @IdRes
      public static final int string_item_layout = 2131296945;

      @IdRes
      public static final int sub_title = 2131296946;

      @IdRes
      public static final int tv_change = 2131296950;

      @IdRes
      public static final int tv_code = 2131296951;

      @IdRes
      public static final int tv_coin_name = 2131296952;

      @IdRes
      public static final int tv_name = 2131296953;

      @IdRes
      public static final int tv_price = 2131296954;

      @IdRes
      public static final int tv_quotes_change = 2131296955;

      @IdRes
      public static final int tv_quotes_name = 2131296956;

      @IdRes
      public static final int tv_quotes_price = 2131296957;

      @IdRes
      public static final int tv_simple_name = 2131296958;

      @IdRes
      public static final int we_currency_item_layout = 2131296961;

      @IdRes
      public static final int item_iv_sort = 2131296924;

      @IdRes
      public static final int add_search_cancel = 2131296910;

      @IdRes
      public static final int iv_title = 2131296928;

      @IdRes
      public static final int ll_container_dot = 2131296929;

      @IdRes
      public static final int realtabcontent = 2131296941;

      @IdRes
      public static final int tv_title = 2131296959;

      @IdRes
      public static final int view_search_cancel = 2131296960;

      /**
       * The only constructor is private and nothing here calls it, so the class is never instantiated.
       * Every member is static and is read through the class name.
       */
      private id() {
      }
    }

    public static final class layout {
        public static final int trend_markerview = 0x7f0c0066;

        public static final int currency_item_countries = 0x7f0c0057;
        public static final int item_cannel_prices = 0x7f0c005c;
        public static final int item_collection_quotes = 0x7f0c005d;
        public static final int item_collection_swipe_menu = 0x7f0c005e;
        public static final int item_currency = 0x7f0c005f;
        public static final int item_currency_list_swip = 0x7f0c0060;
        public static final int item_currency_pick = 0x7f0c0061;
        public static final int item_currency_quotes = 0x7f0c0062;
        public static final int item_quotes_item = 0x7f0c0063;
        public static final int item_string_select = 0x7f0c0064;
        public static final int active_main_activity = 0x7f0c0049;
        public static final int activity_add_money = 0x7f0c004a;
        public static final int activity_contact = 0x7f0c004b;
        public static final int activity_introduce_page1 = 0x7f0c004c;
        public static final int activity_introduce_page2 = 0x7f0c004d;
        public static final int activity_introduce_page3 = 0x7f0c004e;
        public static final int activity_introduce_page4 = 0x7f0c004f;
        public static final int activity_quotes_detail = 0x7f0c0050;
        public static final int activity_quotes_favorites = 0x7f0c0051;
        public static final int activity_select_money = 0x7f0c0052;
        public static final int activity_sort = 0x7f0c0053;
        public static final int activity_splash = 0x7f0c0054;
        public static final int activity_theme_setting = 0x7f0c0055;
        public static final int activity_welcome = 0x7f0c0056;
        public static final int fragment_convertor = 0x7f0c0059;
        public static final int fragment_me = 0x7f0c005a;
        public static final int item_add_search_view = 0x7f0c005b;
        public static final int ui_tab_layout = 0x7f0c0067;
        public static final int view_search = 0x7f0c0068;
        public static final int activity_about_us = 0x7f0c001c;
        public static final int activity_calculator = 0x7f0c001e;
        public static final int activity_common_setting = 0x7f0c001f;
        public static final int activity_contact_details = 0x7f0c0021;
        public static final int activity_feedback = 0x7f0c0022;
        public static final int activity_my_setting = 0x7f0c0025;
        public static final int activity_collection_sort = 0x7f0c002a;
        public static final int fragment_quotes = 0x7f0c0048;
        private layout() {}
    }

    public static final class mipmap {
        public static final int icon_checked_add = 0x7f0d0061;

        public static final int icon_checked_currency = 0x7f0d0062;
        public static final int icon_checked_position = 0x7f0d0063;
        public static final int icon_select_primary = 0x7f0d0066;
        public static final int icon_favorite_off = 0x7f0d0064;
        public static final int icon_favorite_on = 0x7f0d0065;
        public static final int tab_converter_checked = 0x7f0d0028;
        public static final int tab_converter_normal = 0x7f0d002a;
        public static final int ic_flag_placeholder = 0x7f0d002c;
        public static final int tab_me_checked = 0x7f0d0048;
        public static final int tab_me_normal = 0x7f0d004a;
        public static final int ic_down_red = 0x7f0d0052;
        public static final int ic_down_green = 0x7f0d0054;
        public static final int ic_up_red = 0x7f0d0056;
        public static final int ic_up_green = 0x7f0d0057;
        public static final int tab_quotes_checked = 0x7f0d005e;
        public static final int tab_quotes_normal = 0x7f0d0060;
        private mipmap() {}
    }

    public static final class string {
        public static final int init_error = 0x7f100056;

        public static final int operation_error = 0x7f10007d;
        public static final int FK12ToastErrorDataFormat = 0x7f1000d0;
        public static final int FK13RefreshButtonCancelFavorites = 0x7f1000d1;
        public static final int FK13RefreshButtonFavorites = 0x7f1000d2;
        public static final int convertor_add_added = 0x7f1000d3;
        public static final int convertor_label = 0x7f1000d4;
        public static final int currency_select_title = 0x7f1000d5;
        public static final int feedback_contact = 0x7f1000d7;
        public static final int feedback_null_content = 0x7f1000d8;
        public static final int me_label = 0x7f1000d9;
        public static final int quotes_favorites = 0x7f1000da;
        public static final int quotes_label = 0x7f1000db;
        public static final int settings_amount = 0x7f1000dc;
        public static final int settings_decimal = 0x7f1000dd;
        public static final int settings_language = 0x7f1000de;
        public static final int settings_decimal_none = 0x7f10003f;
        public static final int settings_decimal_unit = 0x7f100040;
        public static final int feedback_success = 0x7f100052;
        public static final int theme_dark = 0x7f1000ce;
        public static final int theme_light = 0x7f1000cf;
        private string() {}
    }

    public static final class anim {
        public static final int alpha_in = 0x7f020000;

        public static final int alpha_out = 0x7f020001;
        public static final int fade_in = 0x7f020002;
        public static final int fade_out = 0x7f020003;
        private anim() {}
    }

    /** Each array lists its attributes in id order; an index names a position in it. */
    public static final class styleable {
        public static final int[] BaseCircleIndicator = {
                attr.indicator_animator, attr.indicator_animator_reverse, attr.indicator_drawable_selected,
                attr.indicator_drawable_unselected, attr.indicator_gravity, attr.indicator_height,
                attr.indicator_margin, attr.indicator_orientation, attr.indicator_width};
        public static final int BaseCircleIndicator_indicator_animator = 0;
        public static final int BaseCircleIndicator_indicator_animator_reverse = 1;
        public static final int BaseCircleIndicator_indicator_drawable_selected = 2;
        public static final int BaseCircleIndicator_indicator_drawable_unselected = 3;
        public static final int BaseCircleIndicator_indicator_gravity = 4;
        public static final int BaseCircleIndicator_indicator_height = 5;
        public static final int BaseCircleIndicator_indicator_margin = 6;
        public static final int BaseCircleIndicator_indicator_orientation = 7;
        public static final int BaseCircleIndicator_indicator_width = 8;

        private styleable() {}
    }
}
