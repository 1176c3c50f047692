/*
 * Toolbar that can replace the standard title with its own centered title, or a centered title and
 * subtitle stacked vertically. It also keeps always-shown right-hand menu items addressed by
 * position. XML attributes, read once at construction, decide which title views to build and
 * whether to add a first right item. When the custom title view exists, it takes over title text
 * and color calls; otherwise those go to the base Toolbar. Right items share one group and take
 * increasing ids and decreasing order values from two counters that clearMenu resets. Clicks are
 * reported as a menu position.
 */
package com.garretro.base.widgets.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YcToolbar extends Toolbar {

    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    //title 和subtitle
    private CharSequence mTitle;
    private CharSequence mSubTitle;
    /**
     * Text appearance resource ids; 0 means none was given, and the view keeps its default style.
     */
    private int mTitleTextAppearance;
    private int mSubtitleTextAppearance;
    private boolean mHasTitle;
    private boolean mHasSubTitle;

    //right keys
    private boolean mRightShow;
    private Drawable mRightIcon;
    private String mRightText;
    /**
     * Order given to the next right item; it counts down from 101, and since the menu sorts lower
     * order first, the newest item takes position 0.
     */
    private int mOrderInCategory;
    /**
     * Id of the last right item added; each new item takes the next value.
     */
    private int mCurrentId;
    private final int ORDER_IN_MAX_CATEGORY = 101;
    private YcToolbar.OnRightMenuClickListener mOnRightMenuClickListener;

    public YcToolbar(Context context) {
        this(context, null);
    }

    public YcToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public YcToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Custom attributes are read inside try-finally so the TypedArray is recycled even if
        // reading fails.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.garretro.base.R.styleable.YcToolbar);
        try {
            mHasTitle = ta.getBoolean(com.garretro.base.R.styleable.YcToolbar_tb_has_title, false);
            mTitle = ta.getString(com.garretro.base.R.styleable.YcToolbar_tb_title_text);
            mHasSubTitle = ta.getBoolean(com.garretro.base.R.styleable.YcToolbar_tb_has_subtitle, false);
            mSubTitle = ta.getString(com.garretro.base.R.styleable.YcToolbar_tb_sub_title_text);
            mRightShow = ta.getBoolean(com.garretro.base.R.styleable.YcToolbar_tb_right_show, false);
            mRightText = ta.getString(com.garretro.base.R.styleable.YcToolbar_tb_right_text);
            mRightIcon = ta.getDrawable(com.garretro.base.R.styleable.YcToolbar_tb_right_icon);
        } finally {
            ta.recycle();
        }

        // Title and subtitle appearances are read from the standard Toolbar attributes, so the
        // centered views use the same styling attributes as a normal title.
        TypedArray appearanceArray = context.obtainStyledAttributes(attrs, com.garretro.base.R.styleable.Toolbar);
        try {
            mTitleTextAppearance = appearanceArray.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);
            mSubtitleTextAppearance = appearanceArray.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0);
        } finally {
            appearanceArray.recycle();
        }
        // Counters start from the same base values that clearMenu restores.
        mOrderInCategory = ORDER_IN_MAX_CATEGORY;
        mCurrentId = Ids.Toolbar_Right_Item;
        setupTitleSubtitle();
        // addMenuItem also checks mRightShow, so at construction only the XML switch decides
        // whether this first item appears.
        if (mRightShow) {
            addMenuItem(mRightText, mRightIcon);
        }
    }

    private void setupTitleSubtitle() {
        // A subtitle without a title builds nothing custom; the subtitle flag matters only
        // together with the title flag.
        if (mHasTitle && mHasSubTitle) {
            addTitleSubTitle();
        } else if (mHasTitle) {
            addTitleView();
        }
    }

    private void initTitleView() {
        mTitleTextView = new AppCompatTextView(getContext());
        mTitleTextView.setSingleLine();
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTextView.setGravity(Gravity.CENTER);
        if (mTitleTextAppearance != 0) {
            mTitleTextView.setTextAppearance(getContext(), mTitleTextAppearance);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTitleTextView.setText(mTitle);
        }
    }

    private void initSubTitleView() {
        mSubtitleTextView = new AppCompatTextView(getContext());
        mSubtitleTextView.setSingleLine();
        mSubtitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mSubtitleTextView.setGravity(Gravity.CENTER);
        if (mSubtitleTextAppearance != 0) {
            mSubtitleTextView.setTextAppearance(getContext(), mSubtitleTextAppearance);
        }

        if (!TextUtils.isEmpty(mSubTitle)) {
            mSubtitleTextView.setText(mSubTitle);
        }
    }

    private void addTitleView() {
        initTitleView();
        // super.generateDefaultLayoutParams gives Toolbar layout params, whose gravity centers the
        // custom title within the bar.
        LayoutParams layoutParams = super.generateDefaultLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        addView(mTitleTextView, layoutParams);
    }

    private void addTitleSubTitle() {
        // The vertical LinearLayout holds the title above the subtitle, each wrapping its content
        // and centered horizontally, and the whole block is centered in the bar.
        LinearLayout titleView = new LinearLayout(getContext());
        titleView.setOrientation(LinearLayout.VERTICAL);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams lParams = super.generateDefaultLayoutParams();
        lParams.gravity = Gravity.CENTER;

        initTitleView();
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleTextView.setLayoutParams(titleParams);
        titleView.addView(mTitleTextView);

        initSubTitleView();
        LinearLayout.LayoutParams subTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubtitleTextView.setLayoutParams(subTitleParams);
        titleView.addView(mSubtitleTextView);
        addView(titleView, lParams);
    }

    @Override
    public void setSubtitleTextColor(@ColorInt int color) {
        // Color goes to the custom subtitle view when it was built, otherwise to the base
        // Toolbar's own subtitle.
        if (mSubtitleTextView != null) {
            mSubtitleTextView.setTextColor(color);
        } else {
            super.setSubtitleTextColor(color);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (mTitleTextView != null) {
            mTitleTextView.setTextColor(color);
        } else {
            super.setTitleTextColor(color);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The text is stored even when the base title is used, so mTitle always holds the latest
        // title.
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        // The resource is resolved to a string first, so the custom view and mTitle get text
        // rather than an id.
        mTitle = getResources().getString(resId);
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        } else {
            super.setTitle(resId);
        }
    }

    public void setShowRight(boolean showRight) {
        // Only affects later addMenuItem calls; items already in the menu stay as they are.
        this.mRightShow = showRight;
    }

    public void setOnRightMenuClickListener(OnRightMenuClickListener onRightMenuClickListener) {
        this.mOnRightMenuClickListener = onRightMenuClickListener;
        if (onRightMenuClickListener != null) {
            // The wrapper is installed only for a non-null listener; passing null later leaves it
            // in place, but it then returns false and leaves the click unhandled.
            setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mOnRightMenuClickListener == null) {
                        return false;
                    }
                    // The clicked item is translated to its index in the menu, or -1 if it is no
                    // longer found.
                    mOnRightMenuClickListener.onRightClick(getPosition(item));
                    return true;
                }
            });
        }
    }

    /**
     * 控制右边Menu的显示和隐藏
     * @param position menu位置
     * @param visible 是否显示
     */
    public void setMenuVisible(int position, boolean visible) {
        MenuItem item = getMenuItem(position);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    /**
     * 设置右边menu的title
     * @param position
     * @param title
     */
    public void setRightTitle(int position, String title) {
        MenuItem item = getMenuItem(position);
        if (item != null) {
            // Clearing the icon lets the title text be what the item shows.
            item.setVisible(true);
            item.setTitle(title);
            item.setIcon(null);
        }
    }

    /**
     * 设置menu的图标
     * @param position
     * @param drawable
     */
    public void setRightIcon(int position, Drawable drawable) {
        MenuItem item = getMenuItem(position);
        if (item != null) {
            item.setVisible(true);
            item.setIcon(drawable);
        }
    }

    public void clearMenu() {
        getMenu().clear();
        mOrderInCategory = ORDER_IN_MAX_CATEGORY;
        mCurrentId = Ids.Toolbar_Right_Item;
    }

    public void addMenuItem(String title, Drawable icon) {
        if (mRightShow) {
            // Pre-increment gives the first item the id Toolbar_Right_Item + 1; post-decrement
            // gives it order 101 and the next one 100, so each new item sorts in front of the
            // earlier ones.
            MenuItem item = getMenu().add(Ids.Toolbar_Right_Group, ++mCurrentId, mOrderInCategory--, title);
            if (icon != null) {
                item.setIcon(icon);
            }
            // Always shown as an action in the bar, never moved into the overflow menu.
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    public void removeMenuItem(int position) {
        MenuItem item = getMenuItem(position);
        if (item != null) {
            // Removal goes by item id and does not rewind the counters, so later items still get
            // fresh ids and lower order.
            getMenu().removeItem(item.getItemId());
        }
    }

    private MenuItem getMenuItem(int position) {
        MenuItem item = null;
        if (checkPosition(position)) {
            item = getMenu().getItem(position);
        }
        return item;
    }

    private boolean checkPosition(int position) {
        if (getMenu().size() == 0) {
            return false;
        }

        // Valid positions run from 0 to size - 1; e.g. three items accept 0, 1 and 2, and any
        // other value makes the caller do nothing.
        return position >= 0 && position <= getMenu().size() - 1;
    }

    private int getPosition(MenuItem item){
        int position = -1;
        // Linear scan matching by item id.
        for (int i=0;i<getMenu().size();i++){
            if(getMenu().getItem(i).getItemId()==item.getItemId()){
                position = i;
                break;
            }
        }
        return position;
    }

    public interface OnRightMenuClickListener {
        void onRightClick(int position);
    }


    static class Ids {
        /**
         * Group id for all right items, and the base from which their item ids count up.
         */
        static final int Toolbar_Right_Group = 0x00001111;
        static final int Toolbar_Right_Item = 0x00001000;
    }
}
