/*
 * Keeps order records in memory keyed by order number, loads them from the local database in
 * refresh and announces them to OrderNotifier listeners. A miss in getOrder starts fetchOrder,
 * which requests that one order from OrderService and writes the summary to the database through
 * OrderSummaryDao. pendingIds keeps at most one request per number in flight. The map is filled
 * only by refresh and changed only by setStatus, so a fetched order appears in memory after the
 * next refresh.
 */
package com.obsavo.mobiledoctor.chat.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tortenor.applibrary.app.AppContext;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.database.OrderListMsg;
import com.obsavo.mobiledoctor.db.dao.OrderSummaryDao;
import com.obsavo.mobiledoctor.response.OrderSummaryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscriber;

public class OrderCache {

    /**
     * Maps an order number to its record. Entries are replaced whole rather than changed in place.
     */
    private Map<String, OrderListMsg> orderCache = new ConcurrentHashMap<>();

    /**
     * Order numbers with a request in flight. The value equals the key, so the map works as a set;
     * an entry leaves on success or on error.
     */
    private Map<String, String> pendingIds = new ConcurrentHashMap<>();

    /**
     * Loads every stored order and, if the list is not empty, caches and broadcasts it. Errors are
     * ignored, and an empty result neither clears the map nor notifies anyone.
     */
    public void refresh() {
        OrderSummaryDao.queryAll(AppContext.getContext())
                .subscribe(new Subscriber<List<OrderListMsg>>() {
                    @Override
                    public void onNext(List<OrderListMsg> beans) {
                        handleOrders(beans);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    public void handleOrders(List<OrderListMsg> dataList) {
                        if (dataList != null && dataList.size() > 0)
                            putAll(dataList, true);
                    }
                });
    }

    private static final class InstanceHolder {
        public static final OrderCache INSTANCE = new OrderCache();
    }

    public static OrderCache getInstance() {
        return OrderCache.InstanceHolder.INSTANCE;
    }

    /**
     * Returns early for three fixed order numbers, for an empty number and for a number already
     * pending. Otherwise it marks the number as pending and requests its summary as a one-element
     * list.
     */
    public void fetchOrder(final String orderNumber) {

        if (orderNumber.equals("9999999999999999") ||
                orderNumber.equals("9999999999999998") ||
                orderNumber.equals("9999999999999997")) {
            return;
        }

        if (TextUtils.isEmpty(orderNumber)) return;
        if (pendingIds.containsKey(orderNumber)) return;
        pendingIds.put(orderNumber, orderNumber);
        final List<String> orderNumbers = new ArrayList<>();
        orderNumbers.add(orderNumber);
        OrderService.getDefaultClient()
                .getOrderSummaries(orderNumbers)
                .subscribe(new Subscriber<List<OrderSummaryBean>>() {
                    @Override
                    public void onNext(List<OrderSummaryBean> summaries) {
                        saveSummaries(summaries);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        pendingIds.remove(orderNumber);
                    }

                    // Clears the pending mark first, so a later getOrder may fetch again.
                    // Summaries go only to the database and the map is left alone; a null list is
                    // ignored.
                    public void saveSummaries(List<OrderSummaryBean> summaries) {
                        pendingIds.remove(orderNumber);
                        if (summaries != null) {
                            for (OrderSummaryBean bean : summaries) {
                                OrderSummaryDao.saveSummary(AppContext.getContext(), bean);
                            }
                        }
                    }
                });
    }

    /**
     * Puts each record under its order number, so a later duplicate overwrites an earlier one. It
     * then notifies with the whole list when asked to; null input does nothing.
     */
    private void putAll(List<OrderListMsg> dataList, boolean notify) {
        if (dataList != null) {
            for (OrderListMsg con : dataList) {
                orderCache.put(con.getOrderNumber(), con);
            }
            if (notify) {
                OrderNotifier.notifyUpdated(dataList);
            }
        }
    }

    /**
     * Reads only the cache and never starts a fetch. It returns the record's status name, or null
     * when the order is not cached.
     */
    public String getStatus(String orderNumber) {
        return orderCache.get(orderNumber) != null ? orderCache.get(orderNumber).getStatusName() : null;
    }

    /**
     * Returns null for a null or empty number. On a miss it starts fetchOrder but still returns
     * the cache's current value, which stays null until refresh loads that order, so the first
     * call for an unknown number yields null.
     */
    public OrderListMsg getOrder(String orderNumber) {
        if (orderNumber == null || orderNumber.length() < 1) {
            return null;
        }
        if (orderCache.get(orderNumber) == null) {
            fetchOrder(orderNumber);
        }
        return orderCache.get(orderNumber);
    }

    /**
     * Replaces a cached record with a view that forwards every getter to the old record except
     * getStatus, which returns the given status; getStatusName is forwarded as before. Numbers not
     * in the cache are ignored, and nothing is saved or notified.
     */
    public void setStatus(String orderNumber, final int status) {
        final OrderListMsg msg = orderCache.get(orderNumber);
        if (msg != null) {
            OrderListMsg msg1 = new OrderListMsg() {
                @Override
                public
                @NonNull
                String getOrderNumber() {
                    return msg.getOrderNumber();
                }

                @Override
                public
                @NonNull
                String getBuyerNumber() {
                    return msg.getBuyerNumber();
                }

                @Override
                public long getBuyerId() {
                    return msg.getBuyerId();
                }

                @Override
                public
                @Nullable
                String getBuyerName() {
                    return msg.getBuyerName();
                }

                @Override
                public
                @Nullable
                String getBuyerAvatar() {
                    return msg.getBuyerAvatar();
                }

                @Override
                public
                @NonNull
                String getSellerNumber() {
                    return msg.getSellerNumber();
                }

                @Override
                public long getSellerId() {
                    return msg.getSellerId();
                }

                @Override
                public
                @Nullable
                String getSellerName() {
                    return msg.getSellerName();
                }

                @Override
                public
                @Nullable
                String getSellerAvatar() {
                    return msg.getSellerAvatar();
                }

                @Override
                public
                @Nullable
                String getEndTime() {
                    return msg.getEndTime();
                }

                @Override
                public
                @Nullable
                Integer getStatus() {
                    return status;
                }

                @Override
                public
                @Nullable
                String getStatusName() {
                    return msg.getStatusName();
                }

                @Override
                public
                @Nullable
                String getJobPost() {
                    return msg.getJobPost();
                }
            };

            orderCache.put(orderNumber, msg1);
        }

    }

    /**
     * Empties only the record map; pending requests stay marked until they finish.
     */
    public void clear() {
        clearMap();
    }
    private void clearMap() {
        orderCache.clear();
    }
}
