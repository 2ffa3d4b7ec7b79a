/*
 * Callback for a change in the loading and finished window counts.
 */
package link.browser;

public interface NumChangeListener{
 
 	  public void onNumChanged(ProgressInfo progressInfo);

	
}
