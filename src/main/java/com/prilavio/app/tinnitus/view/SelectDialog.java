/*
 * Prompt dialog built from the view_dialog_prompt_select layout, with a title, a message, a
 * positive button and a negative button. The constructors inflate the layout once and look up each
 * view. The title, message, button text and listener setters only record values in fields.
 * show(boolean, boolean) then copies those values into the views and displays the dialog, so
 * setters must come first and later changes need another show call. Each show call sets both
 * buttons' visibility again from their current text, so reusing one instance with different
 * buttons shows only those whose text is set. setLocation adjusts the window size on its own.
 */
package com.prilavio.app.tinnitus.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavio.app.tinnitus.R;

public class SelectDialog extends Dialog {
    private Button btn_dialog_negative;
    private Button btn_dialog_positive;
    private TextView tv_dialog_title;
    private TextView tv_dialog_message;
    private LinearLayout layout_dialog_message;
    private View view_dialog_prompt;

    private String mDialogTitle;
    private String mDialogMessage;
    private View mContentView;

    private String mPositiveButtonText;
    private String mNegativeButtonText;

    OnClickListener mPositiveButtonListener;
    OnClickListener mNegativeButtonListener;

    private Context mContext;

    public SelectDialog(Context context) {
        super(context);
        initDialogView(context);
    }

    public SelectDialog(Context context, int theme) {
        super(context, theme);
        initDialogView(context);
    }

    /**
     * Runs from both constructors right after super, so every view field is ready before any
     * setter or show call touches it.
     */
    private void initDialogView(Context context) {
        mContext = context;
        // 加载布局文件
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view_dialog_prompt = inflater.inflate(R.layout.view_dialog_prompt_select, null);

        tv_dialog_title = (TextView) view_dialog_prompt.findViewById(R.id.tv_dialog_title);
        tv_dialog_message = (TextView) view_dialog_prompt.findViewById(R.id.tv_dialog_message);
        layout_dialog_message = (LinearLayout) view_dialog_prompt.findViewById(R.id.layout_dialog_message);
        btn_dialog_negative = (Button) view_dialog_prompt.findViewById(R.id.btn_dialog_negative);
        btn_dialog_positive = (Button) view_dialog_prompt.findViewById(R.id.btn_dialog_positive);

        // 把要显示的view添加到对话框中并指定大小
        addContentView(view_dialog_prompt, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Unlike the int overload, this only records the title; it is applied in show.
     */
    public void setTitle(String title) {
        mDialogTitle = title;
    }

    @Override
    public void setTitle(int resId) {
        mDialogTitle = mContext.getText(resId).toString();
    }

    /**
     * A non-null message takes precedence over a custom content view when show runs.
     */
    public void setMessage(String message) {
        mDialogMessage = message;
    }

    public void setMessage(int resId) {
        mDialogMessage = mContext.getText(resId).toString();
    }

    /**
     * Set the Positive button resource, text, and listener
     *
     */
    public void setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
        mPositiveButtonText = text;
        mPositiveButtonListener = listener;
    }

    public void setPositiveButton(int resId, android.content.DialogInterface.OnClickListener listener) {
        mPositiveButtonText = mContext.getText(resId).toString();
        mPositiveButtonListener = listener;
    }

    /**
     * Set the Negative button resource, text, and listener
     */
    public void setNegativeButton(String text, android.content.DialogInterface.OnClickListener listener) {
        mNegativeButtonText = text;
        mNegativeButtonListener = listener;
    }

    public void setNegativeButton(int resId, android.content.DialogInterface.OnClickListener listener) {
        mNegativeButtonText = mContext.getText(resId).toString();
        mNegativeButtonListener = listener;
    }

    /**
     * 设置弹窗参数
     *
     * @param cancelable
     *            Sets whether this dialog is cancelable with the on the back
     *            button
     * @param canceledOnTouchOutside
     *            Sets whether this dialog is canceled when touched outside the
     *            window's bounds
     */
    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // With no title set, the layout's own title text is left unchanged.
        if (mDialogTitle != null) {
            tv_dialog_title.setText(mDialogTitle);
        }

        // VISIBLE is set explicitly so a button hidden by an earlier show reappears once its text
        // is set. Text without a listener shows the button with no click handler set here.
        if (mPositiveButtonText != null) {
            btn_dialog_positive.setVisibility(View.VISIBLE);
            btn_dialog_positive.setText(mPositiveButtonText);
            if (mPositiveButtonListener != null) {
                btn_dialog_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPositiveButtonListener.onClick(SelectDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            btn_dialog_positive.setVisibility(View.GONE);
        }

        // Same rule as the positive button: without text the negative button is hidden. With text,
        // it is made visible again even if an earlier show call hid it.
        if (mNegativeButtonText != null) {
            btn_dialog_negative.setVisibility(View.VISIBLE);
            btn_dialog_negative.setText(mNegativeButtonText);
            if (mNegativeButtonListener != null) {
                btn_dialog_negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mNegativeButtonListener.onClick(SelectDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
        } else {
            btn_dialog_negative.setVisibility(View.GONE);
        }

        // When no message is set, a content view, if present, replaces all children of the message
        // container.
        if (mDialogMessage != null) {
            tv_dialog_message.setText(mDialogMessage);
        } else {
            if (mContentView != null) {
                layout_dialog_message.removeAllViews();
                layout_dialog_message.addView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // Makes the inflated view the window's whole content, then shows the dialog with the
        // settings applied above.
        setContentView(view_dialog_prompt);
        show();
    }


    /**
     * 设置位置，宽度固定为224
     * @param widthMultiple 宽度占屏幕的倍数（未使用）
     * @param heightMultiple   高度屏幕的倍数
     */
    public void setLocation(float widthMultiple, float heightMultiple) {
        Window dialogWindow = getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is in raw pixels, not dp. The height is the display height times
        // heightMultiple, truncated to int; for example, 1920 × 0.4 gives 768 px. It is applied at
        // once through setAttributes.
        p.width=224;
        p.height = (int) (d.getHeight() * heightMultiple); // 高度设置为屏幕高度的heightMultiple倍
        dialogWindow.setAttributes(p);
    }
}
