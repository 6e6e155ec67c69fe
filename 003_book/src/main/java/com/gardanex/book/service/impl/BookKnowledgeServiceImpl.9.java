package com.gardanex.book.service.impl;

import cn.hutool.core.convert.Convert;
import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookEventRefMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookGeographicalRefMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookOrgRefMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPersonalRefMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.service.IKnowledgeService;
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
import com.gardanex.knowledge.event.mapper.EventPlaceMapper;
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
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

    @Autowired
    private BookEventMapper bookEventMapper;

    @Autowired
    private BookPropertiesMapper bookPropertiesMapper;

    @Autowired
    private BookEventRefMapper bookEventRefMapper;

    @Autowired
    private BookGeographicalRefMapper bookGeographicalRefMapper;

    @Autowired
    private BookGeographicalMapper bookGeographicalMapper;

    @Autowired
    private BookOrgRefMapper bookOrgRefMapper;

    @Autowired
    private BookOrgMapper bookOrgMapper;

    @Autowired
    private BookPersonalRefMapper bookPersonalRefMapper;

    @Autowired
    private BookPersonalMapper bookPersonalMapper;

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

    @Autowired
    private EventPlaceMapper eventPlaceMapper;
    
    /**
     * 批量修改知识记录删除标志，并更新图书种知识大分类数量
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception {
    	//=========================================================
        //===================参数准备开始===========================
        //=========================================================
        StringBuffer stringBuffer = new StringBuffer();
        //记录标识号数据
        String[] ridArr = Convert.toStrArray(rids);
        //图书种基础文献记录标识号数据
        String[] sourceIdArr = Convert.toStrArray(sourceIds);
        if(StringUtils.isEmpty(sourceIdArr)) {
        	stringBuffer.append("基础文献记录标识号不能为空！");
        }
        //记录标识号数据
        String[] identifierArr = Convert.toStrArray(identifiers);
        if(StringUtils.isEmpty(identifierArr)) {
        	stringBuffer.append("记录标识号不能为空！");
        }
        //知识分类数据
        String[] knowledgeTypeArr = Convert.toStrArray(knowledgeTypes);
        if(StringUtils.isEmpty(knowledgeTypeArr)) {
        	stringBuffer.append("知识类型不能为空！");
        }
        
        //=====================三数组校验================================
        if(StringUtils.isNotEmpty(sourceIdArr) && StringUtils.isNotEmpty(identifierArr) && StringUtils.isNotEmpty(knowledgeTypeArr) &&  "0".equals(delFlag)) {
	        //还原时校验基础文献记录标识号是否存在
	        for(int i = 0; i < sourceIdArr.length; i++) {
	            String sourceId = sourceIdArr[i];
	            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
	            if(bookProperties == null) {
	            	stringBuffer.append("图书种基础文献记录标识号：【" + sourceId + "】，不存在不可还原！");
	                break;
	            }
	        }
        }
        
        if(stringBuffer.length() != 0) {
        	return AjaxResult.warn(stringBuffer.toString());
        }
        for(int i = 0; i < sourceIdArr.length; i++) {
            //基础文献记录标识号
            String sourceId = sourceIdArr[i];
            //记录标识号
            String identifier = identifierArr[i];
            //知识分类
            String knowledgeType = knowledgeTypeArr[i];
            //临时记录标识号
            String rid = ridArr[i];
            
            //知识统计数据更新
            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
            int eventTempNum = 0;
            int personalTempNum = 0;
            int orgTempNum = 0;
            int geographicalTempNum = 0;
            int productTempNum = 0;
            int knowledgeTotalNum = 0;
            //知识大类数量变化
            if("1".equals(delFlag) || "0".equals(delFlag)) {
            	//事件库临时数据总数
                eventTempNum = eventTempMapper.selectEventTempCountBySourceIdAndDelFlag(sourceId, "0");
                //人物库临时数据总数
                personalTempNum = personalTempMapper.selectPersonalTempCountBySourceIdAndDelFlag(sourceId, "0");
                //机构库临时数据总数
                orgTempNum = orgTempMapper.selectOrgTempCountBySourceIdAndDelFlag(sourceId, "0");
                //地名库临时数据总数
                geographicalTempNum = geographicalTempMapper.selectGeographicalTempCountBySourceIdAndDelFlag(sourceId, "0");
                //物产库临时数据总数
                productTempNum = productTempMapper.selectProductTempCountBySourceIdAndDelFlag(sourceId, "0");
            	//计算知识大类数量
            	knowledgeTotalNum = eventTempNum + personalTempNum + orgTempNum + geographicalTempNum + productTempNum;
            	//=======更新图书种知识大分类数量==========
                bookProperties.setEventTotalNumber(eventTempNum);
            	bookProperties.setPersonalTotalNumber(personalTempNum);
            	bookProperties.setOrgTotalNumber(orgTempNum);
            	bookProperties.setGeographicalTotalNumber(geographicalTempNum);
            	bookProperties.setProductTotalNumber(productTempNum);
            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum);
            }
            
            //=================事件知识大分类状态变更==================
        	if("事件".equals(knowledgeType)) {
        		//查询事件临时记录
		        EventTemp eventTemp = eventTempMapper.selectEventTempById(rid);
		        //根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        	//=======更新图书种知识大分类数量==========
			        //事件知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	bookProperties.setEventTotalNumber(eventTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setEventTotalNumber(eventTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种事件信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		        	
		        	//还原时，同步变更图书种和图表种中引用该事件的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookEvent> bookEventList = bookEventMapper.selectBookKnowledgeEventList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(bookEventList)) {
		                	for(int j = 0; j < bookEventList.size(); j++) {
		                		BookEvent obj = bookEventList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//事件
			        				bookEventMapper.updateBatchBookEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关事件
			        				bookEventRefMapper.updateBatchBookEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartEvent> chartEventList = chartEventMapper.selectChartKnowledgeEventList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartEventList)) {
		                	for(int j = 0; j < chartEventList.size(); j++) {
		                		ChartEvent obj = chartEventList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//事件
			        				chartEventMapper.updateBatchChartEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关事件
			        				chartEventRefMapper.updateBatchChartEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //变更事件库删除标志
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
			        //变更事件表内容
		            eventMapper.updateBatchEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_简称
		            eventAbbreviateMapper.updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_成就
		            eventAchievementMapper.updateBatchEventAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_描述
		            eventDesMapper.updateBatchEventDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_人物关联
		            eventPersonalRefMapper.updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_人物
		            eventPersonalMapper.updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_地名
		            eventPlaceMapper.updateBatchEventPlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更事件_来源
		            eventSourceMapper.updateBatchEventSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //更新临时知识库临时记录删除状态
		            eventTemp.setDelFlag(delFlag);
		            eventTemp.setUpdateBy(updateBy);
		            eventTemp.setUpdateTime(updateTime);
		            eventTempMapper.updateEventTemp(eventTemp);
		        }
        	}
        	
        	//=======================人物知识大分类删除变更==============================
			if("人物".equals(knowledgeType)) {
        		//查询人物临时记录
				PersonalTemp personalTemp = personalTempMapper.selectPersonalTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        //=======更新图书种知识大分类数量==========
			        //人物知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	bookProperties.setPersonalTotalNumber(personalTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setPersonalTotalNumber(personalTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种人物信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		            
		            //还原时，同步变更图书种和图表种中引用该人物的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookPersonal> bookPersonalList = bookPersonalMapper.selectBookKnowledgePersonalList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(bookPersonalList)) {
		                	for(int j = 0; j < bookPersonalList.size(); j++) {
		                		BookPersonal obj = bookPersonalList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//人物
			        				bookPersonalMapper.updateBatchBookPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关人物
			        				bookPersonalRefMapper.updateBatchBookPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartPersonal> chartPersonalList = chartPersonalMapper.selectChartKnowledgePersonalList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartPersonalList)) {
		                	for(int j = 0; j < chartPersonalList.size(); j++) {
		                		ChartPersonal obj = chartPersonalList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//人物
			        				chartPersonalMapper.updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关人物
			        				chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //变更人物表内容
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
		        	 //人物表
		            personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		         // 人物_生平
		            personalBiographyMapper.updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_就业
		            personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_亲属标识
		            personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_亲属标识关联
		            personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_国籍
		            personalNationalityMapper.updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_籍贯
		            personalNativePlaceMapper.updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_非亲属标识
		            personalNonKinshipMapper.updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_非亲属标识关联
		            personalNonKinshipRefMapper.updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_释文
		            personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_来源
		            personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_又用
		            personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //人物_著作
		            personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            personalTemp.setDelFlag(delFlag);
		            personalTemp.setUpdateBy(updateBy);
		            personalTemp.setUpdateTime(updateTime);
		            personalTempMapper.updatePersonalTemp(personalTemp);
		        }
        	}
        	
        	//=======================机构知识大分类删除变更==============================
			if("机构".equals(knowledgeType)) {
        		//查询机构临时记录
				OrgTemp orgTemp = orgTempMapper.selectOrgTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        //=======更新图书种知识大分类数量==========
			        //机构知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	bookProperties.setOrgTotalNumber(orgTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setOrgTotalNumber(orgTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种机构信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		            
		            //还原时，同步变更图书种和图表种中引用该机构的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookOrg> bookOrgList = bookOrgMapper.selectBookKnowledgeOrgList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(bookOrgList)) {
		                	for(int j = 0; j < bookOrgList.size(); j++) {
		                		BookOrg obj = bookOrgList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//机构
			        				bookOrgMapper.updateBatchBookOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关机构
			        				bookOrgRefMapper.updateBatchBookOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartOrg> chartOrgList = chartOrgMapper.selectChartKnowledgeOrgList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartOrgList)) {
		                	for(int j = 0; j < chartOrgList.size(); j++) {
		                		ChartOrg obj = chartOrgList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//机构
			        				chartOrgMapper.updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关机构
			        				chartOrgRefMapper.updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //机构表
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
	        		//机构表主表变更
		            orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_简称
		            orgAbbreviateMapper.updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_成就
		            orgAchievementMapper.updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_描述
		            orgDesMapper.updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_事件关联
		            orgEventRefMapper.updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_事件
		            orgEventMapper.updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_所属关联
		            orgNextRefMapper.updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_所属
		            orgNextMapper.updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_人物关联
		            orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_人物
		            orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_来源
		            orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_人物关联
		            orgPersonalRefMapper.updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		            //变更机构表_人物
		            orgPersonalMapper.updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更机构表_地址
		            orgAddrMapper.updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,  delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //更新临时知识库临时记录删除状态
		            orgTemp.setDelFlag(delFlag);
		            orgTemp.setUpdateBy(updateBy);
		            orgTemp.setUpdateTime(updateTime);
		            orgTempMapper.updateOrgTemp(orgTemp);
		        }
        	}
        	
        	//=======================地名知识大分类删除变更==============================
        	if("地名".equals(knowledgeType)) {
        		//查询地名临时记录
				GeographicalTemp geographicalTemp = geographicalTempMapper.selectGeographicalTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
		        //=======更新图书种知识大分类数量==========
			        //地名知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	bookProperties.setGeographicalTotalNumber(geographicalTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setGeographicalTotalNumber(geographicalTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种地名信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		            
		            //还原时，同步变更图书种和图表种中引用该地名的知识记录
        	        if("0".equals(delFlag)) {
        	        	//变更图书种知识记录
        	        	List<BookGeographical> bookGeographicalList = bookGeographicalMapper.selectBookKnowledgeGeographicalList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(bookGeographicalList)) {
		                	for(int j = 0; j < bookGeographicalList.size(); j++) {
		                		BookGeographical obj = bookGeographicalList.get(j);
		                		BookTemp bookTemp = bookTempMapper.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(bookTemp != null) {
			        				//地名
			        				bookGeographicalMapper.updateBatchBookGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关地名
			        				bookGeographicalRefMapper.updateBatchBookGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
		        		//变更图表种知识记录
		                List<ChartGeographical> chartGeographicalList = chartGeographicalMapper.selectChartKnowledgeGeographicalList3(sourceId, identifier, "1");
		                if(StringUtils.isNotEmpty(chartGeographicalList)) {
		                	for(int j = 0; j < chartGeographicalList.size(); j++) {
		                		ChartGeographical obj = chartGeographicalList.get(j);
		                		ChartTemp chartTemp = chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, obj.getIdentifier(), "0");
			        			if(chartTemp != null) {
			        				//地名
			        				chartGeographicalMapper.updateBatchChartGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        				//相关地名
			        				chartGeographicalRefMapper.updateBatchChartGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(sourceId, obj.getIdentifier(), identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        			}
		                	}
		                }
        	        }
		        }
		        //地名表
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
		        	//变更地名主表
		            geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_简称
		            geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_方位
		            geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_经纬度坐标
		            geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_沿革
		            geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_隶属
		            geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_来源
		            geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_又用
		            geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更地名_管辖
		            geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//变更ID关联表
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		        	//更新临时库
		            geographicalTemp.setDelFlag(delFlag);
		            geographicalTemp.setUpdateBy(updateBy);
		            geographicalTemp.setUpdateTime(updateTime);
		            geographicalTempMapper.updateGeographicalTemp(geographicalTemp);
		        }
        	}
        	
        	//=======================物产知识大分类删除变更==============================
        	if("物产".equals(knowledgeType)) {
        		//查询物产临时记录
        		ProductTemp productTemp = productTempMapper.selectProductTempById(rid);
				//根据知识大分类变化对知识大分类计数
		        if("1".equals(delFlag) || "0".equals(delFlag)) {
			        //=======更新图书种知识大分类数量==========
			        //物产知识大分类数量变化
			        if("1".equals(delFlag)) {
			        	bookProperties.setProductTotalNumber(productTempNum - 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum - 1);
			        }else {
			        	bookProperties.setProductTotalNumber(productTempNum + 1);
		            	bookProperties.setKnowledgeTotalNumber(knowledgeTotalNum + 1);
			        }
			        //更新图书种物产信息
		            bookProperties.setUpdateBy(updateBy);
		            bookProperties.setUpdateTime(updateTime);
		            bookPropertiesMapper.updateBookProperties(bookProperties);
		        }
		        //物产表
		        if("1".equals(delFlag) || "0".equals(delFlag) || "2".equals(delFlag)) {
			        //变更物产表
		            productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更物产_描述
		            productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更物产_物产量
		            productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
		            //变更知识类关联关系
		            relationMapper.updateBatchKnowledgeDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
			        //更新临时知识库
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
