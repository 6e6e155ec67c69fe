/*
 * Declares the data-access operations for knowledge records and for the event, geographical,
 * organisation, personal and product records attached to them. Every method takes a single
 * Knowledge object as its only argument, so one populated instance can be passed through a whole
 * chain of calls. Five list queries return List<Knowledge>, and every other method returns void.
 * The interface holds no state and fixes no call order: the order in which the LogicDelete and
 * Delete variants run, and any transaction around them, is up to the caller.
 */
package com.gardanex.knowledge.common.mapper;

import com.gardanex.knowledge.common.domain.Knowledge;

import java.util.List;

/**
 * Declarations are grouped by record kind. Each Javadoc in the body sits only on the first method
 * of a run of declarations that continues until the next Javadoc.
 */
public interface KnowledgeMapper {
    /**
     * 查询知识(图书、地理志、表志、期刊、报纸、文学等）列表
     *
     * @param knowledge
     * @return
     */
    public List<Knowledge> selectKnowledgeList(Knowledge knowledge);

    /**
     * 查询知识(图书、地理志、表志、期刊、报纸、文学等）列表
     *
     * @param knowledge
     * @return
     */
    public List<Knowledge> selectKnowledgeList2(Knowledge knowledge);

    /**
     * Like the two general list queries, this takes its filter from the fields set on the passed
     * Knowledge. The newspaper and literature variants below share the same signature, so
     * switching between them changes only the method called, not the argument.
     */
    public List<Knowledge> selectBookKnowledgeListBysAndi(Knowledge knowledge);
    
    public List<Knowledge> selectNewsPaperKnowledgeListBysAndi(Knowledge knowledge);
    
    public List<Knowledge> selectLiteratureKnowledgeListBysAndi(Knowledge knowledge);
	
    /**
     * 图书删除事件和事件引用
     * @param knowledge 图书标识
     */
    public void bookEventLogicDelete(Knowledge knowledge);
    /**
     * Returns void, so the caller learns nothing about how many rows were affected. Confirming the
     * effect needs a separate query.
     */
    public void bookEventRefLogicDelete(Knowledge knowledge);
    /**
     * Its counterpart relationDelete is declared much further down, inside the organisation group,
     * so search by name rather than by position when changing the pair.
     */
    public void relationLogicDelete(Knowledge knowledge);
    
    /**
     * 期刊、报纸、文学作品删除事件信息
     * @param knowledge
     */
    public void eventLogicDelete(Knowledge knowledge);
    /**
     * The nine event methods that start here have no source-type prefix. Each has a same-named
     * Delete counterpart among eventDelete, eventTempDelete and the eventAbbreviate to eventSource
     * Delete methods declared after the per-source event methods.
     */
    public void eventTempLogicDelete(Knowledge knowledge);
    public void eventAbbreviateLogicDelete(Knowledge knowledge);
    public void eventAchievementLogicDelete(Knowledge knowledge);
    public void eventPersonalRefLogicDelete(Knowledge knowledge);
    public void eventDesLogicDelete(Knowledge knowledge);
    public void eventPersonalLogicDelete(Knowledge knowledge);
    public void eventPlaceLogicDelete(Knowledge knowledge);
    public void eventSourceLogicDelete(Knowledge knowledge);
    
