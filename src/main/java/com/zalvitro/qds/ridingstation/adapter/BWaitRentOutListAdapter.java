/*
 * Adapts a list of BatterListBean.ModuleBean for a RecyclerView: each row is inflated from
 * item_list_bwait_rent_out, its views are fetched by ButterKnife in the holder, and it is filled
 * with the entry's battery code and creation time. The adapter holds the caller's list object
 * rather than a copy, so later changes to that list show only after the adapter is notified.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.BatterListBean;

import java.util.List;

/**
 * Lists the station's batteries of one state, showing battery code and entry date.
 */
public class BWaitRentOutListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BatterListBean.ModuleBean> mList;

    public BWaitRentOutListAdapter(Context context, List<BatterListBean.ModuleBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_bwait_rent_out, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        BatterListBean.ModuleBean moduleBean = mList.get(position);
        // The labels are prepended here; a null code or date shows as the text null after the
        // label, by Java string concatenation.
        vh.batteryCode.setText("电池码:" + moduleBean.getBatteryNo());
        vh.time.setText("入库日期:" + moduleBean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.battery_picture)
        ImageView batteryPicture;
        @BindView(R.id.battery_code)
        TextView batteryCode;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
