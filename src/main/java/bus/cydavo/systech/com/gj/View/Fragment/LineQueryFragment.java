/*
 * Shows the first stored bus line's name and route map, or an empty-state panel with a refresh
 * control when no line is stored. init reads the line list from ConfigSP and fills the views, and
 * showLineInfo lets a caller replace the shown line. The url field keeps the image address last
 * loaded, so the full-screen dialog opened by tapping the map shows the same image. Tapping
 * refresh starts LinesBusiness.downloadLines with handlerLine, which re-runs init when msg.what is
 * 0 and otherwise clears the stored line update time. The views and onClick are wired by
 * LineQueryFragment_ViewBinding, so ButterKnife.bind must run before init touches any view.
 */
package bus.cydavo.systech.com.gj.View.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.Bean.Enerty.LineInfo;
import bus.cydavo.systech.com.gj.Model.Bean.Request.LinesReq;
import bus.cydavo.systech.com.gj.Model.SharedPreference.ConfigSP;
import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.FastDoubleClickUtils;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Presenter.Business.LinesBusiness;
import bus.cydavo.systech.com.gj.R;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

public class LineQueryFragment extends Fragment{
    private static String TAG=LineQueryFragment.class.getSimpleName();
    private View queryView;
    TextView ttLineName;
    ImageView imgMap;
    View includeNone;
    TextView ttNone;
    TextView ttRefresh;
    /**
     * Written by init and showLineInfo and read by showDia, so the dialog loads the same image
     * that imgMap shows.
     */
    private  String url="";
    /**
     * Both dialog fields are built on the first showDia call and reused on every later tap.
     */
    private Dialog dialog;
    private ImageView photoView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logs.d(TAG,"onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        queryView = inflater.inflate(R.layout.fragment_line_query, container, false);
        // Must come before init, since init uses the bound views on its first line of work.
        ButterKnife.bind(this, queryView);
        init();
        return queryView;
    }

    private void init() {
        try {
            // The list counts as empty when ConfigSP returns null, when its data is null, or when
            // it has zero entries; each getLines call here reads the preference again.
            if (ConfigSP.getLines(queryView.getContext())==null||(ConfigSP.getLines(queryView.getContext()).getData()==null||ConfigSP.getLines(queryView.getContext()).getData().size()<1)){
                ttLineName.setVisibility(View.GONE);
                imgMap.setVisibility(View.GONE);
                ttNone.setText("暂无线路");
                // Keeps refresh tappable, so the user can retry from the empty state.
                ttRefresh.setClickable(true);
                includeNone.setVisibility(View.VISIBLE);
                Logs.e(TAG,"线路为空");
                return;
            }
            // Only the first entry is shown; a stored list of lines A and B shows A.
            LineInfo lineInfo = ConfigSP.getLines(queryView.getContext()).getData().get(0);
            // For example, name "1", start "X" and end "Y" give the label "1:X——Y".
            String s=lineInfo.getLineName()+":"+lineInfo.getStartSite()+"——"+lineInfo.getEndSite();
            if (ttLineName==null){
                Logs.d(TAG,"ttLineName==null  init");
            }
            ttLineName.setVisibility(View.VISIBLE);
            imgMap.setVisibility(View.VISIBLE);
            includeNone.setVisibility(View.GONE);
            ttLineName.setText(s);
            url=lineInfo.getLineUrl();
            Glide.with(queryView.getContext()).load(lineInfo.getLineUrl()).into(imgMap);
        }catch (Exception e){
            Logs.e(TAG,"在设置默认线路时发生错误 "+e.toString());
        }

    }

    /**
     * Switches from the empty state to content with the given label and image URL, and also hides
     * ttNone, which init leaves untouched; any exception is logged and printed.
     */
    public void showLineInfo(String lineName, String imgUrl){
        try {
            if (ttLineName==null){
                Logs.d(TAG,"ttLineName==null  showLineInfo");
            }
            ttLineName.setText(lineName);
            url=imgUrl;
            Glide.with(queryView.getContext()).load(imgUrl).into(imgMap);
            ttNone.setVisibility(View.GONE);
            includeNone.setVisibility(View.GONE);
            ttLineName.setVisibility(View.VISIBLE);
            imgMap.setVisibility(View.VISIBLE);
        }catch (Exception e){
            Logs.e(TAG,"showLineInfo 时出错"+e.toString());
            e.printStackTrace();
        }

    }
    //显示查看全屏图片对话框
    private void showDia(){
        // The first call builds and sizes the dialog; later calls go straight to loading the
        // image.
        if (dialog==null){
            dialog = new Dialog(queryView.getContext(),R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_photo);
            dialog.setCanceledOnTouchOutside(true);
            Window window=dialog.getWindow();
            // Zero decor padding, MATCH_PARENT width and height, and a minimum width equal to the
            // screen width let the image fill the whole screen.
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp=window.getAttributes();
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            lp.height=WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin=0.0f;
            lp.gravity=Gravity.CENTER;
            window.setAttributes(lp);
            window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
            photoView = window.findViewById(R.id.photoview);
            // Tapping the enlarged image closes the dialog.
            photoView.setOnClickListener(view -> {
             Logs.d(TAG,"Img Click");
               dialog.dismiss();
            });
        }
        try {
            // Reloaded on every show, so after showLineInfo changes url the dialog shows the new
            // map, not the one from the first open.
            Glide.with(queryView.getContext()).load(url).into(photoView);
        }catch (Exception e){
            Logs.e(TAG,"在设置查看图片界面时出错 "+e.toString());
            e.printStackTrace();
        }

        dialog.show();
    }

    //查询线路信息返回句柄
    Handler handlerLine=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Re-enabled on both outcomes, undoing the setClickable(false) done when the download
            // started.
            ttRefresh.setClickable(true);
            if (msg.what==0){
                Logs.d(TAG,"已开通线路页调用线路下载接口成功");
                init();
            }else {
                Logs.e(TAG,"已开通线路页调用线路下载接口失败");
                HomeSP.setLineUpdateTime(queryView.getContext(),"");
            }
        }
    };

    /**
     * Receives clicks from img_line_map and tt_refresh; any other id falls through the switch and
     * does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_line_map:
                // Map taps get a second double-tap guard on top of the binding's debouncing;
                // refresh taps do not.
                if (FastDoubleClickUtils.isFastDoubleClick()){
                    return;
                }
                showDia();
                break;
            case R.id.tt_refresh:
                LinesReq linesReq=new LinesReq(1,500);
                LinesBusiness.downloadLines(queryView.getContext(),linesReq,handlerLine);
                // Refresh stays disabled until handlerLine receives the result, so a second tap
                // cannot start another download while one is running.
                ttRefresh.setClickable(false);
                break;
        }
    }
}
