/*
 * Shows rental records as rows. Each row has the user's mobile, either a battery block or a
 * vehicle block, the monthly fee, the term, the total rent and a give-out button. Rows read the
 * list passed in at construction directly by position. A tap on a row's button goes to the
 * listener registered through setOnAddClickListener, which can be set before or after rows are
 * bound.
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
import com.zalvitro.qds.ridingstation.bean.BatteryStateBean;
import com.zalvitro.qds.ridingstation.utils.StringUtils;

import java.util.List;

public class GiveOutManageListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. Changes the caller makes to this list appear only after the
     * RecyclerView rebinds, and getItemCount reads its size on each call.
     */
    private List<BatteryStateBean.ModuleBean> mList;
    private Context context;

    public GiveOutManageListAdapter(Context context, List<BatteryStateBean.ModuleBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_give_out_manage, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        BatteryStateBean.ModuleBean moduleBean = mList.get(position);
        vh.userName.setText("用户：" + moduleBean.getUserMobile());
        // When StringUtils.isEmpty reports the vehicle number empty, the row is a battery rental:
        // it shows the battery code and the battery deposit and hides the frame-number line.
        // Otherwise it shows the plate number, the vehicle deposit and the frame number. Both
        // branches set the frame-number visibility, so a recycled row never keeps the other case's
        // state.
        if (StringUtils.isEmpty(moduleBean.getVehicleNo())) {
            vh.userMobileType.setText("电池码：" + moduleBean.getBatteryNo());
            vh.userCashPledge.setText("押金：" + moduleBean.getDepositBatteryAmount());
            vh.userMobileCode.setVisibility(View.GONE);
            vh.rentState.setText("租电池");
        } else {
            vh.userMobileType.setText("车牌号：" + moduleBean.getPlateNo());
            vh.userCashPledge.setText("押金：" + moduleBean.getDepositVehicleAmount());
            vh.userMobileCode.setVisibility(View.VISIBLE);
            vh.userMobileCode.setText("车架号：" + moduleBean.getVehicleNo());
            vh.rentState.setText("租车");
        }
        // For example, fee 99 and productNum 3 give "(99元/月)" and "租期：3个月". The rent shows
        // getTotalFee as it is returned and is not computed from fee and term here.
        vh.monthPrice.setText("(" + moduleBean.getFee() + "元/月)");
        vh.rentTime.setText("租期：" + moduleBean.getProductNum() + "个月");
        vh.rentPrice.setText("租金：" + moduleBean.getTotalFee());

        // A new listener replaces the old one on every bind. It reports the position captured at
        // this bind and looks up onItemAddClick only at click time, so a listener registered after
        // binding still receives clicks.
        vh.goToGiveout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a listener is registered, a tap does nothing.
                if (onItemAddClick != null) {
                    onItemAddClick.onItemClick(position);
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.rent_state)
        TextView rentState;
        @BindView(R.id.user_mobile_type)
        TextView userMobileType;
        @BindView(R.id.month_price)
        TextView monthPrice;
        @BindView(R.id.rent_time)
        TextView rentTime;
        @BindView(R.id.user_cash_pledge)
        TextView userCashPledge;
        @BindView(R.id.rent_price)
        TextView rentPrice;
        @BindView(R.id.line2)
        View line2;
        @BindView(R.id.go_to_giveout)
        TextView goToGiveout;
        @BindView(R.id.user_mobile_code)
        TextView userMobileCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setOnAddClickListener is called. Passing null later turns the clicks off again.
     */
    OnAddClickListener onItemAddClick;

    public interface OnAddClickListener {
        public void onItemClick(int position);
    }

    public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
