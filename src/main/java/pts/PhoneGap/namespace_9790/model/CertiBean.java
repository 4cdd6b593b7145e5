/*
 * Holds certification record fields with plain getters and setters. The certification value is
 * static, so calling setCertification on any instance changes what every instance and the static
 * getter return.
 */
package pts.PhoneGap.namespace_9790.model;

/**
 * 认证信息的相关数据
 * 
 * 
 */
public class CertiBean {

	private int id;
	private String webappname = null;
	private static String certification = null;
	private String recordpeople = null;
	private String recordof = null;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWebappname() {
		return webappname;
	}

	public void setWebappname(String webappname) {
		this.webappname = webappname;
	}

	public static String getCertification() {
		return certification;
	}

	/**
	 * Writes the single shared static field rather than a per-instance value.
	 */
	public void setCertification(String certification) {
		CertiBean.certification = certification;
	}

	public String getRecordpeople() {
		return recordpeople;
	}

	public void setRecordpeople(String recordpeople) {
		this.recordpeople = recordpeople;
	}

	public String getRecordof() {
		return recordof;
	}

	public void setRecordof(String recordof) {
		this.recordof = recordof;
	}

}
