/*
 * Runs a three-level province, city and county picker: one RecyclerView per level is a page in a
 * ViewPager, below three tab labels with an indicator that slides to the current tab. Picking an
 * item fills the next level's list, resets lower selections, grows the pager and switches to the
 * next page; when that level is empty, or the pick is a county, a real tap reports the chosen
 * objects and indices to OnAddressSelectedListener and then calls the close listener.
 * getSelectedArea replays picks with a null view, which moves through the levels without reporting
 * or closing.
 */
package com.garretro.order.address.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garretro.base.bean.order.City;
import com.garretro.base.bean.order.Province;
import com.garretro.base.utils.DisplayUtil;
import com.garretro.order.R;
import com.garretro.order.address.OnAddressSelectedListener;
import com.garretro.order.address.OnItemClickListener;
import com.garretro.order.address.adapter.AddressPagerAdapter;
import com.garretro.order.address.adapter.CityAdapter;
import com.garretro.order.address.adapter.CountyAdapter;
import com.garretro.order.address.adapter.ProvinceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: 地址选择器
 * @Package com.garretro.order.address.dialog
 */
public class AddressSelector {

    /**
     * Marks a level with no selection; the adapters also use -1 for no highlighted row.
     */
    private static final int INDEX_INVALID = -1;

    /**
     * These values are also ViewPager page positions and indices into mAreaViews.
     */
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * 12dp in pixels: the indicator is inset this far from each side of its tab.
     */
    private final int dip12;
    private View addressSelectView;

    private ImageView ivClose;
    private TextView tvProvince;
    private TextView tvCity;
    private TextView tvCounty;
    private View mIndicator;
    private ViewPager mAddressVp;

    private AddressPagerAdapter mPagerAdapter;
    /**
     * Always the three level views in order; the pager adapter holds only the first one, two or
     * three of them.
     */
    private ArrayList<RecyclerView> mAreaViews;

    /**
     * Current level; at setup it is 0, so the pager starts with only the province page.
     */
    private int tabIndex = INDEX_TAB_PROVINCE;
    private int provinceIndex = INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int countyIndex = INDEX_INVALID;

    /**
     * These list objects are handed to the adapters once and never replaced, so they are cleared
     * and refilled in place to keep each adapter seeing the current data.
     */
    private List<Province> provinces = new ArrayList<>();
    private List<City> cities = new ArrayList<>();
    private List<String> counties = new ArrayList<>();

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CountyAdapter countyAdapter;
    /**
     * Province pick; a null view means a replay from getSelectedArea, which never reaches
     * callbackListener.
     */
    private OnItemClickListener<Province> provinceOnItemClickListener = new OnItemClickListener<Province>() {
        @Override
        public void onItemClick(View view, int position, Province province) {
            if (provinceIndex != position) {
                Province item = provinces.get(position);
                tvProvince.setText(item.getProvince());
                tvCity.setText(mContext.getString(R.string.pls_select));//当前的city应该显示请选择
                tvCounty.setText(mContext.getString(R.string.pls_select));//当前的county应该显示请选择
                provinceIndex = position;
                cityIndex = INDEX_INVALID;//第二次选择province后，之前选择的city无效了，所以需要重置
                countyIndex = INDEX_INVALID;//第二次选择province后，之前选择的county无效了，所以需要重置
                provinceAdapter.setSelectPosition(provinceIndex);
                // The chosen province's cities are copied into the shared list the city adapter
                // displays.
                List<City> cityList = item.getCity();
                cities.clear();
                cities.addAll(cityList);
                // cityIndex is now -1, so this clears any earlier city highlight and redraws.
                cityAdapter.setSelectPosition(cityIndex);
                // Empties the county list so no page shows counties of the previous city.
                clearData(counties, countyAdapter);

                // Example: a province with cities cuts the pager to pages 0 and 1 and jumps to the
                // city tab; one without cities reports just the province, with null city and
                // county, and closes, but only on a real tap.
                if (listNotEmpty(cityList)) {
                    mPagerAdapter.clear();
                    for (int i = 0; i < 2; i++) {
                        mPagerAdapter.add(mAreaViews.get(i));
                    }
                    // POSITION_NONE in the pager adapter makes this rebuild the pages to the new
                    // count.
                    mPagerAdapter.notifyDataSetChanged();

                    // Called directly; the tab handlers ignore their view argument.
                    clickCity.onClick(null);
                } else if (view != null) {
                    callbackListener();
                }
            } else {
                // Tapping the already chosen province keeps its cities and only returns to the
                // city tab, or on a real tap reports again when it has none.
                if (listNotEmpty(cities)) {
                    clickCity.onClick(null);
                } else if (view != null) {
                    callbackListener();
                }
            }
        }
    };

