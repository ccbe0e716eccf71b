/*
 * Shows the order details offered for return as rows with an icon, name, optional code and a
 * checkbox. Selection lives in a static map from position to Boolean, shared by all instances. The
 * constructor replaces the map and sets every position to false, setAllTrue marks every position,
 * and each checkbox click flips its row's entry. Callers read the choices through the static
 * getIsSelected, so creating a new adapter resets the map that any earlier instance reads.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.ReturnDetail2Bean;

import java.util.HashMap;
import java.util.List;

public class ReturnChooseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ReturnDetail2Bean.ModuleBean.OrderDetailsBean> mList;
    /**
     * Keyed by list position, not by item. Entries exist only for positions 0 to size-1 as of the
     * last initData or setAllTrue call.
     */
    private static HashMap<Integer, Boolean> isSelected;


    public ReturnChooseAdapter(Context context, List<ReturnDetail2Bean.ModuleBean.OrderDetailsBean> list) {
        this.context = context;
        this.mList = list;
        isSelected = new HashMap<Integer, Boolean>();
        // Must run after mList is assigned because it iterates the list. onBindViewHolder unboxes
        // the map value for each position, and a missing key would give null there.
        initData();
    }

    // 初始化isSelected的数据
    public void initData() {
        // For a 3-item list this leaves {0=false, 1=false, 2=false}.
        for (int i = 0; i < mList.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    // 将所有item选中
    public void setAllTrue() {
        // Changes only the map. Checkboxes already on screen show the new state only after their
        // rows are bound again.
        for (int i = 0; i < mList.size(); i++) {
            getIsSelected().put(i, true);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the map seen by every instance, since the field is static.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        ReturnChooseAdapter.isSelected = isSelected;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_return_choose_list, null, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        ReturnDetail2Bean.ModuleBean.OrderDetailsBean orderDetailsBean = mList.get(position);
        // equipSort 1 (battery) shows its code prefixed with "B:", and 2 (vehicle) shows the frame
        // number. 3 (charger) and 4 (adapter cable) hide the code label and value. Any other value
        // leaves the recycled row's previous content.
        if (orderDetailsBean.getEquipSort() == 1) {
            vh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.product_img_cell));
            vh.productName.setText("电池");
            vh.text02.setVisibility(View.VISIBLE);
            vh.productCode.setVisibility(View.VISIBLE);
            vh.text02.setText("电池码:");
            vh.productCode.setText("B:" + mList.get(position).getGoodsNO());
        } else if (orderDetailsBean.getEquipSort() == 2) {
            vh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.product_img_car));
            vh.productName.setText("车辆");
            vh.text02.setVisibility(View.VISIBLE);
            vh.productCode.setVisibility(View.VISIBLE);
            vh.text02.setText("车架号:");
            vh.productCode.setText(mList.get(position).getGoodsNO() + "");
        } else if (orderDetailsBean.getEquipSort() == 3) {
            vh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.product_img_charger));
            vh.productName.setText("充电器");
            vh.text02.setVisibility(View.GONE);
            vh.productCode.setVisibility(View.GONE);
        } else if (orderDetailsBean.getEquipSort() == 4) {
            vh.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.product_img_line));
            vh.productName.setText("转接线");
            vh.text02.setVisibility(View.GONE);
            vh.productCode.setVisibility(View.GONE);
        }

        // The checked state is restored from the map on each bind, because holders are reused for
        // other positions.
        vh.checkbox.setChecked(getIsSelected().get(position));

        vh.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles its own checked state on click; this only mirrors the new
                // state into the map. Passing the same map to setIsSelected leaves the static
                // reference unchanged.
                if (isSelected.get(position)) {
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                } else {
                    isSelected.put(position, true);
                    setIsSelected(isSelected);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.text01)
        TextView text01;
        @BindView(R.id.text02)
        TextView text02;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_code)
        TextView productCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
