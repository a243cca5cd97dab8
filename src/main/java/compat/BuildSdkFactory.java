/*
 * Chooses which delegate to build from the Android SDK level. The static holder reads the level
 * once by reflection, and createDelegate returns a ModernDelegate when that level is missing or at
 * least 34, and otherwise returns what the parent factory builds.
 */
package compat;

import delegate.Delegate;

import modern.ModernDelegate;

/**
 * Uses the newer delegate when the SDK level is unknown or at least 34.
 */
public class BuildSdkFactory extends factory.DelegateFactory {
    private static final class SdkVersion {
        public static final SdkVersion instance = new SdkVersion();
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        public static final Integer sdkInt;

        static {
            Integer value;
            try {
                // Loading the class by name means this code still runs where android.os.Build is
                // absent; any failure, or a value that is not an Integer, leaves the level null.
                Class<?> buildClass = Class.forName("android.os.Build$VERSION");
                Object fieldValue = buildClass.getField("SDK_INT").get(null);
                value = (fieldValue instanceof Integer) ? (Integer) fieldValue : null;
            } catch (Throwable ignored) {
                value = null;
            }
            sdkInt = (value != null && value > 0) ? value : null;
        }
    }

    private boolean isSdkAtLeast(int minSdk) {
        Integer current = SdkVersion.sdkInt;
        // A null level counts as new enough, so a failed read leads to the modern delegate.
        return current == null || current >= minSdk;
    }

    @Override
    public Delegate createDelegate() {
        if (isSdkAtLeast(34)) {
            return new ModernDelegate();
        }
        return super.createDelegate();
    }
}