    /**
     * 期刊删除地理志信息
     * @param knowledge
     */
    public void bookGeographicalLogicDelete(Knowledge knowledge);
    /**
     * Book, chart, newspaper and literature each get four geographical methods: LogicDelete,
     * RefLogicDelete, Delete and RefDelete. Only the book and literature sets are contiguous; the
     * chart and newspaper ones are interleaved here and below.
     */
    public void bookGeographicalRefLogicDelete(Knowledge knowledge);
    public void bookGeographicalDelete(Knowledge knowledge);
    public void bookGeographicalRefDelete(Knowledge knowledge);
    public void chartGeographicalLogicDelete(Knowledge knowledge);
    /**
     * Newspaper's Delete and RefDelete come before its LogicDelete pair, which is declared at the
     * end of this per-source run.
     */
    public void newspaperGeographicalDelete(Knowledge knowledge);
    public void chartGeographicalRefLogicDelete(Knowledge knowledge);
    public void newspaperGeographicalRefDelete(Knowledge knowledge);
    public void literatureGeographicalLogicDelete(Knowledge knowledge);
    public void literatureGeographicalRefLogicDelete(Knowledge knowledge);
    public void literatureGeographicalDelete(Knowledge knowledge);
    public void literatureGeographicalRefDelete(Knowledge knowledge);
    public void chartGeographicalDelete(Knowledge knowledge);
    public void chartGeographicalRefDelete(Knowledge knowledge);
    public void newspaperGeographicalLogicDelete(Knowledge knowledge);
    public void newspaperGeographicalRefLogicDelete(Knowledge knowledge);
    /**
     * The nine geographical LogicDelete methods from here each have a same-named Delete method in
     * the nine lines that follow. A new geographical sub-table therefore needs both declarations
     * to keep the two sets aligned.
     */
    public void geographicalLogicDelete(Knowledge knowledge);
    public void geographicalTempLogicDelete(Knowledge knowledge);
    public void geographicalAbbreviateLogicDelete(Knowledge knowledge);
    public void geographicalAzimuthLogicDelete(Knowledge knowledge);
    public void geographicalCoordinateLogicDelete(Knowledge knowledge);
    public void geographicalEvolutionLogicDelete(Knowledge knowledge);
    public void geographicalJurisdictionLogicDelete(Knowledge knowledge);
    public void geographicalSourceLogicDelete(Knowledge knowledge);
    public void geographicalSubjectionLogicDelete(Knowledge knowledge);
    public void geographicalDelete(Knowledge knowledge);
    public void geographicalTempDelete(Knowledge knowledge);
    public void geographicalAbbreviateDelete(Knowledge knowledge);
    public void geographicalAzimuthDelete(Knowledge knowledge);
    public void geographicalCoordinateDelete(Knowledge knowledge);
    public void geographicalEvolutionDelete(Knowledge knowledge);
    public void geographicalJurisdictionDelete(Knowledge knowledge);
    public void geographicalSourceDelete(Knowledge knowledge);
    public void geographicalSubjectionDelete(Knowledge knowledge);

    /**
     * 图书删除事件信息
     * @param knowledge
     */
    public void bookEventDelete(Knowledge knowledge);
    /**
     * eventDelete and eventTempDelete are the only un-prefixed event Delete methods in this run.
     * The remaining seven event Delete methods follow the chart, newspaper and literature event
     * methods.
     */
    public void eventDelete(Knowledge knowledge);
    public void eventTempDelete(Knowledge knowledge);
    public void bookEventRefDelete(Knowledge knowledge);
    /**
     * The chart, newspaper and literature event methods each come as a contiguous block of four:
     * LogicDelete, RefLogicDelete, Delete and RefDelete. The book equivalents are split between
     * the first group and this one.
     */
    public void chartEventLogicDelete(Knowledge knowledge);
    public void chartEventRefLogicDelete(Knowledge knowledge);
    public void chartEventDelete(Knowledge knowledge);
    public void chartEventRefDelete(Knowledge knowledge);
    public void newspaperEventLogicDelete(Knowledge knowledge);
    public void newspaperEventRefLogicDelete(Knowledge knowledge);
    public void newspaperEventDelete(Knowledge knowledge);
    public void newspaperEventRefDelete(Knowledge knowledge);
    public void literatureEventLogicDelete(Knowledge knowledge);
    public void literatureEventRefLogicDelete(Knowledge knowledge);
    public void literatureEventDelete(Knowledge knowledge);
    public void literatureEventRefDelete(Knowledge knowledge);
    public void eventAbbreviateDelete(Knowledge knowledge);
    public void eventAchievementDelete(Knowledge knowledge);
    public void eventDesDelete(Knowledge knowledge);
    public void eventPersonalDelete(Knowledge knowledge);
    public void eventPersonalRefDelete(Knowledge knowledge);
    public void eventPlaceDelete(Knowledge knowledge);
    public void eventSourceDelete(Knowledge knowledge);

