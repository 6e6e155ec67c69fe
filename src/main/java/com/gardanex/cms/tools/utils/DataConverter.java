/*
 * Converts dates between the YangliDate, YinliDate and HuiliDate forms. It uses a table of 10-byte
 * records loaded from the classpath resource calendar and a de-duplicated list of names from
 * EraNames.Lines, both loaded in each constructor. Each conversion uses binary search to find the
 * last table record not after the input date, checks nearby records, and derives the result by
 * adding the day offset from each usable record. HuiliDate input is first turned into a
 * YangliDate. Several records can qualify, so one input date may give several DateInfo results.
 */
package com.gardanex.cms.tools.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public class DataConverter {
	/**
	 * Records in file order. The YangliDate search assumes they ascend by YangliDate, and the
	 * YinliDate search assumes they ascend within each NianhaoIndex.
	 */
	private List<DateInfo> m_dateInfoList;
	private List<String> m_dynastyList;
	public DataConverter() {
		readDynasty();
		readTimeInfo();
	}

	/**
	 * Only stored; neither loader reads it, so both constructors load the same data.
	 */
	public String path;

	public DataConverter(String path) {
		this.path = path;
		readDynasty();
		readTimeInfo();
	}

	/**
	 * Position of the name in the de-duplicated list, or -1 when it is absent.
	 */
	public int getChaodaiDihaoNianhaoIndex(String chaoDiNian) {
		return m_dynastyList.indexOf(chaoDiNian);
	}

	//返回全部的日期
	public List<DateInfo> getAllDate() {
		List<DateInfo> dateList = new ArrayList<DateInfo>();
		for (DateInfo dateInfo : m_dateInfoList) {
			YinliDate yinli = new YinliDate(dateInfo.YinliDate);
			for (int i = 1; i <= 30; i++) {
				// Day 30 is skipped for records whose BigSmall is false. Reusing one mutable
				// YinliDate works because getDateInfoByYinli builds a new YinliDate from it for
				// each result.
				if (yinli.BigSmall == false && i == 30) {
					continue;
				} else {
					yinli.Day = (byte) i;
				}
				dateList.addAll(getDateInfoByYinli(yinli));
			}
		}

		return dateList;
	}

	/**
	 * @param yangli
	 *            公历日期
	 * @return 年代信息列表
	 */
	public List<DateInfo> getDateInfoByYangli(YangliDate yangli) {
		List<DateInfo> dateInfoList = new ArrayList<DateInfo>();
		if (!YangliDate.DateValidate(yangli))
			return dateInfoList;
		List<DateInfo> lastDateLIst = findLastDateYangli(yangli);
		for (DateInfo lastDate : lastDateLIst) {
			int days = YangliDate.IntervalDays(lastDate.YangliDate, yangli);
			DateInfo dateInfo = new DateInfo();
			dateInfo.YangliDate = new YangliDate(yangli);
			dateInfo.YinliDate = lastDate.YinliDate.AddDays((byte) days);
			dateInfo.HuiliDate = HuiliDate.GetHuiliByYangli(dateInfo.YangliDate);
			dateInfo.setTianganDizhi();
			dateInfoList.add(dateInfo);
		}
		return dateInfoList;
	}

	/**
	 * @param yinli
	 *            农历日期
	 * @return 年代信息列表
	 */
	public List<DateInfo> getDateInfoByYinli(YinliDate yinli) {
		List<DateInfo> dateInfoList = new ArrayList<DateInfo>();
		List<DateInfo> lastDateList = findLastDateYinli(yinli);
		for (DateInfo lastDate : lastDateList) {
			DateInfo dateInfo = new DateInfo();
			dateInfo.YangliDate = new YangliDate(lastDate.YangliDate);
			dateInfo.YangliDate = dateInfo.YangliDate.AddDays((byte) (yinli.Day - lastDate.YinliDate.Day));
			dateInfo.YinliDate = new YinliDate(yinli);
			dateInfo.HuiliDate = HuiliDate.GetHuiliByYangli(dateInfo.YangliDate);
			dateInfo.setTianganDizhi();
			dateInfoList.add(dateInfo);
		}
		return dateInfoList;
	}

	/**
	 * @param huili
	 * @return 年代信息列表
	 */
	public List<DateInfo> getDateInfoByHuili(HuiliDate huili) {
		YangliDate yangli = HuiliDate.GetYangliByHuili(huili);
		List<DateInfo> dateInfoList = new ArrayList<DateInfo>();
		if (!YangliDate.DateValidate(yangli))
			return dateInfoList;
		List<DateInfo> lastDateLIst = findLastDateYangli(yangli);
		for (DateInfo lastDate : lastDateLIst) {
			int days = YangliDate.IntervalDays(lastDate.YangliDate, yangli);
			DateInfo dateInfo = new DateInfo();
			dateInfo.YangliDate = new YangliDate(yangli);
			dateInfo.YinliDate = lastDate.YinliDate.AddDays((byte) days);
			dateInfo.HuiliDate = HuiliDate.GetHuiliByYangli(dateInfo.YangliDate);
			dateInfo.setTianganDizhi();
			dateInfoList.add(dateInfo);
		}
		return dateInfoList;
	}

	/**
	 * Scans up to ten records on each side of index and keeps those that start on or before the
	 * target and whose month reaches it. Day plus the gap must be at most 30, or at most 29 when
	 * BigSmall is false. So a day-1 record 29 days before the target qualifies only when BigSmall
	 * is true.
	 */
	private List<DateInfo> getFindDateInfoLIst(int index, YangliDate yangli) {
		List<DateInfo> findDateInfoList = new ArrayList<DateInfo>();
		int begin = 0 > index - 10 ? 0 : index - 10;
		int end = index + 10 > m_dateInfoList.size() - 1 ? m_dateInfoList.size() - 1 : index + 10;
		for (int i = begin; i <= end; i++) {
			int temp = YangliDate.IntervalDays(m_dateInfoList.get(i).YangliDate, yangli);
			if (temp < 0)
				continue;
			if (m_dateInfoList.get(i).YinliDate.Day + temp > 30)
				continue;
			if (!(m_dateInfoList.get(i).YinliDate.Day + temp <= 29) && !m_dateInfoList.get(i).YinliDate.BigSmall)
				continue;
			findDateInfoList.add(m_dateInfoList.get(i));
		}
		return findDateInfoList;
	}

	/**
	 * Checks from two records before index to one after it, keeping those with the same Runyue and
	 * Month. Day 30 is refused when BigSmall is false.
	 */
	private List<DateInfo> getFindDateInfoList(int index, YinliDate yinli, List<DateInfo> thisDynasty) {
		List<DateInfo> findDateInfoList = new ArrayList<DateInfo>();
		int begin = 0 > index - 2 ? 0 : index - 2;
		int end = index + 1 > thisDynasty.size() - 1 ? thisDynasty.size() - 1 : index + 1;
		for (int i = begin; i <= end; i++) {
			if (yinli.Runyue != thisDynasty.get(i).YinliDate.Runyue)
				continue;
			if (yinli.Month != thisDynasty.get(i).YinliDate.Month)
				continue;
			if (!thisDynasty.get(i).YinliDate.BigSmall && yinli.Day > 29)
				continue;
			findDateInfoList.add(thisDynasty.get(i));
		}
		return findDateInfoList;
	}

	/**
	 * Binary search for the last record whose YangliDate is not after the target. A target before
	 * the first record gives an empty list, and an empty table gives null.
	 */
	private List<DateInfo> findLastDateYangli(YangliDate yangli) {
		int left = 0;
		int right = m_dateInfoList.size() - 1;
		int mid;
		while (left <= right) {
			mid = (left + right) / 2;
			int compare = YangliDate.CompareDate(yangli, m_dateInfoList.get(mid).YangliDate);
			if (compare == 0) {
				return getFindDateInfoLIst(mid, yangli);
			} else {
				if (compare < 0) {
					// When mid is 0 there is no earlier entry, so nothing matches.
					if (mid == 0) {
						return new ArrayList<DateInfo>();
					}
					if (YangliDate.CompareDate(yangli, m_dateInfoList.get(mid - 1).YangliDate) > 0) {
						return getFindDateInfoLIst(mid - 1, yangli);
					} else {
						right = mid - 1;
					}
				} else if (compare > 0) {
					if (mid == m_dateInfoList.size() - 1
							|| YangliDate.CompareDate(yangli, m_dateInfoList.get(mid + 1).YangliDate) < 0) {
						return getFindDateInfoLIst(mid, yangli);
					} else {
						left = mid + 1;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Keeps the records with the same NianhaoIndex, in table order.
	 */
	private List<DateInfo> findAllSame(List<DateInfo> m_dateInfoList, YinliDate yinli) {
		List<DateInfo> result = new ArrayList<DateInfo>();
		for (DateInfo dateInfo : m_dateInfoList) {
			if (dateInfo.YinliDate.NianhaoIndex == yinli.NianhaoIndex)
				result.add(dateInfo);
		}
		return result;
	}

	private List<DateInfo> findAllSame(List<DateInfo> m_dateInfoList, short nianhaoIndex) {
		List<DateInfo> result = new ArrayList<DateInfo>();
		for (DateInfo dateInfo : m_dateInfoList) {
			if (dateInfo.YinliDate.NianhaoIndex == nianhaoIndex)
				result.add(dateInfo);
		}
		return result;
	}

	/**
	 * Same search as findLastDateYangli, but only over records with the input's NianhaoIndex and
	 * comparing YinliDate values; no match gives an empty list.
	 */
	private List<DateInfo> findLastDateYinli(YinliDate yinli) {
		List<DateInfo> thisDynasty = findAllSame(m_dateInfoList, yinli);
		int left = 0;
		int right = thisDynasty.size() - 1;
		int mid;
		while (left <= right) {
			mid = (left + right) / 2;
			int compare = YinliDate.CompareDate(yinli, thisDynasty.get(mid).YinliDate);
			if (compare == 0) {
				return getFindDateInfoList(mid, yinli, thisDynasty);
			} else {
				if (compare < 0) {
					if (mid == 0) {
						return new ArrayList<>();
					}
					if (YinliDate.CompareDate(yinli, thisDynasty.get(mid - 1).YinliDate) > 0) {
						return getFindDateInfoList(mid - 1, yinli, thisDynasty);
					} else {
						right = mid - 1;
					}
				} else if (compare > 0) {
					if (mid == thisDynasty.size() - 1
							|| YinliDate.CompareDate(yinli, thisDynasty.get(mid + 1).YinliDate) < 0) {
						return getFindDateInfoList(mid, yinli, thisDynasty);
					} else {
						left = mid + 1;
					}
				}
			}
		}

		return new ArrayList<>();
	}

	/**
	 * Reads consecutive 10-byte records. The buffer goes to the YangliDate constructor, and a
	 * short read at offset 4 plus bytes 6 to 9 build the YinliDate. Any exception ends reading
	 * silently and keeps the records read so far. The field is set even if the resource is
	 * missing, which leaves an empty table.
	 */
	private void readTimeInfo() {
		List<DateInfo> dateInfoList = new ArrayList<DateInfo>();

		InputStream in = null;
		byte[] tempbytes = new byte[10];
		int byteread = 0;
		try {
			Resource resource = new ClassPathResource("calendar");
			in = resource.getInputStream();
			try {
				// Each record is read in full; a trailing partial record is dropped.
				while ((byteread = readRecord(in, tempbytes)) == tempbytes.length) {
					DateInfo dateInfo = new DateInfo();
					dateInfo.YangliDate = new YangliDate(tempbytes);
					dateInfo.YinliDate = new YinliDate(ByteUtil.getShort(tempbytes, 4), tempbytes[6], tempbytes[7], tempbytes[8], tempbytes[9]);
					dateInfoList.add(dateInfo);
				}
			} catch (IOException e) {
			}
		} catch (Exception e) {
		} finally {

			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		m_dateInfoList = dateInfoList;
	}

	/**
	 * Loops because InputStream.read may return fewer bytes than asked. It returns less than
	 * buf.length only at end of stream.
	 */
	private static int readRecord(InputStream in, byte[] buf) throws IOException {
		int total = 0;
		while (total < buf.length) {
			int n = in.read(buf, total, buf.length - total);
			if (n == -1)
				break;
			total += n;
		}
		return total;
	}

	public void readDynasty() {
		List<String> dynastyList = new ArrayList<String>();
		// Removes duplicates while keeping first-seen order, so an index stays stable as long as
		// EraNames.Lines does.
		for (String line : EraNames.Lines) {
			if (!dynastyList.contains(line)) {
				dynastyList.add(line);
			}
		}
		m_dynastyList = dynastyList;

	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * Year of the last table record with this index, taken as the era's largest year; 0 when no
	 * record has it.
	 */
	public byte GetNianhaoMaxYear(short nianhaoIndex) {
		List<DateInfo> thisDynasty = findAllSame(m_dateInfoList, nianhaoIndex);
		if (thisDynasty == null || thisDynasty.size() == 0)
			return 0;
		return thisDynasty.get(thisDynasty.size() - 1).YinliDate.Year;
	}
}
