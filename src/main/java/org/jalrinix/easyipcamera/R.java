package org.jalrinix.easyipcamera;

public final class R {

    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131099865;
        public static int colorPrimary = 2131099877;
        public static int colorPrimaryDark = 2131099878;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165282;
        public static int activity_vertical_margin = 2131165283;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int button_selector = 2131230933;
        public static int easy_logo = 2131230947;
        public static int screen_landscape = 2131231152;
        public static int screen_portrait = 2131231153;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_audio = 2131296364;
        public static int btn_orientation = 2131296369;
        public static int btn_save = 2131296370;
        public static int btn_setting = 2131296371;
        public static int btn_switch = 2131296373;
        public static int btn_switchCamera = 2131296374;
        public static int dbg_status_info = 2131296503;
        public static int edt_server_address = 2131296599;
        public static int edt_server_port = 2131296600;
        public static int edt_stream_id = 2131296604;
        public static int logo = 2131296916;
        public static int option_bar_container = 2131297039;
        public static int push_screen = 2131297088;
        public static int spn_resolution = 2131297249;
        public static int sv_surfaceview = 2131297273;
        public static int txt_res = 2131297664;
        public static int txt_stream_address = 2131297665;
        public static int txt_version = 2131297666;
        public static int use_x264_encode = 2131297677;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492894;
        public static int activity_setting = 2131492898;
        public static int activity_splash = 2131492899;
        public static int spn_item = 2131493126;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131624029;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886323;
        public static int version = 2131887327;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951628;

        private style() {
        }
    }
}
