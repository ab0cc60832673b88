package im.crisp.client.internal.config;

/**
 * Build configuration flags
 */
public final class Config {
    /**
     * Application build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Application flavor
     */
    public static final String FLAVOR = "sdk";
    /**
     * Application package name
     */
    public static final String PACKAGE_NAME = "im.crisp.client";
    /**
     * Debug mode flag
     */
    public static final boolean DEBUG = false;
}
