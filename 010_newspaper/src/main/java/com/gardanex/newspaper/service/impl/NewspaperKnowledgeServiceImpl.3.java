package com.gardanex.newspaper.service.impl;

import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.common.mapper.KnowledgeMapper;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.newspaper.service.IKnowledgeService;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets callers pick this implementation by qualifier when other
 * IKnowledgeService beans exist.
 */
@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {

    /**
     * Shared mapper for every logical and physical delete below. Each statement receives the same
     * Knowledge object, so it reads rid, sourceId, identifier and delFlag from that object.
     */
    @Autowired
    private KnowledgeMapper knowledgeMapper;

    /**
     * Each type-specific service is used only to load the main record by rid, and in delete also
     * to remove it by rid.
     */
    @Autowired
    private IEventService eventService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IProductService productService;

    /**
     * 知识逻辑删除
     *
     * @param knowledge 知识
     * @param deleteFlag 删除标志
     * @return 固定为 0
     */
    @Override
    public int logicDelete(Knowledge knowledge, String deleteFlag) {
        // This counter is never changed, so the method returns 0 whether or not any rows were
        // marked.
        int count = 0;

        // 根据类型进行逻辑删除
        switch (knowledge.getKnowledgeType()) {
            // Case labels must match the stored type text exactly, including the Chinese
            // characters. Any other spelling falls through to default and deletes nothing.
            case "事件": {
                // The record is loaded first only to get its sourceId and identifier. If no record
                // exists for the rid, isNotEmpty is false and the whole branch is skipped without
                // any error.
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    // These setters change the caller's Knowledge object. After the call it
                    // carries the record's sourceId, identifier and the given delFlag.
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    // The flag must be set before the first mapper call, because every
                    // logical-delete statement writes this value from the parameter.
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关事件知识
                    knowledgeMapper.bookEventLogicDelete(knowledge);
                    // Main rows and their Ref link rows are marked as a pair, so neither side
                    // keeps pointing at a record that is already flagged.
                    knowledgeMapper.bookEventRefLogicDelete(knowledge);

                    // 删除事件库中相关事件知识
                    knowledgeMapper.eventLogicDelete(knowledge);

                    // 删除事件临时表中相关数据
                    knowledgeMapper.eventTempLogicDelete(knowledge);

                    // 删除图片中关联的相关事件
                    knowledgeMapper.chartEventLogicDelete(knowledge);
                    knowledgeMapper.chartEventRefLogicDelete(knowledge);

                    // 删除报纸中相关的事件知识
                    knowledgeMapper.newspaperEventLogicDelete(knowledge);
                    knowledgeMapper.newspaperEventRefLogicDelete(knowledge);

                    // 删除事件中相关附属表
                    knowledgeMapper.eventAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.eventAchievementLogicDelete(knowledge);
                    knowledgeMapper.eventDesLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.eventPlaceLogicDelete(knowledge);
                    knowledgeMapper.eventSourceLogicDelete(knowledge);
                }
                break;
            }
            case "人物": {
                // Same pattern as the event branch: look up the record, copy its keys onto
                // knowledge, then mark each related table.
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    // The caller's deleteFlag value is written as given. This method does not
                    // check or convert it.
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关的人员知识
                    knowledgeMapper.bookPersonalLogicDelete(knowledge);
                    knowledgeMapper.bookPersonalRefLogicDelete(knowledge);

                    // 删除人名库中相关的人员信息
                    knowledgeMapper.personalLogicDelete(knowledge);

                    // 删除人名库临时表中相关的人员信息
                    knowledgeMapper.personalTempLogicDelete(knowledge);

                    // 删除图片中关联的相关人员
                    knowledgeMapper.chartPersonalLogicDelete(knowledge);
                    knowledgeMapper.chartPersonalRefLogicDelete(knowledge);

                    // 删除报纸中相关人物知识
                    knowledgeMapper.newspaperPersonalLogicDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefLogicDelete(knowledge);

                    // 删除人物知识中附属表
                    knowledgeMapper.personalBiographyLogicDelete(knowledge);
                    knowledgeMapper.personalEmploymentLogicDelete(knowledge);
                    knowledgeMapper.personalKinshipLogicDelete(knowledge);
                    knowledgeMapper.personalKinshipRefLogicDelete(knowledge);
                    knowledgeMapper.personalNationalityLogicDelete(knowledge);
                    knowledgeMapper.personalNativePlaceLogicDelete(knowledge);
                    knowledgeMapper.personalNonKinshipLogicDelete(knowledge);
                    knowledgeMapper.personalNonKinshipRefLogicDelete(knowledge);
                    knowledgeMapper.personalNotesLogicDelete(knowledge);
                    knowledgeMapper.personalSourceLogicDelete(knowledge);
                    knowledgeMapper.personalVariantNameLogicDelete(knowledge);
                    knowledgeMapper.personalWritingLogicDelete(knowledge);
                }
                break;
            }
            case "机构": {
                // Same pattern as the other branches. An Org that is not found leaves knowledge
                // unchanged.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关的机构知识
                    knowledgeMapper.bookOrgLogicDelete(knowledge);
                    knowledgeMapper.bookOrgRefLogicDelete(knowledge);

                    // 删除机构库中所有相关机构知识数据
                    knowledgeMapper.orgLogicDelete(knowledge);

                    // 删除机构库临时表中相关的机构知识
                    knowledgeMapper.orgTempLogicDelete(knowledge);

                    // 删除图片相关的机构关联
                    knowledgeMapper.chartOrgLogicDelete(knowledge);
                    knowledgeMapper.chartOrgRefLogicDelete(knowledge);

                    // 删除报纸相关的机构关联
                    knowledgeMapper.newspaperOrgLogicDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefLogicDelete(knowledge);

                    // 删除机构知识所有相关数据
                    knowledgeMapper.orgAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.orgAchievementLogicDelete(knowledge);
                    knowledgeMapper.orgAddrLogicDelete(knowledge);
                    knowledgeMapper.orgDesLogicDelete(knowledge);
                    knowledgeMapper.orgEventLogicDelete(knowledge);
                    knowledgeMapper.orgEventRefLogicDelete(knowledge);
                    knowledgeMapper.orgNextLogicDelete(knowledge);
                    knowledgeMapper.orgNextRefLogicDelete(knowledge);
                    knowledgeMapper.orgPersonalLogicDelete(knowledge);
                    knowledgeMapper.orgPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.orgPrevLogicDelete(knowledge);
                    knowledgeMapper.orgPrevRefLogicDelete(knowledge);
                    knowledgeMapper.orgSourceLogicDelete(knowledge);
                }
                break;
            }
            case "地理": {
                // In this branch only book, the main geographical table, the temp table and the
                // attached tables are marked.
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除书本中相关的地理知识
                    knowledgeMapper.bookGeographicalLogicDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefLogicDelete(knowledge);

                    // 删除地理库中相关知识
                    knowledgeMapper.geographicalLogicDelete(knowledge);

                    // 删除地理库临时表中相关的地理信息
                    knowledgeMapper.geographicalTempLogicDelete(knowledge);

                    // 删除地理中附属表
                    knowledgeMapper.geographicalAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthLogicDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateLogicDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionLogicDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionLogicDelete(knowledge);
                    knowledgeMapper.geographicalSourceLogicDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionLogicDelete(knowledge);
                }
                break;
            }
            case "物产": {
                // In this branch only the relation, main, temp, description and yield tables are
                // marked.
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);

                    // 删除关联关系表
                    knowledgeMapper.relationLogicDelete(knowledge);

                    // 删除物产库中相关主表和附属表
                    knowledgeMapper.productLogicDelete(knowledge);
                    knowledgeMapper.productTempLogicDelete(knowledge);
                    knowledgeMapper.productDesLogicDelete(knowledge);
                    knowledgeMapper.productYieldLogicDelete(knowledge);
                }
                break;
            }
            default: {
                break;
            }
        }

        // Always 0, as described in the Javadoc.
        return count;
    }

    /**
     * 删除知识（物理删除）
     *
     * @param knowledge 知识
     */
    @Override
    public void delete(Knowledge knowledge) {
        // Physical deletion follows the same type dispatch as logicDelete. A null type throws
        // NullPointerException, and an unknown type does nothing.
        switch (knowledge.getKnowledgeType()) {
            case "事件": {
                // The record must be selected before deleteEventById runs. After that call the
                // lookup could no longer return the sourceId and identifier that the mapper
                // statements below depend on.
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    // The keys are copied onto knowledge while the record still exists. The mapper
                    // calls below use these copied values, not a fresh lookup.
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());

                    // 删除事件
                    eventService.deleteEventById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的事件知识
                    knowledgeMapper.bookEventDelete(knowledge);
                    // Book, chart and newspaper rows are removed together with their Ref link
                    // rows. This keeps the link rows from pointing at an event that no longer
                    // exists.
                    knowledgeMapper.bookEventRefDelete(knowledge);

                    // 删除图片中相关的事件知识
                    knowledgeMapper.chartEventDelete(knowledge);
                    knowledgeMapper.chartEventRefDelete(knowledge);

                    // 删除报纸中相关的事件知识
                    knowledgeMapper.newspaperEventDelete(knowledge);
                    knowledgeMapper.newspaperEventRefDelete(knowledge);

                    // 删除事件库中相关事件知识
                    knowledgeMapper.eventDelete(knowledge);

                    // 删除事件临时表中相关数据
                    knowledgeMapper.eventTempDelete(knowledge);

                    // 删除事件中相关附属表
                    knowledgeMapper.eventAbbreviateDelete(knowledge);
                    // Attached event tables are cleared last. They are matched through the keys
                    // copied onto knowledge, not by joining back to the main event row that is
                    // already gone.
                    knowledgeMapper.eventAchievementDelete(knowledge);
                    knowledgeMapper.eventDesDelete(knowledge);
                    knowledgeMapper.eventPersonalDelete(knowledge);
                    knowledgeMapper.eventPersonalRefDelete(knowledge);
                    knowledgeMapper.eventPlaceDelete(knowledge);
                    knowledgeMapper.eventSourceDelete(knowledge);
                }
                break;
            }
            case "人物": {
                // Lookup happens before deletion for the same reason as in the event branch. If no
                // person is found, nothing is removed.
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());

                    // 删除人物
                    personalService.deletePersonalById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的人物知识
                    knowledgeMapper.bookPersonalDelete(knowledge);
                    // In this branch the only person-library call is personalTempDelete; this
                    // branch makes no separate personalDelete call.
                    knowledgeMapper.bookPersonalRefDelete(knowledge);

                    // 删除人名库临时表中相关的人员信息
                    knowledgeMapper.personalTempDelete(knowledge);

                    // 删除图片中相关的人物知识
                    knowledgeMapper.chartPersonalDelete(knowledge);
                    knowledgeMapper.chartPersonalRefDelete(knowledge);

                    // 删除报纸中相关的人物知识
                    knowledgeMapper.newspaperPersonalDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefDelete(knowledge);

                    // 删除人物知识中附属表
                    knowledgeMapper.personalBiographyDelete(knowledge);
                    knowledgeMapper.personalEmploymentDelete(knowledge);
                    knowledgeMapper.personalKinshipDelete(knowledge);
                    knowledgeMapper.personalKinshipRefDelete(knowledge);
                    knowledgeMapper.personalNationalityDelete(knowledge);
                    knowledgeMapper.personalNativePlaceDelete(knowledge);
                    knowledgeMapper.personalNonKinshipDelete(knowledge);
                    knowledgeMapper.personalNonKinshipRefDelete(knowledge);
                    knowledgeMapper.personalNotesDelete(knowledge);
                    knowledgeMapper.personalSourceDelete(knowledge);
                    knowledgeMapper.personalVariantNameDelete(knowledge);
                    knowledgeMapper.personalWritingDelete(knowledge);
                }
                break;
            }
            case "机构": {
                // Lookup before delete, as in the other branches. The org keys must be read while
                // the row still exists.
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());

                    // 删除机构知识
                    orgService.deleteOrgById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的机构知识
                    knowledgeMapper.bookOrgDelete(knowledge);
                    knowledgeMapper.bookOrgRefDelete(knowledge);

                    // 删除机构库中所有相关机构知识数据
                    knowledgeMapper.orgDelete(knowledge);

                    // 删除机构库临时表中相关机构知识
                    knowledgeMapper.orgTempDelete(knowledge);

                    // 删除图片中相关的机构知识
                    knowledgeMapper.chartOrgDelete(knowledge);
                    knowledgeMapper.chartOrgRefDelete(knowledge);

                    // 删除报纸中相关的机构知识
                    knowledgeMapper.newspaperOrgDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefDelete(knowledge);

                    // 删除机构知识所有相关数据
                    knowledgeMapper.orgAbbreviateDelete(knowledge);
                    knowledgeMapper.orgAchievementDelete(knowledge);
                    knowledgeMapper.orgAddrDelete(knowledge);
                    knowledgeMapper.orgDesDelete(knowledge);
                    // Org event and personal links, and prev/next succession links, are each
                    // removed together with their Ref rows.
                    knowledgeMapper.orgEventDelete(knowledge);
                    knowledgeMapper.orgEventRefDelete(knowledge);
                    knowledgeMapper.orgNextDelete(knowledge);
                    knowledgeMapper.orgNextRefDelete(knowledge);
                    knowledgeMapper.orgPersonalDelete(knowledge);
                    knowledgeMapper.orgPersonalRefDelete(knowledge);
                    knowledgeMapper.orgPrevDelete(knowledge);
                    knowledgeMapper.orgPrevRefDelete(knowledge);
                    knowledgeMapper.orgSourceDelete(knowledge);
                }
                break;
            }
            case "地理": {
                // Lookup before delete. The geographical keys are copied first so the statements
                // below can still match related rows.
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());

                    // 删除地理知识
                    geographicalService.deleteGeographicalById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除书本中相关的地理知识
                    knowledgeMapper.bookGeographicalDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefDelete(knowledge);

                    // 删除地理库中相关知识
                    knowledgeMapper.geographicalDelete(knowledge);

                    // 删除地理库临时表中相关的地理信息
                    knowledgeMapper.geographicalTempDelete(knowledge);

                    // 删除图片中相关的地理知识
                    knowledgeMapper.chartGeographicalDelete(knowledge);
                    // Chart and newspaper rows for geographical knowledge are deleted here in
                    // delete, but not in logicDelete.
                    knowledgeMapper.chartGeographicalRefDelete(knowledge);

                    // 删除报纸中相关的地理知识
                    knowledgeMapper.newspaperGeographicalDelete(knowledge);
                    knowledgeMapper.newspaperGeographicalRefDelete(knowledge);

                    // 删除地理中附属表
                    knowledgeMapper.geographicalAbbreviateDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionDelete(knowledge);
                    knowledgeMapper.geographicalSourceDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionDelete(knowledge);
                }
                break;
            }
            case "物产": {
                // Lookup before delete. A product that is not found leaves every table untouched.
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());

                    // 删除物产知识
                    productService.deleteProductById(knowledge.getRid());

                    // 删除关联关系表
                    knowledgeMapper.relationDelete(knowledge);

                    // 删除物产库中相关主表和附属表
                    knowledgeMapper.productDelete(knowledge);
                    knowledgeMapper.productTempDelete(knowledge);
                    knowledgeMapper.productDesDelete(knowledge);
                    knowledgeMapper.productYieldDelete(knowledge);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

}
