package net.sollelor.app;

public final class R {
    private R() {
    }

    public static final class transition {
        private transition() {
        }

        public static final int activity_fade = 2132017152;
        public static final int activity_push_left_in = 2132017153;
        public static final int activity_push_left_out = 2132017154;
        public static final int activity_push_right_in = 2132017155;
        public static final int activity_push_right_out = 2132017156;
    }

    public static final class xml {
        private xml() {
        }

        public static final int ando_paths = 2132082688;
        public static final int file_paths = 2132082689;
        public static final int image_share_filepaths = 2132082690;
        public static final int network_security_config = 2132082691;
        public static final int standalone_badge = 2132082692;
        public static final int standalone_badge_gravity_bottom_end = 2132082693;
        public static final int standalone_badge_gravity_bottom_start = 2132082694;
        public static final int standalone_badge_gravity_top_start = 2132082695;
        public static final int standalone_badge_offset = 2132082696;
        public static final int util_code_provider_paths = 2132082697;
        public static final int web_files_public = 2132082698;
    }
}
