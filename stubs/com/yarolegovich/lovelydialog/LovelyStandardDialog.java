// Replacement for the LovelyDialog library's LovelyStandardDialog, which no registry serves: a small
// working dialog with a top in the given colour holding the icon, then the title, the message and
// the positive, negative and neutral buttons stacked, in their colours, with their texts. A tap
// runs that button's listener, if any, and closes the dialog.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LovelyStandardDialog {

    public enum ButtonLayout {
        VERTICAL
    }

    private final Dialog dialog;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button positive;
    private final Button negative;
    private final Button neutral;

    /**
     * The layout argument is ignored here and the buttons are always stacked. In the LovelyDialog
     * library it picks the dialog layout, and HORIZONTAL, which this enum lacks, places the
     * buttons side by side.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        top = new LinearLayout(context);
        icon = new ImageView(context);
        top.addView(icon);
        title = new TextView(context);
        message = new TextView(context);
        root.addView(top);
        root.addView(title);
        root.addView(message);
        positive = addButton(root);
        negative = addButton(root);
        neutral = addButton(root);
        dialog.setContentView(root);
    }

    private Button addButton(LinearLayout root) {
        Button button = new Button(root.getContext());
        button.setVisibility(View.GONE);
        root.addView(button);
        return button;
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        top.setBackgroundColor(top.getResources().getColor(colorRes));
        return this;
    }

    public LovelyStandardDialog setPositiveButtonColor(int color) {
        positive.setTextColor(color);
        return this;
    }

    public LovelyStandardDialog setNegativeButtonColor(int color) {
        negative.setTextColor(color);
        return this;
    }

    public LovelyStandardDialog setNeutralButtonColor(int color) {
        neutral.setTextColor(color);
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        icon.setImageResource(iconRes);
        return this;
    }

    public LovelyStandardDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public LovelyStandardDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positive, text, listener);
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negative, text, listener);
    }

    public LovelyStandardDialog setNeutralButton(String text, View.OnClickListener listener) {
        return setButton(neutral, text, listener);
    }

    private LovelyStandardDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
