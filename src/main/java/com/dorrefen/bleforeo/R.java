package com.dorrefen.bleforeo;

public final class R {
    private R() {}

    public static final class string {
        public static int app_name = 2131951811;
        public static int ble_not_supported = 2131951933;
        public static int internet_no_error = 2131952939;
        public static int internet_no_error_button = 2131952940;
        public static int msg_to_user_selected_bluettoth_off = 2131953297;
        public static int msg_to_user_selected_location_off = 2131953298;
        public static int msg_to_user_selected_location_permission_off = 2131953299;
        public static int no_internet = 2131953375;
        public static int permissions_location_message = 2131953521;
        public static int permissions_location_negative = 2131953522;
        public static int permissions_location_positive = 2131953523;
        public static int permissions_location_title = 2131953524;

        private string() {}
    }
}
