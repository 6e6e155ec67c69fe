package com.gardanex.newspaper.service.impl;

import cn.hutool.core.convert.Convert;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartEventRefMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartGeographicalRefMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartOrgRefMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.chart.mapper.ChartPersonalRefMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventAbbreviateMapper;
import com.gardanex.knowledge.event.mapper.EventAchievementMapper;
import com.gardanex.knowledge.event.mapper.EventDesMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalMapper;
import com.gardanex.knowledge.event.mapper.EventPersonalRefMapper;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSourceMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalSubjectionMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgAchievementMapper;
import com.gardanex.knowledge.organization.mapper.OrgAddrMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventMapper;
import com.gardanex.knowledge.organization.mapper.OrgEventRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalMapper;
import com.gardanex.knowledge.organization.mapper.OrgPersonalRefMapper;
import com.gardanex.knowledge.organization.mapper.OrgSourceMapper;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.mapper.PersonalBiographyMapper;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNationalityMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNativePlaceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNonKinshipRefMapper;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.mapper.PersonalSourceMapper;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.domain.NewspaperGeographical;
import com.gardanex.newspaper.domain.NewspaperOrg;
import com.gardanex.newspaper.domain.NewspaperPersonal;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.mapper.NewspaperEventMapper;
import com.gardanex.newspaper.mapper.NewspaperEventRefMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalMapper;
import com.gardanex.newspaper.mapper.NewspaperGeographicalRefMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgMapper;
import com.gardanex.newspaper.mapper.NewspaperOrgRefMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalMapper;
import com.gardanex.newspaper.mapper.NewspaperPersonalRefMapper;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.IKnowledgeService;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService {
    @Autowired
    NewspaperPropertiesMapper newspaperPropertiesMapper;
    @Autowired
    private NewspaperEventMapper newspaperEventMapper;
    @Autowired
    private NewspaperEventRefMapper newspaperEventRefMapper;
    @Autowired
    private NewspaperGeographicalRefMapper newspaperGeographicalRefMapper;
    @Autowired
    private NewspaperGeographicalMapper newspaperGeographicalMapper;
    @Autowired
    private NewspaperOrgRefMapper newspaperOrgRefMapper;
    @Autowired
    private NewspaperOrgMapper newspaperOrgMapper;
    @Autowired
    private NewspaperPersonalRefMapper newspaperPersonalRefMapper;
    @Autowired
    private NewspaperPersonalMapper newspaperPersonalMapper;
    @Autowired
    private ChartEventRefMapper chartEventRefMapper;
    @Autowired
    private ChartEventMapper chartEventMapper;
    @Autowired
    private ChartGeographicalRefMapper chartGeographicalRefMapper;
    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;
    @Autowired
    private ChartOrgRefMapper chartOrgRefMapper;
    @Autowired
    private ChartOrgMapper chartOrgMapper;
    @Autowired
    private ChartPersonalRefMapper chartPersonalRefMapper;
    @Autowired
    private ChartPersonalMapper chartPersonalMapper;
    @Autowired
    private ProductMapper productMapper;
    @Autowired
    private ProductYieldMapper productYieldMapper;
    @Autowired
    private ProductTempMapper productTempMapper;
    @Autowired
    private ProductDesMapper productDesMapper;
    @Autowired
    private RelationMapper relationMapper;
    @Autowired
    private GeographicalAbbreviateMapper geographicalAbbreviateMapper;
    @Autowired
    private GeographicalAzimuthMapper geographicalAzimuthMapper;
    @Autowired
    private GeographicalCoordinateMapper geographicalCoordinateMapper;
    @Autowired
    private GeographicalEvolutionMapper geographicalEvolutionMapper;
    @Autowired
    private GeographicalJurisdictionMapper geographicalJurisdictionMapper;
    @Autowired
    private GeographicalMapper geographicalMapper;
    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;
    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;
    @Autowired
    private GeographicalTempMapper geographicalTempMapper;
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;
    @Autowired
    private OrgAbbreviateMapper orgAbbreviateMapper;
    @Autowired
    private OrgAchievementMapper orgAchievementMapper;
    @Autowired
    private OrgAddrMapper orgAddrMapper;
    @Autowired
    private OrgDesMapper orgDesMapper;
    @Autowired
    private OrgEventRefMapper orgEventRefMapper;
    @Autowired
    private OrgEventMapper orgEventMapper;
    @Autowired
    private OrgNextRefMapper orgNextRefMapper;
    @Autowired
    private OrgNextMapper orgNextMapper;
    @Autowired
    private OrgPersonalRefMapper orgPersonalRefMapper;
    @Autowired
    private OrgPersonalMapper orgPersonalMapper;
    @Autowired
    private OrgMapper orgMapper;
    @Autowired
    private OrgSourceMapper orgSourceMapper;
    @Autowired
    private OrgTempMapper orgTempMapper;
    @Autowired
    private PersonalBiographyMapper personalBiographyMapper;
    @Autowired
    private PersonalEmploymentMapper personalEmploymentMapper;
    @Autowired
    private PersonalKinshipRefMapper personalKinshipRefMapper;
    @Autowired
    private PersonalKinshipMapper personalKinshipMapper;
    @Autowired
    private PersonalNationalityMapper personalNationalityMapper;
    @Autowired
    private PersonalNativePlaceMapper personalNativePlaceMapper;
    @Autowired
    private PersonalNonKinshipRefMapper personalNonKinshipRefMapper;
    @Autowired
    private PersonalNonKinshipMapper personalNonKinshipMapper;
    @Autowired
    private PersonalNotesMapper personalNotesMapper;
    @Autowired
    private PersonalMapper personalMapper;
    @Autowired
    private PersonalSourceMapper personalSourceMapper;
    @Autowired
    private PersonalTempMapper personalTempMapper;
    @Autowired
    private PersonalVariantNameMapper personalVariantNameMapper;
    @Autowired
    private PersonalWritingMapper personalWritingMapper;
    @Autowired
    private EventAbbreviateMapper eventAbbreviateMapper;
    @Autowired
    private EventAchievementMapper eventAchievementMapper;
    @Autowired
    private EventDesMapper eventDesMapper;
    @Autowired
    private EventPersonalRefMapper eventPersonalRefMapper;
    @Autowired
    private EventPersonalMapper eventPersonalMapper;

    /**
     * Changes the delete flag of a batch of knowledge items taken from newspaper sources. Each
     * item's detail tables, its relation rows and its temp row are all moved to delFlag, and the
     * source's per-type and total knowledge counts are kept in step for "0" and "1". oldDelFlag is
     * passed to every batch update alongside the new flag. The whole batch runs in one
     * transaction, so any exception, checked ones included, rolls back every item.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
        // Collects validation messages so they can all be reported in one warning.
        StringBuffer stringBuffer = new StringBuffer();
        // Comma-separated id strings are split into arrays; each position in the arrays refers to
        // the same item.
        String rids2[] = Convert.toStrArray(rids);
        String sourceIds2[] = Convert.toStrArray(sourceIds);
        if (StringUtils.isEmpty(sourceIds2)) {
            stringBuffer.append("基础文献记录标识号不能为空！");
        }
        String identifiers2[] = Convert.toStrArray(identifiers);
        if (StringUtils.isEmpty(identifiers2)) {
            stringBuffer.append("记录标识号不能为空！");
        }
        String knowledgeTypes2[] = Convert.toStrArray(knowledgeTypes);
        if (StringUtils.isEmpty(knowledgeTypes2)) {
            stringBuffer.append("知识类型不能为空！");
        }
        // 增加验证
        if (StringUtils.isNotEmpty(sourceIds2) && StringUtils.isNotEmpty(identifiers2) && StringUtils.isNotEmpty(knowledgeTypes2) && "0".equals(delFlag)) {
            for (int i = 0; i < sourceIds2.length; i++) {
                String sourceId = sourceIds2[i];
                NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
                if (newspaperProperties == null) {
                    stringBuffer.append("报纸种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
                    break;
                }
            }
        }
        // Every problem found above is collected into a single message. Returning here, before any
        // write, means a rejected request changes nothing.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        // Second pass, reached only when every check above passed. The four arrays are read in
        // parallel by index i, so element i of each one describes the same item. The length of
        // sourceIds drives the loop, so identifiers, knowledgeTypes and rids must each hold at
        // least as many entries. rids gets no emptiness check of its own above.
        for (int i = 0; i < sourceIds2.length; i++) {
            String sourceId = sourceIds2[i];
            String identifier = identifiers2[i];
            String knowledgeType = knowledgeTypes2[i];
            String rid = rids2[i];
            // The properties record is looked up only among live ("0") rows, and its counters are
            // rewritten for each item in turn.
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
            int eventTempNum = 0;
            int personalTempNum = 0;
            int orgTempNum = 0;
            int geographicalTempNum = 0;
            int productTempNum = 0;
            int knowledgeTotalNum = 0;
            // The counts are read fresh from rows still flagged "0" on every pass, so the per-type
            // totals never drift from earlier passes. The ±1 below is applied on top because the
            // current item's own temp row is only written at the end of its branch. For example,
            // with 5 live events, deleting one stores 4 and a knowledge total of 11 becomes 10;
            // restoring one stores 6 and 12.
            if ("1".equals(delFlag) || "0".equals(delFlag)) {
                eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId, "0");
                personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId, "0");
                orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId, "0");
                geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId, "0");
                productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId, "0");
                knowledgeTotalNum = eventTempNum + personalTempNum + orgTempNum + geographicalTempNum + productTempNum;
                newspaperProperties.setEventTotalNumber(eventTempNum);
                newspaperProperties.setPersonalTotalNumber(personalTempNum);
                newspaperProperties.setOrgTotalNumber(orgTempNum);
                newspaperProperties.setGeographicalTotalNumber(geographicalTempNum);
                newspaperProperties.setProductTotalNumber(productTempNum);
                newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum);
            }
            // Each type label selects one branch. The branches are separate ifs, so a label that
            // matches none of them changes nothing for that item.
            if ("事件".equals(knowledgeType)) {
                EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
                // The counts are touched only for delete ("1") and restore ("0"), since those are
                // the two states the totals distinguish.
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setEventTotalNumber(eventTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setEventTotalNumber(eventTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    // The properties record is saved before the item's own rows change. The whole
                    // method is one transaction, so this saved count and the flag changes commit
                    // or roll back together.
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    // Restoring also revives newspaper and chart links that point at this item,
                    // which were left flagged "1". A link is revived only when the temp record it
                    // belongs to is itself live ("0"), so links whose owner is still deleted stay
                    // deleted.
                    if ("0".equals(delFlag)) {
                        List<NewspaperEvent> newspaperEventList = newspaperEventMapper.selectNewspaperKnowledgeEventList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperEventList)) {
                            for (int j = 0; j < newspaperEventList.size(); j++) {
                                NewspaperEvent obj = newspaperEventList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    // The row and its ref row are changed together so that a link
                                    // and its reference always carry the same flag.
                                    newspaperEventMapper.updateBatchNewspaperEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperEventRefMapper.updateBatchNewspaperEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartEventList)) {
                            for (int j = 0; j < chartEventList.size(); j++) {
                                ChartEvent obj = chartEventList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // This is where every flag value is handled, including "2". For "2" the counts
                // above are neither recomputed nor written; only the item's detail tables, its
                // relations and its temp row change.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    // Relation rows are shared by every knowledge type and are keyed by source id
                    // and identifier, so every branch makes this same call.
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    // The temp row is updated last; its flag is what the next item's counts will
                    // see.
                    eventTemp.setDelFlag(delFlag);
                    eventTemp.setUpdateBy(updateBy);
                    eventTemp.setUpdateTime(updateTime);
                    eventTempMapper.updateEventTemp(eventTemp);
                }
            }
            // Same steps as the event branch, applied to person tables.
            if ("人物".equals(knowledgeType)) {
                PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setPersonalTotalNumber(personalTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setPersonalTotalNumber(personalTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    // Restore revives the links to this person in newspaper and chart records
                    // whose owning temp row is live.
                    if ("0".equals(delFlag)) {
                        List<NewspaperPersonal> newspaperPersonalList = newspaperPersonalMapper.selectNewspaperKnowledgePersonalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperPersonalList)) {
                            for (int j = 0; j < newspaperPersonalList.size(); j++) {
                                NewspaperPersonal obj = newspaperPersonalList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    newspaperPersonalMapper.updateBatchNewspaperPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperPersonalRefMapper.updateBatchNewspaperPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartPersonalList)) {
                            for (int j = 0; j < chartPersonalList.size(); j++) {
                                ChartPersonal obj = chartPersonalList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // The person's detail tables, including kinship and non-kinship refs, all take the
                // same flag.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    personalTemp.setDelFlag(delFlag);
                    personalTemp.setUpdateBy(updateBy);
                    personalTemp.setUpdateTime(updateTime);
                    personalTempMapper.updatePersonalTemp(personalTemp);
                }
            }
            // Same steps as the event branch, applied to organisation tables.
            if ("机构".equals(knowledgeType)) {
                OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setOrgTotalNumber(orgTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setOrgTotalNumber(orgTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    // Restore revives the links to this organisation in newspaper and chart
                    // records whose owning temp row is live.
                    if ("0".equals(delFlag)) {
                        List<NewspaperOrg> newspaperOrgList = newspaperOrgMapper.selectNewspaperKnowledgeOrgList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperOrgList)) {
                            for (int j = 0; j < newspaperOrgList.size(); j++) {
                                NewspaperOrg obj = newspaperOrgList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    newspaperOrgMapper.updateBatchNewspaperOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperOrgRefMapper.updateBatchNewspaperOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartOrgList)) {
                            for (int j = 0; j < chartOrgList.size(); j++) {
                                ChartOrg obj = chartOrgList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // The organisation's detail and ref tables all take the same flag.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    orgTemp.setDelFlag(delFlag);
                    orgTemp.setUpdateBy(updateBy);
                    orgTemp.setUpdateTime(updateTime);
                    orgTempMapper.updateOrgTemp(orgTemp);
                }
            }
            // Same steps as the event branch, applied to place tables.
            if ("地名".equals(knowledgeType)) {
                GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setGeographicalTotalNumber(geographicalTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setGeographicalTotalNumber(geographicalTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                    if ("0".equals(delFlag)) {
                        // The newspaper place lookup uses its List2 query, while the chart side
                        // uses List3.
                        List<NewspaperGeographical> newspaperGeographicalList = newspaperGeographicalMapper.selectNewspaperKnowledgeGeographicalList2(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(newspaperGeographicalList)) {
                            for (int j = 0; j < newspaperGeographicalList.size(); j++) {
                                NewspaperGeographical obj = newspaperGeographicalList.get(j);
                                NewspaperTemp newspaperTemp = newspaperTempMapper.selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (newspaperTemp != null) {
                                    newspaperGeographicalMapper.updateBatchNewspaperGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    newspaperGeographicalRefMapper.updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                        List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList3(sourceId, identifier, "1");
                        if (StringUtils.isNotEmpty(chartGeographicalList)) {
                            for (int j = 0; j < chartGeographicalList.size(); j++) {
                                ChartGeographical obj = chartGeographicalList.get(j);
                                ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
                                if (chartTemp != null) {
                                    chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                    chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
                                }
                            }
                        }
                    }
                }
                // The place's detail tables all take the same flag.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    geographicalTemp.setDelFlag(delFlag);
                    geographicalTemp.setUpdateBy(updateBy);
                    geographicalTemp.setUpdateTime(updateTime);
                    geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
                }
            }
            // Products have no newspaper or chart links, so a restore only updates the counts and
            // the product's own tables.
            if ("物产".equals(knowledgeType)) {
                ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
                if ("1".equals(delFlag) || "0".equals(delFlag)) {
                    if ("1".equals(delFlag)) {
                        newspaperProperties.setProductTotalNumber(productTempNum - 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
                    } else {
                        newspaperProperties.setProductTotalNumber(productTempNum + 1);
                        newspaperProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
                    }
                    newspaperProperties.setUpdateBy(updateBy);
                    newspaperProperties.setUpdateTime(updateTime);
                    newspaperPropertiesMapper.updateNewspaperProperties(newspaperProperties);
                }
                // The product and its description and yield rows take the same flag.
                if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
                    productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
                    productTemp.setDelFlag(delFlag);
                    productTemp.setUpdateBy(updateBy);
                    productTemp.setUpdateTime(updateTime);
                    productTempMapper.updateProductTemp(productTemp);
                }
            }
        }
        // Success is returned only once every item in the batch has been processed.
        return AjaxResult.success();
    }

}
