/*
 * Mutable pair of counts shared through appconfig.progressInfo: windows still loading and windows
 * finished, both starting at 0.
 */
package link.browser;

public class ProgressInfo{
	int loadingNum =0;
	int finishedNum =0;

	    public int getLoadingNum() {
			return loadingNum;
		}

		public void setLoadingNum(int loadingNum) {
			this.loadingNum = loadingNum;
		}

		public int getFinishedNum() {
			return finishedNum;
		}

		public void setFinishedNum(int finishedNum) {
			this.finishedNum = finishedNum;
		}
	}
