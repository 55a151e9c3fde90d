package com.base.baselibrary;

public final class R {
    private R() {}

    /**
     * Holds one int resource ID per color name for this library. It carries no color values, only the
     * keys used to look them up through the Android resource system at run time.
     */
    public static final class color {
       /**
        * Each field is a compile-time constant, so Java copies the number into every class that reads
        * it. Changing a value here has no effect on callers until they are rebuilt against it, which
        * also lets these fields serve as switch case labels.
        */
       public static final int abc_background_cache_hint_selector_material_dark = 2131099654;
       public static final int abc_background_cache_hint_selector_material_light = 2131099655;
       public static final int abc_btn_colored_borderless_text_material = 2131099656;
       public static final int abc_btn_colored_text_material = 2131099657;
       public static final int abc_color_highlight_material = 2131099658;
       public static final int abc_hint_foreground_material_dark = 2131099659;
       public static final int abc_hint_foreground_material_light = 2131099660;
       public static final int abc_input_method_navigation_guard = 2131099661;
       public static final int abc_primary_text_disable_only_material_dark = 2131099662;
       public static final int abc_primary_text_disable_only_material_light = 2131099663;
       public static final int abc_primary_text_material_dark = 2131099664;
       public static final int abc_primary_text_material_light = 2131099665;
       public static final int abc_search_url_text = 2131099666;
       public static final int abc_search_url_text_normal = 2131099667;
       public static final int abc_search_url_text_pressed = 2131099668;
       public static final int abc_search_url_text_selected = 2131099669;
       public static final int abc_secondary_text_material_dark = 2131099670;
       public static final int abc_secondary_text_material_light = 2131099671;
       public static final int abc_tint_btn_checkable = 2131099672;
       public static final int abc_tint_default = 2131099673;
       public static final int abc_tint_edittext = 2131099674;
       public static final int abc_tint_seek_thumb = 2131099675;
       public static final int abc_tint_spinner = 2131099676;
       public static final int abc_tint_switch_track = 2131099677;
       /**
        * Not every name has a _night twin. The abc_, design_, mtrl_ and material_ entries come without
        * one, so appending "_night" to an arbitrary name can refer to a field that does not exist.
        */
       public static final int accent_material_dark = 2131099678;
       public static final int accent_material_light = 2131099679;
       /**
        * IDs are not consecutive. accent_material_light is 2131099679 but amber is 2131099682, a step
        * of 3. Never derive one color's ID by adding an offset to another; always refer to the field
        * by name.
        */
       public static final int amber = 2131099682;
       /**
        * A _night entry is a separate resource with its own ID, here 2131099683 against 2131099682 for
        * amber. The platform's night-mode switching does not swap one name for its _night twin, so
        * code that wants the night variant has to request this field explicitly.
        */
       public static final int amber_night = 2131099683;
       public static final int background_floating_material_dark = 2131099684;
       public static final int background_floating_material_light = 2131099685;
       public static final int background_material_dark = 2131099686;
       public static final int background_material_light = 2131099687;
       public static final int black = 2131099688;
       public static final int black_333333 = 2131099689;
       public static final int black_333333_night = 2131099690;
       public static final int black_night = 2131099691;
       public static final int black_text = 2131099692;
       public static final int black_text_night = 2131099693;
       public static final int blue = 2131099694;
       public static final int blue_grey = 2131099695;
       public static final int blue_grey_night = 2131099696;
       public static final int blue_night = 2131099697;
       public static final int bright_foreground_disabled_material_dark = 2131099698;
       public static final int bright_foreground_disabled_material_light = 2131099699;
       public static final int bright_foreground_inverse_material_dark = 2131099700;
       public static final int bright_foreground_inverse_material_light = 2131099701;
       public static final int bright_foreground_material_dark = 2131099702;
       public static final int bright_foreground_material_light = 2131099703;
       public static final int brown = 2131099704;
       public static final int brown_night = 2131099705;
       public static final int button_material_dark = 2131099706;
       public static final int button_material_light = 2131099707;
       public static final int cardview_dark_background = 2131099710;
       public static final int cardview_light_background = 2131099711;
       public static final int cardview_shadow_end_color = 2131099712;
       public static final int cardview_shadow_start_color = 2131099713;
       public static final int checkbox_themeable_attribute_color = 2131099716;
       public static final int colorAccent = 2131099717;
       public static final int colorAccent_night = 2131099718;
       public static final int colorPrimary = 2131099719;
       /**
        * Names sort in ASCII order, where 'D' comes before '_'. So colorPrimaryDark (2131099720) and
        * colorPrimaryDark_night (2131099721) both sit before colorPrimary_night (2131099722), even
        * though colorPrimary itself is 2131099719. A new entry has to keep this ordering for values to
        * stay ascending.
        */
       public static final int colorPrimaryDark = 2131099720;
       public static final int colorPrimaryDark_night = 2131099721;
       public static final int colorPrimary_night = 2131099722;
       /**
        * The hex digits in a name like color_000000 are part of the identifier only. The field's value
        * is an ID, not a packed color, and the color it resolves to is defined outside this class.
        */
       public static final int color_000000 = 2131099723;
       public static final int color_000000_night = 2131099724;
       public static final int color_04000000 = 2131099727;
       public static final int color_04000000_night = 2131099728;
       public static final int color_06000000 = 2131099729;
       public static final int color_06000000_night = 2131099730;
       public static final int color_08000000 = 2131099731;
       public static final int color_08000000_night = 2131099732;
       public static final int color_08ffffff = 2131099733;
       public static final int color_08ffffff_night = 2131099734;
       public static final int color_10000000 = 2131099735;
       public static final int color_10000000_night = 2131099736;
       public static final int color_10ffffff = 2131099737;
       public static final int color_10ffffff_night = 2131099738;
       public static final int color_18ffffff = 2131099739;
       public static final int color_18ffffff_night = 2131099740;
       public static final int color_20000000 = 2131099743;
       public static final int color_20000000_night = 2131099744;
       public static final int color_20ffffff = 2131099745;
       public static final int color_20ffffff_night = 2131099746;
       public static final int color_24ffffff = 2131099747;
       public static final int color_24ffffff_night = 2131099748;
       public static final int color_25000000 = 2131099749;
       public static final int color_25000000_night = 2131099750;
       public static final int color_26000000 = 2131099751;
       public static final int color_26000000_night = 2131099752;
       public static final int color_30000000 = 2131099755;
       public static final int color_30000000_night = 2131099756;
       public static final int color_30ffffff = 2131099757;
       public static final int color_30ffffff_night = 2131099758;
       public static final int color_35000000 = 2131099759;
       public static final int color_35000000_night = 2131099760;
       public static final int color_40000000 = 2131099761;
       public static final int color_40000000_night = 2131099762;
       public static final int color_444444 = 2131099763;
       public static final int color_444444_night = 2131099764;
       public static final int color_50000000 = 2131099765;
       public static final int color_50000000_night = 2131099766;
       public static final int color_50ffffff = 2131099767;
       public static final int color_50ffffff_night = 2131099768;
       public static final int color_58000000 = 2131099769;
       public static final int color_58000000_night = 2131099770;
       public static final int color_60000000 = 2131099771;
       public static final int color_60000000_night = 2131099772;
       public static final int color_70000000 = 2131099775;
       public static final int color_70000000_night = 2131099776;
       public static final int color_70ffffff = 2131099777;
       public static final int color_70ffffff_night = 2131099778;
       public static final int color_75000000 = 2131099779;
       public static final int color_75000000_night = 2131099780;
       /**
        * This int must be resolved, for example through ContextCompat.getColor, before it is used as a
        * color. Passing 2131099781 straight to a paint or setTextColor call would draw those ID bits
        * as ARGB instead of 0x80000000.
        */
       public static final int color_80000000 = 2131099781;
       public static final int color_80000000_night = 2131099782;
       public static final int color_80666666 = 2131099783;
       public static final int color_80666666_night = 2131099784;
       public static final int color_80cccccc = 2131099785;
       public static final int color_80cccccc_night = 2131099786;
       public static final int color_80ff40e8 = 2131099787;
       public static final int color_80ff40e8_night = 2131099788;
       public static final int color_80ffffff = 2131099789;
       public static final int color_80ffffff_night = 2131099790;
       /**
        * Mixed-case hex in names is kept as written. color_82F5F6F7 and color_f5f6f7 are different
        * fields with different IDs (2131099791 and 2131099817), so the two spellings cannot be used
        * interchangeably.
        */
       public static final int color_82F5F6F7 = 2131099791;
       public static final int color_82F5F6F7_night = 2131099792;
       public static final int color_90000000 = 2131099793;
       public static final int color_90000000_night = 2131099794;
       public static final int color_90ffffff = 2131099795;
       public static final int color_90ffffff_night = 2131099796;
       public static final int color_92ffffff = 2131099797;
       public static final int color_92ffffff_night = 2131099798;
       public static final int color_95ffffff = 2131099799;
       public static final int color_95ffffff_night = 2131099800;
       /**
        * Uppercase letters sort before lowercase in ASCII. That is why color_F5E8DD (2131099809) comes
        * ahead of color_bac0c5 (2131099813) and color_f5f6f7 (2131099817), even though the hex reads
        * as a higher number.
        */
       public static final int color_F5E8DD = 2131099809;
       public static final int color_F5E8DD_night = 2131099810;
       public static final int color_bac0c5 = 2131099813;
       public static final int color_bac0c5_night = 2131099814;
       public static final int color_f5f6f7 = 2131099817;
       public static final int color_f5f6f7_night = 2131099818;
       public static final int color_ffffff = 2131099819;
       public static final int color_ffffff_night = 2131099820;
       /**
        * The name says transparent, but the field still holds a nonzero ID like every other entry
        * here. It has to be resolved before use, exactly like the colored ones.
        */
       public static final int color_transparent = 2131099821;
       public static final int color_transparent_night = 2131099822;
       public static final int corner_color = 2131099831;
       public static final int corner_color_night = 2131099832;
       public static final int cyan = 2131099833;
       public static final int cyan_night = 2131099834;
       public static final int deep_orange = 2131099835;
       public static final int deep_orange_night = 2131099836;
       public static final int deep_purple = 2131099837;
       public static final int deep_purple_night = 2131099838;
       public static final int deep_red = 2131099839;
       public static final int deep_red_night = 2131099840;
       public static final int design_bottom_navigation_shadow_color = 2131099841;
       public static final int design_box_stroke_color = 2131099842;
       public static final int design_dark_default_color_background = 2131099843;
       public static final int design_dark_default_color_error = 2131099844;
       public static final int design_dark_default_color_on_background = 2131099845;
       public static final int design_dark_default_color_on_error = 2131099846;
       public static final int design_dark_default_color_on_primary = 2131099847;
       public static final int design_dark_default_color_on_secondary = 2131099848;
       public static final int design_dark_default_color_on_surface = 2131099849;
       public static final int design_dark_default_color_primary = 2131099850;
       public static final int design_dark_default_color_primary_dark = 2131099851;
       public static final int design_dark_default_color_primary_variant = 2131099852;
       public static final int design_dark_default_color_secondary = 2131099853;
       public static final int design_dark_default_color_secondary_variant = 2131099854;
       public static final int design_dark_default_color_surface = 2131099855;
       public static final int design_default_color_background = 2131099856;
       public static final int design_default_color_error = 2131099857;
       public static final int design_default_color_on_background = 2131099858;
       public static final int design_default_color_on_error = 2131099859;
       public static final int design_default_color_on_primary = 2131099860;
       public static final int design_default_color_on_secondary = 2131099861;
       public static final int design_default_color_on_surface = 2131099862;
       public static final int design_default_color_primary = 2131099863;
       public static final int design_default_color_primary_dark = 2131099864;
       public static final int design_default_color_primary_variant = 2131099865;
       public static final int design_default_color_secondary = 2131099866;
       public static final int design_default_color_secondary_variant = 2131099867;
       public static final int design_default_color_surface = 2131099868;
       public static final int design_error = 2131099869;
       public static final int design_fab_shadow_end_color = 2131099870;
       public static final int design_fab_shadow_mid_color = 2131099871;
       public static final int design_fab_shadow_start_color = 2131099872;
       public static final int design_fab_stroke_end_inner_color = 2131099873;
       public static final int design_fab_stroke_end_outer_color = 2131099874;
       public static final int design_fab_stroke_top_inner_color = 2131099875;
       public static final int design_fab_stroke_top_outer_color = 2131099876;
       public static final int design_icon_tint = 2131099877;
       public static final int design_snackbar_background_color = 2131099878;
       public static final int dim_foreground_disabled_material_dark = 2131099879;
       public static final int dim_foreground_disabled_material_light = 2131099880;
       public static final int dim_foreground_material_dark = 2131099881;
       public static final int dim_foreground_material_light = 2131099882;
       public static final int error_color_material_dark = 2131099883;
       public static final int error_color_material_light = 2131099884;
       public static final int foreground_material_dark = 2131099887;
       public static final int foreground_material_light = 2131099888;
       public static final int gray_bg = 2131099889;
       public static final int gray_bg_night = 2131099890;
       public static final int gray_btn = 2131099891;
       public static final int gray_btn_night = 2131099892;
       public static final int gray_font = 2131099893;
       public static final int gray_font_night = 2131099894;
       public static final int gray_line = 2131099895;
       public static final int gray_line_night = 2131099896;
       public static final int gray_text = 2131099897;
       public static final int gray_text_night = 2131099898;
       public static final int green = 2131099899;
       public static final int green_11B57C = 2131099900;
       public static final int green_11B57C_night = 2131099901;
       public static final int green_night = 2131099902;
       public static final int grey = 2131099903;
       public static final int grey_night = 2131099904;
       public static final int highlighted_text_material_dark = 2131099905;
       public static final int highlighted_text_material_light = 2131099906;
       public static final int indigo = 2131099907;
       public static final int indigo_night = 2131099908;
       public static final int laser_color = 2131099923;
       public static final int laser_color_night = 2131099924;
       public static final int light_blue = 2131099927;
       public static final int light_blue_night = 2131099928;
       public static final int light_green = 2131099929;
       public static final int light_green_night = 2131099930;
       public static final int lime = 2131099931;
       public static final int lime_night = 2131099932;
       public static final int line_DDDDDD = 2131099933;
       public static final int line_DDDDDD_night = 2131099934;
       public static final int listview_item_normal = 2131099935;
       public static final int listview_item_normal_night = 2131099936;
       public static final int listview_item_pressed = 2131099937;
       public static final int listview_item_pressed_night = 2131099938;
       public static final int loan_count_red = 2131099939;
       public static final int loan_count_red_night = 2131099940;
       public static final int material_blue_grey_800 = 2131099947;
       public static final int material_blue_grey_900 = 2131099948;
       public static final int material_blue_grey_950 = 2131099949;
       public static final int material_deep_teal_200 = 2131099950;
       public static final int material_deep_teal_500 = 2131099951;
       public static final int material_grey_100 = 2131099952;
       public static final int material_grey_300 = 2131099953;
       public static final int material_grey_50 = 2131099954;
       public static final int material_grey_600 = 2131099955;
       public static final int material_grey_800 = 2131099956;
       public static final int material_grey_850 = 2131099957;
       public static final int material_grey_900 = 2131099958;
       public static final int material_on_background_disabled = 2131099959;
       public static final int material_on_background_emphasis_high_type = 2131099960;
       public static final int material_on_background_emphasis_medium = 2131099961;
       public static final int material_on_primary_disabled = 2131099962;
       public static final int material_on_primary_emphasis_high_type = 2131099963;
       public static final int material_on_primary_emphasis_medium = 2131099964;
       public static final int material_on_surface_disabled = 2131099965;
       public static final int material_on_surface_emphasis_high_type = 2131099966;
       public static final int material_on_surface_emphasis_medium = 2131099967;
       public static final int mtrl_bottom_nav_colored_item_tint = 2131099976;
       public static final int mtrl_bottom_nav_colored_ripple_color = 2131099977;
       public static final int mtrl_bottom_nav_item_tint = 2131099978;
       public static final int mtrl_bottom_nav_ripple_color = 2131099979;
       public static final int mtrl_btn_bg_color_selector = 2131099980;
       public static final int mtrl_btn_ripple_color = 2131099981;
       public static final int mtrl_btn_stroke_color_selector = 2131099982;
       public static final int mtrl_btn_text_btn_bg_color_selector = 2131099983;
       public static final int mtrl_btn_text_btn_ripple_color = 2131099984;
       public static final int mtrl_btn_text_color_disabled = 2131099985;
       public static final int mtrl_btn_text_color_selector = 2131099986;
       public static final int mtrl_btn_transparent_bg_color = 2131099987;
       public static final int mtrl_calendar_item_stroke_color = 2131099988;
       public static final int mtrl_calendar_selected_range = 2131099989;
       public static final int mtrl_card_view_foreground = 2131099990;
       public static final int mtrl_card_view_ripple = 2131099991;
       public static final int mtrl_chip_background_color = 2131099992;
       public static final int mtrl_chip_close_icon_tint = 2131099993;
       public static final int mtrl_chip_ripple_color = 2131099994;
       public static final int mtrl_chip_surface_color = 2131099995;
       public static final int mtrl_chip_text_color = 2131099996;
       public static final int mtrl_choice_chip_background_color = 2131099997;
       public static final int mtrl_choice_chip_ripple_color = 2131099998;
       public static final int mtrl_choice_chip_text_color = 2131099999;
       public static final int mtrl_error = 2131100000;
       public static final int mtrl_extended_fab_bg_color_selector = 2131100001;
       public static final int mtrl_extended_fab_ripple_color = 2131100002;
       public static final int mtrl_extended_fab_text_color_selector = 2131100003;
       public static final int mtrl_fab_ripple_color = 2131100004;
       public static final int mtrl_filled_background_color = 2131100005;
       public static final int mtrl_filled_icon_tint = 2131100006;
       public static final int mtrl_filled_stroke_color = 2131100007;
       public static final int mtrl_indicator_text_color = 2131100008;
       public static final int mtrl_navigation_item_background_color = 2131100009;
       public static final int mtrl_navigation_item_icon_tint = 2131100010;
       public static final int mtrl_navigation_item_text_color = 2131100011;
       public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100012;
       public static final int mtrl_outlined_icon_tint = 2131100013;
       public static final int mtrl_outlined_stroke_color = 2131100014;
       public static final int mtrl_popupmenu_overlay_color = 2131100015;
       public static final int mtrl_scrim_color = 2131100016;
       public static final int mtrl_tabs_colored_ripple_color = 2131100017;
       public static final int mtrl_tabs_icon_color_selector = 2131100018;
       public static final int mtrl_tabs_icon_color_selector_colored = 2131100019;
       public static final int mtrl_tabs_legacy_text_color_selector = 2131100020;
       public static final int mtrl_tabs_ripple_color = 2131100021;
       public static final int mtrl_text_btn_text_color_selector = 2131100022;
       public static final int mtrl_textinput_default_box_stroke_color = 2131100023;
       public static final int mtrl_textinput_disabled_color = 2131100024;
       public static final int mtrl_textinput_filled_box_default_background_color = 2131100025;
       public static final int mtrl_textinput_focused_box_stroke_color = 2131100026;
       public static final int mtrl_textinput_hovered_box_stroke_color = 2131100027;
       public static final int notification_action_color_filter = 2131100028;
       public static final int notification_icon_bg_color = 2131100029;
       public static final int notification_material_background_media_default_color = 2131100030;
       public static final int orange = 2131100031;
       public static final int orange_night = 2131100032;
       public static final int personal_title = 2131100033;
       public static final int personal_title_night = 2131100034;
       public static final int pink = 2131100035;
       public static final int pink_night = 2131100036;
       public static final int primary_dark_material_dark = 2131100037;
       public static final int primary_dark_material_light = 2131100038;
       public static final int primary_material_dark = 2131100039;
       public static final int primary_material_light = 2131100040;
       public static final int primary_text_default_material_dark = 2131100041;
       public static final int primary_text_default_material_light = 2131100042;
       public static final int primary_text_disabled_material_dark = 2131100043;
       public static final int primary_text_disabled_material_light = 2131100044;
       public static final int prompt_error = 2131100045;
       public static final int prompt_success = 2131100046;
       public static final int prompt_warning = 2131100047;
       public static final int purple = 2131100048;
       public static final int purple_night = 2131100049;
       public static final int read_theme_default = 2131100080;
       public static final int read_theme_default_night = 2131100081;
       public static final int read_theme_gray = 2131100082;
       public static final int read_theme_gray_night = 2131100083;
       public static final int read_theme_green = 2131100084;
       public static final int read_theme_green_night = 2131100085;
       /**
        * read_theme_night already ends in "night", and its night variant is read_theme_night_night
        * (2131100087). Code that strips a trailing "_night" to find the day name must remove only the
        * last one.
        */
       public static final int read_theme_night = 2131100086;
       public static final int read_theme_night_night = 2131100087;
       public static final int read_theme_white = 2131100088;
       public static final int read_theme_white_night = 2131100089;
       public static final int read_theme_yellow = 2131100090;
       public static final int read_theme_yellow_night = 2131100091;
       public static final int red = 2131100092;
       public static final int red_night = 2131100093;
       public static final int result_point_color = 2131100094;
       public static final int result_point_color_night = 2131100095;
       public static final int result_view = 2131100096;
       public static final int result_view_night = 2131100097;
       public static final int rippelColor = 2131100098;
       public static final int rippelColor_night = 2131100099;
       public static final int ripple_material_dark = 2131100100;
       public static final int ripple_material_light = 2131100101;
       public static final int secondary_text_default_material_dark = 2131100102;
       public static final int secondary_text_default_material_light = 2131100103;
       public static final int secondary_text_disabled_material_dark = 2131100104;
       public static final int secondary_text_disabled_material_light = 2131100105;
       public static final int switch_thumb_disabled_material_dark = 2131100108;
       public static final int switch_thumb_disabled_material_light = 2131100109;
       public static final int switch_thumb_material_dark = 2131100110;
       public static final int switch_thumb_material_light = 2131100111;
       public static final int switch_thumb_normal_material_dark = 2131100112;
       public static final int switch_thumb_normal_material_light = 2131100113;
       public static final int teal = 2131100114;
       public static final int teal_night = 2131100115;
       /**
        * These calendar names carry a test_ prefix but are ordinary fields with their own IDs
        * (2131100116 and 2131100117). Nothing in this class restricts them to test code.
        */
       public static final int test_mtrl_calendar_day = 2131100116;
       public static final int test_mtrl_calendar_day_selected = 2131100117;
       public static final int text_blue = 2131100118;
       public static final int text_blue_night = 2131100119;
       public static final int tooltip_background_dark = 2131100120;
       public static final int tooltip_background_light = 2131100121;
       /**
        * This is one of the few app-side names with no _night sibling. Callers that pick the night
        * field by naming pattern need a fallback to this single ID.
        */
       public static final int versionchecklib_theme_color = 2131100122;
       public static final int viewfinder_frame = 2131100123;
       public static final int viewfinder_frame_night = 2131100124;
       public static final int viewfinder_mask = 2131100125;
       public static final int viewfinder_mask_night = 2131100126;
       public static final int yellow = 2131100129;
       public static final int yellow_night = 2131100130;

