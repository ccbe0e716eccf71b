/*
 * Feeds a RecyclerView from a list of EMobileListBean.ModuleBean: rows inflate
 * item_list_wait_rent_out, the holder finds its views through ButterKnife, and each bind writes
 * the labelled frame number, plate number and creation date. getItemCount returns the size of the
 * list passed in, which the adapter holds without copying.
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
import com.zalvitro.qds.ridingstation.bean.EMobileListBean;

import java.util.List;

/**
 * Lists the station's vehicles of one state, showing frame number, plate number and entry date.
 */
public class WaitRentOutListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EMobileListBean.ModuleBean> mList;

    public WaitRentOutListAdapter(Context context, List<EMobileListBean.ModuleBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still given so
        // the layout params from the row's XML apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_wait_rent_out, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        EMobileListBean.ModuleBean moduleBean = mList.get(position);
        // position indexes mList directly, so the list must not shrink without the adapter being
        // notified.
        vh.mobileType.setText("车架号:" + moduleBean.getVehicleNo());
        // If plateNo is null, concatenation shows the label followed by the text null.
        vh.mobileNumber.setText("车牌号:" + moduleBean.getPlateNo());
        vh.time.setText("入库日期:" + moduleBean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mobile_picture)
        ImageView mobilePicture;
        @BindView(R.id.mobile_type)
        TextView mobileType;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
