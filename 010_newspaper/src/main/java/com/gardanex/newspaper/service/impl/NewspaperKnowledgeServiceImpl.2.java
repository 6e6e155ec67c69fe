package com.gardanex.newspaper.service.impl;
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
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.mapper.NewspaperPropertiesMapper;
import com.gardanex.newspaper.service.IKnowledgeService;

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
 * 知识服务层
 *
 */
@Service("newspaperKnowledgeServiceImpl")
public class NewspaperKnowledgeServiceImpl implements IKnowledgeService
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
    NewspaperPropertiesMapper newspaperPropertiesMapper;

    /**
     * This writer is shared for all index updates and deletes made by this service.
     */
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
     * 上架、下架
     *
     * @param knowledgeList   知识列表
     * @param updateBy 更新人
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception {
        // An empty or null list is rejected before any lookup.
        if (StringUtils.isEmpty(knowledgeList)) {
            return AjaxResult.warn("请选择要操作的记录！");
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The first pass validates every item before anything is written. It stops at the first
        // failing item, so the warning names only one newspaper.
        for (int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            //判断报纸是否存在
            NewspaperProperties newspaperProperties = newspaperPropertiesMapper.selectNewspaperPropertiesBySourceIdAndDelFlag(knowledge.getSourceId(),"0");
            // Only newspapers whose delFlag is "0" are found. A missing one blocks the whole
            // batch, including takedowns.
            if (newspaperProperties == null) {
                stringBuffer.append("报纸【").append(knowledge.getSourceName()).append("】不存在！");
                break;
            }
            //上架知识时，判断对应报纸是否未上架
            if ("0".equals(knowledge.getIsRelease()) && "1".equals(newspaperProperties.getIsRelease())) {
                stringBuffer.append("报纸【").append(knowledge.getSourceName()).append("】未上架！");
                break;
            }
        }
        // If any check failed, nothing has been written yet, so returning the warning leaves all
        // records untouched.
        if (stringBuffer.length() != 0) {
            return AjaxResult.warn(stringBuffer.toString());
        }
        for (int i = 0; i < knowledgeList.size(); i++){
            Knowledge knowledge = knowledgeList.get(i);
            // Each item gets its own timestamp, and that value is shared by its main and temp
            // record updates.
            Date nowDate = new Date();
            String tableName = null;
            // The knowledge type is matched on fixed Chinese labels. Any other value is skipped
            // silently, and it still counts toward the success result.
            if ("事件".equals(knowledge.getKnowledgeType())) {
                tableName = "zsk_event_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Event event = eventService.selectEventBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // The main table record is optional. Only its flag and audit fields change, and it
                // is never indexed here.
                if (ObjectUtils.isNotEmpty(event)) {
                    event.setIsRelease(knowledge.getIsRelease());
                    event.setUpdateBy(updateBy);
                    event.setUpdateTime(nowDate);
                    eventService.updateEvent(event);
                }
                //临时表记录，用于更新索引
                EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                // Only the temp record drives the index. If it is absent, the index is not touched
                // even when the main record was updated.
                if(ObjectUtils.isNotEmpty(eventTemp)) {
                    eventTemp.setIsRelease(knowledge.getIsRelease());
                    eventTemp.setUpdateBy(updateBy);
                    eventTemp.setUpdateTime(nowDate);
                    eventTempService.updateEventTemp(eventTemp);
                    // The index call runs inside the transaction, but Lucene writes are not rolled
                    // back if a later item throws.
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), eventTemp, eventTemp.getRid());
                }
            } else if ("人物".equals(knowledge.getKnowledgeType())) {
                tableName = "zsk_personal_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Personal personal = personalService.selectPersonalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(personal)) {
                    personal.setIsRelease(knowledge.getIsRelease());
                    personal.setUpdateBy(updateBy);
                    personal.setUpdateTime(nowDate);
                    personalService.updatePersonal(personal);
                }
                //临时表记录，用于更新索引
                PersonalTemp personalTemp = personalTempService.selectPersonalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(personalTemp)) {
                    personalTemp.setIsRelease(knowledge.getIsRelease());
                    personalTemp.setUpdateBy(updateBy);
                    personalTemp.setUpdateTime(nowDate);
                    personalTempService.updatePersonalTemp(personalTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), personalTemp, personalTemp.getRid());
                }
            } else if ("机构".equals(knowledge.getKnowledgeType())) {
                tableName = "zsk_org_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Org org = orgService.selectOrgBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(org)) {
                    org.setIsRelease(knowledge.getIsRelease());
                    org.setUpdateBy(updateBy);
                    org.setUpdateTime(nowDate);
                    orgService.updateOrg(org);
                }
                //临时表记录，用于更新索引
                OrgTemp orgTemp = orgTempService.selectOrgTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(orgTemp)) {
                    orgTemp.setIsRelease(knowledge.getIsRelease());
                    orgTemp.setUpdateBy(updateBy);
                    orgTemp.setUpdateTime(nowDate);
                    orgTempService.updateOrgTemp(orgTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), orgTemp, orgTemp.getRid());
                }
            } else if ("地名".equals(knowledge.getKnowledgeType())) {
                tableName = "zsk_geographical_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Geographical geographical = geographicalService.selectGeographicalBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(geographical)) {
                    geographical.setIsRelease(knowledge.getIsRelease());
                    geographical.setUpdateBy(updateBy);
                    geographical.setUpdateTime(nowDate);
                    geographicalService.updateGeographical(geographical);
                }
                //临时表记录，用于更新索引
                GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(geographicalTemp)) {
                    geographicalTemp.setIsRelease(knowledge.getIsRelease());
                    geographicalTemp.setUpdateBy(updateBy);
                    geographicalTemp.setUpdateTime(nowDate);
                    geographicalTempService.updateGeographicalTemp(geographicalTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), geographicalTemp, geographicalTemp.getRid());
                }
            } else if ("物产".equals(knowledge.getKnowledgeType())) {
                tableName = "zsk_product_temp";
                //如果新知识表当中的记录存在，则一并上下线
                Product product = productService.selectProductBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if (ObjectUtils.isNotEmpty(product)) {
                    product.setIsRelease(knowledge.getIsRelease());
                    product.setUpdateBy(updateBy);
                    product.setUpdateTime(nowDate);
                    productService.updateProduct(product);
                }
                //临时表记录，用于更新索引
                ProductTemp productTemp = productTempService.selectProductTempBySourceIdAndIdentifier2(knowledge.getSourceId(), knowledge.getIdentifier());
                if(ObjectUtils.isNotEmpty(productTemp)) {
                    productTemp.setIsRelease(knowledge.getIsRelease());
                    productTemp.setUpdateBy(updateBy);
                    productTemp.setUpdateTime(nowDate);
                    productTempService.updateProductTemp(productTemp);
                    this.handleDocumentIndex(tableName, knowledge.getIsRelease(), productTemp, productTemp.getRid());
                }
            }
        }
        // Success is returned once every item has been processed without an exception. The
        // rollbackFor setting undoes the database writes from earlier items if a later one fails.
        return AjaxResult.success();
    }
    
    /**
     * 知识上下架时同步索引库
     * @param tableName 索引中的表名
     * @param isRelease 上架状态（"0"为上架）
     * @param object 知识临时表记录
     * @param rid 记录ID
     * @throws IOException
     * @throws ParseException
     */
    public void handleDocumentIndex(String tableName, String isRelease, Object object, String rid) throws IOException, ParseException {
        // sourceId and identifier are read through a property map, so that any of the five temp
        // record types can be passed in as a plain Object.
        Map<String, Object> map = BeanUtils.objectToMap(object);
        String sourceId = String.valueOf(map.get("sourceId"));
        String identifier = String.valueOf(map.get("identifier"));
        
        //上架同步索引库
        if ("0".equals(isRelease)) {
            // Releasing re-indexes the whole temp record under its table name before its relations
            // are considered.
            LuceneIndexUtil.updateIndex(tableName, object, indexWriter);

            //处理知识间的关系
            List<Relation> relationList = new ArrayList<>();
            List<String> relationIdList = new ArrayList<>();
            List<Relation> relations = relationMapper.selectRelationListBySourceIdAndIdentifier(sourceId, identifier);
            // Nothing happens to relations when this knowledge has none stored.
            if(relations.size() > 0) {
                //无目标知识的关系，直接加入并更新索引
                List<Relation> noKnowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isEmpty(relation.getTargetSourceId())).collect(Collectors.toList());
                if(noKnowledgeRelations!=null && noKnowledgeRelations.size() > 0) {
                    relationList.addAll(noKnowledgeRelations);
                    relationIdList.addAll(noKnowledgeRelations.stream().map(Relation::getRid).collect(Collectors.toList()));
                }

                //处理知识间的关系
                List<Relation> knowledgeRelations = relations.stream().filter(relation -> org.apache.commons.lang3.StringUtils.isNotBlank(relation.getTargetSourceId())).collect(Collectors.toList());
                for (Relation relation : knowledgeRelations) {
                    String refSourceId = relation.getRefSourceId();
                    String relSourceId = relation.getSourceId();
                    String sourceType = relation.getSourceType();
                    String refTargetSourceId = relation.getRefTargetSourceId();
                    String targetSourceId = relation.getTargetSourceId();
                    String targetType = relation.getTargetType();
                    // A relation joins a source side (refSourceId, sourceId) to a target side
                    // (refTargetSourceId, targetSourceId). This branch applies when the knowledge
                    // being released is the source side, so the target side is the one checked.
                    if (refSourceId.equals(sourceId) && relSourceId.equals(identifier)) {
                        //判断另一方数据是否已上线，只有双方均已上线的情况下才能更新索引库
                        Boolean isReleased = handleKnowledgeIsRelease(refTargetSourceId, targetSourceId, targetType);
                        if (isReleased) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                    // This is the mirror case, where the released knowledge is the target side.
                    // Both checks are independent, so a relation whose two sides are the same
                    // knowledge is tested twice and can be added to the lists twice.
                    if (refTargetSourceId.equals(sourceId) && targetSourceId.equals(identifier)) {
                        //判断另一方数据是否已上线，只有双方均已上线的情况下才能更新索引库
                        Boolean isReleased = handleKnowledgeIsRelease(refSourceId, relSourceId, sourceType);
                        if (isReleased) {
                            relationList.add(relation);
                            relationIdList.add(relation.getRid());
                        }
                    }
                }

                // Relations are written only if at least one qualified. The relation rows are
                // updated first, and then the index sync is handed to the async manager, so the
                // index for zsk_relation can lag behind the committed rows.
                if(relationIdList.size() > 0) {
                    //更新关系表状态
                    relationMapper.updateBatchRelationIsReleaseByRids(relationIdList);
                    //更新知识关系索引库
                    AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex("zsk_relation", relationList, indexWriter));
                }
            }
        } else {
            //下架索引库同步删除
            LuceneIndexUtil.deleteIndexByRid(tableName, rid, indexWriter);
            // Relation cleanup needs both keys. String.valueOf turns a missing map entry into the
            // text "null", which passes isNotBlank, so that case still reaches the update and
            // delete below.
            if(org.apache.commons.lang3.StringUtils.isNotBlank(sourceId) && org.apache.commons.lang3.StringUtils.isNotBlank(identifier)) {
                //更新关系表状态
                relationMapper.updateBatchRelationIsReleaseBySourceIdAndIdentifier(sourceId, identifier, "1");

                //删除索引库中的关联关系
                BooleanQuery.Builder query = new BooleanQuery.Builder();
                query.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
                query.add(new TermQuery(new Term("refSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);
                query.add(new TermQuery(new Term("refTargetSourceId_keyword", sourceId)), BooleanClause.Occur.MUST);

                BooleanQuery.Builder inIdentifierQuery = new BooleanQuery.Builder();
                inIdentifierQuery.add(new TermQuery(new Term("sourceId", identifier)), BooleanClause.Occur.SHOULD);
                inIdentifierQuery.add(new TermQuery(new Term("targetSourceId", identifier)), BooleanClause.Occur.SHOULD);
                query.add(inIdentifierQuery.build(), BooleanClause.Occur.MUST);

                LuceneIndexUtil.deleteIndexByMoreCondition(query.build(), indexWriter);
            }
        }
    }

    /**
     * 检测指定知识是否为上线状态
     * @param sourceId 来源ID
     * @param identifier 知识标识
     * @param type 知识类型
     * @return 是否已上线
     */
    private Boolean handleKnowledgeIsRelease(String sourceId, String identifier, String type) {

        // The count stays 0 when the type has no case.
        int count = 0;

        // The type must not be null, because a Java switch on a null String throws
        // NullPointerException. Unmatched types fall through with a count of 0.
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
            default:
                break;
        }

        // The counterpart counts as released if at least one matching released temp record exists.
        return count > 0;
    }
    
}
