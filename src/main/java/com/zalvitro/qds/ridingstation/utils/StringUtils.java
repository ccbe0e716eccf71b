package com.zalvitro.qds.ridingstation.utils;

public class StringUtils {

    /**
     * True for null or "". Blank text is not empty: callers trim first where it matters.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True when the text is one or more digits 0-9 and nothing else.
     */
    public static boolean allNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /**
     * A battery's scanned code reads "B:<code> G:<gprs>" or "B:<code>"; returns the code. Any
     * other text is returned as it is.
     */
    public static String subBatteryCode(String str) {
        if (str == null || !str.startsWith("B:")) {
            return str;
        }
        int end = str.indexOf("G:", 2);
        return (end < 0 ? str.substring(2) : str.substring(2, end)).trim();
    }
}
