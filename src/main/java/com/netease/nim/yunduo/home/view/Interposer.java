/*
 * Builds the views, fragments, dialogs and tab navigators that the home and product-detail screens
 * take from a BaseInterposer, each from an inflated layout or a new instance. getLiveView returns
 * its layout at once and fills the pictures later from a network callback. getTabView and
 * getCommonNavigator give tabs the same title styling and line indicator. getProductDetailBenefit
 * stores the view it builds, and updatePromoteInfo later writes into that stored view, so the
 * first must run before the second. dealFunctionView turns a list of entries into a row of
 * equal-width icons, each routed by its title.
 */
package com.netease.nim.yunduo.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.galsalor.lib_author.activity.AuthorActivity;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.google.gson.Gson;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.nearby.LocationModel;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.bean.HomeLiveInfo;
import com.netease.nim.yunduo.dialog.ProductDetailBenefitDialog;
import com.netease.nim.yunduo.dialog.ProductSpecDialog;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.fragment.ShoppingCartFragment;
import com.netease.nim.yunduo.home.fragment.ExhibitionFragment;
import com.netease.nim.yunduo.home.fragment.HeadLineFragment;
import com.netease.nim.yunduo.home.fragment.LiveFragment;
import com.netease.nim.yunduo.home.fragment.VideoFragment;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.livevideo.LiveListActivity;
import com.netease.nim.yunduo.ui.nearby.NearbyStoreActivity;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.utils.DensityUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SystemUtil;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.netease.nim.yunduo.view.BaseInterposer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class Interposer extends BaseInterposer {

    /**
     * Set by each getProductDetailBenefit call and read by updatePromoteInfo. Each new call
     * replaces it, so updates go only to the most recently built benefit view, and
     * updatePromoteInfo needs at least one earlier build on this same instance.
     */
    private View productDetailBenefitView;

    /**
     * Supplies no view for this slot; callers always receive null.
     */
    @Override
    public View getLiveDelivery(Context context) {

        return null;
    }

    /**
     * Supplies no view for this slot; the click callback is not used and callers always receive
     * null.
     */
    @Override
    public View getMineView(Context context, ClickResponse clickResponse) {
        return null;
    }

    @Override
    public View getHomeView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_promote_sale, null);
        TextView time_limit_title = view.findViewById(R.id.time_limit_title);
        TextView fortune_title = view.findViewById(R.id.fortune_title);
        TextView activity_title = view.findViewById(R.id.activity_title);
        TextView goodsale_title = view.findViewById(R.id.goodsale_title);
        TextView limit_recommend_price1 = view.findViewById(R.id.limit_recommend_price1);
        TextView limit_real_price1 = view.findViewById(R.id.limit_real_price1);
        TextView limit_recommend_price2 = view.findViewById(R.id.limit_recommend_price2);
        TextView limit_real_price2 = view.findViewById(R.id.limit_real_price2);

        // setFlags replaces every paint flag rather than adding one, so anti-aliasing is set again
        // next to the strike-through. Without it the struck prices would draw without smoothing.
        limit_recommend_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        limit_recommend_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView limit_pic1 = view.findViewById(R.id.limit_pic1);
        ImageView limit_pic2 = view.findViewById(R.id.limit_pic2);
        ImageView fortune_img = view.findViewById(R.id.fortune_img);
        ImageView activity_img = view.findViewById(R.id.activity_img);
        ImageView goodsale_img = view.findViewById(R.id.goodsale_img);

        return null;
    }

    @Override
    public View getLiveView(Context context) {
        // Inflated with no parent, so the root's layout parameters are left to whoever attaches
        // the returned view.
        View liveView = LayoutInflater.from(context).inflate(R.layout.view_home_liveinfo, null);
        TextView liveTitle = liveView.findViewById(R.id.live_title);

        // The title gets the cached switch description only when the "home_live" control state is
        // on; otherwise the text from the layout stays.
        if(LocalCacheUtils.getControlState("home_live")){
            liveTitle.setText(LocalCacheUtils.getSwitchDesc("home_live"));
        }


        liveView.findViewById(R.id.live_title2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
            }
        });

        // The request is asynchronous, so liveView is returned before any data arrives. The size
        // is sent as the string "2", matching the two product images read below.
        BasePostRequest request = new BasePostRequest();
        HashMap<String, Object> map = new HashMap();
        map.put("size", "2");

        request.requestPost("https://api.example/api/index/v0/liveNavigate/app", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The catch covers a bad JSON body, a context that is not an Activity and null
                // image lists. Each of these is only printed, and the layout stays partly filled.
                try {
                    ImageView live_tag1_img = liveView.findViewById(R.id.live_tag1_img);
                    Glide.with(context).load(R.mipmap.live_tag_image).into(live_tag1_img);

                    ImageView live_tag2_img = liveView.findViewById(R.id.live_tag2_img);
                    Glide.with(context).load(R.mipmap.live_tag_image).into(live_tag2_img);

                    ImageView live_tag3_img = liveView.findViewById(R.id.live_tag3_img);
                    Glide.with(context).load(R.mipmap.live_tag_image).into(live_tag3_img);

                    // One unit is a quarter of the screen width after subtracting 46dp. For
                    // example, at 1080px wide and density 3, 46dp is 138px and (1080 - 138) / 4 =
                    // 235 with integer division. The first picture becomes 470x235 and the other
                    // two 235x235. The cast to Activity throws when the context is of another
                    // kind, and the catch below handles that.
                    int needHeight = (SystemUtil.getWidthPixels((Activity) context) - SystemUtil.dp2px(context, 46)) / 4;

                    ImageView live_pic1 = liveView.findViewById(R.id.live_pic1);
                    ImageView live_pic2 = liveView.findViewById(R.id.live_pic2);
                    ImageView live_pic3 = liveView.findViewById(R.id.live_pic3);
                    // The casts hold only while these pictures sit directly in a ConstraintLayout;
                    // any other parent makes them throw.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) live_pic1.getLayoutParams();
                    layoutParams.width = needHeight * 2;
                    layoutParams.height = needHeight;
                    live_pic1.setLayoutParams(layoutParams);

                    layoutParams = (ConstraintLayout.LayoutParams) live_pic2.getLayoutParams();
                    layoutParams.width = needHeight;
                    layoutParams.height = needHeight;
                    live_pic2.setLayoutParams(layoutParams);

                    layoutParams = (ConstraintLayout.LayoutParams) live_pic3.getLayoutParams();
                    layoutParams.width = needHeight;
                    layoutParams.height = needHeight;
                    live_pic3.setLayoutParams(layoutParams);
                    // Parsing comes after sizing, so a body that fails to parse still leaves the
                    // three pictures sized, but without images or click listeners.
                    HomeLiveInfo liveInfo = new Gson().fromJson(data, HomeLiveInfo.class);

                    // An empty or null live image falls back to the first entrance picture.
                    Glide.with(context).load(TextUtils.isEmpty(liveInfo.getLiveImage()) ? R.mipmap.img_live_entrance_1 : liveInfo.getLiveImage()).into(live_pic1);
                    // A missing product image gets the default picture, like an empty one.
                    Glide.with(context).load(liveInfo.getProductImages().size() < 1 || TextUtils.isEmpty(liveInfo.getProductImages().get(0)) ? R.mipmap.img_live_entrance_2 : liveInfo.getProductImages().get(0)).into(live_pic2);
                    // The size check guards index 1, so a list with zero or one entries uses the
                    // third default picture instead of throwing.
                    Glide.with(context).load(liveInfo.getProductImages().size() < 2 || TextUtils.isEmpty(liveInfo.getProductImages().get(1)) ? R.mipmap.img_live_entrance_3 : liveInfo.getProductImages().get(1)).into(live_pic3);
                    // All three pictures open the same live list. They get listeners only when the
                    // whole success path runs; the title link above is wired regardless.
                    live_pic1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                        }
                    });

                    live_pic2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                        }
                    });

                    live_pic3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityUtils.startActivity(new Intent(context, LiveListActivity.class));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                LogUtil.i(msg);
            }
        });

        return liveView;
    }

    @Override
    public View getTabView(FragmentActivity context, List<String> titleString) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.view_home_tab, null);
        ViewPager headlines_viewpager = tabView.findViewById(R.id.headlines_viewpager);
        MagicIndicator magic_indicator = tabView.findViewById(R.id.magic_indicator);

        magic_indicator.setBackgroundColor(Color.WHITE);
        // The caller's list is cleared and refilled in place, so the caller sees the same four
        // titles. Their order must match the fragments list built next, because pages pair with
        // titles by position.
        titleString.clear();
        titleString.add("头条");
        titleString.add("直播");
        titleString.add("视频");
        titleString.add("展会");

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HeadLineFragment.newInstance());
        fragments.add(LiveFragment.newInstance());
        fragments.add(VideoFragment.newInstance());
        fragments.add(ExhibitionFragment.newInstance());

        headlines_viewpager.setAdapter(new ViewPagerAdapter(context.getSupportFragmentManager()));

        ViewPagerAdapter adapter = new ViewPagerAdapter(context.getSupportFragmentManager());
        // indexOf returns the first match. With four distinct titles, each title maps to the
        // fragment at its own position; a repeated title would reuse the first fragment.
        for (String s : titleString) {
            adapter.addItem(fragments.get(titleString.indexOf(s)), s);
        }
        headlines_viewpager.setAdapter(adapter);

        // Adjust mode spreads the titles evenly across the indicator width instead of letting it
        // scroll.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is never null here, since it was filled above; the check only gives
                // zero tabs in that case.
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleString.get(i));
                titleView.setTextSize(14);
                titleView.setSelectedColor(context.getResources().getColor(R.color._CD0714));
                titleView.setNormalColor(context.getResources().getColor(R.color.color_999999));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is captured per title, so tapping a title moves the pager to
                        // that page.
                        headlines_viewpager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the line at the fixed 50dp width whatever the title width is.
                // The line is 4dp tall with 2dp rounded ends.
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 50));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                return linePagerIndicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Binding feeds pager scroll and selection events to the indicator, so swiping moves the
        // underline; title taps move the pager through the listeners above.
        ViewPagerHelper.bind(magic_indicator, headlines_viewpager);
        return tabView;
    }

    @Override
    public View getProductDetailBenefit(Context context, String buyCount, ProductActivityBean data, PromotionsBean promotion) {
        // Stored in the field so that a later updatePromoteInfo can change the description texts.
        productDetailBenefitView = LayoutInflater.from(context).inflate(R.layout.view_productdetail_benefit, null);
        TextView benefit_label = productDetailBenefitView.findViewById(R.id.benefit_label);
        TextView benefit_desc = productDetailBenefitView.findViewById(R.id.benefit_desc);

        // Only the first promotion is shown. An empty list keeps the layout's default texts, and a
        // null list would throw.
        if (data.promotions.size() > 0) {
            benefit_label.setText(data.promotions.get(0).typeName);
            benefit_desc.setText(data.promotions.get(0).groupTitle);
        }

        // The dialog receives the whole activity bean and the buy count rather than just the first
        // promotion. The context must be a FragmentActivity, or the cast fails on click.
        productDetailBenefitView.setOnClickListener(v -> {
            ProductDetailBenefitDialog dialog = new ProductDetailBenefitDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            bundle.putString("buyCount", buyCount);
            dialog.setArguments(bundle);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "ProductDetailBenefitDialog");
        });

        return productDetailBenefitView;
    }

    @Override
    public Fragment getShoppingCartFragment() {
        return new ShoppingCartFragment();
    }

    @Override
    public void updatePromoteInfo(ProductPromoteInfo data) {
        // Relies on getProductDetailBenefit having run first; otherwise the field is null and this
        // throws. data.promotion must also be non-null.
        TextView benefit_subdesc = productDetailBenefitView.findViewById(R.id.benefit_subdesc);
        TextView benefit_desc = productDetailBenefitView.findViewById(R.id.benefit_desc);
        benefit_desc.setText(data.promotion.groupTitle);
        benefit_subdesc.setText(data.promotion.groupSubTitle);
    }

    @Override
    public DialogFragment getProduceOptionDialog(Context context, ClickResponse clickResponse, String buyCount, ProductActivityBean bean, ProductBuyOption productBuyOption, String url, String price, String name) {
        // The dialog is configured but not shown; the caller decides when to show it. Its inputs
        // travel in the arguments bundle, while the click callback is set directly because it is
        // not put in the bundle.
        ProductSpecDialog dialog = new ProductSpecDialog();
        dialog.setClickResponse(clickResponse);

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("productBuyOption", productBuyOption);
        bundle.putString("buyCount", buyCount);
        bundle.putString("img", url);
        bundle.putString("price", price);
        bundle.putString("name", name);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public CommonNavigator getCommonNavigator(FragmentActivity context, ArrayList<String> titleString, MagicIndicator indicator, ViewPager vpList) {
        // Same tab styling as getTabView, but it uses the caller's title list and pager without
        // changing them. It also binds the indicator itself before returning the navigator.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleString.get(i));
                titleView.setTextSize(14);
                titleView.setSelectedColor(context.getResources().getColor(R.color._CD0714));
                titleView.setNormalColor(context.getResources().getColor(R.color.color_999999));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpList.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HXLinePagerIndicator linePagerIndicator = new HXLinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 50));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, vpList);
        return commonNavigator;
    }

    @Override
    public Fragment getAuthorFragment(boolean isMyCollect, String from, String attachJson) {
        // isMyCollect is not passed on; only the origin and the attached JSON reach the fragment.
        return AuthorFragment.createAuthorFragment(from, attachJson);
    }

    @Override
    public void dealFunctionView(Activity activity, List<CallDoctor> datas, LinearLayout functionView, LocationModel model) {
        // A null list leaves the existing icons in place, while an empty list clears the row and
        // adds nothing.
        if (datas == null) return;
        functionView.removeAllViews();
        // The base padding is left only. Fewer than three entries also get 10dp top and bottom
        // padding and centered content; for example, two entries get the extra padding and three
        // or more do not.
        functionView.setPadding(ConvertUtils.dp2px(10), 0, 0, 0);
        if (datas.size() < 3) {
            functionView.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
            functionView.setGravity(Gravity.CENTER);
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);   //按照高度居中
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(ConvertUtils.dp2px(20));

            // Zero width with weight 1 gives each icon an equal share of the row, and the 10dp
            // right margin matches the 10dp left padding at the start.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.rightMargin = ConvertUtils.dp2px(10);

            Glide.with(activity).load(datas.get(i).getImgUrl()).into(imageView);
            // Switching on a null title throws. Titles other than the three cases still show an
            // icon, but it has no click listener.
            switch (datas.get(i).getTitle()) {
                case "cleaner":
                    // The loop variable changes each pass, so a fixed copy is captured for the
                    // listener to read the right entry's URL.
                    int index = i;
                    imageView.setOnClickListener(v -> {
                        // The global flag is set on every tap, before the web page opens.
                        App.kefuFlag = true;
                        GoToH5PageUtils.startWithReferer(activity, datas.get(index).getReturnUrl(), "1");
                    });
                    break;
                case "brander":
                    imageView.setOnClickListener(v -> ActivityUtils.startActivity(new Intent(activity, AuthorActivity.class)));
                    break;
                case "nearShop":
                    imageView.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, NearbyStoreActivity.class);
                        // The location model given to this method is handed on to the nearby-store
                        // screen as the "model" extra.
                        intent.putExtra("model", model);
                        ActivityUtils.startActivity(intent);
                    });
                    break;
            }
            functionView.addView(imageView, layoutParams);
        }
    }

}
