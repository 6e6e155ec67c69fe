package com.gardanex.cms.tools.utils;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：汉字拼音
 *
 */
public class PinyinInfo implements Serializable{


	/**
	 * Fixed serialization id; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 2918117736814112345L;
	private String pinyin;
 /**
  * Holds ancient readings for this pronunciation; null until set, which the dictionary parser does
  * only when a GuyinList element is present.
  */
 private List<GuyinInfo> guyinList;


	/**
	 * @return the pinyin
	 */
	public String getPinyin() {
		return pinyin;
	}

	/**
	 * @param pinyin
	 *            the pinyin to set
	 */
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	/**
	 * @return the guyinList
	 */
	public List<GuyinInfo> getGuyinList() {
		return guyinList;
	}

	/**
	 * @param guyinList
	 *            the guyinList to set
	 */
	public void setGuyinList(List<GuyinInfo> guyinList) {
		this.guyinList = guyinList;
	}


}
