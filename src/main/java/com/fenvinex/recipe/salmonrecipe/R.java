package com.fenvinex.recipe.salmonrecipe;

public final class R {
    private R() {}

    public static final class anim {
        public static int anim_alpha = 2130771980;
        public static int anim_rotate = 2130771981;
        public static int anim_rotate_forever = 2130771982;
        public static int anim_scale = 2130771983;
        public static int anim_translate = 2130771984;
        public static int bounce = 2130771985;
        public static int cycle_7 = 2130771998;
        public static int fade = 2130772003;
        public static int fadein = 2130772004;
        public static int fadeout = 2130772005;
        public static int grow_from_middle = 2130772007;
        public static int hold = 2130772008;
        public static int hyperspace_in = 2130772009;
        public static int hyperspace_out = 2130772010;
        public static int layout_animation_row_left_slide = 2130772011;
        public static int layout_animation_row_right_slide = 2130772012;
        public static int layout_animation_table = 2130772013;
        public static int layout_bottom_to_top_slide = 2130772014;
        public static int layout_grid_fade = 2130772015;
        public static int layout_grid_inverse_fade = 2130772016;
        public static int layout_random_fade = 2130772017;
        public static int layout_wave_scale = 2130772018;
        public static int push_down_in = 2130772034;
        public static int push_down_out = 2130772035;
        public static int push_left_in = 2130772036;
        public static int push_left_out = 2130772037;
        public static int push_right_in = 2130772038;
        public static int push_right_out = 2130772039;
        public static int push_up_in = 2130772040;
        public static int push_up_out = 2130772041;
        public static int shake = 2130772042;
        public static int shrink_to_middle = 2130772043;
        public static int slide_left = 2130772044;
        public static int slide_right = 2130772045;
        public static int slide_top_to_bottom = 2130772046;
        public static int wave_scale = 2130772047;
        public static int zoom_enter = 2130772048;
        public static int zoom_exit = 2130772049;


        private anim() {}
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130903831;
        public static int metaButtonBarStyle = 2130903832;


        private attr() {}
    }

    public static final class color {
        public static int Black = 2131034112;
        public static int DarkGrey = 2131034113;
        public static int Green = 2131034114;
        public static int Grey = 2131034115;
        public static int TransparentGrey = 2131034116;
        public static int White = 2131034117;
        public static int black_overlay = 2131034151;
        public static int colorAccent = 2131034170;
        public static int colorPrimary = 2131034171;
        public static int colorPrimaryDark = 2131034172;
        public static int colorTopBar = 2131034173;
        public static int gnt_ad_green = 2131034231;
        public static int gnt_black = 2131034232;
        public static int gnt_blue = 2131034233;
        public static int gnt_gray = 2131034234;
        public static int gnt_green = 2131034235;
        public static int gnt_outline = 2131034236;
        public static int gnt_red = 2131034237;
        public static int gnt_test_background_color = 2131034238;
        public static int gnt_test_background_color_2 = 2131034239;
        public static int gnt_white = 2131034240;
        public static int invite_friends_close_text = 2131034243;
        public static int invite_friends_header_text = 2131034244;
        public static int lightGrey = 2131034245;
        public static int normalGreen = 2131034900;


        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int appbar_padding_top = 2131099731;
        public static int gnt_ad_indicator_bar_height = 2131099800;
        public static int gnt_ad_indicator_bottom_margin = 2131099801;
        public static int gnt_ad_indicator_height = 2131099802;
        public static int gnt_ad_indicator_text_size = 2131099803;
        public static int gnt_ad_indicator_top_margin = 2131099804;
        public static int gnt_ad_indicator_width = 2131099805;
        public static int gnt_default_margin = 2131099806;
        public static int gnt_media_view_weight = 2131099807;
        public static int gnt_medium_cta_button_height = 2131099808;
        public static int gnt_medium_template_bottom_weight = 2131099809;
        public static int gnt_medium_template_top_weight = 2131099810;
        public static int gnt_no_margin = 2131099811;
        public static int gnt_no_size = 2131099812;
        public static int gnt_small_cta_button_height = 2131099813;
        public static int gnt_text_row_weight = 2131099814;
        public static int gnt_text_size_large = 2131099815;
        public static int gnt_text_size_small = 2131099816;
        public static int invite_friends_buttons_margin = 2131099824;
        public static int invite_friends_close_text = 2131099825;
        public static int invite_friends_header = 2131099826;
        public static int nav_drawer_width = 2131100453;
        public static int nav_header_height = 2131100454;
        public static int nav_header_vertical_spacing = 2131100455;
        public static int top_layout_margin = 2131100483;


        private dimen() {}
    }

