/*
 * Holds one node of a book's structure tree as a plain mutable bean. It carries the node's record
 * id, the source record and volume it belongs to, and a parent link by id and by name. It also has
 * an optional list of child nodes, page and file range fields, and text fields for event, place,
 * organization, person and product names. Paired setters and getters store and return each value
 * as given, with no checks, defaults or copying. The tree can be walked upward through parentRid
 * or downward through children, which stays null until setChildren is called.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * part对象
 */
public class BookPart extends BaseEntity {
    /**
     * Serialization version id; Java serialization compares it when an instance is read back, so
     * changing it makes copies written with the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** part的ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 图书名称 */
    @Excel(name = "图书名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 结构名称 */
    @Excel(name = "结构名称")
    private String partName;

    /** 结构类型 */
    @Excel(name = "结构类型")
    private String partType;

    /** 结构类型CODE */
    @Excel(name = "结构类型CODE")
    private String partTypeCode;

    /** 父级ID */
    @Excel(name = "父级ID")
    private String parentRid;

    /** 父级结构名称 */
    @Excel(name = "父级结构名称")
    private String parentPartName;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 合计页数 */
    @Excel(name = "合计页数")
    private String extent;

    /** 起始页码 */
    @Excel(name = "起始页码")
    private String startPageNumber;

    /** 删除标志 */
    private String delFlag;

    /** 起始页文件名 */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /** 结束页文件名 */
    @Excel(name = "结束页文件名")
    private String endFileName;

    /** 文件起始页数 */
    @Excel(name = "文件起始页数")
    private Long startFileNum;

    /** 文件结束页数 */
    @Excel(name = "文件结束页数")
    private Long endFileNum;

    /** 对象文件路径 */
    @Excel(name = "对象文件路径")
    private String filePath;

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 机构名称 */
    @Excel(name = "机构名称")
    private String organizationName;

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    /** 知识点物产 */
    @Excel(name = "知识点物产")
    private String productName;

    /** 内容 */
    @Excel(name = "内容")
    private String contentTxt;

    /** 图表数量 */
    @Excel(name = "图表数量")
    private String tableNumber;
    
    /**
     * 子节点
     */
    private List<BookPart> children;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * node's children; returns null if setChildren was never called.
     */
    public List<BookPart> getChildren() {
		return children;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here. Nothing sets parentRid on the children, so the upward and downward links agree only if
	 * the code building the tree keeps them in step.
	 */
	public void setChildren(List<BookPart> children) {
		this.children = children;
	}

	public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setSourceId(String sourceId) 
    {
        this.sourceId = sourceId;
    }

    public String getSourceId() 
    {
        return sourceId;
    }
    public void setSourceName(String sourceName) 
    {
        this.sourceName = sourceName;
    }

    public String getSourceName() 
    {
        return sourceName;
    }
    public void setPartName(String partName) 
    {
        this.partName = partName;
    }

    public String getPartName() 
    {
        return partName;
    }
    public void setPartType(String partType) 
    {
        this.partType = partType;
    }

    public String getPartType() 
    {
        return partType;
    }
    public void setPartTypeCode(String partTypeCode) 
    {
        this.partTypeCode = partTypeCode;
    }

    public String getPartTypeCode() 
    {
        return partTypeCode;
    }
    /**
     * Stored as given; null or empty gets no special handling here, so deciding which nodes count
     * as roots is left to the callers.
     */
    public void setParentRid(String parentRid) 
    {
        this.parentRid = parentRid;
    }

    public String getParentRid() 
    {
        return parentRid;
    }
    public void setParentPartName(String parentPartName) 
    {
        this.parentPartName = parentPartName;
    }

    public String getParentPartName() 
    {
        return parentPartName;
    }
    /**
     * The column annotation lists "0" as 正常 and "1" as 停用, but the setter accepts any string, so
     * an unlisted code is stored unchanged.
     */
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
    }
    /**
     * Boxed Integer, so it may be null and sorting by it must handle that. BookPartChart,
     * BookPartChartRef and BookPartEvent hold orderNum as Long, so copying between them needs a
     * conversion.
     */
    public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * The page count is text, like startPageNumber, so nothing guarantees it parses as a number.
	 */
	public void setExtent(String extent) 
    {
        this.extent = extent;
    }

    public String getExtent() 
    {
        return extent;
    }
    public void setStartPageNumber(String startPageNumber) 
    {
        this.startPageNumber = startPageNumber;
    }

    public String getStartPageNumber() 
    {
        return startPageNumber;
    }
    /**
     * Unlike status, delFlag carries no Excel column annotation; the two flags are separate, and
     * setting one leaves the other unchanged.
     */
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }
    public String getContent() {
		return content;
	}

