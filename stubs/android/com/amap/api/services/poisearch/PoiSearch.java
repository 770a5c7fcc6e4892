/*
 * Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch: a keyword search over the places
 * of stubs/data/amap_city.txt (name or district contains the keyword), paged, answered on the main
 * thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.CityData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            CityData data = CityData.get();
            ArrayList<PoiItem> found = new ArrayList<>();
            if (q.city.isEmpty() || q.city.equals(data.name) || q.city.equals(data.code)) {
                for (PoiItem p : data.places) {
                    if (p.getTitle().contains(q.keyword) || p.getAdName().contains(q.keyword)) found.add(p);
                }
            }
            // pages count from 1
            int from = Math.max(0, (q.pageNum - 1) * q.pageSize);
            ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()),
                    Math.min(from + q.pageSize, found.size())));
            // Always reports 1000, AMap's success code, even when the page is empty.
            if (listener != null) listener.onPoiSearched(new PoiResult(page), 1000);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum = 1;

        /**
         * The category argument is ignored here, whereas AMap's query uses it to limit the kinds
         * of place searched.
         */
        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }
    }
}
