/*
 * Lists commission records, one row for each entry of the list given at construction. A row shows
 * a label for the commission type, the user's name and the commission with a leading plus sign.
 * Rows are read by position straight from that list, and there is no click handling.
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

public class MoneyManageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SiteMommissionBean.ModuleBean.UserOrderRecordDtosBean> mList;

    public MoneyManageListAdapter(Context context, List<SiteMommissionBean.ModuleBean.UserOrderRecordDtosBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the false attach flag has no effect. The row comes back unattached,
        // and its root layout attributes have no parent to resolve against.
        View view = LayoutInflater.from(context).inflate(R.layout.item_get_user_mommission_list, null, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        SiteMommissionBean.ModuleBean.UserOrderRecordDtosBean userOrderRecordDtosBean = mList.get(position);
        // Types 1 and 2 have a label; any other type shows none, so a recycled row keeps no old one.
        if (userOrderRecordDtosBean.getCommissionType() == 1) {
            vh.type.setText("普通用户");
        } else if (userOrderRecordDtosBean.getCommissionType() == 2) {
            vh.type.setText("新用户开发(邀请码)");
        } else {
            vh.type.setText("");
        }
        // text01 and text02 are never written here, so they keep whatever text the layout gives
        // them.
        vh.name.setText(userOrderRecordDtosBean.getUserName());
        // The commission is concatenated as returned, so 12.5 becomes "+12.5".
        vh.price.setText("+" + userOrderRecordDtosBean.getCommission());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text01)
        TextView text01;
        @BindView(R.id.text02)
        TextView text02;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.name)
        TextView name;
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