    /**
     * City pick, the same steps one level down: a city with counties opens all three pages and
     * moves to the county tab.
     */
    private OnItemClickListener<City> cityOnItemClickListener = new OnItemClickListener<City>() {
        @Override
        public void onItemClick(View view, int position, City city) {
            if (position != cityIndex) {
                City item = cities.get(position);
                tvCity.setText(item.getCityName());
                tvCounty.setText(mContext.getString(R.string.pls_select));//当前的county应该显示请选择
                cityIndex = position;
                countyIndex = INDEX_INVALID;//第二次选择city后，之前选择的county无效了，所以需要重置
                cityAdapter.setSelectPosition(cityIndex);
                List<String> countyList = item.getCounty();
                counties.clear();
                counties.addAll(countyList);
                countyAdapter.setSelectPosition(countyIndex);

                if (listNotEmpty(countyList)) {
                    mPagerAdapter.clear();
                    for (int i = 0; i < 3; i++) {
                        mPagerAdapter.add(mAreaViews.get(i));
                    }
                    mPagerAdapter.notifyDataSetChanged();

                    clickCounty.onClick(null);
                } else if (view != null) {
                    callbackListener();
                }
            } else {
                if (listNotEmpty(counties)) {
                    clickCounty.onClick(null);
                } else if (view != null) {
                    callbackListener();
                }
            }
        }
    };

    private OnItemClickListener<String> countyOnItemClickListener = new OnItemClickListener<String>() {
        @Override
        public void onItemClick(View view, int position, String st) {
            // The last level: a new county is recorded and highlighted, and any real tap, even on
            // the county already chosen, reports and closes.
            if (position != countyIndex) {
                String item = counties.get(position);
                tvCounty.setText(item);
                countyIndex = position;
                countyAdapter.setSelectPosition(countyIndex);
            }

            if (view != null) {
                callbackListener();
            }
        }
    };

