/*
 * Receives a tag and an index when a small poster is clicked.
 */
package pts.PhoneGap.namespace_9790.porter;

/**
 * 网址设置里小海报被点击的时候的接口
 * 
 * 
 */

public interface SmallPosterChangeToListener {

	public void smallPosterChangeTo(String currentTag, int index);
}
