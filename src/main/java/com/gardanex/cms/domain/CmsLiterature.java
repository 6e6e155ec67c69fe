/*
 * Holds one catalogued literature record in a mutable bean whose fields are read and written only
 * through plain getters and setters, with no validation or derived values. It extends BaseEntity,
 * which supplies the creator, update and remark values that toString also prints. Most fields
 * carry an @Excel annotation naming a spreadsheet column. The date field also carries a Jackson
 * @JsonFormat pattern. Status fields such as secrecy level, release state and delete flag are kept
 * as string codes rather than enums or booleans, so callers must compare them as strings.
 */
package com.gardanex.cms.domain;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍对象 cms_literature
 */
public class CmsLiterature extends BaseEntity
{
    /**
     * A fixed serialVersionUID keeps Java serialization compatible when fields are added or
     * removed: older streams still load, and any field missing from the stream is left at its
     * default (null for every field here).
     */
    private static final long serialVersionUID = 1L;

	/** 档案古籍主键 */
	private String id;
	/** 案卷唯一标识符/古籍书号 */
	@Excel(name = "案卷唯一标识符/古籍书号")
	private String sourceId;
	/** 档案编号/古籍索书号 */
	@Excel(name = "档案编号/古籍索书号")
	private String sourceName;
	/** 题名 */
	@Excel(name = "题名")
	private String title;
	/** 题名首字母 */
	@Excel(name = "题名首字母")
	private String titleIndex;
	/** 原题名 */
	@Excel(name = "原题名")
	private String oldTitle;
	/** 类型 */
	@Excel(name = "类型")
	private String type;
	/** 全宗代码 */
	@Excel(name = "全宗编码")
	private String ancestorCode;
	/** 全宗名称 */
	@Excel(name = "全宗名称")
	private String ancestorName;
	/** 收藏机构代码 */
	@Excel(name = "收藏机构编码")
	private String collectOrgCode;
	/** 收藏机构名称 */
	@Excel(name = "收藏机构名称")
	private String collectOrgName;
	/** 档案系列1 */
	@Excel(name = "档案系列1")
	private String seriesOne;
	/** 档案系列2 */
	@Excel(name = "档案系列2")
	private String seriesTwo;
	/** 档案系列3 */
	@Excel(name = "档案系列3")
	private String seriesThree;
	/** 古籍著者 */
	@Excel(name = "古籍著者")
	private String author;
	/** 封面 */
	@Excel(name = "封面")
	private String filePath;
	/** 时间 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	@Excel(name = "时间", width = 30, dateFormat = "yyyy-MM-dd")
	private Date literatureDate;
	/** 拍数 */
	@Excel(name = "拍数")
	private Integer beatNum;
	/** 册数 */
	@Excel(name = "册数")
	private Integer volumeNum;
	/** 张数 */
	@Excel(name = "张数")
	private Integer paperNum;
	/** 案卷摘要 */
	@Excel(name = "案卷摘要")
	private String literatureAbstract;
	/** 密级 0公开 */
	@Excel(name = "密级", readConverterExp = "0=公开,1=隐私")
	private String secrecyLevel;
	/** 附注信息 */
	@Excel(name = "附注信息")
	private String recordNotes;
	/** 古籍版本 */
	@Excel(name = "古籍版本")
	private String versions;
	/** 古籍版本年代 */
	@Excel(name = "古籍版本年代")
	private String versionYear;
	/** 古籍版本类型 */
	@Excel(name = "古籍版本类型")
	private String editionType;
	/** 古籍版式 */
	@Excel(name = "古籍版式")
	private String formatType;
	/** 古籍装帧形式 */
	@Excel(name = "古籍装帧形式")
	private String layoutType;
	/** 古籍版框 */
	@Excel(name = "古籍版框")
	private String editionFrame;
	/** 古籍开本尺寸 */
	@Excel(name = "古籍开本尺寸")
	private String formatSize;
	/** 古籍分类 */
	@Excel(name = "古籍分类")
	private String classification;
	/** 古籍分类名称*/
	@Excel(name = "古籍分类名称")
	private String classificationName;
	/** 文件夹ID */
	private String folderId;
	/** 文件夹名称 */
	@Excel(name = "文件夹名称")
	private String folderName;
	/** 显示顺序 */
	@Excel(name = "显示顺序")
	private Integer orderNum;
	/** 是否上架 0上架 */
	@Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
	private String isRelease;
	/** 是否热点 */
	private String isHot;
	/** 点击次数 */
	private Integer clickNum;
	/** 阅读数 */
	private Integer readNum;
	/** 删除标志 */
	private String delFlag;
	/** 绑定状态 */
	private String isBinding;
	/** 源目录档案编号 排序使用  **/
	private Long sourceNameOrder;