    /**
     * Tab label handlers; the item handlers also call these with null to switch tabs.
     */
    private View.OnClickListener clickProvince = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeTabIndex(INDEX_TAB_PROVINCE);
        }
    };

    private View.OnClickListener clickCity = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeTabIndex(INDEX_TAB_CITY);
        }
    };

    private View.OnClickListener clickCounty = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changeTabIndex(INDEX_TAB_COUNTY);
        }
    };

    private View.OnClickListener clickClose = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialogCloseListener != null) {
                dialogCloseListener.dialogClose();
            }
        }
    };

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;

    public AddressSelector(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        dip12 = DisplayUtil.dip2px(mContext, 12.0F);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent; AddressDialog sets it as its content view.
        addressSelectView = inflater.inflate(R.layout.address_selector, null);
        ivClose = addressSelectView.findViewById(R.id.iv_colse);
        tvProvince = addressSelectView.findViewById(R.id.tvProvince);
        tvCity = addressSelectView.findViewById(R.id.tvCity);
        tvCounty = addressSelectView.findViewById(R.id.tvCounty);
        mIndicator = addressSelectView.findViewById(R.id.indicator);
        mAddressVp = addressSelectView.findViewById(R.id.addressVp);

        tvProvince.setOnClickListener(clickProvince);
        tvCity.setOnClickListener(clickCity);
        tvCounty.setOnClickListener(clickCounty);
        ivClose.setOnClickListener(clickClose);

        // The three level views must exist before setupViewPager reads mAreaViews.
        mAreaViews = new ArrayList<>();
        initRecyclerView();
        setupViewPager();
        updateIndicator();
    }

    private void setupViewPager() {
        mPagerAdapter = new AddressPagerAdapter();
        // tabIndex is still 0 here, so one page is added.
        for (int i = 0; i <= tabIndex; i++) {
            mPagerAdapter.add(mAreaViews.get(i));
        }

        mAddressVp.setAdapter(mPagerAdapter);
        mAddressVp.setCurrentItem(0);
        mAddressVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to a page makes that level the current tab.
                changeTabIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds one view per level, index 0 to 2, each adapter bound to its shared list and click
     * handler.
     */
    private void initRecyclerView() {
        mAreaViews.clear();
        for (int i = 0; i < 3; i++) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);

            if (i == INDEX_TAB_PROVINCE) {
                provinceAdapter = new ProvinceAdapter(provinces);
                provinceAdapter.setOnItemClickListener(provinceOnItemClickListener);
                recyclerView.setAdapter(provinceAdapter);
            } else if (i == INDEX_TAB_CITY) {
                cityAdapter = new CityAdapter(cities);
                cityAdapter.setOnItemClickListener(cityOnItemClickListener);
                recyclerView.setAdapter(cityAdapter);
            } else {
                countyAdapter = new CountyAdapter(counties);
                countyAdapter.setOnItemClickListener(countyOnItemClickListener);
                recyclerView.setAdapter(countyAdapter);
            }
            mAreaViews.add(recyclerView);
        }
    }

    private void changeTabIndex(int index) {
        // Switches page without smooth scrolling, then refreshes the tabs and indicator for the
        // new level.
        mAddressVp.setCurrentItem(index, false);
        tabIndex = index;

        updateTabsVisibility();
        updateIndicator();
    }

    private void updateTabsVisibility() {
        // A tab shows only when its level has data; the current tab is disabled so it ignores
        // taps.
        tvProvince.setVisibility(listNotEmpty(provinces) ? View.VISIBLE : View.GONE);
        tvCity.setVisibility(listNotEmpty(cities) ? View.VISIBLE : View.GONE);
        tvCounty.setVisibility(listNotEmpty(counties) ? View.VISIBLE : View.GONE);

        tvProvince.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        tvCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        tvCounty.setEnabled(tabIndex != INDEX_TAB_COUNTY);
    }

    private void updateIndicator() {
        // Posted to run later on the view's message queue rather than inside this call, so the
        // tab's x and measured width are read after the text and visibility updates above.
        addressSelectView.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        buildIndicatorAnimatorTowards(tvProvince).start();
                        break;
                    case INDEX_TAB_CITY:
                        buildIndicatorAnimatorTowards(tvCity).start();
                        break;
                    case INDEX_TAB_COUNTY:
                        buildIndicatorAnimatorTowards(tvCounty).start();
                        break;
                }
            }
        });
    }

    private AnimatorSet buildIndicatorAnimatorTowards(TextView tv) {
        // Example: with dip12 at 30 px, a tab at x 100 with measured width 80 moves the indicator
        // to x 130 and animates its width to 20, so it sits 30 px in from each edge.
        ObjectAnimator position = ObjectAnimator.ofFloat(mIndicator, "X", mIndicator.getX(), tv.getX() + dip12);
        final ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
        // Width is changed by setting layout params on each frame, starting from the indicator's
        // current width.
        ValueAnimator width = ValueAnimator.ofInt(params.width, tv.getMeasuredWidth() - dip12 * 2);
        width.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.width = (int) animation.getAnimatedValue();
                mIndicator.setLayoutParams(params);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.playTogether(position, width);
        return set;
    }

    /**
     * Builds the result from the stored indices: a level left at -1 is passed as null with index
     * -1. The close listener is called whether or not a result listener is set.
     */
    private void callbackListener() {
        if (listener != null) {
            Province province = null;
            City city = null;
            String county = null;
            if (provinces != null && provinceIndex != INDEX_INVALID)
                province = provinces.get(provinceIndex);
            if (cities != null && cityIndex != INDEX_INVALID)
                city = cities.get(cityIndex);
            if (counties != null && countyIndex != INDEX_INVALID)
                county = counties.get(countyIndex);

            listener.onAddressSelected(province, provinceIndex, city, cityIndex, county, countyIndex);
        }

        if (dialogCloseListener != null) {
            dialogCloseListener.dialogClose();
        }
    }

    public View getView() {
        return addressSelectView;
    }

    /**
     * Presets a selection by replaying picks level by level, each with a null view; it stops at
     * the first index that is negative or out of range. Example: with at least three provinces,
     * (2, -1, 0) selects province 2 and, if it has cities, shows the city tab, and the county
     * index is ignored.
     */
    public void getSelectedArea(int provinceIndex, int cityIndex, int countyIndex) {
        if (provinceIndex > INDEX_INVALID && listNotEmpty(provinces) && provinceIndex < provinces.size()) {
            Province province = provinces.get(provinceIndex);
            provinceOnItemClickListener.onItemClick(null, provinceIndex, province);
            List<City> cityList = province.getCity();
            if (cityIndex > INDEX_INVALID && listNotEmpty(cityList) && cityIndex < cityList.size()) {
                City city = cityList.get(cityIndex);
                cityOnItemClickListener.onItemClick(null, cityIndex, city);
                List<String> countyList = city.getCounty();
                if (countyIndex > INDEX_INVALID && listNotEmpty(countyList) && countyIndex < countyList.size()) {
                    String county = countyList.get(countyIndex);
                    countyOnItemClickListener.onItemClick(null, countyIndex, county);
                }
            }
        }
    }

    /**
     * Refills the list the province adapter already holds; must precede getSelectedArea, which
     * checks indices against it.
     */
    public void setProvinceDatas(List<Province> datas) {
        provinces.clear();
        provinces.addAll(datas);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener dismissListener) {
        dialogCloseListener = dismissListener;
    }

    public static boolean listIsEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean listNotEmpty(List list) {
        return list != null && list.size() > 0;
    }

    /**
     * Clears the given list in place and redraws its adapter.
     */
    private void clearData(List list, RecyclerView.Adapter adapter) {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Called to close the picker: from the close icon and at the end of callbackListener.
     */
    public interface OnDialogCloseListener {
        void dialogClose();
    }
}
