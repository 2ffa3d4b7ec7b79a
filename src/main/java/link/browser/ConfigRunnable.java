/*
 * Hides the host window, shows the small window in its place, and opens ConfigActivity. The
 * new-task flag lets the activity start from a context that is not an activity.
 */
package link.browser;

import android.content.Intent;
import android.view.View;

class ConfigRunnable implements Runnable{

    final BigWindowView host;

    ConfigRunnable(BigWindowView host){
        this.host=host;
    }

    @Override
    public void run() {
        host.setVisibility(View.INVISIBLE);
        WindowHelper.getSmallView().setVisibility(View.VISIBLE);
        host.context.startActivity(new Intent(host.context,ConfigActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
