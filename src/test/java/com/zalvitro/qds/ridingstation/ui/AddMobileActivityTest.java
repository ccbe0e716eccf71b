/*
 * Checks that AddMobileActivity opens with its title and scan hint, with no login done first, and
 * that tapping the confirm button closes it.
 */
package com.zalvitro.qds.ridingstation.ui;

import com.zalvitro.qds.ridingstation.AppTestCase;
import com.zalvitro.qds.ridingstation.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class AddMobileActivityTest extends AppTestCase {

    @Test
    public void opensAndConfirmCloses() {
        AddMobileActivity screen = start(AddMobileActivity.class, null);
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("车辆添加") && shown.contains("扫一扫车架号二维码"));
        screen.findViewById(R.id.rigth).performClick();
        assertTrue(screen.isFinishing());
    }
}
