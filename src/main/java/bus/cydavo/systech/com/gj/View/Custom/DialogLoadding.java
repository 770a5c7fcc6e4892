/*
 * Wraps a loading Dialog that shows a tip text. The constructor inflates the layout and builds the
 * dialog once. showDialog shows the dialog and sets the text to the given message or the default.
 * closeDialog dismisses the dialog only while it is showing.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

/** 加载 等待 提示框 */
public class DialogLoadding {
    private TextView tipText;
    private Context context;
    private String mMessage="加载中";
    private LayoutInflater inflater;
    private Dialog loadingdialog;


    public DialogLoadding(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
        init();
    }

    private void init() {
        // The layout is inflated without a parent, and only its dialog_loading_view is handed to
        // the dialog as content.
        View view=inflater.inflate(R.layout.dialog_loadding,null);
        LinearLayout layout = view.findViewById(R.id.dialog_loading_view);
        tipText = view.findViewById(R.id.tipTextView);
        tipText.setText(mMessage);
        //初始化dailog
        loadingdialog=new Dialog(context,R.style.MyDialogStyle);
        // Neither the back key nor a touch outside dismisses the dialog, so closeDialog is the
        // only way it closes here.
        loadingdialog.setCancelable(false);
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setContentView(layout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //关闭loading
    public void closeDialog(){
        if(loadingdialog!=null&&loadingdialog.isShowing()){
            SystemClock.sleep(100);
            loadingdialog.dismiss();
        }
    }
    //打开loading
    public void showDialog(){
        showDialog(null);
    }

    public boolean isShowing(){
        return (loadingdialog != null && loadingdialog.isShowing());
    }

    public void showDialog(CharSequence message){
        if(context!=null){
            // The dialog is shown before its text is set, so the new text appears on the dialog
            // while it is visible.
            loadingdialog.show();
        }
        if(tipText==null){
            return ;
        }
        // A null or empty message falls back to the default text. An earlier custom message
        // therefore never carries over to a later showDialog().
        if(!TextUtils.isEmpty(message)){
            mMessage=message.toString();
        }else{
            mMessage="加载中";
        }
        tipText.setText(mMessage);
    }

    /**
     * Exposes the underlying Dialog for changes this class has no setters for.
     */
    public Dialog getLoadingdialog(){
        return loadingdialog;
    }

}