    /**
     * 期刊、报纸、文学作品逻辑删除机构信息
     * @param knowledge
     */
    public void bookOrgLogicDelete(Knowledge knowledge);
    public void bookOrgRefLogicDelete(Knowledge knowledge);
    public void bookOrgDelete(Knowledge knowledge);
    public void bookOrgRefDelete(Knowledge knowledge);
    public void chartOrgLogicDelete(Knowledge knowledge);
    public void chartOrgRefLogicDelete(Knowledge knowledge);
    public void chartOrgDelete(Knowledge knowledge);
    public void chartOrgRefDelete(Knowledge knowledge);
    public void newspaperOrgLogicDelete(Knowledge knowledge);
    public void newspaperOrgRefLogicDelete(Knowledge knowledge);
    public void newspaperOrgDelete(Knowledge knowledge);
    /**
     * Although declared among the organisation methods, this method and the chart, newspaper and
     * literature Personal methods below complete the per-source personal set. Its book variants
     * are declared with the personal group further down.
     */
    public void chartPersonalLogicDelete(Knowledge knowledge);
    public void newspaperOrgRefDelete(Knowledge knowledge);
    public void literatureOrgLogicDelete(Knowledge knowledge);
    public void literatureOrgRefLogicDelete(Knowledge knowledge);
    public void literatureOrgDelete(Knowledge knowledge);
    public void literatureOrgRefDelete(Knowledge knowledge);
    public void chartPersonalRefLogicDelete(Knowledge knowledge);
    public void chartPersonalDelete(Knowledge knowledge);
    public void chartPersonalRefDelete(Knowledge knowledge);
    public void newspaperPersonalLogicDelete(Knowledge knowledge);
    public void newspaperPersonalRefLogicDelete(Knowledge knowledge);
    public void newspaperPersonalDelete(Knowledge knowledge);
    public void newspaperPersonalRefDelete(Knowledge knowledge);
    public void literaturePersonalLogicDelete(Knowledge knowledge);
    public void literaturePersonalRefLogicDelete(Knowledge knowledge);
    public void literaturePersonalDelete(Knowledge knowledge);
    public void literaturePersonalRefDelete(Knowledge knowledge);
    /**
     * This is the Delete counterpart of relationLogicDelete. Like that method, it takes the full
     * Knowledge, so which fields select the rows is not fixed by this signature.
     */
    public void relationDelete(Knowledge knowledge);
    /**
     * The fifteen organisation LogicDelete methods here, including the Event, Next, Personal and
     * Prev methods with their Ref variants, are mirrored one for one by the fifteen Delete methods
     * that follow.
     */
    public void orgLogicDelete(Knowledge knowledge);
    public void orgTempLogicDelete(Knowledge knowledge);
    public void orgAbbreviateLogicDelete(Knowledge knowledge);
    public void orgAchievementLogicDelete(Knowledge knowledge);
    public void orgAddrLogicDelete(Knowledge knowledge);
    public void orgDesLogicDelete(Knowledge knowledge);
    public void orgEventLogicDelete(Knowledge knowledge);
    public void orgEventRefLogicDelete(Knowledge knowledge);
    public void orgNextLogicDelete(Knowledge knowledge);
    public void orgNextRefLogicDelete(Knowledge knowledge);
    public void orgPersonalLogicDelete(Knowledge knowledge);
    public void orgPersonalRefLogicDelete(Knowledge knowledge);
    public void orgPrevLogicDelete(Knowledge knowledge);
    public void orgPrevRefLogicDelete(Knowledge knowledge);
    public void orgSourceLogicDelete(Knowledge knowledge);
    /**
     * This begins the Delete side of the organisation pairs, in the same order as the LogicDelete
     * list above. Keeping the two lists in the same order makes a missing counterpart easy to
     * spot.
     */
    public void orgDelete(Knowledge knowledge);
    public void orgTempDelete(Knowledge knowledge);
    public void orgAbbreviateDelete(Knowledge knowledge);
    public void orgAchievementDelete(Knowledge knowledge);
    public void orgAddrDelete(Knowledge knowledge);
    public void orgDesDelete(Knowledge knowledge);
    public void orgEventDelete(Knowledge knowledge);
    public void orgEventRefDelete(Knowledge knowledge);
    public void orgNextDelete(Knowledge knowledge);
    public void orgNextRefDelete(Knowledge knowledge);
    public void orgPersonalDelete(Knowledge knowledge);
    public void orgPersonalRefDelete(Knowledge knowledge);
    public void orgPrevDelete(Knowledge knowledge);
    public void orgPrevRefDelete(Knowledge knowledge);
    public void orgSourceDelete(Knowledge knowledge);

