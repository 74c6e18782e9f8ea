package com.alranix.talkingdata;

public final class R {
    private R() {
    }

    public static final class string {
        /** The application name */
        public static final int app_name = 0x7f0c001b;

        private string() {
        }
    }
}
