/*
 * Receives the index and tag of a clicked search result.
 */
package pts.PhoneGap.namespace_9790.porter;

/**
 * 在搜索结果界面，某个结果被点击的时候的接口
 * 
 * 
 */
public interface SearchChangeToListener {

	public void searchResultChangeTo(int index, String tag);

}