       /**
        * The private constructor and the final class stop anyone from creating or extending this
        * holder. All access goes through the static fields.
        */
       private color() {
       }
    }

    public static final class attr {
        public static final int base_Title_BackgroundColor = 0x7f010000;
        public static final int base_Title_BottomLineColor = 0x7f010001;
        public static final int base_Title_LeftDrawable = 0x7f010002;
        public static final int base_Title_LeftText = 0x7f010003;
        public static final int base_Title_LeftTextSize = 0x7f010004;
        public static final int base_Title_RightDrawable = 0x7f010005;
        public static final int base_Title_RightText = 0x7f010006;
        public static final int base_Title_RightTextColor = 0x7f010007;
        public static final int base_Title_RightTextSize = 0x7f010008;
        public static final int base_Title_TitleText = 0x7f010009;
        public static final int base_Title_TitleTextColor = 0x7f01000a;
        public static final int base_Title_TitleTextSize = 0x7f01000b;

        private attr() {}
    }

    public static final class id {
        public static final int left_image = 2131296534;
        public static final int left_layout = 2131296535;
        public static final int left_text = 2131296536;
        public static final int line = 2131296537;
        public static final int message = 2131296590;
        public static final int progress = 2131296657;
        public static final int right_image = 2131296741;
        public static final int right_layout = 2131296742;
        public static final int right_text = 2131296744;
        public static final int root = 2131296746;
        public static final int title = 2131296850;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_loading = 0x7f0c0058;
        public static final int layout_widget_title_layout = 0x7f0c0065;

