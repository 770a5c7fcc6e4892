/*
 * An in-app browser. onCreate sets a default title and then the "title" extra, enables JavaScript,
 * keeps navigation inside the WebView, and loads the "url" extra. A progress bar tracks loading,
 * and back finishes the activity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import bus.cydavo.systech.com.gj.R;

/**
 * In-app browser: loads the "url" extra and shows the "title" extra.
 */
public class WebActivity extends BaseAcitivty {

    WebView webView;
    ProgressBar mLoadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitleRes(R.string.acts_title_web);
        // Set after the default title so the extra's text is what shows.
        setTitleStr(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay in this view instead of opening an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mLoadingProgress.setProgress(newProgress);
                // Hidden at 100 and shown again when a later page load reports less.
                mLoadingProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra the view stays blank.
        if (url != null) webView.loadUrl(url);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
