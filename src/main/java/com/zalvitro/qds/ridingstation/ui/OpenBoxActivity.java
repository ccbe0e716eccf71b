/*
 * Lets an operator open a single cabinet door. It asks the server how many doors there are, splits
 * the door numbers into pages of twelve in a ConvenientBanner, and shows each page as a
 * three-column grid. Arrow buttons and swipes move between pages, and the page listener keeps
 * currentPosition in step. Tapping a door opens a full-screen confirmation popup, and confirming
 * posts that door number to the open endpoint. No pages exist until the count request succeeds,
 * because initView runs only from its callback.
 */
package com.zalvitro.qds.ridingstation.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.adapter.OpenDoorAdapter;
import com.zalvitro.qds.ridingstation.base.BaseActivity;
import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.cache.CacheLoginUtil;
import com.zalvitro.qds.ridingstation.callback.BlankCallBack;
import com.zalvitro.qds.ridingstation.callback.OnAddClickListener;
import com.zalvitro.qds.ridingstation.callback.StringDialogCallback;
import com.zalvitro.qds.ridingstation.networkApi.RequestPath;
import com.zalvitro.qds.ridingstation.utils.IntentActivity;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

import java.util.ArrayList;
import java.util.List;

public class OpenBoxActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rigth)
    TextView rigth;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    private int boxs = 0;//舱门总数
    /**
     * Doors per page. The page split in initView and the door-number arithmetic in the holder both
     * read this value, so they stay consistent if it changes.
     */
    private int onePageSize = 12;
    /**
     * One list per page holding door numbers as strings starting at "1"; the page listener also
     * reads its size to find the last page.
     */
    private List<List<String>> mList;
    /**
     * Index of the page on screen; only onPageSelected writes it, and the arrow buttons read it.
     */
    private int currentPosition = 0;
    /**
     * Holds the latest popup so its own buttons can dismiss it; each door tap replaces it with a
     * new one.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_box);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        centerTitle.setText("机柜舱门控制");
        initData();


    }

    /**
     * Fetches the door count. The module field of the reply must be a plain integer string,
     * otherwise parseInt throws, the catch logs it, and no pages or arrow listeners are set up.
     */
    private void initData() {

        RequestPath path = new RequestPath();
        String url = path.cutScreen;
        PostRequest<String> post = OkGo.<String>post(url).tag(this).headers("stoken", CacheLoginUtil.getToken());
        post.execute(new StringDialogCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:" + "code == " + code + ";" + "body == " + body);

                    LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                    if (loginBean.isSuccess()) {
                        boxs = Integer.parseInt(loginBean.getModule());
                        initView();

                    } else {
                        ToastViewUtil.showErrorMsg(activity, loginBean.getErrorMessage());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }
        });
    }

    private void initView() {
        mList = new ArrayList<>();
        int size = 0;
        // Rounds the page count up. For 30 doors, 30 % 12 = 6, so 30 / 12 + 1 = 3 pages; 24 doors
        // give exactly 2. Zero doors give no pages, and setLoopView then does nothing.
        if (boxs % onePageSize != 0) {
            size = boxs / onePageSize + 1;
        } else {
            size = boxs / onePageSize;
        }
        for (int n = 0; n < size; n++) {
            List<String> onePageList = new ArrayList<>();
            // Walks all twelve slots of page n and keeps only numbers up to boxs. With 30 doors
            // the third page covers i = 24..35 but holds just "25" to "30".
            for (int i = n * onePageSize; i < onePageSize * (n + 1); i++) {
                if ((i + 1) <= boxs) {
                    onePageList.add("" + (i + 1));
                }

            }
            mList.add(onePageList);
        }
        setLoopView(mList);
        // The arrows step from currentPosition. On the first and last page onPageSelected makes
        // the matching arrow invisible, and an invisible view receives no taps.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convenientBanner.setcurrentitem(currentPosition - 1);
                LogUtils.d("lmq5", "" + (currentPosition - 1));
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                convenientBanner.setcurrentitem(currentPosition + 1);
                LogUtils.d("lmq6", "" + (currentPosition + 1));
            }
        });
    }


    public void setLoopView(List<List<String>> imgUrls) {
        if (imgUrls.size() > 0) {
            convenientBanner.setManualPageable(imgUrls.size() != 1);//只有一页时不能手动翻页
            convenientBanner.setCanLoop(false);//设置是否可以无限轮播
            convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the arrows' reference page in step and shows both arrows. It then
                    // hides the left one on the first page and the right one on the last, so a
                    // single page hides both.
                    currentPosition = position;
                    left.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        left.setVisibility(View.INVISIBLE);
                    }
                    if (position == (mList.size() - 1)) {
                        right.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Each page is drawn by a LocalImageHolderView, which receives that page's door list
            // and its index in UpdateUI.
            convenientBanner.setPages(
                    new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, mList);
        }
    }

    /**
     * Draws one banner page. createView inflates the page layout and keeps a reference to its
     * grid, and UpdateUI fills that grid from the page's door list.
     */
    private class LocalImageHolderView implements Holder<List<String>> {
        private View view;
        private RecyclerView recyclerView;


        @Override
        public View createView(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.item_open_door, null, false);
            recyclerView = view.findViewById(R.id.recyclerview);

            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, final List<String> data) {
            // A new adapter is set on every update. The grid has three columns, so a full page of
            // twelve doors shows as four rows.
            OpenDoorAdapter openDoorAdapter = new OpenDoorAdapter(activity, data);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.setAdapter(openDoorAdapter);
            openDoorAdapter.setOnAddClickListener(new OnAddClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Turns the tapped cell back into a door number. On page 1, the third cell
                    // (pos 2) gives 1 * 12 + 2 + 1 = 15. This works because every page except the
                    // last is full.
                    initPop("" + (position * onePageSize + pos + 1));
                }
            });


        }
    }

    /**
     * Builds a new full-screen confirmation popup for the given door number on each call and shows
     * it centred over the window.
     */
    private void initPop(final String position) {
        LogUtils.d("lmq", "pop");
        View popupView = LayoutInflater.from(activity).inflate(R.layout.open_door_pop, null);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);

        //设置背景，是否获取焦点，触摸是否消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(true);
        RelativeLayout relativeLayoutback = popupView.findViewById(R.id.relative_background);
        RelativeLayout relativeLayout1 = popupView.findViewById(R.id.relative_01);

        TextView textView = popupView.findViewById(R.id.textView);
        textView.setText("是否确定打开" + position + "号门？");
        ImageView cancel = popupView.findViewById(R.id.cancel);
        ImageView sure = popupView.findViewById(R.id.sure);
        // Taps on the background layout dismiss the popup. The empty listener on relative_01 makes
        // that view consume taps landing on it, so they are not passed to a view behind it.
        relativeLayoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only starts the request: the popup closes at once, and the result arrives
                // later as a toast or through the error handler.
                initOpen(position);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the door number as the cabinNo parameter with the login token header. On success it
     * shows a message to wait for the door. Otherwise the HTTP status and server message go to
     * IntentActivity.ErrorDeal, and a body that fails to parse is only logged.
     */
    private void initOpen(String boxId) {

        RequestPath path = new RequestPath();
        String url = path.openCabin;
        LogUtils.d("lmq", "" + url);
        PostRequest<String> post = OkGo.<String>post(url).tag(this).headers("stoken", CacheLoginUtil.getToken()).params("cabinNo", boxId);
        post.execute(new BlankCallBack() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    int code = response.code();
                    String body = response.body();
                    LogUtils.e("lmq", "onSuccess:" + "code == " + code + ";" + "body == " + body);

                    LoginBean loginBean = gson.fromJson(body, LoginBean.class);
                    if (loginBean.isSuccess()) {
                        ToastViewUtil.showCorrectMsgLong(activity, "等待柜门打开~");

                    } else {
                        IntentActivity.ErrorDeal(activity, code, loginBean.getErrorMessage());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("exception", e.getMessage());
                }
            }
        });

    }

}