    public static final class drawable {
        public static int cross = 2131165336;
        public static int custom_progress_bar = 2131165337;
        public static int ic_1star = 2131165345;
        public static int ic_5star = 2131165346;
        public static int ic_background = 2131165348;
        public static int ic_background_splash = 2131165349;
        public static int ic_bubble_top_left = 2131165350;
        public static int ic_button = 2131165351;
        public static int ic_clock = 2131165359;
        public static int ic_default = 2131165361;
        public static int ic_drawer_background = 2131165362;
        public static int ic_favorite = 2131165363;
        public static int ic_favorite_minus = 2131165364;
        public static int ic_favorite_plus = 2131165365;
        public static int ic_friends = 2131165366;
        public static int ic_happy = 2131165367;
        public static int ic_launcher_background = 2131165369;
        public static int ic_launcher_foreground = 2131165370;
        public static int ic_loadingimage = 2131165371;
        public static int ic_menu_camera = 2131165375;
        public static int ic_menu_gallery = 2131165376;
        public static int ic_menu_manage = 2131165377;
        public static int ic_menu_send = 2131165378;
        public static int ic_menu_share = 2131165379;
        public static int ic_menu_slideshow = 2131165380;
        public static int ic_moreimages = 2131165381;
        public static int ic_nutrition = 2131165386;
        public static int ic_privacy = 2131165387;
        public static int ic_recipes = 2131165388;
        public static int ic_search = 2131165389;
        public static int ic_settings = 2131165391;
        public static int ic_shoping_cart = 2131165392;
        public static int ic_textborder = 2131165393;
        public static int ic_topbar = 2131165394;
        public static int invite_friends_share_other = 2131165396;
        public static int invite_friends_share_whatsapp = 2131165397;
        public static int native_background = 2131165456;
        public static int outline_shape = 2131165473;
        public static int rounded_border_shape = 2131165474;
        public static int side_nav_bar = 2131165475;
        public static int table_cells_border = 2131165476;
        public static int table_title_cells_border = 2131165477;


        private drawable() {}
    }

    public static final class id {
        public static int action_search = 2131230788;
        public static int addAllIngredientsButton = 2131230793;
        public static int allContent = 2131230799;
        public static int authorTextView = 2131230809;
        public static int bannerLayout = 2131230814;
        public static int card_view = 2131230836;
        public static int container_body = 2131230860;
        public static int cookTimeLayout = 2131230865;
        public static int cookTimeTextView = 2131230866;
        public static int descriptionTextView = 2131230883;
        public static int drawer_layout = 2131230905;
        public static int fav = 2131230926;
        public static int feedbackLayout = 2131230927;
        public static int fragment_navigation_drawer = 2131230942;
        public static int icon = 2131230960;
        public static int iconimage = 2131230963;
        public static int imageView = 2131230968;
        public static int imagesLayout = 2131230969;
        public static int imageview = 2131230970;
        public static int imageview1 = 2131230971;
        public static int imageview2 = 2131230972;
        public static int imageview3 = 2131230973;
        public static int ingredientItemsLayout = 2131230978;
        public static int instructionItemsLayout = 2131230979;
        public static int invite_friends_buttons_container = 2131230981;
        public static int invite_friends_close = 2131230982;
        public static int invite_friends_header = 2131230983;
        public static int invite_friends_image = 2131230984;
        public static int invite_friends_other = 2131230985;
        public static int invite_friends_whatsapp = 2131230986;
        public static int loadingBar = 2131231004;
        public static int loadingTextView = 2131231005;
        public static int mainRecycleView = 2131231007;
        public static int menu_item_card_view = 2131231034;
        public static int my_ingredient_tag_id = 2131231069;
        public static int my_parent_layout = 2131231070;
        public static int my_recipe_delete_id = 2131231071;
        public static int my_servings_id = 2131231072;
        public static int my_shopping_item_recipe_id = 2131231073;
        public static int my_shopping_item_text_id = 2131231074;
        public static int nutritionItemsLayout = 2131231093;
        public static int overviewLayout = 2131231117;
        public static int prepTimeLayout = 2131231133;
        public static int prepTimeTextView = 2131231134;
        public static int privacyTextView = 2131231136;
        public static int progressBar = 2131231137;
        public static int recipeLayout = 2131231142;
        public static int recipe_list_fragment = 2131231143;
        public static int recycler_view = 2131231145;
        public static int servingsTextView = 2131231177;
        public static int share = 2131231178;
        public static int suggestedAppsRecycleView = 2131231217;
        public static int supportRecycleView = 2131231218;
        public static int textLayout = 2131231237;
        public static int textView2 = 2131231242;
        public static int timeLayout = 2131231253;
        public static int title = 2131231254;
        public static int title_text_view = 2131231257;
        public static int toolbar = 2131231259;
        public static int topbar = 2131231262;
        public static int totalRecipesLayout = 2131231263;
        public static int totalRecipesTextView = 2131231264;
        public static int totalTimeLayout = 2131231265;
        public static int totalTimeTextView = 2131231266;
        public static int versionNameTextView = 2131231284;


