/*
 * Presenter that loads a route between a start and an end point through RouteObs and reports to
 * the attached RouteView. Results are delivered only while mView is non-null; otherwise they are
 * dropped. A transport error and a null RouteInfo each report failure with a fixed message.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.RouteInfo;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.RouteObs;
import bus.cydavo.systech.com.gj.View.iView.RouteView;

import rx.Subscriber;

/**  
 * ClassName:RouteBusiness 
 */
public class RouteBusiness extends BasePresenter<RouteView>
{
	
	public RouteBusiness()
	{
		super();
	}
	
	private static final String TAG = "RouteBusiness";
	
	@Override
	public void attach(RouteView view) {
		super.attach(view);
	}
	
	public void getRout(String start, String end) {
		RouteObs.getObs(start,end).subscribe(new Subscriber<RouteInfo>() {
			
			@Override
			public void onCompleted() {
				
			}
			
			@Override
			public void onError(Throwable e) {
				if (mView != null){
					mView.onGetRouteFailed("网络环境异常");
				}
			}
			
			@Override
			public void onNext(RouteInfo routeInfo) {
				if (null != routeInfo){
					if (null != mView){
						mView.onGetRouteSuccess(routeInfo);
					}
				}else{
					if (null != mView){
						mView.onGetRouteFailed("数据为空");
					}
				}
			}
		});
	}
	
	/**
	 * This does nothing, so the RouteObs subscription is not unsubscribed here and runs to
	 * completion. A late result still reaches the view if mView is set at that time.
	 */
	@Override
	public void cancel() {
	
	}
}
