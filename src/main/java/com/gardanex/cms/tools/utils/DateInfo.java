/*
 * Holds one date in its three forms, plus a label from the 60-entry tiangandizhi table chosen by
 * YangliDate year.
 */
package com.gardanex.cms.tools.utils;

public class DateInfo {
	public YangliDate YangliDate;
	public YinliDate YinliDate;
	public HuiliDate HuiliDate;
	public String TianganDizhi;
	/**
	 * 天干地支
	 */
	private static String[] tiangandizhi = { "辛酉", "壬戌", "癸亥", "甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未",
			"壬申", "癸酉", "甲戌", "乙亥", "丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未", "甲申", "乙酉", "丙戌", "丁亥",
			"戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥", "庚子", "辛丑", "壬寅", "癸卯",
			"甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥", "壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未",
			"庚申" };

	/**
	 * Picks entry (Year - 1) mod 60, so Year 1 gives the first entry and Year 61 wraps back to it.
	 * When YangliDate month is 3 or less but YinliDate month is 10 or more, the previous entry is
	 * used. When YangliDate month is 11 or more and YinliDate month is 2 or less, the next entry
	 * is used; both shifts wrap around the table ends.
	 */
	public void setTianganDizhi() {
		int tianganIndex = (this.YangliDate.Year - 1) % 60;
		int oldTianganIndex = tianganIndex == 0 ? 59 : tianganIndex - 1;
		int nextTianganIndex = tianganIndex == 59 ? 0 : tianganIndex + 1;
		String newTiangan = tiangandizhi[tianganIndex];
		String oldTiangan = tiangandizhi[oldTianganIndex];
		if (this.YangliDate.Month <= 3 && this.YinliDate.Month >= 10) {
			this.TianganDizhi = oldTiangan;
		} else if (this.YangliDate.Month >= 11 && this.YinliDate.Month <= 2) {
			this.TianganDizhi = tiangandizhi[nextTianganIndex];
		} else {
			this.TianganDizhi = newTiangan;
		}
	}
}
