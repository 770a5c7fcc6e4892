/*
 * Fetches the profile through ProfileService.getProfile using only the HeaderSP header map. It
 * returns CommonResp<ProfileResp>, with io scheduling and main thread delivery.
 */
package bus.cydavo.systech.com.gj.Presenter.Observer;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.Bean.Response.CommonResp;
import bus.cydavo.systech.com.gj.Model.Bean.Response.ProfileResp;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HeaderSP;
import bus.cydavo.systech.com.gj.Model.Utils.RetrofitUtl;
import bus.cydavo.systech.com.gj.Presenter.Service.ProfileService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProfileObs {
    public static Observable<CommonResp<ProfileResp>> getProfileObs(Context context)
    {
        // The request uses the header map as it stands when this method runs; a stream built
        // earlier keeps the map it read then.
        return RetrofitUtl.getInstance()
                .getRetrofit()
                .create(ProfileService.class)
                .getProfile(HeaderSP.getHeaderMap(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
