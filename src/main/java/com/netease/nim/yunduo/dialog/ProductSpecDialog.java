/*
 * Builds the option picker from its arguments: the image, name and price strings, the "buyCount"
 * string and a ProductBuyOption. The fields option and count are the shared state that the
 * listeners change. Checking an option's radio button makes it the chosen option, shows its price
 * and clamps count to between 1 and its stock. Minus and plus then adjust count. The three action
 * texts share one listener, which does nothing until an option is chosen. setClickResponse must be
 * called before the user can act on the dialog.
 */
package com.netease.nim.yunduo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.factory.ClickResponse;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.utils.GlideImageLoader;

/**
 * Picks a product's option and count. Confirm, add to cart and buy now hand the click on to the
 * ClickResponse with the chosen option's product uuid and the count, then close the dialog.
 */
public class ProductSpecDialog extends DialogFragment {
    private ClickResponse clickResponse;
    /**
     * The chosen option; it stays null until a radio button is checked.
     */
    private ProductBuyOption.Option option;
    /**
     * Starts as the parsed "buyCount" argument and is clamped once an option is checked.
     */
    private int count;

    public void setClickResponse(ClickResponse clickResponse) {
        this.clickResponse = clickResponse;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_spec, container, false);
        Bundle args = getArguments();
        ProductBuyOption buyOption = (ProductBuyOption) args.getSerializable("productBuyOption");
        new GlideImageLoader().displayImage(getContext(), args.getString("img"), view.findViewById(R.id.iv_spec_img));
        ((TextView) view.findViewById(R.id.tv_spec_name)).setText(args.getString("name"));
        TextView price = view.findViewById(R.id.tv_spec_price);
        price.setText("¥" + args.getString("price"));
        TextView countView = view.findViewById(R.id.tv_spec_count);
        // "buyCount" must be an integer string, or parseInt throws NumberFormatException.
        count = Integer.parseInt(args.getString("buyCount"));
        countView.setText(String.valueOf(count));
        RadioGroup options = view.findViewById(R.id.rg_spec_options);
        for (ProductBuyOption.Option each : buyOption.options) {
            RadioButton button = new RadioButton(getContext());
            button.setText(each.name);
            // The listener is set before the button is checked below, so preselecting a button
            // also runs it.
            button.setOnCheckedChangeListener((v, checked) -> {
                if (checked) {
                    option = each;
                    price.setText("¥" + each.price);
                    // Example: with count 5 and stock 3, the count becomes 3; with stock 0, max(1,
                    // 0) keeps it at 1.
                    count = Math.max(1, Math.min(count, each.stock));
                    countView.setText(String.valueOf(count));
                }
            });
            options.addView(button);
            // The button is added to the group before it is checked. Only the first option whose
            // price string equals the "price" argument is preselected, because option is no longer
            // null after that.
            if (args.getString("price").equals(each.price) && option == null) {
                button.setChecked(true);
            }
        }
        // Floors at 1: with count 1, max(1, 0) leaves 1.
        view.findViewById(R.id.tv_spec_minus).setOnClickListener(v -> countView.setText(String.valueOf(count = Math.max(1, count - 1))));
        // With no option chosen the count has no upper bound; otherwise it is capped at the stock:
        // count 3, stock 3 gives min(3, 4) = 3.
        view.findViewById(R.id.tv_spec_plus).setOnClickListener(v -> countView.setText(String.valueOf(count = Math.min(option == null ? count + 1 : option.stock, count + 1))));
        // The clicked view is passed, so the receiver can tell confirm, add to cart and buy now
        // apart. The data is the product uuid followed by the count.
        View.OnClickListener respond = v -> {
            if (option != null) {
                clickResponse.onClick(v, option.productUuid, count);
                dismiss();
            }
        };
        view.findViewById(R.id.tv_spec_confirm).setOnClickListener(respond);
        view.findViewById(R.id.tv_spec_add_cart).setOnClickListener(respond);
        view.findViewById(R.id.tv_spec_buy).setOnClickListener(respond);
        return view;
    }
}
