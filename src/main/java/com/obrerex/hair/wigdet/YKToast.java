/*
 * Wraps a Toast whose view is inflated from layout_yk_toast and shows one message in a text colour
 * chosen by the caller, centred on screen. The constructor builds and configures the Toast but
 * does not show it. Callers get an instance from makeText or defaultMakeText and then call show.
 */
package com.obrerex.hair.wigdet;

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

public class YKToast  {

    /**
     * Created once in the constructor; each show call reuses the same Toast.
     */
    private Toast mToast;

    public YKToast(Context context, String msg, int color, int duration) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_yk_toast, null);
        TextView textView = mView.findViewById(R.id.tv_toast_msg);
        textView.setText(msg);
        textView.setTextColor(color);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(mView);
        RelativeLayout relativeLayout = mView.findViewById(R.id.toast_ll);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // The container's height is fixed at 49 dp here, whatever height the layout file sets.
        layoutParams.height = PixelUtils.dp2px(context,49);
        relativeLayout.setLayoutParams(layoutParams);
        // Zero offsets keep the toast at the exact screen centre.
        mToast.setGravity(Gravity.CENTER,0,0);
    }

    public static YKToast makeText(Context context, String msg, int color, int duration) {
        return new YKToast(context, msg, color, duration);
    }


    public static YKToast defaultMakeText(Context context, String msg) {
        // Uses the main_text_black colour and Toast.LENGTH_SHORT.
        return new YKToast(context, msg, ColorUtil.getColor(R.color.main_text_black), Toast.LENGTH_SHORT);
    }

    public void show() {
        if(mToast != null){
            mToast.show();
        }
    }
}
