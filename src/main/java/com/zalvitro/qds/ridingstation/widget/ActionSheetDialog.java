/*
 * Builds its views in code. A transparent dialog window at the bottom of the screen holds a white
 * rounded card with the hidden title and the item rows, and below it a separate rounded cancel
 * card. builder() creates the dialog, the card and the title, so every setter needs it to have run
 * first. addSheetItem only records items; show() turns them into rows, each preceded by a
 * one-pixel divider.
 */
package com.zalvitro.qds.ridingstation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices rising from the bottom of the screen: an optional title, the items in the
 * order added, and a separate 取消 button. Its views are built in code. Call builder() first, then
 * the setters and addSheetItem, then show(). Tapping an item closes the sheet and calls its
 * listener with the item's position (0 for the first).
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout sheet;
    private TextView title;
    /**
     * Items in insertion order; an item's index in this list is the which value passed to its
     * listener.
     */
    private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The 8 dp side and bottom padding keeps both cards off the screen edges; there is no top
        // padding.
        root.setPadding(dp(8), 0, dp(8), dp(8));

        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded(Color.WHITE));
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(13);
        title.setTextColor(Color.parseColor("#8F8F8F"));
        title.setPadding(dp(10), dp(12), dp(10), dp(12));
        title.setVisibility(View.GONE);
        sheet.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Cancel only dismisses; no item listener is called.
        TextView cancel = itemView("取消", Color.BLACK);
        cancel.setBackground(rounded(Color.WHITE));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The transparent window background lets the rounded cards and the gap between them show
        // in place of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width lets the cards span the screen, less the root padding.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Showing the title makes it the first row of the card; without this call it stays GONE and
     * takes no space.
     */
    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(text, color, listener));
        return this;
    }

    public void show() {
        for (int i = 0; i < sheetItemList.size(); i++) {
            // which is copied into a final local so that each click listener reports its own
            // index.
            final int which = i;
            final SheetItem item = sheetItemList.get(i);
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            // The height is 1 pixel, not 1 dp, so the divider stays a hairline at any density; it
            // also separates the first item from the title.
            sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            TextView itemView = itemView(item.name, Color.parseColor(item.color.color));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed whatever the listener does, and an item with a null
                    // listener only closes the sheet.
                    dialog.dismiss();
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(which);
                    }
                }
            });
            sheet.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(18);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(int value) {
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 50 dp at density
        // 2.75 gives 137.5 + 0.5, which is 138 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each constant holds a hex color string that show() parses with Color.parseColor for the
         * item's text.
         */
        Blue("#037BFF"), Black("#000000");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }
}
