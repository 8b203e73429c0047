package app.platform;

import java.lang.reflect.Field;

/** Chooses the random number generator implementation for the running SDK. */
public class PlatformSelector extends platform.Platforms {

  /**
   * Chooses the random number generator implementation.
   *
   * @return StorageBackedRandom below API 24, PlatformThreadLocalRandom otherwise (also when the SDK level is unknown).
   */
  @Override
  public app.random.RandomSource defaultRandom() {
    boolean platform;
    // The SDK level is read once, at class initialization, so every call sees the same value.
    if (SdkVersion.sdkInt != null) {
      platform = SdkVersion.sdkInt < 24;
    } else {
      platform = false;
    }
    // A new instance is returned on each call.
    return platform
        ? new app.random.StorageBackedRandom()
        : new app.random.PlatformThreadLocalRandom();
  }

  public static final class SdkVersion{

    public static final Integer sdkInt;

    static {
      // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive
      Object any;
      try {
        Class c = Class.forName("android.os.Build$VERSION");
        Field field = c.getField("SDK_INT");
        any = field.get(null);
      } catch (Throwable th) {
        any = null;
      }

      boolean valid;
      if (any instanceof Integer) {
        Integer num = (Integer) any;
        valid = num.intValue() > 0;
      } else {
        valid = false;
      }

      Integer version;
      if (valid) {
        version = (Integer) any;
      } else {
        version = null;
      }
      sdkInt = version;
    }
  }
}
