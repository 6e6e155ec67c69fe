/*
 * Holds one person record as a plain mutable bean: descriptive values, including birth and death
 * years, flags and codes, are Strings, while counts and ordering values are boxed Integers that
 * stay null until set. Most fields carry the project's @Excel annotation with a Chinese label, and
 * some add a readConverterExp string of code=label pairs; rid, delFlag, the kinship fields,
 * hotOrderNum and the three relation*Number fields carry none. Accessors store and return values
 * as given, with no validation or defaulting, so setters can run in any order. toString lists most
 * fields plus BaseEntity's audit values in commons-lang3's multi-line style.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物对象
 *
 */
public class PersonalTemp extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * 记录rid
	 */
	private String rid;

	/**
	 * 记录标识号
	 */
	@Excel(name = "记录标识号")
	private String identifier;

	/**
	 * 人物通用名称
	 */
	@Excel(name = "人物通用名称")
	private String personalName;

	/**
	 * 人物通用名称拼音首字母
	 */
	@Excel(name = "人物通用名称拼音首字母")
	private String personalNameIndex;

	/**
	 * 性别
	 */
	@Excel(name = "性别")
	private String gender;

	/**
	 * 时代
	 */
	@Excel(name = "时代")
	private String period;

    /**
     * Birth year kept as a String, so any text is accepted unchanged; per their labels,
     * birthDateRole and fmtBirthDate beside it hold the type of the matching Common Era year and
     * that year itself, and no accessor derives one of the three from another.
     */
    @Excel(name = "出生年")
    private String birthDate;

    @Excel(name = "出生年对应的公元年类型")
    private String birthDateRole;

    @Excel(name = "出生年对应的公元年")
    private String fmtBirthDate;

    /**
     * Same three-part shape as the birth fields: the death year as given, the type of its Common
     * Era year, and that year; each is set on its own and nothing keeps them consistent.
     */
    @Excel(name = "卒年")
    private String deathDate;

    @Excel(name = "卒年对应的公元年类型")
    private String deathDateRole;

    @Excel(name = "卒年对应的公元年")
    private String fmtDeathDate;

	/**
	 * 民族
	 */
	@Excel(name = "民族")
	private String ethnicGroup;

	/**
	 * 人物传略
	 */
	@Excel(name = "人物传略")
	private String biography;

	/**
	 * 国别
	 */
	@Excel(name = "国别")
	private String nationality;

	/**
	 * 籍贯
	 */
	@Excel(name = "籍贯")
	private String nativePlace;

	/**
	 * 附注
	 */
	@Excel(name = "附注")
	private String notes;

	/**
	 * 人物异名
	 */
	@Excel(name = "人物异名")
	private String variantPersonalName;

	/**
	 * 人物异名类型
	 */
	@Excel(name = "人物异名类型")
	private String variantPersonalNameType;

	/**
	 * 著述
	 */
	@Excel(name = "著述")
	private String writing;

	/**
	 * 基础文献记录标识号
	 */
	@Excel(name = "基础文献记录标识号")
	private String sourceId;

	/**
	 * 来源类型
	 */
	@Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String sourceType;

	/**
	 * 来源名称
	 */
	@Excel(name = "来源名称即出处")
	private String sourceName;

	/**
	 * 逻辑删除标识符
	 */
	private String delFlag;

	/**
	 * 点击量
	 */
	@Excel(name = "点击量")
	private Integer clickNum;

	/**
	 * 知识关联量
	 */
	@Excel(name = "知识关联量")
	private Integer knowledgeTotal;

	/**
	 * 是否发布
	 */
	@Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
	private String isRelease;

	/**
	 * 合并类型
	 */
	@Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
	private String mergeType;

	/**
	 * 合并次数
	 */
	@Excel(name = "合并次数")
	private Integer mergeNum;

	/**
	 * 合并知识实体数量
	 */
	@Excel(name = "合并知识实体数量")
	private Integer mergeKnowledgeTotal;

	@Excel(name = "出生年")
	private String birthDate2;

	@Excel(name = "卒年")
	private String deathDate2;

	/**
	 * Stored as given, apart from identifier and sourceId; nothing here checks that it names an
	 * existing record.
	 */
	@Excel(name = "来源篇章记录标识号")
    private String refSourceIdentifier;

	private String kinshipPerson;

	private String nonKinshipPerson;

	/**
	 * The readConverterExp pairs 0 with 非热门 and 1 with 热门; hotOrderNum below has no annotation and
	 * is set on its own, so nothing ties its value to isHot.
	 */
	@Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
	private String isHot;

    private Integer hotOrderNum;

	/**
	 * orderNum (显示顺序) and defaultOrderNum (解析顺序) are separate boxed Integers that both stay null
	 * until set, which anything sorting on them has to allow for.
	 */
	@Excel(name = "显示顺序")
	private Integer orderNum;

	@Excel(name = "解析顺序")
	private Integer defaultOrderNum;

	/**
	 * The readConverterExp pairs 0 with 不置顶 and 1 with 置顶; the setter still accepts any other
	 * string.
	 */
	@Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
	private String isTop;

	@Excel(name = "建设单位")
	private String constructionUnits;

	@Excel(name = "收藏量")
	private Integer collectNum;

    private Integer relationKnowledgeNumber;
    private Integer relationTableNumber;
    private Integer relationChapterNumber;

    /**
     * Each relation getter returns the last value set, or null if its setter was never called.
     */
    public Integer getRelationKnowledgeNumber() {
        return relationKnowledgeNumber;
    }

    public Integer getRelationTableNumber() {
        return relationTableNumber;
    }

    public Integer getRelationChapterNumber() {
        return relationChapterNumber;
    }

    public void setRelationKnowledgeNumber(Integer relationKnowledgeNumber) {
        this.relationKnowledgeNumber = relationKnowledgeNumber;
    }

    public void setRelationTableNumber(Integer relationTableNumber) {
        this.relationTableNumber = relationTableNumber;
    }

    public void setRelationChapterNumber(Integer relationChapterNumber) {
        this.relationChapterNumber = relationChapterNumber;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalNameIndex(String personalNameIndex) {
        this.personalNameIndex = personalNameIndex;
    }

    public String getPersonalNameIndex() {
        return personalNameIndex;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDateRole(String birthDateRole) {
        this.birthDateRole = birthDateRole;
    }

    public String getBirthDateRole() {
        return birthDateRole;
    }

    public void setFmtBirthDate(String fmtBirthDate) {
        this.fmtBirthDate = fmtBirthDate;
    }

    public String getFmtBirthDate() {
        return fmtBirthDate;
    }

    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public void setDeathDateRole(String deathDateRole) {
        this.deathDateRole = deathDateRole;
    }

    public String getDeathDateRole() {
        return deathDateRole;
    }

    public void setFmtDeathDate(String fmtDeathDate) {
        this.fmtDeathDate = fmtDeathDate;
    }

    public String getFmtDeathDate() {
        return fmtDeathDate;
    }

    public void setEthnicGroup(String ethnicGroup) {
        this.ethnicGroup = ethnicGroup;
    }

    public String getEthnicGroup() {
        return ethnicGroup;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getBiography() {
        return biography;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public void setVariantPersonalName(String variantPersonalName) {
        this.variantPersonalName = variantPersonalName;
    }

    public String getVariantPersonalName() {
        return variantPersonalName;
    }

    public void setVariantPersonalNameType(String variantPersonalNameType) {
        this.variantPersonalNameType = variantPersonalNameType;
    }

    public String getVariantPersonalNameType() {
        return variantPersonalNameType;
    }

    public void setWriting(String writing) {
        this.writing = writing;
    }

    public String getWriting() {
        return writing;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * clickNum, knowledgeTotal, mergeNum, mergeKnowledgeTotal and collectNum are boxed, so an
     * unset count reads back as null rather than 0, and adding to one without a null check throws
     * a NullPointerException on unboxing.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Per the readConverterExp on isRelease, 0 means 上架 and 1 means 下架, so 0 is the listed state
     * rather than a false flag; any other string is stored as well.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    /**
     * The codes listed for mergeType are 0=单实体, 1=合并实体 and 2=被合并实体; mergeNum and
     * mergeKnowledgeTotal are separate fields, and nothing here keeps them in step with the type,
     * so type 0 with a mergeNum of 3 is stored as is.
     */
    public void setMergeType(String mergeType) {
        this.mergeType = mergeType;
    }

    public String getMergeType() {
        return mergeType;
    }

    public void setBirthDate2(String birthDate2) {
        this.birthDate2 = birthDate2;
    }

    public String getBirthDate2() {
        return birthDate2;
    }

    public void setDeathDate2(String deathDate2) {
        this.deathDate2 = deathDate2;
    }

    public String getDeathDate2() {
        return deathDate2;
    }

	public String getRefSourceIdentifier() {
		return refSourceIdentifier;
	}

	public void setRefSourceIdentifier(String refSourceIdentifier) {
		this.refSourceIdentifier = refSourceIdentifier;
	}

	public String getKinshipPerson() {
		return kinshipPerson;
	}

	public void setKinshipPerson(String kinshipPerson) {
		this.kinshipPerson = kinshipPerson;
	}

	public String getNonKinshipPerson() {
		return nonKinshipPerson;
	}

	public void setNonKinshipPerson(String nonKinshipPerson) {
		this.nonKinshipPerson = nonKinshipPerson;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public Integer getHotOrderNum() {
		return hotOrderNum;
	}

	public void setHotOrderNum(Integer hotOrderNum) {
		this.hotOrderNum = hotOrderNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getDefaultOrderNum() {
		return defaultOrderNum;
	}

	public void setDefaultOrderNum(Integer defaultOrderNum) {
		this.defaultOrderNum = defaultOrderNum;
	}

	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public String getConstructionUnits() {
		return constructionUnits;
	}

	public void setConstructionUnits(String constructionUnits) {
		this.constructionUnits = constructionUnits;
	}

	public Integer getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(Integer collectNum) {
		this.collectNum = collectNum;
	}

	public Integer getKnowledgeTotal() {
		return knowledgeTotal;
	}

	public Integer getMergeNum() {
		return mergeNum;
	}

	public Integer getMergeKnowledgeTotal() {
		return mergeKnowledgeTotal;
	}

	/**
	 * The total setters accept any Integer, including null or a negative value, and nothing
	 * relates mergeKnowledgeTotal to knowledgeTotal.
	 */
	public void setKnowledgeTotal(Integer knowledgeTotal) {
		this.knowledgeTotal = knowledgeTotal;
	}

	public void setMergeNum(Integer mergeNum) {
		this.mergeNum = mergeNum;
	}

	public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal) {
		this.mergeKnowledgeTotal = mergeKnowledgeTotal;
	}

	/**
	 * Builds name/value pairs in a fixed order with ToStringBuilder, putting BaseEntity's
	 * createBy, createTime, updateBy, updateTime and remark after delFlag; a new field shows here
	 * only when it is appended to this chain.
	 */
	@Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("identifier", getIdentifier())
                .append("personalName", getPersonalName())
                .append("personalNameIndex", getPersonalNameIndex())
                .append("gender", getGender())
                .append("period", getPeriod())
                .append("birthDate", getBirthDate())
                .append("birthDateRole", getBirthDateRole())
                .append("fmtBirthDate", getFmtBirthDate())
                .append("deathDate", getDeathDate())
                .append("deathDateRole", getDeathDateRole())
                .append("fmtDeathDate", getFmtDeathDate())
                .append("ethnicGroup", getEthnicGroup())
                .append("biography", getBiography())
                .append("nationality", getNationality())
                .append("nativePlace", getNativePlace())
                .append("notes", getNotes())
                .append("variantPersonalName", getVariantPersonalName())
                .append("variantPersonalNameType", getVariantPersonalNameType())
                .append("writing", getWriting())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .append("clickNum", getClickNum())
                .append("knowledgeTotal",getKnowledgeTotal())
                .append("isRelease", getIsRelease())
                .append("mergeType", getMergeType())
                .append("mergeNum",getMergeNum())
                .append("mergeKnowledgeTotal",getMergeKnowledgeTotal())
                .append("birthDate2", getBirthDate2())
                .append("deathDate2", getDeathDate2())
					.append("refSourceIdentifier", getRefSourceIdentifier())
                .append("kinshipPerson", getKinshipPerson())
                .append("nonKinshipPerson", getNonKinshipPerson())
                .append("isHot", getIsHot())
                .append("hotOrderNum", getHotOrderNum())
                .append("orderNum", getOrderNum())
                .append("defaultOrderNum", getDefaultOrderNum())
                .append("isTop", getIsTop())
                .append("constructionUnits", getConstructionUnits())
                .append("collectNum", getCollectNum())
                .toString();
    }
}
