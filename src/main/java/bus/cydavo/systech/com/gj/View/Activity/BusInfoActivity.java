/*
 * Shows details of a bus type passed as the Serializable extra "busType". The type name fills the
 * title and name labels, the capacity and detail text fill their own views, and the detail picture
 * URLs feed an image banner. Without the extra, the activity shows a short toast and leaves the
 * layout as it is.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import bus.cydavo.systech.com.gj.Model.Bean.Response.BusTypeResp;
import bus.cydavo.systech.com.gj.Model.Utils.GlideImageLoader;
import bus.cydavo.systech.com.gj.Model.Utils.ToastUtil;
import bus.cydavo.systech.com.gj.R;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共汽车信息
 */
public class BusInfoActivity extends BaseAcitivty {

    TextView ttBusTitle;
    TextView ttBusName;
    TextView ttCapacity;
    TextView ttBusInfo;
    Banner banner;

    private static final String TAG = "BusInfoActivity";

    private static final int INTERVAL = 5;
    private List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseAcitivty.setContentView binds the text views and the banner, so initView must run
        // after it.
        setContentView(R.layout.activity_bus_info);
        initView();
    }

    private void initView() {

        BusTypeResp busType = (BusTypeResp) getIntent().getSerializableExtra("busType");

        if (busType == null) {
            ToastUtil.showToast(this, "暂无详情", Toast.LENGTH_SHORT);
            return;
        }

        ttBusTitle.setText(getString(R.string.bus_info_title, busType.getTypeName()));
        ttBusName.setText(getString(R.string.bus_name, busType.getTypeName()));
        ttCapacity.setText(getString(R.string.bus_capacity, busType.getCapacity()));
        ttBusInfo.setText(busType.getDetail());

        initBanner(busType);
    }

    /**
     * 初始化滚动图片栏
     */
    private void initBanner(BusTypeResp busType) {

        images.clear();
        // A null URL list leaves the banner with no images instead of failing.
        if (busType.getDetailPicUrl() != null)
            images.addAll(busType.getDetailPicUrl());

        banner.setImageLoader(new GlideImageLoader("default"));
        banner.setImages(images);
        // The 5000 ms delay matters only when autoplay is on, and autoplay is disabled on the next
        // line.
        banner.setDelayTime(5000);
        banner.isAutoPlay(false);
        banner.start();
    }
}
