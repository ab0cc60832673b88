package com.github.kr328.clash.service;

public final class R {

    private R() {
        // This class is not publicly instantiable.
    }

    public static final class array {
        public static int bypass_private_route = 0x7f030000;
        public static int bypass_private_route6 = 0x7f030001;

        private array() {
            // This class is not publicly instantiable.
        }
    }

    public static final class color {
        public static int color_clash = 0x7f060035;

        private color() {
            // This class is not publicly instantiable.
        }
    }

    public static final class drawable {
        public static int ic_notification_logo = 0x7f08016c;

        private drawable() {
            // This class is not publicly instantiable.
        }
    }

    public static final class id {
        public static int nf_clash_status = 0x7f0a0272;
        public static int nf_profile_worker = 0x7f0a0273;
        public static int nf_vpn_status = 0x7f0a0274;

        private id() {
            // This class is not publicly instantiable.
        }
    }

    public static final class integer {
        public static int release_code = 0x7f0b0046;

        private integer() {
            // This class is not publicly instantiable.
        }
    }

    public static final class string {
        public static int app_name = 0x7f130024;
        public static int build_time = 0x7f130045;
        public static int clash_notification_content = 0x7f130057;
        public static int clash_service_status_channel = 0x7f130058;
        public static int configuration_yaml = 0x7f130077;
        public static int format_update_complete = 0x7f1301a7;
        public static int format_update_failure = 0x7f1301a8;
        public static int loading = 0x7f1301d6;
        public static int profile_process_result = 0x7f130284;
        public static int profile_process_status = 0x7f130285;
        public static int profile_service_status = 0x7f130286;
        public static int profile_updater = 0x7f130287;
        public static int profile_updating = 0x7f130288;
        public static int profiles_and_providers = 0x7f130289;
        public static int provider_files = 0x7f13028a;
        public static int release_name = 0x7f130292;
        public static int running = 0x7f1302a1;
        public static int update_failure = 0x7f1302e0;
        public static int update_successfully = 0x7f1302e1;

        private string() {
            // This class is not publicly instantiable.
        }
    }
}
