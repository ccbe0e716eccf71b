/*
 * Checks that subBatteryCode keeps the text after "B:" up to the next space ("B:0315200401
 * G:860001" gives "0315200401"), passes a typed code unchanged, and returns null for null.
 */
package com.zalvitro.qds.ridingstation.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StringUtilsTest {

    @Test
    public void subBatteryCodeKeepsTheCodeOfABatteryQr() {
        assertEquals("0315200401", StringUtils.subBatteryCode("B:0315200401 G:860001"));
        assertEquals("QDSBA0002", StringUtils.subBatteryCode("B:QDSBA0002"));
        assertEquals("0315200403", StringUtils.subBatteryCode("0315200403"));  // typed: sent as it is
        assertNull(StringUtils.subBatteryCode(null));
    }
}
