package cn.norveren.teamall;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.ztuo.tea";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 60;
  public static final String VERSION_NAME = "1.6.0";


  public static final int ENV_TYPE = 3;
}
