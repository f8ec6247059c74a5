/*
 * Holds a shared UTF-8 Charset constant and a mutable test domain string.
 */
package com.alrefen.weather.utils.qiniu;

import java.nio.charset.Charset;

public final class Config {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String TEST_DOMAIN = "http://test-bucket.example/";
}
