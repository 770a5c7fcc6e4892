/*
 * A composite input view that collects characters typed into one EditText with its cursor hidden
 * and shows them one per cell across six TextViews. Each text change is appended to a buffer, up
 * to the number of visible cells. The EditText is then emptied and the cells are redrawn, and
 * filling the buffer notifies the InputCompleteListener. A key listener routes delete-key presses
 * to onKeyDelete, which removes one buffered character and clears its cell. updateOldCar recounts
 * the visible cells and resets the buffer and the watcher, so call it again after cell visibility
 * changes.
 */
package bus.cydavo.systech.com.gj.View.Custom;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.R;

public class VerifyCode extends RelativeLayout {
    /**
     * Holds the entered characters; its length is the number of filled cells, and inputContent is
     * refreshed from it after each change.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Deletion point used by onKeyDelete; set to the buffer length after each append and reset to
     * 0 by updateOldCar.
     */
    private int index = 0;
    /**
     * 获取输入的内容
     */
    private EditText editText;
    private String inputContent;
    TextWatcher mTextWatcher;
    /**
     * 输入框的个数
     */
    private int totalConnt = 6;
    private TextView[] TextViews = new TextView[totalConnt];
    private InputCompleteListener inputCompleteListener;
    private Handler handler;

    public VerifyCode(Context context) {
        this(context, null);
    }

    public VerifyCode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCode(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent attaches the layout, so the findViewById calls
        // below resolve inside it.
        View view = View.inflate(context, R.layout.view_car_no_code, this);
        editText = view.findViewById(R.id.et);
        TextViews[0] = (TextView) view.findViewById(R.id.item_code_iv1);
        TextViews[1] = (TextView) view.findViewById(R.id.item_code_iv2);
        TextViews[2] = (TextView) view.findViewById(R.id.item_code_iv3);
        TextViews[3] = (TextView) view.findViewById(R.id.item_code_iv4);
        TextViews[4] = (TextView) view.findViewById(R.id.item_code_iv5);
        TextViews[5] = (TextView) view.findViewById(R.id.item_code_iv6);
        // Must run after all six cells are assigned, because it reads their visibility and
        // installs the text watcher.
        updateOldCar();
    }
    public EditText getEditText() {
        return editText;
    }
    /**
     * 获取到所有的 textview 并实现 EditText 监听
     */
    public void updateOldCar() {
        // Example: if two of the six cells are GONE, totalConnt becomes 4 and input stops at four
        // characters.
        totalConnt = 0;
        index = 0;
        inputContent = null;
        for (TextView tv : TextViews) {
            if (tv.getVisibility() == View.VISIBLE) {
                totalConnt++;
            }
        }
        Log.d("carnoview","totalConnt:"+totalConnt);
        // Uses the buffer length before it is emptied below, so only cells filled so far are
        // cleared; swapping the order would clear nothing.
        for (int i = 0; i < stringBuffer.length(); i++) {
            if (TextViews[i] != null) {
                TextViews[i].setText("");
            }
        }
        // Removing the old watcher before setListener adds a new one keeps each keystroke from
        // being appended twice.
        if (mTextWatcher != null) {
            editText.removeTextChangedListener(mTextWatcher);
        }
        stringBuffer.delete(0, stringBuffer.length());
        editText.setCursorVisible(false);
        setListener();
        postInvalidate();
    }
    /**
     * 监听delete键
     */
    private void setListener() {
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends empty message 0 when the buffer already holds totalConnt characters as the
                // text changes.
                if (totalConnt == stringBuffer.length() && handler!= null) {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText("") calls below re-enter this callback with empty text, and this
                // check makes that nested call do nothing.
                if (!s.toString().equals("")) {
                    // When the buffer is already full, new input is discarded and the listener is
                    // given the same content again.
                    if (stringBuffer.length() >= totalConnt) {
                        editText.setText("");
                        Log.d("carnoview","*****************:");
                        if(inputCompleteListener != null) {
                            inputCompleteListener.inputComplete(inputContent);
                            Log.d("carnoview","*****************6656655inputContent:"+stringBuffer.length());
                        }
                        return;
                    }
                    // Example: with 4 of 6 cells filled, a paste of "ABC" appends only "AB".
                    if (stringBuffer.length() + s.length() > totalConnt) {
                        stringBuffer.append(s.subSequence(0, totalConnt - stringBuffer.length()));
                    } else {
                        stringBuffer.append(s);
                    }
                    editText.setText("");
                    index = stringBuffer.length();

                    inputContent = stringBuffer.toString();
                    Log.d("carnoview","*****************inputContent:"+inputContent);
                    if (stringBuffer.length() == totalConnt) {
                        if(inputCompleteListener != null) {
                            inputCompleteListener.inputComplete(inputContent);
                        }
                    }
                    for (int i = 0; i < stringBuffer.length(); i++) {
                        if (TextViews.length > i) {
                            if (TextViews[i] != null) {
                                TextViews[i].setText(String.valueOf(inputContent.charAt(i)));
                            }
                        }
                    }
                }
            }
        };
        editText.addTextChangedListener(mTextWatcher);
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the delete key on ACTION_DOWN only; the matching ACTION_UP falls
                // through to return false.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (onKeyDelete()) {
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Optional receiver of the message sent by the text watcher when the buffer is full.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 删除响应的内容
     */
    public boolean onKeyDelete() {
        // Returns true when index is 0, otherwise false; the key listener consumes the key
        // whichever value comes back.
        if (index == 0) return true;
        if (stringBuffer.length() > 0) {
            // Example: with index 3, this removes the character at position 2, and cell 2 (the new
            // buffer length) is blanked and turned grey.
            stringBuffer.delete(index - 1, index);
            index--;
            inputContent = stringBuffer.toString();
            TextViews[stringBuffer.length()].setText("");
            TextViews[stringBuffer.length()].setBackgroundResource(R.drawable.bg_car_no_code_grey);
            if(inputCompleteListener != null) {
                inputCompleteListener.deleteContent(true);
            }
        }
        return false;
    }
    /**
     * 清空内容
     */
    public void clearEditText() {
        // Empties the buffer and every cell but leaves index and the watcher as they are.
        stringBuffer.delete(0, stringBuffer.length());
        inputContent = stringBuffer.toString();
        for (int i = 0; i < TextViews.length; i++) {
            TextViews[i].setText("");
            TextViews[i].setBackgroundResource(R.drawable.bg_car_no_code_grey);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 设置监听
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
    /**
     * 验证码是否输完
     */
    public interface InputCompleteListener {
        void inputComplete(String d);
        void deleteContent(boolean isDelete);
    }

    /**
     * Null after updateOldCar until the first character arrives, otherwise the current buffer
     * text.
     */
    public String getEditContent() {
        return inputContent;
    }

}
