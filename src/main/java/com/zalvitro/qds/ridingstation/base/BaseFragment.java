package com.zalvitro.qds.ridingstation.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

/**
 * Base for the app's support fragments. activity is the hosting screen, set in onAttach, so it is
 * ready before onCreateView.
 */
public class BaseFragment extends Fragment {

    public Activity activity;
    public Gson gson = new Gson();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }
}
