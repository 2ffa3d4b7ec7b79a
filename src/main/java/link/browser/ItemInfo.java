/*
 * Per-item record kept in itemHolders: opened is 0 until markOpened sets it to 1 when the item's
 * window is shown.
 */
package link.browser;

  class ItemInfo{
	 final FloatWindowSmallView smallView;
	  int itemHash;
	  int opened = 0;
	  ItemInfo(FloatWindowSmallView smallView,int hash){
		  this.smallView = smallView;
		  opened = 0;
		  this.itemHash = hash;
	  
	  }
	final void markOpened() {
		opened = 1;
	}
	
}