	/**
	 * The key is a plain String that this class neither generates nor checks, so null or duplicate
	 * ids are accepted here and must be handled by whoever saves the record.
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	
	public String getSourceId() {
		return sourceId;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitleIndex(String titleIndex) {
		this.titleIndex = titleIndex;
	}
	
	public String getTitleIndex() {
		return titleIndex;
	}
	public void setOldTitle(String oldTitle) {
		this.oldTitle = oldTitle;
	}
	
	public String getOldTitle() {
		return oldTitle;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	public void setAncestorCode(String ancestorCode) {
		this.ancestorCode = ancestorCode;
	}
	
	public String getAncestorCode() {
		return ancestorCode;
	}
	public void setAncestorName(String ancestorName) {
		this.ancestorName = ancestorName;
	}
	
	public String getAncestorName() {
		return ancestorName;
	}
	public void setCollectOrgCode(String collectOrgCode) {
		this.collectOrgCode = collectOrgCode;
	}
	
	public String getCollectOrgCode() {
		return collectOrgCode;
	}
	public void setCollectOrgName(String collectOrgName) {
		this.collectOrgName = collectOrgName;
	}
	
	public String getCollectOrgName() {
		return collectOrgName;
	}
	public void setSeriesOne(String seriesOne) {
		this.seriesOne = seriesOne;
	}
	
	public String getSeriesOne() {
		return seriesOne;
	}
	public void setSeriesTwo(String seriesTwo) {
		this.seriesTwo = seriesTwo;
	}
	
	public String getSeriesTwo() {
		return seriesTwo;
	}
	public void setSeriesThree(String seriesThree) {
		this.seriesThree = seriesThree;
	}
	
	public String getSeriesThree() {
		return seriesThree;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	
	public String getAuthor() {
		return author;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public String getFilePath() {
		return filePath;
	}
	/**
	 * Stores the caller's Date reference without copying it; Date is mutable, so changing that
	 * object afterwards also changes this record. On JSON output the yyyy-MM-dd pattern drops the
	 * time of day, so a value at 14:30 on a given day serializes as only that day.
	 */
	public void setLiteratureDate(Date literatureDate) {
		this.literatureDate = literatureDate;
	}
	
	public Date getLiteratureDate() {
		return literatureDate;
	}
	/**
	 * The count fields beatNum, volumeNum, paperNum, orderNum, clickNum and readNum are Integer,
	 * not int, so null (unknown) stays distinct from zero. Unboxing a null getter result into an
	 * int throws NullPointerException.
	 */
	public void setBeatNum(Integer beatNum) {
		this.beatNum = beatNum;
	}
	
	public Integer getBeatNum() {
		return beatNum;
	}
	public void setVolumeNum(Integer volumeNum) {
		this.volumeNum = volumeNum;
	}
	
	public Integer getVolumeNum() {
		return volumeNum;
	}
	public void setPaperNum(Integer paperNum) {
		this.paperNum = paperNum;
	}
	
	public Integer getPaperNum() {
		return paperNum;
	}
	public void setLiteratureAbstract(String literatureAbstract) {
		this.literatureAbstract = literatureAbstract;
	}
	
	public String getLiteratureAbstract() {
		return literatureAbstract;
	}
	/**
	 * The level is a String code. The readConverterExp on this field pairs only "0" and "1" with
	 * labels, so any other code has no entry in that expression. Because it is a String, trimmed
	 * or differently padded values do not equal "0".
	 */
	public void setSecrecyLevel(String secrecyLevel) {
		this.secrecyLevel = secrecyLevel;
	}
	
	public String getSecrecyLevel() {
		return secrecyLevel;
	}
	public void setRecordNotes(String recordNotes) {
		this.recordNotes = recordNotes;
	}
	
	public String getRecordNotes() {
		return recordNotes;
	}
	public void setVersions(String versions) {
		this.versions = versions;
	}
	
	public String getVersions() {
		return versions;
	}
	public void setVersionYear(String versionYear) {
		this.versionYear = versionYear;
	}
	
	public String getVersionYear() {
		return versionYear;
	}
	public void setEditionType(String editionType) {
		this.editionType = editionType;
	}
	
