/*
 * Builds a title bar entirely in code. The constructors call init, which creates three child views
 * and places them with RelativeLayout rules; the public methods only change those views
 * afterwards. The back icon asks the activity behind the view's context to handle back, finding it
 * by unwrapping ContextWrapper layers. The title is centred in the whole bar rather than between
 * the side views, and a long title is ellipsized at a fixed maximum width.
 */
package com.obrerex.hair.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrerex.hair.base.R;
import com.obrerex.hair.base.util.PixelUtils;

/**
 * Title bar at the top of every BaseActivity screen: a back button on the left that finishes the
 * host activity, a centred title and a right-hand text that stays hidden until setRightText is
 * called.
 */
public class TopBar extends RelativeLayout {

    private ImageView mLeftView;
    private TextView mTitleView;
    private TextView mRightTextView;

    /**
     * There is no single-argument constructor, so the bar is created from layout XML or with
     * explicit attrs.
     */
    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int textColor = ContextCompat.getColor(context, R.color.main_text_black);
        setMinimumHeight(PixelUtils.dp2px(context, 48));
        // A background given in XML has already been applied by the superclass constructor and is
        // kept; only a bar without one gets the white default.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
        }

        mLeftView = new AppCompatImageView(context);
        mLeftView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.base_ic_back));
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftView.setContentDescription("back");
        // The activity is looked up at click time, so views inflated under a wrapped context such
        // as a ContextThemeWrapper still reach it. When no activity is found, the click does
        // nothing.
        mLeftView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        // The back icon takes a 48dp-wide strip at full bar height, which matches the bar's 48dp
        // minimum height.
        LayoutParams leftParams = new LayoutParams(PixelUtils.dp2px(context, 48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftView, leftParams);

        mTitleView = new AppCompatTextView(context);
        mTitleView.setTextColor(textColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        // The 220dp cap limits how far a long title spreads toward the side views; past it, the
        // text ends with an ellipsis.
        mTitleView.setMaxWidth(PixelUtils.dp2px(context, 220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mRightTextView = new AppCompatTextView(context);
        mRightTextView.setTextColor(textColor);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTextView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = PixelUtils.dp2px(context, 15);
        mRightTextView.setPadding(padding, 0, padding, 0);
        // GONE rather than INVISIBLE, so the hidden text takes no space until setRightText shows
        // it.
        mRightTextView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightTextView, rightParams);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /**
     * Sets the right-hand text and shows it.
     */
    public void setRightText(CharSequence text) {
        // Every call makes the view visible, so even an empty text leaves the padded view showing.
        // To hide it again, use getRightTextView.
        mRightTextView.setText(text);
        mRightTextView.setVisibility(VISIBLE);
    }

    /**
     * The right-hand text view, for callers that add an icon or a click listener; it is hidden
     * until setRightText or setVisibility shows it.
     */
    public TextView getRightTextView() {
        return mRightTextView;
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until an Activity appears. The loop ends at the first context that
        // is not a wrapper and then returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
