package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceapp.beans.http.GetProductListByServiceReq;
import com.huawei.allianceapp.beans.http.GetProductListByServiceRsp;
import com.huawei.allianceapp.beans.metadata.ProServiceInfo;
import com.huawei.allianceapp.handlers.OpenGwHandler;
import com.huawei.allianceapp.processor.interfaces.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the developer's products of the chosen services and states, page by page, through the
 * gateway, and hands each page to the product list page. An answer that arrives after the page
 * was detached is dropped.
 */
public class ProductPresenter implements MvpPresenter<ProductView> {
    static final String API_PRODUCT_LIST = "OpenOther.DelegateTm.SOpenApp_Server_getProductListByService";

    private ProductView view;

    public ProductPresenter(ProductView view) {
        this.view = view;
    }

    @Override
    public void attachView(ProductView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * A request from record 1 is a new query; a later offset is the next page.
     *
     * @param timestamp the page's query time, handed back so that the page can drop stale answers
     */
    public void requestProductList(Context context, GetProductListByServiceReq req, long timestamp, int[] serviceIds) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("req", req);
        OpenGwHandler.requestAsync(context, API_PRODUCT_LIST, params, new Callback<GetProductListByServiceRsp>() {
            @Override
            public void onSuccess(GetProductListByServiceRsp rsp) {
                onProductList(req, rsp, timestamp, serviceIds);
            }

            @Override
            public void onFailure(int errorCode) {
                if (view != null) {
                    view.showLoadFailed();
                }
            }
        });
    }

    final void onProductList(GetProductListByServiceReq req, GetProductListByServiceRsp rsp, long timestamp,
        int[] serviceIds) {
        if (view == null) {
            return;
        }
        List<ProServiceInfo> list = rsp.getProServiceList() == null ? new ArrayList<>() : rsp.getProServiceList();
        boolean hasMore = req.getFromRecCount() - 1 + rsp.getRetCount() < rsp.getTotalCount();
        if (req.getFromRecCount() == 1) {
            view.showProducts(list, rsp.getRetCount(), hasMore, timestamp, serviceIds);
        } else {
            view.appendProducts(list, rsp.getRetCount(), hasMore, timestamp);
        }
    }
}
