/*
 * An abstract factory for the views, fragments, dialogs and tab navigator that shared screens ask
 * for, which get() creates as an Interposer. Callers supply the context, the data beans and the
 * click callbacks, and the subclass builds the objects. After the first get(), every call returns
 * the same object held in a static field.
 */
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
import com.netease.nim.yunduo.home.view.Interposer;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/** The views and pages that the app's flavour (home.view.Interposer) builds for the shared screens. */
public abstract class BaseInterposer {
    /**
     * Holds the instance for the life of the process once get() has created it.
     */
    private static BaseInterposer interposer;

    /** The one Interposer of the app. */
    public static BaseInterposer get() {
        // Created lazily on the first call; later calls skip construction and return the stored
        // object.
        if (interposer == null) {
            interposer = new Interposer();
        }
        return interposer;
    }

    public abstract View getLiveDelivery(Context context);

    public abstract View getMineView(Context context, ClickResponse clickResponse);

    public abstract View getHomeView(Context context);

    public abstract View getLiveView(Context context);

    /**
     * Builds the tab view from the given list of title strings for the activity.
     */
    public abstract View getTabView(FragmentActivity context, List<String> titleString);

    /**
     * The buy count, activity data and promotion are all passed in so the returned view can be
     * built from them.
     */
    public abstract View getProductDetailBenefit(Context context, String buyCount, ProductActivityBean data, PromotionsBean promotion);

    public abstract Fragment getShoppingCartFragment();

    /**
     * Returns nothing; the promote info is handed to the subclass.
     */
    public abstract void updatePromoteInfo(ProductPromoteInfo data);

    /**
     * The dialog is built from the buy option, the count, the activity bean, the url, the price
     * and the name, and reports clicks through the given ClickResponse.
     */
    public abstract DialogFragment getProduceOptionDialog(Context context, ClickResponse clickResponse, String buyCount, ProductActivityBean bean, ProductBuyOption productBuyOption, String url, String price, String name);

    /**
     * Ties a navigator to the given indicator and ViewPager for the title list.
     */
    public abstract CommonNavigator getCommonNavigator(FragmentActivity context, ArrayList<String> titleString, MagicIndicator indicator, ViewPager vpList);

    public abstract Fragment getAuthorFragment(boolean isMyCollect, String from, String attachJson);

    /**
     * Fills the given LinearLayout with views for the CallDoctor list and the location model.
     */
    public abstract void dealFunctionView(Activity activity, List<CallDoctor> datas, LinearLayout functionView, LocationModel model);
}
