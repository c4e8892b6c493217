/*
 * Centred custom Toast built from layout_share_toast, with a message line and a separate score
 * line. As with YKToast, the constructor only prepares the Toast, and show displays it.
 */
package com.obrerex.hair.wigdet;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrerex.hair.R;
import com.obrerex.hair.base.util.ColorUtil;
import com.obrerex.hair.base.util.PixelUtils;

public class YShareToast {
    private Toast mToast;
    private Activity mContext;

    public YShareToast(Activity context, String msg, String scoreText, int bg, int duration) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.layout_share_toast, null);
        TextView textView = mView.findViewById(R.id.tv_toast_msg);
        textView.setText(msg);
        TextView scoreView = mView.findViewById(R.id.tv_toast_score);
        // The score text goes in its own TextView, apart from the message above.
        scoreView.setText(scoreText);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(mView);
        RelativeLayout relativeLayout = mView.findViewById(R.id.toast_ll);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Height is fixed at 125 dp, taller than YKToast's 49 dp.
        layoutParams.height = PixelUtils.dp2px(context,125);
        relativeLayout.setLayoutParams(layoutParams);
        // Zero offsets keep the toast at the exact screen centre.
        mToast.setGravity(Gravity.CENTER, 0,0);
    }


    public static YShareToast defaultMakeText(Activity context, String msg,String scoreText) {
        // Uses Toast.LENGTH_LONG and passes the main_text_black colour as bg.
        return new YShareToast(context, msg,scoreText, ColorUtil.getColor(R.color.main_text_black), Toast.LENGTH_LONG);
    }

    public void show() {
        if(mToast != null){
            mToast.show();
        }
    }
}
