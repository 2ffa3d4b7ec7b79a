/*
 * Tracks page loads of the host's web view for the shared counters and the small window, and keeps
 * link navigation inside the host. A finish on an unpaused window marks it pending and, if it was
 * attached, moves one count from loading to finished, then clears attached. A start on an unpaused
 * window sends message 2, carrying the host's hash code, to the small view's handler. Resource
 * loads and errors are only logged.
 */
package link.browser;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final BigWindowView host;

    PageWebViewClient(BigWindowView host){
        this.host=host;
    }
            @SuppressLint("NewApi")
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d("test", "onLoadResource: url="+url);
                super.onLoadResource(view, url);
            }
            @SuppressLint("NewApi")
            @Override
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onPageFinished(WebView view, String url) {
                Log.d("test", "onPageFinished: url="+url);
                super.onPageFinished(view, url);
                // paused is set by the close listener, so the blank page it loads leaves pending
                // and the counters alone.
                if(!host.paused){
                    // pending tells the close listener to take this window off the finished count
                    // rather than the loading count.
                    host.pending=true;
                    if(host.attached){
                        // move this window from the loading count to the loaded count
                        int loadedCount = appconfig.progressInfo.getFinishedNum();
                        loadedCount++;
                        appconfig.progressInfo.setFinishedNum(loadedCount);
                        int loadingCount = appconfig.progressInfo.getLoadingNum();
                        loadingCount--;
                        appconfig.progressInfo.setLoadingNum(loadingCount);
                        // Clearing attached stops any later onPageFinished call from moving this
                        // window between the counts a second time.
                        host.attached=false;
                        if(WindowHelper.getSmallView()!=null) {
                            WindowHelper.getSmallView().notifyNumChange(appconfig.progressInfo);
                        }
                    }
                }
            }
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(!host.paused){
                Log.d("test", "onPageStarted: url="+url);
                // The handler is fetched from the small view on each start and stored on the host,
                // so the small view must exist when an unpaused page starts.
                host.uiHandler = WindowHelper.getSmallView().getHandler();
                Message msg = Message.obtain();
                msg.what=2;
                Bundle bundle = new Bundle();
                bundle.putInt("hashcode",host.hashCode());
                msg.setData(bundle);
                host.uiHandler.sendMessage(msg);}
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("test", "onReceivedError: errorCode="+errorCode+", desc="+description+", failingUrl="+failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the URL itself; the host's
                // loadUrl loads it instead, so links stay in this window.
                host.loadUrl(url);
                return true;
            }
}
