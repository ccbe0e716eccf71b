/*
 * Lists vehicles as rows built from EMobileListBean.ModuleBean, each showing the frame number and
 * entry date. Each row's binding text passes a click, with the row's position, to an optional
 * OnAddClickListener held by the adapter.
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

public class WaitAddSignListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EMobileListBean.ModuleBean> mList;

    public WaitAddSignListAdapter(Context context, List<EMobileListBean.ModuleBean> mList) {
        this.context = context;
        this.mList = mList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_wait_sign2, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = (ViewHolder) holder;
        EMobileListBean.ModuleBean moduleBean = mList.get(position);
        // The label is prepended here, so a vehicleNo of "V123" is shown as "车架号:V123".
        vh.mobileType.setText("车架号:" + moduleBean.getVehicleNo());
        vh.time.setText("入库日期:" + moduleBean.getCreateTime());

        // Each bind sets a new listener, replacing the one from the holder's previous position.
        // The position it reports is the one captured at bind time.
        vh.bindingEmobileCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnAddClickListener has been called with a listener.
                if (onItemAddClick != null) {
                    onItemAddClick.onItemClick(position);
                }
            }
        });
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
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.binding_emobile_code)
        TextView bindingEmobileCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until set, and read at click time, so a listener set after rows are bound still
     * receives their clicks.
     */
    OnAddClickListener onItemAddClick;

    public interface OnAddClickListener {
        void onItemClick(int position);
    }

    public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }
}
