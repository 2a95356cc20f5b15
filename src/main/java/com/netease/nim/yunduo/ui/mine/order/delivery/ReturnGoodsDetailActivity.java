package com.netease.nim.yunduo.ui.mine.order.delivery;

import com.galsalor.lib_common.constants.CommonNet;
import com.netease.nim.yunduo.R;

/** 退货详情: the delivery (extra "order_id": its id) whose products may be sent back. */
public class ReturnGoodsDetailActivity extends DeliveryDetailActivity {
    @Override
    protected void load() {
        title.setText(R.string.return_goods_title);
        request(CommonNet.DELIVERY_DATA_RETURN, "id");
    }
}
