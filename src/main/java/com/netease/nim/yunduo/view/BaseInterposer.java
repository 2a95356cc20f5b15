package com.netease.nim.yunduo.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yunduo.author.bean.nearby.LocationModel;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The views and pages that the app's flavour builds for the shared screens. The flavour's one
 * implementation, home.view.Interposer, is found by name, so the screens compile without it.
 */
public abstract class BaseInterposer {
    private static BaseInterposer interposer;

    /** The flavour's Interposer, or null when the build has none. */
    public static BaseInterposer get() {
        if (interposer == null) {
            try {
                interposer = (BaseInterposer) Class.forName("com.netease.nim.yunduo.home.view.Interposer").newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return interposer;
    }

    public abstract View getLiveDelivery(Context context);

    public abstract View getMineView(Context context, ClickResponse clickResponse);

    public abstract View getHomeView(Context context);

    public abstract View getLiveView(Context context);

    public abstract View getTabView(FragmentActivity context, List<String> titleString);

    public abstract View getProductDetailBenefit(Context context, String buyCount, ProductActivityBean data, PromotionsBean promotion);

    public abstract Fragment getShoppingCartFragment();

    public abstract void updatePromoteInfo(ProductPromoteInfo data);

    public abstract DialogFragment getProduceOptionDialog(Context context, ClickResponse clickResponse, String buyCount, ProductActivityBean bean, ProductBuyOption productBuyOption, String url, String price, String name);

    public abstract CommonNavigator getCommonNavigator(FragmentActivity context, ArrayList<String> titleString, MagicIndicator indicator, ViewPager vpList);

    public abstract Fragment getAuthorFragment(boolean isMyCollect, String from, String attachJson);

    public abstract void dealFunctionView(Activity activity, List<CallDoctor> datas, LinearLayout functionView, LocationModel model);
}
