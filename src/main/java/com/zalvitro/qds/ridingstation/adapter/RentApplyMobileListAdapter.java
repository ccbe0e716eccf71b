/*
 * Lists rentals from RentManagerBean records. Each row shows the renter's mobile, a goods number
 * with either a battery or a vehicle label and picture, and the lend and end dates. The type
 * passed in at construction fixes which of the two is shown for the whole adapter, not for each
 * record.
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
import com.zalvitro.qds.ridingstation.bean.RentManagerBean;

import java.util.List;

public class RentApplyMobileListAdapter extends RecyclerView.Adapter {
    private List<RentManagerBean.ModuleBean> mList;
    private Context context;
    /**
     * Only 0 selects the battery presentation. Any other value, for example 1 or -1, selects the
     * vehicle one.
     */
    private int type;//0-电池  其他-车辆

    public RentApplyMobileListAdapter(Context context, List<RentManagerBean.ModuleBean> list, int type) {
        this.context = context;
        this.mList = list;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_rent_apply_moblie, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        RentManagerBean.ModuleBean moduleBean = mList.get(position);
        vh.userName.setText("用户："+moduleBean.getMobile());
        // Both branches show the same getGoodsNo value. Only the label, the rent-type text and the
        // picture change, and both branches set all three.
        if (type == 0) {
            vh.mobileNumber.setText("电池码：" + moduleBean.getGoodsNo());
            vh.rentType.setText("电池");
            vh.mobilePicture.setImageResource(R.drawable.img_cell);
        } else {
            vh.mobileNumber.setText("车牌号：" + moduleBean.getGoodsNo());
            vh.rentType.setText("车辆");
            vh.mobilePicture.setImageResource(R.drawable.img_car);
        }
        // The dates are concatenated as returned, with no formatting applied here.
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