	public String getEditionType() {
		return editionType;
	}
	public void setFormatType(String formatType) {
		this.formatType = formatType;
	}
	
	public String getFormatType() {
		return formatType;
	}
	public void setLayoutType(String layoutType) {
		this.layoutType = layoutType;
	}
	
	public String getLayoutType() {
		return layoutType;
	}
	public void setEditionFrame(String editionFrame) {
		this.editionFrame = editionFrame;
	}
	
	public String getEditionFrame() {
		return editionFrame;
	}
	public void setFormatSize(String formatSize) {
		this.formatSize = formatSize;
	}
	
	public String getFormatSize() {
		return formatSize;
	}
	public void setClassification(String classification) {
		this.classification = classification;
	}
	
	public String getClassification() {
		return classification;
	}
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}
	
	public Integer getOrderNum() {
		return orderNum;
	}
	public void setIsRelease(String isRelease) {
		this.isRelease = isRelease;
	}
	
	public String getIsRelease() {
		return isRelease;
	}
	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	
	public String getIsHot() {
		return isHot;
	}
	/**
	 * The class only stores the click count and offers no increment method. Any counting is a
	 * read-then-set done by the caller, and concurrent callers can overwrite each other's value.
	 */
	public void setClickNum(Integer clickNum) {
		this.clickNum = clickNum;
	}
	
	public Integer getClickNum() {
		return clickNum;
	}
	
	/**
	 * Setting the delete flag only changes this field in memory; the object is neither removed nor
	 * cleared.
	 */
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	
	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * classification and classificationName are independent fields with nothing here tying them
	 * together, so setting one leaves the other as it was.
	 */
	public String getClassificationName() {
		return classificationName;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public Integer getReadNum() {
		return readNum;
	}

	public void setReadNum(Integer readNum) {
		this.readNum = readNum;
	}

	public String getIsBinding() {
		return isBinding;
	}

	public void setIsBinding(String isBinding) {
		this.isBinding = isBinding;
	}
	
	/**
	 * folderId is not annotated for Excel while folderName is. A spreadsheet row built from these
	 * annotations therefore shows the folder's name but not its id.
	 */
	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	/**
	 * A Long allows numeric ordering where the String sourceName cannot provide it. Comparing
	 * strings character by character puts "10" before "9", while as Longs 9 sorts before 10.
	 */
	public Long getSourceNameOrder() {
		return sourceNameOrder;
	}

	public void setSourceNameOrder(Long sourceNameOrder) {
		this.sourceNameOrder = sourceNameOrder;
	}

	/**
	 * Builds a multi-line dump with one name=value pair per line, headed by the class name and
	 * identity hash; null values print as <null>. The inherited creator, update time and remark
	 * values come between isBinding and sourceNameOrder, so sourceNameOrder is listed last.
	 */
	@Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("sourceId", getSourceId())
            .append("sourceName", getSourceName())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("oldTitle", getOldTitle())
            .append("type", getType())
            .append("ancestorCode", getAncestorCode())
            .append("ancestorName", getAncestorName())
            .append("collectOrgCode", getCollectOrgCode())
            .append("collectOrgName", getCollectOrgName())
            .append("seriesOne", getSeriesOne())
            .append("seriesTwo", getSeriesTwo())
            .append("seriesThree", getSeriesThree())
            .append("author", getAuthor())
            .append("filePath", getFilePath())
            .append("literatureDate", getLiteratureDate())
            .append("beatNum", getBeatNum())
            .append("volumeNum", getVolumeNum())
            .append("paperNum", getPaperNum())
            .append("literatureAbstract", getLiteratureAbstract())
            .append("secrecyLevel", getSecrecyLevel())
            .append("recordNotes", getRecordNotes())
            .append("versions", getVersions())
            .append("versionYear", getVersionYear())
            .append("editionType", getEditionType())
            .append("formatType", getFormatType())
            .append("layoutType", getLayoutType())
            .append("editionFrame", getEditionFrame())
            .append("formatSize", getFormatSize())
            .append("classification", getClassification())
            .append("classificationName", getClassificationName())
            .append("folderId", getFolderId())
            .append("folderName", getFolderName())
            .append("orderNum", getOrderNum())
            .append("isRelease", getIsRelease())
            .append("isHot", getIsHot())
            .append("clickNum", getClickNum())
            .append("readNum", getReadNum())
            .append("delFlag", getDelFlag())
            .append("isBinding", getIsBinding())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("sourceNameOrder", getSourceNameOrder())
            .toString();
    }
}
