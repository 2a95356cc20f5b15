/*
 * Builds the benefit dialog from its arguments. It reads a ProductActivityBean under "data" and a
 * count string under "buyCount", and formats the title with that count. It then adds one row to
 * the list for each promotion, showing the promotion's typeName, groupTitle and groupSubTitle. The
 * close text dismisses the dialog.
 */
package com.netease.nim.yunduo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.PromotionsBean;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;

/** Lists a product's promotions (argument "data") for the count being bought (argument "buyCount"). */
public class ProductDetailBenefitDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_benefit, container, false);
        // The dialog must be created with arguments holding both keys. The cast and the loop below
        // assume "data" and its promotions list are present.
        ProductActivityBean data = (ProductActivityBean) getArguments().getSerializable("data");
        ((TextView) view.findViewById(R.id.tv_benefit_title)).setText(getString(R.string.product_benefit_title, getArguments().getString("buyCount")));
        LinearLayout list = view.findViewById(R.id.ll_benefit_list);
        for (PromotionsBean promotion : data.promotions) {
            // The row is inflated with the list as parent but not attached, so it takes the list's
            // layout params; it is added below.
            View row = inflater.inflate(R.layout.view_productdetail_benefit, list, false);
            ((TextView) row.findViewById(R.id.benefit_label)).setText(promotion.typeName);
            ((TextView) row.findViewById(R.id.benefit_desc)).setText(promotion.groupTitle);
            ((TextView) row.findViewById(R.id.benefit_subdesc)).setText(promotion.groupSubTitle);
            list.addView(row);
        }
        // Closing only dismisses the dialog; nothing is handed back to the screen that opened it.
        view.findViewById(R.id.tv_benefit_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
