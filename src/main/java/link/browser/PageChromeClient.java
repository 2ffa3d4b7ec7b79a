/*
 * Relays WebChromeClient callbacks from the host's web view to the host window and to the small
 * window. Progress updates set the host's progress and, above 10, are reported to the small window
 * under the host's hash code. Received icons are stored as the host's favicon and shown on its
 * small-window item, and received titles are passed to the host.
 */
package link.browser;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class PageChromeClient extends WebChromeClient {

    final BigWindowView host;

    public PageChromeClient(BigWindowView host){
        this.host=host;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Log.d("test","web progress :"+newProgress);
        host.setProgress(newProgress);
        // Progress of 10 or less is never reported, and nothing is sent when no small view exists.
        if(newProgress>10&&WindowHelper.getSmallView()!=null){
            WindowHelper.getSmallView().reportProgress(host.hashCode(),newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        Log.d("VideoEnabledWebChromeClient", "onReceivedIcon");
        // The favicon is read back from the web view rather than taken from the icon parameter.
        host.favicon=host.webView.getFavicon();
        if(WindowHelper.getSmallView()!=null){
            WindowHelper.getSmallView().setItemIcon(host.hashCode(),host.favicon);
        }
        super.onReceivedIcon(view,icon);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        Log.d("VideoEnabledWebChromeClient", "onReceivedTitle"+title);
        host.setTitle(title);
        super.onReceivedTitle(view,title);
    }
}