        private layout() {}
    }

    public static final class string {
        public static final int dialog_loading_message = 0x7f1000d6;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Dialog = 0x7f110000;

        private style() {}
    }

    /** Each array lists its attributes in id order; an index names a position in it. */
    public static final class styleable {
        public static final int[] TitleLayout = {
                attr.base_Title_BackgroundColor, attr.base_Title_BottomLineColor, attr.base_Title_LeftDrawable,
                attr.base_Title_LeftText, attr.base_Title_LeftTextSize, attr.base_Title_RightDrawable,
                attr.base_Title_RightText, attr.base_Title_RightTextColor, attr.base_Title_RightTextSize,
                attr.base_Title_TitleText, attr.base_Title_TitleTextColor, attr.base_Title_TitleTextSize};
        public static final int TitleLayout_base_Title_BackgroundColor = 0;
        public static final int TitleLayout_base_Title_BottomLineColor = 1;
        public static final int TitleLayout_base_Title_LeftDrawable = 2;
        public static final int TitleLayout_base_Title_LeftText = 3;
        public static final int TitleLayout_base_Title_LeftTextSize = 4;
        public static final int TitleLayout_base_Title_RightDrawable = 5;
        public static final int TitleLayout_base_Title_RightText = 6;
        public static final int TitleLayout_base_Title_RightTextColor = 7;
        public static final int TitleLayout_base_Title_RightTextSize = 8;
        public static final int TitleLayout_base_Title_TitleText = 9;
        public static final int TitleLayout_base_Title_TitleTextColor = 10;
        public static final int TitleLayout_base_Title_TitleTextSize = 11;

        private styleable() {}
    }
}
