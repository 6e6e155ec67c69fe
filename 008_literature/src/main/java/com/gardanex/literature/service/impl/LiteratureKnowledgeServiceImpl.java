package com.gardanex.literature.service.impl;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.mapper.LiteraturePropertiesMapper;
import com.gardanex.literature.service.IKnowledgeService;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.TermQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Knowledge service for literature: switches knowledge items online or offline,
 * updates the matching records and their search index entries, and checks
 * whether a knowledge item is released.
 */
@Service("literatureKnowledgeServiceImpl")
public class LiteratureKnowledgeServiceImpl implements IKnowledgeService
{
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
    private LiteraturePropertiesMapper literaturePropertiesMapper;

    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private ProductTempMapper productTempMapper;

    @Autowired
    private RelationMapper relationMapper;

    @Autowired
    private GeographicalTempMapper geographicalTempMapper;

    @Autowired
    private OrgTempMapper orgTempMapper;

    @Autowired
    private PersonalTempMapper personalTempMapper;

    @Autowired
    private EventTempMapper eventTempMapper;

    @Autowired
    private WorkTempMapper workTempMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception {
        if(StringUtils.isEmpty(knowledgeList)) return AjaxResult.warn("请选择要操作的记录！");
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            LiteratureProperties literatureProperties = literaturePropertiesMapper.selectLiteraturePropertiesBySourceIdAndDelFlag(knowledge.getSourceId(), "0");
            if(literatureProperties == null){
                stringBuffer.append("古籍【" + knowledge.getSourceName() + "】不存在！");
                break;
            }
            if("0".equals(knowledge.getIsRelease()) && "1".equals(literatureProperties.getIsRelease())){
                stringBuffer.append("古籍【" + knowledge.getSourceName() + "】未上架！");
                break;
            }
        }
        if(stringBuffer.length() != 0) return AjaxResult.warn(stringBuffer.toString());
        for(int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            Date nowDate = new Date();
            if("事件".equals(knowledge.getKnowledgeType())){
                // 在【事件】表中查找
                Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(event)){
                    event.setIsRelease(knowledge.getIsRelease());
                    event.setUpdateBy(updateBy);
                    event.setUpdateTime(nowDate);
                    eventService.updateEvent(event);
                }
                // 在【事件临时表】表中查找
                EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(eventTemp)){
                    eventTemp.setIsRelease(knowledge.getIsRelease());
                    eventTemp.setUpdateBy(updateBy);
                    eventTemp.setUpdateTime(nowDate);
                    eventTempService.updateEventTemp(eventTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_event_temp", knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
                }

            } else if("人物".equals(knowledge.getKnowledgeType())) {
                // 在【人物】表中查找
                Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(personal)){
                    personal.setIsRelease(knowledge.getIsRelease());
                    personal.setUpdateBy(updateBy);
                    personal.setUpdateTime(nowDate);
                    personalService.updatePersonal(personal);
                }
                // 在【人物临时表】表中查找
                PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(personalTemp)){
                    personalTemp.setIsRelease(knowledge.getIsRelease());
                    personalTemp.setUpdateBy(updateBy);
                    personalTemp.setUpdateTime(nowDate);
                    personalTempService.updatePersonalTemp(personalTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_personal_temp", knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
                }
            } else if("机构".equals(knowledge.getKnowledgeType())){
                // 在【机构】表中查找
                Org org = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(org)){
                    org.setIsRelease(knowledge.getIsRelease());
                    org.setUpdateBy(updateBy);
                    org.setUpdateTime(nowDate);
                    orgService.updateOrg(org);
                }
                // 在【机构临时表】表中查找
                OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(orgTemp)){
                    orgTemp.setIsRelease(knowledge.getIsRelease());
                    orgTemp.setUpdateBy(updateBy);
                    orgTemp.setUpdateTime(nowDate);
                    orgTempService.updateOrgTemp(orgTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_org_temp", knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
                }

            } else if("地名".equals(knowledge.getKnowledgeType())) {
                // 在【地理】表中查找
                Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(geographical)){
                    geographical.setIsRelease(knowledge.getIsRelease());
                    geographical.setUpdateBy(updateBy);
                    geographical.setUpdateTime(nowDate);
                    geographicalService.updateGeographical(geographical);
                }
                // 在【地理临时表】表中查找
                GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(geographicalTemp)){
                    geographicalTemp.setIsRelease(knowledge.getIsRelease());
                    geographicalTemp.setUpdateBy(updateBy);
                    geographicalTemp.setUpdateTime(nowDate);
                    geographicalTempService.updateGeographicalTemp(geographicalTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_geographical_temp", knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
                }

            } else if("物产".equals(knowledge.getKnowledgeType())) {
                // 在【物产】表中查找
                Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(product)){
                    product.setIsRelease(knowledge.getIsRelease());
                    product.setUpdateBy(updateBy);
                    product.setUpdateTime(nowDate);
                    productService.updateProduct(product);
                }
                // 在【物产临时表】表中查找
                ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(productTemp)) {
                    productTemp.setIsRelease(knowledge.getIsRelease());
                    productTemp.setUpdateBy(updateBy);
                    productTemp.setUpdateTime(nowDate);
                    productTempService.updateProductTemp(productTemp);
                    // 上线、下线--处理luncene索引
                    handleDocumentIndex("zsk_product_temp", knowledge.getIsRelease(), productTemp, productTemp.getRid());
                }
            }
        }
        return AjaxResult.success();
    }

    public void handleDocumentIndex(String tableName, String isRelease, Object object, String rid) throws IOException, ParseException {
        Map<String, Object> map = BeanUtils.objectToMap(object);
        String sourceId = map.get("sourceId") + "", identifier = map.get("identifier") + "";
        if("0".equals(isRelease)){
            LuceneIndexUtil.updateIndex(tableName, object, indexWriter);
            // 更新lucene关系索引表里的数据（上线新增关系、并更新关系isRelease；查询已上线的关联知识，更新关系索引表的数据）
            List<Relation> relationList = new ArrayList<>();
            List<String> relationIdList = new ArrayList<>();
            List<Relation> relations = relationMapper.selectRelationListBySourceIdAndIdentifier(sourceId, identifier);
            if(relations.size() > 0) {
                // 无关联知识的直接上线
                List<Relation> noKnowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isEmpty(relation.getTargetSourceId())).collect(Collectors.toList());
                if(noKnowledgeRelations != null && noKnowledgeRelations.size() > 0){
                    relationList.addAll(noKnowledgeRelations);
                    relationIdList.addAll(noKnowledgeRelations.stream().map(Relation::getRid).collect(Collectors.toList()));
                }
                List<Relation> knowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isNotBlank(relation.getTargetSourceId())).collect(Collectors.toList());
                for(Relation relation : knowledgeRelations){
                    // 关系【源】
                    String refSourceId = relation.getRefSourceId();
                    String sourceId1 = relation.getSourceId();
                    String sourceType = relation.getSourceType();
                    // 关系【目标】
                    String refTargetSourceId = relation.getRefTargetSourceId();
                    String targetSourceId = relation.getTargetSourceId();
                    String targetType = relation.getTargetType();
                    // 当前知识为【源】，查看【目标】是否上线
                    if(refSourceId.equals(sourceId) && sourceId1.equals(identifier)){
                        if(handleKnowledgeIsRelease(refTargetSourceId, targetSourceId, targetType)){ // true：上线
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                    // 当前知识为【目标】，查看【源】是否上线
                    if(refTargetSourceId.equals(sourceId) && targetSourceId.equals(identifier)){
                        if(handleKnowledgeIsRelease(refSourceId, sourceId1, sourceType)){ // true：上线
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                }
                if(relationIdList.size() > 0){
                    relationMapper.updateBatchRelationIsReleaseByRids(relationIdList);
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relationList, indexWriter));
                }
            }
        }else{
            // 下线：从lucene索引中删除
            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);
            // 下线与该知识相关的关系，并删除其lucene索引
            if(org.apache.commons.lang3.StringUtils.isNotBlank(sourceId) && org.apache.commons.lang3.StringUtils.isNotBlank(identifier)) {
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");
                BooleanQuery.Builder query = new BooleanQuery.Builder();
                query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
                query.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                query.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
                inIdentifierQuery.add(new TermQuery(new Term("sourceId", identifier)), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(new TermQuery(new Term("targetSourceId", identifier)), BooleanClause.Occur.SHOULD);
                query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);
                // 删除lucene索引
                LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
            }
        }
    }

    private Boolean handleKnowledgeIsRelease(String sourceId, String identifier, String type){
        int count = 0;
        switch (type) {
            case "organization":
                count = orgTempMapper.selectOrgTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "personal":
                count = personalTempMapper.selectPersonalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "geographical":
                count = geographicalTempMapper.selectGeographicalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "event":
                count = eventTempMapper.selectEventTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "product":
                count = productTempMapper.selectProductTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "work":
                count = workTempMapper.selectWorkTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
        }
        return count > 0;
    }
}