    /**
     * 期刊删除人物信息
     * @param knowledge
     */
    public void bookPersonalLogicDelete(Knowledge knowledge);
    /**
     * These four book personal methods pair with the chart, newspaper and literature personal
     * methods declared in the organisation group.
     */
    public void bookPersonalRefLogicDelete(Knowledge knowledge);
    public void bookPersonalDelete(Knowledge knowledge);
    public void bookPersonalRefDelete(Knowledge knowledge);
    /**
     * The fourteen personal LogicDelete methods, including the Kinship and NonKinship Ref
     * variants, each have a same-named Delete method in the block that follows.
     */
    public void personalLogicDelete(Knowledge knowledge);
    public void personalTempLogicDelete(Knowledge knowledge);
    public void personalBiographyLogicDelete(Knowledge knowledge);
    public void personalEmploymentLogicDelete(Knowledge knowledge);
    public void personalKinshipLogicDelete(Knowledge knowledge);
    public void personalKinshipRefLogicDelete(Knowledge knowledge);
    public void personalNationalityLogicDelete(Knowledge knowledge);
    public void personalNativePlaceLogicDelete(Knowledge knowledge);
    public void personalNonKinshipLogicDelete(Knowledge knowledge);
    public void personalNonKinshipRefLogicDelete(Knowledge knowledge);
    public void personalNotesLogicDelete(Knowledge knowledge);
    public void personalSourceLogicDelete(Knowledge knowledge);
    public void personalVariantNameLogicDelete(Knowledge knowledge);
    public void personalWritingLogicDelete(Knowledge knowledge);
    /**
     * The Delete side of the personal pairs, in the same order as the LogicDelete list above.
     */
    public void personalDelete(Knowledge knowledge);
    public void personalTempDelete(Knowledge knowledge);
    public void personalBiographyDelete(Knowledge knowledge);
    public void personalEmploymentDelete(Knowledge knowledge);
    public void personalKinshipDelete(Knowledge knowledge);
    public void personalKinshipRefDelete(Knowledge knowledge);
    public void personalNationalityDelete(Knowledge knowledge);
    public void personalNativePlaceDelete(Knowledge knowledge);
    public void personalNonKinshipDelete(Knowledge knowledge);
    public void personalNonKinshipRefDelete(Knowledge knowledge);
    public void personalNotesDelete(Knowledge knowledge);
    public void personalSourceDelete(Knowledge knowledge);
    public void personalVariantNameDelete(Knowledge knowledge);
    public void personalWritingDelete(Knowledge knowledge);

    /**
     * 期刊删除产品信息
     * @param knowledge
     */
    public void productLogicDelete(Knowledge knowledge);
    /**
     * The product group has no book, chart, newspaper or literature variants. Its four LogicDelete
     * methods are matched by the four Delete methods that follow.
     */
    public void productTempLogicDelete(Knowledge knowledge);
    public void productDesLogicDelete(Knowledge knowledge);
    public void productYieldLogicDelete(Knowledge knowledge);
    /**
     * The Delete side of the product pairs, in the same order as the four LogicDelete methods.
     */
    public void productDelete(Knowledge knowledge);
    public void productTempDelete(Knowledge knowledge);
    public void productDesDelete(Knowledge knowledge);
    /**
     * Like every delete method here, this returns void, so a failure can only reach the caller as
     * an unchecked exception, since no throws clause is declared.
     */
    public void productYieldDelete(Knowledge knowledge);
}
