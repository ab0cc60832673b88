package com.github.kr328.clash.core;

public final class R {

    private R() {
        // This class is not publicly instantiable.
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
        public static int release_name = 0x7f130292;

        private string() {
            // This class is not publicly instantiable.
        }
    }
}
