package com.pi.pilot.open.client;

/**
 * 自动生成 R.java, 请勿随意修改!
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }


        public static final int app_name = 2131755047;
    }
}
