/*
 * Lists vehicle rentals built from BatteryStateBean records. Each row shows the user's mobile, the
 * plate number, and the lend and end dates. It inflates the same row layout as
 * RentApplyMobileListAdapter, but binding writes only four of the holder's views.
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
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;

import java.util.List;

public class RentApplyMobileList2Adapter extends RecyclerView.Adapter {
    private List<BatteryStateBean.ModuleBean> mList;
    private Context context;

    public RentApplyMobileList2Adapter(Context context, List<BatteryStateBean.ModuleBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same layout RentApplyMobileListAdapter uses, and it is inflated without a
        // parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_rent_apply_moblie, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // The rent-type, mobile-type, picture and line1 views are never written. Every row shows
        // the layout defaults for them, so recycling cannot leave stale values there.
        BatteryStateBean.ModuleBean moduleBean = mList.get(position);
        vh.userName.setText("用户："+moduleBean.getUserMobile());

        vh.mobileNumber.setText("车牌号：" + moduleBean.getPlateNo());

        // Both dates are shown exactly as getStartDate and getEndDate return them, with no
        // formatting here.
        vh.giveOutTime.setText("借出时间：" + moduleBean.getStartDate());
        vh.stopTime.setText("截止时间：" + moduleBean.getEndDate());
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.mobile_picture)
        ImageView mobilePicture;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.rent_type)
        TextView rentType;
        @BindView(R.id.mobile_type)
        TextView mobileType;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.give_out_time)
        TextView giveOutTime;
        @BindView(R.id.stop_time)
        TextView stopTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
}
