/*
 * Stand-in for AMap's com.amap.api.services.help.Inputtips: suggests the places of
 * stubs/data/amap_city.txt whose name contains the keyword, answered on the main thread.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.CityData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            CityData data = CityData.get();
            List<Tip> tips = new ArrayList<>();
            // the data holds one city: a limited query for another city finds nothing
            if (!q.cityLimit || q.city.isEmpty() || q.city.equals(data.name) || q.city.equals(data.code)) {
                for (PoiItem p : data.places) {
                    if (!q.keyword.isEmpty() && p.getTitle().contains(q.keyword))
                        tips.add(new Tip(p.getTitle(), p.getAdName(), p.getLatLonPoint()));
                }
            }
            if (listener != null) listener.onGetInputtips(tips, 1000);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
