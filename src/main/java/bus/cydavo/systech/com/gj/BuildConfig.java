package bus.cydavo.systech.com.gj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cydavo.bus";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.3.6";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}
