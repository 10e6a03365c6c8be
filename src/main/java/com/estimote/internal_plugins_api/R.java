package com.estimote.internal_plugins_api;

public final class R {
    private R() {
        
    }
    
    public static final class string {
        private string() {
            
        }
        
        public static final int app_name = 0x7f0b002a;
        public static final int error_no_bluetooth_le = 0x7f0b005b;
        public static final int error_no_bluetooth_enabled = 0x7f0b005a;
        public static final int error_no_location_permission = 0x7f0b005c;
        
        public static final int requesting_location_permission = 0x7f0b007b;
        public static final int requesting_location_permission_rationale = 0x7f0b007c;
        public static final int requesting_location_access = 0x7f0b0077;
        public static final int requesting_location_access_rationale = 0x7f0b007a;
        public static final int requesting_location_access_ok = 0x7f0b0079;
        public static final int requesting_location_access_cancel = 0x7f0b0078;

    }
    
    public static final class style {
        private style() {
            
        }
        
        public static final int Theme_Transparent = 0x7f0c0110;
    }
}
