/*
 * Shows a waiting screen from its layout; it sends no requests and keeps no state of its own.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.os.Bundle;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.base.BaseActivity;

public class WaitCheckActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);

    }
}
