/*
 * Serializable value holder for one character entry: its text, unicode, simplified form,
 * description, radical, stroke count outside the radical and a list of PinyinInfo readings, each
 * behind a plain getter and setter.
 */
package com.gardanex.cms.tools.utils;

import java.io.Serializable;
import java.util.List;

public class CharInfo implements Serializable {
	/**
	 * Fixed version id; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -3072811859171481066L;

	/**
	 * 汉字
	 */
	private String charText;
	/**
	 * unicode
	 */
	private String unicode;
	/**
	 * 简体字
	 */
	private String simplifiedChar;
	/**
	 * 解释
	 */
	private String charDescription;
	/**
	 * 部首
	 */
	private String bushou;
	/**
	 * 部外笔画
	 */
	private Integer buwaiBihua;
	/**
	 * setPinyinList stores the given list itself, so later changes to that list show through
	 * getPinyinList.
	 */
	private List<PinyinInfo> pinyinList;

	public String getCharText() {
		return charText;
	}

	public void setCharText(String charText) {
		this.charText = charText;
	}

	public String getUnicode() {
		return unicode;
	}

	public void setUnicode(String unicode) {
		this.unicode = unicode;
	}

	public String getSimplifiedChar() {
		return simplifiedChar;
	}

	public void setSimplifiedChar(String simplifiedChar) {
		this.simplifiedChar = simplifiedChar;
	}

	public String getCharDescription() {
		return charDescription;
	}

	public void setCharDescription(String charDescription) {
		this.charDescription = charDescription;
	}

	public String getBushou() {
		return bushou;
	}

	public void setBushou(String bushou) {
		this.bushou = bushou;
	}

	public Integer getBuwaiBihua() {
		return buwaiBihua;
	}

	public void setBuwaiBihua(Integer buwaiBihua) {
		this.buwaiBihua = buwaiBihua;
	}

	public List<PinyinInfo> getPinyinList() {
		return pinyinList;
	}

	public void setPinyinList(List<PinyinInfo> pinyinList) {
		this.pinyinList = pinyinList;
	}

}
