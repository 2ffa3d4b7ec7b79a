/*
 * Passes each progress report from FloatWindowSmallView.reportProgress to updateProgress on the
 * same view, then logs it.
 */
package link.browser;

import android.util.Log;

class ProgressListener implements
		ProgressChangeListener {
	final FloatWindowSmallView smallView;
 
	ProgressListener(FloatWindowSmallView smallView) {
	this.smallView = smallView;
	}

	@Override
	public void onProgressChanged(int hash, int progress) {
		smallView.updateProgress(hash,progress);
		Log.d("onprogresschangeListener", "bigwindowsinstance_hashcode:"+hash+" progress:"+progress);
	}
}
