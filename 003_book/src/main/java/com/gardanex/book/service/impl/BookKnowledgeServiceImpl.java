package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.mapper.BookPropertiesMapper;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.chart.mapper.ChartEventMapper;
import com.gardanex.chart.mapper.ChartGeographicalMapper;
import com.gardanex.chart.mapper.ChartOrgMapper;
import com.gardanex.chart.mapper.ChartPersonalMapper;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService {

    @Autowired
    private IEventService eventService;

    @Autowired
    private IEventTempService eventTempService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IOrgTempService orgTempService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IProductService productService;

    @Autowired
    private IProductTempService productTempService;

    @Autowired
    private BookEventMapper bookEventMapper;

    @Autowired
    private BookPropertiesMapper bookPropertiesMapper;

    @Autowired
    private BookGeographicalMapper bookGeographicalMapper;

    @Autowired
    private BookOrgMapper bookOrgMapper;

    @Autowired
    private BookPersonalMapper bookPersonalMapper;

    @Autowired
    private ChartEventMapper chartEventMapper;

    @Autowired
    private ChartGeographicalMapper chartGeographicalMapper;

    @Autowired
    private ChartOrgMapper chartOrgMapper;

    @Autowired
    private ChartPersonalMapper chartPersonalMapper;

    @Autowired
    private RelationMapper relationMapper;

    /**
     * 上下线知识
     * @param knowledgeList     知识列表
     * @param updateBy          修改人
     * @return 结果 AjaxResult.success()
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception {
        if (StringUtils.isEmpty(knowledgeList)) {
            return AjaxResult.warn("请选择要操作的记录！");
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < knowledgeList.size(); i++) {
            Knowledge knowledge = knowledgeList.get(i);
            BookProperties bookProperties = bookPropertiesMapper.selectBookPropertiesBySourceIdAndDelFlag(knowledge.getSourceId(),"0");
            if (bookProperties == null) {
                stringBuffer.append("图书【"+knowledge.getSourceName()+"】不存在！");
                break;
            }
            if ("0".equals(knowledge.getIsRelease()) && ("1".equals(bookProperties.getIsRelease()))) {
                stringBuffer.append("图书【"+knowledge.getSourceName()+"】未上架！");
                break;
            }
        }
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i = 0; i < knowledgeList.size(); i++) {
            Knowledge knowledge = knowledgeList.get(i);
            Date nowDate = new Date();
            switch (knowledge.getKnowledgeType()) {
                case "事件":
                    // 更新事件表信息
                    Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(event)) {
                        event.setIsRelease(knowledge.getIsRelease());
                        event.setUpdateBy(updateBy);
                        event.setUpdateTime(nowDate);
                        eventService.updateEvent(event);
                    }
                    // 更新事件临时表信息
                    EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(eventTemp)) {
                        // 获取该事件知识关联的图书数、图表数、知识数
                        int bookEventNum = bookEventMapper.selectBookEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartEventNum = chartEventMapper.selectChartEventNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        eventTemp.setRelationChapterNumber(bookEventNum);
                        eventTemp.setRelationTableNumber(chartEventNum);
                        eventTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        eventTemp.setIsRelease(knowledge.getIsRelease());
                        eventTemp.setUpdateBy(updateBy);
                        eventTemp.setUpdateTime(nowDate);
                        eventTempService.updateEventTemp(eventTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_event_temp", knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
                    }
                    break;
                case "人物":
                    // 更新人物表信息
                    Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(personal)) {
                        personal.setIsRelease(knowledge.getIsRelease());
                        personal.setUpdateBy(updateBy);
                        personal.setUpdateTime(nowDate);
                        personalService.updatePersonal(personal);
                    }
                    // 更新人物临时表信息
                    PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(personalTemp)) {
                        // 获取该人物知识关联的图书数、图表数、知识数
                        int bookPersonalNum = bookPersonalMapper.selectBookPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartPersonalNum = chartPersonalMapper.selectChartPersonalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        personalTemp.setRelationChapterNumber(bookPersonalNum);
                        personalTemp.setRelationTableNumber(chartPersonalNum);
                        personalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        personalTemp.setIsRelease(knowledge.getIsRelease());
                        personalTemp.setUpdateBy(updateBy);
                        personalTemp.setUpdateTime(nowDate);
                        personalTempService.updatePersonalTemp(personalTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_personal_temp", knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
                    }
                    break;
                case "机构":
                    // 更新机构表信息
                    Org org = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(org)) {
                        org.setIsRelease(knowledge.getIsRelease());
                        org.setUpdateBy(updateBy);
                        org.setUpdateTime(nowDate);
                        orgService.updateOrg(org);
                    }
                    // 更新机构临时表信息
                    OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(orgTemp)) {
                        // 获取该机构知识关联的图书数、图表数、知识数
                        int bookOrgNum = bookOrgMapper.selectBookOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartOrgNum = chartOrgMapper.selectChartOrgNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        orgTemp.setRelationChapterNumber(bookOrgNum);
                        orgTemp.setRelationTableNumber(chartOrgNum);
                        orgTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        orgTemp.setIsRelease(knowledge.getIsRelease());
                        orgTemp.setUpdateBy(updateBy);
                        orgTemp.setUpdateTime(nowDate);
                        orgTempService.updateOrgTemp(orgTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_org_temp", knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
                    }
                    break;
                case "地名":
                    // 更新地名表信息
                    Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(geographical)) {
                        geographical.setIsRelease(knowledge.getIsRelease());
                        geographical.setUpdateBy(updateBy);
                        geographical.setUpdateTime(nowDate);
                        geographicalService.updateGeographical(geographical);
                    }
                    // 更新地名临时表信息
                    GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(geographicalTemp)) {
                        // 获取该地名知识关联的图书数、图表数、知识数
                        int bookGeographicalNum = bookGeographicalMapper.selectBookGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int chartGeographicalNum = chartGeographicalMapper.selectChartGeographicalNum(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        // 更新 关联图书个数、关联图表个数、关联知识个数、是否上架
                        geographicalTemp.setRelationChapterNumber(bookGeographicalNum);
                        geographicalTemp.setRelationTableNumber(chartGeographicalNum);
                        geographicalTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        geographicalTemp.setIsRelease(knowledge.getIsRelease());
                        geographicalTemp.setUpdateBy(updateBy);
                        geographicalTemp.setUpdateTime(nowDate);
                        geographicalTempService.updateGeographicalTemp(geographicalTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_geographical_temp", knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
                    }
                    break;
                case "物产":
                    // 更新物产表信息
                    Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(product)) {
                        product.setIsRelease(knowledge.getIsRelease());
                        product.setUpdateBy(updateBy);
                        product.setUpdateTime(nowDate);
                        productService.updateProduct(product);
                    }
                    // 更新物产临时信息
                    ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                    if (ObjectUtils.isNotEmpty(productTemp)) {
                        int relationKnowledgeNumber = relationMapper.selectRelationKnowledgeNumber(knowledge.getSourceId(), knowledge.getIdentifier(), "0");
                        productTemp.setRelationKnowledgeNumber(relationKnowledgeNumber);
                        productTemp.setIsRelease(knowledge.getIsRelease());
                        productTemp.setUpdateBy(updateBy);
                        productTemp.setUpdateTime(nowDate);
                        productTempService.updateProductTemp(productTemp);
                        // 修改索引
                        handleDocumentIndex("zsk_product_temp", knowledge.getIsRelease(), productTemp, productTemp.getRid());
                    }
                    break;
                default:
                    break;
            }
        }
        return AjaxResult.success();
}

}
