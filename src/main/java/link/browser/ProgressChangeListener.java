/*
 * Callback for a page-load progress change of the window with the given hash.
 */
package link.browser;

public interface ProgressChangeListener{
 
	 public void onProgressChanged(int hashcode, int progress);
	
}
