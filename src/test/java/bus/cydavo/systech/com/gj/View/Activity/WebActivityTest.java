/*
 * Robolectric test of the web page screen. The url and title extras are read on creation and the
 * page is loaded into the WebView. The chrome client drives the progress bar, and back closes the
 * screen. The url points at a file on the TestBackend server, but only the loaded address is
 * checked, not what it shows.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bus.cydavo.systech.com.gj.R;
import bus.cydavo.systech.com.gj.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheUrlUnderItsTitleAndBackCloses() {
        String url = TestBackend.server().url() + "img/news1.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", "乘车码上线");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("乘车码上线", ((TextView) web.findViewById(R.id.tt_title)).getText().toString());
        WebView view = web.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The chrome client is called by hand with 40 and then 100, since the shadow WebView
        // reports no progress by itself; at 100 the bar is hidden.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 40);
        // mLoadingProgress is read directly, so the field has to stay visible to this package.
        assertEquals(40, web.mLoadingProgress.getProgress());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.mLoadingProgress.getVisibility());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }
}
