/*
 * Fills a RecyclerView with one row per return record from a list of ReturnSomeBean.ModuleBean.
 * onCreateViewHolder inflates the row layout, and the ViewHolder constructor binds its views
 * through ButterKnife. onBindViewHolder then sets a type icon, the user's name and mobile, and two
 * dynamic lists of item rows. It also sets a fine line that is hidden when no fine applies. The
 * constructor stores the caller's list without copying it, so later changes to that list show up
 * in getItemCount and binding.
 */
package com.zalvitro.qds.ridingstation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.bean.ReturnSomeBean;
import com.zalvitro.qds.ridingstation.utils.LogUtils;
import com.zalvitro.qds.ridingstation.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Return3ManageListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so its current size decides how many
     * rows exist.
     */
    private List<ReturnSomeBean.ModuleBean> mList;

    public Return3ManageListAdapter(Context context, List<ReturnSomeBean.ModuleBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_return_manage, null, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;
        ReturnSomeBean.ModuleBean moduleBean = mList.get(position);
        //第一行
        if (moduleBean.getType() == 1) {
            // Type 1 shows the cell tag and type 2 the car tag. Any other type leaves whatever
            // drawable the recycled holder last showed.
            vh.returnType.setImageDrawable(context.getResources().getDrawable(R.drawable.return_tag_cell));
        } else if (moduleBean.getType() == 2) {
            vh.returnType.setImageDrawable(context.getResources().getDrawable(R.drawable.return_tag_car));
        }



        vh.userName.setText(moduleBean.getName());
        vh.userMobile.setText(moduleBean.getMobile());

        //第二行
        //预计归还数、实际归还数、未归还
        List<ReturnSomeBean.ReturnThingBean> needList = new ArrayList<>();
        needList.clear();

        // Not-returned and returned entries are merged, so the totals below count each thing name
        // across both lists.
        needList.addAll(moduleBean.getNoReturnThing());
        needList.addAll(moduleBean.getReturnThing());

        HashMap<String, Integer> needHashmap = new HashMap<>();
        needHashmap.clear();

        // Sums thingCount per thingName. For example, entries ("A","2"), ("A","3") and ("B","1")
        // give A→5 and B→1.
        for (int i = 0; i < needList.size(); i++) {
            if (needHashmap.containsKey(needList.get(i).getThingName())) {
                needHashmap.put(needList.get(i).getThingName(), needHashmap.get(needList.get(i).getThingName()) + Integer.parseInt(needList.get(i).getThingCount()));
            } else {
                // The first time a name is seen, its thingCount string is parsed (later ones add
                // theirs above); a non-numeric or null count throws NumberFormatException and stops
                // the bind.
                needHashmap.put(needList.get(i).getThingName(), Integer.parseInt(needList.get(i).getThingCount()));
            }
        }

        //拿到数据后分开
        Iterator<Map.Entry<String, Integer>> it = needHashmap.entrySet().iterator();

        // Both containers are emptied first because a recycled holder still carries the child rows
        // of its previous item.
        vh.linear01.removeAllViews();
        vh.linearNothing.removeAllViews();

        // Adds one child row per distinct name, in HashMap iteration order rather than arrival
        // order. A total of 5 is shown as "(5组)".
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_return_manage_list_list, vh.linear01, false);
            TextView text = view.findViewById(R.id.return_some_01);
            TextView text_number = view.findViewById(R.id.return_some_01_number);

            text.setText(entry.getKey());
            text_number.setText("(" + entry.getValue() + "组)");
            LogUtils.d("lmq thing", text.getText().toString() + "----" + text_number.getText().toString());
            vh.linear01.addView(view);
        }

        /**
         * 未归还的物品设置
         */
        for (int i = 0; i < moduleBean.getReturnThing().size(); i++) {
            // Lists each getReturnThing entry as it comes, without merging equal names, and shows
            // the raw thingCount string rather than a parsed number.
            View viewNothing = LayoutInflater.from(context).inflate(R.layout.layout_return_manage_list_list, vh.linearNothing, false);
            TextView text = viewNothing.findViewById(R.id.return_some_01);
            TextView text_number = viewNothing.findViewById(R.id.return_some_01_number);
            text.setText(moduleBean.getReturnThing().get(i).getThingName());
            text_number.setText("(" + moduleBean.getReturnThing().get(i).getThingCount() + "组)");
            LogUtils.d("lmq nothing", text.getText().toString() + "----" + text_number.getText().toString());
            vh.linearNothing.addView(viewNothing);
        }

        //第三行
        if (!StringUtils.isEmpty(moduleBean.getTotalFine()) && Double.parseDouble(moduleBean.getTotalFine()) > 0) {
            vh.returnReduceSome01.setText("-" + moduleBean.getTotalFine());
        } else {
            vh.returnReduceSome01.setText(moduleBean.getTotalFine());
        }
        // The remark is wrapped in parentheses, or cleared so a recycled row does not keep the
        // previous item's remark.
        if (StringUtils.isEmpty(moduleBean.getRemark())) {
            vh.returnReduceSome01Number.setText("");
        } else {
            vh.returnReduceSome01Number.setText("(" + moduleBean.getRemark() + ")");
        }

        //如果没有罚金
        if (StringUtils.isEmpty(moduleBean.getTotalFine()) || moduleBean.getTotalFine().equals("0")) {
            // The fine views are hidden only when the fine is empty or exactly the string "0". Any
            // other value, including a negative one, keeps them visible.
            vh.text03.setVisibility(View.GONE);
            vh.returnReduceSome01.setVisibility(View.GONE);
            vh.returnReduceSome01Number.setVisibility(View.GONE);
        } else {
            vh.text03.setVisibility(View.VISIBLE);
            vh.returnReduceSome01.setVisibility(View.VISIBLE);
            vh.returnReduceSome01Number.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the backing list's size at the moment RecyclerView asks.
        return mList.size();
    }

    /**
     * Non-static inner holder whose annotated fields are filled by ButterKnife.bind in its
     * constructor. returnState, text01, text02, relative01 and bottomLine are bound but never
     * changed in onBindViewHolder, so they keep their layout content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.return_type)
        ImageView returnType;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_mobile)
        TextView userMobile;
        @BindView(R.id.return_state)
        TextView returnState;
        @BindView(R.id.text01)
        TextView text01;
        @BindView(R.id.text02)
        TextView text02;
        @BindView(R.id.text03)
        TextView text03;
        @BindView(R.id.linear_01)
        LinearLayout linear01;
        @BindView(R.id.return_reduce_some_01)
        TextView returnReduceSome01;
        @BindView(R.id.return_reduce_some_01_number)
        TextView returnReduceSome01Number;
        @BindView(R.id.relative_01)
        RelativeLayout relative01;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.linear_nothing)
        LinearLayout linearNothing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
