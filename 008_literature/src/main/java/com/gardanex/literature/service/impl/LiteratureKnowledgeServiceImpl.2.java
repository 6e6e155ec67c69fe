package com.gardanex.literature.service.impl;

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
import com.gardanex.literature.service.IKnowledgeService;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文学知识信息管理Service业务层处理
 * **/
@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService {
    /***知识信息数据库操作***/
    @Autowired
    private KnowledgeMapper knowledgeMapper;
    /***事件Service接口***/
    @Autowired
    private IEventService eventService;
    /***机构Service接口***/
    @Autowired
    private IOrgService orgService;
    /***地理Service接口***/
    @Autowired
    private IGeographicalService geographicalService;
    /***人物Service接口***/
    @Autowired
    private IPersonalService personalService;
    /***物产Service接口***/
    @Autowired
    private IProductService productService;


    /**
     * 知识信息逻辑删除
     */
    @Override
    public int logicDelete(Knowledge knowledge, String delFlag) {
        int result = 0;
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    /**************************************事件表及子表**************************/
                    //文学事件关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学事件表
                    knowledgeMapper.literatureEventLogicDelete(knowledge);
                    //文学事件引用表
                    knowledgeMapper.literatureEventRefLogicDelete(knowledge);
                    //事件表
                    knowledgeMapper.eventLogicDelete(knowledge);
                    //事件临时表
                    knowledgeMapper.eventTempLogicDelete(knowledge);
                    //艺术事件表
                    knowledgeMapper.chartEventLogicDelete(knowledge);
                    //艺术事件引用表
                    knowledgeMapper.chartEventRefLogicDelete(knowledge);
                    //其他事件表
                    knowledgeMapper.newspaperEventLogicDelete(knowledge);
                    //其他事件引用表
                    knowledgeMapper.newspaperEventRefLogicDelete(knowledge);
                    //事件简称表
                    knowledgeMapper.eventAbbreviateLogicDelete(knowledge);
                    //事件成就表
                    knowledgeMapper.eventAchievementLogicDelete(knowledge);
                    //事件详述表
                    knowledgeMapper.eventDesLogicDelete(knowledge);
                    //事件人物表
                    knowledgeMapper.eventPersonalLogicDelete(knowledge);
                    //事件人物引用表
                    knowledgeMapper.eventPersonalRefLogicDelete(knowledge);
                    //事件地点表
                    knowledgeMapper.eventPlaceLogicDelete(knowledge);
                    //事件文献源头表
                    knowledgeMapper.eventSourceLogicDelete(knowledge);
                }
                break;
            case "人物":
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    /**************************************人物及子表**************************/
                    //文学关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学人物表
                    knowledgeMapper.literaturePersonalLogicDelete(knowledge);
                    //文学人物人物引用表
                    knowledgeMapper.literaturePersonalRefLogicDelete(knowledge);
                    //人物表
                    knowledgeMapper.personalLogicDelete(knowledge);
                    //人物临时表
                    knowledgeMapper.personalTempLogicDelete(knowledge);
                    //艺术人物表
                    knowledgeMapper.chartPersonalLogicDelete(knowledge);
                    //艺术人物引用表
                    knowledgeMapper.chartPersonalRefLogicDelete(knowledge);
                    //其他人物表
                    knowledgeMapper.newspaperPersonalLogicDelete(knowledge);
                    //其他人物引用表
                    knowledgeMapper.newspaperPersonalRefLogicDelete(knowledge);
                    //人物经历表
                    knowledgeMapper.personalBiographyLogicDelete(knowledge);
                    //人物任职表
                    knowledgeMapper.personalEmploymentLogicDelete(knowledge);
                    //人物亲属表
                    knowledgeMapper.personalKinshipLogicDelete(knowledge);
                    //人物亲属引用表
                    knowledgeMapper.personalKinshipRefLogicDelete(knowledge);
                    //人物国籍表
                    knowledgeMapper.personalNationalityLogicDelete(knowledge);
                    //人物籍贯表
                    knowledgeMapper.personalNativePlaceLogicDelete(knowledge);
                    //人物非亲属表
                    knowledgeMapper.personalNonKinshipLogicDelete(knowledge);
                    //人物非亲属引用表
                    knowledgeMapper.personalNonKinshipRefLogicDelete(knowledge);
                    //人物表注释
                    knowledgeMapper.personalNotesLogicDelete(knowledge);
                    //人物文献源头表
                    knowledgeMapper.personalSourceLogicDelete(knowledge);
                    //人物变体名称表
                    knowledgeMapper.personalVariantNameLogicDelete(knowledge);
                    //人物著述表
                    knowledgeMapper.personalWritingLogicDelete(knowledge);
                }
                break;
            case "机构":
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    /*****************************************机构表及子表**********************************/
                    //机构关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学机构表
                    knowledgeMapper.literatureOrgLogicDelete(knowledge);
                    //文学机构引用表
                    knowledgeMapper.literatureOrgRefLogicDelete(knowledge);
                    //机构表
                    knowledgeMapper.orgLogicDelete(knowledge);
                    //机构临时表
                    knowledgeMapper.orgTempLogicDelete(knowledge);
                    //艺术机构表
                    knowledgeMapper.chartOrgLogicDelete(knowledge);
                    //艺术机构引用表
                    knowledgeMapper.chartOrgRefLogicDelete(knowledge);
                    //其他机构表
                    knowledgeMapper.newspaperOrgLogicDelete(knowledge);
                    //其他机构引用表
                    knowledgeMapper.newspaperOrgRefLogicDelete(knowledge);
                    //机构简称
                    knowledgeMapper.orgAbbreviateLogicDelete(knowledge);
                    //机构成就表
                    knowledgeMapper.orgAchievementLogicDelete(knowledge);
                    //机构地址表
                    knowledgeMapper.orgAddrLogicDelete(knowledge);
                    //机构详述表
                    knowledgeMapper.orgDesLogicDelete(knowledge);
                    //机构事件表
                    knowledgeMapper.orgEventLogicDelete(knowledge);
                    //机构事件引用表
                    knowledgeMapper.orgEventRefLogicDelete(knowledge);
                    //机构后机构
                    knowledgeMapper.orgNextLogicDelete(knowledge);
                    //机构后机构引用表
                    knowledgeMapper.orgNextRefLogicDelete(knowledge);
                    //机构人物表
                    knowledgeMapper.orgPersonalLogicDelete(knowledge);
                    //机构人物引用表
                    knowledgeMapper.orgPersonalRefLogicDelete(knowledge);
                    //机构前机构表
                    knowledgeMapper.orgPrevLogicDelete(knowledge);
                    //机构前机构引用表
                    knowledgeMapper.orgPrevRefLogicDelete(knowledge);
                    //机构文献源头表
                    knowledgeMapper.orgSourceLogicDelete(knowledge);
                }
                break;
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    /*************************************地理表及子表*********************************/
                    //地理关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //文学地理表
                    knowledgeMapper.literatureGeographicalLogicDelete(knowledge);
                    //文学地理引用表
                    knowledgeMapper.literatureGeographicalRefLogicDelete(knowledge);
                    //地理表
                    knowledgeMapper.geographicalLogicDelete(knowledge);
                    //地理临时表
                    knowledgeMapper.geographicalTempLogicDelete(knowledge);
                    //地理简称表
                    knowledgeMapper.geographicalAbbreviateLogicDelete(knowledge);
                    //地理方位表
                    knowledgeMapper.geographicalAzimuthLogicDelete(knowledge);
                    //地理坐标表
                    knowledgeMapper.geographicalCoordinateLogicDelete(knowledge);
                    //地理沿革表
                    knowledgeMapper.geographicalEvolutionLogicDelete(knowledge);
                    //地理管辖表
                    knowledgeMapper.geographicalJurisdictionLogicDelete(knowledge);
                    //地理文献源头表
                    knowledgeMapper.geographicalSourceLogicDelete(knowledge);
                    //地理上级地理
                    knowledgeMapper.geographicalSubjectionLogicDelete(knowledge);
                }
                break;
            case "物产":
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    knowledge.setDelFlag(delFlag);
                    //物产关联表
                    knowledgeMapper.relationLogicDelete(knowledge);
                    //物产表
                    knowledgeMapper.productLogicDelete(knowledge);
                    //物产临时表
                    knowledgeMapper.productTempLogicDelete(knowledge);
                    //物产详述表
                    knowledgeMapper.productDesLogicDelete(knowledge);
                    //物产产量表
                    knowledgeMapper.productYieldLogicDelete(knowledge);
                }
                break;
        }
        return result;
    }

    /**
     * 知识信息物理删除
     */
    @Override
    public void delete(Knowledge knowledge) {
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    /*删除事件*/
                    eventService.deleteEventById(knowledge.getRid());
                    /**************************************事件表及子表**************************/
                    //事件关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学事件表
                    knowledgeMapper.literatureEventDelete(knowledge);
                    //文学事件引用表
                    knowledgeMapper.literatureEventRefDelete(knowledge);
                    //艺术事件表
                    knowledgeMapper.chartEventDelete(knowledge);
                    //艺术事件引用表
                    knowledgeMapper.chartEventRefDelete(knowledge);
                    //其他事件表
                    knowledgeMapper.newspaperEventDelete(knowledge);
                    //其他事件引用表
                    knowledgeMapper.newspaperEventRefDelete(knowledge);
                    //事件表
                    knowledgeMapper.eventDelete(knowledge);
                    //事件临时表
                    knowledgeMapper.eventTempDelete(knowledge);
                    //事件简称表
                    knowledgeMapper.eventAbbreviateDelete(knowledge);
                    //事件成就表
                    knowledgeMapper.eventAchievementDelete(knowledge);
                    //事件详述表
                    knowledgeMapper.eventDesDelete(knowledge);
                    //事件人物表
                    knowledgeMapper.eventPersonalDelete(knowledge);
                    //事件人物引用表
                    knowledgeMapper.eventPersonalRefDelete(knowledge);
                    //事件地点表
                    knowledgeMapper.eventPlaceDelete(knowledge);
                    //事件文献源头表
                    knowledgeMapper.eventSourceDelete(knowledge);
                }
                break;
            case "人物":
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    personalService.deletePersonalById(knowledge.getRid());
                    /**************************************人物及子表**************************/
                    //文学关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学人物表
                    knowledgeMapper.literaturePersonalDelete(knowledge);
                    //文学人物人物引用表
                    knowledgeMapper.literaturePersonalRefDelete(knowledge);
                    //人物临时表
                    knowledgeMapper.personalTempDelete(knowledge);
                    //艺术人物表
                    knowledgeMapper.chartPersonalDelete(knowledge);
                    //艺术人物引用表
                    knowledgeMapper.chartPersonalRefDelete(knowledge);
                    //其他人物表
                    knowledgeMapper.newspaperPersonalDelete(knowledge);
                    //其他人物引用表
                    knowledgeMapper.newspaperPersonalRefDelete(knowledge);
                    //人物经历表
                    knowledgeMapper.personalBiographyDelete(knowledge);
                    //人物任职表
                    knowledgeMapper.personalEmploymentDelete(knowledge);
                    //人物亲属表
                    knowledgeMapper.personalKinshipDelete(knowledge);
                    //人物亲属引用表
                    knowledgeMapper.personalKinshipRefDelete(knowledge);
                    //人物国籍表
                    knowledgeMapper.personalNationalityDelete(knowledge);
                    //人物籍贯表
                    knowledgeMapper.personalNativePlaceDelete(knowledge);
                    //人物非亲属表
                    knowledgeMapper.personalNonKinshipDelete(knowledge);
                    //人物非亲属引用表
                    knowledgeMapper.personalNonKinshipRefDelete(knowledge);
                    //人物表注释
                    knowledgeMapper.personalNotesDelete(knowledge);
                    //人物文献源头表
                    knowledgeMapper.personalSourceDelete(knowledge);
                    //人物变体名称表
                    knowledgeMapper.personalVariantNameDelete(knowledge);
                    //人物著述表
                    knowledgeMapper.personalWritingDelete(knowledge);
                }
                break;
            case "机构":
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    orgService.deleteOrgById(knowledge.getRid());
                    /*****************************************机构表及子表**********************************/
                    //机构关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学机构表
                    knowledgeMapper.literatureOrgDelete(knowledge);
                    //文学机构引用表
                    knowledgeMapper.literatureOrgRefDelete(knowledge);
                    //机构表
                    knowledgeMapper.orgDelete(knowledge);
                    //机构临时表
                    knowledgeMapper.orgTempDelete(knowledge);
                    //艺术机构表
                    knowledgeMapper.chartOrgDelete(knowledge);
                    //艺术机构引用表
                    knowledgeMapper.chartOrgRefDelete(knowledge);
                    //其他机构表
                    knowledgeMapper.newspaperOrgDelete(knowledge);
                    //其他机构引用表
                    knowledgeMapper.newspaperOrgRefDelete(knowledge);
                    //机构简称
                    knowledgeMapper.orgAbbreviateDelete(knowledge);
                    //机构成就表
                    knowledgeMapper.orgAchievementDelete(knowledge);
                    //机构地址表
                    knowledgeMapper.orgAddrDelete(knowledge);
                    //机构详述表
                    knowledgeMapper.orgDesDelete(knowledge);
                    //机构事件表
                    knowledgeMapper.orgEventDelete(knowledge);
                    //机构事件引用表
                    knowledgeMapper.orgEventRefDelete(knowledge);
                    //机构后机构
                    knowledgeMapper.orgNextDelete(knowledge);
                    //机构后机构引用表
                    knowledgeMapper.orgNextRefDelete(knowledge);
                    //机构人物表
                    knowledgeMapper.orgPersonalDelete(knowledge);
                    //机构人物引用表
                    knowledgeMapper.orgPersonalRefDelete(knowledge);
                    //机构前机构表
                    knowledgeMapper.orgPrevDelete(knowledge);
                    //机构前机构引用表
                    knowledgeMapper.orgPrevRefDelete(knowledge);
                    //机构文献源头表
                    knowledgeMapper.orgSourceDelete(knowledge);
                }
                break;
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    geographicalService.deleteGeographicalById(knowledge.getRid());
                    /*************************************地理表及子表*********************************/
                    //地理关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //文学地理表
                    knowledgeMapper.literatureGeographicalDelete(knowledge);
                    //文学地理引用表
                    knowledgeMapper.literatureGeographicalRefDelete(knowledge);
                    //地理表
                    knowledgeMapper.geographicalDelete(knowledge);
                    //地理临时表
                    knowledgeMapper.geographicalTempDelete(knowledge);
                    //艺术地理表
                    knowledgeMapper.chartGeographicalDelete(knowledge);
                    //艺术地理引用表
                    knowledgeMapper.chartGeographicalRefDelete(knowledge);
                    //其他地理表
                    knowledgeMapper.newspaperGeographicalDelete(knowledge);
                    //其他地理引用表
                    knowledgeMapper.newspaperGeographicalRefDelete(knowledge);
                    //地理简称表
                    knowledgeMapper.geographicalAbbreviateDelete(knowledge);
                    //地理方位表
                    knowledgeMapper.geographicalAzimuthDelete(knowledge);
                    //地理坐标表
                    knowledgeMapper.geographicalCoordinateDelete(knowledge);
                    //地理沿革表
                    knowledgeMapper.geographicalEvolutionDelete(knowledge);
                    //地理管辖表
                    knowledgeMapper.geographicalJurisdictionDelete(knowledge);
                    //地理文献源头表
                    knowledgeMapper.geographicalSourceDelete(knowledge);
                    //地理上级地理
                    knowledgeMapper.geographicalSubjectionDelete(knowledge);
                }
                break;
            case "物产":
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    productService.deleteProductById(knowledge.getRid());
                    //物产关联表
                    knowledgeMapper.relationDelete(knowledge);
                    //物产表
                    knowledgeMapper.productDelete(knowledge);
                    //物产临时表
                    knowledgeMapper.productTempDelete(knowledge);
                    //物产详述表
                    knowledgeMapper.productDesDelete(knowledge);
                    //物产产量表
                    knowledgeMapper.productYieldDelete(knowledge);
                }
                break;
        }
    }
}
