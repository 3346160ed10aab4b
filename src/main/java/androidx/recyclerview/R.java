package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static int fastScrollEnabled = 2130903513;
        public static int fastScrollHorizontalThumbDrawable = 2130903514;
        public static int fastScrollHorizontalTrackDrawable = 2130903515;
        public static int fastScrollVerticalThumbDrawable = 2130903516;
        public static int fastScrollVerticalTrackDrawable = 2130903517;
        public static int layoutManager = 2130903670;
        public static int recyclerViewStyle = 2130903969;
        public static int reverseLayout = 2130903975;
        public static int spanCount = 2130904033;
        public static int stackFromEnd = 2130904044;


        private attr() {}
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131099797;
        public static int fastscroll_margin = 2131099798;
        public static int fastscroll_minimum_range = 2131099799;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131099827;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131099828;
        public static int item_touch_helper_swipe_escape_velocity = 2131099829;


        private dimen() {}
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131230990;


        private id() {}
    }

    public static final class styleable {
        public static int[] RecyclerView;
        static {
            RecyclerView_android_orientation = 0;
            RecyclerView_android_clipToPadding = 1;
            RecyclerView_android_descendantFocusability = 2;
            RecyclerView = new int[] {
                16842948,
                16842987,
                16842993,
                2130903513,
                2130903514,
                2130903515,
                2130903516,
                2130903517,
                2130903670,
                2130903975,
                2130904033,
                2130904044,
              };
            RecyclerView_layoutManager = 8;
            RecyclerView_spanCount = 10;
            RecyclerView_reverseLayout = 9;
            RecyclerView_stackFromEnd = 11;
            RecyclerView_fastScrollEnabled = 3;
            RecyclerView_fastScrollVerticalThumbDrawable = 6;
            RecyclerView_fastScrollVerticalTrackDrawable = 7;
            RecyclerView_fastScrollHorizontalThumbDrawable = 4;
            RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        }
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_android_clipToPadding;
        public static int RecyclerView_android_descendantFocusability;
        public static int RecyclerView_fastScrollEnabled;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static int RecyclerView_fastScrollVerticalThumbDrawable;
        public static int RecyclerView_fastScrollVerticalTrackDrawable;
        public static int RecyclerView_layoutManager;
        public static int RecyclerView_reverseLayout;
        public static int RecyclerView_spanCount;
        public static int RecyclerView_stackFromEnd;


        private styleable() {}
    }
}