	/**
	 * content and contentTxt are separate fields, and setting one does not touch the other.
	 */
	public void setContent(String content) {
		this.content = content;
	}
	public String getIdentifier() {
			return identifier;
		}

		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}
		public String getVolume() {
			return volume;
		}

		public void setVolume(String volume) {
			this.volume = volume;
		}
		public String getStartFileName() {
			return startFileName;
		}

		public void setStartFileName(String startFileName) {
			this.startFileName = startFileName;
		}
		public String getEndFileName() {
			return endFileName;
		}

		public void setEndFileName(String endFileName) {
			this.endFileName = endFileName;
		}
		/**
		 * Numeric, unlike the text page fields; nothing here checks that startFileNum is at most
		 * endFileNum.
		 */
		public Long getStartFileNum() {
			return startFileNum;
		}

		public void setStartFileNum(Long startFileNum) {
			this.startFileNum = startFileNum;
		}
		public Long getEndFileNum() {
			return endFileNum;
		}

		public void setEndFileNum(Long endFileNum) {
			this.endFileNum = endFileNum;
		}
		public String getFilePath() {
			return filePath;
		}

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}
		/**
		 * These name fields live on the node itself; BookPartEvent keeps its own eventName, so
		 * updating one does not update the other.
		 */
		public String getEventName() {
			return eventName;
		}

		public void setEventName(String eventName) {
			this.eventName = eventName;
		}
		public String getGeographicalName() {
			return geographicalName;
		}

		public void setGeographicalName(String geographicalName) {
			this.geographicalName = geographicalName;
		}
		public String getOrganizationName() {
			return organizationName;
		}

		public void setOrganizationName(String organizationName) {
			this.organizationName = organizationName;
		}
		public String getPersonalName() {
			return personalName;
		}

		public void setPersonalName(String personalName) {
			this.personalName = personalName;
		}
		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}
		public String getContentTxt() {
			return contentTxt;
		}

		public void setContentTxt(String contentTxt) {
			this.contentTxt = contentTxt;
		}
		/**
		 * A count held as text, so it is not checked to be numeric.
		 */
		public String getTableNumber() {
			return tableNumber;
		}

		public void setTableNumber(String tableNumber) {
			this.tableNumber = tableNumber;
		}
		    /**
		     * Writes one field per line in MULTI_LINE_STYLE, reading each value through its
		     * getter, with the audit fields from BaseEntity in the middle of the list. children is
		     * left out, so printing a node never walks its subtree.
		     */
		    @Override
		    public String toString() {
		        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
		            .append("rid", getRid())
		            .append("sourceId", getSourceId())
		            .append("volume", getVolume())
		            .append("sourceName", getSourceName())
		            .append("identifier", getIdentifier())
		            .append("partName", getPartName())
		            .append("partType", getPartType())
		            .append("partTypeCode", getPartTypeCode())
		            .append("parentRid", getParentRid())
		            .append("parentPartName", getParentPartName())
		            .append("content", getContent())
		            .append("status", getStatus())
		            .append("orderNum", getOrderNum())
		            .append("extent", getExtent())
		            .append("startPageNumber", getStartPageNumber())
		            .append("delFlag", getDelFlag())
		            .append("createBy", getCreateBy())
		            .append("createTime", getCreateTime())
		            .append("updateBy", getUpdateBy())
		            .append("updateTime", getUpdateTime())
		            .append("remark", getRemark())
		            .append("startFileName", getStartFileName())
		            .append("endFileName", getEndFileName())
		            .append("startFileNum", getStartFileNum())
		            .append("endFileNum", getEndFileNum())
		            .append("filePath", getFilePath())
		            .append("eventName", getEventName())
		            .append("geographicalName", getGeographicalName())
		            .append("organizationName", getOrganizationName())
		            .append("personalName", getPersonalName())
		            .append("productName", getProductName())
		            .append("contentTxt", getContentTxt())
		            .append("tableNumber", getTableNumber())
		            .toString();
		    }
}
