/*
 * Displays a list of strings as door cells: each cell inflates item_open_door_number, shows its
 * string, and on a tap forwards its position to the OnAddClickListener set by the caller. The
 * listener can be set or replaced at any time, because the click handler reads the field when
 * tapped, not when bound.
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
import com.zalvitro.qds.ridingstation.callback.OnAddClickListener;

import java.util.List;

/**
 * One grid cell per cabinet door of a page. A tap reports the cell's position within the page.
 */
public class OpenDoorAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> mList;

    public OpenDoorAdapter(Context context, List<String> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_open_door_number, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.doorNumber.setText(mList.get(position));
        // A new listener object is attached on every bind, replacing the one from the cell's
        // previous use, so a recycled cell reports the position it was last bound to.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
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
        @BindView(R.id.door_number)
        TextView doorNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-visible and null until setOnAddClickListener runs; the click handler checks it on
     * each tap.
     */
    OnAddClickListener onItemAddClick;

    public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }
}
