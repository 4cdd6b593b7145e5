/*
 * Callbacks a company detail screen uses to switch among its sub-pages; changeTo receives the
 * previous index and the target page's tag.
 */
package pts.PhoneGap.namespace_9790.porter;

/**
 * 公司详细信息界面，子页面的切换接口
 * 
 * 
 */
public interface CompanyChangeListener {

	/**
	 * 切换公司子页面
	 */
	public void changeTo(int before, String currentTag);

	/**
	 * 公司详情切换商品详情的时候
	 */
	public void returnTradeProdetail();

	public void returnCompanyDetail();

	/**
	 * 公司详情切换公司产品的时候
	 */
	public void returnCompanyProduce();

	/**
	 * 商品详情切换供求信息的时候
	 */
	public void returnCompanyTobuy();

	public void remoteLoadMap();
}