        private id() {}
    }

    public static final class layout {
        public static int activity_friends = 2131427356;
        public static int activity_recipe_catagory = 2131427357;
        public static int activity_recipe_detail = 2131427358;
        public static int activity_recipe_list = 2131427359;
        public static int activity_splash = 2131427360;
        public static int empty_cardview = 2131427380;
        public static int fragment_categories = 2131427381;
        public static int fragment_drawer = 2131427382;
        public static int fragment_recipe_list = 2131427383;
        public static int fragment_settings = 2131427384;
        public static int item_category = 2131427387;
        public static int item_recipe = 2131427388;
        public static int nav_drawer_item_main = 2131427440;
        public static int nav_drawer_item_suggested_app = 2131427441;
        public static int toolbar_view = 2131427462;


        private layout() {}
    }

    public static final class menu {
        public static int menu_category = 2131558400;
        public static int menu_recipe_detail = 2131558401;
        public static int menu_recipe_list = 2131558402;


        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;


        private mipmap() {}
    }

    public static final class string {
        public static int action_settings = 2131755035;
        public static int add_all_ingredients = 2131755036;
        public static int admob_app_id = 2131755037;
        public static int admob_banner_id = 2131755038;
        public static int admob_interstitial_id = 2131755039;
        public static int app_name = 2131755041;
        public static int author = 2131755043;
        public static int clear_image_cache = 2131755060;
        public static int directions = 2131755081;
        public static int drawer_close = 2131755082;
        public static int drawer_open = 2131755083;
        public static int favorite = 2131755092;
        public static int firebase_invitation_message = 2131755093;
        public static int firebase_invitation_title = 2131755094;
        public static int ingredients = 2131755097;
        public static int invitation_cta = 2131755098;
        public static int invite_friends_button_other = 2131755099;
        public static int invite_friends_button_whatsapp = 2131755100;
        public static int invite_friends_footer = 2131755101;
        public static int invite_friends_header = 2131755102;
        public static int invite_friends_share_chooser = 2131755103;
        public static int invite_friends_share_other_message = 2131755104;
        public static int invite_friends_toast_after_share = 2131755105;
        public static int lots_of_recipes = 2131755107;
        public static int menu_share = 2131755146;
        public static int morephotos = 2131755147;
        public static int nav_drawer_title = 2131755213;
        public static int nav_item_favorites = 2131755214;
        public static int nav_item_home = 2131755215;
        public static int nav_item_settings = 2131755216;
        public static int nav_item_support_invite = 2131755217;
        public static int nav_item_support_stars = 2131755218;
        public static int nutrition = 2131755222;
        public static int nutrition_information = 2131755223;
        public static int please_send_us_your_valuable_suggestions_complaints_questions_and_or_feature_requests = 2131755237;
        public static int premium_search_description = 2131755238;
        public static int privacy_policy = 2131755239;
        public static int recipe = 2131755240;
        public static int search = 2131755248;
        public static int send_us_your_valuable_feedback = 2131755253;
        public static int servings = 2131755254;
        public static int share = 2131755255;
        public static int splash_slogan = 2131755258;
        public static int suggested_apps_title = 2131755260;
        public static int support_items_title = 2131755261;
        public static int unlimited_recipe_access = 2131755262;
        public static int unlimited_searches = 2131755263;


        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int AppTheme_AppBarOverlay = 2131820556;
        public static int AppTheme_NoActionBar = 2131820557;
        public static int AppTheme_PopupOverlay = 2131820558;
        public static int DialogAnimation = 2131820838;
        public static int FullscreenActionBarStyle = 2131820839;
        public static int FullscreenTheme = 2131820840;
        public static int HorizontalDivider = 2131820841;
        public static int MyAppCompatDialogTheme = 2131820862;
        public static int Settings = 2131820894;
        public static int engraveBlackOnWhite = 2131821686;
        public static int grayGlow = 2131821687;
        public static int heading1 = 2131821688;
        public static int heading2 = 2131821689;
        public static int heading3 = 2131821690;
        public static int heading4 = 2131821691;
        public static int horizonal_line = 2131821692;
        public static int myHorizontalButtonImageStyle = 2131821693;
        public static int myHorizontalButtonLayoutStyle = 2131821694;
        public static int myHorizontalButtonTextStyle = 2131821695;
        public static int softShadow = 2131821696;


        private style() {}
    }

    public static final class styleable {
        public static int[] ButtonBarContainerTheme;
        static {
            ButtonBarContainerTheme_metaButtonBarStyle = 1;
            ButtonBarContainerTheme = new int[] {
                2130903831,
                2130903832,
              };
            ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        }
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;
        public static int ButtonBarContainerTheme_metaButtonBarStyle;


        private styleable() {}
    }
}
