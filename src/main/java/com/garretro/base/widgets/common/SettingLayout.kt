/*
 * Builds a settings row in code: a title on the left (optionally with an icon and a subtitle), a
 * text on the right (optionally with an icon and a sub text), and an optional divider along the
 * bottom. The constructor's init block calls init(), which copies XML attributes into the private
 * fields, recycles the TypedArray, and then builds the left side, the right side and the divider
 * in that order. The divider can anchor to the id R.id.sl_tv_title, which the left side always
 * assigns. The public setters change the child views afterwards, and they do nothing when the view
 * they target was never created.
 */
package com.garretro.base.widgets.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.garretro.base.R

class SettingLayout @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Null means the attribute was absent, and then setupLine adds no divider at all.
     */
    private var mLineHeight: Int? = null
    private var mLineColor: Int = DEFAULT_LINE_COLOR
    /**
     * Null leaves the divider's left margin at the LayoutParams default of 0.
     * DEFAULT_LINE_MARGIN_LEFT only applies as the fallback when the attribute is present.
     */
    private var mLineMarginLeft: Int? = null
    private var mLineMarginRight: Int? = null
    private var mLineAlignTitle: Boolean = false
    /**
     * Picks between the two right-side layouts built in setupRight.
     */
    private var mHasSubRight = false
    private var mRightText: String? = null
    private var mRightTextSize: Float = DEFAULT_RIGHT_TEXT_SIZE
    private var mRightTextColor: Int = DEFAULT_RIGHT_TEXT_COLOR
    private var mSubRightText: String? = null
    private var mSubRightTextSize: Float = DEFAULT_SUB_RIGHT_TEXT_SIZE
    private var mSubRightTextColor: Int = DEFAULT_SUB_RIGHT_TEXT_COLOR
    /**
     * Converted from dp to pixels once, at construction, and truncated by toInt. For example, 20dp
     * at density 2.0 becomes 40 px, and at density 1.5 it becomes 30 px.
     */
    private var mRightTextMarginRight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RIGHT_MARGIN_RIGHT, resources.displayMetrics).toInt()
    private var mRightIcon: Drawable? = null

    private var mSubRightMarginTop: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SUB_RIGHT_MARGIN_TOP, resources.displayMetrics).toInt()

    private var mTitleText: String? = null
    private var mTitleTextSize: Float = DEFAULT_TITLE_TEXT_SIZE
    private var mTitleTextColor: Int = DEFAULT_TITLE_TEXT_COLOR
    private var mTitleMarginLeft: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TITLE_MARGIN_LEFT, resources.displayMetrics).toInt()
    private var mTitleIcon: Drawable? = null
    private var mRightIconPadding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RIGHT_ICON_PADDING, resources.displayMetrics).toInt()
    private var mTitleIconPadding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TITLE_ICON_PADDING, resources.displayMetrics).toInt()
    /**
     * Picks between the two left-side layouts and also decides which view setTitleIcon changes.
     */
    private var mHasSubTitle: Boolean = false
    private var mSubTitleText: String? = null
    private var mSubTitleTextColor: Int = DEFAULT_SUB_TITLE_TEXT_COLOR
    private var mSubTitleTextSize: Float = DEFAULT_SUB_TITLE_TEXT_SIZE
    private var mSubTitleTopMargin: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SUB_TITLE_MARGIN_TOP, resources.displayMetrics).toInt()

    /**
     * Created by setupRight in both of its branches, so it is non-null after construction.
     */
    private var tvRight: TextView? = null
    /**
     * Created only when mHasSubRight is true. Otherwise it stays null and the sub-right setters
     * have no effect.
     */
    private var tvSubRight: TextView? = null

    /**
     * Created only in subtitle mode when a title icon was given.
     */
    private var leftIv: ImageView? = null
    private var tvTitle: TextView? = null
    /**
     * Created only in subtitle mode.
     */
    private var tvSubTitle: TextView? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The fields above
     * therefore hold their defaults before init() overwrites them from attributes. A field
     * declared below this block would be reset to its initializer after init() had run.
     */
    init {
        init()
    }

    /**
     * Colors are parsed once. The float dimensions are dp values converted with applyDimension
     * where they are used, with two exceptions: DEFAULT_LINE_HEIGHT is converted as px, and the
     * text sizes reach setTextSize unscaled as pixel values.
     */
    companion object {
        /**
         * 默认分割线高度
         */
        const val DEFAULT_LINE_HEIGHT = 1f
        /**
         * 默认分割线颜色
         */
        val DEFAULT_LINE_COLOR = Color.parseColor("#DEDEDE")
        /**
         * 默认分割线左边距
         */
        const val DEFAULT_LINE_MARGIN_LEFT = 20f
        /**
         * 默认右边显示的内容的颜色
         */
        val DEFAULT_RIGHT_TEXT_COLOR = Color.parseColor("#1E2629")
        /**
         * 默认右边显示的内容的文字大小
         */
        const val DEFAULT_RIGHT_TEXT_SIZE = 12f
        /**
         * 默认右边内容右边距大小
         */
        const val DEFAULT_RIGHT_MARGIN_RIGHT = 20f
        /**
         * 默认右边内容为icon时图标的内边距
         */
        const val DEFAULT_RIGHT_ICON_PADDING = 6f
        /**
         * 默认副标题颜色
         */
        val DEFAULT_SUB_RIGHT_TEXT_COLOR = Color.parseColor("#1E2629")
        /**
         * 默认副标题大小
         */
        const val DEFAULT_SUB_RIGHT_TEXT_SIZE = 10f
        /**
         * 默认副标题margin top大小
         */
        const val DEFAULT_SUB_RIGHT_MARGIN_TOP = 2f
        /**
         * 默认标题内容颜色
         */
        val DEFAULT_TITLE_TEXT_COLOR = Color.parseColor("#585858")
        /**
         * 默认标题内容字体大小
         */
        const val DEFAULT_TITLE_TEXT_SIZE = 14f
        /**
         * 默认标题内容左边距
         */
        const val DEFAULT_TITLE_MARGIN_LEFT = 20f
        /**
         * 默认标题图片内边距
         */
        const val DEFAULT_TITLE_ICON_PADDING = 10f
        /**
         * 默认描述文件颜色
         */
        val DEFAULT_SUB_TITLE_TEXT_COLOR = Color.parseColor("#b8b8b8")
        /**
         * 默认描述文件大小
         */
        const val DEFAULT_SUB_TITLE_TEXT_SIZE = 12f
        /**
         * 默认描述文件与标题之间的marginTop大小
         */
        const val DEFAULT_SUB_TITLE_MARGIN_TOP = 1f
        /**
         * 默认分隔线是否和标题对其
         */
        const val DEFAULT_LINE_ALIGN_TITLE = false
    }

    private fun init() {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingLayout)
        // getIndex yields only the attributes actually set on the view, so every absent attribute
        // leaves its field at the initial value. The fallback passed to each getter is only used
        // when a set value cannot be read.
        for (index in (0 until typedArray.indexCount).map { typedArray.getIndex(it) }) {
            when (index) {
                // The fallback is converted with COMPLEX_UNIT_PX, so 1f stays 1 px at any density.
                R.styleable.SettingLayout_sl_lineHeight -> mLineHeight = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, DEFAULT_LINE_HEIGHT, resources.displayMetrics).toInt())
                R.styleable.SettingLayout_sl_lineColor -> mLineColor = typedArray.getColor(index, DEFAULT_LINE_COLOR)
                R.styleable.SettingLayout_sl_lineMarginLeft -> mLineMarginLeft = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_MARGIN_LEFT, resources.displayMetrics).toInt())
                R.styleable.SettingLayout_sl_lineMarginRight -> mLineMarginRight = typedArray.getDimensionPixelSize(index, 0)
                R.styleable.SettingLayout_sl_lineAlignTitle -> mLineAlignTitle = typedArray.getBoolean(index, DEFAULT_LINE_ALIGN_TITLE)

                // The current field value (false) serves as the fallback, so a read failure leaves
                // the feature off.
                R.styleable.SettingLayout_sl_hasSubRight -> mHasSubRight = typedArray.getBoolean(index, mHasSubRight)
                R.styleable.SettingLayout_sl_rightIcon -> mRightIcon = typedArray.getDrawable(index)
                R.styleable.SettingLayout_sl_rightIconPadding -> mRightIconPadding = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RIGHT_ICON_PADDING, resources.displayMetrics).toInt())

                R.styleable.SettingLayout_sl_right -> mRightText = typedArray.getString(index)
                // getDimension returns pixels, which setupRight applies with COMPLEX_UNIT_PX. When
                // the attribute is absent, the 12f default is used as 12 px.
                R.styleable.SettingLayout_sl_rightSize -> mRightTextSize = typedArray.getDimension(index, DEFAULT_RIGHT_TEXT_SIZE)
                R.styleable.SettingLayout_sl_rightColor -> mRightTextColor = typedArray.getColor(index, DEFAULT_RIGHT_TEXT_COLOR)
                R.styleable.SettingLayout_sl_rightMarginRight -> mRightTextMarginRight = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RIGHT_MARGIN_RIGHT, resources.displayMetrics).toInt())

                R.styleable.SettingLayout_sl_subRight -> mSubRightText = typedArray.getString(index)
                R.styleable.SettingLayout_sl_subRightSize -> mSubRightTextSize = typedArray.getDimension(index, DEFAULT_RIGHT_TEXT_SIZE)
                R.styleable.SettingLayout_sl_subRightColor -> mSubRightTextColor = typedArray.getColor(index, DEFAULT_RIGHT_TEXT_COLOR)
                // The fallback is the already-converted field value, which is 2dp in pixels.
                R.styleable.SettingLayout_sl_subRightMarginTop -> mSubRightMarginTop = typedArray.getDimensionPixelSize(index, mSubRightMarginTop)

                R.styleable.SettingLayout_sl_title -> mTitleText = typedArray.getString(index)
                R.styleable.SettingLayout_sl_titleColor -> mTitleTextColor = typedArray.getColor(index, DEFAULT_TITLE_TEXT_COLOR)
                R.styleable.SettingLayout_sl_titleSize -> mTitleTextSize = typedArray.getDimension(index, DEFAULT_TITLE_TEXT_SIZE)
                R.styleable.SettingLayout_sl_titleIcon -> mTitleIcon = typedArray.getDrawable(index)
                R.styleable.SettingLayout_sl_titleIconPadding -> mTitleIconPadding = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TITLE_ICON_PADDING, resources.displayMetrics).toInt())
                R.styleable.SettingLayout_sl_titleMarginLeft -> mTitleMarginLeft = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TITLE_MARGIN_LEFT, resources.displayMetrics).toInt())

                R.styleable.SettingLayout_sl_hasSubTitle -> mHasSubTitle = typedArray.getBoolean(index, mHasSubTitle)
                R.styleable.SettingLayout_sl_subTitle -> mSubTitleText = typedArray.getString(index)
                R.styleable.SettingLayout_sl_subTitleColor -> mSubTitleTextColor = typedArray.getColor(index, DEFAULT_SUB_TITLE_TEXT_COLOR)
                R.styleable.SettingLayout_sl_subTitleSize -> mSubTitleTextSize = typedArray.getDimension(index, DEFAULT_SUB_TITLE_TEXT_SIZE)
                R.styleable.SettingLayout_sl_subTitleMarginTop -> mSubTitleTopMargin = typedArray.getDimensionPixelSize(index, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SUB_TITLE_MARGIN_TOP, resources.displayMetrics).toInt())
            }
        }

        // The TypedArray goes back to the system pool here, so every value must already be copied
        // into fields.
        typedArray.recycle()

        // The left side is built first, which gives a child the id R.id.sl_tv_title before the
        // divider's ALIGN_LEFT rule refers to it.
        setupLinearLayout()

        setupRight()

        // The divider is added last, so it is drawn above the other children where they overlap at
        // the bottom.
        setupLine()
    }

    /**
     * Draws nothing when the height attribute was absent, zero or negative. Otherwise it pins a
     * full-width bar of that height to the parent's bottom.
     */
    private fun setupLine() {
        val height = mLineHeight
        if (height != null && height > 0) {
            val view = View(context)
            view.setBackgroundColor(mLineColor)

            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

            mLineMarginLeft?.run { layoutParams.leftMargin = this }

            mLineMarginRight?.run { layoutParams.rightMargin = this }

            // With ALIGN_LEFT, RelativeLayout places the divider's left edge at the anchor's left
            // edge plus leftMargin. If the title starts at 40 px and the line margin is 10 px, the
            // line starts at 50 px. The right margin still trims the far end.
            if (mLineAlignTitle) {
                // The anchor is the title TextView without a subtitle, or the vertical column in
                // subtitle mode.
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.sl_tv_title)
            }

            view.layoutParams = layoutParams

            addView(view)
        }
    }

    /**
     * Builds the right text in one of two forms. With a sub text, the icon is a separate ImageView
     * at the parent's right edge, the main text sits to its left, and the sub text sits under the
     * main text. Without a sub text, the icon is drawn inside the main text.
     */
    private fun setupRight() {
        tvRight = TextView(context)
        tvRight?.id = R.id.sl_tv_right
        tvRight?.text = mRightText
        tvRight?.setTextColor(mRightTextColor)
        tvRight?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        if (mHasSubRight) {
            // With a sub text the icon is a separate view so both texts can sit to its left
            if (mRightIcon != null) {
                val rightArrow = ImageView(context)
                rightArrow.id = R.id.sl_iv_arrow
                rightArrow.setImageDrawable(mRightIcon)
                val arrowParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                arrowParams.addRule(RelativeLayout.CENTER_VERTICAL)
                arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                arrowParams.rightMargin = mRightTextMarginRight
                rightArrow.layoutParams = arrowParams
                addView(rightArrow)
            }
            // Only the main text is centered vertically, and the sub text hangs below it. The pair
            // therefore sits lower than the row's centre.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            if (mRightIcon != null) {
                // This anchor exists only because the same null check above created the ImageView,
                // so both checks must stay in step.
                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.sl_iv_arrow)
                // Here the margin is the gap between text and icon. The icon view itself carries
                // the edge margin mRightTextMarginRight.
                layoutParams.rightMargin = mRightIconPadding
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = mRightTextMarginRight
            }
            tvRight?.layoutParams = layoutParams
            addView(tvRight)

            // The sub text gets no id because no other view anchors to it.
            tvSubRight = TextView(context)
            tvSubRight?.text = mSubRightText
            tvSubRight?.setTextColor(mSubRightTextColor)
            tvSubRight?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSubRightTextSize)
            val rightParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            rightParams.addRule(RelativeLayout.BELOW, R.id.sl_tv_right)
            // ALIGN_RIGHT lines up the right edges of the two texts, so they stay right-aligned
            // with each other when their lengths differ.
            rightParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sl_tv_right)
            rightParams.topMargin = mSubRightMarginTop
            tvSubRight?.layoutParams = rightParams
            addView(tvSubRight)
        } else {
            if (mRightIcon != null) {
                // The icon is the end-side compound drawable, separated from the text by
                // mRightIconPadding.
                tvRight?.setCompoundDrawablesWithIntrinsicBounds(null, null, mRightIcon, null)
                tvRight?.compoundDrawablePadding = mRightIconPadding
            }
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.rightMargin = mRightTextMarginRight
            tvRight?.layoutParams = layoutParams
            addView(tvRight)
        }
    }

    /**
     * Without a subtitle, a single TextView is built. With one, an optional icon ImageView is
     * followed by a vertical LinearLayout that stacks title and subtitle. The column takes the
     * sl_tv_title id so the divider can align with it.
     */
    private fun setupLinearLayout() {
        if (!mHasSubTitle) {
            setupTitleIfNotExistSubTitle()
        } else {
            // The icon takes the title's left margin, and the column then sits to its right.
            if (mTitleIcon != null) {
                leftIv = ImageView(context)
                leftIv?.id = R.id.sl_iv_left
                leftIv?.setImageDrawable(mTitleIcon)
                val leftParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                leftParams.leftMargin = mTitleMarginLeft
                leftParams.addRule(RelativeLayout.CENTER_VERTICAL)
                leftIv?.layoutParams = leftParams
                addView(leftIv)
            }

            val linearLayout = LinearLayout(context)
            linearLayout.id = R.id.sl_tv_title
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.gravity = Gravity.CENTER_VERTICAL
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            // This null check matches the one above, so RIGHT_OF always refers to an ImageView
            // that was actually added.
            if (mTitleIcon == null) {
                layoutParams.leftMargin = mTitleMarginLeft
            } else {
                // With an icon, the left margin becomes the gap between icon and text instead of
                // the distance from the parent's edge.
                layoutParams.leftMargin = mTitleIconPadding
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.sl_iv_left)
            }
            linearLayout.layoutParams = layoutParams

            // The title inside the column has no id, since the column carries sl_tv_title.
            tvTitle = TextView(context)
            tvTitle?.text = mTitleText
            tvTitle?.gravity = Gravity.CENTER
            tvTitle?.setTextColor(mTitleTextColor)
            tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize)
            val titleParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            tvTitle?.layoutParams = titleParams
            linearLayout.addView(tvTitle)

            tvSubTitle = TextView(context)
            tvSubTitle?.text = mSubTitleText
            tvSubTitle?.setTextColor(mSubTitleTextColor)
            tvSubTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSubTitleTextSize)
            val subTitleParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The top margin separates the subtitle from the title inside the column.
            subTitleParams.topMargin = mSubTitleTopMargin
            tvSubTitle?.layoutParams = subTitleParams
            linearLayout.addView(tvSubTitle)

            addView(linearLayout)
        }

    }

    /**
     * The title icon becomes the start-side compound drawable, so icon and text move together and
     * share the title's left margin.
     */
    private fun setupTitleIfNotExistSubTitle() {
        tvTitle = TextView(context)
        tvTitle?.text = mTitleText
        tvTitle?.id = R.id.sl_tv_title
        tvTitle?.gravity = Gravity.CENTER
        tvTitle?.setTextColor(mTitleTextColor)
        tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize)

        if (mTitleIcon != null) {
            tvTitle?.setCompoundDrawablesWithIntrinsicBounds(mTitleIcon, null, null, null)
            tvTitle?.run { compoundDrawablePadding = mTitleIconPadding }
        }

        val titleParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL)
        titleParams.leftMargin = mTitleMarginLeft
        tvTitle?.layoutParams = titleParams
        addView(tvTitle)
    }

    /**
     * Has no effect unless the sub text was enabled through the hasSubRight attribute, because
     * tvSubRight is otherwise null.
     */
    fun setSubRightText(subRight: String?) {
        tvSubRight?.text = subRight
    }

    /**
     * The textSize property takes sp, while init applied pixel sizes. For example, 12f becomes 24
     * px at a font scale density of 2.0.
     */
    fun setSubRightTextSize(size: Float) {
        tvSubRight?.textSize = size
    }

    fun setSubRightTextColor(@ColorInt color: Int) {
        tvSubRight?.setTextColor(color)
    }

    /**
     * Uses sp like the other textSize setters. Outside subtitle mode it does nothing, because
     * tvSubTitle is null.
     */
    fun setSubTitleTextSize(size: Float) {
        tvSubTitle?.textSize = size
    }

    fun setSubTitleColor(@ColorInt color: Int) {
        tvSubTitle?.setTextColor(color)
    }

    /**
     * Has no effect outside subtitle mode.
     */
    fun setSubTitleText(title: String?) {
        tvSubTitle?.text = title
    }

    fun setSubTitleText(@StringRes titleRes: Int) {
        tvSubTitle?.setText(titleRes)
    }

    /**
     * Always sets the end-side compound drawable of tvRight, in either layout. The ImageView
     * created in sub-text mode is not touched. The spacing is whatever compoundDrawablePadding
     * init set, which is mRightIconPadding only if an icon came from XML in the layout without a
     * sub text.
     */
    fun setRightIcon(@DrawableRes right: Int) {
        tvRight?.setCompoundDrawablesWithIntrinsicBounds(0, 0, right, 0)
    }

    /**
     * Same behavior as the resource overload, with a Drawable supplied directly.
     */
    fun setRightIcon(right: Drawable) {
        tvRight?.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null)
    }

    /**
     * The size is in sp, not in the pixels used at construction.
     */
    fun setRightTextSize(size: Float) {
        tvRight?.textSize = size
    }

    fun setRightTextColor(@ColorInt color: Int) {
        tvRight?.setTextColor(color)
    }

    fun setRightText(text: String?) {
        tvRight?.text = text
    }

    fun setRightText(@StringRes titleRes: Int) {
        tvRight?.setText(titleRes)
    }

    /**
     * Routes by the layout mode. Without a subtitle, the icon becomes the title's start compound
     * drawable. In subtitle mode it goes to leftIv, which exists only if a title icon was given in
     * XML, so the call otherwise does nothing.
     */
    fun setTitleIcon(@DrawableRes left: Int) {
        if (!mHasSubTitle) {
            tvTitle?.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0)
        } else {
            leftIv?.setImageResource(left)
        }
    }

    /**
     * Same routing as the resource overload, with a Drawable supplied directly.
     */
    fun setTitleIcon(left: Drawable) {
        if (!mHasSubTitle) {
            tvTitle?.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null)
        } else {
            leftIv?.setImageDrawable(left)
        }
    }

    /**
     * The size is in sp. In subtitle mode this changes the title inside the column, not the
     * subtitle.
     */
    fun setTitleSize(size: Float) {
        tvTitle?.textSize = size
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        tvTitle?.setTextColor(color)
    }

    /**
     * tvTitle exists in both layouts, so the text setters always take effect.
     */
    fun setTitleText(title: String?) {
        tvTitle?.text = title
    }

    fun setTitleText(@StringRes titleRes: Int) {
        tvTitle?.setText(titleRes)
    }
}
