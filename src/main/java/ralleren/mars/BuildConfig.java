package ralleren.mars;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ralleren.mars.uniontaxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "uniontaxi";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "1.1.84";
  public static final Boolean SIGNATURE_REQUIRED = true;
  public static final String SERVER_URL = "http://server.example";
}
