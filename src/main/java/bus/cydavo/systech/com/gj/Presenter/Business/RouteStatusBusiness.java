/*
 * Presenter that loads line states between a start and an end point through RouteStatusObs and
 * passes the list to the attached RouteStatusView. Each callback checks mView for null first, so
 * results that arrive while no view is held are discarded. A transport error and a null list both
 * report failure with fixed messages.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineState;
import bus.cydavo.systech.com.gj.Presenter.BasePresenter;
import bus.cydavo.systech.com.gj.Presenter.Observer.RouteStatusObs;
import bus.cydavo.systech.com.gj.View.iView.RouteStatusView;

import java.util.List;

import rx.Subscriber;

/**  
 * ClassName:RouteStatusBusiness 
 */
public class RouteStatusBusiness extends BasePresenter<RouteStatusView>
{
	
	public RouteStatusBusiness()
	{
		super();
	}
	
	private static final String TAG = "RouteStatusBusiness";
	
	@Override
	public void attach(RouteStatusView view) {
		super.attach(view);
	}
	
	public void getRouteStatus(String start, String end) {
		RouteStatusObs.getObs(start, end).subscribe(new Subscriber<List<LineState>>() {
			
			@Override
			public void onCompleted() {
				
			}
			
			@Override
			public void onError(Throwable e) {
				if (null != mView) {
					mView.onGetRouteStatusFailed("网络环境异常");
				}
			}
			
			@Override
			public void onNext(List<LineState> routeInfo) {
				// Only a null list counts as a failure, so an empty list is passed to
				// onGetRouteStatusSuccess unchanged.
				if (null != routeInfo){
					if (null != mView){
						mView.onGetRouteStatusSuccess(routeInfo);
					}
				}else{
					if (null != mView){
						mView.onGetRouteStatusFailed("数据为空");
					}
				}
			}
		});
	}
	
	/**
	 * This is empty, so the subscription started in getRouteStatus is not cancelled from here.
	 */
	@Override
	public void cancel() {
	
	}
}
