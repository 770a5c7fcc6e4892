package bus.cydavo.systech.com.gj.View.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Interface.HomeInterface;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.WeatherUtil;
import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.View.Activity.MainActivity;
import bus.cydavo.systech.com.gj.View.Adapter.HomeBannerAdapter;

import java.util.List;

/**
 * Home tab: the banners and weather of the last home request (HomeSP), above the transfer tab.
 */
public class HomeFragment extends Fragment implements HomeInterface {

    private ViewPager pagerBanner;
    private ImageView imgWeather;
    private TextView ttWeather;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first home request: MainActivity's onResume only refreshes once a request time is stored.
        ((MainActivity) getActivity()).initData(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        pagerBanner = view.findViewById(R.id.pager_banner);
        imgWeather = view.findViewById(R.id.img_weather);
        ttWeather = view.findViewById(R.id.tt_weather);
        // A restored child is kept, so the transfer tab is added once.
        if (getChildFragmentManager().findFragmentById(R.id.frame_transfer) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frame_transfer, new TransferFragment()).commit();
        }
        onBannerUpdate(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagerBanner = null;
        imgWeather = null;
        ttWeather = null;
    }

    /**
     * Shows what HomeSP stores now. Before the view exists there is nothing to update:
     * onCreateView reads the stored values itself.
     */
    @Override
    public void onBannerUpdate(boolean willShowMaskView) {
        if (pagerBanner == null) {
            return;
        }
        List<String> banners = HomeSP.getBanners(getContext());
        pagerBanner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        pagerBanner.setAdapter(new HomeBannerAdapter(getContext(), banners));
        // The adapter repeats the images; starting mid-way on the first image allows swiping both ways.
        pagerBanner.setCurrentItem(banners.size() > 1 ? banners.size() * 150 : 0, false);

        String weather = HomeSP.getWeather(getContext());
        ttWeather.setText(weather);
        // the text is "condition temperature℃"; the icon goes by the condition alone
        int pic = WeatherUtil.getWeatherPic(weather.split(" ")[0]);
        imgWeather.setVisibility(pic == 0 ? View.GONE : View.VISIBLE);
        if (pic != 0) {
            imgWeather.setImageResource(pic);
        }
    }
}
