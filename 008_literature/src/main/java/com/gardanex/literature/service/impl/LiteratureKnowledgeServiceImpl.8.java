package com.gardanex.literature.service.impl;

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
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.mapper.LiteratureEventMapper;
import com.gardanex.literature.mapper.LiteratureEventRefMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalMapper;
import com.gardanex.literature.mapper.LiteratureGeographicalRefMapper;
import com.gardanex.literature.mapper.LiteratureOrgMapper;
import com.gardanex.literature.mapper.LiteratureOrgRefMapper;
import com.gardanex.literature.mapper.LiteraturePersonalMapper;
import com.gardanex.literature.mapper.LiteraturePersonalRefMapper;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.literature.service.IKnowledgeService;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService {
	@Autowired
	private LiteratureEventMapper literatureEventMapper;
	@Autowired
	private LiteraturePropertiesMapper literaturePropertiesMapper;
	@Autowired
	private LiteratureEventRefMapper literatureEventRefMapper;
	@Autowired
	private LiteratureGeographicalRefMapper literatureGeographicalRefMapper;
	@Autowired
	private LiteratureGeographicalMapper literatureGeographicalMapper;
	@Autowired
	private LiteratureOrgRefMapper literatureOrgRefMapper;
	@Autowired
	private LiteratureOrgMapper literatureOrgMapper;
	@Autowired
	private LiteraturePersonalRefMapper literaturePersonalRefMapper;
	@Autowired
	private LiteraturePersonalMapper literaturePersonalMapper;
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

	/*
	 * Sets the deletion flag of the given knowledge records (and their detail
	 * and reference rows) and keeps the knowledge counts of the literature in step.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag,
			String oldDelFlag, String updateBy, Date updateTime) throws Exception {
		StringBuffer stringBuffer = new StringBuffer();
		String[] ridArr = Convert.toStrArray(rids);
		String[] sourceIdArr = Convert.toStrArray(sourceIds);
		if (StringUtils.isEmpty(sourceIdArr)) {
			stringBuffer.append("基础文献记录标识号不能为空！");
		}
		String[] identifierArr = Convert.toStrArray(identifiers);
		if (StringUtils.isEmpty(identifierArr)) {
			stringBuffer.append("记录标识号不能为空！");
		}
		String[] knowledgeTypeArr = Convert.toStrArray(knowledgeTypes);
		if (StringUtils.isEmpty(knowledgeTypeArr)) {
			stringBuffer.append("知识类型不能为空！");
		}
		if (StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && StringUtils.isNotEmpty(knowledgeTypeArr) && "0".equals(delFlag)) {
			for (int i = 0; i < sourceIdArr.length; i++) {
				String sourceId = sourceIdArr[i];
				LiteratureProperties literatureProperties =
						literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
				if (literatureProperties == null) {
					stringBuffer.append("古籍种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
					break;
				}
			}
		}
		if (stringBuffer.length() != 0) {
			return AjaxResult.warn(stringBuffer.toString());
		}
		for (int i = 0; i < sourceIdArr.length; i++) {
			String sourceId = sourceIdArr[i];
			String identifier = identifierArr[i];
			String knowledgeType = knowledgeTypeArr[i];
			String rid = ridArr[i];
			LiteratureProperties literatureProperties =
					literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
			int eventTempNum = 0, personalTempNum = 0, orgTempNum = 0, geographicalTempNum = 0, productTempNum = 0, knowledgeTotalNum = 0;
			if ("1".equals(delFlag) || "0".equals(delFlag)) {
				eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId, "0");
				personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId, "0");
				orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId, "0");
				geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId,
						"0");
				productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId, "0");
				knowledgeTotalNum = eventTempNum + personalTempNum + orgTempNum + geographicalTempNum + productTempNum;
				literatureProperties.setEventTotalNumber(eventTempNum);
				literatureProperties.setPersonalTotalNumber(personalTempNum);
				literatureProperties.setOrgTotalNumber(orgTempNum);
				literatureProperties.setGeographicalTotalNumber(geographicalTempNum);
				literatureProperties.setProductTotalNumber(productTempNum);
				literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum);
			}
			if ("事件".equals(knowledgeType)) {
				EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setEventTotalNumber(eventTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setEventTotalNumber(eventTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					if ("0".equals(delFlag)) {
						List<LiteratureEvent> literatureEventList =
								literatureEventMapper.selectLiteratureKnowledgeEventList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literatureEventList)) {
							for (int j = 0; j < literatureEventList.size(); j++) {
								LiteratureEvent obj = literatureEventList.get(j);
								LiteratureTemp literatureTemp = literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									literatureEventMapper
											.updateBatchLiteratureEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literatureEventRefMapper
											.updateBatchLiteratureEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartEventList)) {
							for (int j = 0; j < chartEventList.size(); j++) {
								ChartEvent obj = chartEventList.get(j);
								ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(
										sourceId, obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartEventMapper
											.updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartEventRefMapper
											.updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag,
							oldDelFlag, updateBy, updateTime);
					eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					eventTemp.setDelFlag(delFlag);
					eventTemp.setUpdateBy(updateBy);
					eventTemp.setUpdateTime(updateTime);
					eventTempMapper.updateEventTemp(eventTemp);
				}
			}
			if ("人物".equals(knowledgeType)) {
				PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setPersonalTotalNumber(personalTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setPersonalTotalNumber(personalTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					if ("0".equals(delFlag)) {
						List<LiteraturePersonal> literaturePersonalList =
								literaturePersonalMapper.selectLiteratureKnowledgePersonalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literaturePersonalList)) {
							for (int j = 0; j < literaturePersonalList.size(); j++) {
								LiteraturePersonal obj = literaturePersonalList.get(j);
								LiteratureTemp literatureTemp =
										literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									literaturePersonalMapper
											.updateBatchLiteraturePersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literaturePersonalRefMapper
											.updateBatchLiteraturePersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						List<ChartPersonal> chartPersonalList =
								chartPersonalMapper.selectChartKnowledgePersonalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartPersonalList)) {
							for (int j = 0; j < chartPersonalList.size(); j++) {
								ChartPersonal obj = chartPersonalList.get(j);
								ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(
										sourceId, obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartPersonalMapper
											.updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartPersonalRefMapper
											.updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					personalVariantNameMapper
							.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
									delFlag, oldDelFlag, updateBy, updateTime);
					personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					personalTemp.setDelFlag(delFlag);
					personalTemp.setUpdateBy(updateBy);
					personalTemp.setUpdateTime(updateTime);
					personalTempMapper.updatePersonalTemp(personalTemp);
				}
			}
			if ("机构".equals(knowledgeType)) {
				OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setOrgTotalNumber(orgTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setOrgTotalNumber(orgTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					if ("0".equals(delFlag)) {
						List<LiteratureOrg> literatureOrgList =
								literatureOrgMapper.selectLiteratureKnowledgeOrgList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literatureOrgList)) {
							for (int j = 0; j < literatureOrgList.size(); j++) {
								LiteratureOrg obj = literatureOrgList.get(j);
								LiteratureTemp literatureTemp =
										literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									literatureOrgMapper
											.updateBatchLiteratureOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literatureOrgRefMapper
											.updateBatchLiteratureOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						List<ChartOrg> chartOrgList =
								chartOrgMapper.selectChartKnowledgeOrgList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartOrgList)) {
							for (int j = 0; j < chartOrgList.size(); j++) {
								ChartOrg obj = chartOrgList.get(j);
								ChartTemp chartTemp =
										chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId,
												obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartOrgMapper
											.updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartOrgRefMapper
											.updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag,
							oldDelFlag, updateBy, updateTime);
					orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					orgTemp.setDelFlag(delFlag);
					orgTemp.setUpdateBy(updateBy);
					orgTemp.setUpdateTime(updateTime);
					orgTempMapper.updateOrgTemp(orgTemp);
				}
			}
			if ("地名".equals(knowledgeType)) {
				GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setGeographicalTotalNumber(geographicalTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setGeographicalTotalNumber(geographicalTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
					if ("0".equals(delFlag)) {
						List<LiteratureGeographical> literatureGeographicalList =
								literatureGeographicalMapper.selectLiteratureKnowledgeGeographicalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(literatureGeographicalList)) {
							for (int j = 0; j < literatureGeographicalList.size(); j++) {
								LiteratureGeographical obj = literatureGeographicalList.get(j);
								LiteratureTemp literatureTemp =
										literatureTempMapper.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(
												sourceId, obj.getIdentifier(), "0");
								if (literatureTemp != null) {
									literatureGeographicalMapper
											.updateBatchLiteratureGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									literatureGeographicalRefMapper
											.updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
						List<ChartGeographical> chartGeographicalList =
								chartGeographicalMapper.selectChartKnowledgeGeographicalList3(sourceId, identifier, "1");
						if (StringUtils.isNotEmpty(chartGeographicalList)) {
							for (int j = 0; j < chartGeographicalList.size(); j++) {
								ChartGeographical obj = chartGeographicalList.get(j);
								ChartTemp chartTemp =
										chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId,
												obj.getIdentifier(), "0");
								if (chartTemp != null) {
									chartGeographicalMapper
											.updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
									chartGeographicalRefMapper
											.updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(
													sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag,
													updateBy, updateTime);
								}
							}
						}
					}
				}
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalAbbreviateMapper
							.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(
							sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalCoordinateMapper
							.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalEvolutionMapper
							.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalSubjectionMapper
							.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalSourceMapper
							.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalVariantNameMapper
							.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					geographicalJurisdictionMapper
							.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
									identifier, delFlag, oldDelFlag, updateBy, updateTime);
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					geographicalTemp.setDelFlag(delFlag);
					geographicalTemp.setUpdateBy(updateBy);
					geographicalTemp.setUpdateTime(updateTime);
					geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
				}
			}
			if ("物产".equals(knowledgeType)) {
				ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
				if ("1".equals(delFlag) || "0".equals(delFlag)) {
					if ("1".equals(delFlag)) {
						literatureProperties.setProductTotalNumber(productTempNum - 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
					} else {
						literatureProperties.setProductTotalNumber(productTempNum + 1);
						literatureProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
					}
					literatureProperties.setUpdateBy(updateBy);
					literatureProperties.setUpdateTime(updateTime);
					literaturePropertiesMapper.updateLiteratureProperties(literatureProperties);
				}
				if ("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
					productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
							identifier, delFlag, oldDelFlag, updateBy, updateTime);
					relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
							delFlag, oldDelFlag, updateBy, updateTime);
					productTemp.setDelFlag(delFlag);
					productTemp.setUpdateBy(updateBy);
					productTemp.setUpdateTime(updateTime);
					productTempMapper.updateProductTemp(productTemp);
				}
			}
		}
		return AjaxResult.success();
	}
}
