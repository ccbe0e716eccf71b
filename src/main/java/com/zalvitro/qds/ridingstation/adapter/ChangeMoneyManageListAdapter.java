/*
 * Shows one RecyclerView row per ExChangeOrderRecordDtosBean from a SiteMommissionBean response:
 * rows come from item_change_mommission_list, the holder's views are found by ButterKnife, and
 * each bind writes the model, the swap time and the signed commission. The list is held by
 * reference, not copied, and its size is the row count.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.SiteMommissionBean;

import java.util.List;

/**
 * Lists the site's battery-swap records: battery model, swap time and commission.
 */
public class ChangeMoneyManageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SiteMommissionBean.ModuleBean.ExChangeOrderRecordDtosBean> mList;

    /**
     * A null list makes getItemCount throw, so pass an empty list when there are no records.
     */
    public ChangeMoneyManageListAdapter(Context context, List<SiteMommissionBean.ModuleBean.ExChangeOrderRecordDtosBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_mommission_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // position runs from 0 to getItemCount minus one, so get stays inside the list as long as
        // the list is unchanged.
        SiteMommissionBean.ModuleBean.ExChangeOrderRecordDtosBean exChangeOrderRecordDtosBean = mList.get(position);
        // Model and time are shown as sent, without the labels the battery and vehicle lists add.
        vh.batteryModel.setText(exChangeOrderRecordDtosBean.getBatteryModel());
        vh.time.setText(exChangeOrderRecordDtosBean.getExChangeTime());
        // The commission always gets a leading plus, as on the user records.
        vh.price.setText("+" + exChangeOrderRecordDtosBean.getExchangeCommission());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.battery_model)
        TextView batteryModel;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.price)
        TextView price;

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
