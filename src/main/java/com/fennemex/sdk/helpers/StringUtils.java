package com.fennemex.sdk.helpers;

/**
 * String checks used by the SDK's models and tasks. Null counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean areBothEmpty(String first, String second) {
        return isEmpty(first) && isEmpty(second);
    }
}
