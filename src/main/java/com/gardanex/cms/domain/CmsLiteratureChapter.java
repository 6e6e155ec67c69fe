/*
 * Holds one chapter node of a literature record as a mutable bean, linked to its record, volume
 * and content by string ids and to its parent by parentId. The node can also carry a list of child
 * chapters and a list of read-history entries. Callers can use these to hang a chapter tree and
 * its per-user reading data on a single object.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;
import com.gardanex.userc.domain.UsercReadHistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍章节对象 cms_literature_chapter
 */
public class CmsLiteratureChapter extends BaseEntity
{
    /**
     * A fixed serialVersionUID keeps serialized chapters loadable when fields change; any field
     * missing from an older stream stays at its default.
     */
    private static final long serialVersionUID = 1L;

	/** 档案古籍章节主键 */
	private String id;
	/** 档案/古籍种类主键 */
	@Excel(name = "档案/古籍种类主键")
	private String literatureId;
	/** 卷册主键 */
	@Excel(name = "卷册主键")
	private String volumeId;
	/** 档案件/古籍篇章主键 */
	@Excel(name = "档案件/古籍篇章主键")
	private String contentId;
	/** 章节名称 */
	@Excel(name = "章节名称")
	private String chapterName;
	/** 父节点id */
	@Excel(name = "父节点id")
	private String parentId;
	/** 章节著者 */
	@Excel(name = "章节著者")
	private String chapterAuthor;
	/** 章节起始页码 */
	@Excel(name = "章节起始页码")
	private Integer pageStartNum;
	/** 章节结束页码 */
	@Excel(name = "章节结束页码")
	private Integer pageEndNum;
	/** 章节页码数量 */
	@Excel(name = "章节页码数量")
	private Integer pageRang;
	/** 排序 */
	@Excel(name = "排序")
	private Integer priority;
	/** 章节类型 */
	@Excel(name = "章节类型")
	private Integer chapterType;
	/** 章节内容 */
	@Excel(name = "章节内容")
	private String chapterContent;
	/** 是否上架 0上架 */
	@Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
	private String isRelease;
	/** 删除标志 */
	private String delFlag;
	/**
	 * Starts as null rather than an empty list, so a leaf and a node whose children were never
	 * filled in look the same. Callers must null-check before iterating.
	 */
	private List<CmsLiteratureChapter> children = null;
	/**
	 * Starts as an empty ArrayList, so a new chapter's history can be iterated or added to at
	 * once. This holds only until setUsercReadHistoryList is given null.
	 */
	private List<UsercReadHistory> usercReadHistoryList = new ArrayList<>();

	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	public void setLiteratureId(String literatureId) {
		this.literatureId = literatureId;
	}
	
	public String getLiteratureId() {
		return literatureId;
	}
	public void setVolumeId(String volumeId) {
		this.volumeId = volumeId;
	}
	
	public String getVolumeId() {
		return volumeId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	
	public String getContentId() {
		return contentId;
	}
	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}
	
	public String getChapterName() {
		return chapterName;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
	public String getParentId() {
		return parentId;
	}
	public void setChapterAuthor(String chapterAuthor) {
		this.chapterAuthor = chapterAuthor;
	}
	
	public String getChapterAuthor() {
		return chapterAuthor;
	}
	public void setPageStartNum(Integer pageStartNum) {
		this.pageStartNum = pageStartNum;
	}
	
	public Integer getPageStartNum() {
		return pageStartNum;
	}
	public void setPageEndNum(Integer pageEndNum) {
		this.pageEndNum = pageEndNum;
	}
	
	public Integer getPageEndNum() {
		return pageEndNum;
	}
	/**
	 * The page count is stored on its own. Nothing here derives it from pageStartNum and
	 * pageEndNum or checks that the three agree.
	 */
	public void setPageRang(Integer pageRang) {
		this.pageRang = pageRang;
	}
	
	public Integer getPageRang() {
		return pageRang;
	}
	public void setPriority(Integer priority) {
		this.priority = priority;
	}
	
	public Integer getPriority() {
		return priority;
	}
	public void setChapterType(Integer chapterType) {
		this.chapterType = chapterType;
	}
	
	public Integer getChapterType() {
		return chapterType;
	}
	public void setChapterContent(String chapterContent) {
		this.chapterContent = chapterContent;
	}
	
	public String getChapterContent() {
		return chapterContent;
	}
	
	public String getIsRelease() {
		return isRelease;
	}

	public void setIsRelease(String isRelease) {
		this.isRelease = isRelease;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	
	public String getDelFlag() {
		return delFlag;
	}

	/** 子节点列表 */
	public List<CmsLiteratureChapter> getChildren() {
		return children;
	}

	/**
	 * Keeps the caller's list reference without copying it. Later edits to that list also change
	 * this node's children, and a node set as its own descendant forms a loop.
	 */
	public void setChildren(List<CmsLiteratureChapter> children) {
		this.children = children;
	}

	public List<UsercReadHistory> getUsercReadHistoryList() {
		return usercReadHistoryList;
	}

	public void setUsercReadHistoryList(List<UsercReadHistory> usercReadHistoryList) {
		this.usercReadHistoryList = usercReadHistoryList;
	}

	/**
	 * Appends children and usercReadHistoryList, whose elements print through their own toString.
	 * Each child chapter therefore prints its own children in turn, and the output for a deep or
	 * wide tree grows with every node below this one.
	 */
	@Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("literatureId", getLiteratureId())
            .append("volumeId", getVolumeId())
            .append("contentId", getContentId())
            .append("chapterName", getChapterName())
            .append("parentId", getParentId())
            .append("chapterAuthor", getChapterAuthor())
            .append("pageStartNum", getPageStartNum())
            .append("pageEndNum", getPageEndNum())
            .append("pageRang", getPageRang())
            .append("priority", getPriority())
            .append("chapterType", getChapterType())
            .append("chapterContent", getChapterContent())
            .append("isRelease", getIsRelease())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
			.append("children", getChildren())
			.append("usercReadHistoryList", getUsercReadHistoryList())
            .toString();
    }
}
