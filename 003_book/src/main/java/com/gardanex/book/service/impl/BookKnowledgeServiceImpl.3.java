package com.gardanex.book.service.impl;

import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanUtils;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.common.mapper.KnowledgeMapper;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.mapper.EventTempMapper;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.mapper.GeographicalTempMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.mapper.OrgTempMapper;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.mapper.PersonalTempMapper;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.mapper.ProductTempMapper;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.mapper.RelationMapper;
import com.gardanex.knowledge.work.mapper.WorkTempMapper;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;

import java.io.IOException;
import java.util.ArrayList;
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

@Service("bookKnowledgeServiceImpl")
public class BookKnowledgeServiceImpl implements IKnowledgeService
{
    @Autowired
    private KnowledgeMapper knowledgeMapper;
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

    /**
     * Handle document index
     *
     * @param tableName 表
     * @param isRelease 是否发布知识
     * @param object    知识对象
     * @param rid       知识rid
     */
    public void handleDocumentIndex(String tableName, String isRelease, Object object, String rid) throws IOException, ParseException {
        Map<String, Object> map = BeanUtils.objectToMap(object);
        String sourceId = String.valueOf(map.get("sourceId"));
        String identifier = String.valueOf(map.get("identifier"));

        if ("0".equals(isRelease)) {
            LuceneIndexUtil.updateIndex(tableName, object, indexWriter);
            List<Relation> relationList = new ArrayList<>();
            List<String> relationIdList = new ArrayList<>();
            List<Relation> relations = relationMapper.selectRelationListBySourceIdAndIdentifier(sourceId, identifier);
            if (relations.size() > 0) {

                // 发布关系，直接更新isRelease
                List<Relation> noKnowledgeRelations = relations.stream().filter(item -> org.apache.commons.lang3.StringUtils.isEmpty(item.getTargetSourceId())).collect(Collectors.toList());
                if (noKnowledgeRelations != null && noKnowledgeRelations.size() > 0) {
                    relationList.addAll(noKnowledgeRelations);
                    relationIdList.addAll(noKnowledgeRelations.stream().map(Relation::getRid).collect(Collectors.toList()));
                }

                // 发布关系，关联知识存在是否发布全部为已发布
                List<Relation> knowledgeRelations = relations.stream().filter(item -> org.apache.commons.lang3.StringUtils.isNotBlank(item.getTargetSourceId())).collect(Collectors.toList());
                for (Relation relation : knowledgeRelations) {
                    String refSourceId = relation.getRefSourceId();
                    String relSourceId = relation.getSourceId();
                    String sourceType = relation.getSourceType();
                    String refTargetSourceId = relation.getRefTargetSourceId();
                    String targetSourceId = relation.getTargetSourceId();
                    String targetType = relation.getTargetType();
                    // 第一种情况：当前知识为关系源，检查目标知识是否发布
                    if (refSourceId.equals(sourceId) && relSourceId.equals(identifier)) {
                        if (handleKnowledgeIsRelease(refTargetSourceId, targetSourceId, targetType)) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                    // 第二种情况：当前知识为关系目标，检查源知识是否发布
                    if (refTargetSourceId.equals(sourceId) && targetSourceId.equals(identifier)) {
                        if (handleKnowledgeIsRelease(refSourceId, relSourceId, sourceType)) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                }

                if (relationIdList.size() > 0) {
                    // 跟新对应关系isRelease状态，
                    relationMapper.updateBatchRelationIsReleaseByRids(relationIdList);
                    // 同步更新Lucene索引
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relationList, indexWriter));
                }
            }
        } else {
            //删除未发布的索引
            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);

            // 删除关联所有的关系(zsk_relation)索引
            if (org.apache.commons.lang3.StringUtils.isNotBlank(sourceId) && org.apache.commons.lang3.StringUtils.isNotBlank(identifier)) {
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");
                // 删除关系索引（按关系refSourceId）
                BooleanQuery.Builder query = new BooleanQuery.Builder();
                query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
                query.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                query.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);

                BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
                inIdentifierQuery.add(new TermQuery(new Term("sourceId_keyword", identifier)), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(new TermQuery(new Term("targetSourceId_keyword", identifier)), BooleanClause.Occur.SHOULD);

                query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);

                LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
            }
        }
    }

    /**
     * <p>是否发布知识</p>
     * <p>查找关联知识是否存在已发布记录</p>
     *
     * @param sourceId   来源ID
     * @param identifier 知识标识
     * @param type       知识类型
     * @return 已发布返回true
     */
    private Boolean handleKnowledgeIsRelease(String sourceId, String identifier, String type) {
        int count = 0;
        switch (type) {
            case "organization":
                //机构
                count = orgTempMapper.selectOrgTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);

                break;

            case "personal":
                //人物
                count = personalTempMapper.selectPersonalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "geographical":
                //地理
                count = geographicalTempMapper.selectGeographicalTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "event":
                //事件
                count = eventTempMapper.selectEventTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;

            case "product":
                //物产
                count = productTempMapper.selectProductTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            case "work":
                //作品
                count = workTempMapper.selectWorkTempReleaseCountBySourceIdAndIdentifier(sourceId, identifier);
                break;
            default:
                break;
        }
        return count > 0;
    }

    /**
     * 逻辑删除
     * 得到sourceId,identifier,delFlag根据rid
     * 根据sourceId,identifier,delFlag进行逻辑删除
     *
     * @param knowledge  知识
     * @param deleteFlag 逻辑删除标志
     * @return 始终为0
     */
    @Override
    public int logicDelete(Knowledge knowledge, String deleteFlag) {
        int result = 0;
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookEventLogicDelete(knowledge);
                    knowledgeMapper.bookEventRefLogicDelete(knowledge);
                    knowledgeMapper.eventLogicDelete(knowledge);
                    knowledgeMapper.eventTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartEventLogicDelete(knowledge);
                    knowledgeMapper.chartEventRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperEventLogicDelete(knowledge);
                    knowledgeMapper.newspaperEventRefLogicDelete(knowledge);

                    // --------- 删除事件详情相关表关系（包含对应参照表） ---------
                    knowledgeMapper.eventAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.eventAchievementLogicDelete(knowledge);
                    knowledgeMapper.eventDesLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalLogicDelete(knowledge);
                    knowledgeMapper.eventPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.eventPlaceLogicDelete(knowledge);
                    knowledgeMapper.eventSourceLogicDelete(knowledge);
                }
                break;
            case "人物":
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookPersonalLogicDelete(knowledge);
                    knowledgeMapper.bookPersonalRefLogicDelete(knowledge);
                    knowledgeMapper.personalLogicDelete(knowledge);
                    knowledgeMapper.personalTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartPersonalLogicDelete(knowledge);
                    knowledgeMapper.chartPersonalRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperPersonalLogicDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefLogicDelete(knowledge);
                    // --------- 删除人物详情相关表关系（包含对应参照表）---------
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
            case "机构":
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookOrgLogicDelete(knowledge);
                    knowledgeMapper.bookOrgRefLogicDelete(knowledge);
                    knowledgeMapper.orgLogicDelete(knowledge);
                    knowledgeMapper.orgTempLogicDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartOrgLogicDelete(knowledge);
                    knowledgeMapper.chartOrgRefLogicDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperOrgLogicDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefLogicDelete(knowledge);
                    // --------- 删除机构详情相关表关系（包含对应参照表）---------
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
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookGeographicalLogicDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefLogicDelete(knowledge);
                    knowledgeMapper.geographicalLogicDelete(knowledge);
                    knowledgeMapper.geographicalTempLogicDelete(knowledge);
                    // --------- 删除地理详情相关表关系----------
                    knowledgeMapper.geographicalAbbreviateLogicDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthLogicDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateLogicDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionLogicDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionLogicDelete(knowledge);
                    knowledgeMapper.geographicalSourceLogicDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionLogicDelete(knowledge);
                }
                break;
            case "物产":
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    knowledge.setDelFlag(deleteFlag);
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationLogicDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.productLogicDelete(knowledge);
                    knowledgeMapper.productTempLogicDelete(knowledge);
                    // --------- 删除物产详情相关表关系 ----------
                    knowledgeMapper.productDesLogicDelete(knowledge);
                    knowledgeMapper.productYieldLogicDelete(knowledge);
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 物理删除
     * 得到sourceId,identifier根据rid
     * 根据sourceId,identifier进行完全删除
     *
     * @param knowledge 知识
     */
    @Override
    public void delete(Knowledge knowledge) {
        switch (knowledge.getKnowledgeType()) {
            case "事件":
                Event event = eventService.selectEventById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(event)) {
                    knowledge.setSourceId(event.getSourceId());
                    knowledge.setIdentifier(event.getIdentifier());
                    eventService.deleteEventById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookEventDelete(knowledge);
                    knowledgeMapper.bookEventRefDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartEventDelete(knowledge);
                    knowledgeMapper.chartEventRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperEventDelete(knowledge);
                    knowledgeMapper.newspaperEventRefDelete(knowledge);
                    knowledgeMapper.eventDelete(knowledge);
                    knowledgeMapper.eventTempDelete(knowledge);


                    // --------- 删除事件详情相关表关系（包含对应参照表） ---------
                    knowledgeMapper.eventAbbreviateDelete(knowledge);
                    knowledgeMapper.eventAchievementDelete(knowledge);
                    knowledgeMapper.eventDesDelete(knowledge);
                    knowledgeMapper.eventPersonalDelete(knowledge);
                    knowledgeMapper.eventPersonalRefDelete(knowledge);
                    knowledgeMapper.eventPlaceDelete(knowledge);
                    knowledgeMapper.eventSourceDelete(knowledge);
                }
                break;
            case "人物":
                Personal personal = personalService.selectPersonalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(personal)) {
                    knowledge.setSourceId(personal.getSourceId());
                    knowledge.setIdentifier(personal.getIdentifier());
                    personalService.deletePersonalById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookPersonalDelete(knowledge);
                    knowledgeMapper.bookPersonalRefDelete(knowledge);
                    knowledgeMapper.personalTempDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartPersonalDelete(knowledge);
                    knowledgeMapper.chartPersonalRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperPersonalDelete(knowledge);
                    knowledgeMapper.newspaperPersonalRefDelete(knowledge);
                    // --------- 删除人物详情相关表关系（包含对应参照表）---------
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
            case "机构":
                Org org = orgService.selectOrgById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(org)) {
                    knowledge.setSourceId(org.getSourceId());
                    knowledge.setIdentifier(org.getIdentifier());
                    orgService.deleteOrgById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookOrgDelete(knowledge);
                    knowledgeMapper.bookOrgRefDelete(knowledge);
                    knowledgeMapper.orgDelete(knowledge);
                    knowledgeMapper.orgTempDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartOrgDelete(knowledge);
                    knowledgeMapper.chartOrgRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperOrgDelete(knowledge);
                    knowledgeMapper.newspaperOrgRefDelete(knowledge);
                    // --------- 删除机构详情相关表关系（包含对应参照表）---------
                    knowledgeMapper.orgAbbreviateDelete(knowledge);
                    knowledgeMapper.orgAchievementDelete(knowledge);
                    knowledgeMapper.orgAddrDelete(knowledge);
                    knowledgeMapper.orgDesDelete(knowledge);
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
            case "地理":
                Geographical geographical = geographicalService.selectGeographicalById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    knowledge.setSourceId(geographical.getSourceId());
                    knowledge.setIdentifier(geographical.getIdentifier());
                    geographicalService.deleteGeographicalById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.bookGeographicalDelete(knowledge);
                    knowledgeMapper.bookGeographicalRefDelete(knowledge);
                    knowledgeMapper.geographicalDelete(knowledge);
                    knowledgeMapper.geographicalTempDelete(knowledge);
                    // --------- 删除思维导图相关表关系 （包含对应参照表） ---------
                    knowledgeMapper.chartGeographicalDelete(knowledge);
                    knowledgeMapper.chartGeographicalRefDelete(knowledge);
                    //报纸关系
                    knowledgeMapper.newspaperGeographicalDelete(knowledge);
                    knowledgeMapper.newspaperGeographicalRefDelete(knowledge);
                    // --------- 删除地理详情相关表关系----------
                    knowledgeMapper.geographicalAbbreviateDelete(knowledge);
                    knowledgeMapper.geographicalAzimuthDelete(knowledge);
                    knowledgeMapper.geographicalCoordinateDelete(knowledge);
                    knowledgeMapper.geographicalEvolutionDelete(knowledge);
                    knowledgeMapper.geographicalJurisdictionDelete(knowledge);
                    knowledgeMapper.geographicalSourceDelete(knowledge);
                    knowledgeMapper.geographicalSubjectionDelete(knowledge);
                }
                break;
            case "物产":
                Product product = productService.selectProductById(knowledge.getRid());
                if (ObjectUtils.isNotEmpty(product)) {
                    knowledge.setSourceId(product.getSourceId());
                    knowledge.setIdentifier(product.getIdentifier());
                    productService.deleteProductById(knowledge.getRid());
                    // --------- 删除基本关系思维导图关系 ---------
                    knowledgeMapper.relationDelete(knowledge);
                    // --------- 删除基本相关表关系 ---------
                    knowledgeMapper.productDelete(knowledge);
                    knowledgeMapper.productTempDelete(knowledge);
                    // --------- 删除物产详情相关表关系 ----------
                    knowledgeMapper.productDesDelete(knowledge);
                    knowledgeMapper.productYieldDelete(knowledge);
                }
                break;
            default:
                break;
        }
    }
}
