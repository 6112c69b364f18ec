package com.huawei.wisesecurity.ucs.sms;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
        public static int app_name = 0x7f1201f2;

        public static int spec_ip_0 = 0x7f120a86;
        public static int spec_ip_1 = 0x7f120a87;
        public static int spec_ip_2 = 0x7f120a88;

        public static int hms_bindfaildlg_message = 0x7f120741;
        public static int hms_bindfaildlg_title = 0x7f120742;
        public static int hms_confirm = 0x7f120743;
        public static int hms_apk_not_installed_hints = 0x7f120740;
        public static int hms_is_spoof = 0x7f120744;
        public static int hms_spoof_hints = 0x7f120746;

        public static int networkkit_httpdns_domain = 0x7f1208de;
        public static int networkkit_dnkeeper_domain = 0x7f1208dd;
    }

    public static final class style {
        private style() {
        }
        public static int Base_Translucent = 0x7f13011a;
    }

    public static final class id {

        private id() {
        }
        public static int enable_service_text = 0x7f0a0300;
    }

    public static final class layout {

        private layout() {
        }
        public static int activity_endisable_service = 0x7f0d0030;
    }

    public static final class array {

        private array() {
        }

        public static int networkkit_httpdns_anycastip_array = 0x7f03001a;

        public static int huawei_module_network_services = 0x7f030017;
    }

    public static final class color {

        private color() {
        }
        public static int emui_color_gray_1 = 0x7f060194;
        public static int emui_color_gray_10 = 0x7f060195;
        public static int emui_color_gray_7 = 0x7f06019b;
    }

}
