/*
 * Opens the wait-check screen with no extras and checks that its window shows the
 * submitted-and-under-review message.
 */
package com.zalvitro.qds.ridingstation.ui;

import com.zalvitro.qds.ridingstation.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class WaitCheckActivityTest extends AppTestCase {

    @Test
    public void showsWaitCheckLayout() {
        WaitCheckActivity screen = start(WaitCheckActivity.class, null);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("资料已提交，正在审核中，请耐心等待~"));
    }
}
