/*
 * Closes one big browser window when its close control is clicked, and updates the shared counters
 * and the small window that lists the open windows. The click marks the host paused, stops and
 * blanks its web view, removes it from the screen and from appconfig.instanceMap, and lowers the
 * current id by one. If the small view held only this window, the small window is hidden and
 * FloatWindowService is sent a stopForeground extra. Otherwise the item is removed and the small
 * view shown. When exactly one entry remains, that window's favicon becomes the remaining entry's
 * icon.
 */
package link.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class CloseClickListener implements View.OnClickListener{

    private final Context context;
    final BigWindowView host;

    CloseClickListener(BigWindowView host,Context context){
        this.host=host;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        // Setting paused first makes PageWebViewClient skip its start and finish handling for the
        // blank page loaded below.
        host.paused=true;
        // pending is set by onPageFinished once a page has finished. A finished window is
        // therefore taken off the finished count, and a still-loading one off the loading count.
        if(host.pending){
            int loadedCount = appconfig.progressInfo.getFinishedNum();
            loadedCount--;
            appconfig.progressInfo.setFinishedNum(loadedCount);
            host.webView.stopLoading();
            host.webView.loadData("<a></a>","text/html","utf-8");
        }else{
            int runningNum = appconfig.progressInfo.getLoadingNum();
            runningNum--;
            appconfig.progressInfo.setLoadingNum(runningNum);
            host.webView.stopLoading();
            host.webView.loadData("<a></a>","text/html","utf-8");
        }
        WindowHelper.removeBigWindow(context,host);
        appconfig.instanceMap.remove(host.hashCode());
        int currentId = appconfig.getCurrentId();
        currentId--;
        appconfig.setCurrentId(currentId);
        if(WindowHelper.getSmallView()!=null)
            WindowHelper.getSmallView().notifyNumChange(appconfig.progressInfo);
        // The count is read before removeItem, so a count of 1 means this window was the last
        // entry.
        if(WindowHelper.getSmallView().getItemCount()==1){
            WindowHelper.getSmallView().removeItem(host.hashCode());
            WindowHelper.hideSmallWindow(context);
            ComponentName componentName = new ComponentName("link.browser","link.browser.FloatWindowService");
            Intent nfservice = new Intent().setComponent(componentName);
            nfservice.putExtra("stopForeground",true);
            this.context.startService(nfservice);
        }else {
            WindowHelper.getSmallView().removeItem(host.hashCode());
            WindowHelper.getSmallView().setVisibility(View.VISIBLE);
        }
        // This check runs after removal. With one entry left, its window is looked up in
        // instanceMap by the first item's hash to fetch its favicon.
        if(WindowHelper.getSmallView()!=null&&WindowHelper.getSmallView().getItemCount()==1){
            BigWindowView anotherBig = (BigWindowView) appconfig.instanceMap.get(WindowHelper.getSmallView().getFirstItemHash());
            Bitmap favicon1 = anotherBig.favicon;
            WindowHelper.getSmallView().setItemIcon(-1,favicon1);
        }
    }
}
